package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

public final class ResultCallable implements Callable {
    public final int mode;
    public final String path;
    public final Context context;
    public final DialogUtils options;
    public final int timeout;

    public ResultCallable(String str, Context context, DialogUtils dialogUtils, int i, int i2) {
        this.mode = i2;
        this.path = str;
        this.context = context;
        this.options = dialogUtils;
        this.timeout = i;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                return FontFetcher.fetch(this.path, this.context, this.options, this.timeout);
            default:
                try {
                    return FontFetcher.fetch(this.path, this.context, this.options, this.timeout);
                } catch (Throwable unused) {
                    return new FontResult(-3);
                }
        }
    }
}
