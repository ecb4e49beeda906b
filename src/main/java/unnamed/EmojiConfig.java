package unnamed;

import androidx.emoji2.text.FontRequestEmojiCompatConfig;

/** An emoji font config and the loader of its metadata. */
public final class EmojiConfig {

    public final FontRequestEmojiCompatConfig config;
    public final FontMetadataLoader metadataLoader;

    public EmojiConfig(FontRequestEmojiCompatConfig config) {
        // The loader below is built from this same config.
        this.config = config;
        this.metadataLoader = new FontMetadataLoader(config);
    }
}
