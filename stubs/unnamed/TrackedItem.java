// Stand-in for an item of the tracking SDK behind JsonValueWriter kind 5 (the SDK is not served
// and not in this copy): what a session plays, by its id.
package unnamed;

public class TrackedItem {

    public final String id;

    public TrackedItem(String id) {
        this.id = id;
    }
}
