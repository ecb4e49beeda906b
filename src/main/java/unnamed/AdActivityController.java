package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.Map;

public final class AdActivityController {
    public static final String logTag = StringTable.decode("");
    public final Context appContext;
    public boolean initialized = false;
    public ConfigHolder activityHolder;
    public ClientHandle clientHandle;
    public final ArrayList pendingItems;
    public final ConcurrentHashMap pendingCallbacks;
    public final AdCache cacheStore;
    public final LifecycleCallbacks lifecycleCallbacks = new LifecycleCallbacks(this);
    public final LifecycleObserverImpl lifecycleObserver = new LifecycleObserverImpl(this);

    public AdActivityController(FragmentActivity appActivity) {
        this.appContext = appActivity.getApplicationContext();
        this.pendingItems = new ArrayList();
        this.pendingCallbacks = new ConcurrentHashMap();
        this.cacheStore = new AdCache();
    }

    public static String encodeRequest(final String eventId, final String json) {
        try {
            RequestPayload payload = new RequestPayload();
            payload.attributes = new ArrayList();
            payload.entries = new ArrayList();
            payload.extensions = new ArrayList();

            RequestEntry collection = new RequestEntry();
            collection.items = new ArrayList();
            collection.attachments = new ArrayList();
            collection.extensions = new ArrayList();

            collection.state = RequestEntry.DEFAULT_STATE;
            collection.primaryCode = StringTable.decode("");
            collection.secondaryCode = StringTable.decode("");
            collection.id = eventId;
            collection.source = StringTable.decode("");

            RequestItem encodedNotifications = new RequestItem();
            encodedNotifications.content = json;

            try {
                encodedNotifications.cipher = new Cipher(StringTable.decode(""));
            } catch (Exception unused) {
                encodedNotifications.cipher = new Cipher(StringTable.decode(""));
            }

            encodedNotifications.offset = 0L;
            collection.items.add(encodedNotifications);
            payload.entries.add(collection);

            new Encoder();
            return Encoder.encode(payload);
        } catch (Exception unused) {
            return "";
        }
    }

    public final void showMessage(String msg) {
        ConfigHolder holder = activityHolder;
        if (holder != null) {
            AppUtils.showToast((Activity) holder.activity, StringTable.decode("") + msg);
        }
    }

    public final String addCacheKey(String baseUrl, Map appInfo) {
        AdCache adCache = cacheStore;
        if (appInfo != null && !appInfo.isEmpty()) {
            try {
                String cacheKey = StringTable.decode("") + System.currentTimeMillis();
                pendingCallbacks.put(cacheKey, new CacheItem(0));
                adCache.cacheItems.put(cacheKey, new CacheItem(29));

                return adCache.endpoint + StringTable.decode("") + cacheKey;
            } catch (Exception unused) {
                return baseUrl;
            }
        } else {
            return baseUrl;
        }
    }
}
