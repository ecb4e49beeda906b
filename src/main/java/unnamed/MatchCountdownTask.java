/*
 * Refreshes a match timer and status label from a start time and a duration that are both stored
 * as strings. Each run works out the phase from the clock: over once start plus duration has
 * passed, on break from 50 to 60 minutes after the start, not yet started, or live. It writes the
 * timer text and its background, sets the status, then re-posts itself one second later, so it
 * keeps running until it is removed from the handler.
 */
package unnamed;

import android.graphics.Color;
import android.text.format.DateUtils;
import android.content.Context;
import android.os.Handler;
import android.widget.TextView;

import com.syrovio.app.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class MatchCountdownTask implements Runnable {
    public String durationMinutes;
    public final Handler handler;
    public String startTimeText = StringCodec.decode("fw==\n");
    public TextView statusView;
    public final Context context;
    public TextView timerView;

    public MatchCountdownTask(Context context, Handler handler, TextView statusView, TextView timerView, String startTimeText, String durationMinutes) {
        StringCodec.decode("fw==\n");
        this.handler = handler;
        this.statusView = statusView;
        this.timerView = timerView;
        this.context = context;
        this.startTimeText = startTimeText;
        this.durationMinutes = durationMinutes;
    }

    /**
     * Splits a span into parts using integer division. Any part below 10 gets a decoded prefix,
     * and the parts are joined with a decoded separator. For 3,725,000 ms, totalSeconds is 3725,
     * giving hours 1, minutes 62 and seconds 5. With includeHours the minutes wrap to 2; without
     * it the output is 62 and 5.
     */
    public static String formatTime(long milliseconds, boolean includeHours) {
        Object hoursStr;
        Object minutesStr;
        long totalSeconds = milliseconds / 1000;
        // Hours wrap at 24, so a 25-hour span shows hour 1.
        int durationHours = (int) Math.floor(totalSeconds / 60 / 60) % 24;
        int durationMinutes = (int) Math.floor(totalSeconds / 60);
        if (includeHours) {
            durationMinutes %= 60;
        }
        int durationSeconds = ((int) Math.floor(totalSeconds)) % 60;
        if (includeHours) {
            hoursStr = durationHours < 10 ? StringCodec.decode("fw==\n") + durationHours : Integer.valueOf(durationHours);
            minutesStr = durationMinutes < 10 ? StringCodec.decode("fw==\n") + durationMinutes : Integer.valueOf(durationMinutes);
            Object secondsStr = durationSeconds < 10 ? StringCodec.decode("fw==\n") + durationSeconds : Integer.valueOf(durationSeconds);
            return hoursStr + StringCodec.decode("dQ==\n") + minutesStr + StringCodec.decode("dQ==\n") + secondsStr;
        }
        minutesStr = durationMinutes < 10 ? StringCodec.decode("fw==\n") + durationMinutes : Integer.valueOf(durationMinutes);
        Object secondsStr = durationSeconds < 10 ? StringCodec.decode("fw==\n") + durationSeconds : Integer.valueOf(durationSeconds);
        return minutesStr + StringCodec.decode("dQ==\n") + secondsStr;
    }

    public static long currentTimeMillis() {
        return Calendar.getInstance().getTimeInMillis();
    }

    /**
     * The string holds epoch milliseconds. Any parse failure, including null, yields 0 instead of
     * throwing.
     */
    public static long parseMillis(String millisStr) {
        try {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(Long.parseLong(millisStr));
            return cal.getTimeInMillis();
        } catch (Exception e) {
            return 0L;
        }
    }

    public static boolean isEnded(String startTime) {
        long startMillis = parseMillis(startTime);
        return (DateUtils.HOUR_IN_MILLIS + startMillis) < currentTimeMillis();
    }

    public static boolean isOnBreak(String startTime) {
        long startMillis = parseMillis(startTime);
        // 3,000,000 ms is 50 minutes, so the break runs from 50 minutes after the start up to, but
        // not including, 60 minutes.
        long breakTime = 1000 * 3000;
        return ((DateUtils.HOUR_IN_MILLIS + startMillis) > currentTimeMillis()) && ((startMillis + breakTime) <= currentTimeMillis());
    }

    public static boolean isMatchOver(String startTime, String durationMinutesStr) {
        long durationMillis;
        try {
            int durationMinutes = Integer.parseInt(durationMinutesStr);
            // The 60L makes the product a long, so large minute counts do not overflow. A
            // non-numeric value falls back to 6,600,000 ms, which is 110 minutes.
            durationMillis = durationMinutes * 60L * 1000;
        } catch (Exception ignored) {
            durationMillis = 6600000L;
        }
        long endTime = parseMillis(startTime) + durationMillis;
        return endTime < currentTimeMillis();
    }

    @Override
    public final void run() {
        String timerText;
        String startTimeText = this.startTimeText;
        TextView statusView = this.statusView;
        TextView timerView = this.timerView;
        String durationMinutes = this.durationMinutes;
        if (MatchCountdownTask.isMatchOver(startTimeText, durationMinutes)) {
            timerText = this.context.getString(R.string.match_over);
        } else {
            long countdown = MatchCountdownTask.parseMillis(startTimeText) - MatchCountdownTask.currentTimeMillis();
            if (countdown <= 0L) {
                countdown = MatchCountdownTask.currentTimeMillis() - MatchCountdownTask.parseMillis(startTimeText);
                if (MatchCountdownTask.isOnBreak(startTimeText) || MatchCountdownTask.isEnded(startTimeText)) {
                    // After the break, the clock shows elapsed time minus 900,000 ms without
                    // hours; for example, 70 minutes elapsed shows 55 minutes 0 seconds. During
                    // the break, a decoded label replaces the clock.
                    timerText = MatchCountdownTask.isOnBreak(startTimeText) ? StringCodec.decode("e2ZQYWo=\n") : MatchCountdownTask.isEnded(startTimeText) ? MatchCountdownTask.formatTime(countdown - 900000L, false) : MatchCountdownTask.formatTime(countdown, true);
                } else {
                    // Within the first 50 minutes, elapsed time is shown as minutes and seconds;
                    // for example, 600,000 ms becomes 10 and 0.
                    timerText = MatchCountdownTask.formatTime(countdown, false);
                }
            } else {
                timerText = MatchCountdownTask.isOnBreak(startTimeText) ? StringCodec.decode("e2ZQYWo=\n") : MatchCountdownTask.isEnded(startTimeText) ? MatchCountdownTask.formatTime(countdown - 900000L, false) : MatchCountdownTask.formatTime(countdown, true);
            }
        }
        timerView.setText(timerText);
        timerView.setTextColor(Color.WHITE);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(Long.parseLong(startTimeText));
        if (MatchCountdownTask.isMatchOver(startTimeText, durationMinutes)) {
            AppUtils.setRoundedBackground(timerView, 20, -16615491);
            statusView.setText(new SimpleDateFormat(StringCodec.decode("JztQPDdNNw==\n"), Locale.ENGLISH).format(calendar.getTime()));
        } else if (MatchCountdownTask.isOnBreak(startTimeText)) {
            statusView.setText(R.string.match_break);
            AppUtils.setRoundedBackground(timerView, 20, -16615491);
        } else if (!MatchCountdownTask.isEnded(startTimeText) && ((MatchCountdownTask.parseMillis(startTimeText) + 3000000L) <= MatchCountdownTask.currentTimeMillis() || MatchCountdownTask.currentTimeMillis() < MatchCountdownTask.parseMillis(startTimeText))) {
            AppUtils.setRoundedBackground(timerView, 20, -16615491);
            statusView.setText(new SimpleDateFormat(StringCodec.decode("JztQPDdNNw==\n"), Locale.ENGLISH).format(calendar.getTime()));
        } else {
            statusView.setText(R.string.match_in_progress);
            // Live play is the only phase with a red background.
            AppUtils.setRoundedBackground(timerView, 20, Color.RED);
        }
        // Re-posting this same instance gives one refresh per second. Posting it a second time
        // would double the updates.
        this.handler.postDelayed(this, 1000L);
    }

}
