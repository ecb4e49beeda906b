package unnamed;

/** Listens to player state changes and results (TaggedHandler.invoke kinds 0 and 2). */
public interface UpdateListener {

    void onUpdate(PlayerUpdate update);

    void onResult(PlayerResult result);
}
