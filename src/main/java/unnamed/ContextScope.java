package unnamed;

public final class ContextScope implements ContextHolder {
    public final ExecutionContext coroutineContext;

    public ContextScope(ExecutionContext context) {
        super();
        this.coroutineContext = context;
    }

    @Override
    public final ExecutionContext getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override
    public final String toString() {
        return "CoroutineScope(coroutineContext=" + this.coroutineContext + ')';
    }
}
