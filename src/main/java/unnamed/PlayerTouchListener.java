package unnamed;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touches on the player screen: kind 3 presses a server item, kind 4 (on the web player) shows or
 * hides the top bar.
 */
public final class PlayerTouchListener implements View.OnTouchListener {
    public final Object target;
    public final int kind;

    public PlayerTouchListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (kind == 4) {
            PlayerFragment fragment = (PlayerFragment) target;
            if (event.getAction() == MotionEvent.ACTION_DOWN && fragment.topBar != null) {
                fragment.topBar.setVisibility(fragment.topBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
            // Returning false leaves the touch to the view, so the web player still receives it.
            return false;
        }
        // Every kind other than 4 needs a View as its target.
        View holder = (View) target;
        int action = event.getAction();
        // Dims the pressed item; UP or CANCEL restores it, so a drag off the item does not leave
        // it dim.
        if (action == MotionEvent.ACTION_DOWN) {
            holder.setAlpha(0.6f);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            holder.setAlpha(1f);
        }
        return false;
    }
}
