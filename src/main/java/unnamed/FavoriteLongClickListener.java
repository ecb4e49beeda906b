package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.syrovio.app.R;

import java.util.ArrayList;
import java.util.HashMap;

public final class FavoriteLongClickListener implements View.OnLongClickListener {
    public final HashMap itemData;

    public final ItemsAdapter owner;

    public FavoriteLongClickListener(ItemsAdapter owner, HashMap itemData) {
        this.owner = owner;
        this.itemData = itemData;
    }

    @Override
    public final boolean onLongClick(View view) {
        ItemsAdapter adapter = this.owner;
        HashMap item = this.itemData;
        String prefsName;
        int type = adapter.selectedTab;
        if (type != 0 && type != -10) {
            if (type != 2 && type != -2) {
                if (type != 3 && type != -3) {
                    prefsName = "";
                } else {
                    prefsName = StringDecoder.get("");
                }
            } else {
                prefsName = StringDecoder.get("");
            }
        } else {
            prefsName = StringDecoder.get("");
        }

        DialogUtils dialog = adapter.dialog;
        ListHolder list = adapter.list;
        AppUtils appUtils = (AppUtils) dialog.values;
        ArrayList arrayList = (ArrayList) dialog.holder;
        Activity activity = (Activity) dialog.payload;

        try {
            PrefsEditor prefs = new PrefsEditor(activity, prefsName);
            arrayList.clear();
            arrayList.addAll(AppUtils.toList(prefs.getString(StringDecoder.get(""), StringDecoder.get(""))));
            View content = LayoutInflater.from(activity).inflate(R.layout.aghmour_dev_dialog_options, null);
            Context context = activity;
            PopupWindow pw = new PopupWindow();
            LinearLayout add = content.findViewById(R.id.dialog_options_add_to_fav);
            LinearLayout close = content.findViewById(R.id.dialog_options_close);
            TextView closeText = content.findViewById(R.id.add_remove_text);
            int index;
            boolean fav;
            // Position of this item among the saved favourites, or -1 if it is not saved.
            try {
                ArrayList arrayList1 = arrayList;
                int size = arrayList.size();
                index = 0;
                while (true) {
                    if (index < size) {
                        if (!AppUtils.getMapString(StringDecoder.get(""), "", (HashMap) arrayList1.get(index)).equalsIgnoreCase(AppUtils.getMapString(StringDecoder.get(""), "", item))) {
                            ++index;
                            continue;
                        }
                    } else {
                        index = -1;
                    }
                    break;
                }
            } catch (Exception e) {
                index = -1;
            }

            if (index != -1) {
                closeText.setText(R.string.remove_from_fav);
                fav = true;
            } else {
                closeText.setText(R.string.add_to_fav);
                fav = false;
            }
            AppUtils.setRoundedBackground(add, 20, AppUtils.getColorSafely(context.getResources(), R.color.primary));
            AppUtils.setRoundedBackground(close, 20, AppUtils.getColorSafely(context.getResources(), R.color.primary));

            AppUtils.applyFocusHighlight(20, AppUtils.getColorSafely(context.getResources(), R.color.primary), AppUtils.getColorSafely(context.getResources(), R.color.primary), add);
            AppUtils.applyFocusHighlight(20, AppUtils.getColorSafely(context.getResources(), R.color.primary), AppUtils.getColorSafely(context.getResources(), R.color.primary), close);
            pw.setWidth((int) TypedValue.applyDimension(1, 300, appUtils.context.getResources().getDisplayMetrics()));
            pw.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            pw.setOutsideTouchable(true);
            pw.setFocusable(true);
            pw.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            pw.setContentView(content);
            pw.showAtLocation(view, Gravity.CENTER, 0, 0);
            close.setOnClickListener(new CloseClickListener(3, dialog, pw));
            add.setOnClickListener(new AddClickListener(dialog, fav, index, item, prefs, list, pw));
            pw.setOnDismissListener(new DismissListener());
        } catch (Exception e) {appUtils.showLongToast(e.getMessage());}
        return true;
    }
}
