package gb;

import java.lang.reflect.Type;

import com.google.gson.reflect.TypeToken;

/**
 * Gson's TypeToken for a class, with its raw type as a and its type as b.
 */
public final class a_2<T> {
    public final TypeToken<T> token;

    public final Class<? super T> a;

    public final Type b;

    public a_2(Class<T> type) {
        this.token = TypeToken.get(type);
        this.a = token.getRawType();
        this.b = token.getType();
    }
}
