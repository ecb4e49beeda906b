package unnamed;

/** The resource a registered service holds (TransferState.resource). */
public interface TransferResource {
}
