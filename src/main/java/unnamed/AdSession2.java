/*
 * Wraps a media source in a MaskingMediaSource and exposes its current timeline, plus a
 * per-instance uid for MediaSourceInfoHolder.
 */
package unnamed;

import java.util.ArrayList;

public final class AdSession2
implements MediaSourceInfoHolder {
    public final MaskingMediaSource session;
    public final ArrayList items;
    public final Object uid;
    public int count;
    public boolean paused;

    public AdSession2(MediaSource mediaSource, boolean useLazyPreparation) {
        this.session = new MaskingMediaSource(mediaSource, useLazyPreparation);
        this.items = new ArrayList();
        // A bare Object, so uids match only for the same session.
        this.uid = new Object();
    }

    @Override
    public final Timeline getTimeline() {
        return this.session.timeline;
    }

    @Override
    public final Object getUid() {
        return this.uid;
    }
}
