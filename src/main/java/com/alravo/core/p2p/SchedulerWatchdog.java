package com.alravo.core.p2p;

/**
 * Runs every 20 s on the main thread while the scheduler lives: checks the peers and starts
 * prefetching from them.
 */
public final class SchedulerWatchdog implements Runnable {
    private final P2pScheduler scheduler;

    public SchedulerWatchdog(P2pScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void run() {
        // With no peers the check is skipped, but the next run is still scheduled.
        if (scheduler.peerCount() > 0) {
            scheduler.checkPeers();
            scheduler.executor.execute(() -> scheduler.notifyPeersChanged(null));
        }
        // Reposts itself, so it keeps running until it is removed from mainHandler.
        P2pScheduler.mainHandler.postDelayed(this, 20000L);
    }
}
