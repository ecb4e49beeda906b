package unnamed;

/** An observer as registered with its owner; removed once (MessageRunnable kind 2). */
public class RegisteredObserver {

    public boolean removed;
    public ObserverHandle handle;
    public Object key;
    public ObserverOwner owner;
}
