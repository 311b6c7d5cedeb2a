package app.di;

import app.bitbucket.api.BitbucketService;
import repository.ProfileRepository;

/**
 * Returns a ProfileRepository built on the BitbucketService from the scope. No parameters are
 * read.
 */
public final class ServiceDefinition extends td.j_2 implements sd.p_2 {

    public static final ServiceDefinition INSTANCE = new ServiceDefinition();

    @Override
    public Object l(Object receiver, Object arguments) {
        cg.a_2 scope = (cg.a_2) receiver;
        zf.a_2 params = (zf.a_2) arguments;
        x7.e_2.f(scope, "$this$single");
        x7.e_2.f(params, "it");
        return new ProfileRepository((BitbucketService) scope.a(td.t_2.a(BitbucketService.class), null, null));
    }

    public ServiceDefinition() {
        super(2);
    }
}
