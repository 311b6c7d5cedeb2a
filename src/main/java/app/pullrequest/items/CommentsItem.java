/*
 * Holds a list of comment tree nodes together with a user; isEmpty always returns false, so even
 * an empty or null list counts as content.
 */
package app.pullrequest.items;

import com.lanvora.bitbuckler.model.entity.TreeNode;
import com.lanvora.bitbuckler.model.entity.User;
import com.lanvora.bitbuckler.model.entity.comment.Comment;

import app.loader.EmptyCheckable;

import java.util.List;

public final class CommentsItem implements EmptyCheckable {

    public final List<TreeNode<Comment>> comments;

    public final User author;

    public CommentsItem(List<TreeNode<Comment>> comments, User author) {
        this.comments = comments;
        this.author = author;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }
}
