package app.ui.tabs;

/**
 * What a presenter does with a failed request (see BasePresenter.subscribe). Implementations name
 * the callback either onError or handle; each form hands on to the other, so override one.
 */
public interface ErrorHandler {
    default void onError(Throwable error) {
        handle(error);
    }

    default void handle(Throwable error) {
        onError(error);
    }
}
