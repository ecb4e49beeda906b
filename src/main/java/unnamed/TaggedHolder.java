package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.internal.api.AdComponentFrameLayout;
import com.facebook.ads.internal.api.AdComponentViewParentApi;

import j$.util.concurrent.ConcurrentHashMap;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.json.JSONException;

public class TaggedHolder implements WebMessageListenerBoundaryInterface, FutureResolver, MenuCallback, AdComponentViewParentApi, ThumbnailQuery, LoaderFactory, AssetFetcherFactory, MenuHoverListener, TypeSupplier, InstanceProvider, AudioSinkListener, EventListener {
    public static final int[] WORD_BOUNDARY_RANGES = {0, 9, 11, 1114111};
    public static final int[] ANY_CHAR_RANGES = {0, 1114111};
    public static final BasicInfoFactory DEFAULT_FACTORY = new BasicInfoFactory(1);
    public static final String[] PROJECTION_DATA = {"_data"};
    public final int kind;
    public Object delegate;

    public TaggedHolder(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public Object wrapInFuture(PendingResult pending) {
        ResultFuture future = new ResultFuture(pending);
        pending.onCompletion(new CompletionCallback(future, 1));
        return future;
    }

    @Override
    public void markFinished() {
        ((androidx.media3.decoder.ffmpeg.b) delegate).J = true;
    }

    public RegexFrag appendRangeNode(int emptyFlags) {
        RegexFrag frag = allocateNode(4);
        RegexProgram program = (RegexProgram) delegate;
        int index = frag.index;
        ((RegexInst[]) program.insts)[index].arg = emptyFlags;
        frag.patchList = index << 1;
        return frag;
    }

    @Override
    public AssetFetcher createAssetLoader(AssetManager assetManager, String basePath) {
        return new AssetStreamFetcher(assetManager, basePath, 1);
    }

    public NodeInfo getSourceAt(int position) {
        return null;
    }

    public Object findEntry(ClassDescriptor descriptor, PlatformAdapter key) {
        Checks.checkNotNullArg(descriptor, "descriptor");
        Map entries = (Map) ((ConcurrentHashMap) delegate).get(descriptor);
        Object value;
        if (entries != null) {
            value = entries.get(key);
        } else {
            value = null;
        }
        if (value == null) {
            return null;
        }
        return value;
    }

    public LoadState currentValue() {
        return (LoadState) ((StateCell) delegate).getValue();
    }

    @Override
    public void onStart() {
    }

    public RegexFrag appendBranchNode(RegexFrag frag, boolean nongreedy) {
        RegexFrag alt = allocateNode(1);
        RegexProgram program = (RegexProgram) delegate;
        int index = alt.index;
        RegexInst inst = ((RegexInst[]) program.insts)[index];
        if (nongreedy) {
            inst.arg = frag.index;
            alt.patchList = index << 1;
        } else {
            inst.out = frag.index;
            alt.patchList = index << 1 | 1;
        }
        program.patch(frag.patchList, index);
        return alt;
    }

    // Adds one instruction, doubling the instruction array when it is full.
    public RegexFrag allocateNode(int op) {
        RegexProgram program = (RegexProgram) delegate;
        int count = program.size;
        RegexInst[] insts = (RegexInst[]) program.insts;
        if (count >= insts.length) {
            program.insts = (RegexInst[]) Arrays.copyOf(insts, insts.length * 2);
        }
        RegexInst[] grown = (RegexInst[]) program.insts;
        int index = program.size;
        RegexInst inst = new RegexInst();
        inst.op = op;
        grown[index] = inst;
        program.size = index + 1;
        return new RegexFrag(index, 0, true);
    }

    public RegexFrag appendEmptyNode() {
        RegexFrag frag = allocateNode(7);
        frag.patchList = frag.index << 1;
        return frag;
    }

    public boolean onSelectionChanged(int i, int i1, Bundle bundle) {
        return false;
    }

    public synchronized void recycle(PooledItem item) {
        item.key = null;
        item.value = null;
        ((ArrayDeque) delegate).offer(item);
    }

    public RegexFrag appendSetNode(int flags, int[] runes) {
        RegexFrag frag = allocateNode(8);
        frag.nullable = false;
        RegexProgram program = (RegexProgram) delegate;
        int index = frag.index;
        RegexInst inst = ((RegexInst[]) program.insts)[index];
        inst.runes = runes;
        int foldFlag = flags & 1;
        if (runes.length != 1 || CaseFolding.simpleFold(runes[0]) == runes[0]) {
            foldFlag = 0;
        }
        inst.arg = foldFlag;
        frag.patchList = index << 1;
        if ((foldFlag & 1) == 0 && runes.length == 1 || runes.length == 2 && runes[0] == runes[1]) {
            inst.op = 9;
            return frag;
        }
        if (runes.length == 2 && runes[0] == 0 && runes[1] == 1114111) {
            inst.op = 10;
            return frag;
        }
        if (runes.length == 4 && runes[0] == 0 && runes[1] == 9 && runes[2] == 11 && runes[3] == 1114111) {
            inst.op = 11;
        }
        return frag;
    }

    public void updateState(LoadState newState) {
        Checks.checkNotNullArg(newState, "newState");
        StateCell cell = (StateCell) delegate;
        Object expected;
        LoadState next;
        do {
            Object value;
            expected = value = cell.getValue();
            next = (LoadState) value;
            if (next instanceof IdleState ? false : !Checks.areEqual(next, NoneIndex.NONE)) {
                if (!(next instanceof RankedState)) {
                    if (!(next instanceof TerminalState)) {
                        throw new UnmatchedBranchException();
                    }
                    continue;
                }
                if (newState.level <= next.level) {
                    continue;
                }
            }
            next = newState;
        } while (!cell.compareAndSet(expected, next));
    }

    @Override
    public void onStreamStateChanged(boolean enabled) {
        AudioEventDispatcher dispatcher = ((androidx.media3.decoder.ffmpeg.b) delegate).s;
        Handler handler = (Handler) dispatcher.handler;
        if (handler != null) {
            handler.post(new BooleanEventTask(dispatcher, enabled, 2));
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        AdComponentFrameLayout.access$801((AdComponentFrameLayout) delegate, child, index, params);
    }

    @Override
    public void onProgress(int i) {
    }

    @Override
    public void bringChildToFront(View v) {
        AdComponentFrameLayout.access$501((AdComponentFrameLayout) delegate, v);
    }

    @Override
    public void onBufferUnderrun(int i) {
        AudioEventDispatcher dispatcher = ((androidx.media3.decoder.ffmpeg.b) delegate).s;
        Handler handler = (Handler) dispatcher.handler;
        if (handler != null) {
            handler.post(new IntEventTask(dispatcher, i, 3));
        }
    }

    @Override
    public void onMenuItemCancelled(MenuModel menu, MenuItem item) {
        ((CascadingPopup) delegate).handler.removeCallbacksAndMessages(menu);
    }

    @Override
    public void onVolumeChanged(int i, float f) {
    }

    @Override
    public void dispatchMenuItemSelected(MenuModel menu) {
        MenuCallback callback = ((ActionMenuView) delegate).v;
        if (callback != null) {
            callback.dispatchMenuItemSelected(menu);
        }
    }

    @Override
    public void markReady() {
        ((androidx.media3.decoder.ffmpeg.b) delegate).P = true;
    }

    @Override
    public Object get() {
        Context context = (Context) ((ContextHolder) delegate).context;
        Limits limits = new Limits(28);
        Factories factories = new Factories(24);
        return new DocumentBuilder(context, limits, factories);
    }

    @Override
    public String[] getSupportedFeatures() {
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    @Override
    public void scheduleDispatch(MenuModel menu, MenuEntry entry) {
        CascadingPopup popup = (CascadingPopup) delegate;
        Handler handler = popup.handler;
        MenuInfo none = null;
        handler.removeCallbacksAndMessages(null);
        ArrayList showing = popup.showingMenus;
        int size = showing.size();
        int index = 0;
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            }
            if (menu == ((MenuInfo) showing.get(index)).menu) {
                break;
            }
            index++;
        }
        if (index == -1) {
            return;
        }
        index++;
        MenuInfo next = index < showing.size() ? (MenuInfo) showing.get(index) : none;
        handler.postAtTime(new HoverRunnable(this, next, entry, menu, 1), menu, SystemClock.uptimeMillis() + 200L);
    }

    @Override
    public void onIdle() {
    }

    @Override
    public void onEventReported(AudioTrackConfig config) {
        AudioEventDispatcher dispatcher = ((androidx.media3.decoder.ffmpeg.b) delegate).s;
        Handler handler = (Handler) dispatcher.handler;
        if (handler != null) {
            handler.post(new ConfigEventTask(dispatcher, config, 0));
        }
    }

    @Override
    public boolean onMenuItemClicked(MenuModel menu, MenuItem item) {
        MenuItemClickHandler listener = ((ActionMenuView) delegate).A;
        if (listener != null) {
            Toolbar toolbar = (Toolbar) ((ToolbarMenuClickHandler) listener).toolbar;
            boolean handled;
            if (toolbar.G.a(item)) {
                handled = true;
            } else {
                ToolbarItemClickListener clickListener = toolbar.I;
                handled = clickListener != null ? ((ToolbarItemClickAdapter) clickListener).host.windowCallback.onMenuItemSelected(0, item) : false;
            }
            if (handled) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onStateChanged(int i) {
    }

    @Override
    public Type getResolvedType() {
        return (Type) delegate;
    }

    @Override
    public void onEventDispatched(AudioTrackConfig config) {
        AudioEventDispatcher dispatcher = ((androidx.media3.decoder.ffmpeg.b) delegate).s;
        Handler handler = (Handler) dispatcher.handler;
        if (handler != null) {
            handler.post(new ConfigEventTask(dispatcher, config, 1));
        }
    }

    @Override
    public void onSinkError(Exception audioSinkError) {
        LogUtil.error("DecoderAudioRenderer", "Audio sink error", audioSinkError);
        AudioEventDispatcher dispatcher = ((androidx.media3.decoder.ffmpeg.b) delegate).s;
        Handler handler = (Handler) dispatcher.handler;
        if (handler != null) {
            handler.post(new ErrorEventTask(dispatcher, audioSinkError, 1));
        }
    }

    @Override
    public void onAttachedToWindow() {
        AdComponentFrameLayout.access$201((AdComponentFrameLayout) delegate);
    }

    @Override
    public void onDetachedFromWindow() {
        AdComponentFrameLayout.access$301((AdComponentFrameLayout) delegate);
    }

    @Override
    public void onMeasure(int width, int height) {
        AdComponentFrameLayout.access$101((AdComponentFrameLayout) delegate, width, height);
    }

    @Override
    public void onPostMessage(WebView view, InvocationHandler message, Uri sourceOrigin, boolean isMainFrame, InvocationHandler replyProxy)
            throws IllegalAccessException, InvocationTargetException, JSONException {
        WebMessageBoundaryInterface boundaryMessage = (WebMessageBoundaryInterface) BoundaryCasts.cast(WebMessageBoundaryInterface.class,
                message);
        InvocationHandler[] ports = boundaryMessage.getPorts();
        PortHolder[] portHolders = new PortHolder[ports.length];
        for (int i = 0; i < ports.length; i++) {
            InvocationHandler port = ports[i];
            PortHolder holder = new PortHolder(2);
            holder.boundary = (WebMessagePortBoundaryInterface) BoundaryCasts.cast(WebMessagePortBoundaryInterface.class, port);
            portHolders[i] = holder;
        }
        WebMessageData webMessageCompat;
        if (FeatureRegistry.PAYLOAD_FEATURE.isSupported()) {
            WebMessagePayloadBoundaryInterface payload = (WebMessagePayloadBoundaryInterface) BoundaryCasts.cast(WebMessagePayloadBoundaryInterface.class,
                    boundaryMessage.getMessagePayload());
            int type = payload.getType();
            if (type != 0) {
                if (type != 1) {
                    webMessageCompat = null;
                } else {
                    byte[] asArrayBuffer = payload.getAsArrayBuffer();
                    webMessageCompat = new WebMessageData(asArrayBuffer);
                }
            } else {
                String asString = payload.getAsString();
                webMessageCompat = new WebMessageData(asString);
            }
        } else {
            String data = boundaryMessage.getData();
            webMessageCompat = new WebMessageData(data);
        }
        if (webMessageCompat != null) {
            IsomorphicObjectBoundaryInterface replyBoundary = (JsReplyProxyBoundaryInterface) BoundaryCasts.cast(JsReplyProxyBoundaryInterface.class,
                    replyProxy);
            ReplyProxy replyProxyCompat = (ReplyProxy) replyBoundary.getOrCreatePeer(new PeerFactory(replyBoundary, 7));
            ((WebMessageHandler) delegate).onPostMessage(view, webMessageCompat, sourceOrigin, isMainFrame, replyProxyCompat);
        }
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        AdComponentFrameLayout.access$701((AdComponentFrameLayout) delegate, changedView, visibility);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        AdComponentFrameLayout.access$601((AdComponentFrameLayout) delegate, hasWindowFocus);
    }

    @Override
    public Cursor queryThumbnail(Uri uri) {
        String[] selectionArgs = {uri.getLastPathSegment()};
        return ((ContentResolver) delegate)
                .query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, PROJECTION_DATA, "kind = 1 AND video_id = ?", selectionArgs, null);
    }

    public RegexFrag appendCharNode(int arg) {
        RegexFrag frag = allocateNode(3);
        int index = frag.index;
        frag.patchList = index << 1;
        RegexProgram program = (RegexProgram) delegate;
        ((RegexInst[]) program.insts)[index].arg = arg;
        int captures = program.captureCount;
        int needed = arg + 1;
        if (captures < needed) {
            program.captureCount = needed;
        }
        return frag;
    }

    @Override
    public ModelLoader buildLoader(LoaderRegistry registry) {
        return new AssetModelLoader(0, (AssetManager) delegate, this);
    }

    public RegexFrag concatNodes(RegexFrag first, RegexFrag second) {
        int firstIndex = first.index;
        boolean nullable = false;
        if (firstIndex != 0) {
            int secondIndex = second.index;
            if (secondIndex != 0) {
                ((RegexProgram) delegate).patch(first.patchList, secondIndex);
                return new RegexFrag(firstIndex, second.patchList, first.nullable && second.nullable ? true : nullable);
            }
        }
        return new RegexFrag(0, 0, false);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        AdComponentFrameLayout.access$001((AdComponentFrameLayout) delegate, params);
    }

    @Override
    public void setMeasuredDimension(int width, int height) {
        AdComponentFrameLayout.access$401((AdComponentFrameLayout) delegate, width, height);
    }

    @Override
    public void msgFromJsContainer(String first, String second, List items) {
        ((MessageSink) ((JsBridge) delegate).target).send(TextCodec.encode(""));
    }

    @Override
    public String toString() {
        switch (kind) {
            case 16:
                return Texts.concat("Chartboost CacheError: ", ((CacheErrorCode) delegate).name(), " with exception null");
            default:
                return super.toString();
        }
    }

    @Override
    public void onMessageReceived(String message) {
        ((MessageSink) ((JsBridge) delegate).target).send(message);
    }

    @Override
    public void onAudioPositionAdvancing(long playoutStartSystemTimeMs) {
        AudioEventDispatcher dispatcher = ((androidx.media3.decoder.ffmpeg.b) delegate).s;
        Handler handler = (Handler) dispatcher.handler;
        if (handler != null) {
            handler.post(new LongEventTask(dispatcher, playoutStartSystemTimeMs, 1));
        }
    }

    @Override
    public void onUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
        AudioEventDispatcher dispatcher = ((androidx.media3.decoder.ffmpeg.b) delegate).s;
        Handler handler = (Handler) dispatcher.handler;
        if (handler != null) {
            handler.post(new UnderrunEventTask(dispatcher, bufferSize, bufferSizeMs, elapsedSinceLastFeedMs, 0));
        }
    }

    @Override
    public void releaseOutput() {
        DecoderRenderer renderer = (androidx.media3.decoder.ffmpeg.b) delegate;
        WakeupListener listener;
        synchronized (renderer.lock) {
            listener = renderer.wakeupListener;
        }
        if (listener != null) {
            listener.onWakeup();
        }
    }

    public RegexFrag compileNode(RegexNode node) {
        RegexProgram program = (RegexProgram) delegate;
        int op = OpCodes.ordinalOf(node.op);
        RegexFrag result = null;
        boolean nongreedyFlag = true;
        int position = 0;
        switch (op) {
            case 0:
                return new RegexFrag(0, 0, false);
            case 1:
                return appendEmptyNode();
            case 2:
                {
                    int[] runes = node.runes;
                    if (runes.length == 0) {
                        return appendEmptyNode();
                    }
                    int length = runes.length;
                    for (; position < length; position++) {
                        int[] single = {runes[position]};
                        RegexFrag frag = appendSetNode(node.flags, single);
                        if (result == null) {
                            result = frag;
                        } else {
                            result = concatNodes(result, frag);
                        }
                    }
                    return result;
                }
            case 3:
                {
                    int[] runes = node.runes;
                    return appendSetNode(node.flags, runes);
                }
            case 4:
                return appendSetNode(0, TaggedHolder.WORD_BOUNDARY_RANGES);
            case 5:
                return appendSetNode(0, ANY_CHAR_RANGES);
            case 6:
                return appendRangeNode(1);
            case 7:
                return appendRangeNode(2);
            case 8:
                return appendRangeNode(4);
            case 9:
                return appendRangeNode(8);
            case 10:
                return appendRangeNode(16);
            case 11:
                return appendRangeNode(32);
            case 12:
                {
                    RegexFrag before = appendCharNode(node.cap << 1);
                    RegexNode sub = node.subs[0];
                    RegexFrag inner = compileNode(sub);
                    RegexFrag after = appendCharNode(node.cap << 1 | 1);
                    return concatNodes(concatNodes(before, inner), after);
                }
            case 13:
                {
                    RegexFrag inner = compileNode(node.subs[0]);
                    if ((node.flags & 0x20) != 0) {
                        position = 1;
                    }
                    if (inner.nullable) {
                        int innerIndex = inner.index;
                        int loopPatch = appendBranchNode(inner, position != 0).patchList;
                        RegexFrag alt = allocateNode(1);
                        int altIndex = alt.index;
                        RegexInst inst = ((RegexInst[]) program.insts)[altIndex];
                        if (position != 0) {
                            inst.arg = innerIndex;
                            alt.patchList = altIndex << 1;
                        } else {
                            inst.out = innerIndex;
                            alt.patchList = altIndex << 1 | 1;
                        }
                        alt.patchList = program.append(alt.patchList, loopPatch);
                        return alt;
                    }
                    return appendBranchNode(inner, position != 0);
                }
            case 14:
                {
                    RegexFrag inner = compileNode(node.subs[0]);
                    boolean nongreedy = (node.flags & 0x20) == 0 ? false : nongreedyFlag;
                    return new RegexFrag(inner.index, appendBranchNode(inner, nongreedy).patchList, inner.nullable);
                }
            case 15:
                {
                    RegexFrag inner = compileNode(node.subs[0]);
                    boolean nongreedy = (node.flags & 0x20) == 0 ? false : nongreedyFlag;
                    RegexFrag alt = allocateNode(1);
                    RegexProgram current = (RegexProgram) delegate;
                    int altIndex = alt.index;
                    RegexInst inst = ((RegexInst[]) current.insts)[altIndex];
                    if (nongreedy) {
                        inst.arg = inner.index;
                        alt.patchList = altIndex << 1;
                    } else {
                        inst.out = inner.index;
                        alt.patchList = 1 | altIndex << 1;
                    }
                    alt.patchList = current.append(alt.patchList, inner.patchList);
                    return alt;
                }
            case 17:
                {
                    RegexNode[] subs = node.subs;
                    if (subs.length == 0) {
                        return appendEmptyNode();
                    }
                    int length = subs.length;
                    for (; position < length; position++) {
                        RegexFrag frag = compileNode(subs[position]);
                        if (result != null) {
                            frag = concatNodes(result, frag);
                        }
                        result = frag;
                    }
                    return result;
                }
            case 18:
                {
                    RegexNode[] subs = node.subs;
                    if (subs.length == 0) {
                        return appendEmptyNode();
                    }
                    for (RegexNode sub : subs) {
                        RegexFrag frag = compileNode(sub);
                        if (result != null) {
                            int resultIndex = result.index;
                            if (resultIndex != 0) {
                                if (frag.index == 0) {
                                    continue;
                                }
                                RegexFrag alt = allocateNode(1);
                                int altIndex = alt.index;
                                RegexInst inst = ((RegexInst[]) program.insts)[altIndex];
                                inst.out = resultIndex;
                                inst.arg = frag.index;
                                alt.patchList = program.append(result.patchList, frag.patchList);
                                alt.nullable = result.nullable || frag.nullable;
                                result = alt;
                                continue;
                            }
                        }
                        result = frag;
                    }
                    return result;
                }
            default:
                throw new IllegalStateException("regexp: unhandled case in compile");
        }
    }

    public NodeInfo findFocusedNode(int focus) {
        return null;
    }

    public TaggedHolder(AudioAttributesSpec audioAttributesV21) {
        kind = 12;
        AudioAttributes.Builder builder = new AudioAttributes.Builder().setContentType(0).setFlags(0).setUsage(1);
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 29) {
            AudioAttributesApi29.setAllowedCapturePolicy(builder);
        }
        if (sdk >= 32) {
            AudioAttributesApi32.setSpatializationBehavior(builder);
            AudioAttributesApi32.setIsContentSpatialized(builder);
        }
        delegate = builder.build();
    }

    @Override
    public void addView(View child) {
        AdComponentFrameLayout.access$901((AdComponentFrameLayout) delegate, child);
    }

    @Override
    public void addView(View child, int index) {
        AdComponentFrameLayout.access$1001((AdComponentFrameLayout) delegate, child, index);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        AdComponentFrameLayout.access$1101((AdComponentFrameLayout) delegate, child, params);
    }

    @Override
    public void addView(View child, int width, int height) {
        AdComponentFrameLayout.access$1201((AdComponentFrameLayout) delegate, child, width, height);
    }

    public TaggedHolder(byte marker, int kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                {
                    SchemaRegistry registry = SchemaRegistry.INSTANCE;
                    InfoFactory descriptorFactory;
                    try {
                        descriptorFactory = (InfoFactory) Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory")
                                .getDeclaredMethod("getInstance").invoke((Object) null);
                    } catch (Exception e) {
                        descriptorFactory = TaggedHolder.DEFAULT_FACTORY;
                    }
                    InfoFactory[] factories = {BasicInfoFactory.GENERATED, descriptorFactory};
                    CompositeInfoFactory composite = new CompositeInfoFactory();
                    composite.factories = factories;
                    Charset utf8 = ProtoInternal.UTF_8;
                    delegate = composite;
                    return;
                }
            case 4:
                if (Build.VERSION.SDK_INT >= 26) {
                    delegate = new NodeProviderApi26(this);
                } else {
                    delegate = new NodeProviderBase(this);
                }
                return;
            case 10:
                return;
            case 11:
                delegate = new AtomicInteger(0);
                return;
            case 13:
                delegate = new CopyOnWriteArrayList<>();
                return;
            case 15:
                {
                    char[] chars = HexChars.ARRAY;
                    delegate = new ArrayDeque<>(0);
                    return;
                }
            case 23:
                delegate = StateCells.of(NoneIndex.NONE);
                return;
            case 27:
                {
                    Looper mainLooper = Looper.getMainLooper();
                    Handler handler;
                    if (Build.VERSION.SDK_INT >= 28) {
                        handler = HandlerApi28.createAsync(mainLooper);
                    } else {
                        try {
                            handler = (Handler) Handler.class
                                    .getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class)
                                    .newInstance(mainLooper, null, Boolean.TRUE);
                        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                            handler = new Handler(mainLooper);
                        } catch (InvocationTargetException e) {
                            Throwable cause = e.getCause();
                            if (cause instanceof RuntimeException) {
                                throw (RuntimeException) cause;
                            }
                            if (cause instanceof Error) {
                                throw (Error) cause;
                            }
                            throw new RuntimeException(cause);
                        }
                    }
                    delegate = handler;
                    return;
                }
            case 28:
                delegate = new ConcurrentHashMap<>(16);
                return;
            default:
                {
                    RegexProgram program = new RegexProgram();
                    program.insts = new RegexInst[10];
                    program.size = 0;
                    program.captureCount = 2;
                    delegate = program;
                    allocateNode(5);
                    return;
                }
        }
    }

    public TaggedHolder(int timeoutMillis) {
        kind = 21;
        Checks.checkNotNullArg(TimeUnit.MINUTES, "timeUnit");
        TaskScheduler taskRunner = TaskScheduler.INSTANCE;
        Checks.checkNotNullArg(taskRunner, "taskRunner");
        IdleConnectionPool pool = new IdleConnectionPool(taskRunner, timeoutMillis);
        delegate = pool;
    }
}
