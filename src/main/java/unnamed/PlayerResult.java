package unnamed;

/** A player state change handed to player listeners (TaggedHandler.invoke). */
public class PlayerResult {
}
