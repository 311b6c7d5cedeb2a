package app.storage;

import com.google.gson.reflect.TypeToken;
import com.lanvora.bitbuckler.model.entity.pullrequest.PullRequestState;

import java.lang.reflect.Type;

/**
 * Gson type of the pull-request state saved under "last_pull_request_state"; b is that type.
 */
public final class PullRequestStateTypeToken extends TypeToken<PullRequestState> {
    public final Type b = getType();
}
