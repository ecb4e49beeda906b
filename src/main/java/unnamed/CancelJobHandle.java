package unnamed;

public final class CancelJobHandle extends CancellationHandler {

    public final CancellableTask job;

    public CancelJobHandle(CancellableTask job) {
        this.job = job;
    }

    @Override
    public void onCancellation() {
        job.cancel();
    }
}
