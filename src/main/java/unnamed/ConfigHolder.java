package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * State of one source loader: the text it was given split into request parameters and extras,
 * the source URL, the parsed page, the links found, and where they go (listener, with tag).
 * kind names the site the loader reads.
 */
public final class ConfigHolder {

    /**
     * Fixed at -1 for the cast dialog's holder, which reads no site.
     */
    public final int kind;
    public Object items = new ArrayList();
    public Object params = new HashMap();
    public Object extras = new HashMap();
    public Object source = "";
    public Object merged;
    public Object lastKey = "";
    public Object listener;
    public Object tag = "";
    // The cast dialog's device search: the screen, the device names' list and its status views.
    public Object activity;
    public android.widget.ArrayAdapter adapter;
    public android.widget.ProgressBar progressBar;
    public android.widget.TextView statusText;
    public android.widget.ListView listView;
    public AdActivityController service;

    public ConfigHolder(int kind) {
        this.kind = kind;
    }

    // The entries of the parsed page (merged) that a selector finds: each gives a map of its
    // text, its link and its image, resolved against the page's address. The selectors and the
    // keys are hidden strings, blank in this copy. DispatchTask's list loaders call these.
    public java.util.ArrayList loadItems(String selector) {
        // Returns an empty list, never null, when the selector finds nothing.
        java.util.ArrayList list = new java.util.ArrayList();
        // merged must already hold a parsed jsoup Document (see ConfigMerger.merge); otherwise the
        // cast or the null throws.
        for (org.jsoup.nodes.Element element : ((org.jsoup.nodes.Document) merged).select(selector)) {
            java.util.HashMap entry = new java.util.HashMap();
            // The text is trimmed. absUrl gives an absolute address, or an empty string when the
            // attribute is missing or cannot be resolved.
            entry.put(StringTable.decode(""), element.text().trim());
            entry.put(StringTable.decode(""), element.absUrl(StringTable.decode("")));
            org.jsoup.nodes.Element image = element.selectFirst(StringTable.decode(""));
            // An entry without an image still gets the key, with an empty value, so every map has
            // the same keys.
            entry.put(StringTable.decode(""), image == null ? "" : image.absUrl(StringTable.decode("")));
            list.add(entry);
        }
        return list;
    }

    public java.util.ArrayList loadDefaultItems() {
        return loadItems(StringTable.decode(""));
    }

    public java.util.ArrayList loadFallbackItems() {
        return loadItems(StringTable.decode(""));
    }

    public java.util.ArrayList loadItemsFor(String section) {
        return loadItems(section);
    }

    public java.util.ArrayList loadDisplayItems(String selector) {
        return loadItems(selector);
    }

    // As loadItems; each entry also names the source it was read from.
    public java.util.ArrayList loadItemsWithSource(String selector, String source) {
        java.util.ArrayList list = loadItems(selector);
        // Adds the source key to each map in place, after loadItems has built them.
        for (Object entry : list) {
            ((java.util.HashMap) entry).put(StringTable.decode(""), source);
        }
        return list;
    }

    public ConfigHolder(androidx.fragment.app.FragmentActivity activity, ArrayList devices,
            android.widget.ArrayAdapter adapter, android.widget.ProgressBar progressBar,
            android.widget.TextView statusText, android.widget.ListView listView, AdActivityController service) {
        // -1 marks this as the cast dialog's holder rather than a site loader's.
        this.kind = -1;
        this.activity = activity;
        // items is the caller's device list itself, not a copy.
        this.items = devices;
        this.adapter = adapter;
        this.progressBar = progressBar;
        this.statusText = statusText;
        this.listView = listView;
        this.service = service;
    }
}
