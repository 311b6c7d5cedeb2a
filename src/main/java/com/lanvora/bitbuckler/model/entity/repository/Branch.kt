package com.lanvora.bitbuckler.model.entity.repository

/**
 * A branch or tag of GET .../refs/branches and .../refs/tags, and a repository's main branch.
 */
data class Branch(val name: String, val target: Target?)
