/*
 * Emphasis processor bound to the underscore delimiter character.
 */
package markdown.emphasis;

public class UnderscoreEmphasis extends Emphasis {

    public UnderscoreEmphasis() {
        super('_');
    }
}
