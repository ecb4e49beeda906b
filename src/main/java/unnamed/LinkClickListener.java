package unnamed;

import android.content.Intent;
import android.view.View;

import com.syrovio.app.Ui.Activities.AddLink;

/** A drawer link: 0-3 open their page, 4 shares the app's link, 5 shows the privacy page. */
public final class LinkClickListener implements View.OnClickListener {
    public final AddLink activity;
    public final String[] urls;
    public final int index;

    public LinkClickListener(AddLink activity, String[] urls, int index) {
        this.activity = activity;
        this.urls = urls;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // urls must have an entry at this index, or this throws.
        String url = urls[index];
        if (index == 4) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, url);
            // With a null title the chooser shows the system's default heading.
            activity.startActivity(Intent.createChooser(share, null));
        } else if (index == 5) {
            DialogUtils.showWebDialog(activity, url);
        } else {
            activity.openLink(url);
        }
        // The drawer closes after every link, whatever the link does.
        activity.drawerLayout.closeDrawers();
    }
}
