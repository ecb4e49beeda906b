package unnamed;

import java.io.IOException;

public final class TransferIOException extends IOException {
}
