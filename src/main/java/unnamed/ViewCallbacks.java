/*
 * Bundles a target object and an int value into one callback that can serve as a listener event, a
 * task continuation, a supplier or a view command. Each interface method casts target to the type
 * it needs and passes value along, and only the listener invoke consults kind. The constructor
 * takes target, value and then kind.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.firebase.firestore.auth.FirebaseAuthCredentialsProvider;
import com.google.firebase.firestore.local.LocalStore;
import com.google.firebase.firestore.util.Supplier;

import java.lang.ref.Reference;

public final class ViewCallbacks implements ListenerEvent, ListenerAction, Continuation, Supplier, ViewCommand {
    /**
     * Read only by invoke: 0 and 1 pick their own branches, and every other value takes the media
     * branch.
     */
    public final int kind;
    public final Object target;
    public final int value;

    public ViewCallbacks(Object obj, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.value = i;
    }

    @Override // com.google.firebase.firestore.util.Supplier
    public Object get() {
        // Ignores kind; target must be a LocalStore.
        return LocalStore.a((LocalStore) this.target, this.value);
    }

    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                PlayerSnapshot snapshot = (PlayerSnapshot) this.target;
                PlayerListener listener = (PlayerListener) obj;
                PlayerState state = snapshot.state;
                listener.onStateChanged(this.value);
                return;
            }
            case 1: {
                EventTime eventTime = (EventTime) this.target;
                int i = this.value;
                ((AnalyticsListener) obj).onEvent(eventTime, i);
                return;
            }
            default: {
                MediaInfo mediaInfo = (MediaInfo) this.target;
                int i2 = this.value;
                ((PlayerListener) obj).onMediaChanged(mediaInfo, i2);
                return;
            }
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        return FirebaseAuthCredentialsProvider.a((FirebaseAuthCredentialsProvider) this.target, this.value, task);
    }

    @Override
    public boolean perform(View view) {
        final SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
        final int i = this.value;
        // States 1 and 2 are rejected; for example, 2 throws "STATE_SETTLING should not be set
        // externally."
        if (i == 1 || i == 2) {
            StringBuilder sb = new StringBuilder("STATE_");
            sb.append(i == 1 ? "DRAGGING" : "SETTLING");
            sb.append(" should not be set externally.");
            throw new IllegalArgumentException(sb.toString());
        }
        Reference reference = sideSheetBehavior.p;
        // With no view yet, or one that has been cleared from the reference, the state is applied
        // at once.
        if (reference == null || reference.get() == null) {
            sideSheetBehavior.r(i);
            return true;
        }
        View view2 = (View) sideSheetBehavior.p.get();
        SideSheetTask runnable = new SideSheetTask(sideSheetBehavior, i, 7);
        // Waits for a pending layout before running the task.
        ViewParent parent = view2.getParent();
        // The task runs now when there is no parent, no layout is pending, or the view is
        // detached; only an attached view with a pending layout gets the task posted.
        if (parent == null || !parent.isLayoutRequested() || !view2.isAttachedToWindow()) {
            runnable.run();
            return true;
        }
        view2.post(runnable);
        return true;
    }
}
