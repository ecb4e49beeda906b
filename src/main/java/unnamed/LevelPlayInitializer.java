package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.mediation.LevelPlay;
import com.unity3d.mediation.LevelPlayInitRequest;

public final class LevelPlayInitializer {
    public final Handler mainHandler;
    public String appKey;
    public final String userId;
    public final String segmentId;
    public final Activity activity;

    {
        this.appKey = "";
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    public LevelPlayInitializer(Activity activity) {
        String str;
        SharedPreferences sharedPreferences = activity.getSharedPreferences(Strings.resolve(""), 0);
        sharedPreferences.edit();
        SharedPreferences prefs = sharedPreferences;
        String key = TextUtil.transform(Strings.resolve(""));
        String value = TextUtil.transform("");
        String keyReplacement = prefs.getString(key, value);

        try {
            StringValue strValue = StringValue.create();
            strValue.value = keyReplacement;
            str = strValue.toString();
        } catch (Exception e) {
            str = keyReplacement;
        }
        this.appKey = str;

        SharedPreferences prefs2 = sharedPreferences;
        String key2 = TextUtil.transform(Strings.resolve(""));
        String value2 = TextUtil.transform("");
        String keyReplacement2 = prefs2.getString(key2, value2);

        try {
            StringValue strValue2 = StringValue.create();
            strValue2.value = keyReplacement2;
            str = strValue2.toString();
        } catch (Exception e) {
            str = keyReplacement2;
        }
        this.userId = str;

        SharedPreferences prefs3 = sharedPreferences;
        String keyReplacement3 = prefs3.getString(TextUtil.transform(Strings.resolve("")), TextUtil.transform(""));

        try {
            StringValue strValue3 = StringValue.create();
            strValue3.value = keyReplacement3;
            str = strValue3.toString();
        } catch (Exception e) {
            str = keyReplacement3;
        }
        this.segmentId = str;
        this.activity = activity;
        if (this.hasAppKey()) {
            LevelPlay.init(this.activity,
                    new LevelPlayInitRequest.Builder(this.appKey).build(), new PlatformAdapter(25));
        }
    }
    public final boolean hasAppKey() {
        String str = this.appKey;
        return str != null && !str.isEmpty();
    }
}
