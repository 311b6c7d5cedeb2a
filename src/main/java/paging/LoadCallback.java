/*
 * Gets the result of one load: either the value or the failure that ended it.
 */
package paging;

public interface LoadCallback<T> {
    void onSuccess(T value);
    void onError(Throwable throwable);
}
