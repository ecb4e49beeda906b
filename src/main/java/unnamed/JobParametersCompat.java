package unnamed;

import android.app.job.JobParameters;
import android.net.Uri;

public abstract class JobParametersCompat {

    public static String[] getTriggeredAuthorities(final JobParameters params) {
        return params.getTriggeredContentAuthorities();
    }

    public static Uri[] getTriggeredUris(final JobParameters params) {
        return params.getTriggeredContentUris();
    }
}
