// Stand-in for Glide's Resource (Glide is not served): a loaded resource that is recycled when
// no longer used.
package unnamed;

public interface Resource {

    Object get();

    void recycle();
}
