package unnamed;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.EditText;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.textfield.TextInputLayout;

/** What a text field's end icon does: its picture, its listeners and its state (ExposedDropdownMenuEndIconDelegate). */
public abstract class EndIconHandler {

    public final TextInputLayout textInputLayout;
    public final Context context;
    public final View endIconView;

    /**
     * Copies the host's fields once. The host's textInputLayout and endIconView must be set before
     * this runs, and later changes to them are not seen here.
     */
    public EndIconHandler(EndIconLayout endIconHost) {
        this.textInputLayout = endIconHost.textInputLayout;
        this.context = endIconHost.getContext();
        this.endIconView = endIconHost.endIconView;
    }

    public abstract void afterEditTextChanged();

    public abstract int getIconContentDescription();

    public abstract int getIconDrawable();

    public abstract View.OnFocusChangeListener getOnEditTextFocusChangeListener();

    public abstract View.OnClickListener getOnIconClickListener();

    public abstract AccessibilityManager.TouchExplorationStateChangeListener getTouchExplorationStateChangeListener();

    public abstract boolean supportsMode(int inputType);

    public abstract boolean isIconActivated();

    public abstract void onEditTextAttached(EditText editText);

    public abstract void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfoCompat info);

    public abstract void onPopulateAccessibilityEvent(AccessibilityEvent event);

    public abstract void setUp();

    public abstract void tearDown();

    /** Shows the icon activated while the handler says it is. */
    public void refreshIconState() {
        // Call this again whenever the handler's activated state changes, or the icon keeps
        // showing the old state.
        endIconView.setActivated(isIconActivated());
    }
}
