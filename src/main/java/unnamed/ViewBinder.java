/*
 * Single-method interface that receives an AdUnit together with a View.
 */
package unnamed;

import android.view.View;

public interface ViewBinder {
    public void bind(AdUnit adUnit, View view);
}
