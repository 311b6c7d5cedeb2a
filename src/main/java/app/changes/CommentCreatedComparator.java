/*
 * Orders comments by creation time, oldest first; Kotlin's compareValues places a null creation
 * time before any non-null one.
 */
package app.changes;

import com.lanvora.bitbuckler.model.entity.comment.Comment;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class CommentCreatedComparator<T> implements Comparator {
    @Override
    public final int compare(final Object t, final Object t2) {
        return ComparisonsKt.compareValues(((Comment)t).getCreatedOn(), ((Comment)t2).getCreatedOn());
    }
}
