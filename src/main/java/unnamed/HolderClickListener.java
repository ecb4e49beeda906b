package unnamed;

import android.view.View;

/**
 * Click on one of the three targets of the activation cards (ActionTask kind 27: 0, 1, 2): each
 * opens the activation dialog.
 */
public final class HolderClickListener implements View.OnClickListener {

    public final ItemHolder itemHolder;
    public final int index;

    public HolderClickListener(ItemHolder itemHolder, int index) {
        this.itemHolder = itemHolder;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // Every index opens the same dialog with the holder's current settings. requireActivity
        // throws if the fragment is not attached.
        new DialogUtils(itemHolder.requireActivity()).showJoinDialog(itemHolder.prefs);
    }
}
