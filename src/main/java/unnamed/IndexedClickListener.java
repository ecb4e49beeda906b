package unnamed;

import android.view.View;

/** The dropdown icon's click: it opens or closes the menu (ExposedDropdownMenuEndIconDelegate). */
public final class IndexedClickListener implements View.OnClickListener {

    public final ExposedDropdownMenuEndIconDelegate delegate;
    public final int kind;

    public IndexedClickListener(ExposedDropdownMenuEndIconDelegate delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The same toggle a released touch on the field makes, but without setting the touch
        // marks.
        delegate.toggleDropdownOnClick();
    }
}
