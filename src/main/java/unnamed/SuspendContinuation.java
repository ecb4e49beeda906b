package unnamed;

public final class SuspendContinuation extends ContinuationBase {
    public final Coroutine owner;
    public Object result;
    public CoroutineState state;
    public int label;
    public Coroutine stateMachine;

    public SuspendContinuation(Coroutine owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return Coroutine.execute(owner, this);
    }
}
