/*
 * Handles broadcasts for several unrelated owners, with the kind passed at construction choosing
 * the behavior. Kind 0 logs the extras of a connectivity-change intent and waits briefly if the
 * active network vanishes. It then tells a NetworkRouter only when the network type actually
 * changed. Kind 4 maps the active network's type and subtype to a small integer code and hands it
 * to a NetworkTypeObserver. The other kinds call the target directly, post work to an executor or
 * handler, or skip the sticky broadcast replayed on registration.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.media3.exoplayer.audio.AudioCapabilities;
import androidx.media3.exoplayer.audio.AudioCapabilitiesReceiver;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Executor;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class ConnectivityReceiver extends BroadcastReceiver {
    /**
     * Picks the branch in onReceive; 0 to 8 have cases, and any other value posts to the target's
     * handler.
     */
    public final int kind;
    /**
     * Owner of the work for this receiver; its type must match kind, or the cast in onReceive
     * throws ClassCastException.
     */
    public final Object target;

    public ConnectivityReceiver(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Default code for kind 4, kept only when the subtype switch matches 1 or 2; every other
        // path overwrites it.
        int i = 3;
        Object object = target;
        switch (kind) {
            case 0:
                NetworkRouter router = (NetworkRouter) object;
                // Intents carrying any other action are ignored.
                if (!intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                    return;
                }

                boolean booleanExtra = intent.getBooleanExtra("noConnectivity", false);
                String stringExtra = intent.getStringExtra("reason");
                boolean booleanExtra2 = intent.getBooleanExtra("isFailover", false);
                NetworkInfo networkInfo = (NetworkInfo) intent.getParcelableExtra("networkInfo");
                NetworkInfo networkInfo2 = (NetworkInfo) intent.getParcelableExtra("otherNetwork");
                NetworkRouter.logger.info("Connectivity change detected...");
                Logger logger = NetworkRouter.logger;
                logger.info("EXTRA_NO_CONNECTIVITY: " + booleanExtra);
                logger.info("EXTRA_REASON: " + stringExtra);
                logger.info("EXTRA_IS_FAILOVER: " + booleanExtra2);
                StringBuilder sb = new StringBuilder();
                sb.append("EXTRA_NETWORK_INFO: ");
                // A missing NetworkInfo extra is logged as "none" rather than "null".
                Object obj = networkInfo;
                if (networkInfo == null) {
                    obj = "none";
                }
                sb.append(obj);
                logger.info(sb.toString());
                StringBuilder sb2 = new StringBuilder();
                sb2.append("EXTRA_OTHER_NETWORK_INFO: ");
                Object obj2 = networkInfo2;
                if (networkInfo2 == null) {
                    obj2 = "none";
                }
                sb2.append(obj2);
                logger.info(sb2.toString());
                String stringExtra2 = intent.getStringExtra("extraInfo");
                logger.info("EXTRA_EXTRA_INFO: " + stringExtra2);
                NetworkInfo current = NetworkUtils.getActiveNetwork(context);
                NetworkInfo networkInfo3 = router.lastNetwork;
                // Only a change from a known network to none is retried: up to three times, one
                // second apart, stopping at the first non-null active network. For example, if the
                // network is back on the second check, the loop breaks with retry at 2 and
                // networkInfo holding the new network.
                if (networkInfo3 != null && current == null) {
                    int retry = 1;
                    while (true) {
                        if (retry > 3) {
                            networkInfo = current;
                            break;
                        }
                        try {
                            Thread.sleep(1000L);
                            Logger logger2 = NetworkRouter.logger;
                            Object[] objArr = new Object[2];
                            objArr[0] = router.lastNetwork.getTypeName();
                            objArr[1] = Integer.valueOf(retry);
                            logger2.warning(String.format("%s => NONE network transition, waiting for new network... retry #%d", objArr));
                            networkInfo = NetworkUtils.getActiveNetwork(context);
                            if (networkInfo != null) {
                                break;
                            }
                            retry++;
                            current = networkInfo;
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                } else {
                    networkInfo = current;
                }

                NetworkInfo networkInfo4 = router.lastNetwork;
                // The router is notified only when exactly one of old and new is null, or both
                // exist with different getType values. Two nulls, or two networks of the same
                // type, count as no change.
                if ((networkInfo4 != null || networkInfo != null) && (networkInfo4 == null || networkInfo == null || networkInfo4.getType() != networkInfo.getType())) {
                    try {
                        router.onNetworkChange(router.lastNetwork, networkInfo);
                        return;
                    } catch (RouterException e) {
                        // If the unwrapped cause is an InterruptedException, it is logged at INFO.
                        // Any other router failure is logged at WARNING with the full exception,
                        // and neither is rethrown.
                        Throwable cause = ErrorUtils.unwrap(e);
                        if (cause instanceof InterruptedException) {
                            NetworkRouter.logger.log(Level.INFO, "Router was interrupted: " + e, cause);
                            return;
                        }
                        NetworkRouter.logger.log(Level.WARNING, "Router error on network change: " + e, e);
                        return;
                    }
                } else {
                    NetworkRouter.logger.info("No actual network change... ignoring event!");
                    return;
                }
            case 1:
                ((RefreshTarget) object).refresh();
                return;
            case 2:
                // The sticky broadcast replayed on registration is skipped, so the monitor reacts
                // only to later changes.
                if (isInitialStickyBroadcast()) {
                    return;
                }

                AudioCapabilitiesReceiver monitor = (AudioCapabilitiesReceiver) object;
                monitor.overrideCapabilities(AudioCapabilities.getCapabilities(context));
                return;
            case 3:
                // A null context or intent throws here, before the handler is called.
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                ((IntentHandler) object).handleIntent(intent);
                return;
            case 4:
                NetworkTypeObserver observer = (NetworkTypeObserver) object;
                // The code is 0 if the manager is missing, if reading the active network throws
                // SecurityException, or if the subtype is 20 below SDK 29. It is 1 if nothing is
                // connected; otherwise it comes from the type and subtype below.
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                resolved: {
                    unavailable: {
                        if (connectivityManager != null) {
                            NetworkInfo activeNetworkInfo;
                            try {
                                activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                            } catch (SecurityException e) {
                                break unavailable;
                            }
                            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                                i = 1;
                                break resolved;
                            }
                            int type = activeNetworkInfo.getType();
                            // Types 0, 4 and 5 go on to the subtype switch. Type 1 gives 2, type 6
                            // gives 5, type 9 gives 7, and any other type gives 8.
                            if (type != 0) {
                                if (type == 1) {
                                    i = 2;
                                    break resolved;
                                }
                                if (type != 4 && type != 5) {
                                    if (type != 6) {
                                        if (type != 9) {
                                            i = 8;
                                            break resolved;
                                        }
                                        i = 7;
                                        break resolved;
                                    }
                                    i = 5;
                                    break resolved;
                                }
                            }
                            // Subtypes 1 and 2 keep the default 3. The listed group gives 4, 13
                            // gives 5, 18 gives 2, and 20 gives 9 from SDK 29. Unlisted subtypes
                            // such as 16 or 19 give 6. Example: type 0 with subtype 13 yields 5.
                            switch (activeNetworkInfo.getSubtype()) {
                                case 1:
                                case 2:
                                    break resolved;
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                case 10:
                                case 11:
                                case 12:
                                case 14:
                                case 15:
                                case 17:
                                    i = 4;
                                    break resolved;
                                case 13:
                                    i = 5;
                                    break resolved;
                                case 18:
                                    i = 2;
                                    break resolved;
                                case 20:
                                    if (TimeMath.sdkInt >= 29) {
                                        i = 9;
                                        break resolved;
                                    }
                                    // This break leaves only the switch, so control runs off the
                                    // end of both labeled blocks and reaches i = 0.
                                    break;
                                default:
                                    i = 6;
                                    break resolved;
                            }
                        }
                    }
                    i = 0;
                }

                // From SDK 31 a code of 5 is not reported directly; NetworkTypeResolver.resolve
                // handles the observer instead.
                if (TimeMath.sdkInt >= 31 && i == 5) {
                    NetworkTypeResolver.resolve(context, observer);
                    return;
                } else {
                    NetworkTypeObserver.updateNetworkType(i, observer);
                    return;
                }
            case 5:
                ((Executor) ((ReceiverHost) object).executor).execute(new EventRunnable(12, this, context));
                return;
            case 6:
                ((ChangeNotifier) object).notifyChanged();
                return;
            case 7:
                if (isInitialStickyBroadcast()) {
                    return;
                }

                ((BroadcastListener) object).onBroadcast();
                return;
            case 8:
                NetworkMonitor service = (NetworkMonitor) object;
                // Work goes to NetworkMonitor's shared static executor instead of running inside
                // onReceive.
                NetworkMonitor.EXECUTOR.execute(new ConnectivityRunnable(service, 2));
                return;
            default:
                HandlerOwner handlerOwner = (HandlerOwner) object;
                // Any kind other than 0 to 8 posts an ActionTask to the owner's handler, so the
                // work runs on that handler's thread.
                handlerOwner.handler.post(new ActionTask(handlerOwner, 26));
        }
    }
}
