package unnamed;

import android.content.DialogInterface;

/** Closing the cast dialog unbinds the UPnP service. */
public final class CastCancelListener implements DialogInterface.OnCancelListener {

    public final AdActivityController service;

    public CastCancelListener(AdActivityController service) {
        this.service = service;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // unbindService throws IllegalArgumentException when the service is not bound, for example
        // on a second cancel. That exception is ignored here.
        try {
            service.appContext.unbindService(service.lifecycleObserver);
        } catch (Exception ignored) {
        }
        // The handle is cleared even when unbinding failed.
        service.clientHandle = null;
    }
}
