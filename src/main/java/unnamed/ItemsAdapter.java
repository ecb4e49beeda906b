package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syrovio.app.R;
import com.syrovio.app.Ui.Activities.AllLists;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The list screen's grid: one card per entry map, showing its logo and name. A click goes to
 * the primary listener; in the server mode a long press goes to the secondary one, which offers
 * the favourites popup.
 */
public final class ItemsAdapter extends RecyclerView.Adapter<CardViewHolder> {

    public final AllLists activity;
    public List items = new ArrayList();
    public int selectedTab;
    public ListHolder primaryListener;
    public ListHolder secondaryListener;
    public final DialogUtils dialog;
    public final ListHolder list;
    public String prefix = "";

    public ItemsAdapter(AllLists activity) {
        this.activity = activity;
        this.dialog = new DialogUtils(activity);
        this.list = new ListHolder(activity, 5);
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_card, parent, false));
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        // Every entry must be a HashMap, or this cast throws.
        HashMap item = (HashMap) items.get(position);
        holder.name.setText(AppUtils.getMapString(StringTable.decode(""), "", item));
        String logo = AppUtils.getMapString(StringTable.decode(""), "", item);
        // With an empty logo the image view is left as it is.
        if (!logo.isEmpty()) {
            Glide.with(holder.logo).load(logo).into(holder.logo);
        }
        // primaryListener is read at click time, so a listener set after binding still gets the
        // click.
        holder.itemView.setOnClickListener(view -> {
            if (primaryListener != null) {
                primaryListener.onItemClick(view, item);
            }
        });
        // secondaryListener is read at bind time. With none, long presses are not handled; a
        // listener set later needs a rebind.
        holder.itemView.setOnLongClickListener(secondaryListener == null ? null : view -> {
            secondaryListener.onItemClick(view, item);
            return true;
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    /**
     * Opens an entry: one that holds a list of its own has that list shown in its place, any
     * other is resolved and played; direct plays it full screen.
     */
    public void openItem(String key, HashMap item, boolean direct) {
        List nested = AppUtils.parseList(AppUtils.readField(StringTable.decode(""), StringTable.decode(""), item));
        // An empty nested list falls through to playing the entry.
        if (!nested.isEmpty()) {
            activity.onItemsLoaded(key, nested, true);
            return;
        }
        activity.openContent(AppUtils.getMapString(StringTable.decode(""), "", item), direct);
    }
}
