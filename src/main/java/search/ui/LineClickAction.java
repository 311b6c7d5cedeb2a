/*
 * No-argument callback that runs the SearchLinesAdapter's onClick handler, passing no line
 * details, and returns the shared unit value.
 */
package search.ui;

import jd.m_2;

import sd.a_2;

import td.j_2;

public final class LineClickAction extends j_2 implements a_2 {
    public final SearchLinesAdapter adapter;

    @Override
    public Object a() {
        this.adapter.onClick.a();
        return m_2.a;
    }

    public LineClickAction(SearchLinesAdapter adapter) {
        super(0);
        this.adapter = adapter;
    }
}
