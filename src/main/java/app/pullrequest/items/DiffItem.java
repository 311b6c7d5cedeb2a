/*
 * Holds file diffs and file statistics for one item and reports itself empty only when both lists
 * are empty.
 */
package app.pullrequest.items;

import com.lanvora.bitbuckler.model.entity.pullrequest.diff.file.FileDiff;
import com.lanvora.bitbuckler.model.entity.pullrequest.diff.file.FileStat;

import app.loader.EmptyCheckable;

import java.util.List;

public final class DiffItem implements EmptyCheckable {

    public final List<FileDiff> diffs;

    public final List<FileStat> fileStats;

    public final boolean empty;

    public DiffItem(List<FileDiff> diffs, List<FileStat> fileStats) {
        this.diffs = diffs;
        this.fileStats = fileStats;

        // Computed once here, so later changes to either list do not change isEmpty, and a null
        // list throws at construction; no diffs but one stat gives false.
        empty = diffs.isEmpty() && fileStats.isEmpty();
    }

    @Override
    public boolean isEmpty() {
        return empty;
    }

}
