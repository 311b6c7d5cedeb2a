package app.events;

import app.event.Event;

import jd.d_2;
import jd.e_2;
import jd.j_2;

public final class EventBus {

    public static final EventBus INSTANCE = new EventBus();

    // Lazily created buffer of events
    public static final d_2 buffer = e_2.b(BufferFactory.INSTANCE);

    /**
     * The held value must be an hd.a_2; the factory below is what supplies it.
     */
    public final hd.a_2<Event> getBuffer() {
        Object value = ((j_2) buffer).getValue();
        return (hd.a_2) value;
    }

    /**
     * Every caller shares this one buffer.
     */
    public final void addProp(Event event) {
        getBuffer().g(event);
    }
}
