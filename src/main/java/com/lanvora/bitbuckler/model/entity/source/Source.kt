/*
 * Pairs a path and type with a commit; name is the path's last segment.
 */
package com.lanvora.bitbuckler.model.entity.source

import com.lanvora.bitbuckler.model.entity.repository.Commit

data class Source(
    val path: String,
    val type: SourceType,
    val commit: Commit,
    ) {
    val name: String
        get() = path.split("/").last()
}
