/*
 * Sends one of two events through the EventDispatcher reached from the owner's AdWrapper session,
 * chosen by kind. Kind 0 first waits on the listener's lock, builds a packet from the tracker's
 * current AdContainer and sends it with code 1013. Any other kind sends the dispatcher's current
 * packet with code 1007. Both paths pass an EventTask wrapping the packet and the listener.
 */
package unnamed;

public final class EventRunnable2 implements Runnable {
    public final Listener listener;
    public final Owner owner;
    public final int kind;

    public EventRunnable2(Owner owner, Listener listener, int nanos) {
        this.kind = nanos;
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    Owner owner = this.owner;
                    Listener listener = this.listener;
                    // only waits for pending updates of the listener to finish
                    synchronized (listener) {}

                    // owner.delegate must be an AdWrapper, or this cast throws before anything is
                    // sent.
                    AdWrapper x = (AdWrapper) owner.delegate;

                    AdSession y = x.session;
                    int flags = Defaults2.flags;
                    EventDispatcher dispatcher = y.dispatcher;

                    // tracker.current must hold an AdContainer here, or the cast fails and no
                    // packet is built.
                    AdContainer container = (AdContainer) dispatcher.tracker.current;
                    EventPacket packet = dispatcher.createPacket(container);

                    dispatcher.send(packet, 1013, new EventTask(packet, listener, 2));
                    return;
                }

            default:
                {
                    EventDispatcher dispatcher;
                    EventPacket packet;

                    Owner owner2 = this.owner;
                    Listener listener2 = this.listener;

                    AdWrapper y1 = (AdWrapper) owner2.delegate;
                    AdSession adSession = y1.session;
                    int flags = Defaults2.flags;
                    dispatcher = adSession.dispatcher;

                    // Unlike kind 0, this path takes no listener lock and lets the dispatcher
                    // supply the current packet itself.
                    packet = dispatcher.createCurrentPacket();

                    dispatcher.send(packet, 1007, new EventTask(packet, listener2, 1));
                    return;
                }
        }
    }
}
