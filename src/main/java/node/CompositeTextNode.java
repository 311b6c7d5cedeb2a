package node;

/**
 * commonmark's StrongEmphasis node (two delimiters) under the name markdown/emphasis uses.
 */
public class CompositeTextNode extends org.commonmark.node.StrongEmphasis {

    public CompositeTextNode(String delimiter) {
        super(delimiter);
    }
}
