package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.syrovio.app.R;
import com.syrovio.app.Ui.Activities.Frags;
import com.syrovio.app.Ui.Activities.Main;

import org.json.JSONObject;

/**
 * The add-link form: kinds 0-2 are its options (playlist, native player, web player; the two
 * players exclude each other), kind 3 saves the link and opens it.
 */
public final class AddLinkClickListener implements View.OnClickListener {
    public final AddLinkFragment fragment;
    public final int kind;

    public AddLinkClickListener(AddLinkFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        AddLinkFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                // The playlist box needs no change to the other boxes.
                return;
            case 1:
                // Checking one player clears the other. Unchecking leaves both unchecked, which is
                // allowed.
                if (fragment.exoPlayerCheckBox.isChecked()) {
                    fragment.webPlayerCheckBox.setChecked(false);
                }
                return;
            case 2:
                if (fragment.webPlayerCheckBox.isChecked()) {
                    fragment.exoPlayerCheckBox.setChecked(false);
                }
                return;
            default:
                save();
        }
    }

    private void save() {
        AddLinkFragment fragment = this.fragment;
        // Taps are ignored while the fragment is detached or still loading.
        if (fragment.getActivity() == null || fragment.loading) {
            return;
        }
        String link = String.valueOf(fragment.linkInput.getText()).trim();
        // A link that is blank after trimming shows an error on the field, and nothing is stored.
        if (link.isEmpty()) {
            fragment.linkInput.setError(fragment.getString(R.string.addlinks_empty));
            return;
        }
        String userAgent = String.valueOf(fragment.userAgentInput.getText()).trim();
        String referer = String.valueOf(fragment.refererInput.getText()).trim();
        PrefsEditor prefs = fragment.prefs;
        // The three fields are stored before either branch, including an empty user agent or
        // referer.
        prefs.putString(Strings.decode(""), link);
        prefs.putString(Strings.decode(""), userAgent);
        prefs.putString(Strings.decode(""), referer);
        FragmentActivity activity = fragment.requireActivity();
        // The playlist branch passes only the link. The headers and player choice are not used.
        if (fragment.m3uCheckBox.isChecked()) {
            // a playlist is listed on the home screen
            Intent intent = new Intent(activity, Main.class);
            intent.putExtra(Strings.decode(""), link);
            activity.startActivity(intent);
            return;
        }
        JSONObject headers = new JSONObject();
        // put declares JSONException. If it fails, the player gets the headers put so far.
        try {
            // Empty values are left out, so the player gets no header rather than an empty one.
            if (!userAgent.isEmpty()) {
                headers.put("User-Agent", userAgent);
            }
            if (!referer.isEmpty()) {
                headers.put("Referer", referer);
            }
            if (fragment.webPlayerCheckBox.isChecked()) {
                headers.put(Strings.decode(""), Strings.decode(""));
            }
        } catch (Exception ignored) {
        }
        Intent intent = new Intent(activity, Frags.class);
        intent.putExtra(Strings.decode(""), FragmentLoader.PLAYER_TYPE);
        intent.putExtra(Strings.decode(""), headers.toString());
        // The link goes out as the intent's data. Uri.parse does not check that it is well formed.
        intent.setData(Uri.parse(link));
        activity.startActivity(intent);
    }
}
