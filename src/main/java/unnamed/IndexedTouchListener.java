package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/** A touch on the dropdown's field (ExposedDropdownMenuEndIconDelegate). */
public final class IndexedTouchListener implements View.OnTouchListener {

    public final ExposedDropdownMenuEndIconDelegate delegate;
    public final int kind;

    public IndexedTouchListener(ExposedDropdownMenuEndIconDelegate delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    /** A touch released on the field opens or closes the menu; the touch goes on to the field. */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The marks are set after the toggle, as the dismiss listener sets them when the menu
            // closes.
            delegate.toggleDropdownOnClick();
            delegate.dropdownClicked = true;
            delegate.lastTouchTime = SystemClock.uptimeMillis();
        }
        // Returning false lets the field handle the touch as usual.
        return false;
    }
}
