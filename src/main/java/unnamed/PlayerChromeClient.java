/*
 * Handles HTML5 full screen for the web player and decides the page's permission requests. When
 * the page enters full screen, its custom view is added over the whole window decor view; when it
 * leaves, the view is removed. customView and customViewCallback hold the single full-screen view;
 * onHideCustomView clears both and tells the WebView the view is gone.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

/** The web player's chrome client: HTML5 full screen and media permissions. */
public final class PlayerChromeClient extends WebChromeClient {
    public final Activity activity;
    public View customView;
    public CustomViewCallback customViewCallback;

    public PlayerChromeClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // A second full-screen request first tears down the current one, so the decor view never
        // holds two custom views.
        if (customView != null) {
            onHideCustomView();
        }
        customView = view;
        customViewCallback = callback;
        ((ViewGroup) activity.getWindow().getDecorView()).addView(view,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onHideCustomView() {
        // Returns early when nothing is shown, so extra hide calls are harmless and the callback
        // is not called twice.
        if (customView == null) {
            return;
        }
        ((ViewGroup) activity.getWindow().getDecorView()).removeView(customView);
        customView = null;
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
        }
        // Cleared after use, so each shown view's callback runs once.
        customViewCallback = null;
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        // Only the protected-media ID resource is granted, and it is granted alone even when the
        // page asked for more. A request without it, such as one for camera or microphone, is
        // denied as a whole.
        for (String resource : request.getResources()) {
            if (PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID.equals(resource)) {
                request.grant(new String[] {resource});
                return;
            }
        }
        request.deny();
    }
}
