package com.lanvora.bitbuckler.model.entity.search

/**
 * A line of a file shown by a code search result: {"line": 12, "segments": [...]}.
 */
data class SearchLine(val line: Int, val segments: List<SearchSegment>)
