/*
 * Base for packet handlers: subclasses implement handle, and validateSettings only rejects null
 * settings.
 */
package unnamed;

public abstract class SettingsHandler {
    public static final NoOpSink defaultInstance = new NoOpSink();

    public void validateSettings(Request request, Settings3 settings) {
        Intrinsics.checkNotNullParameter(settings, "settings");
    }

    public abstract void handle(Packet packet);
}
