package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/** The views of the activation cards (ActionTask kind 27). */
public class CardsBinding {

    /**
     * All fields start null and must be set before the binding is used.
     */
    public ImageView imageView;
    public CardView primaryCard;
    public CardView secondaryCard;
    public TextView textView;
}
