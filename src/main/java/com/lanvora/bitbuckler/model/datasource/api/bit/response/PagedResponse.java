/*
 * Immutable page of results: the constructor stores the page counters, the item list and the raw
 * next link, and the getters only read them back, with getNextPage deriving a value from that
 * link.
 */
package com.lanvora.bitbuckler.model.datasource.api.bit.response;

import text.StringUtils;

import java.util.List;

public class PagedResponse<T> {

    private final int page;
    private final int size;
    private final int pagelen;
    private final List<T> values;
    private final String next;

    public PagedResponse(int page, int size, int pagelen, List<? extends T> values, String next) {
        this.page = page;
        this.size = size;
        this.pagelen = pagelen;
        // Unchecked cast that keeps the caller's list object itself, so later changes the caller
        // makes to that list show through getValues.
        this.values = (List<T>) values;
        this.next = next;
    }

    public final String getNext() {
        return next;
    }

    // Extracts the value of the "page" query parameter from the next-page link
    public final String getNextPage() {
        // Returns null when there is no next link, which tells callers there is no further page to
        // request.
        return next != null ? StringUtils.substringBefore(StringUtils.substringAfter(next, "page=", null, 2), "&", null, 2) : null;
    }

    public final int getPage() {
        return page;
    }

    public final int getPagelen() {
        return pagelen;
    }

    public final int getSize() {
        return size;
    }

    public final List<T> getValues() {
        return values;
    }
}
