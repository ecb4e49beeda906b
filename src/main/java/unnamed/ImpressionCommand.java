package unnamed;

/**
 * Turns template commands into Provider calls: invoke switches on type and acts on the bridge's
 * adHost tracker, mostly through the tracker's MetadataBuilder and the TemplateSession and player
 * behind it. Every branch returns Unit.INSTANCE, so callers get no success signal. A missing
 * tracker is logged at debug level and the command dropped, except types 1 and 12, which drop it
 * silently. The player commands (3 to 7) and tracker events (8 to 10) catch exceptions and log
 * them as errors, while the other branches let them reach the caller. Completion counters kept in
 * the session persist across invocations and cap repeated completion reports.
 */
public final class ImpressionCommand extends LambdaBase implements Provider {

    /**
     * Selects the command; 0 to 14 have their own branches and any other value, negative ones
     * included, falls to the pause branch in default.
     */
    public final int type;
    /**
     * Read anew on every invoke, so a tracker or chrome client set on the bridge after
     * construction is still used.
     */
    public final NativeBridge holder;

    public ImpressionCommand(NativeBridge def, int i2) {
        super(0);
        this.type = i2;
        this.holder = def;
    }

    @Override // unnamed.Provider
    public final Object invoke() {
        switch (this.type) {
            case 0: {
                ImpressionTracker tracker = this.holder.adHost;
                if (tracker != null) {
                    MetadataBuilder metadataBuilder = tracker.metadata;
                    // Both notifications run only while the display state is DISPLAYED and the
                    // config's impressionTracked flag is false, with notifyShown first; the casts
                    // are outside any try, so a state or config of another type throws to the
                    // caller.
                    if (metadataBuilder != null && (DisplayState) metadataBuilder.state == DisplayState.DISPLAYED && !((AdConfig) metadataBuilder.config).impressionTracked) {
                        metadataBuilder.notifyShown();
                        metadataBuilder.trackImpression();
                    }
                } else {
                    AdLog.debug("Impression interface is missing in template show", null);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ImpressionTracker tracker = this.holder.adHost;
                if (tracker != null) {
                    MetadataBuilder metadataBuilder = tracker.metadata;
                    if (metadataBuilder != null) {
                        // No counter guards this, so every type 1 call reports video completion
                        // again, unlike type 13.
                        metadataBuilder.notifyVideoCompleted();
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ImpressionTracker tracker = this.holder.adHost;
                if (tracker != null) {
                    MetadataBuilder metadataBuilder = tracker.metadata;
                    if (metadataBuilder != null) {
                        TemplateSession session = (TemplateSession) metadataBuilder.session;
                        // the rewarded completion is reported at most twice
                        if (session.completionCounts.rewardCompletions <= 1) {
                            // Trace: rewardCompletions 0 and 1 both pass and become 1 and 2, so
                            // the third call and every later one is skipped; the count rises only
                            // after notifyRewardCompleted returns, so a throw there leaves it
                            // unchanged.
                            metadataBuilder.notifyRewardCompleted();
                            session.completionCounts.rewardCompletions++;
                        }
                    }
                } else {
                    AdLog.debug("Impression interface is missing in template rewarded video completed", null);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ImpressionTracker tracker = this.holder.adHost;
                if (tracker != null) {
                    MetadataBuilder metadataBuilder = tracker.metadata;
                    if (metadataBuilder != null) {
                        // Both casts sit inside the try, so a session that isn't a TemplateSession
                        // or a player that isn't a VideoAdPlayer ends in the logged error instead
                        // of a crash.
                        try {
                            ((VideoAdPlayer) ((TemplateSession) metadataBuilder.session).player).playVideo();
                        } catch (Exception exception) {
                            AdLog.error("Invalid play video command", exception);
                        }
                    }
                } else {
                    AdLog.debug("Impression interface is missing in template play video", null);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                ImpressionTracker tracker = this.holder.adHost;
                if (tracker != null) {
                    MetadataBuilder metadataBuilder = tracker.metadata;
                    if (metadataBuilder != null) {
                        try {
                            VideoAdPlayer videoAdPlayer = (VideoAdPlayer) ((TemplateSession) metadataBuilder.session).player;
                            // The media event is reported before the player itself pauses, and
                            // with no playerControl the event is still sent.
                            AdLog.debug("pauseVideo()", null);
                            videoAdPlayer.mediaEvents.pause();
                            VideoPlayerControl playerControl = videoAdPlayer.playerControl;
                            if (playerControl != null) {
                                playerControl.pause();
                            }
                        } catch (Exception exception) {
                            AdLog.error("Invalid pause video command", exception);
                        }
                    }
                } else {
                    AdLog.debug("Impression interface is missing in template pause video", null);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                ImpressionTracker tracker = this.holder.adHost;
                if (tracker != null) {
                    MetadataBuilder metadataBuilder = tracker.metadata;
                    if (metadataBuilder != null) {
                        // As with play, a non-video player throws ClassCastException here and is
                        // only logged.
                        try {
                            ((VideoAdPlayer) ((TemplateSession) metadataBuilder.session).player).closeVideo();
                        } catch (Exception exception) {
                            AdLog.error("Invalid close video command", exception);
                        }
                    }
                } else {
                    AdLog.debug("Impression interface is missing in template close video", null);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                ImpressionTracker tracker = this.holder.adHost;
                if (tracker != null) {
                    MetadataBuilder metadataBuilder = tracker.metadata;
                    if (metadataBuilder != null) {
                        try {
                            AdPlayer player = ((TemplateSession) metadataBuilder.session).player;
                            // Video players are muted through their control, when present, and
                            // report volume 0 through mediaEvents; any other player gets its
                            // volume field set to 0.0 first and VOLUME_CHANGE dispatched after.
                            if (player instanceof VideoAdPlayer) {
                                VideoAdPlayer videoAdPlayer = (VideoAdPlayer) player;
                                VideoPlayerControl playerControl = videoAdPlayer.playerControl;
                                if (playerControl != null) {
                                    playerControl.mute();
                                }
                                videoAdPlayer.mediaEvents.volumeChange(0.0f);
                            } else {
                                player.volume = 0.0f;
                                player.dispatchEvent(AdEvent.VOLUME_CHANGE);
                            }
                        } catch (Exception exception) {
                            AdLog.error("Invalid mute video command", exception);
                        }
                    }
                } else {
                    AdLog.debug("Impression interface is missing in template mute video", null);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                ImpressionTracker tracker = this.holder.adHost;
                if (tracker != null) {
                    MetadataBuilder metadataBuilder = tracker.metadata;
                    if (metadataBuilder != null) {
                        try {
                            AdPlayer player = ((TemplateSession) metadataBuilder.session).player;
                            // Mirror of the mute branch with volume 1.0; the control is unmuted
                            // before the volume change is reported.
                            if (player instanceof VideoAdPlayer) {
                                VideoAdPlayer videoAdPlayer = (VideoAdPlayer) player;
                                VideoPlayerControl playerControl = videoAdPlayer.playerControl;
                                if (playerControl != null) {
                                    playerControl.unmute();
                                }
                                videoAdPlayer.mediaEvents.volumeChange(1.0f);
                            } else {
                                player.volume = 1.0f;
                                player.dispatchEvent(AdEvent.VOLUME_CHANGE);
                            }
                        } catch (Exception exception) {
                            AdLog.error("Invalid unmute video command", exception);
                        }
                    }
                } else {
                    AdLog.debug("Impression interface is missing in template unmute video", null);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                NativeBridge bridge = this.holder;
                try {
                    // The field read and trackEvent share one try, so an exception from trackEvent
                    // or from a null holder is logged instead of thrown.
                    ImpressionTracker tracker = bridge.adHost;
                    if (tracker != null) {
                        tracker.trackEvent(AdEvent.BUFFER_START);
                    } else {
                        AdLog.debug("Impression interface is missing in runBufferStart", null);
                    }
                } catch (Exception exception) {
                    AdLog.error("Invalid bufer start command", exception);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                NativeBridge bridge = this.holder;
                try {
                    ImpressionTracker tracker = bridge.adHost;
                    if (tracker != null) {
                        tracker.trackEvent(AdEvent.BUFFER_END);
                    } else {
                        AdLog.debug("Impression interface is missing in runBufferEnd", null);
                    }
                } catch (Exception exception) {
                    AdLog.error("Invalid buffer end command", exception);
                }
                return Unit.INSTANCE;
            }
            case 10: {
                NativeBridge bridge = this.holder;
                try {
                    ImpressionTracker tracker = bridge.adHost;
                    if (tracker != null) {
                        // Reports COMPLETED only; unlike type 13, no completion counter or chrome
                        // client is touched.
                        tracker.trackEvent(AdEvent.COMPLETED);
                    } else {
                        AdLog.debug("Impression interface is missing in runVideoFinished", null);
                    }
                } catch (Exception exception) {
                    AdLog.error("Invalid buffer end command", exception);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                ImpressionTracker tracker = this.holder.adHost;
                if (tracker != null) {
                    // closeHandler is used without a null check and outside any try, so a failure
                    // here reaches the caller.
                    tracker.closeHandler.close();
                } else {
                    AdLog.debug("Impression interface is missing in template close", null);
                }
                return Unit.INSTANCE;
            }
            case 12: {
                ImpressionTracker tracker = this.holder.adHost;
                if (tracker != null) {
                    // No debug log when the tracker is missing, unlike most branches.
                    tracker.trackEvent(AdEvent.SKIP);
                }
                return Unit.INSTANCE;
            }
            case 13: {
                NativeBridge bridge = this.holder;
                TemplateChromeClient chromeClient = bridge.pageState;
                // The custom view is hidden first, even when the tracker is missing.
                if (chromeClient != null) {
                    chromeClient.onHideCustomView();
                }
                ImpressionTracker tracker = bridge.adHost;
                if (tracker != null) {
                    // The playback state drops to IDLE before any completion is reported, and on
                    // every call, not just the first two.
                    tracker.setPlaybackState(PlaybackState.IDLE);
                    MetadataBuilder metadataBuilder = tracker.metadata;
                    if (metadataBuilder != null) {
                        TemplateSession session = (TemplateSession) metadataBuilder.session;
                        // videoCompletions 0 and 1 pass, so at most two calls report, and each
                        // pass reports both video and reward completion; this counter is separate
                        // from rewardCompletions in type 2, so reward completion can be reported
                        // up to twice by each route.
                        if (session.completionCounts.videoCompletions <= 1) {
                            metadataBuilder.notifyVideoCompleted();
                            metadataBuilder.notifyRewardCompleted();
                            session.completionCounts.videoCompletions++;
                        }
                    }
                } else {
                    AdLog.debug("Impression interface is missing in videoCompleted", null);
                }
                return Unit.INSTANCE;
            }
            case 14: {
                ImpressionTracker tracker = this.holder.adHost;
                if (tracker != null) {
                    // RESUME is tracked before the state becomes PLAYING; the pause branch below
                    // uses the opposite order.
                    tracker.trackEvent(AdEvent.RESUME);
                    tracker.setPlaybackState(PlaybackState.PLAYING);
                } else {
                    AdLog.debug("Impression interface is missing in runVideoResumedCommand", null);
                }
                return Unit.INSTANCE;
            }
            // Reached for 15 and every other value outside 0 to 14.
            default: {
                ImpressionTracker tracker = this.holder.adHost;
                if (tracker != null) {
                    tracker.setPlaybackState(PlaybackState.PAUSED);
                    tracker.trackEvent(AdEvent.PAUSE);
                } else {
                    AdLog.debug("Impression interface is missing in runVideoResumedCommand", null);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
