/*
 * Runs one loadable screen section as a state machine. The state field holds the current
 * LoadState, and each state reacts to events by updating the DataLoaderView and replacing itself
 * with a new state object. onComplete from Idle, Empty or Error starts a load in Loading; from
 * Content it starts a refresh instead. subscribe runs the source on the io scheduler, and
 * ErrorHandler and DataHandler route results into whichever state is current when they arrive.
 * onRequest moves every state to FinishedState.
 */
package app.loader;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class DataLoader<T extends EmptyCheckable> {
    /**
     * Replaced on every transition. The handlers read it when a result arrives, so the result goes
     * to the state current then, not to the one that started the request.
     */
    public LoadState<T> state;

    /**
     * Invoked again on every subscribe, so each load or refresh gets a new Single.
     */
    public final kotlin.jvm.functions.Function0<Single<DataWrapper<T>>> source;

    public final DataLoaderView<T> view;

    /** The loader's running requests; clearing it drops their results. */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Each phase has its own implementation. The inner classes reach the loader's state and view
     * through DataLoader.this.
     */
    public interface LoadState<T extends EmptyCheckable> {
        // Moves the loader to its finished state, where all later events are ignored
        void onRequest();

        void onData(T t);

        void onError(Throwable th);

        // Starts loading, or refreshing when content is already shown
        void onComplete();

        // The names the presenters call the events by: refresh = onComplete, release = onRequest
        default void refresh() {
            onComplete();
        }

        default void release() {
            onRequest();
        }

        // Default body for states that ignore incoming data
        public static final class LoadStateDefaults {
            /**
             * Passes data to x7.e_2.f and returns without touching state, so data that arrives in
             * a state not awaiting a result changes nothing.
             */
            public static <T extends EmptyCheckable> void requireData(LoadState<T> loadState, T data) {
                x7.e_2.f(data, "data");
            }
        }
    }

    // app.loader.DataLoader$LoadingState
    public final class LoadingState implements LoadState<T> {

        @Override
        public void onRequest() {
            state = new FinishedState();
        }

        /**
         * A failed first load shows the error view and hides progress; the next onComplete retries
         * from ErrorState.
         */
        public void onError(Throwable throwable) {
            DataLoader loader = DataLoader.this;
            state = new ErrorState();
            DataLoaderView view = loader.view;
            view.setError(true, throwable);
            view.setLoading(false);
        }

        public void onData(T data) {
            x7.e_2.f(data, "data");
            // The payload's own isEmpty decides the branch. For example, an item whose isEmpty()
            // is true ends in EmptyState with setEmpty(true) and no showData call.
            if (data.isEmpty()) {
                DataLoader loader = DataLoader.this;
                state = new EmptyState();
                DataLoaderView view = loader.view;
                view.setLoading(false);
                view.setEmpty(true);
            } else {
                DataLoader loader = DataLoader.this;
                state = new ContentState();
                DataLoaderView view = loader.view;
                view.setLoading(false);
                view.showData(data);
            }
        }

        /**
         * Ignoring a second start while a request is in flight keeps one subscription per load.
         */
        @Override
        public void onComplete() {
            // already loading
        }
    }

    // app.loader.DataLoader$ErrorState
    public final class ErrorState implements LoadState<T> {

        @Override
        public void onRequest() {
            state = new FinishedState();
        }

        public void onError(Throwable throwable) {
            // ignored in this state
        }

        /**
         * The view receives setError(false, null) and then setLoading(true), so the error view is
         * gone before the progress shows.
         */
        public void onComplete() {
            DataLoader loader = DataLoader.this;
            state = new LoadingState();
            DataLoaderView view = loader.view;
            view.setError(false, null);
            view.setLoading(true);
            DataLoader.subscribe(loader);
        }

        @Override
        public void onData(T t) {
            LoadState.LoadStateDefaults.requireData(this, t);
        }
    }

    // app.loader.DataLoader$RefreshErrorState
    public final class RefreshErrorState implements LoadState<T> {

        /**
         * While refreshing, onRequest finishes the loader; the refresh result is then dropped.
         */
        @Override
        public void onRequest() {
            state = new FinishedState();
        }

        /**
         * A failed refresh keeps the existing content. The state goes back to ContentState, and
         * the error is reported through showError instead of the full error view.
         */
        public void onError(Throwable throwable) {
            DataLoader loader = DataLoader.this;
            state = new ContentState();
            DataLoaderView view = loader.view;
            view.setRefreshing(false);
            view.showError(throwable);
        }

        /**
         * This branch does not check isEmpty, so refreshed data reaches showData even when it
         * reports empty.
         */
        public void onData(T data) {
            x7.e_2.f(data, "data");
            DataLoader loader = DataLoader.this;
            state = new ContentState();
            DataLoaderView view = loader.view;
            view.setRefreshing(false);
            view.showData(data);
        }

        /**
         * Another onComplete during a refresh starts no second request.
         */
        @Override
        public void onComplete() {
            // already refreshing
        }
    }

    // app.loader.DataLoader$FinishedState
    public final class FinishedState implements LoadState<T> {

        /**
         * No method in FinishedState assigns state, so no event leaves it.
         */
        public void onRequest() {
            // ignored in this state
        }

        public void onError(Throwable throwable) {
            // ignored in this state
        }

        public void onData(T t) {
            LoadState.LoadStateDefaults.requireData(this, t);
        }

        @Override
        public void onComplete() {
            // ignored in this state
        }
    }

    // app.loader.DataLoader$EmptyState
    public final class EmptyState implements LoadState<T> {

        @Override
        public void onRequest() {
            state = new FinishedState();
        }

        public void onError(Throwable throwable) {
            // ignored in this state
        }

        @Override
        public void onComplete() {
            // Hides the empty view before loading again, so the two are never shown together by
            // this transition.
            DataLoader loader = DataLoader.this;
            state = new LoadingState();
            DataLoaderView view = loader.view;
            view.setEmpty(false);
            view.setLoading(true);
            DataLoader.subscribe(loader);
        }

        @Override
        public void onData(T t) {
            LoadState.LoadStateDefaults.requireData(this, t);
        }
    }

    // app.loader.DataLoader$IdleState
    public final class IdleState implements LoadState<T> {

        @Override
        public void onRequest() {
            state = new FinishedState();
        }

        public void onError(Throwable throwable) {
            // ignored in this state
        }

        /**
         * First start: only setLoading(true) is called, as no error or empty view has been shown
         * yet.
         */
        public void onComplete() {
            DataLoader loader = DataLoader.this;
            state = new LoadingState();
            loader.view.setLoading(true);
            DataLoader.subscribe(loader);
        }

        @Override
        public void onData(T t) {
            LoadState.LoadStateDefaults.requireData(this, t);
        }
    }

    // app.loader.DataLoader$ContentState
    public final class ContentState implements LoadState<T> {

        @Override
        public void onRequest() {
            state = new FinishedState();
        }

        public void onError(Throwable throwable) {
            // ignored in this state
        }

        /**
         * With content shown, a new request uses the refresh indicator. For example, Idle goes to
         * Loading, data arrives and Content follows, and then onComplete moves to
         * RefreshErrorState with setRefreshing(true).
         */
        public void onComplete() {
            DataLoader loader = DataLoader.this;
            state = new RefreshErrorState();
            loader.view.setRefreshing(true);
            DataLoader.subscribe(loader);
        }

        @Override
        public void onData(T t) {
            LoadState.LoadStateDefaults.requireData(this, t);
        }
    }

    /**
     * Each caller assigns its new state before calling this, so the handlers find that state when
     * the result comes back.
     */
    public static final void subscribe(DataLoader dataLoader) {
        Single single = (Single) dataLoader.source.invoke();
        // The source's work is subscribed on the io pool instead of the calling thread.
        Single subscribed = single.subscribeOn(Schedulers.io());
        Scheduler scheduler = AndroidSchedulers.mainThread();
        // The resulting Disposable joins disposables; both handlers hold this loader and forward
        // into its state.
        dataLoader.disposables.add(dd.a_2.a(new zc.f_2<>(subscribed, scheduler), new ErrorHandler(dataLoader), new DataHandler(dataLoader)));
    }

    /**
     * The states use setLoading, setError and setEmpty for the first load, and setRefreshing and
     * showError for refreshes over existing content.
     */
    public interface DataLoaderView<T extends EmptyCheckable> {
        void setLoading(boolean z);

        void setRefreshing(boolean z);

        void setError(boolean z, Throwable th);

        void setEmpty(boolean z);

        void showError(Throwable th);

        void showData(T t);
    }

    public DataLoader(kotlin.jvm.functions.Function0<? extends Single<DataWrapper<T>>> source, DataLoaderView<T> view) {
        // The double cast lets a supplier typed with a Single subtype be stored in the exactly
        // typed field.
        this.source = (kotlin.jvm.functions.Function0<Single<DataWrapper<T>>>) (kotlin.jvm.functions.Function0) source;
        this.view = view;
        // Nothing loads until the first onComplete or refresh moves IdleState on.
        this.state = new IdleState();
    }
}
