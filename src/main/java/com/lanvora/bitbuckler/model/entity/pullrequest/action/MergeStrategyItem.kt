package com.lanvora.bitbuckler.model.entity.pullrequest.action

/**
 * A row of the merge strategy spinner: the strategy, whose title it shows, and a line explaining it.
 */
interface MergeStrategyItem {
    val strategy: MergeStrategy
    val subtitle: String
}
