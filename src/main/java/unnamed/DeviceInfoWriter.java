/*
 * Adds one step to the base route-provider population: copying the route's device type into the
 * descriptor extras under the key deviceType.
 */
package unnamed;

import android.content.Context;

public final class DeviceInfoWriter extends SystemRouteProviderBase {

    @Override
    public void populate(RouteRecord appData, RouteDescriptorBuilder event) {
        // Base population runs first, then the device type is put into the extras.
        super.populate(appData, event);
        int deviceTypeInt = appData.route.getDeviceType();
        event.extras.putInt("deviceType", deviceTypeInt);
    }

    public DeviceInfoWriter(Context context, ProviderSettings settings) {
        super(context, settings);
    }
}
