package db;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.google.gson.reflect.TypeToken;

/**
 * Gson's TreeTypeAdapter under its own name; only its factory {@link c_2} is used.
 */
public final class m_2 {
    private m_2() {
    }

    /**
     * The factory for a serializer and/or deserializer: for a hierarchy type when one is given,
     * otherwise for the exact type (or, with matchRawType, its raw type too).
     */
    public static final class c_2 implements ab.y_2 {
        public final TypeAdapterFactory factory;

        public c_2(Object typeAdapter, gb.a_2<?> exactType, boolean matchRawType, Class<?> hierarchyType) {
            if (hierarchyType != null) {
                factory = TreeTypeAdapter.newTypeHierarchyFactory(hierarchyType, typeAdapter);
            } else if (matchRawType) {
                factory = TreeTypeAdapter.newFactoryWithMatchRawType(exactType.token, typeAdapter);
            } else {
                factory = TreeTypeAdapter.newFactory(exactType.token, typeAdapter);
            }
        }

        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            return factory.create(gson, type);
        }
    }
}
