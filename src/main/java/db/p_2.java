/*
 * Wraps Gson's single-type factory as an ab.y_2: the constructor builds it once from the token
 * held by type, and create forwards each lookup.
 */
package db;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;

/**
 * The factory that serves one type adapter for exactly one type (TypeAdapters.newFactory).
 */
public final class p_2 implements ab.y_2 {
    public final TypeAdapterFactory factory;

    @SuppressWarnings({"rawtypes", "unchecked"})
    public p_2(gb.a_2<?> type, TypeAdapter<?> typeAdapter) {
        this.factory = TypeAdapters.newFactory((TypeToken) type.token, (TypeAdapter) typeAdapter);
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Gson's exact-type factory returns the adapter only when type equals the stored token,
        // otherwise null.
        return factory.create(gson, type);
    }
}
