/*
 * Mutable holder pairing a fixed transfer source with its current handler, resource and closed
 * flag.
 */
package unnamed;

public final class TransferState {

    public ReleasableHandle handler;

    public TransferResource resource;

    public boolean closed;

    public final TransferSource source;

    public TransferState(TransferSource source) {
        this.source = source;
    }
}
