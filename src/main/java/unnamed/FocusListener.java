package unnamed;

import android.view.View;

/** Enlarges a server item while its button has the focus (remote control / d-pad). */
public final class FocusListener implements View.OnFocusChangeListener {
    public final View holder;
    public final int kind;

    public FocusListener(View holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // At 1.1 the item is 10% larger. Losing the focus sets it back to 1.
        float scale = hasFocus ? 1.1f : 1f;
        holder.setScaleX(scale);
        holder.setScaleY(scale);
    }
}
