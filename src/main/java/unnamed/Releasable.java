package unnamed;

/** Something a posted task releases (ActionTask kind 4). */
public interface Releasable {

    void release();
}
