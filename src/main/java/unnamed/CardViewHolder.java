package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrovio.app.R;

/**
 * One cell of the list grid: the entry's logo and name.
 */
public final class CardViewHolder extends RecyclerView.ViewHolder {

    public final ImageView logo;
    public final TextView name;
    // The progress dialog of a download started from this cell (DispatchRunnable2 kinds 20-23).
    public Object progressHolder;

    public CardViewHolder(View itemView) {
        super(itemView);
        // Both views are looked up once here. The layout must have these ids, or the fields are
        // null.
        logo = itemView.findViewById(R.id.list_item_logo);
        name = itemView.findViewById(R.id.list_item_name);
    }
}
