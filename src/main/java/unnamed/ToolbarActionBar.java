/*
 * Implements the y3 action-bar contract on top of a Toolbar and routes most calls through the ef5
 * wrapper held in a. Title and navigation-icon changes always update wrapper state, but reach the
 * toolbar only when the matching display bit of wrapper.b is set. t() attaches the menu callbacks
 * lazily the first time a menu is needed, guarded by e. f() posts the h runnable to the next
 * animation frame, and h() cancels any pending post.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class ToolbarActionBar extends y3 {

    public final ef5 a;

    public final Window.Callback b;

    /**
     * Set by t() once the menu callbacks are installed, so they are installed only once.
     */
    public boolean e;

    public final bf5 c;

    /**
     * The last visibility passed to c(); a call with the same value does nothing.
     */
    public boolean f;

    public final ArrayList g = new ArrayList();
    /**
     * The runnable that f() posts and that f() and h() remove.
     */
    public final lu3 h = new lu3(this, 15);
    public boolean d;

    public ToolbarActionBar(Toolbar toolbar, CharSequence title, zd windowCallback) {
        bf5 toolbarNavigationClickListener = new bf5(this);
        a = new ef5(toolbar, false);
        // getClass() fails with NullPointerException on a null callback before anything is stored.
        windowCallback.getClass();
        this.b = windowCallback;
        a.k = windowCallback;
        toolbar.setOnMenuItemClickListener(toolbarNavigationClickListener);
        // The initial title applies only if the wrapper has no locked title (g). Bit 8 of the
        // display options decides whether the title reaches the toolbar.
        if (!a.g) {
            a.h = title;
            if ((a.b & 8) != 0) {
                toolbar.setTitle(title);
                if (a.g) {
                    wt5.o(toolbar.getRootView(), title);
                }
            }
        }
        // This is a separate bf5 from the one registered as the menu-item click listener.
        this.c = new bf5(this);
    }

    @Override
    public final boolean a() {
        r4 presenter;
        ActionMenuView actionMenuView = this.a.a.a;
        // True only when the action menu view and its presenter both exist and presenter.j()
        // returns true; if either is missing, the result is false.
        return actionMenuView != null && (presenter = actionMenuView.t) != null && presenter.j();
    }

    @Override
    public final boolean b() {
        // Collapses the expanded action view if one exists, and reports whether anything was
        // collapsed.
        xe5 expandedPresenter = this.a.a.M;
        vb3 expandedItem = expandedPresenter == null ? null : expandedPresenter.b;
        if (expandedItem != null) {
            expandedItem.collapseActionView();
            return true;
        }
        return false;
    }

    @Override
    public final void c(boolean visible) {
        if (visible == this.f) {
            return;
        }
        this.f = visible;
        ArrayList arrayList = this.g;
        if (arrayList.size() > 0) {
            throw yd4.k(0, arrayList);
        }
    }

    @Override
    public final int d() {
        return this.a.b;
    }

    @Override
    public final Context e() {
        return this.a.a.getContext();
    }

    @Override
    public final boolean f() {
        ef5 wrapper = this.a;
        // Removing h before posting it leaves at most one pending post, so several calls within
        // one frame collapse into a single run.
        wrapper.a.removeCallbacks(this.h);
        View view = wrapper.a;
        lu3 action = this.h;
        WeakHashMap weakHashMap = wt5.a;
        view.postOnAnimation(action);
        return true;
    }

    @Override
    public final void g() {
    }

    @Override
    public final void h() {
        this.a.a.removeCallbacks(this.h);
    }

    @Override
    public final boolean i(int keyCode, KeyEvent keyEvent) {
        Menu menu = t();
        if (menu != null) {
            // Qwerty mode is on unless the event's device reports the keyboard type
            // KeyCharacterMap.NUMERIC (1).
            menu.setQwertyMode(KeyCharacterMap.load(keyEvent.getDeviceId()).getKeyboardType() != 1);
            return menu.performShortcut(keyCode, keyEvent, 0);
        }
        return false;
    }

    @Override
    public final boolean j(KeyEvent keyEvent) {
        // Action 1 is KeyEvent.ACTION_UP, which triggers k(); the event is reported as handled in
        // both branches.
        if (keyEvent.getAction() == 1) {
            k();
            return true;
        }
        return true;
    }

    @Override
    public final boolean k() {
        return this.a.a.u();
    }

    @Override
    public final void l(boolean enabled) {
    }

    @Override
    public final void m(boolean enabled) {
        ef5 wrapper = this.a;
        // Sets bit 4 of the display options and keeps the other bits; for example, options of 8
        // become 12.
        wrapper.a(wrapper.b & (-5) | 4);
    }

    @Override
    public final void n(int resId) {
        ef5 wrapper = this.a;
        Toolbar toolbar = wrapper.a;
        Drawable drawable = null;
        // A resource id of 0 stores a null icon instead of loading one.
        if (resId != 0) {
            drawable = NavigationHelper.x(toolbar.getContext(), resId);
        }
        wrapper.f = drawable;
        // If bit 4 is set, a null icon falls back to wrapper.o; if bit 4 is clear, no icon is
        // shown, but f still keeps the loaded one.
        if ((4 & wrapper.b) != 0) {
            if (drawable == null) {
                drawable = wrapper.o;
            }
        } else {
            drawable = null;
        }
        toolbar.setNavigationIcon(drawable);
    }

    @Override
    public final void o(boolean enabled) {
    }

    @Override
    public final void p(String text) {
        this.a.b(text);
    }

    @Override
    public final void q(String title) {
        ef5 wrapper = this.a;
        // Locks the title, so later r() calls and the constructor path no longer replace it.
        wrapper.g = true;
        Toolbar toolbar = wrapper.a;
        wrapper.h = title;
        if ((wrapper.b & 8) != 0) {
            toolbar.setTitle(title);
            if (wrapper.g) {
                wt5.o(toolbar.getRootView(), title);
            }
        }
    }

    @Override
    public final void r(CharSequence title) {
        ef5 wrapper = this.a;
        // Ignored once q() has locked a title.
        if (wrapper.g) {
            return;
        }
        Toolbar toolbar = wrapper.a;
        wrapper.h = title;
        if ((wrapper.b & 8) != 0) {
            toolbar.setTitle(title);
            if (wrapper.g) {
                wt5.o(toolbar.getRootView(), title);
            }
        }
    }

    public final Menu t() {
        boolean callbacksSet = this.e;
        ef5 wrapper = this.a;
        // The first call installs both callbacks on the toolbar, and on its ActionMenuView if that
        // already exists; later calls only return the menu.
        if (!callbacksSet) {
            JsonValueWriter jsonValueWriter = new JsonValueWriter(this, 9);
            ConfigBuilder configBuilder = new ConfigBuilder(this, 26);
            Toolbar toolbar = wrapper.a;
            toolbar.N = jsonValueWriter;
            toolbar.O = configBuilder;
            ActionMenuView actionMenuView = toolbar.a;
            if (actionMenuView != null) {
                actionMenuView.u = jsonValueWriter;
                actionMenuView.v = configBuilder;
            }
            this.e = true;
        }
        return wrapper.a.getMenu();
    }
}
