package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import com.syrovio.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class SpeedAdapter extends BaseAdapter {
    public final PlayerFragment host;
    public final ArrayList items = new ArrayList();

    public SpeedAdapter(PlayerFragment host) {
        this.host = host;

        HashMap item1 = new HashMap();
        String key1 = StringTable.decode("");
        Boolean value1 = false;
        item1.put(key1, value1);
        this.items.add(item1);

        HashMap item2 = new HashMap();
        String key2 = StringTable.decode("");
        item2.put(key2, value1);
        this.items.add(item2);

        HashMap item3 = new HashMap();
        String key3 = StringTable.decode("");
        item3.put(key3, value1);
        this.items.add(item3);

        HashMap item4 = new HashMap();
        String key4 = StringTable.decode("");
        Boolean value4 = true;
        item4.put(key4, value4);
        this.items.add(item4);

        HashMap item5 = new HashMap();
        String key5 = StringTable.decode("");
        item5.put(key5, value1);
        this.items.add(item5);

        HashMap item6 = new HashMap();
        String key6 = StringTable.decode("");
        item6.put(key6, value1);
        this.items.add(item6);
    }


    @Override
    public final int getCount() {
        int itemSize = this.items.size();
        return itemSize;
    }

    @Override
    public final Object getItem(int position) {
        Object item1 = (HashMap) this.items.get(position);
        return item1;
    }

    @Override
    public final long getItemId(int position) {
        long posLong = position;
        long itemId = posLong * ((long) 2);
        return itemId;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (convertView == null) {
            LayoutInflater layoutInflater = this.host.getLayoutInflater();
            int layoutId = R.layout.speed_item;
            v = layoutInflater.inflate(layoutId, parent, false);
        }

        RadioButton radioButton = (RadioButton) v.findViewById(R.id.speed_item);
        Object map = this.items.get(position);
        HashMap item = (HashMap) map;
        Set<Map.Entry> entries = item.entrySet();
        for (Map.Entry entry : entries) {
            radioButton.setText((CharSequence) entry.getKey());
            radioButton.setChecked(((Boolean) entry.getValue()).booleanValue());
        }

        AppUtils.applyFocusHighlight(20, 0, 0, radioButton);

        radioButton.setOnClickListener(new ViewClickListener(7, this, radioButton));
        return v;
    }



}
