package unnamed;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.chartboost.sdk.view.FullscreenAdActivity;
import com.syrovio.app.Ui.Activities.MatchDetails;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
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

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.FailableBiPredicate;
import org.apache.commons.lang3.function.FailableDoublePredicate;
import org.apache.commons.lang3.function.FailableIntPredicate;
import org.apache.commons.lang3.function.FailableLongPredicate;
import org.apache.commons.lang3.function.FailablePredicate;

/**
 * Tag-dispatched callback: the tag passed to the constructor selects which
 * behaviour runs.
 */
public final class TaggedHandler
    implements ListenerEvent, LegacyListenerEvent,
    FailableBiPredicate,
    FailableDoublePredicate,
    FailableIntPredicate,
    FailableLongPredicate,
    FailablePredicate,
    ResultCallback,
    Continuation,
    ValueCallback, ResultListener,
    InsetsListener,
    ProgressListener,
    PairHandler,
    Functions.FailableSupplier,
    Supplier,
    com.ironsource.mediationsdk.r.b, C,
    CodecScoreProvider, DecoderScoreProvider {

    /**
     * Object each branch casts to its own type; a mismatch between kind and target only fails as a
     * ClassCastException at call time.
     */
    public final Object target;
    /**
     * Selects the branch in the multi-behaviour methods; methods that do not switch ignore it.
     */
    public final int kind;

    public TaggedHandler(Object obj, int kind) {
        this.target = obj;
        this.kind = kind;
    }

    @Override
    public com.ironsource.z a(A first, G second) {
        M2 m2 = (M2) target;
        return M2.m(m2, first, second);
    }

    @Override
    public FailableBiPredicate and(FailableBiPredicate other) {
        return FailableBiPredicates.and(this, other);
    }

    @Override
    public Object apply(Object value) {
        ResultMapper self = (ResultMapper) target;
        MapResult result = (MapResult) value;
        self.getClass();
        return result;
    }

    @Override
    public int getScore(Object file) {
        // Returns 1 when the codec's MIME type matches the sample MIME type or its alternative and
        // the codec reports support, otherwise 0.
        switch (kind) {
            case 27: {
                TrackFormat d = (TrackFormat) target;
                CodecInfo e = (CodecInfo) file;
                String name = e.mimeType;
                // Only this branch also requires isCompatible, so kind 27 is stricter than the
                // default branch.
                return (name.equals(d.sampleMimeType) || name.equals(CodecUtil.alternativeMimeType(d)))
                    && e.isFormatSupported(d, false) && e.isCompatible(d) ? 1 : 0;
            }
            default: {
                LegacyTrackFormat s = (LegacyTrackFormat) target;
                LegacyCodecInfo f = (LegacyCodecInfo) file;
                String name = f.mimeType;
                return (name.equals(s.sampleMimeType) || name.equals(LegacyCodecUtil.alternativeMimeType(s)))
                    && f.isFormatSupported(s, false) ? 1 : 0;
            }
        }
    }

    @Override
    public void onResult(Object obj) {
        // Kinds 10 and 22 behave identically: they forward the key list with the holder's tag, or
        // drop it when no listener is set.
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
                String json = (String) obj;
                // The dialog is dismissed and the content shown before the payload is checked, so
                // a null or empty response still ends the loading state.
                activity.loadingDialog.dismiss();
                activity.binding.contentLayout.setVisibility(0);
                if (json == null || json.isEmpty()) break;

                // Stored in a static field, so the result outlives this activity instance and is
                // shared with any other reader.
                MatchDetails.matchCache = ResponseParser.parse(json);

                // Tabs and pager are only set up when parsing produced entries; otherwise the
                // content layout stays without an adapter.
                if (MatchDetails.matchCache.isEmpty()) break;

                ((ViewPager2) activity.binding.viewPager).setAdapter(
                    new MatchPagerAdapter(activity.getSupportFragmentManager(), activity.getLifecycle()));
                MatchDetailsBinding binding = activity.binding;
                TabLayout tabs = (TabLayout) binding.tabLayout;
                ViewPager2 pager = (ViewPager2) binding.viewPager;
                TabMediator mediator = new TabMediator(tabs, pager, new TabConfigurer(20));
                // Same guards as the tab layout mediator: it may attach once, and only after the
                // pager has an adapter, which is why setAdapter runs first.
                if (mediator.attached) {
                    throw new IllegalStateException("TabLayoutMediator is already attached");
                }
                mediator.adapter = pager.getAdapter();
                if (mediator.adapter == null) {
                    throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
                }
                mediator.attached = true;
                TabPageCallback tabListener = new TabPageCallback(tabs);
                ((ArrayList) pager.c.b).add(tabListener);
                tabs.a(new PagerTabListener(pager, 1));
                AdapterObserver pageListener = new AdapterObserver(mediator, 1);
                ((androidx.recyclerview.widget.j) mediator.adapter)
                    .registerAdapterDataObserver(pageListener);
                // Tabs are built from the adapter now, and the observer rebuilds them when adapter
                // data changes.
                mediator.populateTabs();
                // Moves the tab indicator to the pager's current page with zero offset.
                tabs.n(pager.getCurrentItem(), 0.0f, true, true, true);
            }
        }
    }

    public boolean commitContent(ContentInfoHolder inputContentInfoCompat, int flags, Bundle bundle) {
        ContentReceiverView inputConnection = (ContentReceiverView) target;
        int sdkInt = Build.VERSION.SDK_INT;
        // Flag bit 1 asks for a read permission grant; below API 25 the bit is ignored and no
        // permission is requested.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                ((ContentInfoImpl) inputContentInfoCompat.impl).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                // A failed permission grant rejects the content rather than passing on a URI the
                // receiver cannot read.
                return false;
            }
            Object inputContentInfo = ((ContentInfoImpl) inputContentInfoCompat.impl).unwrap();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                // The caller's bundle is copied so adding the content info extra does not change
                // it.
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", (Parcelable) inputContentInfo);
        }
        ContentInfoImpl contentInfoCompat = (ContentInfoImpl) inputContentInfoCompat.impl;
        ClipData clipData = new ClipData(
            contentInfoCompat.getDescription(),
            new android.content.ClipData.Item(contentInfoCompat.getContentUri()));
        ContentInfoBuilder contentInfo;
        if (sdkInt >= 31) {
            // Source 2 is used for both builders so the receiver sees the same source value on
            // every API level.
            contentInfo = new PlatformContentInfoBuilder(clipData, 2);
        } else {
            CompatContentInfoBuilder compatBuilder = new CompatContentInfoBuilder();
            contentInfo = compatBuilder;
            compatBuilder.clip = clipData;
            compatBuilder.source = 2;
        }
        contentInfo.setLinkUri(contentInfoCompat.getLinkUri());
        contentInfo.setExtras(bundle);

        Object performReceiveContent = ViewCompatHelper.performReceiveContent(
            inputConnection, contentInfo.build());
        // A null remainder means the view consumed all the content; anything left over counts as
        // not committed.
        return performReceiveContent == null;
    }

    public void updateProgress(long contentLength, long bytesRead) {
        ProgressTracker ui = ((DownloadSource) target).progressTracker;
        if (ui != null) {
            // An unknown (-1) or zero length yields -1 rather than dividing by zero; e.g. 512 of
            // 2048 bytes gives 25.0.
            float percent = (contentLength != -1L && contentLength != 0L)
                ? (bytesRead * 100.0f) / contentLength : -1.0f;
            ui.progress.bytesRead = bytesRead;
            ui.progress.percent = percent;
            // Posts a message only when the length changes, not on every progress update.
            if (contentLength != ui.contentLength) {
                ui.contentLength = contentLength;
                Handler h = ui.handler;
                if (h != null) {
                    // The 64-bit length is split into high and low ints to fit the message
                    // arguments; e.g. 2^32 + 5 becomes 1 and 5.
                    h.obtainMessage(10, (int) (contentLength >> 32), (int) contentLength, ui).sendToTarget();
                }
            }
        }
    }

    @Override
    public Object get() {
        switch (kind) {
            case 18:
                return ((Functions.FailableCallable) target).call();
            case 19:
                return IndexBackfiller.a((IndexBackfiller) target);
            default:
                return LocalStore.k((LocalStore) target);
        }
    }

    @Override
    public void invoke(Object listener) {
        switch (kind) {
            case 0:
                PlayerUpdate update = (PlayerUpdate) target;
                ((PlayerListener) listener).onUpdate(update);
                return;
            case 1:
                LegacyPlayerUpdate legacyUpdate = (LegacyPlayerUpdate) target;
                ((LegacyPlayerListener) listener).onUpdate(legacyUpdate);
                return;
            case 2:
                PlayerResult result = (PlayerResult) target;
                ((PlayerListener) listener).onResult(result);
                return;
            default:
                PlayerEvent event = (PlayerEvent) target;
                ((LegacyPlayerListener) listener).onEvent(event);
                return;
        }
    }

    @Override
    public InsetsSnapshot onApplyInsets(View view, InsetsSnapshot windowInsets) {
        // Reads the field only; the value is never used.
        int ignored = FullscreenAdActivity.o;
        ParamChecks.checkNotNullParameter(view, "view");
        AdLog.debug("WindowInsets updated: " + windowInsets, null);
        return windowInsets;
    }

    @Override
    public FailableBiPredicate negate_2() {
        return FailableBiPredicates.negate(this);
    }

    @Override
    public FailableBiPredicate or(FailableBiPredicate other) {
        return FailableBiPredicates.or(this, other);
    }

    @Override
    public boolean test(double value) {
        // Returns the negation of the wrapped predicate's result, as do the other single-argument
        // test methods.
        return FailableDoublePredicates.testNot((FailableDoublePredicate) target, value);
    }

    @Override
    public Object then(Task task) {
        switch (kind) {
            case 11:
                return FirebaseFirestore.b((FirebaseFirestore) target, task);
            default:
                return FirebaseRemoteConfig.e((Task) target, task);
        }
    }

    @Override
    public void a(String message) {
        AdEventTarget self = (AdEventTarget) target;
        Ke.b(self, message);
    }

    @Override
    public FailableDoublePredicate and(FailableDoublePredicate other) {
        return FailableDoublePredicates.and(this, other);
    }

    @Override
    public FailableDoublePredicate negate_3() {
        return FailableDoublePredicates.negate(this);
    }

    @Override
    public FailableDoublePredicate or(FailableDoublePredicate other) {
        return FailableDoublePredicates.or(this, other);
    }

    @Override
    public boolean test(int value) {
        return FailableIntPredicates.testNot((FailableIntPredicate) target, value);
    }

    @Override
    public void run() {
        // A null target makes this a no-op instead of a NullPointerException.
        PendingAction self = (PendingAction) target;
        int ignored = FullscreenAdActivity.o;
        if (self != null) self.execute();
    }

    @Override
    public FailableIntPredicate and(FailableIntPredicate other) {
        return FailableIntPredicates.and(this, other);
    }

    @Override
    public FailableIntPredicate negate_4() {
        return FailableIntPredicates.negate(this);
    }

    @Override
    public FailableIntPredicate or(FailableIntPredicate other) {
        return FailableIntPredicates.or(this, other);
    }

    @Override
    public boolean test(long value) {
        return FailableLongPredicates.testNot((FailableLongPredicate) target, value);
    }

    @Override
    public long getSamplePosition(long timestamp) {
        switch (kind) {
            case 13: {
                SeekTable d = (SeekTable) target;
                // Converts microseconds to a sample index and clamps it to the last sample; at
                // 44100 Hz, 1,000,000 µs gives 44100.
                return TimeMath.constrain((timestamp * d.sampleRate) / 1000000L, 0L, d.sampleCount - 1L);
            }
            default: {
                SeekTable d = (SeekTable) target;
                return Defaults2.constrain((timestamp * d.sampleRate) / 1000000L, 0L, d.sampleCount - 1L);
            }
        }
    }

    @Override
    public FailableLongPredicate and(FailableLongPredicate other) {
        return FailableLongPredicates.and(this, other);
    }

    @Override
    public FailableLongPredicate negate_5() {
        return FailableLongPredicates.negate(this);
    }

    @Override
    public FailableLongPredicate or(FailableLongPredicate other) {
        return FailableLongPredicates.or(this, other);
    }

    @Override
    public boolean test(Object obj) {
        return FailablePredicates.testNot((FailablePredicate) target, obj);
    }

    @Override
    public FailablePredicate and(FailablePredicate other) {
        return FailablePredicates.and(this, other);
    }

    @Override
    public FailablePredicate negate() {
        return FailablePredicates.negate(this);
    }

    @Override
    public FailablePredicate or(FailablePredicate other) {
        return FailablePredicates.or(this, other);
    }

    @Override
    public boolean test(Object a, Object b) {
        // Negated result of the wrapped two-argument predicate.
        return FailableBiPredicates.testNot((FailableBiPredicate) target, a, b);
    }
}
