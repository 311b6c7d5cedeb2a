package app.storage;

import com.google.gson.reflect.TypeToken;
import com.lanvora.bitbuckler.model.entity.repository.issue.IssueFilter;

import java.lang.reflect.Type;

/**
 * Gson type of the issue filter saved under "last_issue_filter"; b is that type.
 */
public final class IssueFilterTypeToken extends TypeToken<IssueFilter> {
    public final Type b = getType();
}
