package unnamed;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

// Small helpers ConfigParser calls.
public final class SharedHelpers {

    private SharedHelpers() {
    }

    // The app's identity in the request signature: its package name.
    public static String contextValue(Context context) {
        return context.getPackageName();
    }

    // A row read from the database, as a list of its column values.
    public static List<Object> wrapRow(Object[] row) {
        // A fixed-size view over the row: set writes through to the array, while add and remove
        // throw.
        return Arrays.asList(row);
    }
}
