package unnamed;

import java.util.ArrayList;

public final class FlowLayoutState {
    public int[] sizes = null;
    public int firstIndex = 0;
    public int count = 0;
    public final ArrayList items;
    public boolean wrapEnabled;
    public int spacing;
    public int lineCount;
    public int lineIndex;
    public int lineStart;
    public int lineEnd;
    public LayoutParent parent;

    public FlowLayoutState() {
        ArrayList list = new ArrayList();
        this.items = list;
    }
}
