package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/** Shows the progress bar of the web dialog while its page loads. */
public final class ProgressWebViewClient extends WebViewClient {

    public final ProgressBar progress;
    public final WebView webView;

    public ProgressWebViewClient(ProgressBar progress, WebView webView) {
        this.progress = progress;
        this.webView = webView;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Shown at every page start; onPageFinished hides it again.
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        progress.setVisibility(View.GONE);
    }
}
