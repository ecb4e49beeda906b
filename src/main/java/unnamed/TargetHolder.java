package unnamed;

/** Holds the object a posted task runs on (ActionTask kind 0). */
public class TargetHolder {

    public Object targetObject;

    public TargetHolder(Object targetObject) {
        this.targetObject = targetObject;
    }
}
