package com.alravo.core.p2p;

import java.util.List;

/** The engine's statistics, delivered on the main thread; sizes in KiB. */
public interface P2pStatisticsListener {
    void onPeers(List<String> peers);

    void onP2pUploaded(int kb, int speed);

    void onP2pDownloaded(int kb, int speed);

    /**
     * HTTP reports only an amount, with no speed.
     */
    void onHttpDownloaded(int kb);

    void onServerConnected(boolean connected);
}
