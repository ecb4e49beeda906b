package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

import java.util.ArrayList;

public final class MenuItemAdapter extends BaseAdapter {
    public final LayoutInflater inflater;
    public final MenuModel menu;
    public boolean forceShowIcon;
    public final boolean includeHidden;
    public final int itemLayoutRes;
    public int checkedPosition = -1;

    public MenuItemAdapter(MenuModel menu, LayoutInflater layoutInflater, boolean includeHidden, int itemLayoutRes) {
        this.includeHidden = includeHidden;
        this.inflater = layoutInflater;
        this.menu = menu;
        this.itemLayoutRes = itemLayoutRes;
        updateCheckedPosition();
    }

    public final void updateCheckedPosition() {
        MenuModel menu = this.menu;
        MenuEntry expandedItem = menu.expandedItem;
        int i = -1;
        if (expandedItem != null) {
            menu.flagActionItems();
            ArrayList<MenuEntry> expandedItemContainer = menu.nonActionItems;
            int size = expandedItemContainer.size();
            for (int i2 = 0; i2 < size; i2++) {
                MenuEntry item = expandedItemContainer.get(i2);
                if (item == expandedItem) {
                    this.checkedPosition = i2;
                    return;
                }
            }
        }
        this.checkedPosition = i;
    }

    @Override
    public final int getCount() {
        int currCheckedPosition;
        boolean includeHidden = this.includeHidden;
        MenuModel menu = this.menu;
        ArrayList l = null;
        if (includeHidden) {
            menu.flagActionItems();
            l = menu.nonActionItems;
        } else {
            l = menu.getVisibleItems();
        }
        currCheckedPosition = this.checkedPosition;
        return currCheckedPosition < 0 ? l.size() : l.size() - 1;
    }

    @Override
    public final MenuEntry getItem(int position) {
        boolean includeHidden;
        ArrayList l;
        includeHidden = this.includeHidden;
        MenuModel menu = this.menu;
        if (includeHidden) {
            menu.flagActionItems();
            l = menu.nonActionItems;
        } else {
            l = menu.getVisibleItems();
        }
        int i = this.checkedPosition;
        // the expanded item is hidden from the list, so skip over it
        if ((i >= 0) && (position >= i)) {
            position++;
        }
        return (MenuEntry) l.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = this.inflater.inflate(this.itemLayoutRes, parent, false);
        }
        int groupId = getItem(position).groupId;
        int groupIdDiffPrevious = position - 1;
        int previousGroupId = groupIdDiffPrevious >= 0 ? getItem(groupIdDiffPrevious).groupId : groupId;
        ListMenuItemView itemView = (ListMenuItemView) convertView;
        itemView.setGroupDividerEnabled(this.menu.isGroupDividerEnabled() && groupId != previousGroupId);
        MenuItemViewBinder binder = (MenuItemViewBinder) convertView;
        if (this.forceShowIcon) {
            itemView.setForceShowIcon(true);
        }
        binder.initialize(getItem(position));
        return convertView;
    }

    @Override
    public final void notifyDataSetChanged() {
        updateCheckedPosition();
        super.notifyDataSetChanged();
    }
}
