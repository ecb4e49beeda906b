/*
 * A kg4 for a connection that is already established. a() hands back that connection and isReady()
 * is always true. Cancel, retry and both jg4-producing calls throw IllegalStateException, because
 * none of them applies once connected.
 */
package unnamed;

public final class ConnectedExchangeFinder implements kg4 {

    public final j64 connection;

    public ConnectedExchangeFinder(j64 connection) {
        kj2.h(connection, "connection");
        this.connection = connection;
    }

    @Override
    public final j64 a() {
        return this.connection;
    }

    @Override
    public final void cancel() {
        throw new IllegalStateException("unexpected cancel");
    }

    @Override
    public final jg4 d() {
        throw new IllegalStateException("already connected");
    }

    /**
     * A retry has no meaning here, so f() never returns another kg4.
     */
    @Override
    public final kg4 f() {
        throw new IllegalStateException("unexpected retry");
    }

    @Override
    public final jg4 g() {
        throw new IllegalStateException("already connected");
    }

    @Override
    public final boolean isReady() {
        return true;
    }
}
