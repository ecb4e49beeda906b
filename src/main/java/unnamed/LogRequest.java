/*
 * Immutable log batch message holding request timestamps, client info, an optional log source id
 * or name, and the event list, with value-based equality and hashing. The quality-of-service tier
 * is not a field: equals, hashCode and toString all use QosTier.DEFAULT in its place.
 */
package unnamed;

import java.util.ArrayList;

public final class LogRequest extends MessageBase {
    public final long requestTimeMs;
    public final long requestUptimeMs;
    public final ClientInfo clientInfo;
    public final Integer logSource;
    public final String logSourceName;
    public final ArrayList logEvents;

    public LogRequest(long requestTimeMs, long requestUptimeMs, ClientInfo clientInfo, Integer logSource, String logSourceName, ArrayList logEvents) {
        this.requestTimeMs = requestTimeMs;
        this.requestUptimeMs = requestUptimeMs;
        this.clientInfo = clientInfo;
        this.logSource = logSource;
        this.logSourceName = logSourceName;
        this.logEvents = logEvents;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MessageBase)) {
            return false;
        }
        LogRequest request = (LogRequest) ((MessageBase) obj);
        QosTier qosTier = QosTier.DEFAULT;
        ArrayList logEvents = request.logEvents;
        String logSourceName = request.logSourceName;
        Integer logSource = request.logSource;
        ClientInfo clientInfo = request.clientInfo;
        long requestTimeMs = request.requestTimeMs;
        // logSource and logSourceName may be null and count as equal when both are null.
        // clientInfo and logEvents are dereferenced directly, so they must be non-null on this
        // object. The last term compares QosTier.DEFAULT with itself.
        return this.requestTimeMs == requestTimeMs && this.requestUptimeMs == request.requestUptimeMs && this.clientInfo.equals(clientInfo) && (this.logSource == null ? logSource == null : this.logSource.equals(logSource)) && (this.logSourceName == null ? logSourceName == null : this.logSourceName.equals(logSourceName)) && this.logEvents.equals(logEvents) && qosTier.equals(qosTier);
    }

    @Override
    public final int hashCode() {
        long j = this.requestTimeMs;
        long j2 = this.requestUptimeMs;
        int hashCode = this.clientInfo.hashCode();
        int i = 0;
        int hashCode2 = this.logSource == null ? 0 : this.logSource.hashCode();
        if (this.logSourceName != null) {
            i = this.logSourceName.hashCode();
        }
        // Each step XORs in one field's hash and multiplies by 1000003. Each long is folded to an
        // int via j ^ (j >>> 32), so requestTimeMs 1 enters as 1 and the first term is 1 ^ 1000003
        // = 1000002. Null optional fields contribute 0, and QosTier.DEFAULT's hash is XORed in
        // last.
        return ((((((((((((((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003) ^ ((int) (j2 ^ (j2 >>> 32)))) * 1000003) ^ hashCode) * 1000003) ^ hashCode2) * 1000003) ^ i) * 1000003) ^ this.logEvents.hashCode()) * 1000003) ^ QosTier.DEFAULT.hashCode();
    }

    @Override
    public final String toString() {
        return "LogRequest{requestTimeMs=" + this.requestTimeMs + ", requestUptimeMs=" + this.requestUptimeMs + ", clientInfo=" + this.clientInfo + ", logSource=" + this.logSource + ", logSourceName=" + this.logSourceName + ", logEvents=" + this.logEvents + ", qosTier=" + QosTier.DEFAULT + "}";
    }
}
