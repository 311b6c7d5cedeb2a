/*
 * Its callback a appends one newly made ze.a_2 to the given entries' b list.
 */
package app.widget;

import gf.c_2;

public class WidgetItemAdder implements c_2.c_3, xe.a_2 {
    @Override
    public void a(c_2.b_2 entries) {
        ze.a_2 newEntry = new ze.a_2();
        entries.b.add(newEntry);
    }
}
