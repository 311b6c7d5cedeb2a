package mapper;

import app.bitbucket.adapter.ObjectMapper;

/**
 * The mapping functions the issue screens name: TO_ISSUE_ITEM turns a loaded Issue into the
 * DataWrapper of its IssueItem (ObjectMapper kind 5).
 */
public final class IssueMappers {
    public static final ObjectMapper TO_ISSUE_ITEM = ObjectMapper.KIND_FIVE;

    private IssueMappers() {
    }
}
