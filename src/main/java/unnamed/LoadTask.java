package unnamed;

import java.util.ArrayList;

/**
 * Loads the links of one source off the main thread: kind 1 through a ConfigHolder (the
 * shared list loader, DispatchTask kind 17); kinds 3 and 24 fetch and parse the page of an
 * OmidSession scraper and collect its links.
 */
public final class LoadTask implements ValueCallback {

    public final int kind;
    public final Object holder;
    public final String url;

    public LoadTask(int kind, Object holder, String url) {
        this.kind = kind;
        this.holder = holder;
        this.url = url;
    }

    // Kind 28 (player): the link on the page at uri that contains targetUrl is played.
    public String targetUrl = "";

    public LoadTask(PlayerFragment fragment, String uri, String targetUrl, int kind) {
        this(kind, fragment, uri);
        this.targetUrl = targetUrl;
    }

    @Override
    public Object run() {
        // Kind 1 hands off to DispatchTask kind 17 with the same holder and url.
        if (kind == 1) {
            return new DispatchTask(17, holder, url).run();
        }
        // Kind 28 posts its own outcome to the main thread, so run returns nothing.
        if (kind == 28) {
            playLinkFromPage();
            return null;
        }
        // Every other kind needs an OmidSession holder; this cast sits outside the try.
        OmidSession session = (OmidSession) holder;
        try {
            session.content = url;
            session.jsonSource = session.createJsonSource();
            return session.collectDisplayAds(url);
        } catch (Throwable t) {
            return new ArrayList();
        }
    }

    // Reads the page at url with the player's headers; its first link holding targetUrl plays.
    private void playLinkFromPage() {
        PlayerFragment fragment = (PlayerFragment) holder;
        DelayedAction action = new DelayedAction(fragment);
        // A copy, so the headers posted with the found link are exactly the ones this request
        // sent.
        java.util.HashMap headers = new java.util.HashMap(fragment.requestHeaders);
        try {
            java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            for (Object entry : headers.entrySet()) {
                connection.setRequestProperty(String.valueOf(((java.util.Map.Entry) entry).getKey()), String.valueOf(((java.util.Map.Entry) entry).getValue()));
            }
            // Set after the copied headers, so a non-empty user agent overrides any User-Agent
            // among them.
            if (!PlayerFragment.userAgent.isEmpty()) {
                connection.setRequestProperty("User-Agent", PlayerFragment.userAgent);
            }
            java.io.ByteArrayOutputStream page = new java.io.ByteArrayOutputStream();
            try (java.io.InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    page.write(buffer, 0, n);
                }
            }
            java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("https?://[^\\s\"'<>\\\\]+").matcher(page.toString("UTF-8"));
            while (matcher.find()) {
                String link = matcher.group();
                // The first link in page order that contains targetUrl wins; later ones are not
                // checked.
                if (link.contains(targetUrl)) {
                    AppUtils.mainHandler.post(() -> action.onResolved(link, headers));
                    // Returning here keeps onFailed from being posted as well.
                    return;
                }
            }
        } catch (Throwable ignored) {
        }
        // Reached on any error or when no link matches; the failure is reported on the main
        // thread.
        AppUtils.mainHandler.post(action::onFailed);
    }
}
