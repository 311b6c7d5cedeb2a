package urlparser;

import android.content.Context;

/**
 * The pull-request address parser, as the parsing step sees it: it reads its messages from the
 * context.
 */
public interface PullRequestUrlParser {
    Context getContext();
}
