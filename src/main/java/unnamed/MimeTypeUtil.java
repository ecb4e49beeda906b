/*
 * Maps a stream URL to a MIME type for the player using media3's content-type inference. HLS gives
 * application/x-mpegURL and DASH gives application/dash+xml. A null URL, SmoothStreaming, RTSP and
 * progressive URLs all give null, which leaves the choice to the player.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.common.C;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.Util;

/** The MIME type a stream URL implies (HLS or DASH), or null when the player should infer it. */
public final class MimeTypeUtil {
    private MimeTypeUtil() {
    }

    public static String fromUrl(String url) {
        if (url == null) {
            return null;
        }
        // The inference looks at the URL's scheme, path and extension, so ".../index.m3u8" is
        // taken as HLS and ".../index.mpd" as DASH.
        int type = Util.inferContentType(Uri.parse(url));
        if (type == C.CONTENT_TYPE_HLS) {
            return MimeTypes.APPLICATION_M3U8;
        }
        if (type == C.CONTENT_TYPE_DASH) {
            return MimeTypes.APPLICATION_MPD;
        }
        return null;
    }
}
