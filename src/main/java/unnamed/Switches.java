package unnamed;

// Guard value; its callers run their call when it is positive.
public final class Switches {

    private Switches() {
    }

    public static int state() {
        // Always 1; nothing here ever changes it.
        return 1;
    }
}
