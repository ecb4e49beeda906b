package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.syrovio.app.R;
import com.syrovio.app.Ui.Activities.Frags;

/**
 * Puts the fragment a screen hosts into its fragment_container: Frags shows the player for the
 * player type; the add-link screen, and Frags for any other type, show the add-link form.
 */
public final class FragmentLoader {
    public static final String PLAYER_TYPE = StringTable.decode("");
    public static final String PLAYER_TAG = StringTable.decode("");
    public static final String ADD_LINK_TAG = StringTable.decode("");

    private FragmentLoader() {
    }

    public static void load(FragmentActivity activity, FragmentManager manager, String type) {
        // A null type gives false here rather than an exception. Screens other than Frags always
        // get the add-link form.
        boolean player = activity instanceof Frags && PLAYER_TYPE.equalsIgnoreCase(type);
        Fragment fragment = player ? new PlayerFragment() : new AddLinkFragment();
        // Replace drops whatever the container held. The commit runs asynchronously and throws if
        // the activity's state has already been saved.
        manager.beginTransaction().replace(R.id.fragment_container, fragment, player ? PLAYER_TAG : ADD_LINK_TAG).commit();
    }
}
