/*
 * Maps each IssueFilter constant's ordinal to a case number, 1 for ALL, 2 for OPEN and 3 for MINE,
 * so switch code can branch on it; any other constant stays 0.
 */
package app.bitbucket.api;

import com.lanvora.bitbuckler.model.entity.repository.issue.IssueFilter;

public final class IssueFilterSwitchMap {
    public static final int[] $SwitchMap$com$lanvora$bitbuckler$model$entity$repository$issue$IssueFilter;

    static {
        int[] mapping = new int[IssueFilter.values().length];
        mapping[IssueFilter.ALL.ordinal()] = 1;
        mapping[IssueFilter.OPEN.ordinal()] = 2;
        mapping[IssueFilter.MINE.ordinal()] = 3;
        $SwitchMap$com$lanvora$bitbuckler$model$entity$repository$issue$IssueFilter = mapping;
    }
}
