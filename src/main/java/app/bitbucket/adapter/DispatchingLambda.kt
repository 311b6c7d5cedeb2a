/*
 * Bundles many small callbacks into one class: each constructor stores a fixed case number plus
 * two captured objects, and whichever callback interface the caller invokes reads them back with
 * casts. Only a/apply, c and get look at the case number to pick a branch; b, d, e, f, g and h
 * each expect the objects of one particular constructor and ignore it. The branches load pull
 * requests and paged commit or source listings, mark comments deleted, build a project fragment,
 * launch an in-app review dialog, and parse pull request links. They also forward events or
 * dropped counts to an uploader, and run two local-store jobs: least-recently-used garbage
 * collection and applying an acknowledged write batch. Each method assumes the instance came from
 * its matching constructor, since every branch casts receiver and argument straight to that
 * constructor's parameter types.
 */
package app.bitbucket.adapter

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.util.SparseArray

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import com.lanvora.bitbuckler.R
import com.lanvora.bitbuckler.model.datasource.api.bit.response.PagedResponse
import com.lanvora.bitbuckler.model.entity.Project
import com.lanvora.bitbuckler.model.entity.User
import com.lanvora.bitbuckler.model.entity.Workspace
import com.lanvora.bitbuckler.model.entity.args.PullRequestArgs
import com.lanvora.bitbuckler.model.entity.comment.Comment
import com.lanvora.bitbuckler.model.entity.pullrequest.diff.line.LineDiff
import com.lanvora.bitbuckler.model.entity.repository.Commit
import com.lanvora.bitbuckler.ui.screen.activity.ActivityListPresenter
import com.lanvora.bitbuckler.ui.screen.comment.list.CommentListPresenter
import com.lanvora.bitbuckler.ui.screen.pullrequest.comment.inline.InlineCommentsPresenter
import com.lanvora.bitbuckler.ui.screen.repository.details.commits.CommitListPresenter
import com.lanvora.bitbuckler.ui.screen.repository.details.source.list.SourceListPresenter
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.google.android.play.core.review.ReviewInfo

import commenttree.updateCommentTree

import java.util.Locale
import java.util.Objects

import ka.e0_2
import ka.f0_2
import ka.h0_2
import ka.i0_2
import ka.n0_2
import ka.q0_2

import app.repositories.ProfileScreen as ProjectFragment

import q9.d0_2

import ui.main.MainFragment as InAppReviewFragment

import sb.l0_2
import sb.r0_2

import text.StringConcat

import urlparser.PullRequestUrlParser
import urlpatterns.UrlPatterns
import urlresult.UrlParseResult

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

import retrofit2.Response

/**
 * One callback object for several call sites; [caseIndex] selects which behaviour runs.
 */
class DispatchingLambda : n.a_2<Any?, Any?>, o5.d_2<Any?>, sc.d_2<Any?, Any?>, l8.a_2<Any?>,
    a6.b_2.a_2<Any?>, ra.a_2.a_3<Any?>, pa.n_2, y6.a_2<Any?, Any?>,
    SingleOnSubscribe<Any> {

    /**
     * Read only by a, c and get to choose a branch; the other methods never consult it, so adding
     * a case to one of those three needs both a new constructor value and a new branch.
     */
    @JvmField
    val caseIndex: Int

    /**
     * First captured object, typed by whichever constructor ran; each branch casts it back to that
     * constructor's first parameter type.
     */
    @JvmField
    val receiver: Any

    /**
     * Second captured object; it is nullable only because the ActivityListPresenter constructor
     * accepts a null request parameter.
     */
    @JvmField
    val argument: Any?

    /** Both function types it implements (Rx's and arch core's) hand apply on to a. */
    override fun apply(value: Any?): Any? = a(value)

    /**
     * Serves constructors 3, 4, 6, 7, 8 and 9; the else branch expects the case 9 constructor's
     * SourceListPresenter and provider.
     */
    override fun a(value: Any?): Any? {
        when (caseIndex) {
            // Turns the emitted User into a pull request call for that user's accountId, passing
            // the captured request parameter through unchanged even when null, and wraps the call
            // with the shared activity mapper.
            3 -> {
                val presenter = receiver as ActivityListPresenter
                val requestParam = argument as String?
                val user = value as User
                val repository = presenter.activityRepository
                val request = repository.api.getUserPullRequests(user.accountId, requestParam)
                return zc.e_2(request, SharedFunctions.activityResponseMapper)
            }
            4 -> {
                val comment = receiver as Comment
                val presenter = argument as CommentListPresenter
                val response = value as Response<*>
                // The captured comment itself is left untouched; the presenter gets a copy flagged
                // deleted, and updateCommentTree then runs over the presenter's comment list so
                // the tree is rebuilt with that change.
                val deletedComment = comment.copy()
                deletedComment.isDeleted = true
                presenter.updateComment(deletedComment)
                updateCommentTree(presenter.comments)
                // This check runs after the presenter has been updated, so a null response throws
                // NullPointerException with the message item is null only once the local delete is
                // already applied.
                Objects.requireNonNull(response, "item is null")
                return zc.c_2(response)
            }
            6 -> {
                val comment = receiver as Comment
                val presenter = argument as InlineCommentsPresenter
                val response = value as Response<*>
                val deletedComment = comment.copy()
                deletedComment.isDeleted = true
                presenter.updateComment(deletedComment)
                // When the args carry a line whose comments list is non-null, that list's tree is
                // rebuilt; otherwise the file's comments are, and treeUpdated records whether the
                // line path ran.
                val line: LineDiff? = presenter.args.line
                var treeUpdated: Unit? = null
                if (line != null) {
                    val comments = line.comments
                    if (comments != null) {
                        updateCommentTree(comments)
                        treeUpdated = Unit
                    }
                }
                if (treeUpdated == null) {
                    updateCommentTree(presenter.args.file.comments)
                }
                Objects.requireNonNull(response, "item is null")
                return zc.c_2(response)
            }
            7 -> {
                val presenter = receiver as CommitListPresenter
                val provider = argument as sd.q_2
                val response = value as PagedResponse<*>
                Objects.requireNonNull(response, "item is null")
                // The current page is emitted first and, when nextPage is set, the Observable from
                // loadPage for that page is concatenated after it, so pages 1, 2, 3 come out in
                // that order and a page with a null nextPage ends the chain.
                val current: Observable<PagedResponse<*>> = yc.k_2(response)
                return if (response.nextPage != null) current.concatWith(presenter.loadPage(provider, response.nextPage)) else current
            }
            8 -> {
                val presenter = receiver as SourceListPresenter
                val path = argument as String
                val response = value as PagedResponse<*>
                // The first commit of the page supplies both the stored lastCommitHash and the
                // hash the sources are loaded at under the captured path; first() throws
                // NoSuchElementException if the page has no values.
                presenter.lastCommitHash = (response.values.first() as Commit).hash
                return presenter.loadSources((response.values.first() as Commit).hash, path)
            }
            else -> {
                // Same paging as case 7, but the next page comes from
                // SourceListPresenter.loadPage.
                val presenter = receiver as SourceListPresenter
                val provider = argument as sd.q_2
                val response = value as PagedResponse<*>
                Objects.requireNonNull(response, "item is null")
                val current: Observable<PagedResponse<*>> = yc.k_2(response)
                return if (response.nextPage != null) current.concatWith(presenter.loadPage(provider, response.nextPage)) else current
            }
        }
    }

    /**
     * Fans one provider out to both captured listeners, first before second.
     */
    override fun b(provider: ra.b_2<Any?>) {
        val first = receiver as ra.a_2.a_3<Any?>
        val second = argument as ra.a_2.a_3<Any?>
        first.b(provider)
        second.b(provider)
    }

    /**
     * Serves constructors 10 and 11; both return null, so only the side effects matter.
     */
    override fun c(): Any? {
        when (caseIndex) {
            10 -> {
                val uploader = receiver as y5.h_2
                // Hands the whole event collection to uploader.c.r in a single call.
                val events = argument as Iterable<*>
                uploader.c.r(events)
                return null
            }
            else -> {
                val uploader = receiver as y5.h_2
                val droppedCounts = argument as Map<*, *>
                // Each key is cast to a String and each value to an Int count, and both go to
                // uploader.i.e tagged INVALID_PAYLOD; a map holding other types fails on these
                // casts.
                for (entry in droppedCounts.entries) {
                    uploader.i.e(entry.value as Int, w5.c_2.a_2.INVALID_PAYLOD, entry.key as String)
                }
                return null
            }
        }
    }

    /**
     * The task's i() result is cast to l0_2 and its h runs with the captured request and the
     * channel's c field; whatever it returns is wrapped by y6.k_2.e.
     */
    override fun d(task: y6.h_2<Any?>): Any? {
        val channel = receiver as oa.o_2
        val request = argument as r0_2
        return y6.k_2.e((task.i() as l0_2).h(request, channel.c))
    }

    /**
     * Has no override, unlike the other callbacks: with an exception, completion.a receives it and
     * the captured result is dropped; otherwise completion.b receives the result.
     */
    fun e(exception: Exception?) {
        val completion = receiver as y6.i_2<Any?>
        val result = argument as d0_2
        if (exception != null) {
            completion.a(exception)
        } else {
            completion.b(result)
        }
    }

    /**
     * The factory argument is ignored; each call builds a fresh ProjectFragment carrying the
     * workspace and project under the keys workspace_arg and project_arg.
     */
    override fun f(factory: Any?): Any? {
        val workspace = receiver as Workspace
        val project = argument as Project
        val fragment: Fragment = ProjectFragment()
        fragment.arguments = bundleOf("workspace_arg" to workspace, "project_arg" to project)
        return fragment
    }

    override fun g(task: l8.l_2<Any?>) {
        val fragment: Fragment = receiver as InAppReviewFragment
        val reviewManager = argument as fg.d_2
        // Nothing happens unless task.b() holds and the fragment is still added; requireActivity
        // below throws IllegalStateException for a fragment that is no longer attached to an
        // activity.
        if (task.b() && fragment.isAdded) {
            val activity: Activity = fragment.requireActivity()
            val reviewInfo = task.a() as ReviewInfo
            if (reviewInfo.b()) {
                l8.l_2<Any?>().d(null)
            } else {
                // Starts the Play Core dialog wrapper activity with the review's confirmation
                // intent, the decor view's current system UI visibility flags, and a result
                // receiver built on the review manager's Handler with a new completion object.
                val intent = Intent(activity, PlayCoreDialogWrapperActivity::class.java)
                intent.putExtra("confirmation_intent", reviewInfo.a())
                intent.putExtra("window_flags", activity.window.decorView.windowSystemUiVisibility)
                val completion = l8.h_2<Any?>()
                intent.putExtra("result_receiver", i8.d_2(reviewManager.p as Handler, completion))
                activity.startActivity(intent)
            }
        }
    }

    /**
     * Serves constructors 14 and 15 and returns the branch's result object.
     */
    override fun get(): Any? {
        when (caseIndex) {
            14 -> {
                // LRU garbage collection of the local cache
                val localStore = receiver as ka.i_2
                val collector = argument as ka.n_2
                val activeTargets: SparseArray<q0_2> = localStore.i
                // A threshold of -1 disables collection and skips to the disabled log and the
                // empty result at the end.
                if (collector.b.a != -1L) {
                    val persistence: h0_2 = (collector.a as e0_2).n
                    // Cache size is SQLite's page_count times page_size; for example 10,000 pages
                    // of 4,096 bytes give 40,960,000 bytes, which against a threshold of
                    // 50,000,000 makes the run skip.
                    val pageCountCursor = persistence.k.rawQuery("PRAGMA page_count", null)
                    val pageCountValue = try {
                        if (pageCountCursor.moveToFirst()) PageCountReader.instance.a(pageCountCursor) else null
                    } finally {
                        pageCountCursor.close()
                    }
                    val pageCount = pageCountValue as Long
                    val pageSizeCursor = persistence.k.rawQuery("PRAGMA page_size", null)
                    val pageSizeValue = try {
                        if (pageSizeCursor.moveToFirst()) PageSizeReader.instance.a(pageSizeCursor) else null
                    } finally {
                        pageSizeCursor.close()
                    }
                    val cacheSize = (pageSizeValue as Long) * pageCount
                    if (cacheSize < collector.b.a) {
                        pa.m_2.a(1, "LruGarbageCollector",
                                 "Garbage collection skipped; Cache size " + cacheSize
                                 + " is lower than threshold " + collector.b.a)
                        return ka.n_2.c_2(false, 0, 0, 0)
                    }
                    val startTime = System.currentTimeMillis()
                    val countPersistence: h0_2 = (collector.a as e0_2).n
                    // The total is the target count plus orphaned documents, meaning paths whose
                    // only target_documents row has target_id 0.
                    val targetCount = countPersistence.d.f
                    val countCursor = countPersistence.k.rawQuery("SELECT COUNT(*) FROM (SELECT sequence_number FROM target_documents GROUP BY path HAVING COUNT(*) = 1 AND target_id = 0)",
                                                                  null)
                    val orphanCountValue = try {
                        if (countCursor.moveToFirst()) SharedFunctions.countReader.a(countCursor) else null
                    } finally {
                        countCursor.close()
                    }
                    // Takes 10 percent of that total, truncated: 2,500 orphans plus 500 targets
                    // give 300, while 15,000 plus 500 give 1,550, which the check below caps at
                    // 1,000.
                    var sequenceNumbersToCollect = (10 / 100.0f * ((orphanCountValue as Long) + targetCount)).toInt()
                    if (sequenceNumbersToCollect > 1000) {
                        val builder = android.support.v4.media.b_2.a("Capping sequence numbers to collect down to the maximum of ")
                        pa.m_2.a(1, "LruGarbageCollector",
                                 builder.append(1000).append(" from ").append(sequenceNumbersToCollect).toString())
                        sequenceNumbersToCollect = 1000
                    }
                    val countedTime = System.currentTimeMillis()
                    val upperBound: Long
                    // With nothing to collect the bound becomes -1, and the removal queries below
                    // compare against that value.
                    if (sequenceNumbersToCollect == 0) {
                        upperBound = -1L
                    } else {
                        // Fills a buffer sized to the count, first from every row of targets
                        // through targetReader, then from the orphan document sequence numbers;
                        // the buffer's a.peek() becomes the upper bound for removal.
                        val buffer = ka.n_2.d_2(sequenceNumbersToCollect)
                        val delegate: ka.l_2 = collector.a
                        val consumer = ka.m_2(buffer, 0)
                        val targetCache: n0_2 = (delegate as e0_2).n.d
                        val targetReader = ka.d0_2(targetCache, consumer)
                        val targetCursor = targetCache.a.k.rawQuery("SELECT target_proto FROM targets", null)
                        targetCursor.use { cursor ->
                            while (cursor.moveToNext()) {
                                targetReader.a(cursor)
                            }
                        }
                        val sequenceCursor = (collector.a as e0_2).n.k
                            .rawQuery("select sequence_number from target_documents group by path having COUNT(*) = 1 AND target_id = 0",
                                      null)
                        sequenceCursor.use { cursor ->
                            while (cursor.moveToNext()) {
                                buffer.a(cursor.getLong(0))
                            }
                        }
                        upperBound = buffer.a.peek()
                    }
                    val determinedTime = System.currentTimeMillis()
                    val targetCache: n0_2 = (collector.a as e0_2).n.d
                    // Single-element array used as a counter that the remover writes and that is
                    // read back as targetsRemoved.
                    val removedTargets = IntArray(1)
                    val targetArgs = i0_2(arrayOf<Any>(upperBound))
                    val targetRemover = f0_2(targetCache, activeTargets, removedTargets)
                    // Every target whose last_listen_sequence_number is at or below the bound goes
                    // to the remover along with the active targets array, and targetCache.m() runs
                    // once after the whole cursor.
                    val removeCursor = targetCache.a.k.rawQueryWithFactory(targetArgs,
                                                                           "SELECT target_id FROM targets WHERE last_listen_sequence_number <= ?",
                                                                           null, "")
                    removeCursor.use { cursor ->
                        while (cursor.moveToNext()) {
                            targetRemover.a(cursor)
                        }
                    }
                    targetCache.m()
                    val targetsRemoved = removedTargets[0]
                    val targetsRemovedTime = System.currentTimeMillis()
                    val delegate = collector.a as e0_2
                    var hasMoreDocuments = true
                    val removedDocuments = IntArray(1)
                    // Documents are removed in batches of 100 until a batch comes back short
                    while (hasMoreDocuments) {
                        // A batch of exactly 100 rows triggers another pass, and a shorter one
                        // ends the loop, so when the orphans number an exact multiple of 100 the
                        // loop ends on an empty batch.
                        val documentArgs = i0_2(arrayOf<Any>(upperBound, 100))
                        val documentRemover = ka.d0_2(delegate, removedDocuments)
                        val documentCursor = delegate.n.k.rawQueryWithFactory(documentArgs,
                                                                              "select path from target_documents group by path having COUNT(*) = 1 AND target_id = 0 AND sequence_number <= ? LIMIT ?",
                                                                              null, "")
                        var rowCount = 0
                        documentCursor.use { cursor ->
                            while (cursor.moveToNext()) {
                                rowCount++
                                documentRemover.a(cursor)
                            }
                        }
                        hasMoreDocuments = rowCount == 100
                    }
                    val documentsRemoved = removedDocuments[0]
                    val documentsRemovedTime = System.currentTimeMillis()
                    // Builds one report line per phase, each duration taken between the timestamps
                    // recorded above, and logs it with the total duration; Locale.ROOT keeps
                    // number formatting independent of the device locale.
                    val countedReport = android.support.v4.media.b_2.a(StringConcat.concat("LRU Garbage Collection:\n",
                                                                                           "\tCounted targets in ").append(countedTime - startTime)
                        .append("ms\n").toString())
                    val locale = Locale.ROOT
                    val determinedReport = android.support.v4.media.b_2.a(FormatAppender.append(locale,
                                                                                                "\tDetermined least recently used %d sequence numbers in %dms\n",
                                                                                                arrayOf<Any>(sequenceNumbersToCollect, determinedTime - countedTime), countedReport))
                    val targetsReport = android.support.v4.media.b_2.a(FormatAppender.append(locale,
                                                                                             "\tRemoved %d targets in %dms\n",
                                                                                             arrayOf<Any>(targetsRemoved, targetsRemovedTime - determinedTime), determinedReport))
                    val documentsReport = android.support.v4.media.b_2.a(FormatAppender.append(locale,
                                                                                               "\tRemoved %d documents in %dms\n",
                                                                                               arrayOf<Any>(documentsRemoved, documentsRemovedTime - targetsRemovedTime), targetsReport))
                    pa.m_2.a(1, "LruGarbageCollector",
                             FormatAppender.append(locale, "Total Duration: %dms",
                                                   arrayOf<Any>(documentsRemovedTime - startTime), documentsReport))
                    // Reports that collection ran, with the capped count and both removal counts.
                    return ka.n_2.c_2(true, sequenceNumbersToCollect, targetsRemoved, documentsRemoved)
                }
                pa.m_2.a(1, "LruGarbageCollector", "Garbage collection skipped; disabled")
                return ka.n_2.c_2(false, 0, 0, 0)
            }
            else -> {
                // Applies an acknowledged mutation batch to the local documents
                val localStore = receiver as ka.i_2
                val batchResult = argument as o.d_2
                val batch = batchResult.b as ma.f_2
                // The batch and batchResult.e go to localStore.c.e before any document is read.
                localStore.c.e(batch, batchResult.e as com.google.protobuf.g_2)
                val acknowledgedBatch = batchResult.b as ma.f_2
                for (key in acknowledgedBatch.b() as HashSet<la.g_2>) {
                    // For each key written by the batch, the stored document is loaded and its
                    // acknowledged version looked up; the following check requires a version to
                    // exist for every key.
                    val document: la.j_2 = localStore.d.a(key)
                    val ackVersion = (batchResult.f as com.google.firebase.database.collection.c_2<Any?, Any?>).g(key) as la.n_2?
                    o8.g_2.f(ackVersion != null, "docVersions should contain every doc in the write.")
                    // Mutations are applied only when the stored document's version p is lower
                    // than the acknowledged one; documents at an equal or newer version are left
                    // alone.
                    if (document.p.compareTo(ackVersion) < 0) {
                        val mutationCount = acknowledgedBatch.d.size
                        val mutationResults = batchResult.d as List<*>
                        val lengthsMatch = mutationResults.size == mutationCount
                        o8.g_2.f(lengthsMatch, "Mismatch between mutations length (%d) and results length (%d)",
                                 mutationCount, mutationResults.size)
                        // Mutations and results pair up by index, and only mutations whose a
                        // equals the document's n apply: with mutations for keys A, B, A and
                        // results r0, r1, r2, document A gets the first with r0 and the third with
                        // r2.
                        for (index in 0 until mutationCount) {
                            val mutation: ma.e_2 = acknowledgedBatch.d[index]
                            if (mutation.a.equals(document.n)) {
                                mutation.b(document, mutationResults[index] as ma.g_2)
                            }
                        }
                        // The document is written through localStore.d.c with batchResult.c only
                        // when document.m() holds.
                        if (document.m()) {
                            localStore.d.c(document, batchResult.c as la.n_2)
                        }
                    }
                }
                // Once every key is handled, the batch goes through localStore.c.b and then
                // localStore.c.a, and the result is documents.e over documents.a.d of the batch's
                // keys.
                localStore.c.b(acknowledgedBatch)
                localStore.c.a()
                val documents: ka.f_2 = localStore.e
                val keys: Set<la.g_2> = batch.b()
                return documents.e(documents.a.d(keys))
            }
        }
    }

    /**
     * RxJava entry point: the SingleEmitter is cast to pc.i_2 and handed to h.
     */
    override fun subscribe(emitter: SingleEmitter<Any>) = h(emitter as pc.i_2<Any?>)

    fun h(emitter: pc.i_2<Any?>) {
        val url = receiver as String
        val parser = argument as PullRequestUrlParser
        val failure: UrlParseResult.Failure
        if (UrlPatterns.URL_REGEX.containsMatchIn(url) && url.startsWith("https://") && url.isNotEmpty()) {
            if (url.contains("https://bitbucket.org")) {
                val path = url.substring(url.indexOf(".org") + 5)
                val parts = path.split("/")
                // Too few path segments or a non-numeric id throws inside the try, and the
                // exception goes to the emitter's a instead of producing a Failure result.
                try {
                    val workspace = parts[0]
                    val repository = parts[1]
                    val pullRequestId = parts[3].toInt()
                    val args = PullRequestArgs(workspace, repository, pullRequestId)
                    val success = UrlParseResult.Success(args)
                    (emitter as zc.a_2.a_3<Any?>).b(success)
                    return
                } catch (exception: Exception) {
                    (emitter as zc.a_2.a_3<Any?>).a(exception)
                    return
                }
            }
            // A well-formed https link that lacks the bitbucket.org prefix becomes a Failure
            // carrying the not_a_bitbucket_repository text.
            val message = parser.context.getString(R.string.not_a_bitbucket_repository)
            failure = UrlParseResult.Failure(message)
        } else {
            val message = parser.context.getString(R.string.url_should_be_valid)
            failure = UrlParseResult.Failure(message)
        }
        (emitter as zc.a_2.a_3<Any?>).b(failure)
    }

    /**
     * g never reads caseIndex 5; likewise f, h, d, b and e never read the indexes 2, 1, 16, 12 and
     * 13 set by their constructors.
     */
    constructor(fragment: InAppReviewFragment, reviewManager: fg.d_2) {
        caseIndex = 5
        receiver = fragment
        argument = reviewManager
    }

    constructor(workspace: Workspace, project: Project) {
        caseIndex = 2
        receiver = workspace
        argument = project
    }

    constructor(comment: Comment, presenter: CommentListPresenter) {
        caseIndex = 4
        receiver = comment
        argument = presenter
    }

    constructor(comment: Comment, presenter: InlineCommentsPresenter) {
        caseIndex = 6
        receiver = comment
        argument = presenter
    }

    constructor(presenter: ActivityListPresenter, requestParam: String?) {
        caseIndex = 3
        receiver = presenter
        argument = requestParam
    }

    constructor(presenter: CommitListPresenter, provider: sd.q_2) {
        caseIndex = 7
        receiver = presenter
        argument = provider
    }

    /**
     * The two SourceListPresenter constructors are told apart only by the second parameter: a
     * String path selects case 8, a provider selects case 9.
     */
    constructor(presenter: SourceListPresenter, path: String) {
        caseIndex = 8
        receiver = presenter
        argument = path
    }

    constructor(presenter: SourceListPresenter, provider: sd.q_2) {
        caseIndex = 9
        receiver = presenter
        argument = provider
    }

    constructor(url: String, parser: PullRequestUrlParser) {
        caseIndex = 1
        receiver = url
        argument = parser
    }

    /**
     * Both local-store constructors take ka.i_2 first, and only the second parameter's type
     * decides which get branch runs.
     */
    constructor(localStore: ka.i_2, collector: ka.n_2) {
        caseIndex = 14
        receiver = localStore
        argument = collector
    }

    constructor(localStore: ka.i_2, batchResult: o.d_2) {
        caseIndex = 15
        receiver = localStore
        argument = batchResult
    }

    constructor(channel: oa.o_2, request: r0_2) {
        caseIndex = 16
        receiver = channel
        argument = request
    }

    constructor(first: ra.a_2.a_3<Any?>, second: ra.a_2.a_3<Any?>) {
        caseIndex = 12
        receiver = first
        argument = second
    }

    /**
     * An Iterable second parameter selects case 10 in c, which forwards events, while a Map
     * selects case 11, which reports dropped counts.
     */
    constructor(uploader: y5.h_2, events: Iterable<*>) {
        caseIndex = 10
        receiver = uploader
        argument = events
    }

    constructor(uploader: y5.h_2, droppedCounts: Map<*, *>) {
        caseIndex = 11
        receiver = uploader
        argument = droppedCounts
    }

    constructor(completion: y6.i_2<Any?>, result: d0_2) {
        caseIndex = 13
        receiver = completion
        argument = result
    }
}
