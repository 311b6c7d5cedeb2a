package com.lanvora.bitbuckler.model.entity.search

import com.google.gson.annotations.SerializedName

/**
 * A file found by GET 2.0/workspaces/{workspace}/search/code, with the matched parts of its path
 * and the runs of lines that match.
 */
data class CodeSearchResult(
    val file: CommitFile,
    @SerializedName("path_matches")
    val pathMatches: List<SearchSegment>,
    @SerializedName("content_matches")
    val contentMatches: List<SearchContentMatch>,
) {
    /**
     * A copy whose runs of lines are merged where they overlap or touch, each line once, in line
     * order: runs of lines 1-3 and 3-5 become one run of lines 1-5, while 1-3 and 7-9 stay apart.
     */
    fun copyWithMergedContentMatches(): CodeSearchResult {
        val merged = mutableListOf<MutableList<SearchLine>>()
        for (line in contentMatches.flatMap { it.lines }.distinctBy { it.line }.sortedBy { it.line }) {
            val last = merged.lastOrNull()
            if (last != null && line.line <= last.last().line + 1) {
                last.add(line)
            } else {
                merged.add(mutableListOf(line))
            }
        }
        return copy(contentMatches = merged.map { SearchContentMatch(it) })
    }
}
