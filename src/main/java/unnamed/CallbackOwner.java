package unnamed;

/** Takes the result a registry or relay hands on (DispatchRunnable2 kinds 1 and 7). */
public interface CallbackOwner {

    /**
     * The parameter is an Object, so owners must check the type of what they receive.
     */
    void onCallback(Object result);
}
