package unnamed;

/** A state kept on a background thread; each change is posted to the thread that reads it (DispatchTask2 kind 11). */
public final class ValueHolder {

    public Object value;
    /**
     * published is the copy the reading thread sees; both fields start as the same value.
     */
    public Object published;
    public final Object handlerWrapper;

    public ValueHolder(Object value, HandlerWrapper handlerWrapper) {
        this.value = value;
        this.published = value;
        this.handlerWrapper = handlerWrapper;
    }
}
