/*
 * Forwards each float property change to PropertyTarget.setProperty, together with the target
 * given at construction.
 */
package unnamed;

public final class FloatListenerAdapter extends PropertyCallback {
    public final PropertyTarget target;

    public FloatListenerAdapter(PropertyTarget target) {
        super(target);
        this.target = target;
    }

    @Override
    public void onFloatChanged(int property, float value) {
        PropertyTarget.setProperty(this.target, property, value);
    }
}
