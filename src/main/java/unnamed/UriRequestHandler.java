/*
 * Contract for handling a Uri with a TypedHolder and a recycling flag, plus flush.
 */
package unnamed;

import android.net.Uri;

public interface UriRequestHandler {
    boolean handleUri(Uri uri, TypedHolder fetchedBitmap, boolean bitmapRecycledByApplication);

    void flush();
}
