/*
 * No-argument callback that runs the onClick handler of the ContentMatchesAdapter it was built
 * with and returns the shared unit value.
 */
package search.ui;

import jd.m_2;

import sd.a_2;

import td.j_2;

public final class OwnerCallbackAction extends j_2 implements a_2 {
    public final ContentMatchesAdapter adapter;

    @Override
    public Object a() {
        this.adapter.onClick.a();
        return m_2.a;
    }

    public OwnerCallbackAction(ContentMatchesAdapter owner) {
        super(0);
        this.adapter = owner;
    }
}
