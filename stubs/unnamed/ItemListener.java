// Stand-in for the item listener of the tracking SDK behind JsonValueWriter kind 5 (the SDK is
// not served and not in this copy).
package unnamed;

public interface ItemListener {

    void onItemStart(TrackedItem item);

    void onItemProgress(TrackedItem item, long position);
}
