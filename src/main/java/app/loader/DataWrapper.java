/*
 * Carries one loaded value from the source to DataHandler.
 */
package app.loader;

public final class DataWrapper<T extends EmptyCheckable> {

    public final T value;

    public DataWrapper(T value) {
        x7.e_2.f(value, "value");
        this.value = value;
    }
}
