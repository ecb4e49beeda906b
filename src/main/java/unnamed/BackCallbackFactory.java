/*
 * Holds one shared instance whose method packs four back-gesture handlers into an
 * AnimatedBackCallback, rejecting any null handler before the callback is built.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallbackFactory {
    public static final BackCallbackFactory INSTANCE;

    static {
        BackCallbackFactory instance = new BackCallbackFactory();
        INSTANCE = instance;
    }

    public final OnBackInvokedCallback createCallback(Transform onBackStarted, Transform onBackProgressed, Provider onBackInvoked, Provider onBackCancelled) {
        Intrinsics.checkNotNullParameter(onBackStarted, "onBackStarted");
        Intrinsics.checkNotNullParameter(onBackProgressed, "onBackProgressed");
        Intrinsics.checkNotNullParameter(onBackInvoked, "onBackInvoked");
        Intrinsics.checkNotNullParameter(onBackCancelled, "onBackCancelled");
        return new AnimatedBackCallback(onBackStarted, onBackProgressed, onBackInvoked, onBackCancelled);
    }
}
