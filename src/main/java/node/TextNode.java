package node;

/**
 * commonmark's Emphasis node (one delimiter) under the name markdown/emphasis uses.
 */
public class TextNode extends org.commonmark.node.Emphasis {

    public TextNode(String delimiter) {
        super(delimiter);
    }
}
