package unnamed;

/** A text field's clear-text icon, shown while the field has text and focus (DelegatingFocusListener kind 0). */
public abstract class ClearTextIconHandler {

    public abstract boolean shouldIconBeVisible();

    /**
     * true shows the icon and false hides it.
     */
    public abstract void animateIcon(boolean show);
}
