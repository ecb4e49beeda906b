package unnamed;

import java.util.concurrent.LinkedBlockingQueue;

public final class DrainRunnable implements QueueTask {
    public final int mode;
    public final EventService owner;

    public DrainRunnable(EventService eventService, int i) {
        this.mode = i;
        this.owner = eventService;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                EventService eventService = this.owner;
                eventService.pendingCount++;
                LinkedBlockingQueue queue = eventService.queue;
                if (!queue.isEmpty() && this.owner.pendingCount != 0) {
                    queue.element().getClass();
                    throw new ClassCastException();
                }
                break;
            case 1:
                EventService eventService2 = this.owner;
                PendingListener listener = eventService2.listener;
                if (listener != null) {
                    listener.cancel();
                }
                eventService2.queue.clear();
                break;
            default:
                EventService eventService3 = this.owner;
                if (eventService3.queue.isEmpty()) {
                    SessionBridge bridge = eventService3.bridge;
                    bridge.getClass();
                    bridge.start();
                    SessionState.markStarted();
                }
                break;
        }
    }
}
