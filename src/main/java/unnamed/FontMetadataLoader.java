package unnamed;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;

import java.util.concurrent.Executor;

/**
 * Loads the emoji font metadata of a config on its executor. The served emoji2 keeps the font
 * loading of its configs to itself, so a load asked through here is answered as failed.
 */
public final class FontMetadataLoader implements EmojiCompat.MetadataRepoLoader {

    /**
     * Guards executor, which another thread may set.
     */
    public final Object lock = new Object();
    public final FontRequestEmojiCompatConfig config;
    public Executor executor;

    public FontMetadataLoader(FontRequestEmojiCompatConfig config) {
        this.config = config;
    }

    @Override
    public void load(EmojiCompat.MetadataRepoLoaderCallback callback) {
        // Reading under the lock means an executor set on another thread is seen here.
        synchronized (lock) {
            // With no executor, the config keeps the loading executor it already had.
            if (executor != null) {
                config.setLoadingExecutor(executor);
            }
        }
        callback.onFailed(new IllegalStateException("emoji font metadata is loaded by EmojiCompat"));
    }
}
