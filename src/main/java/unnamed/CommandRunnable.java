/*
 * Runs one of many small deferred actions, so a single Runnable class can be posted to executors
 * or handlers for unrelated jobs. An integer kind, fixed at construction, picks the action. The
 * kind decides how first and second are cast, so a kind paired with the wrong argument types fails
 * with ClassCastException when run, not when built. Most kinds just forward both arguments to one
 * method. A few swap video surfaces, drain a serial queue, fan events out to listeners, show
 * toasts or relay video renderer events. Only the Owner/Format constructor stores a
 * DecoderReuseEvaluation, and it sets a kind that reaches the default branch.
 */
package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.view.Surface;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.SpecialEffectsController;
import androidx.media3.common.Format;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import com.google.firebase.firestore.remote.ConnectivityMonitor;
import com.google.firebase.firestore.remote.RemoteStore;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.F1;
import com.inmobi.media.Sa;
import com.inmobi.media.U0;
import com.inmobi.media.Ve;
import com.ironsource.Uf;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.unity3d.services.store.core.api.Store;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class CommandRunnable implements Runnable {
    /**
     * Selects the branch in run. Values 0 to 28 have their own cases, and any other value, such as
     * the 29 set by the Owner/Format constructor, takes the default branch.
     */
    public final int kind;
    /**
     * Target or receiver of the action; its expected type depends on kind.
     */
    public final Object first;
    /**
     * Argument handed to the action; its expected type depends on kind.
     */
    public final Object second;
    /**
     * Read only by the default branch and assigned only by the Owner/Format constructor; otherwise
     * it stays null.
     */
    private DecoderReuseEvaluation reuseEvaluation;

    /**
     * Leaves reuseEvaluation null, so a kind built here that reaches the default branch passes
     * null along with the format.
     */
    public CommandRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // Each case casts first and second to the types it expects and returns at once; no case
        // falls through to the next.
        switch (this.kind) {
            case 0: {
                ConnectivityMonitor.NetworkStatus status = (ConnectivityMonitor.NetworkStatus) this.second;
                RemoteStore remoteStore = (RemoteStore) this.first;
                RemoteStore.a(remoteStore, status);
                return;
            }
            case 1: {
                Typeface typeface = (Typeface) this.second;
                ResourcesCompat.FontCallback receiver = (ResourcesCompat.FontCallback) this.first;
                receiver.onFontRetrieved(typeface);
                return;
            }
            case 2: {
                String text = (String) this.second;
                Sa sa = (Sa) this.first;
                Sa.a(sa, text);
                return;
            }
            case 3: {
                String text = (String) this.second;
                ShowOperationState showState = (ShowOperationState) this.first;
                ShowOperationState.b(showState, text);
                return;
            }
            case 4: {
                UnityAds.UnityAdsShowCompletionState completionState = (UnityAds.UnityAdsShowCompletionState) this.second;
                ShowOperationState showState = (ShowOperationState) this.first;
                ShowOperationState.d(showState, completionState);
                return;
            }
            case 5: {
                ListenerDispatch dispatch = (ListenerDispatch) this.first;
                EventData data = (EventData) this.second;
                // The listeners live in a CopyOnWriteArraySet, so the loop walks a snapshot:
                // listeners added or removed during dispatch do not affect this round. Each
                // entry's onEvent runs on that entry's own executor, not on this thread.
                for (Object listener : (CopyOnWriteArraySet<Object>) ((ListenerRegistry) dispatch.registry).state.listeners) {
                    ListenerEntry entry = (ListenerEntry) listener;
                    ListenerKey key = entry.key;
                    entry.executor.execute(() -> entry.onEvent(key, data));
                }
                return;
            }
            case 6: {
                SpecialEffectsController fragmentState = (SpecialEffectsController) this.first;
                SpecialEffectsController.Operation operation = (SpecialEffectsController.Operation) this.second;
                // Completing the operation takes it out of the controller's pending and running
                // lists, and an operation already complete is left as it is.
                operation.complete();
                return;
            }
            case 7: {
                SurfaceTexture newTexture = (SurfaceTexture) this.second;
                RenderState renderState = (RenderState) this.first;
                SurfaceTexture oldTexture = renderState.surfaceTexture;
                Surface oldSurface = renderState.surface;
                // The new Surface is created and stored together with its texture, so renderState
                // always pairs a texture with its matching surface.
                Surface newSurface = new Surface(newTexture);
                renderState.surfaceTexture = newTexture;
                renderState.surface = newSurface;

                // Every registered renderer is moved onto the new surface first. Only afterwards
                // are the old texture and surface released, so no renderer is left pointing at a
                // released surface.
                for (AdWrapper wrapper : (CopyOnWriteArrayList<AdWrapper>) renderState.renderListeners) {
                    wrapper.renderer.setVideoSurface(newSurface);
                }

                // Both old values are null the first time a texture arrives, which is why each
                // release is guarded.
                if (oldTexture != null) {
                    oldTexture.release();
                }

                if (oldSurface != null) {
                    oldSurface.release();
                }

                return;
            }
            case 8: {
                Integer code = (Integer) this.first;
                String text = (String) this.second;
                Store.a(code, text);
                return;
            }
            case 9: {
                Runnable command = (Runnable) this.first;
                SequentialExecutor executor = (SequentialExecutor) this.second;
                Intrinsics.checkNotNullParameter(command, "$command");
                Intrinsics.checkNotNullParameter(executor, "this$0");

                // The finally block calls scheduleNext even when the command throws, so one
                // failing task does not stall the tasks queued behind it. The exception still
                // propagates out of run.
                try {
                    command.run();
                } finally {
                    executor.scheduleNext();
                }

                return;
            }
            case 10: {
                Context context = (Context) this.first;
                U0 target = (U0) this.second;
                U0.a(context, target);
                return;
            }
            case 11: {
                JSONObject json = (JSONObject) this.second;
                U0 target = (U0) this.first;
                U0.a(target, json);
                return;
            }
            case 12: {
                com.inmobi.media.xe value = (com.inmobi.media.xe) this.second;
                U0 target = (U0) this.first;
                U0.a(target, value);
                return;
            }
            case 13: {
                com.ironsource.gd[] items = (com.ironsource.gd[]) this.second;
                Uf target = (Uf) this.first;
                Uf.i(target, items);
                return;
            }
            case 14: {
                String text = (String) this.second;
                TextDispatcher dispatcher = (TextDispatcher) this.first;
                TextDispatcher.dispatch(dispatcher, text);
                return;
            }
            case 15: {
                String placementId = (String) this.second;
                IUnityAdsLoadListener loadListener = (IUnityAdsLoadListener) this.first;
                UnityAdsImplementation.a(loadListener, placementId);
                return;
            }
            case 16: {
                String message = (String) this.second;
                Context context = (Context) this.first;
                // Shows the message as a short toast; duration 0 is Toast.LENGTH_SHORT, and like
                // any Toast this needs a thread with a Looper.
                Toast.makeText(context, message, 0).show();
                return;
            }
            case 17: {
                String message = (String) this.second;
                AppUtils appUtils = (AppUtils) this.first;
                Context context = appUtils.context;
                // Same as kind 16, except the context comes from the AppUtils instance instead of
                // being passed in.
                Toast.makeText(context, message, 0).show();
                return;
            }
            case 18: {
                AdMetaInfo metaInfo = (AdMetaInfo) this.second;
                Ve target = (Ve) this.first;
                Ve.a(target, metaInfo);
                return;
            }
            case 19: {
                String text = (String) this.second;
                Ve target = (Ve) this.first;
                Ve.a(target, text);
                return;
            }
            case 20: {
                com.inmobi.media.xe value = (com.inmobi.media.xe) this.second;
                Ve target = (Ve) this.first;
                Ve.a(target, value);
                return;
            }
            case 21: {
                F1 value = (F1) this.second;
                Ve target = (Ve) this.first;
                Ve.a(target, value);
                return;
            }
            case 22: {
                byte[] bytes = (byte[]) this.second;
                Ve target = (Ve) this.first;
                Ve.a(target, bytes);
                return;
            }
            case 23: {
                CheckedTask task = (CheckedTask) this.second;
                Settings4 settings = (Settings4) this.first;
                // getClass here only forces a NullPointerException before the task runs if
                // settings is null.
                settings.getClass();

                // Any Exception from the task goes to settings.handleError instead of escaping
                // run; Errors are not caught.
                try {
                    task.run();
                } catch (Exception e) {
                    settings.handleError(e);
                }

                return;
            }
            case 24: {
                VideoSize payload = (VideoSize) this.second;
                Owner owner = (Owner) this.first;
                // Kinds 24 and 27 and the default branch read the video listener from
                // Owner.session. Kinds 25, 26 and 28 read it from ChangeEvent.secondary.
                VideoRendererEventListener callbacks = (VideoRendererEventListener) owner.session;
                int sdk = Util.SDK_INT;
                callbacks.onVideoSizeChanged(payload);
                return;
            }
            case 25: {
                VideoSize sizeInfo = (VideoSize) this.second;
                ChangeEvent event = (ChangeEvent) this.first;
                VideoRendererEventListener videoCallbacks = (VideoRendererEventListener) event.secondary;
                int sdk = Util.SDK_INT;
                videoCallbacks.onVideoSizeChanged(sizeInfo);
                return;
            }
            case 26: {
                Exception error = (Exception) this.second;
                ChangeEvent event = (ChangeEvent) this.first;
                VideoRendererEventListener videoCallbacks = (VideoRendererEventListener) event.secondary;
                int sdk = Util.SDK_INT;
                videoCallbacks.onVideoCodecError(error);
                return;
            }
            case 27: {
                Owner owner = (Owner) this.first;
                DecoderCounters listener = (DecoderCounters) this.second;
                synchronized (listener) {
                }
                VideoRendererEventListener callbacks = (VideoRendererEventListener) owner.session;
                int sdk = Util.SDK_INT;
                callbacks.onVideoDisabled(listener);
                return;
            }
            case 28: {
                String name = (String) this.second;
                ChangeEvent event = (ChangeEvent) this.first;
                VideoRendererEventListener videoCallbacks = (VideoRendererEventListener) event.secondary;
                int sdk = Util.SDK_INT;
                videoCallbacks.onVideoDecoderReleased(name);
                return;
            }
            default: {
                Format format = (Format) this.second;
                Owner owner = (Owner) this.first;
                VideoRendererEventListener callbacks = (VideoRendererEventListener) owner.session;
                int sdk = Util.SDK_INT;
                // Passes the stored reuse evaluation with the new format; it is null unless this
                // object came from the Owner/Format constructor.
                callbacks.onVideoInputFormatChanged(format, this.reuseEvaluation);
                return;
            }
        }
    }

    /**
     * Builds the input-format-changed action. Kind is fixed at 29 so run takes the default branch,
     * and the token is kept for the listener call.
     */
    public CommandRunnable(Owner first, Format second, DecoderReuseEvaluation token) {
        this.kind = 29;
        this.reuseEvaluation = token;
        this.first = first;
        this.second = second;
    }
}
