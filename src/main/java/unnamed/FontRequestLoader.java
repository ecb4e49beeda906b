package unnamed;

import android.content.Context;

import androidx.core.provider.FontsContractCompat.FontInfo;

/** Loads the emoji font from a font provider and hands on its metadata (MessageRunnable kind 15). */
public abstract class FontRequestLoader {

    public final Object lock = new Object();
    public LoadCallback callback;
    public FontProvider fontProvider;
    public Context context;

    /**
     * Declared to throw any exception, so every caller must catch it or pass it on.
     */
    public abstract FontInfo fetchFont() throws Exception;

    public abstract void cleanUp();
}
