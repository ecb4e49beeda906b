package unnamed;

import androidx.customview.widget.ViewDragHelper;

/** Settles a side sheet to its target state (ActionTask kind 24). */
public final class SheetState {

    public final Object sheetView;
    public final ViewDragHelper dragHelper;
    public int mode;
    public boolean flag;

    public SheetState(Object sheetView, ViewDragHelper dragHelper) {
        this.sheetView = sheetView;
        this.dragHelper = dragHelper;
    }

    public void setState(int state) {
        // Records the target only; no settling happens here.
        this.mode = state;
    }
}
