package unnamed;

public interface StateListener {
    void addCallback(Cancellable callback);

    void clear();

    void removeCallback(Cancellable callback);

    void release();

    void onStart(Cancellable callback);

    void onStop(Cancellable callback);

    void onError(Cancellable callback);
}
