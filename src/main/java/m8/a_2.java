package m8;

import com.google.gson.internal.$Gson$Preconditions;

/**
 * Static helpers of several libraries under one name. c is Gson's checkArgument.
 */
public final class a_2 {
    private a_2() {
    }

    public static void c(boolean condition) {
        $Gson$Preconditions.checkArgument(condition);
    }
}
