package bg;

import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;

/**
 * Koin's ScopeRegistry as the module definitions read it: {@code e} stands for its companion and
 * {@code f} is the root scope's qualifier, under which every single of the app is registered.
 */
public final class a_2 {
    public static final a_2 e = new a_2();

    public static final StringQualifier f = ScopeRegistry.Companion.getRootScopeQualifier();

    private a_2() {
    }
}
