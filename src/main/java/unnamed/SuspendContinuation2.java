/*
 * Continuation that stores the resume result, a label and two extra fields, and re-enters
 * SuspendImpl.doResume with itself when resumed.
 */
package unnamed;

public final class SuspendContinuation2 extends ContinuationBase {
    public SuspendImpl current;
    public ListNode node;
    public Object result;
    public int label;
    public final SuspendImpl self;

    public SuspendContinuation2(SuspendImpl suspendImpl, ContinuationBase completion) {
        super(completion);
        this.self = suspendImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets the top bit of label while keeping its lower bits,
        // before this same object is passed back to doResume.
        this.label |= Integer.MIN_VALUE;
        return SuspendImpl.doResume(this.self, this);
    }
}
