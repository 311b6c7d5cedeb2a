package com.lanvora.bitbuckler.model.entity.search

/**
 * A piece of a path or line of a code search result: {"text": "foo", "match": true}; "match" is
 * left out of the JSON for text that does not match.
 */
data class SearchSegment(val text: String, val match: Boolean)
