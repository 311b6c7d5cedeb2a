package a1;

import app.bitbucket.adapter.MultiMapper;

/**
 * The merged lambda group AccountTabFragment takes its root screen's creator from: p creates the
 * account screen (MultiMapper.create).
 */
public final class b_2 {
    public static final MultiMapper p = new MultiMapper(1);

    private b_2() {
    }
}
