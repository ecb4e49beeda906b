package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.syrovio.app.R;
import com.syrovio.app.Ui.Activities.Main;
import com.google.android.material.textfield.TextInputEditText;

public class AddLinkFragment extends Fragment {

    public PrefsEditor prefs;
    public TextInputEditText linkInput;
    public TextInputEditText userAgentInput;

    public Button saveButton;
    public AppUtils utils;
    public AlertDialog progressDialog;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean ready = false;
    public boolean loading = false;
    public String linkExtra = "";
    public TextInputEditText refererInput;

    public CheckBox m3uCheckBox, exoPlayerCheckBox, webPlayerCheckBox;

    public final void openMainIfLinkPresent() {
        if (getActivity() == null) return;

        if (prefs.getString(Strings.decode(""), "").equals(linkExtra) && !linkExtra.isEmpty()) {
            Intent intent = new Intent(requireActivity(), Main.class);
            intent.putExtra(Strings.decode(""), linkExtra);
            startActivity(intent);
            requireActivity().finish();
            ExitHandler.handle(requireActivity(), Strings.decode(""));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.add_link, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        prefs = new PrefsEditor(requireActivity());
        Intent intent = requireActivity().getIntent();
        utils = new AppUtils(requireActivity());
        prefs = new PrefsEditor(requireActivity());

        SharedPreferences shared = requireActivity().getSharedPreferences(Strings.decode(""), Context.MODE_PRIVATE);

        SharedPreferences.Editor editorShared = shared.edit();

        linkExtra = intent.hasExtra(Strings.decode("")) ? intent.getStringExtra(Strings.decode("")) : "";
        openMainIfLinkPresent();
        ScreenHelper.configure(requireActivity());
        progressDialog = new AlertDialog.Builder(requireActivity()).create();
        LinearLayout parentLayout = view.findViewById(R.id.addlinks_parent);
        linkInput = view.findViewById(R.id.addlinks_link);
        AppChecks.checkActivity(requireActivity());
        userAgentInput = view.findViewById(R.id.addlinks_user_agent);
        AppChecks.checkPrefs(prefs);
        refererInput = view.findViewById(R.id.addlinks_ref);
        saveButton = view.findViewById(R.id.addlinks_saver);
        exoPlayerCheckBox = view.findViewById(R.id.check_exo_player);
        DefaultsProvider.prepare(requireActivity());
        handler.post(new DialogRunnable(requireActivity(), progressDialog, handler));
        webPlayerCheckBox = view.findViewById(R.id.check_web_player);
        m3uCheckBox = view.findViewById(R.id.force_m3u);
        utils.applyStyle(parentLayout);

        if (getActivity() != null) {
            linkInput.addTextChangedListener(new LinkTextWatcher(this, true));
            userAgentInput.addTextChangedListener(new LinkTextWatcher(this, false));
            refererInput.addTextChangedListener(new LinkTextWatcher(this, false));
            m3uCheckBox.setOnClickListener(new AddLinkClickListener(this, 0));
            exoPlayerCheckBox.setOnClickListener(new AddLinkClickListener(this, 1));
            webPlayerCheckBox.setOnClickListener(new AddLinkClickListener(this, 2));
            saveButton.setOnClickListener(new AddLinkClickListener(this, 3));
        }
        AppUtils.setRoundedBackground(saveButton, 10, AppUtils.getColorSafely(getResources(), R.color.primary));
        AppUtils.applyFocusHighlight(10, AppUtils.getColorSafely(getResources(), R.color.primary), AppUtils.getColorSafely(getResources(), R.color.primary), saveButton);
        AppUtils.applyFocusHighlight(10, Color.TRANSPARENT, Color.TRANSPARENT, exoPlayerCheckBox);
        AppUtils.applyFocusHighlight(10, Color.TRANSPARENT, Color.TRANSPARENT, webPlayerCheckBox);
        AppUtils.applyFocusHighlight(10, Color.TRANSPARENT, Color.TRANSPARENT, m3uCheckBox);
        if (getActivity() == null) return;

    }
}
