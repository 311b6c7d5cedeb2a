// Stands for kotlin.Unit: INSTANCE is the one real Unit.INSTANCE.
package results;

import kotlin.Unit;

public final class EmptyResult {

    public static final Unit INSTANCE = Unit.INSTANCE;

    private EmptyResult() {
    }
}
