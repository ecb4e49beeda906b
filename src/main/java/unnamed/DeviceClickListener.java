package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.HashMap;

/** A device picked in the cast dialog: the stream (through the local cache when it needs headers) is sent to it. */
public final class DeviceClickListener implements AdapterView.OnItemClickListener {

    public final ArrayList devices;
    public final AlertDialog dialog;
    public final AdActivityController service;
    public final String url;
    public final String headers;
    public final HashMap cookies;

    public DeviceClickListener(ArrayList devices, AlertDialog dialog, AdActivityController service, String url,
            String headers, HashMap cookies) {
        this.devices = devices;
        this.dialog = dialog;
        this.service = service;
        this.url = url;
        this.headers = headers;
        this.cookies = cookies;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position must be a valid index into devices, or get throws.
        Object device = devices.get(position);
        // The dialog closes first, whether or not the send succeeds.
        dialog.dismiss();
        String streamUrl = service.addCacheKey(url, cookies);
        // The item's row id goes along as text with the stream URL.
        String metadata = AdActivityController.encodeRequest(String.valueOf(id), streamUrl);
        // With no client, or when play returns false, a message naming the device shows instead.
        if (service.clientHandle == null || !service.clientHandle.play(device, streamUrl, metadata)) {
            service.showMessage(String.valueOf(device));
        }
    }
}
