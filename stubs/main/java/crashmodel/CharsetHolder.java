package crashmodel;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Stand-in for the charset constant of Crashlytics' report model: reports are UTF-8 text. */
public final class CharsetHolder {
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    private CharsetHolder() {
    }
}
