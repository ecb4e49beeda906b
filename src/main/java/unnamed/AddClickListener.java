package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The favourites popup's add/remove button: adds the entry to the category's favourites, or
 * removes the saved one at index, stores the list, closes the popup and, while the list screen
 * shows favourites, shows the new list there.
 */
public final class AddClickListener implements View.OnClickListener {

    public final DialogUtils dialog;
    public final boolean saved;
    public final int index;
    public final HashMap item;
    public final PrefsEditor prefs;
    public final ListHolder list;
    public final PopupWindow popup;

    public AddClickListener(DialogUtils dialog, boolean saved, int index, HashMap item, PrefsEditor prefs,
                            ListHolder list, PopupWindow popup) {
        this.dialog = dialog;
        this.saved = saved;
        this.index = index;
        this.item = item;
        this.prefs = prefs;
        this.list = list;
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        // The favourites list is held by the dialog and changed in place here. The whole list is
        // then stored again.
        ArrayList items = (ArrayList) dialog.holder;
        if (saved) {
            // This removes by position, so index must be within the list or remove throws
            // IndexOutOfBoundsException.
            items.remove(index);
        } else {
            items.add(item);
        }
        // The full list is written as JSON after every add or remove, not just the changed entry.
        prefs.putString(StringDecoder.get(""), AppUtils.toJsonString(items));
        popup.dismiss();
        // A negative tab means the favourites view is showing. Only then is the new list shown.
        if (list.activity.selectedTab < 0) {
            list.activity.handler.post(new DispatchTask2(27, dialog, list));
        }
    }
}
