/*
 * When a session is configured, ignores the session and state and sets the host owner's layout to
 * mode 2 and level 22.
 */
package unnamed;

public final class LayoutConfigurator implements SessionConfigurer {
    public final ConfigHost host;

    public LayoutConfigurator(ConfigHost host) {
        this.host = host;
    }

    @Override
    public final void configure(Session session, SessionState state) {
        LayoutSettings layout = ((LayoutOwner) host.owner).layout;
        layout.setMode(2);
        layout.setLevel(22);
    }
}
