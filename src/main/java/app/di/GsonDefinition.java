package app.di;

import json.time.LocalDateTimeAdapter;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * Single definition that assembles the JSON converter with LocalDateTimeAdapter registered for
 * LocalDateTime. No other type adapters are added.
 */
public final class GsonDefinition extends td.j_2 implements sd.p_2 {

    public static final GsonDefinition INSTANCE = new GsonDefinition();

    @Override
    public Object l(Object receiver, Object arguments) {
        cg.a_2 scope = (cg.a_2) receiver;
        zf.a_2 params = (zf.a_2) arguments;
        x7.e_2.f(scope, "$this$single");
        x7.e_2.f(params, "it");
        yf.a_2 module = AppModule.module;
        cb.n_2 excluder = cb.n_2.p;
        ab.v_2 longSerializationPolicy = ab.v_2.DEFAULT;
        ab.b_2 fieldNamingPolicy = ab.b_2.IDENTITY;
        HashMap instanceCreators = new HashMap<>();
        ArrayList<ab.y_2> factoriesToBeAdded = new ArrayList<>();
        ArrayList hierarchyFactories = new ArrayList<>();
        LocalDateTimeAdapter dateTypeAdapter = new LocalDateTimeAdapter();
        boolean isSerializer = (Object) dateTypeAdapter instanceof ab.t_2;
        if (!isSerializer && !((Object) dateTypeAdapter instanceof ab.m_2)) {
            boolean isInstanceCreator = (Object) dateTypeAdapter instanceof ab.j_2;
        }

        m8.a_2.c(true);
        // The adapter becomes an instance creator only if it implements that interface.
        if ((Object) dateTypeAdapter instanceof ab.j_2) {
            instanceCreators.put(LocalDateTime.class, (ab.j_2) (Object) dateTypeAdapter);
        }

        // A tree-based factory is added only when the adapter implements one of the two serializer
        // interfaces.
        if (isSerializer || (Object) dateTypeAdapter instanceof ab.m_2) {
            gb.a_2 treeTypeToken = new gb.a_2<>(LocalDateTime.class);
            boolean matchRawType = treeTypeToken.b == treeTypeToken.a;
            factoriesToBeAdded.add(new db.m_2.c_2(dateTypeAdapter, treeTypeToken, matchRawType, null));
        }

        gb.a_2 typeToken = new gb.a_2<>(LocalDateTime.class);
        ab.y_2 dateFactory = db.o_2.a;
        // This factory is added unconditionally, so LocalDateTime always has at least one factory.
        factoriesToBeAdded.add(new db.p_2(typeToken, dateTypeAdapter));


        int reflectiveFactoriesCount = factoriesToBeAdded.size();

        // This is only the initial capacity. With two registered factories and no hierarchy
        // factories it is 5.
        int size = hierarchyFactories.size() + reflectiveFactoriesCount + 3;


        ArrayList<ab.y_2> factories = new ArrayList<>(size);


        factories.addAll(factoriesToBeAdded);
        // Reversed so the most recently added factory comes first, ahead of the reversed hierarchy
        // factories.
        Collections.reverse(factories);
        ArrayList factoriesToBeAdded2 = new ArrayList<>(hierarchyFactories);
        Collections.reverse(factoriesToBeAdded2);
        factories.addAll(factoriesToBeAdded2);


        return new ab.i_2(excluder, fieldNamingPolicy, instanceCreators, false, false, false, true, false, false,
                false, longSerializationPolicy, null, 2, 2, factoriesToBeAdded, hierarchyFactories, factories);
    }

    public GsonDefinition() {
        super(2);
    }
}
