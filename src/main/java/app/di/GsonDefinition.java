/*
 * Builds a Gson instance with identity field naming and the default long policy. It registers one
 * or two type adapter factories, each built around a single LocalDateTimeAdapter for
 * LocalDateTime. The adapter is tested against ab.t_2, ab.m_2 and ab.j_2. The db.m_2.c_2 factory
 * is added only when the adapter is an ab.t_2 or an ab.m_2, while the db.p_2 factory is always
 * added.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import json.time.LocalDateTimeAdapter;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.internal.Excluder;

public final class GsonDefinition extends td.j_2 implements sd.p_2 {

    public static final GsonDefinition INSTANCE = new GsonDefinition();

    @Override
    public Object l(Object receiver, Object arguments) {
        Scope scope = (Scope) receiver;
        ParametersHolder params = (ParametersHolder) arguments;
        x7.e_2.f(scope, "$this$single");
        x7.e_2.f(params, "it");
        Module module = AppModule.module;
        Excluder excluder = Excluder.DEFAULT;
        LongSerializationPolicy longSerializationPolicy = LongSerializationPolicy.DEFAULT;
        FieldNamingPolicy fieldNamingPolicy = FieldNamingPolicy.IDENTITY;
        HashMap instanceCreators = new HashMap<>();
        ArrayList<ab.y_2> factoriesToBeAdded = new ArrayList<>();
        ArrayList hierarchyFactories = new ArrayList<>();
        // This one adapter object is shared by every factory created below.
        LocalDateTimeAdapter dateTypeAdapter = new LocalDateTimeAdapter();
        boolean isSerializer = (Object) dateTypeAdapter instanceof ab.t_2;
        if (!isSerializer && !((Object) dateTypeAdapter instanceof ab.m_2)) {
            boolean isInstanceCreator = (Object) dateTypeAdapter instanceof ab.j_2;
        }

        m8.a_2.c(true);
        if ((Object) dateTypeAdapter instanceof ab.j_2) {
            instanceCreators.put(LocalDateTime.class, (ab.j_2) (Object) dateTypeAdapter);
        }

        if (isSerializer || (Object) dateTypeAdapter instanceof ab.m_2) {
            gb.a_2 treeTypeToken = new gb.a_2<>(LocalDateTime.class);
            boolean matchRawType = treeTypeToken.b == treeTypeToken.a;
            // Added first, so when present it comes before the db.p_2 factory in the list
            // registered below.
            factoriesToBeAdded.add(new db.m_2.c_2(dateTypeAdapter, treeTypeToken, matchRawType, null));
        }

        gb.a_2 typeToken = new gb.a_2<>(LocalDateTime.class);
        ab.y_2 dateFactory = db.o_2.a;
        // Added whatever the instanceof checks found, so LocalDateTime always gets a factory tied
        // to dateTypeAdapter.
        factoriesToBeAdded.add(new db.p_2(typeToken, dateTypeAdapter));


        int reflectiveFactoriesCount = factoriesToBeAdded.size();

        int size = hierarchyFactories.size() + reflectiveFactoriesCount + 3;


        ArrayList<ab.y_2> factories = new ArrayList<>(size);


        factories.addAll(factoriesToBeAdded);
        Collections.reverse(factories);
        ArrayList factoriesToBeAdded2 = new ArrayList<>(hierarchyFactories);
        Collections.reverse(factoriesToBeAdded2);
        factories.addAll(factoriesToBeAdded2);


        // IDENTITY keeps Java field names unchanged as JSON keys, and the DEFAULT long policy
        // writes long values as JSON numbers.
        GsonBuilder builder = new GsonBuilder().setFieldNamingPolicy(fieldNamingPolicy).setLongSerializationPolicy(longSerializationPolicy);
        // Factories are registered in the same order they were added to factoriesToBeAdded.
        factoriesToBeAdded.forEach(builder::registerTypeAdapterFactory);
        // A new Gson object is created on every call of this method.
        return builder.create();
    }

    public GsonDefinition() {
        super(2);
    }
}
