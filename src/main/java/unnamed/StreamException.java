package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.IOException;

public class StreamException extends IOException {
    public StreamException(File source, File target, String reason) {
        super(describe(source, target, reason));
    }

    private static String describe(File file, File other, String message) {
        Intrinsics.checkNotNullParameter(file, "file");
        StringBuilder result = new StringBuilder(file.toString());
        if (other != null) {
            result.append(" -> " + other);
        }
        result.append(": ".concat(message));
        String output = result.toString();
        Intrinsics.checkNotNullExpressionValue(output, "toString(...)");
        return output;
    }

    public StreamException(int code, IOException cause, String message) {
        super(message + ", status code: " + code, cause);
    }

    public StreamException(IndexOutOfBoundsException exception) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.", exception);
    }

    public StreamException() {
        super();
    }

    public StreamException(String message) {
        super(message);
    }

    public StreamException(Throwable cause) {
        super(cause);
    }
}
