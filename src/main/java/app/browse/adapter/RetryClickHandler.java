/*
 * Holds a SourceAdapter and, when its a() is invoked, calls a() on that adapter's onRetryClick and
 * returns m_2.a.
 */
package app.browse.adapter;

import jd.m_2;

import td.j_2;

public final class RetryClickHandler extends j_2 implements sd.a_2 {
    public final SourceAdapter owner;

    @Override
    public Object a() {
        this.owner.onRetryClick.a();
        return m_2.a;
    }

    public RetryClickHandler(SourceAdapter owner) {
        super(0);
        this.owner = owner;
    }
}
