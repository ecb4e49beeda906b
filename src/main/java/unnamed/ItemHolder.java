package unnamed;

import androidx.fragment.app.Fragment;

/**
 * A screen part with the activation cards (ActionTask kind 27 shows the expiry state on them):
 * its settings and its card views.
 */
public class ItemHolder extends Fragment {

    public PrefsEditor prefs;
    /**
     * Both fields are null until assigned.
     */
    public CardsBinding cardHolder;
}
