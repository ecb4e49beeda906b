/*
 * Suspends a coroutine until an install referrer client finishes setup, then returns what block
 * computes from the connected client, or null on any other outcome. The connection start is
 * written out inline: it reads the client's connection state and, when idle, resolves and binds
 * the referrer service, reporting each outcome through one listener. Many paths call the listener
 * synchronously, so the continuation can already hold its value before getResult is reached. After
 * a setup result, and also on cancellation, the client is moved to state 3 and unbound, so each
 * client serves a single call.
 */
package com.zenvovel.ads.referrer.extensions;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import java.util.List;

import unnamed.CancellableContinuation;
import unnamed.CancellableContinuationImpl;
import unnamed.Continuation2;
import unnamed.CoroutineSingletons;
import unnamed.InstallReferrerClient;
import unnamed.InstallReferrerClientImpl;
import unnamed.InstallReferrerServiceConnection;
import unnamed.InstallReferrerStateListener;
import unnamed.ReferrerLog;
import unnamed.SplashHelper;
import unnamed.Transform;
import unnamed.Unit;

public final class InstallReferrerExtensionsKt {

    public static final <T> Object install(InstallReferrerClient client, Transform block, Continuation2<? super T> continuation) {
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(1, SplashHelper.intercepted(continuation));

        CancellableContinuation cont = cancellable;
        cancellable.initCancellability();
        InstallReferrerStateListener listener = new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                Object result;
                // Only response code 0 runs block; every other code resumes with null, so callers
                // cannot tell the failure reasons apart.
                if (responseCode == 0) {
                    result = block.invoke(client);
                } else {
                    result = null;
                }

                // Resuming comes before teardown, so block has already read from the connected
                // client by the time the service is unbound.
                cont.resumeWith(result);

                InstallReferrerClientImpl clientImpl = (InstallReferrerClientImpl) client;
                // State 3 is the closed state checked below; a later install call on this client
                // logs the warning and gets null.
                clientImpl.connectionState = 3;
                if (clientImpl.serviceConnection != null) {
                    ReferrerLog.logInfo("Unbinding from service.");
                    clientImpl.context.unbindService(clientImpl.serviceConnection);
                    clientImpl.serviceConnection = null;
                }

                clientImpl.service = null;
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
                // A lost service connection also ends the wait with null.
                cont.resumeWith(null);
            }
        };


        InstallReferrerClientImpl connectingClient = (InstallReferrerClientImpl) client;
        Context context = connectingClient.context;
        // The state is read once. The log messages mark 2 as connected, 1 as connecting and 3 as
        // closed, and any other value starts a fresh setup.
        int connectionState = connectingClient.connectionState;
        setup: {
            // State 2 counts as connected only while both service and connection are set;
            // otherwise it falls through to a fresh setup.
            if (connectionState == 2 && connectingClient.service != null && connectingClient.serviceConnection != null) {
                ReferrerLog.logInfo("Service connection is valid. No need to re-initialize.");
                listener.onInstallReferrerSetupFinished(0);
            } else if (connectionState == 1) {
                ReferrerLog.logWarning("Client is already in the process of connecting to the service.");
                listener.onInstallReferrerSetupFinished(3);
            } else if (connectionState == 3) {
                ReferrerLog.logWarning("Client was already closed and can't be reused. Please create another instance.");
                listener.onInstallReferrerSetupFinished(3);
            } else {
                ReferrerLog.logInfo("Starting install referrer service setup.");
                Intent serviceIntent = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE");
                serviceIntent.setComponent(new ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService"));
                // Only the first resolved service is used; no match or a null serviceInfo reports
                // code 2 below.
                List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentServices(serviceIntent, 0);
                ServiceInfo serviceInfo;
                if (resolveInfos != null && !resolveInfos.isEmpty() && (serviceInfo = resolveInfos.get(0).serviceInfo) != null) {
                    String packageName = serviceInfo.packageName;
                    String serviceName = serviceInfo.name;
                    // Leaving this block with break compatible falls through to the
                    // incompatible-store warning and code 2. A different package, a null service
                    // name, an installed version code under the threshold, or a missing store
                    // package all end there.
                    compatible: {
                        if ("com.android.vending".equals(packageName) && serviceName != null) {
                            PackageManager packageManager = context.getPackageManager();
                            try {
                                if (packageManager.getPackageInfo("com.android.vending", 128).versionCode < 80837300) {
                                    break compatible;
                                }
                            } catch (PackageManager.NameNotFoundException e) {
                                break compatible;
                            }

                            Intent explicitServiceIntent = new Intent(serviceIntent);
                            // The connection is stored on the client before binding, so both
                            // teardown paths can find and unbind it.
                            InstallReferrerServiceConnection connection = connectingClient.serviceConnection =
                                    new InstallReferrerServiceConnection(connectingClient, listener);

                            boolean bound;
                            try {
                                // A SecurityException resets the state to 0 and reports code 4
                                // instead of propagating.
                                bound = context.bindService(explicitServiceIntent, connection, 1);
                            } catch (SecurityException e) {
                                ReferrerLog.logWarning("No permission to connect to service.");
                                connectingClient.connectionState = 0;
                                listener.onInstallReferrerSetupFinished(4);
                                break setup;
                            }

                            // On a successful bind nothing resumes here, so getResult returns the
                            // suspension marker and the result arrives later.
                            if (bound) {
                                ReferrerLog.logInfo("Service was bonded successfully.");
                                break setup;
                            }
                            ReferrerLog.logWarning("Connection to service is blocked.");
                            connectingClient.connectionState = 0;
                            // A refused bind resets the state to 0 and reports code 1.
                            listener.onInstallReferrerSetupFinished(1);
                            break setup;
                        }
                    }
                    ReferrerLog.logWarning("Play Store missing or incompatible. Version 8.3.73 or later required.");
                    connectingClient.connectionState = 0;
                    listener.onInstallReferrerSetupFinished(2);
                } else {
                    connectingClient.connectionState = 0;
                    ReferrerLog.logInfo("Install Referrer service unavailable on device.");
                    listener.onInstallReferrerSetupFinished(2);
                }
            }
        }

        // This is registered after setup. Cancelling the coroutine runs the same teardown as the
        // listener, closing the client and unbinding any bound service.
        cancellable.invokeOnCancellation(new Transform() {
            public final void onCancel(Throwable cause) {
                InstallReferrerClientImpl clientImpl = (InstallReferrerClientImpl) client;

                clientImpl.connectionState = 3;
                if (clientImpl.serviceConnection != null) {
                    ReferrerLog.logInfo("Unbinding from service.");
                    clientImpl.context.unbindService(clientImpl.serviceConnection);
                    clientImpl.serviceConnection = null;
                }

                clientImpl.service = null;
            }

            @Override
            public Object invoke(Object value) {
                this.onCancel((Throwable) value);
                return Unit.INSTANCE;
            }
        });

        // This is either the value that a synchronous listener call already supplied or the
        // suspension marker.
        Object result = cancellable.getResult();
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }
}
