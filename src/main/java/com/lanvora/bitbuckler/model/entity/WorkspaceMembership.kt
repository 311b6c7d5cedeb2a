package com.lanvora.bitbuckler.model.entity

/**
 * One member of GET 2.0/workspaces/{workspace}/members.
 */
data class WorkspaceMembership(val user: User, val workspace: Workspace)
