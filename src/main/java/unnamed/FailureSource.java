package unnamed;

/** Something that fails; its handler keeps the failure (DispatchTask2 kind 19). */
public final class FailureSource {

    public Throwable failure;

    public static final class Handlers {

        public static void handleFailure(FailureSource source, Throwable error) {
            // Overwrites any earlier failure, so only the latest one is kept.
            source.failure = error;
        }
    }
}
