// Stand-in for Glide's connectivity monitor; Glide is not served (see README).
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class NetworkMonitor {

    public static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    public final Context context;
    public final BroadcastReceiver receiver;
    public final List<Consumer> listeners = new CopyOnWriteArrayList<>();
    public boolean isConnected;
    public boolean isRegistered;

    public NetworkMonitor(Context context) {
        this.context = context.getApplicationContext();
        this.receiver = new ConnectivityReceiver(this, 8);
    }

    public boolean checkConnected() {
        // This throws without network-state permission, while Glide catches that and assumes
        // connected.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
