package fg;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import io.reactivex.rxjava3.core.Scheduler;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

/**
 * Retrofit's RxJava 3 call adapter factory built from its constructor arguments: asynchronous
 * calls, or synchronous ones subscribed on the given scheduler.
 */
public final class g_2 extends CallAdapter.Factory {
    public final RxJava3CallAdapterFactory factory;

    public g_2(Scheduler scheduler, boolean isAsync) {
        if (isAsync) {
            factory = RxJava3CallAdapterFactory.create();
        } else if (scheduler != null) {
            factory = RxJava3CallAdapterFactory.createWithScheduler(scheduler);
        } else {
            factory = RxJava3CallAdapterFactory.createSynchronous();
        }
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        return factory.get(returnType, annotations, retrofit);
    }
}
