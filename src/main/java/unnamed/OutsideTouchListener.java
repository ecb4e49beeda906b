/*
 * Lets touches inside the dialog's content view pass through, and hands touches outside it to the
 * dialog as outside touches, reshaped for older platform versions.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchListener implements View.OnTouchListener {

  public final Dialog dialog;
  public final int insetLeft;
  public final int insetTop;
  public final int touchSlopPadding;

  public OutsideTouchListener(Dialog dialog, Rect contentInsetRect) {
    this.dialog = dialog;
    this.insetLeft = contentInsetRect.left;
    this.insetTop = contentInsetRect.top;
    ViewConfiguration viewConfig = ViewConfiguration.get(dialog.getContext());
    this.touchSlopPadding = viewConfig.getScaledWindowTouchSlop();
  }

  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    View contentView = view.findViewById(android.R.id.content);
    // Only the inset's left and top shift the bounds; content at left 0 and width 300 with inset
    // left 24 spans 24 to 324.
    int left = contentView.getLeft() + insetLeft;
    int right = left + contentView.getWidth();
    int top = contentView.getTop() + insetTop;
    int bottom = top + contentView.getHeight();
    RectF insetRect = new RectF(left, top, right, bottom);

    if (insetRect.contains(motionEvent.getX(), motionEvent.getY())) {
      return false;
    } else {
      MotionEvent event = MotionEvent.obtain(motionEvent);
      if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
        event.setAction(MotionEvent.ACTION_OUTSIDE);
      }
      // Below API 28 the copy becomes a down event placed one pixel past the scaled window touch
      // slop, above and left of the origin.
      if (Build.VERSION.SDK_INT < 28) {
        event.setAction(MotionEvent.ACTION_DOWN);
        event.setLocation(-touchSlopPadding - 1, -touchSlopPadding - 1);
      }
      view.performClick();
      return dialog.onTouchEvent(event);
    }
  }
}
