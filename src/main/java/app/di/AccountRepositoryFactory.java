/*
 * Creates the TemplateResolver singleton for AccountModuleDefinition: it resolves a UserRepository
 * through SingleResolver from the scope and its parameters, then wraps it in a new
 * TemplateResolver.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.template.TemplateResolver;
import repository.UserRepository;

public final class AccountRepositoryFactory extends td.j_2 implements sd.p_2 {
    public static final AccountRepositoryFactory instance = new AccountRepositoryFactory();

    @Override
    public Object l(Object $this$single, Object it) {
        UserRepository accountRepository = (UserRepository) SingleResolver.resolve((Scope) $this$single, "$this$single", (ParametersHolder) it, "it", UserRepository.class, null, null);
        Module accountModule = AccountModule.accountModule;
        x7.e_2.f(accountRepository, "accountRepository");
        // Since the definition is registered through a SingleInstanceFactory, this body runs once
        // and the same UserRepository stays inside the resolver afterwards.
        return new TemplateResolver(accountRepository);
    }

    public AccountRepositoryFactory() {
        super(2);
    }
}
