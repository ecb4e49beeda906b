package unnamed;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.text.StringEscapeUtils;

public final class SearchWorker {
    public int page;
    public int pageCounter;
    public final Object handler;
    public final Cloneable results;
    public Object keywords;
    public final Cloneable params;
    public Object meta;
    public Object source;
    public Object listener;
    public SearchWorker() {
        handler = new Handler(Looper.getMainLooper());
        results = new ArrayList();
        keywords = new ArrayList();
        params = new HashMap();
        meta = new HashMap();
        source = "";
        page = 0;
        pageCounter = 1;
    }
    public static String decodeText(String encodedInput) {
        String jsInput = AppUtils.extractFirstGroup(StringTable.decode(""), encodedInput);
        String jsInputText = AppUtils.toJsonString(jsInput);
        int jsInputText_length = jsInputText.length();
        for (int i = 0; i < jsInputText_length; i += Character.charCount(jsInputText.codePointAt(i))) {
            if (!Character.isWhitespace(jsInputText.codePointAt(i))) {
                String scb = AppUtils.extractFirstGroup(StringTable.decode(""), jsInput);
                int basis = 0;
                try {
                    basis = Integer.parseInt(scb);
                } catch (Exception e) {
                }
                int vstop = jsInput.indexOf(StringTable.decode(""));
                if (vstop != -1) {
                    jsInput = jsInput.substring(0, vstop);
                    jsInput = jsInput.replace(StringTable.decode(""), "");
                    jsInput = jsInput.replaceAll(StringTable.decode(""), "");
                }
                final String[] ts = jsInput.split(StringTable.decode(""));
                StringBuilder sb = new StringBuilder();
                for (String ts_item : ts) {
                    byte[] digits = Base64.decode(ts_item, Base64.DEFAULT);
                    String vpairs = new String(digits);
                    vpairs = vpairs.replaceAll(StringTable.decode(""), "");
                    int decoded = 0;
                    try {
                        decoded = Integer.parseInt(vpairs);
                    } catch (Exception e) {
                    }
                    sb.append((char)(decoded - basis));
                }
                return sb.toString();
            }
        }
        return encodedInput;
    }
    public void startSearch(String baseUrl, String html, String host, HashMap searchParams, HashMap searchMeta, String sourceLabel, int queryOrPage, DelayedAction actionType) {
        // Clear previous results
        ((ArrayList) results).clear();

        // Store search context
        listener    = actionType;
        source      = sourceLabel;
        keywords    = Arrays.asList(html.split(StringTable.decode("")));
        page        = queryOrPage;
        pageCounter = queryOrPage;

        // Copy parameters
        ((HashMap) params).clear();
        ((HashMap) params).putAll(searchParams);

        // Fall back to the host when meta has no value for this key
        if (AppUtils.getMapStringOrDefault(StringTable.decode(""), "", searchMeta).isEmpty() && !host.isEmpty()) {
            searchMeta.put(StringTable.decode(""), host);
        }
        ((HashMap) meta).clear();
        ((HashMap) meta).putAll(searchMeta);

        // Run search logic in a background thread
        new Thread(new DispatchRunnable2(this, host, baseUrl, 29)).start();
    }
    public ArrayList findLinks(String rawHtml) {
        ArrayList links = new ArrayList();
        try {
            String base64Pattern = StringTable.decode("");
            Pattern linksRegex = Pattern.compile(base64Pattern, Pattern.CASE_INSENSITIVE);
            String cleanedHtml = rawHtml.replaceAll(StringTable.decode(""), " ");

            Matcher matcher = linksRegex.matcher(cleanedHtml);
            while (matcher.find()) {
                String candidate = matcher.group();
                LinkDecoder decoder = new LinkDecoder();
                decoder.input = candidate;
                String decoded = decoder.writeBaseN();
                ArrayList extracted = parseAnchors(decoded);
                links.addAll(extracted);
            }
        } catch (Throwable ignored) {
        }
        return links;
    }
    public ArrayList parseAnchors(String str) {
        ArrayList ab = new ArrayList();
        try {
            String hrefRegex = StringTable.decode("");

            Matcher hrefMatcher = Pattern.compile(hrefRegex, Pattern.CASE_INSENSITIVE).matcher(str);

            while (hrefMatcher.find()) {
                String nameVal = hrefMatcher.group(1);
                String cleanName = AppUtils.toJsonString(nameVal);

                // Unescape Java and HTML escapes
                String rv = StringEscapeUtils.unescapeHtml4(StringEscapeUtils.unescapeJava(cleanName));

                // Skip empty entries
                if (keywords == null || rv == null || AppUtils.parseUrl(rv).isEmpty()) continue;

                // Check if the link contains any keyword
                for (String l : (List<String>) keywords) {
                    String lowerUrl = AppUtils.parseUrl(rv).toLowerCase();
                    String lowerKw = AppUtils.toJsonString(l).toLowerCase();

                    if (lowerUrl.contains(lowerKw)) {
                        HashMap om = new HashMap();
                        om.put(StringTable.decode(""), (String) source + StringTable.decode("") + (pageCounter + 1));
                        om.put(StringTable.decode(""), String.valueOf(page));
                        om.put(StringTable.decode(""), AppUtils.toJsonString((HashMap) meta));
                        om.put(StringTable.decode(""), Uri.decode(AppUtils.parseUrl(rv).trim()));
                        // Add to list only if unique
                        if (!((ArrayList) results).contains(om) && !ab.contains(om)) {
                            ab.add(om);
                        }
                        pageCounter = pageCounter + 1;
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        return ab;
    }
    public ArrayList search(String baseUrl, String sourceLabel, String html, int query, HashMap searchParams) {
        // Clear previous results
        ((ArrayList) results).clear();
        // Store search context
        source = sourceLabel;
        page = query;
        pageCounter = query;
        // Copy parameters
        ((HashMap) params).clear();
        ((HashMap) params).putAll(searchParams);

        ArrayList linksData = new ArrayList();
        try {
            keywords = Arrays.asList(html.split(StringTable.decode("")));
            // Step 1: Unescape Java and HTML escapes
            baseUrl = StringEscapeUtils.unescapeHtml4(StringEscapeUtils.unescapeJava(baseUrl));
            baseUrl = decodeText(baseUrl);
            // Step 2: Extract anchor links from HTML
            ArrayList anchorLinks = parseAnchors(baseUrl);
            if (!anchorLinks.isEmpty()) {
                linksData.addAll(anchorLinks);
            }
            // Step 3: Extract links from pattern-matched blocks
            ArrayList rawLinks = findLinks(baseUrl);
            if (!rawLinks.isEmpty()) {
                linksData.addAll(rawLinks);
            }
            // Step 4: Attach metadata if map is not empty
            for (int i = 0, m = 0, size = linksData.size(); i < size; i = i + 1, m = m + 1) {
                Object obj = linksData.get(i);
                HashMap map = (HashMap) obj;
                if (!map.isEmpty()) {
                    map.put(StringTable.decode(""), AppUtils.toJsonString((HashMap) meta));
                    linksData.set(m, map); // Save updated map back
                }
            }
        } catch (Throwable ignored) {
        }
        return linksData;
    }
    public void searchInBackground(String baseUrl) {
        try {
            // Unescape Java and HTML escapes
            baseUrl = StringEscapeUtils.unescapeHtml4(StringEscapeUtils.unescapeJava(baseUrl));
            baseUrl = decodeText(baseUrl);
            // Find anchor-based links in the document
            ArrayList anchorLinks = parseAnchors(baseUrl);
            if (!anchorLinks.isEmpty()) {
                ((ArrayList) results).addAll(anchorLinks);
            }
            // Find links in pattern-matched blocks
            ArrayList manualLinks = findLinks(baseUrl);
            if (!manualLinks.isEmpty()) {
                ((ArrayList) results).addAll(manualLinks);
            }
        } catch (Throwable ignored) {
        }
        // If listener is set, post result back to the listener on the main thread, also after a
        // failure
        if (listener != null) {
            ((Handler) handler).post(new ResultNotifier(this, 1)); // Trigger listener
        }
    }
    // Searches a fetched page (see startSearch) for the links
    public void execute(org.jsoup.nodes.Document document) {
        searchInBackground(document.html());
    }
    // Alternate setup that reuses the fields as sparse tables
    public SearchWorker(int page, int pageCounter, int variant) {
        switch (variant) {
            case 1:
                this.page = page;
                this.pageCounter = pageCounter;
                handler = new SparseArray<>();
                results = new SparseArray<>();
                listener = new SparseArray<>();
                keywords = new SparseArray<>();
                params = new SparseArray<>();
                return;
            default:
                this.page = page;
                this.pageCounter = pageCounter;
                handler = new SparseArray<>();
                results = new SparseArray<>();
                listener = new SparseArray<>();
                keywords = new SparseArray<>();
                params = new SparseArray<>();
                return;
        }
    }
}
