package unnamed;

/** Loads the page (or the settings' HTML template) into the player's web view. */
public final class WebFallbackTask implements Runnable {
    public final PlayerFragment fragment;
    public final boolean useTemplate;

    public WebFallbackTask(PlayerFragment fragment, boolean useTemplate) {
        this.fragment = fragment;
        this.useTemplate = useTemplate;
    }

    @Override
    public void run() {
        PlayerFragment.loadWebPage(fragment, useTemplate);
    }
}
