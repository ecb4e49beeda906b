package unnamed;

/** Holds an AdapterHolder for a posted task (ActionTask kind 20). */
public class CallbackHolder {

    /**
     * This stays null until assigned, because there is no constructor that sets it.
     */
    public AdapterHolder adapterHolder;
}
