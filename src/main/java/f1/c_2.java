package f1;

import framework.FrameworkOpenHelperFactory;

/**
 * androidx.sqlite's FrameworkSQLiteOpenHelperFactory under its shrunk name.
 */
public final class c_2 extends FrameworkOpenHelperFactory {
}
