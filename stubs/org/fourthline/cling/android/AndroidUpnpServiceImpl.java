// Stand-in for Cling's Android UPnP service (Cling is not served). It binds and finds no devices.
package org.fourthline.cling.android;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class AndroidUpnpServiceImpl extends Service {

    private final IBinder binder = new Binder();

    @Override
    public IBinder onBind(Intent intent) {
        // A bare Binder here, while Cling's binder gives access to its UPnP service.
        return binder;
    }
}
