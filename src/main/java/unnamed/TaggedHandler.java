/*
 * Packs many small callbacks into one class: target holds the object each callback works on, and
 * kind picks the branch in the methods that several uses share, such as codec scoring, result
 * handling, value supply, task continuation, listener dispatch and FLAC sample mapping. The
 * one-type predicate test methods return the negation of the target predicate's answer, so an
 * instance built around a predicate acts as its negation. Each method that uses target casts it to
 * the type its branch expects, so a mismatched target fails with ClassCastException when that
 * method is called.
 */
package unnamed;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.media3.common.Format;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.viewpager2.widget.ViewPager2;

import com.chartboost.sdk.view.FullscreenAdActivity;
import com.syrovio.app.Ui.Activities.MatchDetails;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.local.IndexBackfiller;
import com.google.firebase.firestore.local.LocalStore;
import com.google.firebase.firestore.util.Supplier;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ironsource.A;
import com.ironsource.C;
import com.ironsource.G;
import com.ironsource.Ke;
import com.ironsource.M2;

import java.util.List;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.FailableBiPredicate;
import org.apache.commons.lang3.function.FailableDoublePredicate;
import org.apache.commons.lang3.function.FailableIntPredicate;
import org.apache.commons.lang3.function.FailableLongPredicate;
import org.apache.commons.lang3.function.FailablePredicate;

import kotlin.jvm.internal.Intrinsics;

/**
 * Tag-dispatched callback: the tag passed to the constructor selects which
 * behaviour runs.
 */
public final class TaggedHandler
    implements ListenerSet.Event, LegacyListenerEvent,
    FailableBiPredicate,
    FailableDoublePredicate,
    FailableIntPredicate,
    FailableLongPredicate,
    FailablePredicate,
    ResultCallback,
    Continuation,
    Runnable, ResultListener,
    OnApplyWindowInsetsListener,
    ProgressListener,
    PairHandler,
    Functions.FailableSupplier,
    Supplier,
    com.ironsource.mediationsdk.r.b, C,
    CodecScoreProvider, DecoderScoreProvider {

    /**
     * The object every callback acts on; its expected type depends on kind and on which method is
     * called.
     */
    public final Object target;
    /**
     * Branch selector read by getScore, onResult, get, invoke, then and getSamplePosition; values
     * with no case of their own fall to each method's default branch.
     */
    public final int kind;

    public TaggedHandler(Object obj, int kind) {
        this.target = obj;
        this.kind = kind;
    }

    /**
     * Passes the target and both arguments to the static helper on the target's class and returns
     * its result.
     */
    @Override
    public com.ironsource.z a(A first, G second) {
        M2 m2 = (M2) target;
        return M2.m(m2, first, second);
    }

    @Override
    public FailableBiPredicate and(FailableBiPredicate other) {
        return FailableBiPredicate.super.and(other);
    }

    /**
     * Returns value itself, only cast to MapResult; the getClass call makes a null target throw
     * NullPointerException first.
     */
    @Override
    public Object apply(Object value) {
        ResultMapper self = (ResultMapper) target;
        MapResult result = (MapResult) value;
        self.getClass();
        return result;
    }

    /**
     * Returns 1 when the codec's MIME type equals the format's sample MIME type or its alternative
     * codec MIME type and the codec functionally supports the format, else 0; kind 27 also needs
     * seamless adaptation, so a matching codec that cannot adapt scores 0 there but 1 in the
     * default branch.
     */
    @Override
    public int getScore(Object file) {
        switch (kind) {
            case 27: {
                Format d = (Format) target;
                MediaCodecInfo e = (MediaCodecInfo) file;
                String name = e.mimeType;
                return (name.equals(d.sampleMimeType) || name.equals(MediaCodecUtil.getAlternativeCodecMimeType(d)))
                    && e.isFormatFunctionallySupported(d) && e.isSeamlessAdaptationSupported(d) ? 1 : 0;
            }
            default: {
                Format s = (Format) target;
                MediaCodecInfo f = (MediaCodecInfo) file;
                String name = f.mimeType;
                return (name.equals(s.sampleMimeType) || name.equals(MediaCodecUtil.getAlternativeCodecMimeType(s)))
                    && f.isFormatFunctionallySupported(s) ? 1 : 0;
            }
        }
    }

    /**
     * Kinds 10 and 22 pass the list and the holder's tag to its listener, doing nothing when no
     * listener is set; any other kind treats obj as a JSON string for the match screen.
     */
    @Override
    public void onResult(Object obj) {
        switch (kind) {
            case 10: {
                ConfigHolder holder = (ConfigHolder) target;
                List keys = (List) obj;
                ListCallback cb = (ListCallback) holder.listener;
                if (cb != null) cb.onList((String) holder.tag, keys);
                break;
            }
            case 22: {
                ConfigHolder holder = (ConfigHolder) target;
                List keys = (List) obj;
                ListCallback cb = (ListCallback) holder.listener;
                if (cb != null) cb.onList((String) holder.tag, keys);
                break;
            }
            default: {
                MatchDetails activity = (MatchDetails) target;
                // The dialog is dismissed and the footer is shown (0 is View.VISIBLE) before the
                // JSON is checked, so both happen even for a null or empty result.
                String json = (String) obj;
                activity.loadingDialog.dismiss();
                activity.binding.footerView.setVisibility(0);
                if (json == null || json.isEmpty()) break;

                // The static cache is replaced even when the parsed map is empty; an empty map
                // stops here and leaves the pager without an adapter.
                MatchDetails.matchCache = AppUtils.toMap(json);

                if (MatchDetails.matchCache.isEmpty()) break;

                ((ViewPager2) activity.binding.loadingView).setAdapter(
                    new MatchPagerAdapter(activity.getSupportFragmentManager(), activity.getLifecycle()));
                MatchDetailsBinding binding = activity.binding;
                TabLayout tabs = (TabLayout) binding.footerView;
                ViewPager2 pager = (ViewPager2) binding.loadingView;
                TabLayoutMediator mediator = new TabLayoutMediator(tabs, pager, new TabConfigurer(20));
                // Attaching builds the tabs from the adapter, keeps tabs and pages in step both
                // ways and rebuilds the tabs when the adapter data changes; it may attach once, and
                // only after the pager has an adapter, which is why setAdapter runs first.
                mediator.attach();
            }
        }
    }

    /**
     * Returns true only when the view takes all of the content, since performReceiveContent
     * returns whatever it leaves unhandled.
     */
    public boolean commitContent(InputContentInfoCompat inputContentInfoCompat, int flags, Bundle bundle) {
        View inputConnection = (View) target;
        int sdkInt = Build.VERSION.SDK_INT;
        // Flag bit 1 asks for read permission on the content URI; from API 25 that permission is
        // requested first, and a failed request is logged and returns false without passing
        // anything on.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                inputContentInfoCompat.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Object inputContentInfo = inputContentInfoCompat.unwrap();
            // The caller's bundle is copied rather than changed, and the unwrapped content info is
            // added under the androidx extra key.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", (Parcelable) inputContentInfo);
        }
        InputContentInfoCompat contentInfoCompat = inputContentInfoCompat;
        ClipData clipData = new ClipData(
            contentInfoCompat.getDescription(),
            new android.content.ClipData.Item(contentInfoCompat.getContentUri()));
        ContentInfoCompat.Builder contentInfo;
        if (sdkInt >= 31) {
            // Source 2 marks the content as coming from an input method.
            contentInfo = new ContentInfoCompat.Builder(clipData, 2);
        } else {
            contentInfo = new ContentInfoCompat.Builder(clipData, 2);
        }
        contentInfo.setLinkUri(contentInfoCompat.getLinkUri());
        contentInfo.setExtras(bundle);

        Object performReceiveContent = ViewCompat.performReceiveContent(
            inputConnection, contentInfo.build());
        return performReceiveContent == null;
    }

    public void updateProgress(long contentLength, long bytesRead) {
        ProgressTracker ui = ((DownloadSource) target).progressTracker;
        if (ui != null) {
            // Percent is -1 when the length is unknown (-1) or 0; 250 bytes read of 1000 gives
            // 25.0.
            float percent = (contentLength != -1L && contentLength != 0L)
                ? (bytesRead * 100.0f) / contentLength : -1.0f;
            ui.progress.bytesRead = bytesRead;
            ui.progress.percent = percent;
            // A message goes out only when the length changes, carrying the 64-bit length as its
            // high and low 32-bit halves in arg1 and arg2; 0x100000005 sends 1 and 5.
            if (contentLength != ui.contentLength) {
                ui.contentLength = contentLength;
                Handler h = ui.handler;
                if (h != null) {
                    h.obtainMessage(10, (int) (contentLength >> 32), (int) contentLength, ui).sendToTarget();
                }
            }
        }
    }

    /**
     * Kind 18 runs the target callable through Functions.call, which rethrows checked exceptions
     * unchecked; kind 19 and any other kind pass the target to a static helper on IndexBackfiller
     * or LocalStore.
     */
    @Override
    public Object get() {
        switch (kind) {
            case 18:
                return Functions.call((Functions.FailableCallable) target);
            case 19:
                return IndexBackfiller.a((IndexBackfiller) target);
            default:
                return LocalStore.k((LocalStore) target);
        }
    }

    /**
     * Kinds 0 and 2 give the target to an UpdateListener as an update or a result; kind 1 and any
     * other kind give it to a LegacyPlayerListener as an update or an event, so the listener must
     * be of that type.
     */
    @Override
    public void invoke(Object listener) {
        switch (kind) {
            case 0:
                PlayerUpdate update = (PlayerUpdate) target;
                ((UpdateListener) listener).onUpdate(update);
                return;
            case 1:
                LegacyPlayerUpdate legacyUpdate = (LegacyPlayerUpdate) target;
                ((LegacyPlayerListener) listener).onUpdate(legacyUpdate);
                return;
            case 2:
                PlayerResult result = (PlayerResult) target;
                ((UpdateListener) listener).onResult(result);
                return;
            default:
                PlayerEvent event = (PlayerEvent) target;
                ((LegacyPlayerListener) listener).onEvent(event);
                return;
        }
    }

    /**
     * Logs the insets and returns them unchanged, so nothing is consumed; a null view fails the
     * parameter check.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        int ignored = FullscreenAdActivity.o;
        Intrinsics.checkNotNullParameter(view, "view");
        AdLog.debug("WindowInsets updated: " + windowInsets, null);
        return windowInsets;
    }

    /**
     * The interface default negates this instance, whose test already negates the target, so the
     * result answers as the target does.
     */
    public FailableBiPredicate negate_2() {
        return FailableBiPredicate.super.negate();
    }

    @Override
    public FailableBiPredicate or(FailableBiPredicate other) {
        return FailableBiPredicate.super.or(other);
    }

    @Override
    public boolean test(double value) throws Throwable {
        return !((FailableDoublePredicate) target).test(value);
    }

    /**
     * Kind 11 passes the target and the finished task to a static helper on FirebaseFirestore; any
     * other kind treats the target as another Task and passes both to a helper on
     * FirebaseRemoteConfig.
     */
    @Override
    public Object then(Task task) {
        switch (kind) {
            case 11:
                return FirebaseFirestore.b((FirebaseFirestore) target, task);
            default:
                return FirebaseRemoteConfig.e((Task) target, task);
        }
    }

    /**
     * Forwards the target and the message to the static helper on the target's class.
     */
    @Override
    public void a(String message) {
        Ke self = (Ke) target;
        Ke.b(self, message);
    }

    @Override
    public FailableDoublePredicate and(FailableDoublePredicate other) {
        return FailableDoublePredicate.super.and(other);
    }

    public FailableDoublePredicate negate_3() {
        return FailableDoublePredicate.super.negate();
    }

    @Override
    public FailableDoublePredicate or(FailableDoublePredicate other) {
        return FailableDoublePredicate.super.or(other);
    }

    @Override
    public boolean test(int value) throws Throwable {
        return !((FailableIntPredicate) target).test(value);
    }

    /**
     * A null target is skipped rather than throwing.
     */
    @Override
    public void run() {
        PendingAction self = (PendingAction) target;
        int ignored = FullscreenAdActivity.o;
        if (self != null) self.execute();
    }

    @Override
    public FailableIntPredicate and(FailableIntPredicate other) {
        return FailableIntPredicate.super.and(other);
    }

    public FailableIntPredicate negate_4() {
        return FailableIntPredicate.super.negate();
    }

    @Override
    public FailableIntPredicate or(FailableIntPredicate other) {
        return FailableIntPredicate.super.or(other);
    }

    @Override
    public boolean test(long value) throws Throwable {
        return FailableLongPredicates.testNegated((FailableLongPredicate) target, value);
    }

    /**
     * Maps microseconds to a sample index: timestamp times sampleRate over 1,000,000, clamped to 0
     * through totalSamples - 1; 500,000 microseconds at 44,100 Hz gives 22,050.
     */
    public long getSamplePosition(long timestamp) {
        switch (kind) {
            case 13: {
                FlacStreamMetadata d = (FlacStreamMetadata) target;
                return Util.constrainValue((timestamp * d.sampleRate) / 1000000L, 0L, d.totalSamples - 1L);
            }
            default: {
                FlacStreamMetadata d = (FlacStreamMetadata) target;
                return Util.constrainValue((timestamp * d.sampleRate) / 1000000L, 0L, d.totalSamples - 1L);
            }
        }
    }

    @Override
    public FailableLongPredicate and(FailableLongPredicate other) {
        return FailableLongPredicate.super.and(other);
    }

    public FailableLongPredicate negate_5() {
        return FailableLongPredicate.super.negate();
    }

    @Override
    public FailableLongPredicate or(FailableLongPredicate other) {
        return FailableLongPredicate.super.or(other);
    }

    @Override
    public boolean test(Object obj) throws Throwable {
        return !((FailablePredicate) target).test(obj);
    }

    @Override
    public FailablePredicate and(FailablePredicate other) {
        return FailablePredicate.super.and(other);
    }

    /**
     * The result of FailableLongPredicates.negate is cast back, so unless that helper returns a
     * TaggedHandler a ClassCastException follows.
     */
    @Override
    public TaggedHandler negate() {
        return (TaggedHandler) FailableLongPredicates.negate(this);
    }

    @Override
    public FailablePredicate or(FailablePredicate other) {
        return FailablePredicate.super.or(other);
    }

    @Override
    public boolean test(Object a, Object b) throws Throwable {
        return !((FailableBiPredicate) target).test(a, b);
    }
}
