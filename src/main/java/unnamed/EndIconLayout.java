package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;

/** The end part of a text field: the field and its end icon (ExposedDropdownMenuEndIconDelegate). */
public class EndIconLayout extends LinearLayout {

    /**
     * Not set by the constructor; both must be assigned before an EndIconHandler is built from
     * this layout.
     */
    public TextInputLayout textInputLayout;
    public View endIconView;

    public EndIconLayout(Context context) {
        super(context);
    }
}
