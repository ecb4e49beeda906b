// Stand-in for Cling's DIDL content (Cling is not served): the items sent to a UPnP renderer.
package unnamed;

import java.util.List;

public final class RequestPayload {

    public List attributes;
    public List entries;
    public List extensions;
}
