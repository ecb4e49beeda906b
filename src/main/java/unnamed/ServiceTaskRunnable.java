package unnamed;

public final class ServiceTaskRunnable implements Runnable {
    public final int mode;
    public final ChangeEvent owner;
    public final Listener callback;

    public ServiceTaskRunnable(ChangeEvent changeEvent, Listener listener, int i) {
        this.mode = i;
        this.owner = changeEvent;
        this.callback = listener;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ChangeEvent changeEvent = this.owner;
                Listener listener = this.callback;
                PlaybackOwner playbackOwner = (PlaybackOwner) changeEvent.secondary;
                int i = Defaults2.sdkInt;
                EventDispatcher eventDispatcher = ((AdWrapper) playbackOwner).player.analytics;
                EventPacket eventPacket = eventDispatcher.currentEventTime();
                eventDispatcher.send(eventPacket, 1015, new EventTask(eventPacket, listener, 3));
                break;
            default:
                ChangeEvent changeEvent2 = this.owner;
                Listener listener2 = this.callback;
                synchronized (listener2) {
                }
                PlaybackOwner playbackOwner2 = (PlaybackOwner) changeEvent2.secondary;
                int i2 = Defaults2.sdkInt;
                EventDispatcher eventDispatcher2 = ((AdWrapper) playbackOwner2).player.analytics;
                EventPacket eventPacket2 = eventDispatcher2.eventTimeFor((AdContainer) eventDispatcher2.periodQueue.readingPeriod);
                eventDispatcher2.send(eventPacket2, 1020, new IndexedEvent(16, eventPacket2, listener2));
                break;
        }
    }
}
