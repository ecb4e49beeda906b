package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.media3.ui.PlayerView;

import com.syrovio.app.Ui.Activities.Frags;

/**
 * The floating player: shows the player kept in SessionHolder in a small window over other apps.
 * A tap brings it back into the player screen, which takes the player over.
 */
public final class ConnectivityHelper {
    public final Activity activity;

    public ConnectivityHelper(Activity activity) {
        this.activity = activity;
    }

    public void start() {
        SessionHolder session = SessionHolder.getInstance();
        // Without a player no window is added.
        if (session.player == null) {
            return;
        }
        Context context = activity.getApplicationContext();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        PlayerView overlay = new PlayerView(context);
        overlay.setUseController(false);
        overlay.setPlayer(session.player);
        // API 26 and later accept only TYPE_APPLICATION_OVERLAY for windows over other apps; older
        // levels use TYPE_PHONE. Both need the draw-over-apps permission.
        int type = Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        // Half the screen width at 16:9. For example, a screen 1080 pixels wide gives 540 by 303,
        // because the integer division drops the fraction.
        int width = context.getResources().getDisplayMetrics().widthPixels / 2;
        // FLAG_NOT_FOCUSABLE leaves key input with whatever is underneath the window.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(width, width * 9 / 16, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.BOTTOM | Gravity.END;
        overlay.setOnClickListener(view -> {
            // The position is saved before the player screen opens, so playback can resume there.
            session.position = session.player != null ? session.player.getCurrentPosition() : 0L;
            Intent intent = new Intent(context, Frags.class);
            intent.putExtras(activity.getIntent());
            intent.putExtra(StringTable.get(""), true);
            // Required when an activity is started from a non-activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        });
        windowManager.addView(overlay, params);
        // Kept in the session, so whoever removes the overlay has both the window manager and the
        // view.
        session.windowManager = windowManager;
        session.overlayView = overlay;
    }
}
