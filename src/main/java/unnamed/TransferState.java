package unnamed;

/**
 * Mutable holder for one transfer; only source is fixed at construction.
 */
public final class TransferState {

    public TransferHandler handler;

    public TransferResource resource;

    public boolean pending;

    public final TransferSource source;

    public TransferState(TransferSource source) {
        this.source = source;
    }
}
