package app.events;

import app.event.Event;

import jd.d_2;
import jd.e_2;
import jd.j_2;

public final class EventBus {

    public static final EventBus INSTANCE = new EventBus();

    // The name some callers read INSTANCE by.
    public static final EventBus instance = INSTANCE;

    // Lazily created buffer of events
    public static final hd.a_2<Event> buffer = (hd.a_2<Event>) BufferFactory.INSTANCE.a();

    /**
     * The held value must be an hd.a_2; the factory below is what supplies it.
     */
    public final hd.a_2<Event> getBuffer() {
        return buffer;
    }

    /**
     * Every caller shares this one buffer.
     */
    public final void push(Event event) {
        getBuffer().g(event);
    }
}
