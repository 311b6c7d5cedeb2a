package com.lanvora.bitbuckler.model.entity.pullrequest.action

/**
 * The strategies the merge dialog offers, in spinner order.
 */
object MergeStrategyCollection {
    val items: List<MergeStrategyItem> = MergeStrategy.values().toList()
}
