package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.SparseArray;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.helper.Validate;
import org.jsoup.internal.Normalizer;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.Collector;
import org.jsoup.select.Elements;
import org.jsoup.select.Evaluator;

public final class OmidSession {
    public final int variant;

    public Object content;

    public Object entries;

    public Object partner;

    public Object items;

    public Object customReferenceData;

    public Object webView;

    public Object listener;

    public Object jsonSource;

    public OmidSession(CodecsBuilder partner, WebView webView, String content, ArrayList scripts, String listener,
            String customReferenceData, ContextType contextType) {
        this.variant = 6;
        ArrayList list0 = new ArrayList<>();
        this.items = list0;
        this.entries = new HashMap<>();
        this.partner = partner;
        this.webView = webView;
        this.content = content;
        this.jsonSource = contextType;
        if (scripts != null) {
            list0.addAll(scripts);
            int size = scripts.size();
            int i = 0;
            while (i < size) {
                Object obj = scripts.get(i);
                i++;
                VerificationScript script = (VerificationScript) obj;
                String s = UUID.randomUUID().toString();
                ((HashMap) this.entries).put(s, script);
            }
        }
        this.listener = listener;
        this.customReferenceData = customReferenceData;
    }

    public static Element orEmpty(Element element) {
        return element == null ? new Element(StringCodec.decode("")) : element;
    }

    public static OmidSession createHtmlSession(CodecsBuilder partner, WebView webView, String s, String s1) {
        Objects.requireNonNull(partner, "Partner is null");
        if (s1 != null && s1.length() > 256) {
            throw new IllegalArgumentException("CustomReferenceData is greater than 256 characters");
        }
        return new OmidSession(partner, webView, null, null, s, s1, ContextType.HTML);
    }

    public static OmidSession createNativeSession(CodecsBuilder partner, String s, ArrayList list0, String s1,
            String s2) {
        Objects.requireNonNull(partner, "Partner is null");
        Objects.requireNonNull(s, "OM SDK JS script content is null");
        if (s2 != null && s2.length() > 256) {
            throw new IllegalArgumentException("CustomReferenceData is greater than 256 characters");
        }
        return new OmidSession(partner, null, s, list0, s1, s2, ContextType.NATIVE);
    }

    public static String ensureScheme(String str) {
        if (str.isEmpty()) {
            return "";
        }
        if (str.startsWith(StringCodec.decode(""))) {
            return StringCodec.decode("").concat(str);
        }
        if (str.startsWith(StringCodec.decode(""))) {
            return StringCodec.decode("").concat(str);
        }
        return !str.startsWith(StringCodec.decode("")) && !str.startsWith(StringCodec.decode(""))
                ? StringCodec.decode("").concat(str) : str;
    }

    public static HashMap createRequestMap(String str, String str1, boolean z) {
        HashMap hashMap0 = new HashMap<>();
        HashMap map0 = DefaultsProvider.headersFor(str1);
        if (z) {
            map0.put(StringCodec.decode(""), StringCodec.decode(""));
        }
        hashMap0.put(StringCodec.decode(""), StringCodec.decode(""));
        hashMap0.put(StringCodec.decode(""), str);
        hashMap0.put(StringCodec.decode(""), AppUtils.toJsonString(map0));
        return hashMap0;
    }

    public static String evaluateScript(String str, Map map) {
        try {
            HttpRequest request = HttpRequest.create(str);
            request.headers = map;
            return request.get().replaceAll(StringCodec.decode(""), " ").trim();
        } catch (Exception unused_ex) {
            try {
                HttpRequest request = HttpRequest.create(str);
                request.headers = map;
                return request.execute().replaceAll(StringCodec.decode(""), " ").trim();
            } catch (Throwable unused_ex1) {
                return "";
            }
        }
    }

    public static HashMap extractSettings(String jsonInput) {
        HashMap settings = new HashMap<>();

        try {
            String pattern = "IjIDPwUyOREoL0UcFZ/aQB1uOxFkSRIOcQ==\n";
            Pattern regex = Pattern.compile(StringCodec.decode(pattern), Pattern.DOTALL);

            String normalized = AppUtils.toJsonString(jsonInput);
            String cleaned = normalized.replaceAll("\n\r", "");

            Matcher matcher = regex.matcher(cleaned);
            if (matcher.find()) {
                String jsonContent = matcher.group(1);
                JSONObject wrapper = new JSONObject(AppUtils.toJsonString(jsonContent));

                String htmlTag = wrapper.optString(StringCodec.decode(""), "");
                settings.put(StringCodec.decode(""), htmlTag);

                String paramName = wrapper.optString(StringCodec.decode(""), "");
                settings.put(StringCodec.decode(""), paramName);
            }
        } catch (Exception ign) {
        }

        return settings;
    }

    // Each base64 chunk holds a number; subtracting the page's offset gives the character code.
    public static String decodeObfuscatedText(String s) {
        String s1 = AppUtils.extractFirstGroup(StringCodec.decode(""), s);
        String s2 = AppUtils.extractFirstGroup(StringCodec.decode(""), s1);
        int offset = 0;
        try {
            offset = Integer.parseInt(s2);
        } catch (Exception unused_ex) {
        }
        int v1 = s1.indexOf(StringCodec.decode(""));
        String s3 = v1 != -1
                ? s1.substring(0, v1).replace(StringCodec.decode(""), "").replaceAll(StringCodec.decode(""), "") : s1;
        StringBuilder stringBuilder0 = new StringBuilder();
        for (String chunk : s3.split(StringCodec.decode(""))) {
            String s5 = new String(Base64.decode(chunk, 0)).replaceAll(StringCodec.decode(""), "");
            int code = 0;
            try {
                code = Integer.parseInt(s5);
            } catch (Exception unused_ex) {
            }
            stringBuilder0.append((char) (code - offset));
        }
        return stringBuilder0.toString();
    }

    public static HashMap parseKeyValues(String str) {
        HashMap hashMap0 = new HashMap<>();
        int v = str.indexOf(StringCodec.decode(""));
        if (v != -1) {
            v += 10;
            for (String pair : str.substring(v).split(StringCodec.decode(""))) {
                int v1 = pair.indexOf(StringCodec.decode(""));
                if (v1 != -1) {
                    String key = pair.substring(0, v1);
                    v1++;
                    String value = pair.substring(v1);
                    hashMap0.put(key.toLowerCase(), value);
                }
            }
        }
        return hashMap0;
    }

    public static HashMap parseQuery(String str) {
        HashMap hashMap0 = new HashMap<>();
        for (String pair : AppUtils.toJsonString(Uri.parse(str).getQuery()).split(StringCodec.decode(""))) {
            int v1 = pair.indexOf(StringCodec.decode(""));
            if (v1 != -1) {
                String key = pair.substring(0, v1);
                v1++;
                hashMap0.put(key, pair.substring(v1));
            }
        }
        return hashMap0;
    }

    public ArrayList collectAds(String str0) {
        switch (variant) {
            case 0:
                {
                    ArrayList list0 = new ArrayList<>();
                    try {
                        Element document = (Document) this.jsonSource;
                        if (document != null) {
                            ArrayList elements = document.select(StringCodec.decode(""));
                            int size = elements.size();
                            int i = 0;
                            while (i < size) {
                                Object obj0 = elements.get(i);
                                i++;
                                Element element = (Element) obj0;
                                HashMap map0 = new HashMap<>();
                                String s = element.attr(StringCodec.decode(""));
                                if (!s.isEmpty()) {
                                    s = s + StringCodec.decode("");
                                }
                                Element htmlElement0 = element.selectFirst(StringCodec.decode(""));
                                if (htmlElement0 == null) {
                                    htmlElement0 = new Element(StringCodec.decode(""));
                                }
                                String s1 = AppUtils.toJsonString(htmlElement0.text());
                                String titleKey = StringCodec.decode("");
                                HashMap entryMap = (HashMap) this.entries;
                                map0.put(titleKey, AppUtils.normalizeText(AppUtils.getMapStringOrDefault(StringCodec.decode(""), "", entryMap)) + "\n" + s1.trim());
                                map0.put(StringCodec.decode(""),
                                        s + StringCodec.decode("") + NavigationHelper.encodeHeaders((HashMap) this.partner)
                                        + StringCodec.decode("") + str0 + StringCodec.decode("") + ConfigKeys.adsType);
                                map0.put(StringCodec.decode(""), str0);
                                list0.add(map0);
                            }
                        }
                        if (list0.isEmpty()) {
                            list0 = this.parseAds();
                        }
                    } catch (Throwable unused_ex) {
                        list0 = this.parseAds();
                    }
                    return list0;
                }
            default:
                {
                    ArrayList list0 = new ArrayList<>();
                    try {
                        Element document = (Document) this.jsonSource;
                        if (document != null) {
                            ArrayList elements = document.select(StringCodec.decode(""));
                            int size = elements.size();
                            int i = 0;
                            while (i < size) {
                                Object obj1 = elements.get(i);
                                i++;
                                Element element = (Element) obj1;
                                HashMap map1 = new HashMap<>();
                                if (element != null) {
                                    String s2 = element.attr(StringCodec.decode(""));
                                    String titleKey = StringCodec.decode("");
                                    HashMap entryMap = (HashMap) this.entries;
                                    map1.put(titleKey, AppUtils.normalizeText(AppUtils.getMapStringOrDefault(StringCodec.decode(""), "", entryMap)) + "\n" + element.text().trim());
                                    map1.put(StringCodec.decode(""),
                                            s2 + StringCodec.decode("") + NavigationHelper.encodeHeaders((HashMap) this.partner)
                                            + StringCodec.decode("") + str0 + StringCodec.decode("") + ConfigKeys.adsType);
                                    map1.put(StringCodec.decode(""), str0);
                                    list0.add(map1);
                                }
                            }
                        }
                        if (list0.isEmpty()) {
                            list0 = this.parseAds();
                        }
                    } catch (Throwable unused_ex) {
                        list0 = this.parseAds();
                    }
                    return list0;
                }
        }
    }

    public ArrayList collectVideoAds() {
        switch (variant) {
            case 0:
                {
                    ArrayList list0 = new ArrayList<>();
                    try {
                        Element document = (Document) this.jsonSource;
                        if (document != null) {
                            ArrayList elements = document.select(StringCodec.decode(""));
                            Node nextNode = ((Document) this.jsonSource)
                                    .selectFirst(StringCodec.decode(""));
                            int size = elements.size();
                            int i = 0;
                            while (i < size) {
                                Object obj0 = elements.get(i);
                                i++;
                                Element element = (Element) obj0;
                                HashMap map0 = new HashMap<>();
                                String s = AppUtils.toJsonString(element.attr(StringCodec.decode("")));
                                if (!s.isEmpty()) {
                                    s = s + StringCodec.decode("");
                                }
                                Node imageNode = element.selectFirst(StringCodec.decode(""));
                                String s2;
                                if (imageNode != null) {
                                    s2 = AppUtils.toJsonString(imageNode.attr(StringCodec.decode("")));
                                } else {
                                    s2 = "";
                                }
                                String s3 = AppUtils.toJsonString(element.attr(StringCodec.decode("")));
                                map0.put(StringCodec.decode(""), s3);
                                map0.put(StringCodec.decode(""), StringCodec.decode(""));
                                map0.put(StringCodec.decode(""),
                                        s + StringCodec.decode("") + s3 + StringCodec.decode("")
                                        + s2 + StringCodec.decode("") + ConfigKeys.videoType);
                                map0.put(StringCodec.decode(""), s2);
                                list0.add(map0);
                            }
                            if (nextNode != null) {
                                this.customReferenceData = AppUtils.toJsonString(nextNode.attr(StringCodec.decode("")))
                                        + StringCodec.decode("")
                                        + NavigationHelper.encodeHeaders((HashMap) this.partner);
                            }
                        }
                    } catch (Throwable unused_ex) {
                    }
                    return list0;
                }
            default:
                {
                    ArrayList list0 = new ArrayList<>();
                    try {
                        Element document = (Document) this.jsonSource;
                        if (document != null) {
                            ArrayList elements = document.select(StringCodec.decode(""));
                            Node nextNode = orEmpty((Element) ((Document) this.jsonSource)
                                    .select(StringCodec.decode(""))
                                    .first());
                            int size = elements.size();
                            int i = 0;
                            while (i < size) {
                                Object obj1 = elements.get(i);
                                i++;
                                Element element = (Element) obj1;
                                HashMap map1 = new HashMap<>();
                                if (element != null) {
                                    String s4 = element.attr(StringCodec.decode(""));
                                    String s5 = orEmpty(element.selectFirst(StringCodec.decode(""))).attr(StringCodec.decode(""));
                                    String s6 = AppUtils.removeSubstrings(orEmpty(element.selectFirst(StringCodec.decode(""))).text(),
                                            StringCodec.decode(""), StringCodec.decode(""),
                                            StringCodec.decode(""), StringCodec.decode(""));
                                    map1.put(StringCodec.decode(""), s6);
                                    map1.put(StringCodec.decode(""),
                                            s4 + StringCodec.decode("") + NavigationHelper.encodeHeaders((HashMap) this.partner)
                                            + StringCodec.decode("") + s6 + StringCodec.decode("") + s5
                                            + StringCodec.decode("") + ConfigKeys.videoType);
                                    map1.put(StringCodec.decode(""), s5);
                                    list0.add(map1);
                                }
                            }
                            if (nextNode.hasAttr(StringCodec.decode(""))) {
                                this.customReferenceData = nextNode.attr(StringCodec.decode(""))
                                        + StringCodec.decode("")
                                        + NavigationHelper.encodeHeaders((HashMap) this.partner);
                            }
                        }
                    } catch (Throwable unused_ex) {
                    }
                    return list0;
                }
        }
    }

    public ArrayList collectDisplayAds(String str0) {
        switch (variant) {
            case 0:
                {
                    ArrayList list0 = new ArrayList<>();
                    try {
                        Document document = (Document) this.jsonSource;
                        if (document != null) {
                            HashMap map0 = extractSettings(document.html());
                            String s = AppUtils.getMapStringOrDefault(StringCodec.decode(""), "", map0);
                            String s1 = AppUtils.getUrlOrigin(AppUtils.getMapStringOrDefault(StringCodec.decode(""), (String) this.content, map0))
                                    + StringCodec.decode("");
                            ArrayList elements = ((Document) this.jsonSource).select(StringCodec.decode(""));
                            int size = elements.size();
                            int i = 0;
                            while (i < size) {
                                Object obj0 = elements.get(i);
                                i++;
                                Element element = (Element) obj0;
                                HashMap map1 = new HashMap<>();
                                String s2 = AppUtils.toJsonString(element.attr(StringCodec.decode("")));
                                if (!s2.isEmpty() && !s.isEmpty()) {
                                    String s3 = AppUtils.toJsonString(element.text());
                                    map1.put(StringCodec.decode(""), s3);
                                    map1.put(StringCodec.decode(""),
                                            s1 + StringCodec.decode("") + NavigationHelper.encodeHeaders((HashMap) this.partner)
                                            + StringCodec.decode("") + s3 + StringCodec.decode("") + str0
                                            + StringCodec.decode("") + ConfigKeys.displayType + StringCodec.decode("") + s2
                                            + StringCodec.decode("") + s);
                                    map1.put(StringCodec.decode(""), str0);
                                    list0.add(map1);
                                }
                            }
                        }
                        if (list0.isEmpty()) {
                            list0 = this.collectAds(str0);
                        }
                    } catch (Throwable unused_ex) {
                        list0 = this.collectAds(str0);
                    }
                    return list0;
                }
            default:
                {
                    ArrayList list1 = new ArrayList<>();
                    try {
                        Element document = (Document) this.jsonSource;
                        if (document != null) {
                            ArrayList elements = document.select(StringCodec.decode(""));
                            if (elements != null) {
                                int size = elements.size();
                                int i = 0;
                                while (i < size) {
                                    Object obj1 = elements.get(i);
                                    i++;
                                    Element element = (Element) obj1;
                                    HashMap map2 = new HashMap<>();
                                    if (element != null) {
                                        String s5 = element.attr(StringCodec.decode(""));
                                        String s6 = orEmpty(element.selectFirst(StringCodec.decode(""))).attr(StringCodec.decode(""));
                                        if (s6.isEmpty()) {
                                            s6 = str0;
                                        }
                                        String s7 = AppUtils.removeSubstrings(orEmpty(element.selectFirst(StringCodec.decode(""))).text(),
                                                StringCodec.decode(""), StringCodec.decode(""),
                                                StringCodec.decode(""), StringCodec.decode(""));
                                        map2.put(StringCodec.decode(""), s7);
                                        map2.put(StringCodec.decode(""),
                                                s5 + StringCodec.decode("") + NavigationHelper.encodeHeaders((HashMap) this.partner)
                                                + StringCodec.decode("") + s7 + StringCodec.decode("") + s6
                                                + StringCodec.decode("") + ConfigKeys.displayType);
                                        map2.put(StringCodec.decode(""), s6);
                                        list1.add(map2);
                                    }
                                }
                            }
                        }
                        if (list1.isEmpty()) {
                            list1 = this.collectAds(str0);
                        }
                    } catch (Throwable unused_ex) {
                        list1 = this.collectAds(str0);
                    }
                    return list1;
                }
        }
    }

    public ArrayList parseAds() {
        switch (variant) {
            case 0:
                {
                    ArrayList list1 = new ArrayList<>();
                    ArrayList list0 = new ArrayList<>();
                    try {
                        Document document = (Document) this.jsonSource;
                        if (document != null) {
                            HashMap map0 = extractSettings(document.html());
                            ArrayList list2 = ((Document) this.jsonSource).select(StringCodec.decode(""));
                            String s = AppUtils.getUrlOrigin(AppUtils.getMapStringOrDefault(StringCodec.decode(""), (String) this.content, map0))
                                    + StringCodec.decode("");
                            int size = list2.size();
                            int i = 0;
                            while (i < size) {
                                Object obj0 = list2.get(i);
                                i++;
                                Node node = (Element) obj0;
                                HashMap map1 = new HashMap<>();
                                AppUtils.toJsonString(node.attr(StringCodec.decode("")));
                                String s2 = StringCodec.decode("");
                                map1.put(StringCodec.decode(""), AppUtils.toJsonString(node.attr(StringCodec.decode(""))));
                                map1.put(StringCodec.decode(""), s2);
                                map1.put(StringCodec.decode(""), StringCodec.decode(""));
                                map1.put(StringCodec.decode(""), AppUtils.getMapStringOrDefault(StringCodec.decode(""), "", map0));
                                String s3 = fetchField(s, StringCodec.decode(""), map1);
                                String s4 = evaluateScript(s3, (HashMap) this.partner).trim().replaceAll(StringCodec.decode(""), " ");
                                ArrayList list3 = new SearchWorker().search(s4, s2, StringCodec.decode(""), list1.size(), DefaultsProvider.headersFor(s3));
                                if (!list3.isEmpty()) {
                                    list1.addAll(list3);
                                }
                            }
                            if (!list1.isEmpty()) {
                                HashMap map2 = new HashMap<>();
                                map2.put(StringCodec.decode(""), AppUtils.toJsonString(list1));
                                list0.add(map2);
                            }
                        }
                    } catch (Throwable unused_ex) {
                    }
                    return list0;
                }
            default:
                {
                    HashMap map3 = (HashMap) this.webView;
                    ArrayList list5 = new ArrayList<>();
                    ArrayList list4 = new ArrayList<>();
                    try {
                        Document document = (Document) this.jsonSource;
                        if (document != null) {
                            Elements inputs = document.body().select(StringCodec.decode(""));
                            map3.clear();
                            boolean empty = inputs.isEmpty();
                            int i = 0;
                            if (!empty) {
                                int size = inputs.size();
                                int i1 = 0;
                                while (i1 < size) {
                                    Object obj1 = inputs.get(i1);
                                    i1++;
                                    Node node = (Element) obj1;
                                    map3.put(node.attr(StringCodec.decode("")), node.attr(StringCodec.decode("")));
                                }
                            }
                            String url = (String) this.content;
                            HashMap requestHeaders = DefaultsProvider.headersFor(url);
                            String page = "";
                            try {
                                HttpRequest request;
                                synchronized (HttpRequest.class) {
                                    request = new HttpRequest(url, null);
                                }
                                request.headers = requestHeaders;
                                page = request.post(map3).replaceAll(StringCodec.decode(""), " ").trim();
                            } catch (Exception unused_ex) {
                            }
                            Document parsed = Jsoup.parse(page.trim(), "");
                            this.jsonSource = parsed;
                            ArrayList frames = parsed.body().select(StringCodec.decode(""));
                            int size = frames.size();
                            while (i < size) {
                                Object obj2 = frames.get(i);
                                i++;
                                String s4 = ((Element) obj2).attr(StringCodec.decode(""));
                                String s5 = evaluateScript(s4, (HashMap) this.partner).trim().replaceAll(StringCodec.decode(""), " ");
                                ArrayList list6 = new SearchWorker().search(s5, "", StringCodec.decode(""), list5.size(), DefaultsProvider.headersFor(s4));
                                if (list6.isEmpty()) {
                                    String decoded = decodeObfuscatedText(s5);
                                    list6 = new SearchWorker().search(decoded, "", StringCodec.decode(""), list5.size(), DefaultsProvider.headersFor(s4));
                                }
                                if (!list6.isEmpty()) {
                                    list5.addAll(list6);
                                }
                            }
                            if (!list5.isEmpty()) {
                                HashMap map4 = new HashMap<>();
                                map4.put(StringCodec.decode(""), new com.google.gson.Gson().toJson(list5));
                                list4.add(map4);
                            }
                        }
                    } catch (Throwable unused_ex) {
                    }
                    return list4;
                }
        }
    }

    public void startAsync(String s, EventListener resultListener, boolean z) {
        this.listener = resultListener;
        this.content = s;
        new Thread(new SessionRunnable(this, s, z, 4)).start();
    }

    public String fetchField(String str, String str1, HashMap map0) {
        HashMap headers = (HashMap) this.partner;
        headers.put(StringCodec.decode(""), StringCodec.decode(""));
        try {
            HttpRequest request;
            synchronized (HttpRequest.class) {
                request = new HttpRequest(str, null);
            }
            request.headers = headers;
            String body = request.post(map0).trim();
            return new JSONObject(body).optString(str1, "");
        } catch (Exception unused_ex) {
            return "";
        }
    }

    public Document createJsonSource() {
        HashMap map0 = (HashMap) this.webView;
        return Jsoup.parse(map0 != null && !map0.isEmpty()
                ? StringCodec.decode("")
                + this.fetchField((String) this.content, StringCodec.decode(""), (HashMap) this.webView).replaceAll(StringCodec.decode(""), " ")
                + StringCodec.decode("") : evaluateScript((String) this.content, (HashMap) this.partner).trim(),
                AppUtils.getUrlOrigin((String) this.content));
    }

    public ArrayList collectLinks() {
        ArrayList list0 = new ArrayList<>();
        ArrayList list1 = new ArrayList<>();
        try {
            Document document = (Document) this.jsonSource;
            if (document != null) {
                ArrayList frames = document.body().select(StringCodec.decode(""));
                String s = "";
                int size = frames.size();
                int i = 0;
                while (i < size) {
                    Object obj0 = frames.get(i);
                    i++;
                    Node node = (Element) obj0;
                    if (!AppUtils.toJsonString(node.attr(StringCodec.decode(""))).toLowerCase().contains(StringCodec.decode(""))) {
                        s = node.attr(StringCodec.decode(""));
                        break;
                    }
                }
                String s1 = evaluateScript(s, DefaultsProvider.headersFor((String) this.content)).trim().replaceAll(StringCodec.decode(""), " ");
                String s2 = ensureScheme(AppUtils.toJsonString(AppUtils.extractFirstGroup(StringCodec.decode(""), s1)));
                int length = s2.length();
                int v2 = 0;
                while (true) {
                    if (v2 >= length) {
                        if (!s.isEmpty()) {
                            list0.add(createRequestMap(s, (String) this.content, true));
                        }
                        break;
                    }
                    int codePointAt = s2.codePointAt(v2);
                    if (!Character.isWhitespace(codePointAt)) {
                        list0.add(createRequestMap(s2, s, false));
                        break;
                    }
                    v2 += Character.charCount(codePointAt);
                }
                if (!list0.isEmpty()) {
                    HashMap map0 = new HashMap<>();
                    map0.put(StringCodec.decode(""), new com.google.gson.Gson().toJson(list0));
                    list1.add(map0);
                }
                return list1;
            }
        } catch (Throwable unused_ex) {
        }
        return list1;
    }

    public ArrayList collectResources() {
        ArrayList list0 = new ArrayList<>();
        try {
            Document document = (Document) this.jsonSource;
            if (document != null) {
                Elements rows = document.body().select(StringCodec.decode(""));
                this.customReferenceData = StringCodec.decode("");
                int size = rows.size();
                String s = "";
                int v = 0;
                String s1 = "";
                int v1 = 0;
                int i2 = 0;
                while (i2 < size) {
                    Object obj0 = rows.get(i2);
                    i2++;
                    Element row = (Element) obj0;
                    HashMap map0 = new HashMap<>();
                    String selector = StringCodec.decode("");
                    Validate.notEmpty(selector);
                    String normalized = Normalizer.normalize(selector);
                    Element htmlElement0 = (Element) Collector.collect(new Evaluator.Tag(normalized), row).first();
                    if (htmlElement0 != null) {
                        String s2 = AppUtils.toJsonString(htmlElement0.attr(StringCodec.decode("")));
                        String s3 = AppUtils.toJsonString(htmlElement0.selectFirst(StringCodec.decode("")).attr(StringCodec.decode("")));
                        map0.put(StringCodec.decode(""), AppUtils.toJsonString(htmlElement0.selectFirst(StringCodec.decode("")).text()));
                        map0.put(StringCodec.decode(""), s2 + StringCodec.decode(""));
                        map0.put(StringCodec.decode(""), s3);
                        list0.add(map0);
                        if (rows.size() - 1 == v1) {
                            s = row.attr(StringCodec.decode(""));
                            s1 = row.attr(StringCodec.decode(""));
                        }
                        v1++;
                    }
                }
                int length = s.length();
                int codePointAt;
                for (int v2 = 0; v2 < length; v2 += Character.charCount(codePointAt)) {
                    codePointAt = s.codePointAt(v2);
                    if (!Character.isWhitespace(codePointAt)) {
                        int length1 = s1.length();
                        int codePointAt1;
                        for (; v < length1; v += Character.charCount(codePointAt1)) {
                            codePointAt1 = s1.codePointAt(v);
                            if (!Character.isWhitespace(codePointAt1)) {
                                this.customReferenceData = (String) this.customReferenceData + StringCodec.decode("") + s
                                        + StringCodec.decode("") + s1
                                        + StringCodec.decode("");
                                return list0;
                            }
                        }
                        return list0;
                    }
                }
                return list0;
            }
        } catch (Throwable unused_ex) {
        }
        return list0;
    }

    public ArrayList parseSettings() {
        try {
            String url = (String) this.content;
            HttpRequest request;
            synchronized (HttpRequest.class) {
                request = new HttpRequest(url, null);
            }
            request.headers = DefaultsProvider.headersFor((String) this.content);
            String response = request.submit((HashMap) this.partner);
            String string = new JSONObject(response).getString(StringCodec.decode(""));
            StringBuilder stringBuilder0 = new StringBuilder(StringCodec.decode(""));
            stringBuilder0.append(string);
            stringBuilder0.append(StringCodec.decode(""));
            this.jsonSource = Jsoup.parse(stringBuilder0.toString(), "");
            stringBuilder0.delete(0, stringBuilder0.length());
            return this.collectResources();
        } catch (Throwable unused_ex) {
            return new ArrayList<>();
        }
    }

    public void releaseAll() throws OmException {
        SparseArray states = (SparseArray) this.items;
        for (int v = 0; v < states.size(); v++) {
            TransferState state1 = (TransferState) states.get(states.keyAt(v));
            if (!state1.closed) {
                state1.closed = true;
                state1.source.shutdown();
                ReleasableHandle handler = state1.handler;
                if (handler != null) {
                    handler.release();
                }
            }
        }
    }

    public OmidSession(Context obj0) {
        this.variant = 5;
        this.webView = new Handler(Looper.getMainLooper());
        this.items = new ArrayList<>();
        this.content = "";
        this.jsonSource = new StringBuilder();
        this.entries = new HashMap<>();
        this.customReferenceData = "";
        this.partner = obj0;
    }

    public OmidSession(int v) {
        this.variant = v;
        switch (v) {
            case 1:
                this.content = "";
                this.entries = new HashMap<>();
                this.partner = new HashMap<>();
                this.items = new ArrayList<>();
                this.listener = new Handler(Looper.getMainLooper());
                this.customReferenceData = "";
                return;
            case 2:
                return;
            case 3:
                {
                    this.content = "";
                    this.entries = new HashMap<>();
                    this.partner = new HashMap<>();
                    this.items = new ArrayList<>();
                    new Handler(Looper.getMainLooper());
                    this.customReferenceData = "";
                    HashMap hashMap0 = new HashMap<>();
                    this.webView = hashMap0;
                    hashMap0.clear();
                    hashMap0.put(StringCodec.decode(""), StringCodec.decode(""));
                    return;
                }
            default:
                this.content = "";
                this.entries = new HashMap<>();
                this.partner = new HashMap<>();
                this.items = new ArrayList<>();
                new Handler(Looper.getMainLooper());
                this.customReferenceData = "";
                this.webView = new HashMap<>();
                return;
        }
    }

    public OmidSession(Context context0, AppInfo appInfo0, TimeSource timeSource0, Settings4 settings4, Analytics analytics0)
            throws OmException {
        this.variant = 4;
        this.content = context0;
        this.customReferenceData = appInfo0;
        this.entries = timeSource0;
        this.partner = settings4;
        this.webView = analytics0;
        SparseArray sparseArray0 = new SparseArray<>();
        this.items = sparseArray0;
        TransferState transferState0 = new TransferState(new ApiClient(timeSource0, settings4));
        sparseArray0.put(1, transferState0);
        sparseArray0.put(4, transferState0);
        sparseArray0.put(2, new TransferState(new EventService(timeSource0, settings4)));
        sparseArray0.put(3, new TransferState(new TrackingService(timeSource0, settings4)));
    }
}
