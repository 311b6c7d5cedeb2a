// Stands for kotlin.collections.EmptyMap (not reachable from Java): n is the real one, from MapsKt.emptyMap().
package kd;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class l_2 {

    public static final Map n = MapsKt.emptyMap();

    private l_2() {
    }
}
