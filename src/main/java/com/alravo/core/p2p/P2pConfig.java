package com.alravo.core.p2p;

import com.alravo.core.abs.PlaylistInterceptor;
import com.alravo.core.segment.DashSegmentIdGenerator;
import com.alravo.core.segment.HlsSegmentIdGenerator;
import com.alravo.core.segment.StrictHlsSegmentIdGenerator;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

/**
 * The engine's settings, fixed once built. Times are in milliseconds, sizes in bytes.
 */
public final class P2pConfig {
    /** Asked on the main thread how many ms of media the player holds ahead. */
    public interface PlayerInteractor {
        Long onBufferedDuration();
    }

    private final OkHttpClient okHttpClient;
    private final long diskCacheLimit;
    private final int memoryCacheCountLimit;
    private final boolean setTopBox;
    private final boolean sharePlaylist;
    private final boolean prefetchOnly;
    private final long dcDownloadTimeout;
    private final int downloadTimeout;
    private final boolean logEnabled;
    private final ArrayList<IceServerConfig> iceServers;
    private final PlayerInteractor playerInteractor;
    private final HlsSegmentIdGenerator hlsSegmentIdGenerator;
    private final DashSegmentIdGenerator dashSegmentIdGenerator;
    private final PlaylistInterceptor playlistInterceptor;
    private final List<String> trackerUrls;

    private P2pConfig(Builder b) {
        okHttpClient = b.okHttpClient;
        diskCacheLimit = b.diskCacheLimit;
        memoryCacheCountLimit = b.memoryCacheCountLimit;
        setTopBox = b.setTopBox;
        sharePlaylist = b.sharePlaylist;
        prefetchOnly = b.prefetchOnly;
        dcDownloadTimeout = b.dcDownloadTimeout;
        downloadTimeout = b.downloadTimeout;
        logEnabled = b.logEnabled;
        iceServers = b.iceServers;
        playerInteractor = b.playerInteractor;
        hlsSegmentIdGenerator = b.hlsSegmentIdGenerator;
        dashSegmentIdGenerator = b.dashSegmentIdGenerator;
        playlistInterceptor = b.playlistInterceptor;
        trackerUrls = b.trackerUrls;
    }

    /** Null means the shared client of HttpClientSingleton. */
    public OkHttpClient getOkHttpClient() { return okHttpClient; }
    public long getDiskCacheLimit() { return diskCacheLimit; }
    public int getMemoryCacheCountLimit() { return memoryCacheCountLimit; }
    public boolean isSetTopBox() { return setTopBox; }
    public boolean isSharePlaylist() { return sharePlaylist; }
    public boolean getPrefetchOnly() { return prefetchOnly; }
    public long getDcDownloadTimeout() { return dcDownloadTimeout; }
    public int getDownloadTimeout() { return downloadTimeout; }
    public boolean isLogEnabled() { return logEnabled; }
    public ArrayList<IceServerConfig> getIceServers() { return iceServers; }
    public PlayerInteractor getPlayerInteractor() { return playerInteractor; }
    public HlsSegmentIdGenerator getHlsSegmentIdGenerator() { return hlsSegmentIdGenerator; }
    public DashSegmentIdGenerator getDashSegmentIdGenerator() { return dashSegmentIdGenerator; }
    public PlaylistInterceptor getPlaylistInterceptor() { return playlistInterceptor; }
    /** The tracker's base URLs, tried in turn; none leaves the tracker off. */
    public List<String> getTrackerUrls() { return trackerUrls; }

    public static final class Builder {
        private OkHttpClient okHttpClient;
        private long diskCacheLimit = 0;
        private int memoryCacheCountLimit = 15;
        private boolean setTopBox;
        private boolean sharePlaylist;
        private boolean prefetchOnly;
        private long dcDownloadTimeout = 6000;
        private int downloadTimeout = 20000;
        private boolean logEnabled;
        private ArrayList<IceServerConfig> iceServers = new ArrayList<>();
        private List<String> trackerUrls = new ArrayList<>();
        private PlayerInteractor playerInteractor = () -> null;
        private HlsSegmentIdGenerator hlsSegmentIdGenerator = new StrictHlsSegmentIdGenerator();
        private DashSegmentIdGenerator dashSegmentIdGenerator = Builder::defaultSegmentId;
        private PlaylistInterceptor playlistInterceptor = new PlaylistInterceptor() {
        };

        /** The default DASH segment id: the URL, with the byte range after a bar. */
        public static String defaultSegmentId(String url, String range) {
            return range == null || range.isEmpty() ? url : url + "|" + range;
        }

        public Builder okHttpClient(OkHttpClient client) { okHttpClient = client; return this; }
        public Builder diskCacheLimit(long bytes) { diskCacheLimit = bytes; return this; }
        public Builder downloadTimeout(int ms) { downloadTimeout = ms; return this; }
        public Builder logEnabled(boolean on) { logEnabled = on; return this; }
        public Builder trackerUrls(List<String> urls) { trackerUrls = urls; return this; }
        public Builder playerInteractor(PlayerInteractor interactor) { playerInteractor = interactor; return this; }

        public P2pConfig build() {
            return new P2pConfig(this);
        }
    }
}
