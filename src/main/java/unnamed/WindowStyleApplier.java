/*
 * Applies status and navigation bar styles to a window and view, given each bar's darkness.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public interface WindowStyleApplier {
    public void apply(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark);
}
