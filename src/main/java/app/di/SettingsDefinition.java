/*
 * Creates a ue.a_2 object, sets its field b to the BASIC constant of ue.a_2.a_3 and returns it. No
 * value from the scope or the parameters is used to build it.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class SettingsDefinition extends td.j_2 implements sd.p_2 {

    public static final SettingsDefinition INSTANCE = new SettingsDefinition();

    @Override
    public Object l(Object receiver, Object arguments) {
        Scope scope = (Scope) receiver;
        ParametersHolder params = (ParametersHolder) arguments;
        x7.e_2.f(scope, "$this$single");
        x7.e_2.f(params, "it");
        Module module = AppModule.module;
        ue.a_2 interceptor = new ue.a_2(null, 1);
        ue.a_2.a_3 value = ue.a_2.a_3.BASIC;
        x7.e_2.f(value, "<set-?>");
        // Assigned after construction, so BASIC replaces whatever value the constructor left in b.
        interceptor.b = value;
        return interceptor;
    }

    public SettingsDefinition() {
        super(2);
    }
}
