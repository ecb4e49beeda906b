package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;
import androidx.media3.exoplayer.drm.FrameworkMediaDrm;
import androidx.media3.exoplayer.drm.HttpMediaDrmCallback;

/** DRM sessions for the player: Widevine keys from the server's license URL, over the player's HTTP. */
public final class SourceFactoryProvider implements DrmSessionManagerProvider {
    public final DataSource.Factory httpFactory;
    public final int kind;

    public SourceFactoryProvider(DataSource.Factory httpFactory, int kind) {
        this.httpFactory = httpFactory;
        this.kind = kind;
    }

    @Override
    public DrmSessionManager get(MediaItem mediaItem) {
        // A new manager is built for every media item, and the item itself is not read. The
        // license URL is taken from PlayerFragment.drmLicenseUrl at this call, so it must be set
        // before the item is prepared.
        return new DefaultDrmSessionManager.Builder()
                .setUuidAndExoMediaDrmProvider(C.WIDEVINE_UUID, FrameworkMediaDrm.DEFAULT_PROVIDER)
                .build(new HttpMediaDrmCallback(PlayerFragment.drmLicenseUrl, httpFactory));
    }
}
