package interpreter;

import script.Value;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for a scope of play-services-measurement's internal script interpreter: values are
 * already evaluated, so evaluating one gives it back; names bound in the scope are kept here.
 */
public class Scope {
    public final Map<String, Value> variables = new HashMap<>();

    public Value evaluate(Value value) {
        return value;
    }
}
