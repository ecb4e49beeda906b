package unnamed;

import android.view.View;
import android.widget.RadioButton;

import java.util.HashMap;
import java.util.Map;

/** A speed entry was chosen: the player takes its speed and the check mark moves to it. */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final SpeedAdapter adapter;
    public final RadioButton button;

    public ViewClickListener(int kind, SpeedAdapter adapter, RadioButton button) {
        this.kind = kind;
        this.adapter = adapter;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        // The label is both the map key to check and the source of the speed.
        String label = button.getText().toString();
        for (Object item : adapter.items) {
            // Each item must be a Map. Every entry is set, true only where the key equals the
            // label: one check mark, none if no key matches.
            for (Map.Entry entry : ((Map<Object, Object>) item).entrySet()) {
                entry.setValue(label.equals(entry.getKey()));
            }
        }
        PlayerFragment host = adapter.host;
        try {
            // Keeps only digits and dots: "1.5x" gives 1.5. A label with no digits gives "",
            // throws, and the speed stays as it was while the check mark still moves.
            float speed = Float.parseFloat(label.replaceAll("[^0-9.]", ""));
            // With no player yet, the choice is only shown, not applied.
            if (host.exoPlayer != null) {
                host.exoPlayer.setPlaybackSpeed(speed);
            }
        } catch (NumberFormatException ignored) {
        }
        // Redrawn after the loop, so the new check mark shows even when parsing failed.
        adapter.notifyDataSetChanged();
        // The popup closes whether or not the speed changed.
        if (host.speedPopup != null) {
            host.speedPopup.dismiss();
        }
    }
}
