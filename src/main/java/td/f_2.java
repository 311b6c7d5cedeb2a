// Stands for kotlin.jvm.internal.DefaultConstructorMarker: only a parameter type, always passed null.
package td;

public final class f_2 {

    private f_2() {
    }
}
