package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.widget.Toolbar;
import androidx.core.text.TextDirectionHeuristicCompat;
import androidx.core.text.TextDirectionHeuristicsCompat;

import com.syrovio.app.Ui.Activities.AllLists;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.internal.JsonToStringWriter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Bundles unrelated roles behind one payload, flag and kind: constructors choose the role (kind 3
 * JSON writer, 4 default media3 clock, 5 DocumentBuilder forwarder, 6 route list, 7 main-looper
 * Handler, 8 first-strong text direction, 10 Float), and each payload-using method casts payload
 * to its role's type, so a call meant for another role throws ClassCastException. flag means
 * something different per role: a wait/notify gate, a re-entrancy guard, an on switch for
 * forwarding, the dynamic-group route flag, or the isRtlText fallback.
 */
public class JsonValueWriter
implements EventListener,
SessionListener,
ItemListener,
MenuPresenter.Callback {
    public Object payload;
    public boolean flag;
    public int kind;

    public JsonValueWriter(Object object, int kind) {
        this.kind = kind;
        this.payload = object;
    }

    /**
     * Returns null for a null bundle and an empty route list when routes is absent;
     * supportsDynamicGroupRoute defaults to false.
     */
    public static JsonValueWriter fromBundle(Bundle object) {
        if (object == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = object.getParcelableArrayList("routes");
        if (arrayList2 != null) {
            for (int i = 0; i < arrayList2.size(); ++i) {
                Object object2 = (Bundle)arrayList2.get(i);
                // A null entry stays a null route, keeping positions, and makes toString report
                // isValid=false.
                object2 = object2 != null ? new MediaRouteDescriptor((Bundle)object2) : null;
                arrayList.add(object2);
            }
        }
        boolean bl = object.getBoolean("supportsDynamicGroupRoute", false);
        return new JsonValueWriter(arrayList, bl);
    }

    public void onStart() {
    }

    public void onStop() {
    }

    /**
     * Blocks until tryAcquire sets flag and calls notifyAll; the loop re-checks after spurious
     * wake-ups, and an interrupt throws InterruptedException.
     */
    public synchronized void awaitReady() throws InterruptedException {
        while (!this.flag) {
            this.wait();
        }
    }

    /**
     * Keeps waiting through interrupts, then restores the interrupt status once flag is true.
     */
    public synchronized void awaitReadyUninterruptibly() {
        boolean bl = false;
        while (!this.flag) {
            try {
                this.wait();
                continue;
            }
            catch (InterruptedException interruptedException) {
                bl = true;
                continue;
            }
        }
        if (bl) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Reopens the gate for the next tryAcquire; clear does the same without the monitor.
     */
    public synchronized void reset() {
        this.flag = false;
    }

    public boolean isLocked() {
        return this.flag;
    }

    @Override
    public void onCloseMenu(MenuBuilder menuBuilder, boolean allMenusAreClosing) {
        // The payload is the toolbar of appcompat's ToolbarActionBar (the class itself is not
        // open to other packages); the window callback is its activity's.
        Toolbar toolbar = (Toolbar)this.payload;
        // flag stays true during the close, so an onCloseMenu re-entered from dismissPopupMenus or
        // onPanelClosed returns at once.
        if (this.flag) {
            return;
        }
        this.flag = true;
        // hides the overflow menu and the action buttons' submenu popup
        toolbar.dismissPopupMenus();
        windowCallbackOf(toolbar).onPanelClosed(108, menuBuilder);
        this.flag = false;
    }

    /**
     * Unwraps ContextWrapper layers, such as a ContextThemeWrapper around the activity, until it
     * reaches the Activity; a chain ending elsewhere makes the cast throw ClassCastException.
     */
    private static Window.Callback windowCallbackOf(Toolbar toolbar) {
        Context context = toolbar.getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return ((Activity) context).getWindow().getCallback();
    }

    public synchronized boolean isLockedNow() {
        return this.flag;
    }

    /**
     * Answers right-to-left from the first strong character within the first count characters;
     * count outside 0..length throws IllegalArgumentException. For 123abc with count 6, digits
     * keep the state at 2 and a sets 1, giving false; with count 3, or a null algorithm, flag is
     * returned.
     */
    public boolean isRtlText(CharSequence charSequence, int count) {
        if (charSequence == null || count < 0 || charSequence.length() - count < 0) {
            throw new IllegalArgumentException();
        }
        FirstStrongAlgorithm algorithm = (FirstStrongAlgorithm)this.payload;
        if (algorithm == null) {
            return this.isLocked();
        }
        // 0 = right-to-left, 1 = left-to-right, 2 = not yet known
        int state = 2;
        for (int i = 0; i < count && state == 2; ++i) {
            byte directionality = Character.getDirectionality(charSequence.charAt(i));
            TextDirectionHeuristicCompat defaultDirection = TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR;
            // Character directionality constants: 0, 14, 15 are left-to-right, LRE, LRO; 1, 2, 16,
            // 17 are right-to-left, Arabic, RLE, RLO.
            switch (directionality) {
                case 0:
                case 14:
                case 15:
                    state = 1;
                    break;
                case 1:
                case 2:
                case 16:
                case 17:
                    state = 0;
                    break;
                default:
                    state = 2;
                    break;
            }
        }
        if (state != 0) {
            if (state != 1) {
                return this.isLocked();
            }
            return false;
        }
        return true;
    }

    public void clear() {
        this.flag = false;
    }

    /**
     * Only the first call after reset or clear succeeds, and it wakes every awaitReady waiter.
     */
    public synchronized boolean tryAcquire() {
        if (this.flag) {
            return false;
        }
        this.flag = true;
        this.notifyAll();
        return true;
    }

    /**
     * The byte is widened to long and written in decimal, so (byte) -5 writes -5; writeShort and
     * writeInt do the same.
     */
    public void writeByte(byte by) {
        ((JsonToStringWriter)this.payload).write(String.valueOf((long)by));
    }

    public void writeChar(char ch) {
        ((JsonToStringWriter)this.payload).writeChar(ch);
    }

    public void writeInt(int n) {
        ((JsonToStringWriter)this.payload).write(String.valueOf((long)n));
    }

    @Override
    public synchronized void onSessionStart() {
        // The DocumentBuilder forwarders act only while flag is true; kind 5 starts false, so
        // nothing is forwarded until flag is set, for example by tryAcquire.
        if (this.flag) {
            ((DocumentBuilder)this.payload).onSessionStart();
        }
    }

    @Override
    public synchronized void onItemProgress(TrackedItem item, long l) {
        if (this.flag) {
            ((DocumentBuilder)this.payload).onItemProgress(item, l);
        }
    }

    @Override
    public void onSessionPause() {
        if (this.flag) {
            ((DocumentBuilder)this.payload).onSessionPause();
        }
    }

    @Override
    public synchronized void onSessionEnd() {
        if (this.flag) {
            ((DocumentBuilder)this.payload).onSessionEnd();
        }
    }

    public void writeLong(long l) {
        ((JsonToStringWriter)this.payload).write(String.valueOf(l));
    }

    /**
     * Writes the text raw, without quotes or escaping, unlike writeJsonString.
     */
    public void writeString(String string) {
        Intrinsics.checkNotNullParameter(string, "v");
        ((JsonToStringWriter)this.payload).write(string);
    }

    @Override
    public void onListsLoaded(String source, String label, List list) {
        // Only a source containing the encoded marker reaches AllLists, together with flag; any
        // other list is handed to DispatchTask2 on a new thread.
        if (source.contains(StringTable.decode("cCAFJCgOM04=\n"))) {
            AllLists allLists = (AllLists)this.payload;
            boolean bl = this.flag;
            boolean pending = AllLists.showAdOnOpen;
            allLists.onItemsLoaded(label, list, bl);
            return;
        }
        new Thread(new DispatchTask2(4, this, list)).start();
    }

    @Override
    public String toString() {
        // Only kind 6 gets the route form; isValid is true when every route is non-null and valid,
        // so an empty list gives true and [valid, null] gives false.
        if (this.kind != 6) {
            return super.toString();
        }
        List list = (List)this.payload;
        StringBuilder stringBuilder2 = new StringBuilder();
        stringBuilder2.append("MediaRouteProviderDescriptor{ routes=");
        stringBuilder2.append(Arrays.toString(list.toArray()));
        stringBuilder2.append(", isValid=");
        int n = list.size();
        for (int i = 0; i < n; ++i) {
            MediaRouteDescriptor descriptor = (MediaRouteDescriptor)list.get(i);
            if (descriptor != null && descriptor.isValid()) continue;
            return StringBuilders.appendBoolean(" }", stringBuilder2, false);
        }
        return StringBuilders.appendBoolean(" }", stringBuilder2, true);
    }

    @Override
    public void onLoadFailed(String string) {
        AllLists allLists = (AllLists)this.payload;
        allLists.progressBar.setVisibility(8);
        allLists.appUtils.showError(string);
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menuBuilder) {
        // Always reports the submenu as handled after telling the activity's window callback.
        windowCallbackOf((Toolbar)this.payload).onMenuOpened(108, menuBuilder);
        return true;
    }

    public void writeShort(short s) {
        ((JsonToStringWriter)this.payload).write(String.valueOf((long)s));
    }

    @Override
    public void onItemStart(TrackedItem item) {
        if (this.flag) {
            ((DocumentBuilder)this.payload).onItemStart(item);
        }
    }

    public void writeJsonString(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // the value in quotes, with the characters JSON needs escaped
        ((JsonToStringWriter)this.payload).writeQuoted(value);
    }

    public synchronized void postOrRun(Resource resource, boolean forceNextFrame) {
        // Recycles inline unless a recycle is already running or deferral is forced; during the
        // recycle flag is true, so a nested postOrRun posts message 1 to the Handler payload
        // instead.
        if (!this.flag && !forceNextFrame) {
            this.flag = true;
            resource.recycle();
            this.flag = false;
        } else {
            ((Handler)this.payload).obtainMessage(1, resource).sendToTarget();
        }
    }

    public JsonValueWriter(Object object, boolean bl, int kind) {
        this.kind = kind;
        this.payload = object;
        this.flag = bl;
    }

    public JsonValueWriter(boolean bl, Float f2) {
        this.kind = 10;
        this.flag = bl;
        this.payload = f2;
    }

    /**
     * Only kind 7 gets a main-looper Handler; any other kind leaves payload null.
     */
    public JsonValueWriter(byte by, int kind) {
        this.kind = kind;
        switch (kind) {
            case 7:
                this.payload = new Handler(Looper.getMainLooper(), new HandlerCallback(1));
                return;
            default:
                return;
        }
    }

    public JsonValueWriter(JsonToStringWriter writer) {
        this.kind = 3;
        this.payload = writer;
        this.flag = true;
    }

    public JsonValueWriter(ArrayList arrayList, boolean bl) {
        this.kind = 6;
        // The copy keeps later changes to the caller's list out, and callers get a read-only view;
        // empty input shares the immutable empty list.
        this.payload = arrayList.isEmpty() ? Collections.EMPTY_LIST : Collections.unmodifiableList(new ArrayList<>(arrayList));
        this.flag = bl;
    }

    public JsonValueWriter(int n) {
        this.kind = 4;
        this.payload = androidx.media3.common.util.Clock.DEFAULT;
    }

    public JsonValueWriter(FirstStrongAlgorithm algorithm, boolean bl) {
        this((Object)algorithm, 8);
        this.flag = bl;
    }

    public JsonValueWriter(Clock clock, Resource resource, EventSink eventSink, Settings4 settings4) {
        this.kind = 5;
        this.payload = new DocumentBuilder(clock, resource, eventSink, settings4);
    }
}
