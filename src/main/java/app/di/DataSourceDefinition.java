/*
 * Builds a SettingsRepository around the BitbucketService found in the Koin scope; no value from
 * the call parameters is used.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.bitbucket.api.BitbucketService;
import repository.SettingsRepository;

public final class DataSourceDefinition extends td.j_2 implements sd.p_2 {

    public static final DataSourceDefinition INSTANCE = new DataSourceDefinition();

    @Override
    public Object l(Object receiver, Object arguments) {
        Scope scope = (Scope) receiver;
        ParametersHolder params = (ParametersHolder) arguments;
        x7.e_2.f(scope, "$this$single");
        x7.e_2.f(params, "it");
        // Fails when the scope has no BitbucketService definition, since Koin's get throws for an
        // unknown type.
        return new SettingsRepository((BitbucketService) scope.get(td.t_2.a(BitbucketService.class), null, null));
    }

    public DataSourceDefinition() {
        super(2);
    }
}
