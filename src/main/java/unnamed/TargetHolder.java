package unnamed;

/** Holds the object a posted task runs on (ActionTask kind 0). */
public class TargetHolder {

    /**
     * Must be a TaskRunner when handle runs, or a ClassCastException is thrown.
     */
    public Object targetObject;

    public TargetHolder(Object targetObject) {
        this.targetObject = targetObject;
    }

    // Runs the held task (MessageRunnable kind 20).
    public void handle() {
        ((TaskRunner) targetObject).execute();
    }
}
