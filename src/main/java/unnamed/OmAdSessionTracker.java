package unnamed;

import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

public final class OmAdSessionTracker {
    public final SessionBuilder sessionBuilder;
    public OmSessionWrapper adSessionTracker;
    public PreDrawHolder observerHolder;
    public final Observer openMeasurementManager;

    public OmAdSessionTracker(Observer openMeasurementManager, SessionBuilder openMeasurementSessionBuilder) {
        kj2.h(openMeasurementManager, "openMeasurementManager");
        kj2.h(openMeasurementSessionBuilder, "openMeasurementSessionBuilder");
        this.openMeasurementManager = openMeasurementManager;
        this.sessionBuilder = openMeasurementSessionBuilder;
    }

    public final void notifyVolumeChanged(final float volume) {
        OmSessionWrapper tracker = this.adSessionTracker;
        cm5 unit;
        if (tracker != null) {
            try {
                fx5 events = tracker.signal("signalMediaVolumeChange volume: " + volume);
                if (events != null) events.e(volume);
            } catch (Exception e) {
                Logger.error("Error", e);
            }
            unit = cm5.a;
        } else {
            unit = null;
        }
        if (unit == null) {
            Logger.debug("onImpressionNotifyVolumeChanged missing om tracker", null);
        }
    }

    public final void notifyVideoStarted(final float duration, final float volume) {
        OmSessionWrapper tracker = this.adSessionTracker;
        cm5 unit;
        if (tracker != null) {
            tracker.firstQuartileSent = false;
            tracker.midpointSent = false;
            tracker.thirdQuartileSent = false;
            try {
                fx5 events = tracker.signal("signalMediaStart duration: " + duration + " and volume " + volume);
                if (events != null) events.d(duration, volume);
            } catch (Exception e) {
                Logger.error("Error", e);
            }
            unit = cm5.a;
        } else {
            unit = null;
        }
        if (unit == null) {
            Logger.debug("onImpressionNotifyVideoStarted missing om tracker", null);
        }
    }

    public final void notifyVideoProgress(final VideoProgressEvent progressEvent) {
        OmSessionWrapper tracker = this.adSessionTracker;
        cm5 unit;
        if (tracker != null) {
            switch (progressEvent) {
                case FIRST_QUARTILE:
                    try {
                        if (!tracker.firstQuartileSent) {
                            Logger.debug("Signal media first quartile", null);
                            fx5 events = tracker.signal("signalMediaFirstQuartile");
                            if (events != null) {
                                pb6 adSession = (pb6) events.a;
                                dw2.b(adSession);
                                adSession.e.c("firstQuartile", null);
                            }
                            tracker.firstQuartileSent = true;
                        }
                    } catch (Exception e) {
                        Logger.error("Error", e);
                    }
                    break;
                case MIDPOINT:
                    try {
                        if (!tracker.midpointSent) {
                            Logger.debug("Signal media midpoint", null);
                            fx5 events = tracker.signal("signalMediaMidpoint");
                            if (events != null) {
                                pb6 adSession = (pb6) events.a;
                                dw2.b(adSession);
                                adSession.e.c("midpoint", null);
                            }
                            tracker.midpointSent = true;
                        }
                    } catch (Exception e) {
                        Logger.error("Error", e);
                    }
                    break;
                case THIRD_QUARTILE:
                    try {
                        if (!tracker.thirdQuartileSent) {
                            Logger.debug("Signal media third quartile", null);
                            fx5 events = tracker.signal("signalMediaThirdQuartile");
                            if (events != null) {
                                pb6 adSession = (pb6) events.a;
                                dw2.b(adSession);
                                adSession.e.c("thirdQuartile", null);
                            }
                            tracker.thirdQuartileSent = true;
                        }
                    } catch (Exception e) {
                        Logger.error("Error", e);
                    }
                    break;
            }
            unit = cm5.a;
        } else {
            unit = null;
        }
        if (unit == null) {
            Logger.debug("onImpressionNotifyVideoProgress missing om tracker", null);
        }
    }

    public final void notifyStateChanged(final ei6 playerState) {
        OmSessionWrapper tracker = this.adSessionTracker;
        cm5 unit;
        if (tracker != null) {
            try {
                fx5 events = tracker.signal("signalMediaStateChange state: " + playerState.name());
                if (events != null) {
                    pb6 adSession = (pb6) events.a;
                    dw2.b(adSession);
                    JSONObject object = new JSONObject();
                    y66.b(object, "state", playerState);
                    adSession.e.c("playerStateChange", object);
                }
            } catch (Exception e) {
                Logger.error("Error", e);
            }
            unit = cm5.a;
        } else {
            unit = null;
        }
        if (unit == null) {
            Logger.debug("onImpressionNotifyStateChanged missing om tracker", null);
        }
    }

    public final void notifyBufferState(final boolean isBuffering) {
        OmSessionWrapper tracker = this.adSessionTracker;
        cm5 unit;
        if (tracker != null) {
            if (isBuffering) {
                try {
                    fx5 events = tracker.signal("signalMediaBufferStart");
                    if (events != null) {
                        pb6 adSession = (pb6) events.a;
                        dw2.b(adSession);
                        adSession.e.c("bufferStart", null);
                    }
                } catch (Exception e) {
                    Logger.error("Error", e);
                }
            } else {
                try {
                    fx5 events = tracker.signal("signalMediaBufferFinish");
                    if (events != null) {
                        pb6 adSession = (pb6) events.a;
                        dw2.b(adSession);
                        adSession.e.c("bufferFinish", null);
                    }
                } catch (Exception e) {
                    Logger.error("Error", e);
                }
            }
            unit = cm5.a;
        } else {
            unit = null;
        }
        if (unit == null) {
            Logger.debug("onImpressionNotifyVideoBuffer missing om tracker", null);
        }
    }

    public final void notifyPaused() {
        OmSessionWrapper tracker = this.adSessionTracker;
        cm5 unit;
        if (tracker != null) {
            try {
                fx5 events = tracker.signal("signalMediaPause");
                if (events != null) {
                    pb6 adSession = (pb6) events.a;
                    dw2.b(adSession);
                    adSession.e.c("pause", null);
                }
            } catch (Exception e) {
                Logger.error("Error", e);
            }
            unit = cm5.a;
        } else {
            unit = null;
        }
        if (unit == null) {
            Logger.debug("onImpressionNotifyVideoPaused missing om tracker", null);
        }
    }

    public final void startAndLoadSession(final CreativeType creativeType, final AdWebView webView, final Integer skipOffset, final List<String> trustedVendors) {
        Observer observer = this.openMeasurementManager;
        observer.initialize();
        AtomicReference<AdResponse> adSessionManagerRef = observer.configRef;
        OmSessionWrapper tracker = this.adSessionTracker;
        if (tracker != null) {
            tracker.finish();
        }
        this.adSessionTracker = null;
        h51 codecs = Observer.createPartner();
        String partnerName = observer.getOmidJs();
        AdResponse adResponse = adSessionManagerRef.get();
        OmConfig adConfig;
        boolean z = adResponse != null && (adConfig = adResponse.omConfig) != null && adConfig.verificationEnabled;
        AdResponse adResponse2 = adSessionManagerRef.get();
        List list2;
        if (adResponse2 == null || (adConfig = adResponse2.omConfig) == null || (list2 = adConfig.verificationVendors) == null) {
            list2 = nb1.a;
        }
        this.sessionBuilder.getClass();
        kj2.h(creativeType, "mtype");
        SessionHandles sessionHandles;
        try {
            c36 adSessionConfiguration = SessionBuilder.createConfiguration(creativeType);
            di obj;
            if (creativeType == CreativeType.HTML) {
                try {
                    obj = di.g(codecs, webView, null, null);
                } catch (IllegalArgumentException e) {
                    Logger.debug("buildHtmlContext error", e);
                    obj = null;
                }
            } else {
                try {
                    obj = di.h(codecs, partnerName, SessionBuilder.createVerificationResources(trustedVendors, list2, z), null, null);
                } catch (IllegalArgumentException e) {
                    Logger.debug("buildNativeContext error", e);
                    obj = null;
                }
            }
            if (!tv_2.f.b) {
                throw new IllegalStateException("Method called before OM SDK activation");
            }
            dw2.c(adSessionConfiguration, "AdSessionConfiguration is null");
            dw2.c(obj, "AdSessionContext is null");
            pb6 openMeasurementAdSession = new pb6(adSessionConfiguration, obj);
            openMeasurementAdSession.b(webView);
            if (openMeasurementAdSession.e.c != null) {
                throw new IllegalStateException("AdEvents already exists for AdSession");
            }
            dw2.g(openMeasurementAdSession);
            nw5 availableEvents = new nw5(openMeasurementAdSession, 7);
            openMeasurementAdSession.e.c = availableEvents;
            fx5 mediaEvents = creativeType == CreativeType.HTML ? null : fx5.a(openMeasurementAdSession);
            sessionHandles = new SessionHandles();
            sessionHandles.sessionOwner = openMeasurementAdSession;
            sessionHandles.adEvents = availableEvents;
            sessionHandles.mediaEvents = mediaEvents;
        } catch (Exception e) {
            Logger.error("OMSDK create session exception", e);
            sessionHandles = null;
        }
        if (sessionHandles != null) {
            boolean omEnabled = observer.isEnabled();
            final SessionHandles sessionHandles4 = sessionHandles;
            this.adSessionTracker = new OmSessionWrapper(sessionHandles4, omEnabled);
        }
        OmSessionWrapper tracker2 = this.adSessionTracker;
        cm5 unit;
        if (tracker2 != null) {
            final SessionHandles handles = tracker2.handles;
            final boolean enabled = tracker2.enabled;
            unit = cm5.a;
            if (!enabled) {
                Logger.error("OMSDK start session OM is disabled by the cb config!", null);
            } else {
                try {
                    pb6 adSession = handles.sessionOwner;
                    cm5 unit2 = null;
                    if (adSession != null) {
                        adSession.c();
                        Logger.debug("Omid session started successfully! Version: 1.5.4-Chartboost", null);
                        unit2 = unit;
                    }
                    if (unit2 == null) {
                        Logger.debug("Omid start session is null!", null);
                    }
                } catch (Exception e2) {
                    Logger.error("Error", e2);
                }
            }
            if (!enabled) {
                Logger.error("OMSDK signal load OM is disabled by the cb config!", null);
            } else {
                try {
                    final nw5 adEvents = handles.adEvents;
                    cm5 unit4 = null;
                    if (adEvents != null) {
                        boolean isSkippable = skipOffset != null && skipOffset.intValue() > 0;
                        if (isSkippable) {
                            w9 vastProperties;
                            if (isSkippable) {
                                Float offset = skipOffset != null ? (float) skipOffset.intValue() : 0.0F;
                                vastProperties = new w9(true, offset);
                            } else {
                                vastProperties = new w9(false, null);
                            }
                            adEvents.c(vastProperties);
                        } else {
                            pb6 owner = (pb6) adEvents.b;
                            dw2.b(owner);
                            owner.b.getClass();
                            if (owner.j) {
                                throw new IllegalStateException("Loaded event can only be sent once");
                            }
                            n96 publisher3 = owner.e;
                            xw.q.d(publisher3.f(), "publishLoadedEvent", null, publisher3.a);
                            owner.j = true;
                        }
                        Logger.debug("Signal om ad event loaded!", null);
                        unit4 = unit;
                    }
                    if (unit4 == null) {
                        Logger.debug("Omid load event is null!", null);
                    }
                } catch (Exception e3) {
                    Logger.error("Error", e3);
                }
            }
        } else {
            unit = null;
        }
        if (unit == null) {
            Logger.debug("startAndLoadSession missing tracker", null);
        }
    }

    public final void notifyComplete() {
        OmSessionWrapper tracker = this.adSessionTracker;
        cm5 unit;
        if (tracker != null) {
            try {
                fx5 events = tracker.signal("signalMediaComplete");
                if (events != null) {
                    pb6 adSession = (pb6) events.a;
                    dw2.b(adSession);
                    adSession.e.c("complete", null);
                }
                tracker.completeSent = true;
            } catch (Exception e) {
                Logger.error("Error", e);
            }
            unit = cm5.a;
        } else {
            unit = null;
        }
        if (unit == null) {
            Logger.debug("onImpressionNotifyVideoComplete missing om tracker", null);
        }
    }

    public final void notifyResumed() {
        OmSessionWrapper tracker = this.adSessionTracker;
        cm5 unit;
        if (tracker != null) {
            try {
                fx5 events = tracker.signal("signalMediaResume");
                if (events != null) {
                    pb6 adSession = (pb6) events.a;
                    dw2.b(adSession);
                    adSession.e.c("resume", null);
                }
            } catch (Exception e) {
                Logger.error("Error", e);
            }
            unit = cm5.a;
        } else {
            unit = null;
        }
        if (unit == null) {
            Logger.debug("onImpressionNotifyVideoResumed missing om tracker", null);
        }
    }

    public final void release() {
        PreDrawHolder oyster = this.observerHolder;
        if (oyster != null) {
            final dm2 job = (mw4) oyster.tracker;
            if (job != null) {
                job.a(null);
            }
            oyster.tracker = null;
            ViewTreeObserver observer = (ViewTreeObserver) ((WeakReference) oyster.observerRef).get();
            if (observer != null && observer.isAlive()) {
                observer.removeOnPreDrawListener((VisibilityPreDrawListener) oyster.listener);
            }
            ((WeakReference) oyster.observerRef).clear();
            oyster.view = null;
        }
        this.observerHolder = null;
    }
}
