/*
 * CommentsLoader uses this class with the text that comes back from the mention lookup for the
 * same comment. Kind 0 and every other kind follow identical steps.
 */
package app.changes;

import com.lanvora.bitbuckler.model.entity.Content;
import com.lanvora.bitbuckler.model.entity.comment.Comment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Replaces the comment's raw content with the given text when it differs.
 */
public final class CommentContentUpdater implements sc.d_2 {
    public final int kind;
    public final Comment comment;

    public CommentContentUpdater(final Comment comment, final int kind) {
        this.kind = kind;
        this.comment = comment;
    }

    @Override
    public final Object a(final Object o) {
        Comment comment;
        switch (kind) {
            case 0: {
                final Comment original = this.comment;
                final String it = (String)o;
                // Intrinsics.areEqual is a null-safe equality, so a null raw text equals a null
                // input. When the texts match, the original comment object is returned as is; for
                // example, raw "hi" and input "hi" give back the same instance.
                if (!Intrinsics.areEqual(original.getContent().getRaw(), (Object)it)) {
                    final Content content = original.getContent();
                    // When the text differs, setMentionedRaw builds content from the new text, and
                    // the comment produced by updateComment is what gets returned.
                    comment = original.updateComment(content.setMentionedRaw(it));
                    break;
                }
                comment = original;
                break;
            }
            default: {
                final Comment original2 = this.comment;
                final String it2 = (String)o;
                if (!Intrinsics.areEqual(original2.getContent().getRaw(), (Object)it2)) {
                    final Content content2 = original2.getContent();
                    comment = original2.updateComment(content2.setMentionedRaw(it2));
                    break;
                }
                comment = original2;
                break;
            }
        }
        return comment;
    }
}
