package unnamed;

/** A service of the SDK service registry (OmidSession variant 4); shut down on release. */
public interface TransferSource {

    /**
     * The interface fixes no rule for repeated shutdown calls.
     */
    void shutdown();
}
