package lb;

import com.jakewharton.rxrelay3.PublishRelay;
import com.jakewharton.rxrelay3.Relay;

import io.reactivex.rxjava3.core.Observer;

/**
 * RxRelay's PublishRelay under the name AuthRepository holds it by: a(value) is accept, and every
 * observer subscribed at that moment gets the value.
 */
public final class a_2<T> extends Relay<T> {
    private final PublishRelay<T> relay = PublishRelay.create();

    public void a(T value) {
        relay.accept(value);
    }

    @Override
    public void accept(T value) {
        relay.accept(value);
    }

    @Override
    public boolean hasObservers() {
        return relay.hasObservers();
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        relay.subscribe(observer);
    }
}
