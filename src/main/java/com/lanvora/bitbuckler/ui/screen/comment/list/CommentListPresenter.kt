package com.lanvora.bitbuckler.ui.screen.comment.list

import app.comments.view.CommentResultListener
import app.comments.view.CommentView
import app.events.TaskDispatcher
import app.loader.DataLoader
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
    rootRouter: Router,
    private val commentsArgs: CommentsArgs,
    private val analytics: FirebaseAnalytics,
    private val commentRepository: CommentRepository,
    private val accountRepository: UserRepository,
    private val mentionHelper: TemplateResolver,
) : BasePresenter<CommentView>(rootRouter) {

    private var resultListener: ResultListenerHandler? = null
    private val loader: DataLoader<CommentsItem>
    private val comments = mutableListOf<TreeNode<Comment>>()

    init {
        loader = DataLoader(
            {
                // Waits for every comment page and the user; a failure in either fails the whole
                // load.
                Single.zip(
                    listComments()
                        .concatMap { Observable.fromIterable(it.values) }
                        .map { mentionHelper.resolveMentions(it) }
                        .toList()
                        .map { TreeNode.buildTree(it) },
                    accountRepository.getUser()
                ) { nodes, user ->
                    comments.clear()
                    // Clearing first means a refresh replaces the previous roots instead of
                    // appending duplicates.
                    comments.addAll(nodes)
                    // Must follow addAll, since flattenComments reads the comments just stored.
                    CommentsItem(flattenComments(), user)
                }
            },
            object : DataLoader.DataLoaderView<CommentsItem> {
                override fun setLoading(show: Boolean) {
                    viewState.showEmptyProgress(show)
                }

                override fun setRefreshing(show: Boolean) {
                    viewState.showRefreshProgress(show)
                }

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
     * Follows each page's next link recursively; concatMap keeps the pages in server order.
     */
    fun listComments(nextPage: String? = null): Observable<PagedResponse<Comment>> {
        return with(commentsArgs) {
            commentRepository.api.listComments(
                slugs.workspace, slugs.repository, scope.slug, id,
                "inline.path=null", nextPage
            ).toObservable().concatMap { page ->
                // Keeps loading the following pages until there is no next one
                page.next?.let { Observable.just(page).concatWith(listComments(it)) }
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
     * Each root in list order, followed by whatever flatten returns for that root.
     */
    fun flattenComments(): List<TreeNode<Comment>> {
        return comments.flatMap(TreeNode<Comment>::flatten)
    }

    fun reply(comment: Comment) {
        // Registered before navigating so the new-comment screen's result reaches this comment;
        // disposed in onDestroy.
        resultListener =
            rootRouter.setResultListener("comment_result", CommentResultListener(this, comment))
        val newCommentArgs = NewCommentArgs(commentsArgs, comment)
        rootRouter.navigateTo(FragmentScreen(fragmentCreator = TaskDispatcher(newCommentArgs)))
    }

    /**
     * Only changes the stored trees; the view is not refreshed here.
     */
    fun updateComment(newComment: Comment) {
        if (newComment.parent == null) {
            // Top-level comments are matched among the roots by id; an unknown id is silently
            // ignored.
            val oldNode = comments.firstOrNull { it.id == newComment.id } ?: return
            val newNode = oldNode.copy()
            newNode.element = newComment
            comments.replace(oldNode, newNode)
        } else {
            // Every root tree is searched, since the parent could belong to any of them.
            comments.forEach {
                it.findById(newComment.parent!!.id)?.replaceChild(newComment.id, newComment)
            }
        }
    }
}
