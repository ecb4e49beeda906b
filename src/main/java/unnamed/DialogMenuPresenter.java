package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.appcompat.view.menu.ExpandedMenuView;

public final class DialogMenuPresenter implements MenuViewPresenter, AdapterView.OnItemClickListener {
    public MenuCallback callback;
    public MenuItemAdapter adapter;
    public Context context;
    public LayoutInflater inflater;
    public MenuModel menu;
    public ExpandedMenuView menuView;

    public DialogMenuPresenter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final boolean onSubMenuSelected(SubMenuModel subMenu) {
        if (!subMenu.hasVisibleItems()) {
            return false;
        }
        SubMenuDialog subMenuDialog = new SubMenuDialog();
        subMenuDialog.menu = subMenu;
        AlertBuilder alertBuilder = new AlertBuilder(subMenu.context);
        DialogMenuPresenter menuPresenter = new DialogMenuPresenter(alertBuilder.getContext());
        subMenuDialog.presenter = menuPresenter;
        menuPresenter.callback = subMenuDialog;
        subMenu.addMenuPresenter(menuPresenter, subMenu.context);
        MenuItemAdapter menuItemAdapter = subMenuDialog.presenter.adapter;
        if (menuItemAdapter == null) {
            menuItemAdapter = new MenuItemAdapter(subMenuDialog.presenter);
            subMenuDialog.presenter.adapter = menuItemAdapter;
        }
        DialogParams dialogParams = alertBuilder.params;
        dialogParams.adapter = menuItemAdapter;
        dialogParams.itemClickListener = subMenuDialog;
        View view = subMenu.headerView;
        if (view != null) {
            dialogParams.customTitleView = view;
        } else {
            dialogParams.icon = subMenu.headerIcon;
            alertBuilder.setTitle(subMenu.headerTitle);
        }
        dialogParams.keyListener = subMenuDialog;
        (subMenuDialog.dialog = alertBuilder.create()).setOnDismissListener(subMenuDialog);
        WindowManager.LayoutParams attributes = subMenuDialog.dialog.getWindow().getAttributes();
        attributes.type = 1003;
        attributes.flags |= 131072;
        subMenuDialog.dialog.show();
        MenuCallback menuCallback = this.callback;
        if (menuCallback != null) {
            menuCallback.onOpenSubMenu(subMenu);
            return true;
        }
        return true;
    }

    @Override
    public final void setCallback(MenuCallback menuCallback) {
        throw null;
    }

    @Override
    public final boolean flagActionItems() {
        return false;
    }

    @Override
    public final boolean expandItemActionView(MenuItemModel menuItem) {
        return false;
    }

    @Override
    public final boolean collapseItemActionView(MenuItemModel menuItem) {
        return false;
    }

    @Override
    public final void initForMenu(Context context, MenuModel menuModel) {
        if (this.context != null) {
            this.context = context;
            if (this.inflater == null) {
                this.inflater = LayoutInflater.from(context);
            }
        }
        this.menu = menuModel;
        MenuItemAdapter menuItemAdapter = this.adapter;
        if (menuItemAdapter != null) {
            menuItemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void updateMenuView() {
        MenuItemAdapter menuItemAdapter = this.adapter;
        if (menuItemAdapter != null) {
            menuItemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onCloseMenu(MenuModel menuModel, boolean z) {
        MenuCallback menuCallback = this.callback;
        if (menuCallback != null) {
            menuCallback.onCloseMenu(menuModel, z);
        }
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        this.menu.performItemAction(this.adapter.getItem(i), this, 0);
    }
}
