/*
 * An HTML comment node: it prints its content unchanged between "<!--" and "-->", and both clone
 * and copy return a CommentNode built by the parent's copy.
 */
package unnamed;

public final class CommentNode extends ContentNode {
    @Override
    public final String nodeName() {
        return "#comment";
    }

    @Override
    public final void outerHtmlHead(HtmlAppender accum, OutputOptions out) {
        accum.append("<!--").append(content()).append("-->");
    }

    @Override
    public final Object clone() {
        return (CommentNode) super.copy();
    }

    @Override
    public final HtmlNode copy() {
        return (CommentNode) super.copy();
    }

    public CommentNode(String data) {
        super(data);
    }
}
