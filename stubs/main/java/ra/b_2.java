package ra;

import deferred.ValueProvider;

/** Stand-in for Firebase's component Provider under its obfuscated name. */
public interface b_2<T> extends ValueProvider<T> {
}
