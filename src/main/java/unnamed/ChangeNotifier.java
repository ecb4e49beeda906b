package unnamed;

/** Told of a change on a broadcast (ConnectivityReceiver kind 6). */
public interface ChangeNotifier {

    /**
     * This takes no arguments, so the listener cannot see which broadcast caused the change.
     */
    void notifyChanged();
}
