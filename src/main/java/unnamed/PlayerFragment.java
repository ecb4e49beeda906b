/*
 * Runs a single video screen that takes a stream from the launching intent, or from a list of
 * server entries, and plays it either in an ExoPlayer shown in a PlayerView or in a WebView. The
 * stream fields streamUrl, userAgent, drmLicenseUrl, drmType and serverHeaders are static, so they
 * outlive one fragment instance and are reset only by resetState. requestHeaders carries real HTTP
 * headers and also control entries, which startPlayback and initPlayer remove as they act on them.
 * Control runs readIntentExtras, then setupServers, then selectServer, then startPlayback, which
 * hands off to a background task, to the web fallback, or to releasePlayer followed by initPlayer.
 * Lifecycle callbacks release the player unless exitingFlag is set; openInPlayer sets it while it
 * parks the live player in SessionHolder, and initPlayer takes that player back when the intent
 * asks for it.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.C;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.MediaItem;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.dash.manifest.DashManifestParser;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.media3.exoplayer.util.EventLogger;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.ui.PlayerView;

import com.syrovio.app.R;
import com.alravo.core.segment.StrictHlsSegmentIdGenerator;
import com.alravo.sdk.AlraVo;


import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;

/**
 * Nearly every entry point first checks getActivity or isAdded and wraps its work in a catch-all,
 * so a failure leaves the screen as it was instead of ending the activity.
 */
public class PlayerFragment extends Fragment {

    /**
     * Bundle keys for onSaveInstanceState and onViewCreated. KEY_MUTED_FLAG holds wasPlaying, the
     * play-when-ready flag, and KEY_PLAYBACK_DURATION holds savedPosition. KEY_PLAYBACK_DURATION
     * is also passed to AppUtils.sortList when a server list is read.
     */
    public static final String KEY_PLAYER_STATE = StringTable.get("");
    public static final String KEY_PLAYBACK_POSITION_INDEX = StringTable.get("");
    public static final String KEY_PLAYBACK_DURATION = StringTable.get("");
    public static final String KEY_MUTED_FLAG = StringTable.get("");

    /**
     * Flat form of requestHeaders built by NavigationHelper.toHeaderArray whenever a server is
     * loaded; it is handed to SessionHolder in openInPlayer and read back in initPlayer.
     */
    public static String[] serverHeaders = new String[0];
    /**
     * Empty means initPlayer falls back to the stored setting; it is filled from the chosen
     * server's headers and cleared at the start of every selectServer call.
     */
    public static String userAgent = "";
    /**
     * Can be rewritten in place: startPlayback strips prefixes from it and initPlayer may prepend
     * a stored prefix. Because the field is static, the rewritten value is what the next call
     * sees.
     */
    public static String streamUrl = "";
    public static String drmLicenseUrl = "";
    /**
     * The DRM media source is used only when AppUtils.isTrue(drmType) holds and drmLicenseUrl is
     * non-empty.
     */
    public static String drmType = "";
    /**
     * Key under which onPause records position and duration in analyticsStore; empty when the
     * intent has no such extra.
     */
    public String referrerUrl;
    public String currentTitle = "";

    /**
     * Both stores are created in onCreate, before onViewCreated reads settingsStore through
     * DefaultsProvider.load and the update dialog.
     */
    public PrefsEditor settingsStore;
    public PrefsEditor analyticsStore;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public WebView webView;
    public PlayerView playerView;
    public ExoPlayer exoPlayer;
    public AlertDialog alertDialog;
    public ProgressBar loadingBar;
    public LinearLayout topBar;
    public LinearLayout serversLayout;
    public ImageButton backButton;
    public ImageButton fullscreenButton;
    public ImageButton casterButton;
    public ImageButton audioSettingsButton;
    public ImageButton videoSettingsButton;
    public ImageButton webCasterButton;
    public ImageButton ratioButton;
    public LinearLayout progressPlaceholder;
    public ImageButton pipButton;
    public ImageButton speedButton;
    public ImageButton volumeButton;
    public AdManager adManager;
    public ProgressDialog loadingDialog;
    public AlertDialog waitDialog;
    /**
     * A new selector is made for every player that initPlayer builds; it is taken from
     * SessionHolder when a parked player is adopted.
     */
    public DefaultTrackSelector trackSelector;
    /**
     * Survives player rebuilds. releasePlayer and onSaveInstanceState capture it from the live
     * player, onViewCreated restores it from the bundle, and initPlayer applies it to the next
     * player.
     */
    public TrackSelectionParameters trackSelectionParameters;
    public Tracks currentTracks;
    public ConnectivityHelper connectivityHelper;
    /**
     * Only one progress runnable is meant to be queued: initPlayer removes the previous one from
     * AppUtils.mainHandler before it posts a new one.
     */
    public PlaybackProgressRunnable playerRunnable;
    public AppUtils toastHelper;
    /**
     * One button per serverList entry. Each button's tag holds its index in serverList, and
     * selectServer reads that tag back into selectedIndex.
     */
    public TextView[] serverButtons = new TextView[0];
    public int selectedIndex = 0;
    /**
     * -1 means no pending restore. It is set from SessionHolder.serverIndex when a parked player
     * is adopted, and selectServer uses it once and then resets it to -1.
     */
    public int restoreIndex = -1;
    /**
     * Passed straight to ExoPlayer.setVolume, so 1 plays at full volume and 0 mutes; any value
     * below 1 shows the volume-off icon.
     */
    public int volumeLevel = 1;
    /**
     * Raw list whose entries are cast to HashMap or Map when read; an empty list makes
     * setupServers play the current streamUrl as it is.
     */
    public List serverList = new ArrayList();

    /**
     * Mixes outgoing HTTP headers with control entries. Branches remove each control entry before
     * it could reach a data source, and setupServers and selectServer replace the whole map when a
     * server is loaded.
     */
    public HashMap requestHeaders = new HashMap();
    public final HashMap mediaHeaders = new HashMap();
    public boolean useP2p = false;
    public boolean stateFlag = false;
    /**
     * True while the fragment hands off to the overlay-permission screen or to the parked player.
     * onPause, onStop, onDestroy, onDestroyView and onDetach skip their teardown while it is set,
     * and onStart, onResume and initPlayer clear it.
     */
    public boolean exitingFlag = false;

    /**
     * Filled by savePlayerState from the live player. setupServers and a fresh onViewCreated reset
     * them to true, -1 and C.TIME_UNSET.
     */
    public int savedWindowIndex = 0;
    public long savedPosition = 0L;
    /**
     * Set in onPause and from SessionHolder; initPlayer seeks to it only when it is positive.
     */
    public long resumePosition = 0L;
    public boolean wasPlaying = false;

    public final PlayerAction backPressedAction = new PlayerAction(this, 4);
    /**
     * Built once by showSpeedMenu and reused on later calls.
     */
    public PopupWindow speedPopup;
    public ListView speedList;
    /**
     * Cleared at the start of every loadWebPage call. startPlayback builds its own local map with
     * the same name and does not touch this field.
     */
    public final HashMap pendingParams = new HashMap<>();

    /**
     * Static, so callers pass the fragment. It sets up the WebView and then loads either a stored
     * HTML template, with the stream and license URLs put in, or streamUrl directly. It installs
     * the touch listener after the load has started.
     */
    public static void loadWebPage(PlayerFragment fragment, boolean useTemplate) {
        fragment.pendingParams.clear();
        // The map is cleared even when the fragment has no activity and nothing else happens.
        if (fragment.getActivity() == null) {
            return;
        }

        fragment.loadingBar.setVisibility(View.VISIBLE);
        String agent = PlayerFragment.userAgent;
        // With no user agent set, the WebView keeps its own default instead of being given an
        // empty string.
        if (agent != null && !agent.isEmpty()) {
            fragment.webView.getSettings().setUserAgentString(PlayerFragment.userAgent);
        }
        fragment.webView.getSettings().setUseWideViewPort(false);
        fragment.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        fragment.webView.getSettings().setSupportMultipleWindows(false);
        fragment.webView.getSettings().setDomStorageEnabled(true);
        fragment.webView.getSettings().setJavaScriptEnabled(true);
        fragment.webView.setWebViewClient(new PlayerWebViewClient(fragment, 1));
        fragment.webView.setWebChromeClient(new PlayerChromeClient(fragment.requireActivity()));
        fragment.webView.getSettings().setAllowFileAccess(true);
        fragment.webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        // Mode 0 lets a secure page load plain-HTTP subresources, which streams hosted over plain
        // HTTP need.
        fragment.webView.getSettings().setMixedContentMode(0);
        // setSafeBrowsingEnabled exists only from API 26, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            fragment.webView.getSettings().setSafeBrowsingEnabled(false);
        }
        // The template path needs both the caller's flag and a stored template that
        // PrefUtils.isDefault reports as non-default; otherwise the URL is loaded directly.
        if (useTemplate && !PrefUtils.isDefault(fragment.settingsStore, "JSQaPTsUMwE=\n", "")) {
            // the stored HTML gets the current stream values filled in
            WebView webView = fragment.webView;
            PrefsEditor settings = fragment.settingsStore;
            // The base URL becomes the empty string when settingsStore is null. The placeholder
            // for streamUrl is replaced first, then the one for drmLicenseUrl, and the result is
            // trimmed before it is loaded.
            webView.loadDataWithBaseURL(settings != null ? settings.getString(StringTable.get(""), "") : "",
                    fragment.settingsStore.getString(StringTable.get(""), "").replace(StringTable.get(""), streamUrl)
                            .replace(StringTable.get(""), drmLicenseUrl).trim(), StringTable.get(""), StringTable.get(""), "");
        } else {
            // requestHeaders go out as extra headers on this top-level request only, not on the
            // page's later subresource requests.
            fragment.webView.loadUrl(streamUrl, fragment.requestHeaders);
        }
        fragment.webView.setOnTouchListener(new PlayerTouchListener(fragment, 4));
    }

    /**
     * Returns true only when overlay permission is already granted. Otherwise it opens the system
     * settings screen for this package and returns false, so openInPlayer stops. Any throwable
     * also gives false.
     */
    public final boolean canDrawOverlays() {
        try {
            if (getActivity() == null) {
                return false;
            }
            if (!Settings.canDrawOverlays(requireActivity())) {
                try {
                    // Set before startActivity so that the onPause and onStop caused by the
                    // settings screen leave the player running.
                    exitingFlag = true;
                    startActivity(new Intent(StringTable.get(""), Uri.parse(StringTable.get("") + requireActivity().getPackageName())));
                    return false;
                } catch (Exception ignored) {
                }
                return false;
            }
            return true;
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * Reads the intent in one of two ways: a serialized server list, which is parsed and sorted,
     * or a single stream made of the intent data and a headers extra. Both end in setupServers,
     * which releases any player and starts over. onStart, and onResume on API 23 and below, call
     * it, so every such callback rebuilds playback.
     */
    public final void readIntentExtras() {
        if (getActivity() == null) {
            return;
        }

        Intent intent = requireActivity().getIntent();
        if (intent.hasExtra(StringTable.get(""))) {
            serverList = AppUtils.toList(intent.getStringExtra(StringTable.get("")));
            // selectedIndex is kept on this path, so a server chosen earlier is selected again
            // after the rebuild.
            AppUtils.sortList(KEY_PLAYBACK_DURATION, serverList);
        } else {
            // serverList is left as it is on this path, so setupServers still plays from it while
            // it holds entries; resetState is what empties it.
            selectedIndex = 0;
            // When the headers extra is missing, a fixed default string is passed through
            // toJsonString and parsed instead.
            requestHeaders = NavigationHelper.parseHeaders(AppUtils.toJsonString(intent.hasExtra(StringTable.get("")) ? intent.getStringExtra(StringTable.get("")) : StringTable.get("")));
            // Without intent data streamUrl becomes the empty string.
            streamUrl = AppUtils.toJsonString(intent.getData() != null ? intent.getDataString() : "");
        }

        setupServers(selectedIndex);
    }

    /**
     * Chooses how to play the current stream by looking at control entries in requestHeaders and
     * prefixes of streamUrl; the first branch that matches wins, so the order of the checks
     * matters. Each branch removes the entries it consumed, so a later call with the same map does
     * not take that branch again. All throwables are swallowed.
     */
    public final void startPlayback() {
        try {
            if (isAdded()) {
                // Goes on when the fragment is not detached, or when an activity is still there.
                if (!isDetached() || getActivity() != null) {
                    // Resumed here because the web branches below need a live WebView; the native
                    // branches pause it again right after.
                    webView.onResume();
                    // A marker value that matches a fixed string, ignoring case, selects the web
                    // fallback with false. Any other non-empty value selects it with true. The
                    // entry is removed before the switch in both cases.
                    if (requestHeaders != null && AppUtils.getMapStringOrDefault(StringTable.get(""), "", requestHeaders).equalsIgnoreCase(StringTable.get(""))) {
                        requestHeaders.remove(StringTable.get(""));
                        showWebFallback(false);
                        return;
                    }
                    if (requestHeaders != null && !AppUtils.getMapStringOrDefault(StringTable.get(""), "", requestHeaders).isEmpty()) {
                        requestHeaders.remove(StringTable.get(""));
                        showWebFallback(true);
                        return;
                    }

                    // Native paths: the PlayerView stays INVISIBLE, keeping its space in the
                    // layout, until the player shows it, and the WebView is taken out of the
                    // layout.
                    webView.onPause();
                    playerView.setVisibility(View.INVISIBLE);
                    webView.setVisibility(View.GONE);
                    if (streamUrl.startsWith(StringTable.get("")) && requestHeaders.containsKey(StringTable.get(""))) {
                        String modifiedUrl = streamUrl.replace(StringTable.get(""), "");
                        // The stripped URL goes only to the StreamTask thread; streamUrl itself
                        // keeps its prefix here, unlike the later branches that rewrite it.
                        new Thread(new StreamTask(12, this, modifiedUrl)).start();
                    } else if (!AppUtils.getMapStringOrDefault(StringTable.get(""), "", requestHeaders).isEmpty()) {
                        String elementId = AppUtils.getMapStringOrDefault(StringTable.get(""), "", requestHeaders);
                        requestHeaders.remove(StringTable.get(""));
                        // While SearchWorker runs, PlayerAction 7 is queued on the main thread
                        // half a second later. The search result comes back through DelayedAction.
                        mainHandler.postDelayed(new PlayerAction(this, 7), 500L);
                        new SearchWorker().startSearch(streamUrl, elementId, userAgent, mediaHeaders, requestHeaders, currentTitle, selectedIndex, new DelayedAction(this));
                    } else if (streamUrl.contains(StringTable.get("")) || requestHeaders.containsKey(StringTable.get(""))) {
                        // The body falls back to a fixed default. Both control entries are removed
                        // before the map is copied, so the copy handed to ConfigPoster does not
                        // carry them.
                        String postData = AppUtils.getMapStringOrDefault(StringTable.get(""), StringTable.get(""), requestHeaders);
                        requestHeaders.remove(StringTable.get(""));
                        requestHeaders.remove(StringTable.get(""));

                        String url = streamUrl;
                        HashMap headers = requestHeaders;
                        ComponentHolder data = new ComponentHolder();
                        // A fresh local map receives a copy of the entries, so later changes to
                        // requestHeaders on the main thread do not reach the background poster.
                        HashMap pendingParams = new HashMap<>();
                        data.headers = pendingParams;
                        data.url = url;
                        pendingParams.clear();
                        pendingParams.putAll(headers);
                        data.body = postData;

                        // The request runs off the main thread, and DelayedAction receives the
                        // outcome.
                        new Thread(new ConfigPoster(data, new DelayedAction(this), 0)).start();
                    } else if (requestHeaders.containsKey(StringTable.get(""))) {
                        requestHeaders.remove(StringTable.get(""));
                        new Thread(new PlayerAction(this, 8)).start();
                    } else if (streamUrl.startsWith(StringTable.get(""))) {
                        streamUrl = streamUrl.replace(StringTable.get(""), "");
                        new Thread(new PlayerAction(this, 9)).start();
                    } else if (!streamUrl.startsWith(StringTable.get("")) && !requestHeaders.containsKey(StringTable.get(""))) {
                        // When both entries are present, their values go to a LoadTask on its own
                        // thread and are removed from the headers first. Otherwise native playback
                        // starts right away.
                        if (requestHeaders.containsKey(StringTable.get("")) && requestHeaders.containsKey(StringTable.get(""))) {
                            String uri = AppUtils.getMapStringOrDefault(StringTable.get(""), "", requestHeaders);
                            String targetUrl = AppUtils.getMapStringOrDefault(StringTable.get(""), "", requestHeaders);
                            requestHeaders.remove(StringTable.get(""));
                            requestHeaders.remove(StringTable.get(""));
                            new Thread(new LoadTask(this, uri, targetUrl, 28)::run).start();
                        } else {
                            // initPlayer overwrites exoPlayer without releasing it, so the old
                            // player is released first to keep a single instance.
                            releasePlayer();
                            initPlayer();
                        }
                    } else {
                        // Fallback branch: the entry is removed and the prefix stripped from
                        // streamUrl before PlayerAction 10 runs on a worker thread.
                        requestHeaders.remove(StringTable.get(""));
                        streamUrl = streamUrl.replace(StringTable.get(""), "");
                        new Thread(new PlayerAction(this, 10)).start();
                    }
                }
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Switches the screen to web playback: the native player is released, the WebView is shown and
     * resumed, and a WebFallbackTask carrying the caller's flag is then run.
     */
    public final void showWebFallback(boolean z) {
        if (getActivity() == null) {
            return;
        }

        releasePlayer();
        playerView.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        webView.onResume();
        FragmentActivity activity = requireActivity();
        WebFallbackTask task = new WebFallbackTask(this, z);
        // When WebViewPreloader.blockedHosts already has entries, the task is posted straight to
        // the preloader's handler. Otherwise a PreloadTask for the activity is executed and the
        // task is passed along to it.
        if (!WebViewPreloader.blockedHosts.isEmpty()) {
            WebViewPreloader.handler.post(new PreloadCallback(task, 0));
        } else {
            new PreloadTask(activity, task).execute();
        }
    }

    /**
     * Clears the static stream fields as well as the server list, so the next fragment instance
     * does not inherit this stream, and then releases the player.
     */
    public final void resetState() {
        streamUrl = "";
        serverList.clear();
        selectedIndex = 0;
        requestHeaders.clear();
        serverHeaders = new String[0];
        releasePlayer();
    }

    /**
     * All ten bottom-bar and top-bar buttons get the same focus highlight and the same
     * ControlClickListener instance type, built with 14.
     */
    public final void setupControls() {
        try {
            if (getActivity() != null) {
                ImageButton[] controlList = {this.videoSettingsButton, this.audioSettingsButton, this.ratioButton, this.fullscreenButton, this.casterButton, this.webCasterButton, this.backButton, this.pipButton, this.speedButton, this.volumeButton};
                for (ImageButton imageButton : controlList) {
                    AppUtils.applyFocusHighlight(20, 0, 0, imageButton);
                    imageButton.setOnClickListener(new ControlClickListener(this, 14));
                }

                // Controller show and hide events are passed to DelayedAction.
                playerView.setControllerVisibilityListener(new DelayedAction(this));
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Either adopts the player parked in SessionHolder or builds a new one from the current stream
     * fields. Both paths then share the same setup: audio attributes, listener, view, volume,
     * optional seek, prepare and progress runnable. Exceptions inside are swallowed, but the
     * display-cutout setting after the try always runs.
     */
    public final void initPlayer() {
        try {
            // A player owned by this fragment again has to be released by the lifecycle callbacks,
            // so the hand-off flag is cleared.
            exitingFlag = false;
            if (getActivity() == null) {
                return;
            }

            playerView.setVisibility(View.VISIBLE);
            Intent intent = getActivity().getIntent();
            WindowManager windowManager = SessionHolder.getInstance().windowManager;
            String mimeType = null;
            // A floating overlay view left over from openInPlayer is removed from its window, and
            // both references are nulled so it cannot be removed twice.
            if (windowManager != null && SessionHolder.getInstance().overlayView != null) {
                SessionHolder.getInstance().windowManager.removeView(SessionHolder.getInstance().overlayView);
                SessionHolder.getInstance().windowManager = null;
                SessionHolder.getInstance().overlayView = null;
            }

            // Read before the entries below are stripped. It decides whether the URL goes through
            // the core's parseStreamUrl, and it is passed to PlaybackProgressRunnable.
            boolean containsKey = requestHeaders.containsKey(StringTable.get(""));
            // Adoption needs the intent flag to be present and true and a player to be parked;
            // otherwise a new player is built.
            if (intent != null && intent.hasExtra(StringTable.get("")) && intent.getBooleanExtra(StringTable.get(""), false) && SessionHolder.getInstance().player != null) {
                // take over the player kept in the session holder
                serverHeaders = SessionHolder.getInstance().headers;
                userAgent = "";
                trackSelector = SessionHolder.getInstance().trackSelector;
                trackSelectionParameters = SessionHolder.getInstance().trackSelectionParameters;
                serverList = SessionHolder.getInstance().servers;
                // restoreIndex lets selectServer highlight the server that was playing when the
                // player was parked.
                resumePosition = SessionHolder.getInstance().position;
                restoreIndex = SessionHolder.getInstance().serverIndex;
                exoPlayer = SessionHolder.getInstance().player;
                SessionHolder sessionHolder = SessionHolder.getInstance();
                // The holder's references are cleared, so the same parked player cannot be adopted
                // a second time.
                sessionHolder.player = null;
                sessionHolder.trackSelectionParameters = null;
                sessionHolder.trackSelector = null;
                sessionHolder.overlayView = null;
                sessionHolder.windowManager = null;
                sessionHolder.position = 0L;
                setupServers(selectedIndex);
            } else {
                if (getActivity() == null) {
                    return;
                }
                trackSelector = new DefaultTrackSelector(requireActivity());
                // Uses the user agent when one is set, otherwise the stored setting, with a fixed
                // default when the setting is absent.
                String agentValue = userAgent != null && !userAgent.isEmpty() ? userAgent : settingsStore.getString(StringTable.get(""), StringTable.get(""));
                // Control entries are dropped here because the remaining map is sent as default
                // request headers on every media request.
                requestHeaders.remove(StringTable.get(""));
                requestHeaders.remove(StringTable.get(""));
                // When this entry is present it is replaced by a signature from
                // ConfigParser.createEncodedSignature for this activity.
                if (requestHeaders.containsKey(StringTable.get(""))) {
                    requestHeaders.remove(StringTable.get(""));
                    requestHeaders.put(StringTable.get(""), ConfigParser.createEncodedSignature(requireActivity()));
                }

                DataSource.Factory upstreamFactory;
                // A marker entry selects ConnectionBuilder as the network factory. Its header
                // names and values come from two stored settings split on a separator, and the
                // remaining headers are copied into its buffer. Without the marker,
                // DefaultHttpDataSource is used and allows redirects between HTTP and HTTPS.
                if (requestHeaders.containsKey(StringTable.get(""))) {
                    requestHeaders.remove(StringTable.get(""));
                    ConnectionBuilder connectionBuilder = new ConnectionBuilder();
                    upstreamFactory = connectionBuilder;
                    connectionBuilder.url = agentValue;
                    connectionBuilder.headerNames = settingsStore.getString(StringTable.get(""), "").split(StringTable.get(""));
                    connectionBuilder.headerValues = settingsStore.getString(StringTable.get(""), "").split(StringTable.get(""));
                    connectionBuilder.keepAlive = true;
                    connectionBuilder.buffer.clearAndSet(requestHeaders);
                } else {
                    DefaultHttpDataSource.Factory httpDataSourceFactory = new DefaultHttpDataSource.Factory();
                    upstreamFactory = httpDataSourceFactory;
                    httpDataSourceFactory.setUserAgent(agentValue);
                    httpDataSourceFactory.setAllowCrossProtocolRedirects(true);
                    httpDataSourceFactory.setDefaultRequestProperties(requestHeaders);
                }

                // When streamUrl lacks a given prefix, a stored prefix is put in front of it; for
                // example, a stored "P" and a stream "x" give "Px". The static field keeps the
                // result.
                if (!streamUrl.startsWith(StringTable.get(""))) {
                    StringBuilder modifiedUrl = new StringBuilder();
                    streamUrl = modifiedUrl.append(settingsStore != null ? settingsStore.getString(StringTable.get(""), "") : "").append(streamUrl).toString();
                }

                // DefaultDataSource serves local file, asset and content URIs itself and sends
                // network URIs to the factory chosen above.
                DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(requireActivity(), upstreamFactory);
                ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(requireActivity());
                // With DRM enabled and a license URL set, a DASH-only source is used with
                // SourceFactoryProvider 0 as its DRM provider. Otherwise DefaultMediaSourceFactory
                // works out the format from the URI or mime type.
                if (AppUtils.isTrue(drmType) && !drmLicenseUrl.isEmpty()) {
                    DashMediaSource.Factory dashSourceFactory = new DashMediaSource.Factory(dataSourceFactory);
                    dashSourceFactory.setManifestParser(new DashManifestParser());
                    dashSourceFactory.setDrmSessionManagerProvider(new SourceFactoryProvider(dataSourceFactory, 0));
                    playerBuilder.setMediaSourceFactory(dashSourceFactory);
                } else {
                    DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(dataSourceFactory, new DefaultExtractorsFactory());
                    if (AppUtils.isTrue(drmType) && !drmLicenseUrl.isEmpty()) {
                        mediaSourceFactory.setDrmSessionManagerProvider(new SourceFactoryProvider(dataSourceFactory, 1));
                    }

                    playerBuilder.setMediaSourceFactory(mediaSourceFactory);
                }

                playerBuilder.setTrackSelector(trackSelector);
                FragmentActivity activity = requireActivity();
                DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(activity);
                // Extension decoders are preferred over platform decoders when they are bundled,
                // and MediaCodec buffers are queued asynchronously.
                renderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);
                renderersFactory.forceEnableMediaCodecAsynchronousQueueing();
                playerBuilder.setRenderersFactory(renderersFactory);
                // Seek back and seek forward each move 10 seconds; release waits at most 15
                // seconds for the playback thread.
                playerBuilder.setSeekBackIncrementMs(10000L);
                playerBuilder.setSeekForwardIncrementMs(10000L);
                playerBuilder.setReleaseTimeoutMs(15000L);
                Context appContext = activity.getApplicationContext();
                DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(appContext).build();
                playerBuilder.setBandwidthMeter(bandwidthMeter);
                exoPlayer = playerBuilder.build();
                MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();

                String url = streamUrl;
                // Only for marked streams: the URL is rewritten by the core singleton after it is
                // given a StrictHlsSegmentIdGenerator. When the core is absent the URL stays as it
                // is, and a null result leaves the media item without a URI.
                if (containsKey) {
                    AlraVo core = AlraVo.getInstance();
                    if (core != null) {
                        core.setHlsSegmentIdGenerator(new StrictHlsSegmentIdGenerator());
                        url = core.parseStreamUrl(url);
                    }
                }

                Uri parse;
                if (url == null) {
                    parse = null;
                } else {
                    parse = Uri.parse(url);
                }

                // With useP2p, the mime type is worked out from the URL, rewritten the same way;
                // otherwise it stays null and the source factory infers the format.
                if (useP2p) {
                    String str2 = streamUrl;
                    if (containsKey) {
                        AlraVo core = AlraVo.getInstance();
                        if (core != null) {
                            core.setHlsSegmentIdGenerator(new StrictHlsSegmentIdGenerator());
                            str2 = core.parseStreamUrl(str2);
                        }
                    }
                    mimeType = MimeTypeUtil.fromUrl(str2);
                }

                MediaItem mediaItem = mediaItemBuilder.setUri(parse).setMimeType(mimeType).build();
                exoPlayer.setMediaItem(mediaItem);
                ExoPlayer player = this.exoPlayer;
                TrackSelectionParameters parameters = trackSelectionParameters;
                // Parameters restored from a bundle or captured on release are reused. Only when
                // none exist are defaults built and stored for the next rebuild.
                if (parameters == null) {
                    DefaultTrackSelector.Parameters.Builder paramsBuilder = new DefaultTrackSelector.Parameters.Builder(requireActivity());
                    parameters = trackSelectionParameters = paramsBuilder.build();
                }

                player.setTrackSelectionParameters(parameters);
            }

            // Setup shared by the adopted player and the new one.
            ExoPlayer exoPlayer = this.exoPlayer;
            AudioAttributes defaultAudioAttributes = AudioAttributes.DEFAULT;
            // Passing true makes the player request audio focus itself and react to losing it.
            exoPlayer.setAudioAttributes(defaultAudioAttributes, true);
            exoPlayer = this.exoPlayer;
            PlayerListener listener = new PlayerListener(this);
            exoPlayer.addListener(listener);

            EventLogger eventListener = new EventLogger();
            exoPlayer.addAnalyticsListener(eventListener);
            playerView.setPlayer(this.exoPlayer);

            playerView.setKeepScreenOn(true);
            this.exoPlayer.setPlayWhenReady(true);
            playerView.requestFocus();
            // The int level becomes the player's float volume, and the icon follows it.
            this.exoPlayer.setVolume(volumeLevel);
            volumeButton.setImageResource(volumeLevel < 1 ? R.drawable.ic_volume_off : R.drawable.iv_volume_on);
            long resumePosition = this.resumePosition;
            // A non-positive resumePosition starts from the default position; for example, onPause
            // on a missing player stores 0, and no seek happens.
            if (resumePosition > 0L) {
                this.exoPlayer.seekTo(resumePosition);
            }

            // Runs before prepare, so it reflects whatever tracks the player already knows about
            // at this point.
            updateButtonStates();
            this.exoPlayer.prepare();
            Handler progressHandler = AppUtils.mainHandler;
            // Removing before posting keeps a single progress runnable on AppUtils.mainHandler,
            // now tied to this player and to the marked-stream flag.
            progressHandler.removeCallbacks(this.playerRunnable);
            progressHandler.post(this.playerRunnable = new PlaybackProgressRunnable(this.exoPlayer, containsKey));
        } catch (Exception ignored) {
        }
        // Value 1 lets the window extend into the short-edge display cutout; the field exists from
        // API 28.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            requireActivity().getWindow().getAttributes().layoutInDisplayCutoutMode = 1;
        }
    }

    /**
     * Creates the helpers, stores and dialogs that onViewCreated and later calls depend on, so it
     * has to run first. The loading dialog uses the horizontal style, runs from 0 to 100 and
     * cannot be cancelled.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        toastHelper = new AppUtils(requireActivity());
        analyticsStore = new PrefsEditor(requireActivity(), StringTable.get(""));
        Intent intent = requireActivity().getIntent();
        loadingDialog = new ProgressDialog(requireActivity());
        loadingDialog.setMessage(StringTable.get(""));
        loadingDialog.setIndeterminate(false);
        loadingDialog.setMax(100);
        loadingDialog.setProgressStyle(1);
        loadingDialog.setCancelable(false);
        waitDialog = new AlertDialog.Builder(requireActivity()).create();
        connectivityHelper = new ConnectivityHelper(requireActivity());
        settingsStore = new PrefsEditor(requireActivity());
        AppUtils.setImmersive(requireActivity());
        // A missing extra becomes the empty string before toJsonString, so referrerUrl is never
        // null here.
        String stringExtra = intent.hasExtra(StringTable.get("")) ? intent.getStringExtra(StringTable.get("")) : "";
        referrerUrl = AppUtils.toJsonString(stringExtra);
        BackCallback callback = new BackCallback(this, 4);
        // Registering with the fragment as owner makes the callback active only while the fragment
        // is started, and removes it on destroy.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return layoutInflater.inflate(R.layout.player_view, viewGroup, false);
    }

    /**
     * Teardown is skipped during a hand-off so the parked player and the static stream fields
     * survive the activity finishing.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (!exitingFlag) {
            resetState();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (!exitingFlag) {
            resetState();
        }
    }

    /**
     * Same rule as onDestroy. resetState already releases, so the second release finds no player
     * and does nothing more.
     */
    @Override
    public final void onDetach() {
        super.onDetach();
        if (!exitingFlag) {
            resetState();
            releasePlayer();
        }
    }

    /**
     * Records where playback stopped for the next build. For items that are not live it also
     * stores "position", a separator and "duration" under referrerUrl; for example, 12000 and
     * 60000 are joined into one string. On API 23 and below the player is released here, matching
     * onResume, which rebuilds on the same levels.
     */
    @Override
    public final void onPause() {
        super.onPause();
        ExoPlayer exoPlayer = this.exoPlayer;
        // With no player, resumePosition becomes 0, so the next build starts from the beginning.
        long position = exoPlayer != null ? (int) exoPlayer.getCurrentPosition() : 0L;
        resumePosition = position;
        ExoPlayer exoPlayer2 = this.exoPlayer;
        if (exoPlayer2 != null && !exoPlayer2.isCurrentMediaItemLive()) {
            analyticsStore.putString(referrerUrl, this.exoPlayer.getCurrentPosition() + StringTable.get("") + this.exoPlayer.getDuration());
        }

        // A GLSurfaceView video surface is paused together with the player so its render thread
        // stops.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M && !exitingFlag) {
            PlayerView view = this.playerView;
            if (view != null) {
                View view2 = view.getVideoSurfaceView();
                if (view2 instanceof GLSurfaceView) {
                    ((GLSurfaceView) view2).onPause();
                }
            }

            releasePlayer();
        }

    }

    /**
     * Rebuilds on API 23 and below, or on higher levels when no player exists, for example after
     * onStop released it. On higher levels with a live player it does nothing beyond clearing the
     * flag.
     */
    @Override
    public final void onResume() {
        super.onResume();
        exitingFlag = false;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M || exoPlayer == null) {
            if (getActivity() == null) {
                return;
            }

            readIntentExtras();
            PlayerView view = playerView;
            if (view != null) {
                View surfaceView = view.getVideoSurfaceView();
                if (surfaceView instanceof GLSurfaceView) {
                    ((GLSurfaceView) surfaceView).onResume();
                }
            }

            AppUtils.setImmersive(requireActivity());
        }
    }

    /**
     * Captures the live player's track parameters and position before they are written. With no
     * player, the last captured values are written instead.
     */
    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        ExoPlayer exoPlayer = this.exoPlayer;
        if (exoPlayer != null) {
            trackSelectionParameters = exoPlayer.getTrackSelectionParameters();
        }

        savePlayerState();
        Bundle savedState = trackSelectionParameters.toBundle();
        bundle.putBundle(KEY_PLAYER_STATE, savedState);
        bundle.putBoolean(KEY_MUTED_FLAG, wasPlaying);
        bundle.putInt(KEY_PLAYBACK_POSITION_INDEX, savedWindowIndex);
        bundle.putLong(KEY_PLAYBACK_DURATION, savedPosition);
    }

    /**
     * On API levels above 23 playback is rebuilt here, the counterpart of onStop releasing it.
     */
    @Override
    public final void onStart() {
        super.onStart();
        exitingFlag = false;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && getActivity() != null) {
            readIntentExtras();
            PlayerView view = playerView;
            if (view != null) {
                View surfaceView = view.getVideoSurfaceView();
                if (surfaceView instanceof GLSurfaceView) {
                    ((GLSurfaceView) surfaceView).onResume();
                }
            }
            AppUtils.setImmersive(requireActivity());
        }
    }

    /**
     * Releases the player on every API level unless a hand-off is in progress, and pauses a GL
     * video surface with it.
     */
    @Override
    public final void onStop() {
        super.onStop();
        if (!exitingFlag) {
            PlayerView view = playerView;
            if (view != null) {
                View view2 = view.getVideoSurfaceView();
                if (view2 instanceof GLSurfaceView) {
                    ((GLSurfaceView) view2).onPause();
                }
            }

            releasePlayer();
        }

    }

    /**
     * Binds every view, restores or defaults the saved playback state, then wires the controls,
     * shows the update dialog and reads preferences. The bottom-bar buttons are looked up inside
     * the PlayerView because they belong to its controller layout.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        try {
            if (getActivity() != null) {
                if (isAdded()) {
                    if (!isDetached()) {
                        playerView = view.findViewById(R.id.player_view);
                        webView = view.findViewById(R.id.web_view);
                        ScreenHelper.configure(requireActivity());
                        alertDialog = DialogUtils.createLoadingAdDialog(requireActivity());
                        loadingBar = view.findViewById(R.id.progress_bar);
                        topBar = view.findViewById(R.id.playerview_top_bar);
                        DefaultsProvider.init(requireActivity());
                        serversLayout = view.findViewById(R.id.player_servers);
                        backButton = view.findViewById(R.id.player_back);
                        FrameLayout bottomLayout = playerView.findViewById(R.id.exo_bottom_bar);
                        videoSettingsButton = bottomLayout.findViewById(R.id.exo_video_settings);
                        audioSettingsButton = bottomLayout.findViewById(R.id.exo_audio_settings);
                        fullscreenButton = bottomLayout.findViewById(R.id.exo_fullscreen);
                        ratioButton = bottomLayout.findViewById(R.id.exo_ratio);
                        casterButton = bottomLayout.findViewById(R.id.exo_caster);
                        webCasterButton = bottomLayout.findViewById(R.id.exo_web_caster);
                        progressPlaceholder = playerView.findViewById(R.id.exo_progress_placeholder_view);
                        DefaultsProvider.load(settingsStore);
                        pipButton = bottomLayout.findViewById(R.id.exo_pip);
                        speedButton = bottomLayout.findViewById(R.id.exo_speed);
                        LayoutHelper.prepare(requireActivity());
                        // DialogRunnable gets the wait dialog and the handler it was posted on.
                        mainHandler.post(new DialogRunnable(requireActivity(), waitDialog, mainHandler));
                        volumeButton = bottomLayout.findViewById(R.id.exo_volume);
                        adManager = new AdManager(requireActivity());
                        if (bundle != null) {
                            Bundle playerState = bundle.getBundle(KEY_PLAYER_STATE);
                            Objects.requireNonNull(playerState);
                            trackSelectionParameters = DefaultTrackSelector.Parameters.fromBundle(playerState);
                            wasPlaying = bundle.getBoolean(KEY_MUTED_FLAG);
                            savedWindowIndex = bundle.getInt(KEY_PLAYBACK_POSITION_INDEX);
                            savedPosition = bundle.getLong(KEY_PLAYBACK_DURATION);
                        } else {
                            // Fresh start: the defaults are the same ones setupServers applies,
                            // namely play when ready, index -1 and C.TIME_UNSET.
                            TrackSelectionParameters.Builder stateBuilder = new TrackSelectionParameters.Builder(requireActivity());
                            trackSelectionParameters = stateBuilder.build();
                            wasPlaying = true;
                            savedWindowIndex = -1;
                            savedPosition = C.TIME_UNSET;
                        }
                        setupControls();
                        if (getActivity() != null) {
                            DialogUtils.showUpdateDialog(requireActivity(), settingsStore);
                            loadPreferences();
                        }

                    }
                }
            }
        } catch (Throwable throwable) {
        }

    }

    /**
     * Safe to call repeatedly, since it acts only when a player exists. Track parameters and
     * position are read before release because a released player must not be used. The WebView is
     * paused whether or not a player existed.
     */
    public final void releasePlayer() {
        try {
            ExoPlayer exoPlayer = this.exoPlayer;
            if (exoPlayer != null) {
                exoPlayer.stop();
                this.exoPlayer.setPlayWhenReady(false);
                trackSelectionParameters = this.exoPlayer.getTrackSelectionParameters();

                savePlayerState();
                this.exoPlayer.stop();
                this.exoPlayer.release();
                this.exoPlayer = null;
            }

            if (webView != null) {
                webView.onPause();
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Negative content positions are stored as 0, so savedPosition is never below 0 after this
     * runs.
     */
    public final void savePlayerState() {
        ExoPlayer player = this.exoPlayer;
        if (player != null) {
            wasPlaying = player.getPlayWhenReady();
            savedWindowIndex = this.exoPlayer.getCurrentMediaItemIndex();
            savedPosition = Math.max(0L, this.exoPlayer.getContentPosition());
        }
    }

    /**
     * Releases any player, resets the saved state and then branches on the list size. An empty
     * list plays the current streamUrl and headers. A single entry is loaded straight into the
     * stream fields with no buttons drawn. Several entries get one button each, and the entry at
     * selectId is selected; an index out of range falls back to 0, so with 3 servers a selectId of
     * 5 selects the first.
     */
    public final void setupServers(final int selectId) {
        try {
            if (getActivity() != null) {
                loadingBar.setVisibility(View.VISIBLE);
                serversLayout.removeAllViews();

                releasePlayer();
                wasPlaying = true;
                savedWindowIndex = -1;
                savedPosition = C.TIME_UNSET;
                if (serverList == null) {
                    serverList = new ArrayList<>();
                }

                if (serverList.isEmpty()) {
                    startPlayback();
                    return;
                }

                if (serverList.size() == 1) {
                    HashMap serverData = (HashMap) serverList.get(0);
                    streamUrl = AppUtils.getMapString(StringTable.get(""), "", serverData);
                    // Headers are parsed twice. The second lookup's default is the first result
                    // serialized again, so the second entry's value wins when present and the
                    // first result stands otherwise.
                    requestHeaders = NavigationHelper.parseHeaders(AppUtils.getMapString(StringTable.get(""), StringTable.get(""), serverData));
                    requestHeaders = NavigationHelper.parseHeaders(AppUtils.getMapString(StringTable.get(""), AppUtils.toJsonString(requestHeaders), serverData));
                    serverHeaders = NavigationHelper.toHeaderArray(requestHeaders);
                    drmLicenseUrl = AppUtils.getMapString(StringTable.get(""), "", serverData);
                    drmType = AppUtils.getMapString(StringTable.get(""), "", serverData);
                    currentTitle = AppUtils.getMapString(StringTable.get(""), "", serverData);
                    // The user agent is moved out of the header map into userAgent, which
                    // initPlayer applies through setUserAgent.
                    if (requestHeaders.containsKey(StringTable.get(""))) {
                        userAgent = (String) requestHeaders.get(StringTable.get(""));
                        requestHeaders.remove(StringTable.get(""));
                    }

                    selectedIndex = 0;
                    startPlayback();
                    return;
                }

                serverButtons = new TextView[serverList.size()];
                selectedIndex = selectId;
                Iterator iterator = serverList.iterator();

                // Each button's tag and holder id are its list index, and the button id is the
                // index plus 200; selectServer later renumbers these ids.
                for (int serverIndex = 0; iterator.hasNext(); ++serverIndex) {
                    HashMap server = (HashMap) iterator.next();
                    LayoutInflater inflater = getLayoutInflater();
                    View holder = inflater.inflate(R.layout.player_servers, null);
                    TextView serverName = holder.findViewById(R.id.server_btn);
                    serverName.setText(AppUtils.getMapString(StringTable.get(""), "", server));
                    AppUtils.setRoundedBackground(holder, 360, 0);
                    serverName.setOnFocusChangeListener(new DelegatingFocusListener(holder, 2));
                    serverName.setOnTouchListener(new PlayerTouchListener(holder, 3));
                    serverName.setTag(serverIndex);
                    holder.setId(serverIndex);
                    serverName.setId(serverIndex + 200);
                    serverName.setTextColor(Color.BLACK);
                    serverButtons[serverIndex] = serverName;
                    serverName.setOnClickListener(new ServerClickListener(6, this, serverName));
                    serversLayout.addView(holder);
                }

                TextView[] buttons = serverButtons;
                int index = 0;
                int current = selectedIndex;
                // Only indexes from 0 to length-1 are kept; anything else resets selectedIndex to
                // 0 and selects the first button.
                if (current < buttons.length && current > -1) {
                    index = current;
                } else {
                    selectedIndex = 0;
                }
                selectServer(buttons[index]);
            }
        } catch (Throwable throwable) {
        }

    }

    /**
     * Restyles every button as unselected, lets a pending restoreIndex pick the button, highlights
     * the chosen one, loads that entry into the stream fields and starts playback. A null button
     * only restyles the row and does not start anything.
     */
    public final void selectServer(TextView serverButton) {
        try {
            if (getActivity() != null) {
                loadingBar.setVisibility(View.VISIBLE);
                releasePlayer();
                if (serverButtons != null) {
                    TextView[] allButtons = serverButtons;
                    int count = allButtons.length;
                    int offsetCount = 0;

                    for (int serverIndex = 0; serverIndex < count; ++serverIndex) {
                        TextView clientButton = allButtons[serverIndex];
                        if (clientButton != null) {
                            AppUtils.setRoundedBackgroundWithStroke(clientButton, 360, 3, Color.WHITE, -710235478);
                            clientButton.setTextColor(Color.BLACK);
                            // Ids become 0, 2, 4 and so on in row order, counting only non-null
                            // buttons.
                            clientButton.setId(offsetCount * 2);
                            clientButton.requestFocus();
                            ++offsetCount;
                        }
                    }
                }

                if (serverButton != null) {
                    // When a parked player was adopted, the button whose tag equals restoreIndex
                    // replaces the one passed in; if none matches, the passed button stays. The
                    // index is then cleared so only the first selection afterwards is affected.
                    if (restoreIndex > -1) {
                        TextView[] buttons = serverButtons;
                        int buttonCount = buttons.length;

                        for (int buttonIndex = 0; buttonIndex < buttonCount; ++buttonIndex) {
                            TextView button = buttons[buttonIndex];
                            if (button != null && button.getTag() != null && (Integer) button.getTag() == restoreIndex) {
                                serverButton = button;
                            }
                        }

                        restoreIndex = -1;
                    }

                    AppUtils.setRoundedBackgroundWithStroke(serverButton, 360, 3, AppUtils.getColorSafely(this.getResources(), R.color.mellow), Color.parseColor(StringTable.get("")));
                    serverButton.requestFocus();
                    serverButton.setTextColor(Color.WHITE);
                    selectedIndex = (Integer) serverButton.getTag();
                    // Cleared so the previous server's user agent does not carry over when this
                    // server's headers have none.
                    userAgent = "";

                    try {
                        // If reading the entry fails, the fields set before the failure are kept
                        // and startPlayback still runs with them.
                        Map server = (Map) serverList.get(selectedIndex);
                        streamUrl = AppUtils.getMapString(StringTable.get(""), "", server);
                        requestHeaders = NavigationHelper.parseHeaders(AppUtils.getMapString(StringTable.get(""), StringTable.get(""), server));
                        requestHeaders = NavigationHelper.parseHeaders(AppUtils.getMapString(StringTable.get(""), AppUtils.toJsonString(requestHeaders), server));
                        serverHeaders = NavigationHelper.toHeaderArray(requestHeaders);
                        drmLicenseUrl = AppUtils.getMapString(StringTable.get(""), "", server);
                        drmType = AppUtils.getMapString(StringTable.get(""), "", server);
                        currentTitle = AppUtils.getMapString(StringTable.get(""), "", server);
                        if (requestHeaders.containsKey(StringTable.get(""))) {
                            userAgent = (String) requestHeaders.get(StringTable.get(""));
                            requestHeaders.remove(StringTable.get(""));
                        }
                    } catch (Exception ignored) {
                    }

                    startPlayback();
                }
            }
        } catch (Throwable throwable) {
        }

    }

    /**
     * The video button is enabled when TrackSupport.canSelectVideo allows it. The audio button is
     * enabled only when some current track group's type is in AudioTypes.TYPES. Disabled buttons
     * are tinted gray and enabled ones lose the tint.
     */
    public final void updateButtonStates() {
        videoSettingsButton.setEnabled(TrackSupport.canSelectVideo(exoPlayer));
        ExoPlayer player = this.exoPlayer;
        boolean hasAudio = false;
        // enabled only when one of the player's track groups has a listed type
        audioCheck:
        {
            if (player != null) {
                Tracks tracks = player.getCurrentTracks();
                try {
                    ListIterator cursor = tracks.getGroups().listIterator(0);
                    Tracks.Group info;
                    // Moves forward until a group of a listed type is found. Running out of groups
                    // leaves the labelled block with hasAudio still false.
                    do {
                        if (!cursor.hasNext()) {
                            break audioCheck;
                        }
                        info = (Tracks.Group) cursor.next();
                    } while (!AudioTypes.TYPES.contains(info.getType()));
                    hasAudio = true;
                } catch (Throwable ignored) {
                }
            }
        }
        audioSettingsButton.setEnabled(hasAudio);

        if (videoSettingsButton.isEnabled()) {
            videoSettingsButton.clearColorFilter();
        } else {
            videoSettingsButton.setColorFilter(Color.GRAY);
        }

        if (audioSettingsButton.isEnabled()) {
            audioSettingsButton.clearColorFilter();
        } else {
            audioSettingsButton.setColorFilter(Color.GRAY);
        }

    }

    /**
     * The popup and its list are inflated once and reused. The adapter is attached the first time,
     * and its rows are refreshed on every show. The popup is centred on the anchor's window and is
     * focusable, so it gets key input.
     */
    public final void showSpeedMenu(View anchorButton) {
        if (getActivity() == null) {
            return;
        }

        if (speedList == null || speedPopup == null) {
            LayoutInflater layoutInflater = getLayoutInflater();
            View popupView = layoutInflater.inflate(R.layout.speed_layout, null);
            speedList = popupView.findViewById(R.id.speed_list);
            speedPopup = new PopupWindow();
            speedPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            speedPopup.setContentView(popupView);
            speedPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            speedPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            speedPopup.setFocusable(true);
        }
        if (speedList.getAdapter() == null)
            speedList.setAdapter(new SpeedAdapter(this));
        ((BaseAdapter) speedList.getAdapter()).notifyDataSetChanged();
        speedPopup.showAtLocation(anchorButton, Gravity.CENTER, 0, 0);
    }

    public final void loadPreferences() {
        try {
            if (getActivity() != null) {
                // The stored value is decoded through StringValue; if decoding throws, the
                // still-encoded string is kept.
                SharedPreferences sharedPreferences = requireActivity().getSharedPreferences(StringTable.get(""), 0);
                sharedPreferences.edit();
                String whitePreference = sharedPreferences.getString(PrefsEditor.encode(StringTable.get("")), PrefsEditor.encode(""));
                try {
                    StringValue message = StringValue.create();
                    message.input = whitePreference;
                    whitePreference = message.toString();
                } catch (Exception ignored) {
                }
                whitePreference.equalsIgnoreCase(StringTable.get(""));
                // the comparison result is unused and the delayed action never runs
                if (1 == 0) {
                    mainHandler.postDelayed(new PlayerAction(this, 0), 100L);
                }
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Parks the live player, its selector, parameters, server list and selection in SessionHolder,
     * starts the connectivity helper and finishes the activity. It acts only when overlay
     * permission is granted and a player exists; otherwise canDrawOverlays may have opened the
     * settings screen and nothing else happens.
     */
    public final void openInPlayer() {
        try {
            if (getActivity() != null) {
                connectivityHelper = new ConnectivityHelper(requireActivity());

                if (canDrawOverlays() && exoPlayer != null) {
                    // Set first so the teardown callbacks caused by finish leave the parked player
                    // alive.
                    exitingFlag = true;
                    SessionHolder.getInstance().headers = serverHeaders;
                    SessionHolder.getInstance().player = exoPlayer;
                    SessionHolder.getInstance().trackSelector = trackSelector;
                    SessionHolder.getInstance().servers = serverList;
                    SessionHolder.getInstance().serverIndex = selectedIndex;
                    SessionHolder.getInstance().trackSelectionParameters = trackSelectionParameters;
                    // An older overlay view is removed before the new hand-off, and its references
                    // are cleared.
                    if (SessionHolder.getInstance().windowManager != null && SessionHolder.getInstance().overlayView != null) {
                        SessionHolder.getInstance().windowManager.removeView(SessionHolder.getInstance().overlayView);
                        SessionHolder.getInstance().windowManager = null;
                        SessionHolder.getInstance().overlayView = null;
                    }
                    connectivityHelper.start();
                    requireActivity().finish();
                }
            }
        } catch (Exception exception) {
            // Any exception during the hand-off is shown to the user as a long toast with its
            // message.
            toastHelper.showLongToast(exception.getMessage());
        }
    }
}
