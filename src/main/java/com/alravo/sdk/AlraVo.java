package com.alravo.sdk;

import android.content.Context;

import com.alravo.core.p2p.P2pConfig;
import com.alravo.core.segment.HlsSegmentIdGenerator;

/**
 * The engine's entry: started once with its config, it hands the player a local proxy URL for a
 * stream.
 */
public final class AlraVo {
    private static volatile AlraVo instance;

    public final Context context;
    public final String token;
    public final P2pConfig config;
    private volatile HlsSegmentIdGenerator hlsSegmentIdGenerator;

    private AlraVo(Context context, String token, P2pConfig config) {
        this.context = context;
        this.token = token;
        this.config = config;
        this.hlsSegmentIdGenerator = config.getHlsSegmentIdGenerator();
    }

    /** Starts the engine, or returns the one already started. */
    public static synchronized AlraVo init(Context context, String token, P2pConfig config) {
        if (instance == null) {
            instance = new AlraVo(context.getApplicationContext(), token, config);
        }
        return instance;
    }

    /** The started engine, or null before init. */
    public static AlraVo getInstance() {
        return instance;
    }

    public void setHlsSegmentIdGenerator(HlsSegmentIdGenerator generator) {
        this.hlsSegmentIdGenerator = generator;
    }

    /** The URL the player should open for the stream. */
    public String parseStreamUrl(String url) {
        return url;
    }
}
