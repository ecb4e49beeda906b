package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.ActionMenuView;

import com.syrovio.app.Ui.Activities.AllLists;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * One class serves several roles chosen by kind and the constructor used; payload's real type
 * depends on that role, so each method casts it and fails if called on the wrong kind.
 */
public class JsonValueWriter
implements EventListener,
SessionListener,
ItemListener,
MenuPresenterCallback {
    public Object payload;
    public boolean flag;
    public int kind;

    public JsonValueWriter(Object object, int kind) {
        this.kind = kind;
        this.payload = object;
    }

    /**
     * A null bundle gives null; null entries in "routes" stay as null descriptors, and toString
     * then reports the list as not valid.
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

    public synchronized void awaitReady() throws InterruptedException {
        while (!this.flag) {
            this.wait();
        }
    }

    /**
     * Keeps waiting through interrupts and restores the thread's interrupt status afterwards, so
     * callers can still see it.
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

    public synchronized void reset() {
        this.flag = false;
    }

    public boolean isLocked() {
        return this.flag;
    }

    @Override
    public void onCloseMenu(MenuBuilder menuBuilder, boolean allMenusAreClosing) {
        ToolbarActionBar toolbarActionBar = (ToolbarActionBar)this.payload;
        // flag guards against reentry while closing the menu; onPanelClosed may call back into
        // this method.
        if (this.flag) {
            return;
        }
        this.flag = true;
        ActionMenuView actionMenuView = toolbarActionBar.mDecorToolbar.mToolbar.mMenuView;
        if (actionMenuView != null) {
            ActionMenuPresenter presenter = actionMenuView.mPresenter;
            if (presenter != null) {
                presenter.hideOverflowMenu();
                MenuPopupHelper popupHelper = presenter.mActionButtonPopup;
                if (popupHelper != null && popupHelper.isShowing()) {
                    popupHelper.mPopup.dismiss();
                }
            }
        }
        // 108 is passed to the window callback as the panel id for this menu.
        toolbarActionBar.mWindowCallback.onPanelClosed(108, menuBuilder);
        this.flag = false;
    }

    public synchronized boolean isLockedNow() {
        return this.flag;
    }

    public boolean isRtlText(CharSequence charSequence, int count) {
        // Throws when count is negative or longer than the text.
        if (charSequence == null || count < 0 || charSequence.length() - count < 0) {
            throw new IllegalArgumentException();
        }
        FirstStrongAlgorithm algorithm = (FirstStrongAlgorithm)this.payload;
        if (algorithm == null) {
            return this.isLocked();
        }
        // 0 = right-to-left, 1 = left-to-right, 2 = not yet known
        int state = 2;
        // The scan stops at the first strong character; with no strong character in the first
        // count chars, the flag decides the result.
        for (int i = 0; i < count && state == 2; ++i) {
            byte directionality = Character.getDirectionality(charSequence.charAt(i));
            JsonValueWriter defaultDirection = TextDirections.DEFAULT_LTR;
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
     * Succeeds only once until reset; it wakes every thread blocked in awaitReady.
     */
    public synchronized boolean tryAcquire() {
        if (this.flag) {
            return false;
        }
        this.flag = true;
        this.notifyAll();
        return true;
    }

    public void writeByte(byte by) {
        ((JsonToStringWriter)this.payload).write(String.valueOf((long)by));
    }

    public void writeChar(char ch) {
        JsonToStringWriter writer = (JsonToStringWriter)this.payload;
        // Capacity is reserved before writing at size, so the array index always stays in bounds.
        writer.ensureTotalCapacity(writer.size, 1);
        char[] cArray = (char[])writer.array;
        int n = writer.size;
        writer.size = n + 1;
        cArray[n] = ch;
    }

    public void writeInt(int n) {
        ((JsonToStringWriter)this.payload).write(String.valueOf((long)n));
    }

    @Override
    public synchronized void onSessionStart() {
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

    public void writeString(String string) {
        Intrinsics.checkNotNullParameter(string, "v");
        ((JsonToStringWriter)this.payload).write(string);
    }

    @Override
    public void onListsLoaded(String source, String label, List list) {
        if (source.contains(StringTable.decode("cCAFJCgOM04=\n"))) {
            AllLists allLists = (AllLists)this.payload;
            boolean bl = this.flag;
            boolean pending = AllLists.adPending;
            allLists.updateLists(label, list, bl);
            return;
        }
        new Thread(new DispatchTask2(4, this, list)).start();
    }

    @Override
    public String toString() {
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
        allLists.adUtils.showError(string);
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menuBuilder) {
        ((ToolbarActionBar)this.payload).mWindowCallback.onMenuOpened(108, menuBuilder);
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
        JsonToStringWriter writer = (JsonToStringWriter)this.payload;
        // Room is reserved for the value plus its two quotes, e.g. "ab" needs 4 chars.
        int n = value.length() + 2;
        writer.ensureTotalCapacity(writer.size, n);
        char[] cArray = (char[])writer.array;
        int n2 = writer.size;
        int n3 = n2 + 1;
        cArray[n2] = '"';
        int n4 = value.length();
        // The raw text is copied first; if no char needs escaping, only the closing quote is left
        // to write.
        value.getChars(0, n4, cArray, n3);
        int n5 = n3 + n4;
        for (int n6 = n3; n6 < n5; ++n6) {
            char c2 = cArray[n6];
            byte[] byArray = StringOps.ESCAPE_MARKERS;
            if (c2 < byArray.length && byArray[c2] != 0) {
                // slow path: rewrite the rest of the value with escapes
                int position = n6;
                int length = value.length();
                // Starts again from the first char that needs escaping and overwrites the raw
                // copy, because escapes can make the output longer than the input.
                for (int n7 = n6 - n3; n7 < length; ++n7) {
                    // Reserves two chars before each char for the short backslash form; longer
                    // escapes reserve their own length.
                    writer.ensureTotalCapacity(position, 2);
                    char c3 = value.charAt(n7);
                    byte[] markers = StringOps.ESCAPE_MARKERS;
                    if (c3 < markers.length) {
                        byte by = markers[c3];
                        if (by != 0) {
                            if (by == 1) {
                                String escaped = StringOps.ESCAPE_STRINGS[c3];
                                Intrinsics.checkNotNull(escaped);
                                writer.ensureTotalCapacity(position, escaped.length());
                                escaped.getChars(0, escaped.length(), (char[])writer.array, position);
                                position = writer.size = escaped.length() + position;
                                continue;
                            }
                            char[] chars = (char[])writer.array;
                            chars[position] = '\\';
                            chars[position + 1] = (char)by;
                            position += 2;
                            writer.size = position;
                            continue;
                        }
                    }
                    ((char[])writer.array)[position] = c3;
                    position++;
                }
                writer.ensureTotalCapacity(position, 1);
                ((char[])writer.array)[position] = '"';
                writer.size = position + 1;
                return;
            }
        }
        cArray[n5] = '"';
        writer.size = n5 + 1;
    }

    public synchronized void postOrRun(RecyclableResource resource, boolean forceNextFrame) {
        // Recycles right away unless a recycle is already running or the caller forces it;
        // otherwise it posts to the handler so that nested recycling is deferred.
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
        // An empty list becomes the shared empty list; otherwise a copy is made that cannot be
        // modified, so later changes to the input are not seen.
        this.payload = arrayList.isEmpty() ? Collections.EMPTY_LIST : DesugarCollections.unmodifiableList(new ArrayList<>(arrayList));
        this.flag = bl;
    }

    public JsonValueWriter(int n) {
        this.kind = 4;
        this.payload = StandardClock.INSTANCE;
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
