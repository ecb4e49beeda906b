package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ChainedLinkHandler extends StructuralSelector {
    public final ArrayList children = new ArrayList();
    public int childCount = 2;

    public ChainedLinkHandler(TagSelector child1) {
        super(child1);
        this.children.add(child1);
        int id = this.childCount;
        this.childCount = child1.cost() + id;
    }

    @Override
    public final int cost() {
        return this.childCount;
    }

    @Override
    public final void reset() {
        Iterator iterator = this.children.iterator();
        while (iterator.hasNext()) {
            ((TagSelector) iterator.next()).reset();
        }
        super.reset();
    }

    @Override
    public final boolean evaluateMatch(HtmlElement root, ElementCaster currentElement) {
        if (currentElement == root) {
            return false;
        }

        // walk up the ancestors, matching the selectors from last to first
        ElementCaster ancestor = currentElement;
        List children = this.children;
        for (int i = children.size() - 1; i >= 0; i--) {
            if (ancestor == null) {
                return false;
            }

            TagSelector selector = (TagSelector) children.get(i);
            if (!selector.matches(root, ancestor)) {
                return false;
            }

            ElementCaster parent = ancestor.parentElement();
            ancestor = parent;
        }

        return true;
    }

    @Override
    public final String toString() {
        return StringJoins.join(" > ", this.children);
    }
}
