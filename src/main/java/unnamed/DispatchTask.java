/*
 * Runs many small callbacks through one class: the int kind chosen at construction selects which
 * body runs when several uses share an interface method, and owner and argument hold the two
 * captured values that each body casts to the types it needs. The bodies rebuild a holder's item
 * list from config text, decode an encoded payload into a component's header map, forward calls to
 * Firestore local-store, transaction and gRPC helpers, report paid ad events, pad a view by window
 * insets, page events and their metadata out of the transport store, and scrape a match page into
 * a JSON string. Nothing is checked at construction. A kind paired with owner or argument of the
 * wrong type fails only when the callback runs, with a ClassCastException.
 */
package unnamed;

import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.syrovio.app.Ui.Activities.BaseActivity;
import com.syrovio.app.Ui.Activities.MatchDetails;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.firebase.firestore.bundle.BundleMetadata;
import com.google.firebase.firestore.core.Transaction;
import com.google.firebase.firestore.core.TransactionRunner;
import com.google.firebase.firestore.local.LocalStore;
import com.google.firebase.firestore.local.LruGarbageCollector;
import com.google.firebase.firestore.model.mutation.MutationBatchResult;
import com.google.firebase.firestore.remote.GrpcCallProvider;
import com.google.firebase.firestore.util.Supplier;
import com.zenvovel.ads.AdResponse;
import com.zenvovel.ads.natives.GoogleNativeAd;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.internal.LinkedTreeMap;

import io.grpc.MethodDescriptor;

import java.nio.charset.StandardCharsets;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.FailableBooleanSupplier;
import org.apache.commons.lang3.function.FailableLongConsumer;
import org.apache.commons.lang3.function.TriConsumer;
import org.apache.commons.lang3.function.TriFunction;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Attributes;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.jsoup.select.Evaluator;
import org.jsoup.select.QueryParser;

/**
 * Every interface method re-reads owner and argument and casts them on each call. All three fields
 * are final, so the instance keeps no state between calls, and only the method the caller invokes
 * decides which pair of types is expected.
 */
public final class DispatchTask implements FailableLongConsumer, ValueCallback, ActionCallback2, FailableBooleanSupplier, Functions.FailableSupplier, OnPaidEventListener, Continuation, OnApplyWindowInsetsListener, Supplier, TaskCallback, ReplyCallback, OnCompleteListener, TriConsumer, TriFunction, TripleHandler, PairHandler {
    // Selects which of the shared callback bodies runs.
    public final int kind;
    /**
     * First captured value: the object whose fields a body reads or writes, the first of two
     * chained functions, or the static helper's first argument.
     */
    public final Object owner;
    /**
     * Second captured value; values that vary per call come in through method parameters instead.
     */
    public final Object argument;

    /**
     * Stores the three values as given, with no checks. A null owner or argument surfaces only as
     * an exception inside the body that casts it.
     */
    public DispatchTask(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Used by kind 17. Parses the text into the holder's params, extras, source and merged fields,
     * then refills the holder's own items list in place. Any Throwable is swallowed, so the caller
     * always gets the list back, possibly unchanged or partly filled.
     */
    private Object loadConfigList() {
        ConfigHolder configHolder = (ConfigHolder) this.owner;
        String text = (String) this.argument;
        // The returned list is the holder's own instance, so callers and the holder share one
        // object rather than a copy.
        ArrayList arrayList = (ArrayList) configHolder.items;
        try {
            configHolder.params = ConfigParser.extractSection(text, StringTable.lookup(""), StringTable.lookup(""));
            configHolder.extras = ConfigParser.extractSection(text, StringTable.lookup(""), null);
            String source = ConfigParser.readSource(text);
            configHolder.source = source;
            // The merged document comes from running the source script with the extracted params
            // and parsing the trimmed output, with the origin of the source used as the base URI.
            configHolder.merged = Jsoup.parse(OmidSession.evaluateScript(source, (HashMap) configHolder.params).trim(), AppUtils.getUrlOrigin((String) configHolder.source));
            // Clearing happens only after the parsing steps succeed, so an exception above leaves
            // the previous items in place.
            arrayList.clear();
            configHolder.lastKey = "";
            // Default params are filled in only after the merged document is built, so that build
            // saw the empty map and not the defaults.
            if (((HashMap) configHolder.params).isEmpty()) {
                configHolder.params = DefaultsProvider.headersFor((String) configHolder.source);
            }
            // There are three outcomes: empty extras load the default items, extras holding the
            // selector key branch on its type, and non-empty extras without that key leave the
            // list empty.
            if (((HashMap) configHolder.extras).isEmpty()) {
                arrayList.addAll(configHolder.loadDefaultItems());
            } else if (((HashMap) configHolder.extras).containsKey(StringTable.lookup(""))) {
                // A missing type entry reads as ConfigKeys.DEFAULT_VALUE, which then goes through
                // the same two comparisons as any stored value.
                String mapStringOrDefault = AppUtils.getMapStringOrDefault(StringTable.lookup(""), ConfigKeys.DEFAULT_VALUE, (HashMap) configHolder.extras);
                if (mapStringOrDefault.equals(ConfigKeys.TYPE_ALL)) {
                    arrayList.addAll(configHolder.loadFallbackItems());
                } else if (mapStringOrDefault.equals(ConfigKeys.TYPE_SECTION)) {
                    arrayList.addAll(configHolder.loadItemsFor(AppUtils.getMapStringOrDefault(StringTable.lookup(""), "", (HashMap) configHolder.extras)));
                } else {
                    // Any type that matches neither constant, including unrecognized values, falls
                    // through to the display-items loader.
                    arrayList.addAll(configHolder.loadDisplayItems(AppUtils.getMapStringOrDefault(StringTable.lookup(""), "", (HashMap) configHolder.extras)));
                }
            }
        } catch (Throwable ignored) {
        }
        return arrayList;
    }

    /**
     * Decodes a Base64 payload, reverses a repeating-key XOR, parses the result, and from the
     * first listed item stores one string in componentHolder.value and a header map with
     * lower-cased keys in extras. The ConfigPoster is posted whatever happened before it, so the
     * delayed action always runs.
     */
    public void applyEncodedConfig(Object obj, String str) {
        ComponentHolder componentHolder = (ComponentHolder) this.owner;
        DelayedAction delayedAction = (DelayedAction) this.argument;
        HashMap hashMap = (HashMap) componentHolder.extras;
        // The XOR key is the holder's prefix followed by the JSON text of obj, so decoding
        // succeeds only when both match the ones used to encode.
        String key = ((String) componentHolder.prefix) + AppUtils.toJsonString(obj);
        String decoded = "";
        try {
            // Flag 0 is Base64.DEFAULT. Malformed input throws IllegalArgumentException, which is
            // caught and leaves decoded empty, so the later steps see no data.
            decoded = new String(Base64.decode(str, 0), StandardCharsets.US_ASCII);
        } catch (Throwable ignored) {
        }
        String plain = "";
        try {
            // XOR every character with the repeating key
            StringBuilder sb = new StringBuilder();
            // Character i is XORed with key character i mod key length. With key "ab", index 3
            // uses 'b' (98), so 'A' (65) becomes 65^98 = 35, which is '#'. Applying the same key
            // again restores 'A'. An empty key makes the modulo throw, which is caught and leaves
            // plain empty.
            for (int i = 0; i < decoded.length(); i++) {
                sb.append((char) (decoded.charAt(i) ^ key.charAt(i % key.length())));
            }
            plain = sb.toString();
        } catch (Throwable ignored) {
        }
        Map map = AppUtils.toMap(plain);
        if (map.containsKey(StringTable.lookup(""))) {
            List list = AppUtils.parseList(map.get(StringTable.lookup("")));
            // Only the first element of the list is used. An empty list, or a map without the key,
            // leaves extras and value as they were.
            if (!list.isEmpty()) {
                Map firstItem = (Map) list.get(0);
                // Existing headers are cleared only once a usable first item is present.
                hashMap.clear();
                componentHolder.value = AppUtils.getMapString(StringTable.lookup(""), "", firstItem);
                // The nested entry may already be a Map or may be JSON text; any other form ends
                // up as an empty map.
                Object mapString = AppUtils.getMapString(StringTable.lookup(""), StringTable.lookup(""), firstItem);
                Map parsedMap = null;
                try {
                    if (mapString instanceof Map) {
                        parsedMap = (Map) mapString;
                    } else if (AppUtils.isJsonObject(mapString.toString())) {
                        // Gson reads the text as a string map. Parse errors are caught, and the
                        // code falls back to the empty map below.
                        parsedMap = (Map) new com.google.gson.Gson().fromJson(mapString.toString(), new StringMapTypeToken().getType());
                    }
                } catch (Exception e) {
                }
                if (parsedMap == null) {
                    parsedMap = new HashMap<>();
                }
                // Keys are lower-cased so later lookups can ignore case. Entries with null keys
                // are skipped, and when two keys differ only in case, the one iterated later wins.
                HashMap lowerCased = new HashMap();
                for (Map.Entry entry : (Set<Map.Entry>) parsedMap.entrySet()) {
                    if (!(entry == null || entry.getKey() == null)) {
                        if (((String) entry.getKey()).equalsIgnoreCase(StringTable.lookup(""))) {
                            String value = (String) entry.getValue();
                        }
                        lowerCased.put(((String) entry.getKey()).toLowerCase(), (String) entry.getValue());
                    }
                }
                // The new headers go into the cleared map in place, so anyone holding a reference
                // to extras sees the replacement.
                hashMap.putAll(lowerCased);
            }
        }
        // Mode 1 of ConfigPoster is posted to the main handler, so the follow-up runs on the UI
        // thread and not on the caller's thread.
        AppUtils.mainHandler.post(new ConfigPoster(componentHolder, delayedAction, 1));
    }

    /**
     * Feeds the same value to owner and then to argument. If the first consumer throws, the second
     * never runs.
     */
    @Override
    public void accept(long value) throws Throwable {
        ((FailableLongConsumer) this.owner).accept(value);
        ((FailableLongConsumer) this.argument).accept(value);
    }

    @Override
    public FailableLongConsumer andThen(FailableLongConsumer failableLongConsumer) {
        // Uses the interface's default composition, which chains this consumer before the given
        // one.
        return FailableLongConsumer.super.andThen(failableLongConsumer);
    }

    @Override
    public Object apply(Object first, Object second, Object third) {
        // Composes the two functions: owner's three-argument result becomes the single input of
        // argument's function.
        return ((java.util.function.Function) this.argument).apply(((TriFunction) this.owner).apply(first, second, third));
    }

    /**
     * Records the chosen string and refreshes the holder before dismissing the dialog, so the
     * update runs while the dialog is still showing.
     */
    @Override
    public void onSelected(Object obj) {
        DialogHolder dialogHolder = (DialogHolder) this.owner;
        Dialog dialog = (Dialog) this.argument;
        dialogHolder.selected = (String) obj;
        dialogHolder.update(StringTable.lookup(""));
        dialog.dismiss();
    }

    /**
     * Kind 22 deletes stored events by id. Every other kind records dropped-event counts. Both
     * return null.
     */
    @Override
    public Object execute() {
        switch (this.kind) {
            case 22:
                DeleteHolder deleteHolder = (DeleteHolder) this.owner;
                Iterable iterable = (Iterable) this.argument;
                EventStore eventStore = (EventStore) ((EventDatabase) deleteHolder.database);
                // Skips compiling a statement when there is nothing to delete. The iterable is
                // walked again by EventStore.toSqlList, so it must allow repeated iteration.
                if (iterable.iterator().hasNext()) {
                    eventStore.writableDatabase().compileStatement("DELETE FROM events WHERE _id in " + EventStore.toSqlList(iterable)).execute();
                }
                return null;
            default:
                DeleteHolder deleteHolder2 = (DeleteHolder) this.owner;
                // Each entry maps a log source to a drop count; the Integer is widened to long and
                // recorded with reason INVALID_PAYLOD.
                for (Map.Entry<String, Integer> entry : (Set<Map.Entry<String, Integer>>) ((HashMap) this.argument).entrySet()) {
                    ((EventStore) ((ClientHealthMetricsStore) deleteHolder2.callback)).recordLogEventDropped((long) ((Integer) entry.getValue()).intValue(), LogEventDropped.Reason.INVALID_PAYLOD, entry.getKey());
                }
                return null;
        }
    }

    /**
     * Kind 4 applies a failable function through Commons Lang Functions.apply, which rethrows
     * checked exceptions unchecked. The other kinds forward to LocalStore static helpers, chosen
     * by the argument's type.
     */
    @Override
    public Object get() {
        switch (this.kind) {
            case 4:
                return Functions.apply((Functions.FailableFunction) this.owner, this.argument);
            case 10:
                return LocalStore.n((LocalStore) this.owner, (String) this.argument);
            case 11:
                return LocalStore.m((LocalStore) this.owner, (MutationBatchResult) this.argument);
            case 12:
                return LocalStore.s((LocalStore) this.owner, (LruGarbageCollector) this.argument);
            // The default covers the BundleMetadata helper and also any kind not listed above.
            default:
                return LocalStore.f((LocalStore) this.owner, (BundleMetadata) this.argument);
        }
    }

    /**
     * Tests the failable predicate against the captured argument, with checked exceptions rethrown
     * unchecked by Functions.test.
     */
    @Override
    public boolean getAsBoolean() {
        return Functions.test((Functions.FailablePredicate) this.owner, this.argument);
    }

    /**
     * Pads the view by the system-bar insets and paints its background. The insets are returned
     * unconsumed, so child views still receive them.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        BaseActivity baseActivity = (BaseActivity) this.owner;
        int[] colors = (int[]) this.argument;
        // The type mask passed to getInsets selects which bars are measured, and the four sides
        // become padding in the same left, top, right, bottom order.
        Insets systemBarsInsets = windowInsets.getInsets(7);
        view.setPadding(systemBarsInsets.left, systemBarsInsets.top, systemBarsInsets.right, systemBarsInsets.bottom);
        // The first array element is used as a color resource id; an empty array falls back to the
        // primary color. Elements after the first are ignored.
        view.setBackgroundColor(AppUtils.getColorSafely(baseActivity.getResources(), colors.length > 0 ? colors[0] : com.syrovio.app.R.color.primary));
        return windowInsets;
    }

    /**
     * Cancels owner before running the follow-up, so the follow-up observes the cancelled state.
     */
    @Override
    public void onCancel() {
        ((Cancellable) this.owner).cancel();
        ((DispatchTask2) this.argument).run();
    }

    /**
     * Kind 18 completes a transaction step that was waiting on another task; every other kind
     * completes for a Transaction argument.
     */
    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        switch (this.kind) {
            case 18:
                TransactionRunner.c((TransactionRunner) this.owner, (Task) this.argument, task);
                return;
            default:
                TransactionRunner.a((TransactionRunner) this.owner, (Transaction) this.argument, task);
                return;
        }
    }

    /**
     * Routes a paid-ad event to the handler for the matching ad format: native, interstitial or
     * app-open. The default branch handles banners and any unlisted kind.
     */
    @Override // com.google.android.gms.ads.OnPaidEventListener
    public void onPaidEvent(AdValue adValue) {
        switch (this.kind) {
            case 6:
                GoogleNativeAd.onPaidEvent((AdResponse) this.owner, (GoogleNativeAd) this.argument, adValue);
                return;
            case 27:
                com.zenvovel.ads.interstitial.modules.GoogleInterstitialModule.onPaidEvent((AdResponse) this.owner, (com.zenvovel.ads.interstitial.modules.GoogleInterstitialModule) this.argument, adValue);
                return;
            case 28:
                com.zenvovel.ads.appopen.modules.GoogleAppOpenModule.onPaidEvent((AdResponse) this.owner, (com.zenvovel.ads.appopen.modules.GoogleAppOpenModule) this.argument, adValue);
                return;
            default:
                com.zenvovel.ads.banner.modules.GoogleBannerModule.onPaidEvent((AdResponse) this.owner, (com.zenvovel.ads.banner.modules.GoogleBannerModule) this.argument, adValue);
                return;
        }
    }

    /**
     * Passes the captured argument to the failable consumer; Functions.accept rethrows checked
     * exceptions unchecked.
     */
    public void run_2() {
        Functions.accept((Functions.FailableConsumer) this.owner, this.argument);
    }

    /**
     * Continuation for a gRPC setup task: hands the method descriptor and the finished task to
     * GrpcCallProvider.
     */
    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        return GrpcCallProvider.f((GrpcCallProvider) this.owner, (MethodDescriptor) this.argument, task);
    }

    /**
     * Calls owner and then argument with the same three values. An exception in the first stops
     * the second.
     */
    @Override // org.apache.commons.lang3.function.TriConsumer
    public void accept(Object first, Object second, Object third) {
        ((TriConsumer) this.owner).accept(first, second, third);
        ((TriConsumer) this.argument).accept(first, second, third);
    }

    @Override // org.apache.commons.lang3.function.TriConsumer
    public TriConsumer andThen(TriConsumer triConsumer) {
        return TriConsumer.super.andThen(triConsumer);
    }

    /**
     * Loads up to pageSize events for the given backend: the requested priority first, then the
     * other priorities until the page is full. Their metadata rows are then attached by rebuilding
     * each event.
     */
    @Override
    public Object apply(Object obj) {
        EventStore eventStore = (EventStore) this.owner;
        TransportContext eventQuery = (TransportContext) this.argument;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        EventSettings eventSettings = eventStore.settings;
        // The first query fills the page from the exact context requested, so those events come
        // first in the result.
        ArrayList<PersistedEvent> queryEvents = eventStore.queryEvents(database, eventQuery, eventSettings.pageSize);
        for (Priority priority : Priority.values()) {
            // The requested priority is skipped here because the first query already covered it.
            if (priority != eventQuery.getPriority()) {
                // Space left on the page: with pageSize 200 and 150 events already found, this
                // priority may add up to 50. Once nothing is left, the loop stops.
                int size = eventSettings.pageSize - queryEvents.size();
                if (size <= 0) {
                    break;
                }
                TransportContext.Builder builder = TransportContext.builder();
                builder.setBackendName(eventQuery.getBackendName());
                Priority eventPriority = priority;
                if (priority != null) {
                    builder.setPriority(eventPriority);
                    // Backend name and extras are copied, so only the priority differs from the
                    // original context.
                    builder.setExtras(eventQuery.getExtras());
                    queryEvents.addAll(eventStore.queryEvents(database, builder.build(), size));
                } else {
                    throw new NullPointerException("Null priority");
                }
            }
        }
        HashMap hashMap = new HashMap();
        // Builds the id filter; events with ids 4 and 9 give "event_id IN (4,9)".
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int i = 0; i < queryEvents.size(); i++) {
            sb.append(((PersistedEvent) queryEvents.get(i)).getId());
            if (i < queryEvents.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        Cursor query = database.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);
        try {
            while (query.moveToNext()) {
                long eventId = query.getLong(0);
                // Metadata rows are grouped per event id. Because a Set is used, an identical
                // name/value pair appears only once.
                Set set = (Set) hashMap.get(Long.valueOf(eventId));
                if (set == null) {
                    set = new HashSet();
                    hashMap.put(Long.valueOf(eventId), set);
                }
                set.add(new AbstractMap.SimpleImmutableEntry<>(query.getString(1), query.getString(2)));
            }
        } finally {
            query.close();
        }
        // ListIterator.set replaces events in place, which keeps the page order. Events with no
        // metadata rows stay as loaded.
        ListIterator<PersistedEvent> listIterator = queryEvents.listIterator();
        while (listIterator.hasNext()) {
            PersistedEvent record = listIterator.next();
            long recordId = record.getId();
            if (hashMap.containsKey(Long.valueOf(recordId))) {
                EventInternal.Builder metadataBuilder = record.getEvent().toBuilder();
                for (Map.Entry<String, String> metadataEntry : (Set<Map.Entry<String, String>>) hashMap.get(Long.valueOf(recordId))) {
                    metadataBuilder.addMetadata(metadataEntry.getKey(), metadataEntry.getValue());
                }
                // The rebuilt event keeps its id and transport context, and only gains the
                // metadata pairs.
                listIterator.set(PersistedEvent.create(recordId, record.getTransportContext(), metadataBuilder.build()));
            }
        }
        return queryEvents;
    }

    /**
     * Kinds 1, 8, 17 and the default run the config loader and differ only in the loader used for
     * the last type branch. Kind 14 scrapes a match page into JSON text.
     */
    @Override
    public Object run() {
        int i = this.kind;
        String str = "";
        Object obj = this.argument;
        switch (i) {
            // Same steps as loadConfigList, except that the final branch passes the holder's
            // source to loadItemsWithSource.
            case 1:
                ConfigHolder configHolder = (ConfigHolder) this.owner;
                String text = (String) obj;
                ArrayList arrayList = (ArrayList) configHolder.items;
                try {
                    configHolder.params = ConfigParser.extractSection(text, StringTable.lookup(""), StringTable.lookup(""));
                    configHolder.extras = ConfigParser.extractSection(text, StringTable.lookup(""), null);
                    String source = ConfigParser.readSource(text);
                    configHolder.source = source;
                    configHolder.merged = Jsoup.parse(OmidSession.evaluateScript(source, (HashMap) configHolder.params).trim(), AppUtils.getUrlOrigin((String) configHolder.source));
                    arrayList.clear();
                    configHolder.lastKey = "";
                    if (((HashMap) configHolder.params).isEmpty()) {
                        configHolder.params = DefaultsProvider.headersFor((String) configHolder.source);
                    }
                    if (((HashMap) configHolder.extras).isEmpty()) {
                        arrayList.addAll(configHolder.loadDefaultItems());
                    } else if (((HashMap) configHolder.extras).containsKey(StringTable.lookup(""))) {
                        String mapStringOrDefault = AppUtils.getMapStringOrDefault(StringTable.lookup(""), ConfigKeys.DEFAULT_VALUE, (HashMap) configHolder.extras);
                        if (mapStringOrDefault.equals(ConfigKeys.TYPE_ALL)) {
                            arrayList.addAll(configHolder.loadFallbackItems());
                        } else if (mapStringOrDefault.equals(ConfigKeys.TYPE_SECTION)) {
                            arrayList.addAll(configHolder.loadItemsFor(AppUtils.getMapStringOrDefault(StringTable.lookup(""), "", (HashMap) configHolder.extras)));
                        } else {
                            arrayList.addAll(configHolder.loadItemsWithSource(AppUtils.getMapStringOrDefault(StringTable.lookup(""), "", (HashMap) configHolder.extras), (String) configHolder.source));
                        }
                    }
                } catch (Throwable ignored) {
                }
                return arrayList;
            // Same steps again, but both the section type and the fallback type call loadItemsFor.
            case 8:
                ConfigHolder configHolder2 = (ConfigHolder) this.owner;
                String text2 = (String) obj;
                ArrayList arrayList2 = (ArrayList) configHolder2.items;
                try {
                    configHolder2.params = ConfigParser.extractSection(text2, StringTable.lookup(""), StringTable.lookup(""));
                    configHolder2.extras = ConfigParser.extractSection(text2, StringTable.lookup(""), null);
                    String source2 = ConfigParser.readSource(text2);
                    configHolder2.source = source2;
                    configHolder2.merged = Jsoup.parse(OmidSession.evaluateScript(source2, (HashMap) configHolder2.params).trim(), AppUtils.getUrlOrigin((String) configHolder2.source));
                    arrayList2.clear();
                    configHolder2.lastKey = "";
                    if (((HashMap) configHolder2.params).isEmpty()) {
                        configHolder2.params = DefaultsProvider.headersFor((String) configHolder2.source);
                    }
                    if (((HashMap) configHolder2.extras).isEmpty()) {
                        arrayList2.addAll(configHolder2.loadDefaultItems());
                    } else if (((HashMap) configHolder2.extras).containsKey(StringTable.lookup(""))) {
                        String mapStringOrDefault2 = AppUtils.getMapStringOrDefault(StringTable.lookup(""), ConfigKeys.DEFAULT_VALUE, (HashMap) configHolder2.extras);
                        if (mapStringOrDefault2.equals(ConfigKeys.TYPE_ALL)) {
                            arrayList2.addAll(configHolder2.loadFallbackItems());
                        } else if (mapStringOrDefault2.equals(ConfigKeys.TYPE_SECTION)) {
                            arrayList2.addAll(configHolder2.loadItemsFor(AppUtils.getMapStringOrDefault(StringTable.lookup(""), "", (HashMap) configHolder2.extras)));
                        } else {
                            arrayList2.addAll(configHolder2.loadItemsFor(AppUtils.getMapStringOrDefault(StringTable.lookup(""), "", (HashMap) configHolder2.extras)));
                        }
                    }
                } catch (Throwable ignored) {
                }
                return arrayList2;
            // Fetches the page with the saved language code put into the URL format and extracts
            // several sections into one JSON object. Each section has its own try, so a failure
            // drops only that section.
            case 14:
                MatchDetails matchDetails = (MatchDetails) this.owner;
                String urlFormat = (String) obj;
                Map matchCache = MatchDetails.matchCache;
                // ChangeEvent.of takes the language code as its primary value; the fetched HTML is
                // later kept as its secondary value.
                ChangeEvent changeEvent = ChangeEvent.of(AppUtils.getSavedLanguageCode(matchDetails));
                String html;
                try {
                    // A network or parse failure leaves html null, so no sections are built and
                    // the empty string goes to the final conversion.
                    html = Jsoup.connect(String.format(urlFormat, (String) changeEvent.primary)).get().html();
                } catch (Exception e) {
                    html = null;
                }
                changeEvent.secondary = html;
                if (html != null) {
                    // The scan steps by Character.charCount so a surrogate pair counts as one code
                    // point. The first non-whitespace code point triggers the build, and the break
                    // at its end makes sure it runs at most once.
                    int length = html.length();
                    int codePointAt;
                    // Only build the result when the page has non-whitespace content
                    for (int offset = 0; offset < length; offset += Character.charCount(codePointAt)) {
                        codePointAt = html.codePointAt(offset);
                        if (!Character.isWhitespace(codePointAt)) {
                            // Parsed with an empty base URI, so relative links are read as written
                            // and not resolved.
                            Document parse = Jsoup.parse((String) changeEvent.secondary, "");
                            new LinkedTreeMap<>(false);
                            JsonObject jsonObject = new JsonObject();
                            // asMap gives a live view, so each put below adds a member to
                            // jsonObject itself.
                            Map<String, JsonElement> jsonMap = jsonObject.asMap();
                            try {
                                JsonObject fieldValues = new JsonObject();
                                Iterator<Element> fields = parse.select(StringTable.lookup("")).iterator();
                                while (fields.hasNext()) {
                                    Element field = fields.next();
                                    Attributes attributes = field.attributes();
                                    // The property name is the element's id attribute. Elements
                                    // sharing an id overwrite each other. Textareas contribute
                                    // their text, and other fields their value attribute.
                                    fieldValues.addProperty(attributes != null ? attributes.get("id") : "", field.is("textarea") ? field.text() : field.attr("value"));
                                }
                                jsonMap.put(StringTable.lookup(""), fieldValues);
                            } catch (Exception ignored) {
                            }
                            try {
                                JsonObject summary = new JsonObject();
                                Element selectFirst = parse.selectFirst(StringTable.lookup(""));
                                Elements select = parse.select(StringTable.lookup(""));
                                // More than two matches are needed, although only the first two
                                // are read.
                                if (select.size() > 2) {
                                    summary.addProperty(StringTable.lookup(""), ((Element) select.get(0)).attr(StringTable.lookup("")));
                                    summary.addProperty(StringTable.lookup(""), ((Element) select.get(1)).attr(StringTable.lookup("")));
                                }
                                // When the container is missing, the summary keeps only the pair
                                // added above and is still stored, possibly empty.
                                if (selectFirst != null) {
                                    summary.addProperty(StringTable.lookup(""), selectFirst.select(StringTable.lookup("")).text());
                                    summary.addProperty(StringTable.lookup(""), selectFirst.select(StringTable.lookup("")).text());
                                    JsonArray children = new JsonArray();
                                    Iterator<Element> childIterator = selectFirst.select(StringTable.lookup("")).iterator();
                                    while (childIterator.hasNext()) {
                                        Element child = childIterator.next();
                                        JsonObject childObject = new JsonObject();
                                        childObject.addProperty(StringTable.lookup(""), child.attr("class").trim());
                                        childObject.addProperty(StringTable.lookup(""), child.text());
                                        children.add(childObject);
                                    }
                                    summary.asMap().put(StringTable.lookup(""), children);
                                }
                                jsonMap.put(StringTable.lookup(""), summary);
                            } catch (Exception ignored) {
                            }
                            try {
                                JsonArray rows = new JsonArray();
                                Iterator<Element> rowIterator = parse.select(StringTable.lookup("")).iterator();
                                while (rowIterator.hasNext()) {
                                    Element rowElement = rowIterator.next();
                                    JsonObject row = new JsonObject();
                                    Elements parts = rowElement.select(StringTable.lookup(""));
                                    if (!parts.isEmpty()) {
                                        row.addProperty(StringTable.lookup(""), ((Element) parts.get(0)).text());
                                    }
                                    if (parts.size() > 2) {
                                        row.addProperty(StringTable.lookup(""), ((Element) rowElement.select(StringTable.lookup("")).get(2)).text());
                                    }
                                    row.addProperty(StringTable.lookup(""), rowElement.select(StringTable.lookup("")).text());
                                    // JsonArray.contains compares members, so a row identical to
                                    // an earlier one is added only once.
                                    if (!rows.contains(row)) {
                                        rows.add(row);
                                    }
                                }
                                jsonMap.put(StringTable.lookup(""), rows);
                            } catch (Exception ignored) {
                            }
                            JsonArray firstGroup = new JsonArray();
                            JsonArray secondGroup = new JsonArray();
                            JsonArray thirdGroup = new JsonArray();
                            try {
                                Iterator<Element> entryIterator = parse.select(StringTable.lookup("")).iterator();
                                while (entryIterator.hasNext()) {
                                    Element entryElement = entryIterator.next();
                                    JsonObject entryObject = new JsonObject();
                                    Elements firstCells = entryElement.select(StringTable.lookup(""));
                                    if (!firstCells.isEmpty()) {
                                        entryObject.addProperty(StringTable.lookup(""), ((Element) firstCells.get(0)).text());
                                    }
                                    entryObject.addProperty(StringTable.lookup(""), entryElement.select(StringTable.lookup("")).text());
                                    Elements thirdCells = entryElement.select(StringTable.lookup(""));
                                    if (thirdCells.size() > 2) {
                                        entryObject.addProperty(StringTable.lookup(""), ((Element) thirdCells.get(2)).text());
                                    }
                                    Elements pair = entryElement.select(StringTable.lookup(""));
                                    // Exactly two matches are needed; otherwise the pair of
                                    // attributes is left out.
                                    if (pair.size() == 2) {
                                        entryObject.addProperty(StringTable.lookup(""), ((Element) pair.get(0)).attr(StringTable.lookup("")));
                                        entryObject.addProperty(StringTable.lookup(""), ((Element) pair.get(1)).attr(StringTable.lookup("")));
                                    }
                                    Evaluator selector = QueryParser.parse(StringTable.lookup(""));
                                    // Find the document root, then the closest ancestor (or self) matching the selector
                                    Element root = entryElement;
                                    while (true) {
                                        Element parent = root.parent();
                                        if (parent == null) {
                                            break;
                                        }
                                        root = parent;
                                    }
                                    Element container = entryElement;
                                    // The search starts at the entry itself and climbs. If no
                                    // ancestor matches, container becomes null and the entry is
                                    // skipped.
                                    while (!selector.matches(root, container)) {
                                        container = container.parent();
                                        if (container == null) {
                                            break;
                                        }
                                    }
                                    if (container == null) {
                                        continue;
                                    }
                                    String category = container.select(StringTable.lookup("")).text();
                                    // The hash picks a candidate case, and equals confirms the
                                    // exact text. Categories that match nothing are dropped, and
                                    // two categories feed each group.
                                    switch (category.hashCode()) {
                                        case -1085397968:
                                            if (category.equals(StringTable.lookup(""))) {
                                                secondGroup.add(entryObject);
                                            }
                                            break;
                                        case -623651615:
                                            if (category.equals(StringTable.lookup(""))) {
                                                secondGroup.add(entryObject);
                                            }
                                            break;
                                        case -622955777:
                                            if (category.equals(StringTable.lookup(""))) {
                                                firstGroup.add(entryObject);
                                            }
                                            break;
                                        case 64878403:
                                            if (category.equals(StringTable.lookup(""))) {
                                                thirdGroup.add(entryObject);
                                            }
                                            break;
                                        case 1756639210:
                                            if (category.equals(StringTable.lookup(""))) {
                                                thirdGroup.add(entryObject);
                                            }
                                            break;
                                        case 1971575400:
                                            if (category.equals(StringTable.lookup(""))) {
                                                firstGroup.add(entryObject);
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                }
                                // All three groups are stored even when empty, but only if the
                                // loop finished without an exception.
                                jsonMap.put(StringTable.lookup(""), firstGroup);
                                jsonMap.put(StringTable.lookup(""), secondGroup);
                                jsonMap.put(StringTable.lookup(""), thirdGroup);
                            } catch (Exception ignored) {
                            }
                            JsonArray linkArray = new JsonArray();
                            try {
                                Iterator<Element> linkIterator = parse.select(StringTable.lookup("")).iterator();
                                while (linkIterator.hasNext()) {
                                    Element linkElement = linkIterator.next();
                                    JsonObject linkObject = new JsonObject();
                                    linkObject.addProperty(StringTable.lookup(""), linkElement.select(StringTable.lookup("")).text());
                                    linkObject.addProperty(StringTable.lookup(""), linkElement.select(StringTable.lookup("")).text());
                                    linkArray.add(linkObject);
                                }
                                jsonMap.put(StringTable.lookup(""), linkArray);
                            } catch (Exception ignored) {
                            }
                            JsonArray tableArray = new JsonArray();
                            try {
                                Iterator<Element> tableIterator = parse.select(StringTable.lookup("")).iterator();
                                while (tableIterator.hasNext()) {
                                    Element tableRow = tableIterator.next();
                                    JsonObject tableObject = new JsonObject();
                                    tableObject.addProperty(StringTable.lookup(""), tableRow.select(StringTable.lookup("")).text());
                                    tableObject.addProperty(StringTable.lookup(""), tableRow.select(StringTable.lookup("")).text());
                                    tableObject.addProperty(StringTable.lookup(""), tableRow.select(StringTable.lookup("")).attr(StringTable.lookup("")));
                                    tableObject.addProperty(StringTable.lookup(""), tableRow.select(StringTable.lookup("")).text());
                                    tableObject.addProperty(StringTable.lookup(""), tableRow.select(StringTable.lookup("")).text());
                                    tableObject.addProperty(StringTable.lookup(""), tableRow.select(StringTable.lookup("")).text());
                                    tableObject.addProperty(StringTable.lookup(""), tableRow.select(StringTable.lookup("")).text());
                                    tableObject.addProperty(StringTable.lookup(""), tableRow.select(StringTable.lookup("")).text());
                                    tableObject.addProperty(StringTable.lookup(""), tableRow.select(StringTable.lookup("")).text());
                                    tableObject.addProperty(StringTable.lookup(""), tableRow.select(StringTable.lookup("")).text());
                                    tableArray.add(tableObject);
                                }
                                jsonMap.put(StringTable.lookup(""), tableArray);
                            } catch (Exception ignored) {
                            }
                            JsonArray listArray = new JsonArray();
                            try {
                                Iterator<Element> listIterator = parse.select(StringTable.lookup("")).iterator();
                                while (listIterator.hasNext()) {
                                    Element listElement = listIterator.next();
                                    JsonObject listObject = new JsonObject();
                                    listObject.addProperty(StringTable.lookup(""), listElement.select(StringTable.lookup("")).text());
                                    listObject.addProperty(StringTable.lookup(""), listElement.select(StringTable.lookup("")).text());
                                    listObject.addProperty(StringTable.lookup(""), listElement.select(StringTable.lookup("")).text());
                                    listArray.add(listObject);
                                }
                                jsonMap.put(StringTable.lookup(""), listArray);
                            } catch (Exception ignored) {
                            }
                            JsonObject valuesObject = new JsonObject();
                            Map<String, JsonElement> valuesMap = valuesObject.asMap();
                            try {
                                // Each extracted value is turned into text and parsed as JSON. If
                                // either parse fails, the whole values object is left out, even
                                // when the first one succeeded.
                                valuesMap.put(StringTable.lookup(""), JsonParser.parseString(ChangeEvent.extractValue(parse, StringTable.lookup("")).toString()));
                                valuesMap.put(StringTable.lookup(""), JsonParser.parseString(ChangeEvent.extractValue(parse, StringTable.lookup("")).toString()));
                                jsonMap.put(StringTable.lookup(""), valuesObject);
                            } catch (Exception ignored) {
                            }
                            JsonArray extraArray = new JsonArray();
                            try {
                                Iterator<Element> extraIterator = parse.select(StringTable.lookup("")).iterator();
                                while (extraIterator.hasNext()) {
                                    Element extraElement = extraIterator.next();
                                    JsonObject extraObject = new JsonObject();
                                    extraObject.addProperty(StringTable.lookup(""), extraElement.select(StringTable.lookup("")).text());
                                    extraObject.addProperty(StringTable.lookup(""), extraElement.select(StringTable.lookup("")).text());
                                    extraArray.add(extraObject);
                                }
                                jsonMap.put(StringTable.lookup(""), extraArray);
                            } catch (Exception ignored) {
                            }
                            // LongSerializationPolicy.DEFAULT writes long values as JSON numbers
                            // and not as strings.
                            GsonBuilder jsonBuilder = new GsonBuilder();
                            LongSerializationPolicy defaultCharset = LongSerializationPolicy.DEFAULT;
                            Objects.requireNonNull(defaultCharset);
                            jsonBuilder.setLongSerializationPolicy(defaultCharset);
                            str = jsonBuilder.create().toJson(jsonObject);
                            // Leaves the code-point scan once the JSON has been built.
                            break;
                        }
                    }
                }
                // Every path, successful or failed, goes through AppUtils.toJsonString and a trim,
                // so the caller always gets a string.
                return AppUtils.toJsonString(str).trim();
            case 17:
                // Kind 17 shares loadConfigList, whose last branch loads display items.
                return loadConfigList();
            // The default loader has the same steps and branches as loadConfigList.
            default:
                ConfigHolder configHolder3 = (ConfigHolder) this.owner;
                String text3 = (String) obj;
                ArrayList arrayList3 = (ArrayList) configHolder3.items;
                try {
                    configHolder3.params = ConfigParser.extractSection(text3, StringTable.lookup(""), StringTable.lookup(""));
                    configHolder3.extras = ConfigParser.extractSection(text3, StringTable.lookup(""), null);
                    String source3 = ConfigParser.readSource(text3);
                    configHolder3.source = source3;
                    configHolder3.merged = Jsoup.parse(OmidSession.evaluateScript(source3, (HashMap) configHolder3.params).trim(), AppUtils.getUrlOrigin((String) configHolder3.source));
                    arrayList3.clear();
                    configHolder3.lastKey = "";
                    if (((HashMap) configHolder3.params).isEmpty()) {
                        configHolder3.params = DefaultsProvider.headersFor((String) configHolder3.source);
                    }
                    if (((HashMap) configHolder3.extras).isEmpty()) {
                        arrayList3.addAll(configHolder3.loadDefaultItems());
                    } else if (((HashMap) configHolder3.extras).containsKey(StringTable.lookup(""))) {
                        String mapStringOrDefault3 = AppUtils.getMapStringOrDefault(StringTable.lookup(""), ConfigKeys.DEFAULT_VALUE, (HashMap) configHolder3.extras);
                        if (mapStringOrDefault3.equals(ConfigKeys.TYPE_ALL)) {
                            arrayList3.addAll(configHolder3.loadFallbackItems());
                        } else if (mapStringOrDefault3.equals(ConfigKeys.TYPE_SECTION)) {
                            arrayList3.addAll(configHolder3.loadItemsFor(AppUtils.getMapStringOrDefault(StringTable.lookup(""), "", (HashMap) configHolder3.extras)));
                        } else {
                            arrayList3.addAll(configHolder3.loadDisplayItems(AppUtils.getMapStringOrDefault(StringTable.lookup(""), "", (HashMap) configHolder3.extras)));
                        }
                    }
                } catch (Throwable ignored) {
                }
                return arrayList3;
        }
    }

    /**
     * Notifies one listener of a downstream format change, using the window index and media period
     * id from the captured dispatcher together with the captured load data.
     */
    @Override
    public void accept(Object obj) {
        MediaSourceEventListener.EventDispatcher entryHolder = (MediaSourceEventListener.EventDispatcher) this.owner;
        MediaLoadData contextHolder = (MediaLoadData) this.argument;
        ((MediaSourceEventListener) obj).onDownstreamFormatChanged(entryHolder.windowIndex, entryHolder.mediaPeriodId, contextHolder);
    }

    /**
     * Uses the interface's default composition, which applies the given function to this
     * function's result.
     */
    @Override
    public TriFunction andThen(java.util.function.Function function) {
        return TriFunction.super.andThen(function);
    }
}
