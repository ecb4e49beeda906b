package unnamed;

import androidx.core.util.Consumer;

/** Hands a text on to its receiver (CommandRunnable kind 14). */
public final class TextDispatcher {

    public final Consumer<String> receiver;

    public TextDispatcher(Consumer<String> receiver) {
        this.receiver = receiver;
    }

    public static void dispatch(TextDispatcher dispatcher, String text) {
        // Delivers on the caller's thread; a null receiver throws NullPointerException.
        dispatcher.receiver.accept(text);
    }
}
