package unnamed;

import android.os.SystemClock;
import android.widget.AutoCompleteTextView;

/** The dropdown menu closed (ExposedDropdownMenuEndIconDelegate). */
public final class DropdownDismissListener implements AutoCompleteTextView.OnDismissListener {

    public final ExposedDropdownMenuEndIconDelegate delegate;

    public DropdownDismissListener(ExposedDropdownMenuEndIconDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onDismiss() {
        delegate.dropdownClicked = true;
        delegate.lastTouchTime = SystemClock.uptimeMillis();
        delegate.setDropdownOpen(false);
    }
}
