package com.lanvora.bitbuckler.ui.screen.repository.list

import repository2.RepositoryDataSource
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * RepositoryDataSource's index calls in the suspending form the presenter makes them in:
 * syncRepositories fetches the project's repositories anew (updateComment), createComment builds
 * the index unless it holds the project already.
 */
suspend fun RepositoryDataSource.syncRepositories(workspace: String, projectKey: String): Unit =
    suspendCoroutineUninterceptedOrReturn { updateComment(workspace, projectKey, it) }

suspend fun RepositoryDataSource.createComment(workspace: String, projectKey: String): Unit =
    suspendCoroutineUninterceptedOrReturn { createComment(workspace, projectKey, it) }
