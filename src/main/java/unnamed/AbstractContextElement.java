package unnamed;

public abstract class AbstractContextElement implements ContextElement {
    private final ContextKey key;

    public AbstractContextElement(ContextKey key) {
        KotlinChecks.checkNotNullParameter(key, "key");
        this.key = key;
    }

    @Override
    public <R> R fold(R initial, FoldOperation operation) {
        return (R) ContextElements.foldElement(this, initial, operation);
    }

    @Override
    public <E extends ContextElement> E get(ContextKey key) {
        return (E) ContextElements.getElement(this, key);
    }

    @Override
    public ContextKey getKey() {
        return key;
    }

    @Override
    public ExecutionContext minusKey(ContextKey key) {
        return ContextElements.minusElementKey(this, key);
    }

    @Override
    public ExecutionContext plus(ExecutionContext context) {
        return ContextElements.plusContext(this, context);
    }
}
