package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/** Follows the add-link form: the form is ready once the link field holds a link. */
public final class LinkTextWatcher implements TextWatcher {
    public final AddLinkFragment fragment;
    public final boolean linkField;

    public LinkTextWatcher(AddLinkFragment fragment, boolean linkField) {
        this.fragment = fragment;
        this.linkField = linkField;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        // Only the link field decides readiness; a watcher on any other field changes nothing.
        if (linkField) {
            // Whitespace alone counts as empty, and the save button stays at half opacity until
            // the form is ready.
            fragment.ready = !text.toString().trim().isEmpty();
            fragment.saveButton.setAlpha(fragment.ready ? 1f : 0.5f);
        }
    }
}
