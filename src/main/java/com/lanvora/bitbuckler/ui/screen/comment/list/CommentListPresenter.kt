/*
 * Drives the comment list screen: a DataLoader fetches every page of comments filtered by
 * inline.path=null, resolves mentions in each comment's raw text, builds them into trees and pairs
 * them with the current user. The trees live in the shared comments list. The loader refills that
 * list, and the edit, reply, result and delete paths change it in place before sending its
 * flattened form to the view. Editor screens report back through a router result listener under
 * the "comment_result" key, which onDestroy disposes.
 */
package com.lanvora.bitbuckler.ui.screen.comment.list

import app.comments.view.CommentResultListener
import app.comments.view.CommentView
import app.events.TaskDispatcher
import app.loader.DataLoader
import app.loader.DataWrapper
import app.ui.tabs.ErrorHandler
import app.navigation.CommentRequest
import app.bitbucket.adapter.DispatchingLambda
import app.pullrequest.items.CommentsItem
import app.template.TemplateResolver
import com.lanvora.bitbuckler.model.datasource.api.bit.response.PagedResponse
import com.lanvora.bitbuckler.model.entity.TreeNode
import com.lanvora.bitbuckler.model.entity.args.CommentsArgs
import com.lanvora.bitbuckler.model.entity.args.NewCommentArgs
import com.lanvora.bitbuckler.model.entity.comment.Comment
import com.lanvora.bitbuckler.ui.base.BasePresenter
import com.github.terrakok.cicerone.ResultListenerHandler
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.google.firebase.analytics.FirebaseAnalytics
import extensions.replace
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import moxy.InjectViewState
import repository.CommentRepository
import repository.UserRepository

@InjectViewState
class CommentListPresenter(
    private val rootRouter: Router,
    private val commentsArgs: CommentsArgs,
    private val analytics: FirebaseAnalytics,
    private val commentRepository: CommentRepository,
    private val accountRepository: UserRepository,
    private val mentionHelper: TemplateResolver,
) : BasePresenter<CommentView>(rootRouter) {

    /**
     * Holds only the most recently registered listener, since reply, addComment and editComment
     * each overwrite it; onDestroy disposes whichever one is held at that time.
     */
    private var resultListener: ResultListenerHandler? = null
    private val loader: DataLoader<CommentsItem>
    /**
     * Root nodes only, with replies sitting in their parents' children, so flattenComments is
     * needed to reach every comment.
     */
    val comments = mutableListOf<TreeNode<Comment>>()

    init {
        // Both requests run together, and comments is cleared and refilled only after both
        // succeed, so a failed refresh leaves the earlier tree in place.
        loader = DataLoader(
            {
                // concatMap and concatMapSingle keep the API order: pages come one after another,
                // and mentions are resolved one comment at a time before the list is built into
                // trees.
                Single.zip(
                    listComments()
                        .concatMap { Observable.fromIterable(it.values) }
                        .concatMapSingle { c -> mentionHelper.resolveMentions(c.content.raw).map { c.updateComment(c.content.setMentionedRaw(it)) } }
                        .toList()
                        .map { TreeNode.buildTree(it) },
                    accountRepository.getUser(false)
                ) { nodes, user ->
                    comments.clear()
                    comments.addAll(nodes)
                    DataWrapper(CommentsItem(flattenComments(), user))
                }
            },
            object : DataLoader.DataLoaderView<CommentsItem> {
                override fun setLoading(show: Boolean) {
                    viewState.showEmptyProgress(show)
                }

                override fun setRefreshing(show: Boolean) {
                    viewState.showRefreshProgress(show)
                }

                // Left empty, so an empty result gets no separate view state here.
                override fun setEmpty(show: Boolean) {
                }

                override fun setError(show: Boolean, message: Throwable?) {
                    viewState.showEmptyError(show, message)
                }

                override fun showData(items: CommentsItem) {
                    viewState.showData(items)
                }

                override fun showError(message: Throwable) {
                    viewState.showErrorMessage(message)
                }
            })
    }

    override fun onFirstViewAttach() {
        refresh()
    }

    /**
     * Fetches one page for the item in commentsArgs, then recurses on its nextPage. With pages
     * A→B→C the stream emits A, B and C in order and completes after C, whose nextPage is null. A
     * failed page ends the stream with that error.
     */
    fun listComments(nextPage: String? = null): Observable<PagedResponse<Comment>> {
        return with(commentsArgs) {
            commentRepository.api.getComments(
                slugs.workspace, slugs.repository, scope.slug, id,
                "inline.path=null", nextPage
            ).toObservable().concatMap { page ->
                // Keeps loading the following pages until there is no next one
                page.nextPage?.let { Observable.just(page).concatWith(listComments(it)) }
                    ?: Observable.just(page)
            }
        }
    }

    fun refresh() {
        loader.state.refresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        resultListener?.dispose()
    }

    /**
     * Each root tree is flattened in turn and the results are joined into one list.
     */
    fun flattenComments(): List<TreeNode<Comment>> {
        return comments.flatMap(TreeNode<Comment>::flatten)
    }

    fun reply(comment: Comment) {
        // The listener is registered before navigating so that the editor's result under this key
        // reaches it, and it is given the comment being replied to.
        resultListener =
            rootRouter.setResultListener("comment_result", CommentResultListener(this, comment))
        val newCommentArgs = NewCommentArgs(commentsArgs, comment)
        rootRouter.navigateTo(CommentRequest(null, TaskDispatcher(newCommentArgs)))
    }

    /**
     * Roots are replaced through a copied node in their list slot, and replies are replaced inside
     * whichever tree holds their parent. A root id that is not in the list is ignored.
     */
    fun updateComment(newComment: Comment) {
        if (newComment.parent == null) {
            val oldNode = comments.firstOrNull { it.id == newComment.id } ?: return
            val newNode = oldNode.copy()
            newNode.element = newComment
            comments.replace(oldNode, newNode)
        } else {
            comments.forEach {
                // parent is non-null here because the null case took the other branch, and every
                // root is searched, not just the first match.
                it.findById(newComment.parent!!.id)?.replaceChild(newComment.id, newComment)
            }
        }
    }

    /** Opens the editor for a new comment of the thread. */
    fun addComment() {
        resultListener = rootRouter.setResultListener("comment_result", CommentResultListener(this, null))
        rootRouter.navigateTo(CommentRequest(null, TaskDispatcher(NewCommentArgs(commentsArgs, null))))
    }

    /** Opens the editor on the given comment's text. */
    fun editComment(comment: Comment) {
        resultListener = rootRouter.setResultListener("comment_result", CommentResultListener(this, comment))
        val newCommentArgs = NewCommentArgs(commentsArgs, null, null, comment)
        rootRouter.navigateTo(CommentRequest(null, TaskDispatcher(newCommentArgs)))
    }

    /**
     * A comment written or edited in the editor: replaces its older copy, or joins the thread
     * under its parent (or as a new root).
     */
    fun onCommentResult(comment: Comment) {
        val parentId = comment.parent?.id
        when {
            // Example: a comment with id 7 that is already in any tree is updated in place. A new
            // comment with parent 3 goes under node 3 in the first tree that holds it, and it is
            // dropped if no tree holds 3.
            comments.any { it.findById(comment.id) != null } -> updateComment(comment)
            parentId == null -> comments.add(TreeNode(comment.id, comment))
            else -> comments.firstNotNullOfOrNull { it.findById(parentId) }?.children?.add(TreeNode(comment.id, comment))
        }
        // The whole flattened list is sent after every branch, including the case where the
        // comment was dropped.
        viewState.updateComments(flattenComments())
    }

    fun showCommentDeleteDialog(comment: Comment) {
        viewState.showCommentDeleteDialog(comment)
    }

    /** The delete dialog was answered or dismissed: it is not shown again on a new view. */
    fun hideCommentDeleteDialog() {
        viewState.hideCommentDeleteDialog()
    }

    /** Deletes the comment; it stays as "deleted" while it has replies (DispatchingLambda case 4). */
    fun deleteComment(comment: Comment) {
        viewState.hideCommentDeleteDialog()
        viewState.showFullScreenProgress(true)
        // The delete result is handed to DispatchingLambda with this comment and presenter, and
        // the Single it returns completes the chain; nothing is reloaded from the server.
        subscribe(
            with(commentsArgs) {
                commentRepository.deleteComment(slugs.workspace, slugs.repository, scope, id, comment.id)
            }.flatMap { DispatchingLambda(comment, this).apply(it) as Single<*> },
            object : ErrorHandler {
                override fun onError(error: Throwable) {
                    viewState.showFullScreenProgress(false)
                    viewState.showErrorMessage(error)
                }
            }
        ) {
            // On success the view gets the local tree again, so any change made to comments during
            // the chain shows up.
            viewState.showFullScreenProgress(false)
            viewState.updateComments(flattenComments())
        }
    }
}
