/*
 * Bundles many single-method adapter interfaces into one class whose integer kind picks the
 * behaviour. apply, translateResult and combine branch on kind, while readFileEntry,
 * getMinSdkVersion, createFragmentState and invokeCallback ignore it. The companion object holds
 * shared instances, one per kind, so callers pass a preset instance rather than building their
 * own. The main data path parses a raw diff response into FileDiff objects, then combine merges
 * those diffs with file stats and comment trees into one wrapped result.
 */
package app.bitbucket.adapter

import android.content.Context
import android.database.Cursor
import android.os.Build
import android.util.Base64
import android.util.JsonReader
import arch.Converter
import com.lanvora.bitbuckler.model.datasource.api.bit.response.PagedResponse
import com.lanvora.bitbuckler.model.entity.TreeNode
import com.lanvora.bitbuckler.model.entity.User
import com.lanvora.bitbuckler.model.entity.comment.Comment
import com.lanvora.bitbuckler.model.entity.pullrequest.diff.file.FileDiff
import com.lanvora.bitbuckler.model.entity.pullrequest.diff.file.FileStat
import com.lanvora.bitbuckler.model.entity.pullrequest.diff.line.AddedLine
import com.lanvora.bitbuckler.model.entity.pullrequest.diff.line.ConflictedLine
import com.lanvora.bitbuckler.model.entity.pullrequest.diff.line.RemovedLine
import com.lanvora.bitbuckler.model.entity.pullrequest.diff.line.UnchangedLine
import com.lanvora.bitbuckler.model.entity.repository.Commit
import com.lanvora.bitbuckler.model.entity.repository.Repository
import com.google.firebase.firestore.FirebaseFirestoreException
import app.pullrequest.items.CommitItem as CommitDetails
import app.pullrequest.items.DiffItem as PullRequestChanges
import firestoreutil.Callback
import firestoreutil.Errors
import okhttp3.ResponseBody
import java.io.IOException
import java.nio.charset.Charset
import java.util.Objects
import java.util.regex.Pattern
import paths.FilePaths
import reactive.SingleValue
import report.CrashReport
import report.FileEntry
import reportjson.ReportJson
import app.loader.DataWrapper as Success
import results.ResultHolder
import rpc.CallStatusException
import rpc.CallStatusRuntimeException
import rpc.Stoppable
import rx.Combiner
import rx.Mapper
import screens.ScreenFragment
import sessionjson.SessionJson
import sqlite.Database
import store.EventStore
import streams.StreamSources
import sync.SyncException
import tasks.Factory
import tasks.PendingTask
import tasks.TaskContinuation
import tasks.TaskResults
import transport.Transform
import versions.LibraryVersion

/**
 * Only apply, translateResult and combine read kind, and each has a fallback branch, so an
 * unlisted kind never fails on dispatch alone.
 */
class DispatchFunction(@JvmField val kind: Int) :
    Converter,
    Mapper,
    Transform,
    Combiner,
    EventStore.StoreFunction,
    LibraryVersion.Extractor,
    SessionJson.EntryParser,
    TaskContinuation,
    Callback,
    Factory {

    /**
     * Kinds 0, 1, 5, 6, 8, 9 and 12 have their own branches, and any other kind, such as 2 or 11,
     * reads column 0 of a Cursor as a long.
     */
    override fun apply(value: Any?): Any? = when (kind) {
        0 -> (value as Database).isWriteAheadLoggingEnabled()
        // The pattern matches the header at the start of the body or after a newline, and drop(1)
        // discards the text before the first header. For example, "diff --git a…\ndiff --git b…"
        // splits into "", "a…" and "b…", which yields two FileDiffs.
        1 -> (value as ResponseBody).string()
            .split(Pattern.compile("(^|\n)diff --git "))
            .drop(1)
            .map {
                FileDiff.parse(it)
            }
        5 -> SingleValue(Success(value as Repository))
        6 -> StreamSources.fromList((value as PagedResponse<*>).values)
        // Kind 8 never returns a value and always throws, keeping the incoming Throwable as the
        // cause.
        8 -> throw SyncException("Timed out while trying to open db.", value as Throwable)
        9 -> (value as Cursor).moveToNext()
        // The encoded report is returned as UTF-8 bytes rather than a string.
        12 -> ReportJson.ENCODER.encode(value as CrashReport)
            .run {
                toByteArray(Charset.forName("UTF-8"))
            }
        else -> (value as Cursor).getLong(0)
    }

    /**
     * The reader must be positioned at an object; names other than filename and contents are
     * skipped, and if a name repeats, its last value wins.
     */
    @Throws(IOException::class)
    override fun readFileEntry(reader: JsonReader): Any = reader.run {
        var filename: String? = null
        var contents: ByteArray? = null
        beginObject()
        while (hasNext()) {
            when (nextName()) {
                "filename" -> filename = Objects.requireNonNull(nextString(), "Null filename")
                "contents" -> contents = Objects.requireNonNull(
                    Base64.decode(nextString(), Base64.NO_WRAP),
                    "Null contents"
                )
                else -> skipValue()
            }
        }
        // endObject is only valid once hasNext reports no more names, so every value must be
        // consumed or skipped inside the loop.
        endObject()
        // The names of all absent fields are collected before throwing, so an object with only
        // filename fails with "Missing required properties: contents".
        var missing = ""
        if (filename == null) {
            missing += " filename"
        }
        if (contents == null) {
            missing += " contents"
        }
        if (!missing.isEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        FileEntry(
            filename,
            contents
        )
    }

    /**
     * Kind 13 turns the task into a success or failure result without throwing, while other kinds
     * return the Void result on success and throw on failure.
     */
    override fun translateResult(task: PendingTask): Any? = when (kind) {
        13 -> if (task.isSuccessful()) {
            TaskResults.forResult((task.getResult() as ResultHolder).value())
        } else {
            TaskResults.forException(task.getException())
        }
        else -> if (task.isSuccessful()) {
            task.getResult() as Void?
        } else {
            // RPC failures carrying a status are converted before being wrapped.
            val exception = task.getException().let {
                if (it is CallStatusException) {
                    Errors.exceptionFromStatus(it.status)
                } else if (it is CallStatusRuntimeException) {
                    Errors.exceptionFromStatus(it.status)
                } else {
                    it
                }
            }
            // An exception that is already a FirebaseFirestoreException is rethrown as is;
            // anything else is wrapped with code UNKNOWN and requires a non-null message.
            if (exception is FirebaseFirestoreException) {
                throw exception
            }
            throw FirebaseFirestoreException(
                exception.message!!,
                FirebaseFirestoreException.Code.UNKNOWN,
                exception
            )
        }
    }

    override fun getMinSdkVersion(context: Any?): String {
        val applicationInfo = (context as Context).applicationInfo
        // minSdkVersion is read only on API 24 and above; an empty string is returned on older
        // devices or when applicationInfo is null.
        return if (applicationInfo != null && Build.VERSION.SDK_INT >= 24) {
            applicationInfo.minSdkVersion.toString()
        } else {
            ""
        }
    }

    /**
     * The argument is ignored and a new fragment is created on every call.
     */
    override fun createFragmentState(argument: Any?): Any = ScreenFragment()

    @Suppress("UNCHECKED_CAST")
    override fun combine(first: Any?, second: Any?, third: Any?): Any = when (kind) {
        3 -> {
            val changes = first as List<FileDiff>
            val response = second as PagedResponse<FileStat>
            val comments = third as List<TreeNode<Comment>>
            // Copy each file's status onto its parsed diff.
            for (stat in response.values) {
                // Paths are compared as strings, and only the first matching diff receives the
                // status; a stat whose path matches no diff is ignored.
                changes.firstOrNull { FilePaths.asString(it.filePath) == stat.filePath }
                    ?.status = stat.status
            }
            // Attach each comment to the matching line, or to the file when no line matches.
            for (node in comments) {
                // A comment whose inline path matches no diff is dropped entirely, so it is
                // neither attached nor counted.
                val diff = changes.firstOrNull {
                    FilePaths.asString(it.filePath) == node.element.inline?.path
                } ?: continue
                // Removed lines are matched on the old number, added and conflicted lines on the
                // new number, and unchanged lines on either number.
                val line = diff.lines.firstOrNull { line ->
                    val inline = node.element.inline
                    when (line) {
                        is RemovedLine -> inline?.from == line.oldNumber
                        is UnchangedLine -> inline?.to == line.newNumber || inline?.from == line.oldNumber
                        is AddedLine -> inline?.to == line.newNumber
                        is ConflictedLine -> inline?.to == line.newNumber
                        else -> false
                    }
                }
                // An inline comment with no matching line adds its count to outdatedComments, so 2
                // existing plus a node count of 3 gives 5. A file-level comment is attached to the
                // diff instead.
                if (line == null) {
                    if (!node.element.isFileComment) {
                        diff.outdatedComments = node.count + diff.outdatedComments
                        continue
                    }
                    diff.comments.add(node)
                } else {
                    line.comments.add(node)
                }
            }
            // The stats list is passed along with the now-annotated diffs.
            Success(PullRequestChanges(changes, response.values))
        }
        else -> {
            val commit = first as Commit
            val account = second as User
            val response = third as PagedResponse<com.lanvora.bitbuckler.model.entity.statuses.Status>
            Success(CommitDetails(commit, account, response.values))
        }
    }

    /**
     * The target must be a Stoppable, or the cast throws.
     */
    override fun invokeCallback(target: Any?) = (target as Stoppable).stop()

    /**
     * Each instance's kind decides which branch apply, translateResult and combine take, whatever
     * the field name; kinds 2, 4, 10, 11 and 13–16 all reach the getLong fallback when used
     * through apply.
     */
    companion object {

        @JvmField
        val WriteAheadLoggingEnabled = DispatchFunction(0)

        @JvmField
        val parseFileDiffs = DispatchFunction(1)

        @JvmField
        val size = DispatchFunction(2)

        @JvmField
        val combineDiffs = DispatchFunction(3)

        @JvmField
        val createFeedComments = DispatchFunction(4)

        @JvmField
        val wrapRepository = DispatchFunction(5)

        @JvmField
        val pagedValues = DispatchFunction(6)

        @JvmField
        val Throwable_from = DispatchFunction(8)

        @JvmField
        val moveToNext = DispatchFunction(9)

        @JvmField
        val fileEntryParser = DispatchFunction(10)

        @JvmField
        val Long_getLong = DispatchFunction(11)

        @JvmField
        val encodeReport = DispatchFunction(12)

        @JvmField
        val toDto = DispatchFunction(13)

        @JvmField
        val isSuccessful = DispatchFunction(14)

        @JvmField
        val onGetDisplayName = DispatchFunction(15)

        @JvmField
        val insertAdapter = DispatchFunction(16)
    }
}
