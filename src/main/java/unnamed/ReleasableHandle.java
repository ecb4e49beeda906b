package unnamed;

/** A handle a service registry releases when it shuts a service down (OmidSession.releaseAll). */
public interface ReleasableHandle {

    void release();
}
