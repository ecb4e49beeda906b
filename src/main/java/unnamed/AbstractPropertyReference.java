package unnamed;

public abstract class AbstractPropertyReference extends PropertyReferenceBridge implements MutablePropertyRef {
    public AbstractPropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public CallableRef computeReflected() {
        Reflection.factory.getClass();
        return this;
    }

    @Override
    public Object getDelegate() {
        return ((MutablePropertyRef) this.getReflected()).getDelegate();
    }

    public PropertyGetter getGetterBridge() {
        this.getGetter();
        return null;
    }

    public PropertySetter getSetterBridge() {
        this.getSetter();
        return null;
    }

    @Override
    public Object invoke() {
        return this.get();
    }

    @Override
    public PropertyGetter0 getGetter() {
        return ((MutablePropertyRef) this.getReflected()).getGetter();
    }

    @Override
    public PropertySetter0 getSetter() {
        return ((MutablePropertyRef) this.getReflected()).getSetter();
    }
}
