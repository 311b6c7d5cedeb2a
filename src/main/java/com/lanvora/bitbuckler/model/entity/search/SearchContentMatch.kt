package com.lanvora.bitbuckler.model.entity.search

/**
 * A run of consecutive lines around matches in a file: {"lines": [...]}.
 */
data class SearchContentMatch(val lines: List<SearchLine>)
