package unnamed;

public final class TransportTask implements Runnable {
    public final int kind;
    public final TransportHandle handle;

    public TransportTask(TransportHandle handle, int kind) {
        this.kind = kind;
        this.handle = handle;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0: {
                TransportHandle handle = this.handle;
                Subchannel subchannel = (Subchannel)handle.subchannel;
                subchannel.reconnectTask = null;
                if(subchannel.shutdownReason != null) {
                    StateChecks.checkState(subchannel.activeTransport == null, "Unexpected non-null activeTransport");
                    TransportHandle current = this.handle;
                    ((ClientTransport)current.transport).shutdown(((Subchannel)current.subchannel).shutdownReason);
                }
                else {
                    ClientTransport pending = subchannel.pendingTransport;
                    ClientTransport transport = (ClientTransport)handle.transport;
                    if(pending == transport) {
                        subchannel.activeTransport = transport;
                        Subchannel target = (Subchannel)this.handle.subchannel;
                        target.pendingTransport = null;
                        Subchannel.gotoState(target, ConnectionState.READY);
                    }
                }
                return;
            }
            default: {
                TransportHandle handle = this.handle;
                ((Subchannel)handle.subchannel).transports.remove((ClientTransport)handle.transport);
                if(((Subchannel)this.handle.subchannel).stateInfo.state == ConnectionState.SHUTDOWN && ((Subchannel)this.handle.subchannel).transports.isEmpty()) {
                    Subchannel subchannel = (Subchannel)this.handle.subchannel;
                    subchannel.executor.execute(new SubchannelTask(subchannel, 2));
                }
                return;
            }
        }
    }
}
