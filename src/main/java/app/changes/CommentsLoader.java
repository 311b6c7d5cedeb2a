/*
 * Mapping step for the changes presenter, chosen by the kind given at construction. Kind 0 maps
 * one Comment to a stream built from the mention lookup on its raw text plus a
 * CommentContentUpdater for that same comment. Any other kind maps a PagedResponse to an
 * Observable of that page, followed by later pages.
 */
package app.changes;

import com.lanvora.bitbuckler.model.datasource.api.bit.response.PagedResponse;
import com.lanvora.bitbuckler.model.entity.comment.Comment;
import com.lanvora.bitbuckler.ui.screen.changes.ChangesPresenter;

import java.util.Objects;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

public final class CommentsLoader implements sc.d_2 {
    public final int kind;
    public final ChangesPresenter presenter;

    public CommentsLoader(final ChangesPresenter changesPresenter, final int kind) {
        this.kind = kind;
        presenter = changesPresenter;
    }

    @Override
    public final Object a(final Object o) {
        switch (kind) {
            case 0: {
                final ChangesPresenter changesPresenter = presenter;
                final Comment it = (Comment)o;
                // Resolve mentions in the raw text, then write the result back into the comment
                final Single mentions = changesPresenter.mentionsProcessor.resolveMentions(it.getContent().getRaw());
                final CommentContentUpdater updater = new CommentContentUpdater(it, 0);
                return new zc.e_2<>(mentions, updater).j();
            }
            default: {
                final ChangesPresenter changesPresenter2 = presenter;
                final PagedResponse response = (PagedResponse)o;
                // A null response fails at once with a NullPointerException carrying "item is
                // null", rather than later inside the stream.
                Objects.requireNonNull(response, "item is null");
                final Observable page = new yc.k_2<>(response);
                // concatWith emits this page first and only then subscribes to loadComments for
                // the next page, so pages stay in order; a null nextPage ends the stream after
                // this page.
                final String nextPage = response.getNextPage();
                // Chain the following page while the response points to one
                return nextPage != null ? page.concatWith(changesPresenter2.loadComments(nextPage)) : page;
            }
        }
    }
}
