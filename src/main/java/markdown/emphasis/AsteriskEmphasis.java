/*
 * Emphasis processor bound to the asterisk delimiter character.
 */
package markdown.emphasis;

public class AsteriskEmphasis extends Emphasis {

    public AsteriskEmphasis() {
        super('*');
    }
}
