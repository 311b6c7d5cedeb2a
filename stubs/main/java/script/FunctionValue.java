package script;

import interpreter.Scope;

import java.util.List;

/** Stand-in for a callable value of play-services-measurement's internal script interpreter. */
public interface FunctionValue extends Value {
    /** Calls the function in the scope with the argument values. */
    Value call(Scope scope, List<Value> args);

    @Override
    default Boolean asBoolean() {
        return Boolean.TRUE;
    }
}
