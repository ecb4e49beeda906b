package unnamed;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.MetadataRepo;

import java.util.concurrent.ThreadPoolExecutor;

/** Hands the emoji metadata load result on and then stops the loader's executor. */
public final class LoaderCallbackAdapter extends EmojiCompat.MetadataRepoLoaderCallback {

    public final EmojiCompat.MetadataRepoLoaderCallback callback;
    public final ThreadPoolExecutor executor;

    public LoaderCallbackAdapter(EmojiCompat.MetadataRepoLoaderCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void onLoaded(MetadataRepo metadataRepo) {
        // The executor is shut down in finally, so it stops even if the wrapped callback throws.
        try {
            callback.onLoaded(metadataRepo);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public void onFailed(Throwable throwable) {
        // A failure ends the load too, so the executor is stopped here as well.
        try {
            callback.onFailed(throwable);
        } finally {
            executor.shutdown();
        }
    }
}
