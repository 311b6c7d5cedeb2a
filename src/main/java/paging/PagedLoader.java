/*
 * Drives paged loading for a list through a state machine. Each LoaderState inner class decides
 * what load, loadMore, reset, finish and incoming results do, and replaces the shared state field
 * with its successor. A request calls the loader function with a page token, which is null for the
 * first page. The result comes back through onSuccess or onError, which store the next-page token
 * and pass the data to whatever state is current at that moment. Rows build up in the one items
 * list: first load and refresh replace it, loadMore appends to it, and each change is reported to
 * the StateListener. finish moves to a terminal state that ignores every later call and result.
 */
package paging;

import com.lanvora.bitbuckler.model.datasource.api.bit.response.PagedResponse;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Implements the raw LoadCallback type, so onSuccess takes an Object, which it casts to
 * PagedResponse.
 */
public final class PagedLoader<T> implements LoadCallback {

    /**
     * Called with a page token to start a request; the states then wait for a result delivered
     * through onSuccess, onPageLoaded or onError.
     */
    public final Function1<String, Unit> loader;
    public final StateListener<T> listener;
    /**
     * Current state; every inner state class replaces it through the outer instance, before it
     * reports to the listener or invokes the loader.
     */
    public LoaderState<T> state;
    /**
     * Token from the latest successful response; null before the first load, after reset, and when
     * the last response carried none, which selects LastPageState.
     */
    public String nextPage;
    /**
     * The same list object is passed to setData each time, so the listener holds a reference that
     * later clears and appends change.
     */
    public List<T> items;

    public PagedLoader(Function1<? super String, Unit> loader, StateListener<T> listener) {
        // Unchecked cast; only a String token or null is ever passed to the loader.
        this.loader = (Function1<String, Unit>) loader;
        this.listener = listener;
        this.state = new IdleState();
        items = new ArrayList<>();
    }

    @Override
    public void onSuccess(Object value) {
        // Any value other than a PagedResponse throws ClassCastException here.
        PagedResponse response = (PagedResponse) value;
        // nextPage must be stored before onData, because the loading states read it to pick the
        // next state: a response with three values and no next page leads to LastPageState.
        nextPage = response.getNextPage();
        state.onData(response.getValues());
    }

    @Override
    public void onError(Throwable throwable) {
        // An error carries no page token, so nextPage keeps its previous value and a retry asks
        // for the same page.
        state.onError(throwable);
    }

    // The name the pull request commits presenter hands its pages on by
    public void onPageLoaded(Object value) {
        onSuccess(value);
    }

    public final class IdleState implements LoaderState<T> {

        @Override
        public void load() {
            // The state changes before loader.invoke so that a result delivered during that call
            // is handled by LoadingState, not by this state's no-ops.
            state = new LoadingState();
            listener.setLoading(true);
            // nextPage is null in this state, so the first page is requested.
            loader.invoke(nextPage);
        }

        @Override
        public void loadMore() {}

        @Override
        public void reset() {}

        @Override
        public void onError(Throwable error) {}

        @Override
        public void onData(List<? extends T> data) {
            // Data arriving while idle, such as a late response after reset, is ignored.
            LoaderState.LoaderStateDefaults.checkData(this, data);
        }

        @Override
        public void finish() {
            state = new FinishedState();
        }
    }

    public final class EmptyState implements LoaderState<T> {

        @Override
        public void load() {
            state = new LoadingState();
            // Undoes the setEmpty(true) left by the previous empty response before the loading
            // indicator shows.
            listener.setEmpty(false);
            listener.setLoading(true);
            loader.invoke(nextPage);
        }

        @Override
        public void loadMore() {}

        @Override
        public void reset() {}

        @Override
        public void onError(Throwable error) {}

        @Override
        public void onData(List<? extends T> data) {
            LoaderState.LoaderStateDefaults.checkData(this, data);
        }

        @Override
        public void finish() {
            state = new FinishedState();
        }
    }

    public final class ErrorState implements LoaderState<T> {

        @Override
        public void load() {
            state = new LoadingState();
            // Hides the refresh error shown by LoadingState.onError, passing null as the
            // throwable.
            listener.setRefreshError(false, null);
            listener.setLoading(true);
            loader.invoke(nextPage);
        }

        @Override
        public void loadMore() {}

        @Override
        public void reset() {}

        @Override
        public void onError(Throwable error) {}

        @Override
        public void onData(List<? extends T> data) {
            LoaderState.LoaderStateDefaults.checkData(this, data);
        }

        @Override
        public void finish() {
            state = new FinishedState();
        }
    }

    /**
     * A request is already pending, so load, loadMore and reset are ignored until its result
     * arrives.
     */
    public final class LoadingState implements LoaderState<T> {

        @Override
        public void load() {}

        @Override
        public void loadMore() {}

        @Override
        public void reset() {}

        @Override
        public void onData(List<? extends T> data) {
            // A non-empty first page replaces items entirely; an empty one leads to EmptyState,
            // where load retries.
            if (!data.isEmpty()) {
                // With no next-page token this page is the last, so LastPageState is chosen and
                // loadMore becomes a no-op.
                state = nextPage == null ? new LastPageState() : new LoadedState();
                items.clear();
                items.addAll(data);
                listener.setData(true, items);
                listener.setLoading(false);
            } else {
                state = new EmptyState();
                listener.setEmpty(true);
                listener.setLoading(false);
            }
        }

        @Override
        public void onError(Throwable error) {
            // ErrorState keeps nextPage, so its load requests the same page again.
            state = new ErrorState();
            listener.setRefreshError(true, error);
            listener.setLoading(false);
        }

        @Override
        public void finish() {
            state = new FinishedState();
        }
    }

    public final class LoadedState implements LoaderState<T> {

        @Override
        public void load() {
            // Refresh asks for the first page by passing null; nextPage stays as it is until the
            // response overwrites it.
            state = new RefreshingState();
            listener.setAppendError(false, null);
            listener.setRefreshing(true);
            loader.invoke(null);
        }

        @Override
        public void loadMore() {
            state = new LoadingMoreState();
            listener.setAppendError(false, null);
            // Shows the next-page loading row; LoadingMoreState's data, error, load and reset
            // paths set it back to false.
            listener.setEndOfPaging(true);
            loader.invoke(nextPage);
        }

        @Override
        public void reset() {
            state = new IdleState();
            items.clear();
            nextPage = null;
            // The mask 2 makes withDefaults pass its default value to setData instead of null.
            StateListener.ListenerDefaults.withDefaults(listener, false, null, 2, null);
        }

        @Override
        public void onError(Throwable error) {}

        @Override
        public void onData(List<? extends T> data) {
            LoaderState.LoaderStateDefaults.checkData(this, data);
        }

        @Override
        public void finish() {
            state = new FinishedState();
        }
    }

    public final class LoadingMoreState implements LoaderState<T> {

        @Override
        public void load() {
            // Once the state is RefreshingState, any response still due from the pending append is
            // handled as refresh data.
            state = new RefreshingState();
            listener.setEndOfPaging(false);
            listener.setRefreshing(true);
            loader.invoke(null);
        }

        @Override
        public void loadMore() {}

        @Override
        public void reset() {
            state = new IdleState();
            items.clear();
            nextPage = null;
            listener.setEndOfPaging(false);
            // A result of the abandoned append that arrives later reaches IdleState, whose onData
            // and onError ignore it.
            StateListener.ListenerDefaults.withDefaults(listener, false, null, 2, null);
        }

        @Override
        public void onData(List<? extends T> data) {
            if (!data.isEmpty()) {
                state = nextPage == null ? new LastPageState() : new LoadedState();
                // Appends instead of clearing, unlike LoadingState and RefreshingState.
                items.addAll(data);
                listener.setEndOfPaging(false);
                listener.setData(true, items);
            } else {
                // An empty page ends paging even if the response carried a next-page token.
                state = new LastPageState();
                listener.setEndOfPaging(false);
            }
        }

        @Override
        public void onError(Throwable error) {
            // Returns to LoadedState with nextPage unchanged, so the next loadMore retries the
            // failed page.
            state = new LoadedState();
            listener.setEndOfPaging(false);
            listener.setAppendError(true, error);
        }

        @Override
        public void finish() {
            state = new FinishedState();
        }
    }

    public final class RefreshingState implements LoaderState<T> {

        @Override
        public void load() {}

        @Override
        public void loadMore() {}

        @Override
        public void reset() {
            // Cancels the refresh: the refreshing indicator is hidden and rows and token are
            // dropped.
            state = new IdleState();
            items.clear();
            nextPage = null;
            listener.setRefreshing(false);
            StateListener.ListenerDefaults.withDefaults(listener, false, null, 2, null);
        }

        @Override
        public void onData(List<? extends T> data) {
            if (!data.isEmpty()) {
                state = nextPage == null ? new LastPageState() : new LoadedState();
                items.clear();
                items.addAll(data);
                listener.setRefreshing(false);
                listener.setData(true, items);
            } else {
                // An empty refresh drops all rows: items is cleared and the listener gets the
                // default value through withDefaults before the empty flag is set.
                state = new EmptyState();
                items.clear();
                StateListener.ListenerDefaults.withDefaults(listener, false, null, 2, null);
                listener.setRefreshing(false);
                listener.setEmpty(true);
            }
        }

        @Override
        public void onError(Throwable error) {
            // A failed refresh keeps the current rows; nextPage still holds the token from the
            // last successful page, which picks LoadedState or LastPageState.
            state = nextPage == null ? new LastPageState() : new LoadedState();
            listener.setRefreshing(false);
            // Reported through showError rather than setRefreshError, as the rows stay in place.
            listener.showError(error);
        }

        @Override
        public void finish() {
            state = new FinishedState();
        }
    }

    public final class LastPageState implements LoaderState<T> {

        @Override
        public void load() {
            // Refreshing from the last page starts over from the first page by passing null.
            state = new RefreshingState();
            listener.setRefreshing(true);
            loader.invoke(null);
        }

        @Override
        public void loadMore() {}

        @Override
        public void reset() {
            state = new IdleState();
            items.clear();
            nextPage = null;
            StateListener.ListenerDefaults.withDefaults(listener, false, null, 2, null);
        }

        @Override
        public void onError(Throwable error) {}

        @Override
        public void onData(List<? extends T> data) {
            LoaderState.LoaderStateDefaults.checkData(this, data);
        }

        /**
         * finish moves to FinishedState, as in the other states.
         */
        @Override
        public void finish() {
            state = new FinishedState();
        }
    }

    /**
     * Terminal state: every method is a no-op, so once finish runs, later calls and late results
     * are ignored.
     */
    public final class FinishedState implements LoaderState<T> {

        @Override
        public void load() {}

        @Override
        public void loadMore() {}

        @Override
        public void reset() {}

        @Override
        public void onError(Throwable error) {}

        @Override
        public void onData(List<? extends T> data) {
            LoaderState.LoaderStateDefaults.checkData(this, data);
        }

        @Override
        public void finish() {}
    }

    /**
     * Operations each state implements; the default methods below are aliases that forward to
     * load, loadMore or finish.
     */
    public interface LoaderState<T> {

        void load();
        void loadMore();
        void reset();
        void finish();
        void onError(Throwable error);
        void onData(List<? extends T> data);

        /** The names the presenters and fragments call: refresh = load, release = finish. */
        default void refresh() {
            load();
        }

        default void release() {
            finish();
        }

        default void loadNextPage() {
            loadMore();
        }

        /** The repository list's names: reload = load, cancel and onDestroy = finish. */
        default void reload() {
            load();
        }

        default void cancel() {
            finish();
        }

        default void onDestroy() {
            finish();
        }

        /** Default body of {@link LoaderState#onData}. */
        public static final class LoaderStateDefaults {

            /**
             * Empty body: any state whose onData forwards here ignores the list it receives.
             */
            public static <T> void checkData(LoaderState<T> loaderState, List<? extends T> data) {}
        }
    }

    /**
     * Receives every visible change the states make: loading, refreshing, empty, error and data
     * updates.
     */
    public interface StateListener<T> {

        public void setLoading(boolean isLoading);

        public void setRefreshing(boolean isRefreshing);

        public void showError(Throwable error);

        public void setData(boolean isOnlyLocal, List<? extends T> appendLocalData);

        public void setAppendError(boolean isAppendError, Throwable error);

        public void setEmpty(boolean isEmpty);

        /** The next page's loading row; the presenters implement it under this name. */
        public void setEndOfPaging(boolean isAppending);

        public void setRefreshError(boolean isRefreshError, Throwable error);

        /** Calls {@link StateListener#setData} with its default list argument. */
        public static final class ListenerDefaults {

            public static void withDefaults(
                    StateListener stateListener,
                    boolean isOnlyLocal,
                    List appendLocalData,
                    int $default,
                    Object $marker
            ) {
                // Only bit 0x2 of $default is tested: with 2, the value every caller here passes,
                // 2 & 0x2 is non-zero and setData receives the default value; a mask without that
                // bit passes null.
                stateListener.setData(isOnlyLocal, ($default & 0x2) != 0 ? kd.k_2.n : null);
            }
        }
    }
}
