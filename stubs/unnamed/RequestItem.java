// Stand-in for a Cling DIDL resource (Cling is not served): its URL, protocol info and size.
package unnamed;

public final class RequestItem {

    public String content;
    public Cipher cipher;
    public Long offset;
}
