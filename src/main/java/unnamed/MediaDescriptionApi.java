package unnamed;

import android.media.MediaDescription;
import android.net.Uri;

public abstract class MediaDescriptionApi {

    public static Uri getMediaUri(final MediaDescription mediaDescription) {
        return mediaDescription.getMediaUri();
    }

    public static void setMediaUri(
            final MediaDescription.Builder builder, final Uri mediaUri) {
        builder.setMediaUri(mediaUri);
    }
}
