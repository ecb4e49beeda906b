package unnamed;

/** Listens to player state changes and events (TaggedHandler.invoke kinds 1 and default). */
public interface LegacyPlayerListener {

    void onUpdate(LegacyPlayerUpdate update);

    void onEvent(PlayerEvent event);
}
