/*
 * Handles CommonMark emphasis delimiters for one symbol character, which the asterisk and
 * underscore subclasses supply. getDelimiterUseCount decides how many delimiter characters pair
 * up. wrapNodes then moves the nodes between opener and closer into a new node that carries one or
 * two copies of the symbol.
 */
package markdown.emphasis;

import app.util.StringUtils;

import org.commonmark.internal.Delimiter;

import node.CompositeTextNode;
import org.commonmark.node.Text;
import org.commonmark.node.Node;
import node.TextNode;

import processor.DelimiterProcessor;

public abstract class Emphasis implements DelimiterProcessor {

    public final char symbol;
    public Emphasis(char symbol) {
        this.symbol = symbol;
    }

    @Override
    public char getOpeningCharacter() {
        return this.symbol;
    }

    @Override
    public char getClosingCharacter() {
        return this.symbol;
    }

    @Override
    public int getMinLength() {
        return 1;
    }

    @Override
    public int getDelimiterUseCount(Delimiter opener, Delimiter closer) {
        // "multiple of 3" rule for internal delimiter runs
        if (opener.canClose || closer.canOpen) {
            // Example: opener originalLength 1 and closer originalLength 2, where one of them can
            // both open and close. 2 % 3 != 0 and 3 % 3 == 0, so 0 means these delimiters do not
            // pair.
            if (closer.originalLength % 3 != 0 && (opener.originalLength + closer.originalLength) % 3 == 0) {
                return 0;
            }
        }

        // Two characters from each side make strong emphasis; otherwise only one is used.
        boolean enough = opener.length >= 2 && closer.length >= 2;
        return enough ? 2 : 1;
    }

    @Override
    public void wrapNodes(Text opener, Text closer, int delimiterUse) {
        String value = String.valueOf(this.symbol);
        Node node;
        if (delimiterUse == 1) {
            node = new TextNode(value);
        } else {
            node = new CompositeTextNode(StringUtils.concat(value, value));
        }

        // appendChild detaches each node as it moves, so the next sibling is read first.
        Node tmp = opener.getNext();
        while (tmp != null && tmp != closer) {
            Node next = tmp.getNext();
            node.appendChild(tmp);
            tmp = next;
        }

        // Opener and closer stay in place; the new node sits directly after the opener and before
        // the closer.
        opener.insertAfter(node);
    }

}
