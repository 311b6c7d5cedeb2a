package processor;

import org.commonmark.internal.Delimiter;
import org.commonmark.node.Text;
import org.commonmark.parser.delimiter.DelimiterRun;

/**
 * commonmark's DelimiterProcessor under the names the copied processors in markdown/emphasis
 * implement: getDelimiterUse hands on to getDelimiterUseCount and process to wrapNodes. The
 * parser passes its own Delimiter objects as the runs.
 */
public interface DelimiterProcessor extends org.commonmark.parser.delimiter.DelimiterProcessor {

    int getDelimiterUseCount(Delimiter opener, Delimiter closer);

    void wrapNodes(Text opener, Text closer, int delimiterUse);

    @Override
    default int getDelimiterUse(DelimiterRun opener, DelimiterRun closer) {
        return getDelimiterUseCount((Delimiter) opener, (Delimiter) closer);
    }

    @Override
    default void process(Text opener, Text closer, int delimiterUse) {
        wrapNodes(opener, closer, delimiterUse);
    }
}
