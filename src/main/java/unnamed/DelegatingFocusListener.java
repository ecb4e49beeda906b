package unnamed;

import android.graphics.Color;
import android.view.View;

public final class DelegatingFocusListener implements View.OnFocusChangeListener {

    public final Object target;

    public final int kind;

    public DelegatingFocusListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean focused) {
        switch (kind) {
            case 0 -> {
                ClearTextIconHandler inputEditText = (ClearTextIconHandler) target;
                inputEditText.animateIcon(inputEditText.shouldIconBeVisible());
            }
            case 1 -> {
                ExposedDropdownMenuEndIconDelegate exposedDropdown = (ExposedDropdownMenuEndIconDelegate) target;
                exposedDropdown.focused = focused;
                exposedDropdown.refreshIconState();
                if (!focused) {
                    exposedDropdown.setDropdownOpen(false);
                    exposedDropdown.dropdownClicked = false;
                }
            }
            default -> {
                View img = (View) target;
                if (focused) {
                    AppUtils.setRoundedBackground(img, 360, Color.RED);
                } else {
                    AppUtils.setRoundedBackground(img, 360, 0);
                }
            }
        }
    }
}
