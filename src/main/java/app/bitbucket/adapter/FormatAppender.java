package app.bitbucket.adapter;

import java.util.Locale;

public final class FormatAppender {
    /**
     * Returns the whole buffer, not just the new text: output "a" with format "%d" and 5 returns
     * "a5".
     */
    public static String append(Locale locale, String format, Object[] args, StringBuilder output) {
        output.append(String.format(locale, format, args));
        return output.toString();
    }
}
