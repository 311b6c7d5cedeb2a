/*
 * No-argument callback that does nothing and returns m_2.a; INSTANCE is a ready-made shared
 * instance.
 */
package app.repos.ui;

import jd.m_2;

import sd.a_2;

import td.j_2;

public final class NoOpAction extends j_2 implements a_2 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override // sd.a_2
    public Object a() {
        return m_2.a;
    }
}
