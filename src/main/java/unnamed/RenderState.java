package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

/** The surface a video view renders to and the players told about it (ActionTask kind 25). */
public final class RenderState {

    /**
     * Copy-on-write, so the list can be walked while listeners are added or removed, without
     * ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList renderListeners = new CopyOnWriteArrayList();
    public SurfaceTexture surfaceTexture;
    public Surface surface;
}
