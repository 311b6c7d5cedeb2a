package com.lanvora.bitbuckler.model.entity.search

import com.lanvora.bitbuckler.model.entity.Link

/**
 * The file of a code search result: {"path": "src/a.c", "type": "commit_file", "links": {"self":
 * {"href": ".../2.0/repositories/{workspace}/{repo_slug}/src/{commit}/{path}"}}}. Workspace,
 * repository and commit are read from the self link.
 */
data class CommitFile(val path: String, val links: Links) {

    private val linkParts: List<String>
        get() = links.self.href.orEmpty().substringAfter("/repositories/").split("/")

    val workspace: String
        get() = linkParts[0]

    val repo: String
        get() = linkParts[1]

    val commitHash: String
        get() = linkParts[3]

    data class Links(val self: Link)
}
