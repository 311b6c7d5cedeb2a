/*
 * Raw Comparator for Comment objects that hands the two createdOn values to i8.a_2.c and returns
 * its result; any non-Comment argument throws ClassCastException.
 */
package app.comments.view;

import com.lanvora.bitbuckler.model.entity.comment.Comment;

import java.util.Comparator;

public final class CommentDateComparator<T> implements Comparator {

    // Orders comments by their creation date.
    @Override
    public final int compare(Object a, Object b) {
        return i8.a_2.c(((Comment) a).getCreatedOn(), ((Comment) b).getCreatedOn());
    }
}
