package unnamed;

import java.util.ArrayList;

/** The sample history of a bandwidth estimate: entries and a cursor (ActionTask kind 6 resets it). */
public final class History {

    public final ArrayList entries = new ArrayList();
    /**
     * Starts at -1, before there is any entry.
     */
    public int index = -1;
    public int size;
    public int position;
}
