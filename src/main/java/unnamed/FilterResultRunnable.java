package unnamed;

import com.syrovio.app.Ui.Activities.AllLists;

/** Shows the list screen's entries that a search kept (DispatchRunnable3 kind 28). */
public final class FilterResultRunnable implements Runnable {

    public final TargetHolder holder;
    public final int kind;

    public FilterResultRunnable(TargetHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The holder's target must be an AllLists, or the cast throws.
        AllLists list = (AllLists) holder.targetObject;
        list.showItems(list.items, true);
    }
}
