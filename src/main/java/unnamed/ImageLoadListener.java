/*
 * Shows or hides an image view when a Glide load finishes: kind 0 targets the iconView of an
 * AllLists activity, and any other kind targets the customAdView of a Main activity. A failure
 * hides that view, while a ready resource is set on it as a Drawable and the view is made visible.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.syrovio.app.Ui.Activities.AllLists;
import com.syrovio.app.Ui.Activities.BaseActivity;
import com.syrovio.app.Ui.Activities.Main;

public final class ImageLoadListener implements RequestListener {

    public final int kind;
    public final BaseActivity activity;

    /**
     * kind must match the activity's real class, or the cast in either callback throws
     * ClassCastException.
     */
    public ImageLoadListener(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Returning true marks the failure as handled, so Glide does not also notify the target.
     */
    @Override public final boolean onLoadFailed(GlideException error, Object model, Target target, boolean isFirstResource) {
        switch (kind) {

            case 0:
                ((AllLists)activity).iconView.setVisibility(View.GONE);
                break;
            default:
                ((Main)activity).customAdView.setVisibility(View.GONE);
        }
        return true;
    }

    /**
     * Returning true keeps Glide from also handing the resource to the target, so the drawable
     * reaches the view only through setImageDrawable here.
     */
    @Override public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        switch (kind) {
            case 0: {
                Drawable drawable = (Drawable)resource;
                AllLists allListsActivity = (AllLists)activity;

                allListsActivity.iconView.setVisibility(View.VISIBLE);
                allListsActivity.iconView.setImageDrawable(drawable);
                break;
            }
            default:
                Drawable drawable = (Drawable)resource;
                Main mainActivity = (Main)activity;

                mainActivity.customAdView.setVisibility(View.VISIBLE);
                mainActivity.customAdView.setImageDrawable(drawable);
        }
        return true;
    }


}
