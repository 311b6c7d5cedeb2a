/*
 * Gson fills this from the repository JSON, mapping the snake_case keys named in the annotations;
 * PullRequest.toTracked splits fullName at its first slash into workspace and repository.
 */
package com.lanvora.bitbuckler.model.entity.repository

import app.loader.EmptyCheckable
import com.google.gson.annotations.SerializedName
import com.lanvora.bitbuckler.model.entity.Links
import com.lanvora.bitbuckler.model.entity.Project
import java.time.LocalDateTime

/**
 * A repository of GET 2.0/repositories/{workspace}[/{repo_slug}]; the repository screen loads it
 * as its one item, never empty.
 */
data class Repository(
    val uuid: String,
    val name: String,
    val slug: String,
    @SerializedName("full_name")
    val fullName: String,
    @SerializedName("is_private")
    val isPrivate: Boolean,
    val description: String?,
    val language: String?,
    @SerializedName("updated_on")
    val updatedOn: LocalDateTime?,
    val project: Project?,
    @SerializedName("mainbranch")
    val mainBranch: Branch?,
    val links: Links,
) : EmptyCheckable {

    /**
     * Returns a constant rather than inspecting any field, so even a repository with null
     * description, language and main branch counts as loaded.
     */
    override fun isEmpty() = false
}
