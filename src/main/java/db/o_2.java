package db;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;

/**
 * Gson's TypeAdapters under its own name; a is its first factory, the one for Class.
 */
public final class o_2 {
    private o_2() {
    }

    public static final ab.y_2 a = new ab.y_2() {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            return TypeAdapters.CLASS_FACTORY.create(gson, type);
        }
    };
}
