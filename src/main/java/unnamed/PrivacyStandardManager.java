/*
 * Records a named privacy consent standard and persists it, and reports whether the SDK is
 * configured. Both methods read the shared ConfigHolder, and addPrivacyStandard initializes it
 * first if needed. Standards live in an in-memory map keyed by name, and the whole map is written
 * back to preferences on each add.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collection;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PrivacyStandardManager {

    public static final PrivacyStandardManager INSTANCE = new PrivacyStandardManager();
    public static String errorMessage;

    public static final void addPrivacyStandard(Context context, PrivacyStandard privacyStandard) {
        ArgumentChecks.checkNotNull(context, "context");
        ConfigHolder config = ConfigHolder.INSTANCE;
        // If the config is not yet set up, it is initialized on the calling thread and an InitTask
        // is queued on the IO executor, which may still be running when the code below continues.
        if (!config.isInitialized()) {
            config.init(context);
            config.repository.getThreadPools().getIoExecutor().execute(new InitTask(context, 1));
        }
        // Checked again because init may not succeed. In that case the call returns without doing
        // anything or logging.
        if (config.isInitialized()) {
            PrivacyApi privacyApi = ((PrivacyModule) ((PrivacyComponent) config.repository.privacyComponent.getValue()).privacyModule.getValue()).privacyApi;
            String name = privacyStandard.standardName;
            // A null or empty name is rejected in the else branch below instead of being stored.
            if (name != null && name.length() != 0) {
                PrivacyStore store = privacyApi.store;
                SdkLogger.info("Added privacy standard: " + privacyStandard.standardName + " with consent: " + privacyStandard.getConsent(), null);
                HashMap standards = (HashMap) store.standards;
                // put replaces any earlier standard with the same name, so there is at most one
                // entry per name.
                standards.put(privacyStandard.standardName, privacyStandard);
                SharedPreferences preferences = (SharedPreferences) store.preferences;
                // Without preferences the standard is kept only in memory.
                if (preferences != null) {
                    // Persist every known standard as a JSON array
                    JSONArray array = new JSONArray();
                    for (DataUseConsent consent : (Collection<DataUseConsent>) standards.values()) {
                        JSONObject object = new JSONObject();
                        // A JSON failure is only printed, and the object is still appended,
                        // possibly without both fields.
                        try {
                            object.put("privacyStandard", consent.standardName);
                            object.put("consent", consent.getConsent());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        array.put(object);
                    }
                    // Overwrites the whole stored array each time. apply saves asynchronously.
                    preferences.edit().putString("privacy_standards", array.toString()).apply();
                }
            } else {
                try {
                    // Any exception from tracking is swallowed, so the error log below always runs
                    // for a rejected name.
                    privacyApi.track(new TrackingEvent(TrackingEventName.PERSISTENCE_ERROR, "", "", "", null, 48, 2));
                } catch (Exception e) {}
                SdkLogger.error("addDataUseConsent failed", null);
            }
        }
    }

    /**
     * True only when the config is initialized, appId and apiKey are both non-empty, and the SDK
     * state reports started. Any exception while reading that state yields false.
     */
    public static final boolean isConfigured() {
        ConfigHolder config = ConfigHolder.INSTANCE;
        if (config.isInitialized()) {
            String str = config.repository.appId;
            if (str != null && str.length() != 0) {
                String str2 = config.repository.apiKey;
                if (str2 != null && str2.length() != 0) {
                    try {
                        Repository repository = config.repository;
                        return ((SdkState) ((SdkComponent) repository.sdkComponent.getValue()).sdkState.getValue()).started;
                    } catch (Exception e) {
                        return false;
                    }
                }
                return false;
            }
            return false;
        }
        return false;
    }
}
