package unnamed;

import android.content.Context;

import androidx.emoji2.text.DefaultEmojiCompatConfig;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;

/** The device's default emoji font config, or null when no font provider is there. */
public final class EmojiConfigFactory {

    public static EmojiConfig create(Context context) {
        FontRequestEmojiCompatConfig config = DefaultEmojiCompatConfig.create(context);
        // Null when the device has no emoji font provider, so callers must check for null.
        return config == null ? null : new EmojiConfig(config);
    }
}
