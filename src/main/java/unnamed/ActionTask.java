/*
 * Runs one of a set of numbered actions against a single target object, chosen by an int code
 * given at construction. run() switches on ListAccessors.codeOf(this) and casts
 * ListAccessors.targetOf(this) to the type that branch expects, so the code and the target type
 * must agree or the cast throws ClassCastException. Many branches delegate to static helpers
 * below, each of which reads one field or makes one call only when a check on ValueUtils.level(),
 * ListAccessors.seed() or DecodeUtil.hashSeed() passes; otherwise it returns 0, false or null, or
 * does nothing. The longer branches update playback session counters, detach and release a render
 * surface, settle a side sheet, and refresh an item card's expiry display from stored preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.SurfaceTexture;
import android.telephony.TelephonyManager;
import android.view.Surface;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.customview.widget.ViewDragHelper;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.media3.common.util.Clock;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syrovio.app.R;
import com.syrovio.app.Ui.Activities.AllLists;
import com.syrovio.app.Ui.Activities.DecodeUtil;
import com.syrovio.app.Ui.Activities.ListAccessors;
import com.syrovio.app.Ui.Activities.Main;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.firestore.local.SQLiteOverlayMigrationManager;
import com.inmobi.media.P4;
import com.ironsource.Na;
import com.ironsource.P9;
import com.ironsource.Qf;
import com.ironsource.V8;
import com.unity3d.ironsourceads.InitListener;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.unity3d.services.banners.view.ScarBannerContainer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Both fields are final and set once, so a task acts on the same target with the same code every
 * time it is run.
 */
public final class ActionTask implements Runnable {
    public final int code;
    public final Object target;

    /**
     * The target is stored untyped and nothing is checked here; a target of the wrong type fails
     * only later, when run() casts it for the branch its code selects.
     */
    public ActionTask(Object target, int i) {
        this.code = i;
        this.target = target;
    }

    // Encoded string table, read in slices by the decode helpers
    private static final short[] encodedTable = {
        972, 971, 990, 971, 970, 972, 3186, 3184, 3175, 3194, 3173, 3190, 2980, 3001, 2993, 2984, 2995, 2980, 2981, 2974, 2976, 2997, 2347, 2338, 2347, 2346, 2339, 2350, 2350, 2346, 2346, 2346, 2346, 2346, 2346, 2438, 2448, 2439, 2435, 2448, 2439, 2474, 2433, 2460, 2456, 2448, 1398, 2218, 2231, 2239, 2214, 2237, 2218, 2219, 2192, 2222, 2235, 806, 815, 806, 807, 814, 803, 803, 807, 807, 807, 807, 807, 807, 2206, 2184, 2207, 2203, 2184, 2207, 2226, 2201, 2180, 2176, 2184, 2885, 1053, 1044, 1047, 1029, 1070, 1029, 1048, 1052, 1044, 1549, 2292, 2291, 2278, 2291, 2290, 2292, 1250, 1267, 1267, 914, 917, 896, 917, 916, 914, 821, 823, 800, 829, 802, 817, 902, 926, 921, 920, 915
    };

    /**
     * Each branch returns right after its work, so no case falls through into the next; the
     * default branch takes every code outside 0 to 28.
     */
    @Override
    public final void run() {
        switch (ListAccessors.codeOf(this)) {
            default:
                // editTextOf yields null when DecodeUtil.hashSeed() is negative, and
                // ValueUtils.clear receives whatever comes back.
                ValueUtils.clear(editTextOf((TextInputLayout) ListAccessors.targetOf(this)));
                return;
            case 0:
                // targetObjectOf unwraps the holder only when ViewUtils.level() is at most zero,
                // and executeTask calls execute() only when ListAccessors.seed() is positive.
                executeTask((TaskRunner) targetObjectOf((TargetHolder) ListAccessors.targetOf(this)));
                return;
            case 1:
                Main main = (Main) ListAccessors.targetOf(this);
                // The flag is written directly on the activity, with no gating check.
                main.ready = false;
                return;
            case 2:
                releaseButton((MaterialButton) ListAccessors.targetOf(this));
                return;
            case 3:
                ((StateHolder) ListAccessors.targetOf(this)).state = -1;
                return;
            case 4:
                Releasable releasable = (Releasable) ListAccessors.targetOf(this);
                // Same gate as releaseItem: release() runs only while ValueUtils.level() is above
                // zero.
                if (ValueUtils.level() > 0) {
                    releasable.release();
                    return;
                }
                return;
            case 5:
                releaseNa((Na) ListAccessors.targetOf(this));
                return;
            case 6:
                WeakHolder weakHolder = (WeakHolder) ListAccessors.targetOf(this);
                // A null result from the weak reference skips the whole branch.
                StatsHolder statsHolder = (StatsHolder) ValueUtils.unwrap(weakRefOf(weakHolder));
                if (statsHolder != null) {
                    // The new status code is read once, before the lock is taken; statusCodeOf
                    // gives 0 unless ListAccessors.seed() is positive.
                    int code2 = statusCodeOf(statusOf(weakHolder));
                    SessionStats stats = statsSessionOf(statsHolder);
                    // Reading state and key and then writing state, key, totals, timing and
                    // history all happen under the stats object's lock, so code synchronizing on
                    // the same object never sees them half updated.
                    synchronized (stats) {
                        int state = sessionState(stats);
                        // Proceeds only when the session is idle (state 0) or its flag is set, and
                        // something changes: a different code, or no key yet. Example: state 0,
                        // key null, code2 3 passes; state 3 with a key set and code2 3 does
                        // nothing.
                        if ((state == 0 || sessionFlagOf(stats)) && (state != code2 || sessionKeyOf(stats) == null)) {
                            stats.state = code2;
                            // Codes 1, 0 and 8 only record the new state; any other code also
                            // fills the key, recomputes the total, restarts timing and clears
                            // history.
                            if (!(code2 == 1 || code2 == 0 || code2 == 8)) {
                                // The key is computed only while it is still null, so later
                                // transitions keep the first one.
                                if (sessionKeyOf(stats) == null) {
                                    Context context = contextOf(stats);
                                    defaultValue();
                                    String value;
                                    TelephonyManager tm;
                                    String deviceId;
                                    // Key from the TelephonyManager when it gives one, else from the fallback id
                                    if (context != null
                                            && (tm = (TelephonyManager) SystemUtils.getService(context, ViewUtils.decodeChunk(encodedTable(), 113, 5, 1014))) != null
                                            && !ViewUtils.isBlank(deviceId = ValueUtils.readDeviceId(tm))) {
                                        // decodeText passes the id through StringTable.decode only
                                        // when DecodeUtil.hashSeed() is positive; otherwise the
                                        // key stays null and this block runs again on the next
                                        // qualifying transition.
                                        value = decodeText(deviceId);
                                    } else {
                                        // context may still be null here and is handed to
                                        // SystemUtils.readFallbackId as it is.
                                        value = decodeText(SystemUtils.readFallbackId(context));
                                    }
                                    stats.key = value;
                                }
                                // computeDuration runs with the new code before the counters below
                                // are reset, so it still sees the old start time and idle values.
                                stats.total = computeDuration(stats, code2);
                                ViewUtils.startClock(clockOf(stats));
                                long elapsed = ViewUtils.elapsedRealtime();
                                // The interval is the time since the previous start, cast to int,
                                // or 0 when count is 0. Example: start 5000, elapsed 7500, count 2
                                // gives 2500; if sessionStart returns 0 because its gate fails,
                                // the interval is the whole elapsed value.
                                updateStats(stats, sessionCount(stats) > 0 ? (int) (elapsed - sessionStart(stats)) : 0, sessionElapsed(stats), sessionTotal(stats));
                                // startTime moves to now only after updateStats has used the old
                                // value; doing it first would make the interval 0.
                                stats.startTime = elapsed;
                                stats.idle = 0;
                                stats.lastTick = 0;
                                stats.pending = 0;
                                // The entry list is cleared and index, size and position are reset
                                // together, so none of them points into removed entries.
                                History history = historyOf(stats);
                                ViewUtils.clearList(historyListOf(history));
                                history.index = -1;
                                history.size = 0;
                                history.position = 0;
                            }
                        }
                    }
                }
                return;
            case 7:
                Stopper stopper = (Stopper) ListAccessors.targetOf(this);
                // Same check as stopStopper: Stopper.stop runs only when ListAccessors.seed() is
                // non-negative.
                if (ListAccessors.seed() >= 0) {
                    Stopper.stop(stopper);
                    return;
                }
                return;
            case 8:
                releaseMedia((P4) ListAccessors.targetOf(this));
                return;
            case 9:
                releaseP9((InitListener) ListAccessors.targetOf(this));
                return;
            case 10:
                finishCompletable((Completable) ListAccessors.targetOf(this));
                return;
            case 11:
                Counter counter = (Counter) ListAccessors.targetOf(this);
                // countOf reads the field only when ValueUtils.level() is positive; otherwise it
                // gives 0 and the count is written as -1.
                counter.count = countOf(counter) - 1;
                return;
            case 12:
                finishFinisher((Finisher) ListAccessors.targetOf(this));
                return;
            case 13:
                ViewUtils.releasePlayer((PlayerView) ListAccessors.targetOf(this));
                return;
            case 14:
                VisibilityState visibilityState = (VisibilityState) ListAccessors.targetOf(this);
                LifecycleRegistry lifecycleOfVisibility = lifecycleOf(visibilityState);
                // Mode 0 marks the state visible and sends ON_PAUSE; visibilityFlagOf reads that
                // same visible field, so the second check below can pass in the same run.
                if (visibilityModeOf(visibilityState) == 0) {
                    visibilityState.visible = true;
                    handleEvent(lifecycleOfVisibility, pauseEvent());
                }
                // When both checks pass, ON_PAUSE is sent before ON_STOP, and shown is set only
                // after the stop event.
                if (visibilityCodeOf(visibilityState) == 0 && visibilityFlagOf(visibilityState)) {
                    handleEvent(lifecycleOfVisibility, stopEvent());
                    visibilityState.shown = true;
                    return;
                }
                return;
            case 15:
                Qf qf = (Qf) ListAccessors.targetOf(this);
                // Qf.f is called only when DecodeUtil.hashSeed() is positive, the same check
                // releaseQf makes.
                if (DecodeUtil.hashSeed() > 0) {
                    Qf.f(qf);
                    return;
                }
                return;
            case 16:
                V8 v8 = (V8) ListAccessors.targetOf(this);
                // Same call and gate as stopV8.
                if (DecodeUtil.hashSeed() > 0) {
                    Qf.b(v8);
                    return;
                }
                return;
            case 17:
                releaseQfListener((Qf.b) ListAccessors.targetOf(this));
                return;
            case 18:
                Stoppable stoppable = (Stoppable) ListAccessors.targetOf(this);
                // halt() runs only while ViewUtils.level() is negative, the same gate as stopTask.
                if (ViewUtils.level() < 0) {
                    stoppable.halt();
                    return;
                }
                return;
            case 19:
                ListSource listSource = (ListSource) ListAccessors.targetOf(this);
                // Walks from the source to its holder to the AllLists activity; both accessors
                // yield null when ValueUtils.level() is negative.
                AllLists allLists = listActivityOf(listHolderOf(listSource));
                // The current source is reloaded only when ViewUtils.lookupKey gives a non-empty
                // key for it; the false argument goes to ViewUtils.loadInto unchanged.
                if (!ListAccessors.isEmptyString(ViewUtils.lookupKey(ListAccessors.currentSourceOf(allLists)))) {
                    ViewUtils.loadInto(allLists, ListAccessors.currentSourceOf(allLists), false);
                    return;
                }
                return;
            case 20:
                CallbackHolder callbackHolder = (CallbackHolder) ListAccessors.targetOf(this);
                AdapterHolder adapterHolder = adapterHolderOf(callbackHolder);
                Registry handler = handlerOf(adapterHolder);
                // A new Listener is built from the adapter holder with code 7 on every run, and
                // attach registers it only when ListAccessors.seed() is non-negative.
                attach(handler, new Listener(adapterHolder, 7));
                return;
            case 21:
                releaseSqlite((SQLiteOverlayMigrationManager) ListAccessors.targetOf(this));
                return;
            case 22:
                releaseBanner((ScarBannerContainer) ListAccessors.targetOf(this));
                return;
            case 23:
                releaseOperation((ShowOperationState) ListAccessors.targetOf(this));
                return;
            case 24:
                SheetState sheet = (SheetState) ListAccessors.targetOf(this);
                // The flag is cleared first, whichever branch follows.
                sheet.flag = false;
                Object sheetView = sheetViewOf(sheet);
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) sheetView;
                ViewDragHelper dragHelper = dragHelperOf(sheet);
                // continueSettling(true) advances a settle in progress and returns true while it
                // is still moving; then the sheet is set to its stored mode. Otherwise, if the
                // behavior reports state 2, SideSheetBehavior's settling state, the behavior
                // itself is set to that mode.
                if (dragHelper != null && isDragging(dragHelper)) {
                    setSheetState(sheet, sheetModeOf(sheet));
                } else if (sideSheetStateOf(sideSheetBehavior) == 2) {
                    setSideSheetState(sideSheetBehavior, sheetModeOf(sheet));
                }
                return;
            case 25:
                RenderState renderState = (RenderState) ListAccessors.targetOf(this);
                Surface surface = surfaceOf(renderState);
                if (surface != null) {
                    // Each player's video output is set to null before the texture and surface are
                    // released, so no player keeps rendering into a released surface; this loop
                    // runs only when a surface exists.
                    Iterator it = ListAccessors.iteratorOf(renderListenersOf(renderState));
                    while (ValueUtils.hasNext(it)) {
                        renderWith(rendererOf((AdWrapper) ViewUtils.next(it)), (Object) null);
                    }
                }
                SurfaceTexture surfaceTexture = surfaceTextureOf(renderState);
                if (surfaceTexture != null) {
                    SystemUtils.releaseTexture(surfaceTexture);
                }
                if (surface != null) {
                    SystemUtils.releaseSurface(surface);
                }
                // Both fields are nulled even if they were already null, leaving the state with no
                // surface or texture.
                renderState.surfaceTexture = null;
                renderState.surface = null;
                return;
            case 26:
                closeItem((Closer) ListAccessors.targetOf(this));
                return;
            case 27:
                HolderWrapper holderWrapper = (HolderWrapper) ListAccessors.targetOf(this);
                ItemHolder itemHolder = itemHolderOf(holderWrapper);
                // This text is the default for the preference read below and the value written
                // back for one key when the card expires.
                String defaultText = ViewUtils.defaultText();
                Object ref = ViewUtils.holderRef(itemHolder);
                // Nothing is styled, bound or given listeners when the holder reference is null.
                if (ref != null) {
                    // The image gets zero colours while both cards get the primary colour, each
                    // call with the first argument 20.
                    applyFocus(20, 0, 0, (ImageView) imageViewOf(cardHolderOf(itemHolder)));
                    applyFocus(20, colorOf(ViewUtils.resourcesOf(itemHolder), R.color.primary), colorOf(ViewUtils.resourcesOf(itemHolder), R.color.primary), (CardView) primaryCardOf(cardHolderOf(itemHolder)));
                    applyFocus(20, colorOf(ViewUtils.resourcesOf(itemHolder), R.color.primary), colorOf(ViewUtils.resourcesOf(itemHolder), R.color.primary), (CardView) secondaryCardOf(cardHolderOf(itemHolder)));
                    // The secondary card starts hidden; the expiry check below decides the final
                    // visibility of both cards.
                    ViewUtils.setVisibility((CardView) secondaryCardOf(cardHolderOf(itemHolder)), 8);
                    SystemUtils.equal(getPref(prefsOf(itemHolder), SystemUtils.decodeSegment(encodedTable(), 0, 6, 959), defaultText), ViewUtils.decodeChunk(encodedTable(), 6, 6, 3091));
                    if (true) {
                        // Text that fails to parse counts as an expiry of 0, which makes the
                        // remainder negative and shows the card as expired.
                        String expiryText = getPref(prefsOf(itemHolder), SystemUtils.decodeSegment(encodedTable(), 12, 10, 3009), SystemUtils.decodeSegment(encodedTable(), 22, 13, 2330));
                        long expiry;
                        try {
                            expiry = SystemUtils.parseLongValue(expiryText);
                        } catch (Exception e) {
                            expiry = 0;
                        }
                        String savedText = getPref(prefsOf(itemHolder), ValueUtils.decodeRange(encodedTable(), 35, 11, 2549), ValueUtils.decodeRange(encodedTable(), 46, 1, 1350));
                        // 86400 is the number of seconds in a day, so dayAhead is one day past the
                        // current time in the units of nowMillis()/1000.
                        long dayAhead = ValueUtils.nowMillis() / 1000 + 86400;
                        long savedTime;
                        try {
                            savedTime = SystemUtils.parseLongValue(savedText);
                        } catch (Exception e2) {
                            savedTime = 0;
                        }
                        // A saved time more than a day ahead is used instead of the clock
                        long currentTimeMills;
                        // Example: now 1,000,000 gives dayAhead 1,086,400; a saved time of
                        // 1,100,000 is greater, so it becomes the current time, and an expiry of
                        // 1,200,000 leaves a remainder of 100,000.
                        if (dayAhead < savedTime) {
                            try {
                                // The saved text is parsed again rather than reusing savedTime;
                                // both parses see the same string.
                                currentTimeMills = SystemUtils.parseLongValue(savedText);
                            } catch (Exception e3) {
                                currentTimeMills = 0;
                            }
                        } else {
                            currentTimeMills = ValueUtils.nowMillis() / 1000;
                        }
                        long remaining = expiry - currentTimeMills;
                        // A remainder of exactly zero also counts as expired.
                        if (remaining <= 0) {
                            SystemUtils.setTextRes((TextView) textViewOf(cardHolderOf(itemHolder)), R.string.expired);
                            ViewUtils.setVisibility((CardView) primaryCardOf(cardHolderOf(itemHolder)), 0);
                            ViewUtils.setVisibility((CardView) secondaryCardOf(cardHolderOf(itemHolder)), 8);
                            // Four preferences are written through the holder's editor; putPref
                            // writes only when ListAccessors.seed() is non-negative.
                            putPref(prefsOf(itemHolder), ValueUtils.decodeRange(encodedTable(), 47, 10, 2255), ValueUtils.decodeRange(encodedTable(), 57, 13, 791));
                            putPref(prefsOf(itemHolder), ValueUtils.decodeRange(encodedTable(), 70, 11, 2285), ListAccessors.decodeRange(encodedTable(), 81, 1, 2933));
                            putPref(prefsOf(itemHolder), ValueUtils.decodeRange(encodedTable(), 82, 9, 1137), ListAccessors.decodeRange(encodedTable(), 91, 1, 1597));
                            putPref(prefsOf(itemHolder), ViewUtils.decodeChunk(encodedTable(), 92, 6, 2183), defaultText);
                        } else {
                            // remainingText formats the remainder with the holder's resources; it
                            // gives null when DecodeUtil.hashSeed() is not positive, and
                            // setTextSafe receives that null.
                            ValueUtils.setTextSafe((TextView) textViewOf(cardHolderOf(itemHolder)), remainingText(ViewUtils.resourcesOf(itemHolder), remaining));
                            // A positive remainder hides the primary card and shows the secondary
                            // one, the reverse of the expired layout.
                            ViewUtils.setVisibility((CardView) primaryCardOf(cardHolderOf(itemHolder)), 8);
                            ViewUtils.setVisibility((CardView) secondaryCardOf(cardHolderOf(itemHolder)), 0);
                        }
                    } else {
                        SharedPreferences prefs = ValueUtils.getPrefs(ValueUtils.holderContext(itemHolder), SystemUtils.decodeSegment(encodedTable(), 98, 3, 1155), 0);
                        ValueUtils.apply(prefs);
                        String keyText = ViewUtils.decodeChunk(encodedTable(), 101, 6, 993);
                        StringValue keyValue = createStringValue();
                        keyValue.input = keyText;
                        String encodedKey = readValue(keyValue);
                        StringValue fallbackValue = createStringValue();
                        fallbackValue.input = defaultText;
                        String stored = ValueUtils.getStringPref(prefs, encodedKey, readValue(fallbackValue));
                        try {
                            StringValue storedValue = createStringValue();
                            storedValue.input = stored;
                            stored = stringOf(storedValue);
                        } catch (Exception e4) {
                        }
                        if (SystemUtils.equal(stored, ValueUtils.decodeRange(encodedTable(), 107, 6, 852))) {
                            ValueUtils.setTextSafe((TextView) textViewOf(cardHolderOf(itemHolder)), defaultText);
                            ViewUtils.setVisibility((CardView) primaryCardOf(cardHolderOf(itemHolder)), 8);
                            ViewUtils.setVisibility((CardView) secondaryCardOf(cardHolderOf(itemHolder)), 8);
                        } else {
                            ValueUtils.setTextSafe((TextView) textViewOf(cardHolderOf(itemHolder)), ViewUtils.resolveText(itemHolder, 0x7f08dae3 ^ 0x612 ^ 0x1b9b ^ 0xf41 ^ lookupCode(ViewUtils.holder())));
                            ViewUtils.setVisibility((CardView) primaryCardOf(cardHolderOf(itemHolder)), 0);
                            ViewUtils.setVisibility((CardView) secondaryCardOf(cardHolderOf(itemHolder)), 8);
                        }
                    }
                    // Listeners are attached after either branch, each carrying the same holder
                    // and its own code 0, 1 or 2.
                    ViewUtils.setClickListener((CardView) primaryCardOf(cardHolderOf(itemHolder)), new HolderClickListener(itemHolder, 0));
                    ViewUtils.setClickListener((CardView) secondaryCardOf(cardHolderOf(itemHolder)), new HolderClickListener(itemHolder, 1));
                    ViewUtils.setClickListener((ImageView) imageViewOf(cardHolderOf(itemHolder)), new HolderClickListener(itemHolder, 2));
                    return;
                }
                return;
            case 28:
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ListAccessors.targetOf(this);
                swipeColors();
                // stopRefreshing turns the refresh indicator off only when ListAccessors.seed() is
                // positive.
                stopRefreshing(swipeRefreshLayout);
                return;
        }
    }

    /**
     * Every decode call in run() gets the table here, so all of them receive null when
     * DecodeUtil.hashSeed() is not positive. The slices they read lie end to end: 0 to 5, 6 to 11,
     * 12 to 21, and so on up to the slice of 5 starting at 113.
     */
    public static short[] encodedTable() {
        return DecodeUtil.hashSeed() > 0 ? encodedTable : null;
    }

    public static long sessionStart(Object obj) {
        // Gives the stored start time only when ValueUtils.level() is positive, otherwise 0.
        return ValueUtils.level() > 0 ? ((SessionStats) obj).startTime : 0;
    }

    public static void releaseMedia(Object obj) {
        if (ViewUtils.level() <= 0) {
            P4.a((P4) obj);
        }
    }

    public static int statusCodeOf(Object obj) {
        // The status is read through the StatusCode's code() method, not a field.
        return ListAccessors.seed() > 0 ? ((StatusCode) obj).code() : 0;
    }

    public static PrefsEditor prefsOf(Object obj) {
        // Every preference read and write in run() gets its editor here, so when ViewUtils.level()
        // is positive they all receive null.
        return ViewUtils.level() <= 0 ? ((ItemHolder) obj).prefs : null;
    }

    public static boolean visibilityFlagOf(Object obj) {
        return ListAccessors.seed() > 0 ? ((VisibilityState) obj).visible : false;
    }

    public static int[] swipeColors() {
        // Builds a new one-element array holding android.R.attr.enabled on each call.
        return ValueUtils.level() >= 0 ? new int[]{android.R.attr.enabled} : null;
    }

    public static int defaultValue() {
        // Reports Util.SDK_INT, the device API level, only when ViewUtils.level() is negative.
        return ViewUtils.level() < 0 ? Util.SDK_INT : 0;
    }

    public static int sessionState(Object obj) {
        // The stored state is returned only when ViewUtils.level() is negative; otherwise case 6
        // treats the session as idle.
        return ViewUtils.level() < 0 ? ((SessionStats) obj).state : 0;
    }

    public static Object primaryCardOf(Object obj) {
        return ListAccessors.seed() >= 0 ? ((CardsBinding) obj).primaryCard : null;
    }

    public static String decodeText(Object obj) {
        // The argument is cast to String before decoding, so a non-String value throws
        // ClassCastException.
        return DecodeUtil.hashSeed() > 0 ? StringTable.decode((String) obj) : null;
    }

    public static void handleEvent(Object obj, Object obj2) {
        // Events are dispatched to the registry only when ListAccessors.seed() is positive.
        if (ListAccessors.seed() > 0) {
            ((LifecycleRegistry) obj).handleLifecycleEvent((Lifecycle.Event) obj2);
        }
    }

    public static String readValue(Object obj) {
        return DecodeUtil.hashSeed() > 0 ? ((StringValue) obj).value() : null;
    }

    public static void stopV8(Object obj) {
        // Same call and gate as case 16 of run().
        if (DecodeUtil.hashSeed() > 0) {
            Qf.b((V8) obj);
        }
    }

    public static int sessionCount(Object obj) {
        // With the count reported as 0, case 6 passes an interval of 0 to updateStats.
        return ViewUtils.level() <= 0 ? ((SessionStats) obj).count : 0;
    }

    public static AdapterHolder adapterHolderOf(Object obj) {
        return ValueUtils.level() >= 0 ? ((CallbackHolder) obj).adapterHolder : null;
    }

    public static void stopTask(Object obj) {
        if (ViewUtils.level() < 0) {
            ((Stoppable) obj).halt();
        }
    }

    public static long sessionTotal(Object obj) {
        return ListAccessors.seed() >= 0 ? ((SessionStats) obj).total : 0;
    }

    public static void releaseNa(Object obj) {
        // Na.b is called only when ValueUtils.level() is positive.
        if (ValueUtils.level() > 0) {
            Na.b((Na) obj);
        }
    }

    public static LifecycleRegistry lifecycleOf(Object obj) {
        return ValueUtils.level() > 0 ? ((VisibilityState) obj).lifecycle : null;
    }

    public static AllLists listActivityOf(Object obj) {
        return ValueUtils.level() >= 0 ? ((ListHolder) obj).activity : null;
    }

    public static void attach(Object obj, Object obj2) {
        // The registry receives the listener cast to Listener; a different type throws
        // ClassCastException.
        if (ListAccessors.seed() >= 0) {
            ((Registry) obj).register((Listener) obj2);
        }
    }

    public static void stopStopper(Object obj) {
        if (ListAccessors.seed() >= 0) {
            Stopper.stop((Stopper) obj);
        }
    }

    public static void releaseQfListener(Object obj) {
        if (ViewUtils.level() < 0) {
            Qf.b.b((Qf.b) obj);
        }
    }

    public static Registry handlerOf(Object obj) {
        return ListAccessors.seed() > 0 ? ((AdapterHolder) obj).handler : null;
    }

    public static CopyOnWriteArrayList renderListenersOf(Object obj) {
        // A CopyOnWriteArrayList lets case 25 iterate over a snapshot while listeners are added or
        // removed elsewhere, without ConcurrentModificationException.
        return ViewUtils.level() <= 0 ? ((RenderState) obj).renderListeners : null;
    }

    public static void putPref(Object obj, Object obj2, Object obj3) {
        // Values are cast to String before being stored, so both key and value must be strings or
        // null.
        if (ListAccessors.seed() >= 0) {
            ((PrefsEditor) obj).putString((String) obj2, (String) obj3);
        }
    }

    public static Object secondaryCardOf(Object obj) {
        return DecodeUtil.hashSeed() >= 0 ? ((CardsBinding) obj).secondaryCard : null;
    }

    public static void closeItem(Object obj) {
        if (ValueUtils.level() >= 0) {
            ((Closer) obj).close();
        }
    }

    /**
     * The behavior's state is set only when ViewUtils.level() is negative.
     */
    public static void setSideSheetState(Object obj, int i) {
        if (ViewUtils.level() < 0) {
            ((SideSheetBehavior) obj).setState(i);
        }
    }

    public static String sessionKeyOf(Object obj) {
        // A null key is what makes case 6 compute one.
        return DecodeUtil.hashSeed() >= 0 ? ((SessionStats) obj).key : null;
    }

    public static ExoPlayer rendererOf(Object obj) {
        return ListAccessors.seed() >= 0 ? ((AdWrapper) obj).renderer : null;
    }

    public static void releaseSqlite(Object obj) {
        if (ListAccessors.seed() >= 0) {
            SQLiteOverlayMigrationManager.a((SQLiteOverlayMigrationManager) obj);
        }
    }

    public static void releaseButton(Object obj) {
        if (DecodeUtil.hashSeed() >= 0) {
            ((MaterialButton) obj).refreshDrawableState();
        }
    }

    public static int countOf(Object obj) {
        return ValueUtils.level() > 0 ? ((Counter) obj).count : 0;
    }

    public static void renderWith(Object obj, Object obj2) {
        // Passing null as the surface clears the player's video output.
        if (DecodeUtil.hashSeed() >= 0) {
            ((ExoPlayer) obj).setVideoSurface((Surface) obj2);
        }
    }

    public static ViewDragHelper dragHelperOf(Object obj) {
        return DecodeUtil.hashSeed() >= 0 ? ((SheetState) obj).dragHelper : null;
    }

    public static ListHolder listHolderOf(Object obj) {
        return ValueUtils.level() >= 0 ? ((ListSource) obj).listHolder : null;
    }

    public static Lifecycle.Event stopEvent() {
        return DecodeUtil.hashSeed() > 0 ? Lifecycle.Event.ON_STOP : null;
    }

    public static int sideSheetStateOf(Object obj) {
        // Gives the behavior's state only when ViewUtils.level() is negative; otherwise 0, which
        // never equals the value 2 tested in case 24.
        return ViewUtils.level() < 0 ? ((SideSheetBehavior) obj).getState() : 0;
    }

    public static void finishFinisher(Object obj) {
        if (ListAccessors.seed() >= 0) {
            ((Finisher) obj).finish();
        }
    }

    public static int colorOf(Object obj, int i) {
        // Colour lookup goes through AppUtils.getColorSafely with the given resource id, and 0 is
        // returned when DecodeUtil.hashSeed() is negative.
        return DecodeUtil.hashSeed() >= 0 ? AppUtils.getColorSafely((Resources) obj, i) : 0;
    }

    public static String getPref(Object obj, Object obj2, Object obj3) {
        // Reads the string only when ViewUtils.level() is negative; otherwise null, which the
        // parse calls in case 27 receive.
        return ViewUtils.level() < 0 ? ((PrefsEditor) obj).getString((String) obj2, (String) obj3) : null;
    }

    public static void updateStats(Object obj, int i, long j, long j2) {
        // Passes the interval, the idle value and the total to SessionStats.update in that order.
        if (ValueUtils.level() >= 0) {
            ((SessionStats) obj).update(i, j, j2);
        }
    }

    public static boolean sessionFlagOf(Object obj) {
        return ValueUtils.level() >= 0 ? ((SessionStats) obj).flag : false;
    }

    public static void releaseQf(Object obj) {
        if (DecodeUtil.hashSeed() > 0) {
            Qf.f((Qf) obj);
        }
    }

    public static void releaseBanner(Object obj) {
        if (ValueUtils.level() >= 0) {
            ScarBannerContainer.a((ScarBannerContainer) obj);
        }
    }

    public static int lookupCode(Object obj) {
        // Hands the object to DecodeUtil.hashOf only when ValueUtils.level() is non-negative.
        return ValueUtils.level() >= 0 ? DecodeUtil.hashOf(obj) : 0;
    }

    public static void releaseItem(Object obj) {
        if (ValueUtils.level() > 0) {
            ((Releasable) obj).release();
        }
    }

    public static Lifecycle.Event pauseEvent() {
        // ON_PAUSE is returned for a non-negative seed, while stopEvent requires a strictly
        // positive one.
        return DecodeUtil.hashSeed() >= 0 ? Lifecycle.Event.ON_PAUSE : null;
    }

    public static SurfaceTexture surfaceTextureOf(Object obj) {
        return ViewUtils.level() <= 0 ? ((RenderState) obj).surfaceTexture : null;
    }

    public static Object targetObjectOf(Object obj) {
        return ViewUtils.level() <= 0 ? ((TargetHolder) obj).targetObject : null;
    }

    public static boolean isDragging(Object obj) {
        // Besides testing, continueSettling(true) moves the settle one step, so each call has an
        // effect on the dragged view.
        return ViewUtils.level() <= 0 ? ((ViewDragHelper) obj).continueSettling(true) : false;
    }

    public static void releaseP9(Object obj) {
        if (DecodeUtil.hashSeed() > 0) {
            P9.b((InitListener) obj);
        }
    }

    public static String remainingText(Object obj, long j) {
        // The remainder is passed in the same units case 27 computes it in.
        return DecodeUtil.hashSeed() > 0 ? AppUtils.formatRemainingTime((Resources) obj, j) : null;
    }

    public static Surface surfaceOf(Object obj) {
        return ValueUtils.level() >= 0 ? ((RenderState) obj).surface : null;
    }

    public static Object sheetViewOf(Object obj) {
        return DecodeUtil.hashSeed() >= 0 ? ((SheetState) obj).sheetView : null;
    }

    public static long computeDuration(Object obj, int i) {
        // Delegates to SessionStats.computeDuration with the new status code.
        return ListAccessors.seed() >= 0 ? ((SessionStats) obj).computeDuration(i) : 0;
    }

    public static Object textViewOf(Object obj) {
        return ValueUtils.level() > 0 ? ((CardsBinding) obj).textView : null;
    }

    public static int visibilityCodeOf(Object obj) {
        return ValueUtils.level() >= 0 ? ((VisibilityState) obj).visibility : 0;
    }

    public static void releaseOperation(Object obj) {
        if (ViewUtils.level() < 0) {
            ShowOperationState.a((ShowOperationState) obj);
        }
    }

    public static WeakReference weakRefOf(Object obj) {
        return ValueUtils.level() >= 0 ? ((WeakHolder) obj).ref : null;
    }

    public static String stringOf(Object obj) {
        return DecodeUtil.hashSeed() >= 0 ? ((StringValue) obj).toString() : null;
    }

    public static long sessionElapsed(Object obj) {
        return ValueUtils.level() >= 0 ? ((SessionStats) obj).idle : 0;
    }

    public static ArrayList historyListOf(Object obj) {
        // This is the list case 6 clears before resetting the history's counters.
        return ViewUtils.level() < 0 ? ((History) obj).entries : null;
    }

    public static SessionStats statsSessionOf(Object obj) {
        // The object returned here is the one case 6 locks on.
        return ViewUtils.level() < 0 ? ((StatsHolder) obj).delegate : null;
    }

    public static int visibilityModeOf(Object obj) {
        return DecodeUtil.hashSeed() > 0 ? ((VisibilityState) obj).mode : 0;
    }

    public static CardsBinding cardHolderOf(Object obj) {
        return DecodeUtil.hashSeed() >= 0 ? ((ItemHolder) obj).cardHolder : null;
    }

    public static void setSheetState(Object obj, int i) {
        // Calls the SheetState's own setState, distinct from the behavior's setState in
        // setSideSheetState.
        if (ListAccessors.seed() > 0) {
            ((SheetState) obj).setState(i);
        }
    }

    public static EditText editTextOf(Object obj) {
        return DecodeUtil.hashSeed() >= 0 ? ((TextInputLayout) obj).getEditText() : null;
    }

    public static void stopRefreshing(Object obj) {
        if (ListAccessors.seed() > 0) {
            ((SwipeRefreshLayout) obj).setRefreshing(false);
        }
    }

    public static StatusCode statusOf(Object obj) {
        return ValueUtils.level() > 0 ? ((WeakHolder) obj).statusCode : null;
    }

    public static Object imageViewOf(Object obj) {
        return ValueUtils.level() >= 0 ? ((CardsBinding) obj).imageView : null;
    }

    public static int sheetModeOf(Object obj) {
        return DecodeUtil.hashSeed() >= 0 ? ((SheetState) obj).mode : 0;
    }

    public static Clock clockOf(Object obj) {
        return ValueUtils.level() > 0 ? ((SessionStats) obj).clock : null;
    }

    public static History historyOf(Object obj) {
        return DecodeUtil.hashSeed() > 0 ? ((SessionStats) obj).history : null;
    }

    public static void finishCompletable(Object obj) {
        if (ListAccessors.seed() > 0) {
            ((Completable) obj).finish();
        }
    }

    public static StringValue createStringValue() {
        // A fresh StringValue is created on each call, so inputs set on one never leak into
        // another.
        return ListAccessors.seed() > 0 ? StringValue.create() : null;
    }

    public static void applyFocus(int i, int i2, int i3, Object obj) {
        // The view is cast to View, so any view subclass such as CardView or ImageView is
        // accepted.
        if (ListAccessors.seed() >= 0) {
            AppUtils.applyFocusHighlight(i, i2, i3, (View) obj);
        }
    }

    public static Context contextOf(Object obj) {
        // Null when ValueUtils.level() is not positive, which sends case 6 to the fallback id.
        return ValueUtils.level() > 0 ? ((SessionStats) obj).context : null;
    }

    public static ItemHolder itemHolderOf(Object obj) {
        return DecodeUtil.hashSeed() >= 0 ? ((HolderWrapper) obj).itemHolder : null;
    }

    public static void executeTask(Object obj) {
        // execute() runs only when ListAccessors.seed() is positive, the same check as case 0 uses
        // through this helper.
        if (ListAccessors.seed() > 0) {
            ((TaskRunner) obj).execute();
        }
    }
}
