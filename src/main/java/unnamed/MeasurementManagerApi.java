package unnamed;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;

public final class MeasurementManagerApi extends MeasurementClient {
    public MeasurementManagerApi(Context context, int implementation) {
        super(implementation == 1
                ? MeasurementServices.asManager(context.getSystemService(MeasurementServices.managerClass()))
                : MeasurementManager.get(context));
    }
}
