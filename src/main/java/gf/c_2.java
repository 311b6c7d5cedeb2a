// Stands for org.commonmark.parser.Parser (commonmark 0.13): c_3 is Parser.ParserExtension, whose
// extend(Parser.Builder) hands a b_2 to a(); b_2 wraps the Parser.Builder, and what is added to its
// list b is registered with the builder as a custom delimiter processor.
package gf;

import java.util.ArrayList;

import org.commonmark.parser.Parser;
import org.commonmark.parser.delimiter.DelimiterProcessor;

public final class c_2 {

    private c_2() {
    }

    public interface c_3 extends Parser.ParserExtension {

        void a(b_2 builder);

        @Override
        default void extend(Parser.Builder builder) {
            a(new b_2(builder));
        }
    }

    public static final class b_2 {

        public final Parser.Builder builder;

        public final ArrayList<Object> b = new ArrayList<Object>() {
            @Override
            public boolean add(Object processor) {
                builder.customDelimiterProcessor((DelimiterProcessor) processor);
                return super.add(processor);
            }
        };

        public b_2(Parser.Builder builder) {
            this.builder = builder;
        }
    }
}
