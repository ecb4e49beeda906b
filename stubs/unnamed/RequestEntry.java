// Stand-in for a Cling DIDL item (Cling is not served): id, parent, title, creator, class and resources.
package unnamed;

import java.util.List;

public final class RequestEntry {

    public static final String DEFAULT_STATE = "0";

    public List items;
    public List attachments;
    public List extensions;
    public String state;
    public String primaryCode;
    public String secondaryCode;
    public String id;
    public String source;
}
