/*
 * Media3 DataSource factory whose mutable fields are read on every createDataSource call. Changing
 * url, keepAlive or the header arrays therefore affects only sources created afterwards.
 */
package unnamed;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.HttpDataSource.RequestProperties;

public final class ConnectionBuilder implements DataSource.Factory {
    public final RequestProperties buffer = new RequestProperties();
    public final int connectTimeout = 8000;
    public String[] headerNames;
    public String[] headerValues;
    public boolean keepAlive;
    public final int readTimeout = 8000;
    public String url;

    public ConnectionBuilder() {
    }

    @Override
    public final DataSource createDataSource() {
        // Both timeouts stay 8000 for every source, and each source receives the same
        // RequestProperties instance.
        return new RequestImpl(this.url, this.connectTimeout, this.readTimeout, this.keepAlive, this.buffer, this.headerNames, this.headerValues);
    }

}
