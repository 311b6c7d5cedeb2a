/*
 * Provides one shared factory whose a() returns a new hd.a_2 on each call; its constructor passes
 * 0 upward.
 */
package app.events;

import td.j_2;

public final class BufferFactory extends j_2 implements sd.a_2 {

    public static final BufferFactory INSTANCE = new BufferFactory();

    @Override
    public Object a() {
        return new hd.a_2<>();
    }

    public BufferFactory() {
        super(0);
    }
}
