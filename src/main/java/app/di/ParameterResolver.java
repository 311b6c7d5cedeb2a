/*
 * Shared helper for the presenter factories: it passes the scope and the parameters with their
 * names to x7.e_2.f, then reads one typed element from the parameters.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ParameterResolver {

    // Checks the receiver and parameters, then returns the parameter at the given index
    public static Object resolveParameter(Scope scope,
                                          String scopeName,
                                          ParametersHolder parameters,
                                          String parametersName,
                                          Class type,
                                          int index) {
        x7.e_2.f(scope, scopeName);
        x7.e_2.f(parameters, parametersName);
        // Koin's elementAt fails when fewer than index + 1 values were passed; for index 0 an
        // empty holder is enough to fail.
        return parameters.elementAt(index, td.t_2.a(type));
    }
}
