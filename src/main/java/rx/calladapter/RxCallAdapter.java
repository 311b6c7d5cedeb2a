/*
 * Adapts a retrofit2 Call into the reactive type picked by the constructor flags. b(call) starts
 * from fg.b_2 over the call, then wraps it by isResult or isBody. It converts the result to the
 * first type whose flag is set, in the order Flowable, Single, Maybe, Completable, and otherwise
 * returns the Observable itself.
 */
package rx.calladapter;

import java.lang.reflect.Type;

import yc.j_2;
import yc.n_2;
import yc.o_2;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import retrofit2.Call;

public final class RxCallAdapter<R> implements eg.c_2<R, Object> {
  public final Type responseType;
  public final boolean isResult;
  public final boolean isBody;
  public final boolean isFlowable;
  public final boolean isSingle;
  public final boolean isMaybe;
  public final boolean isCompletable;

  // The scheduler and isAsync arguments are accepted but not used by this adapter.
  public RxCallAdapter(Type responseType, Scheduler scheduler, boolean isAsync,
                boolean isResult, boolean isBody, boolean isFlowable,
                boolean isSingle, boolean isMaybe, boolean isCompletable) {
    this.responseType = responseType;
    this.isResult = isResult;
    this.isBody = isBody;
    this.isFlowable = isFlowable;
    this.isSingle = isSingle;
    this.isMaybe = isMaybe;
    this.isCompletable = isCompletable;
  }

  @Override public Object b(Call<R> call) {
    Observable observable = new fg.b_2<>(call);

    // isResult takes precedence: if both isResult and isBody are set, only the isResult wrapper
    // applies.
    if (isResult) {
      observable = new fg.e_2<>(observable);
    } else if (isBody) {
      observable = new fg.a_2<>(observable);
    }

    // The first set flag wins, so isSingle and isMaybe both true yields the Single, and with none
    // set the plain Observable is returned.
    if (isFlowable) {
      xc.b_2 flowable = new xc.b_2<>(observable);
      return new xc.c_2<>(flowable);
    }

    if (isSingle) {
      o_2 single = new o_2<>(observable, null);
      return single;
    }
    if (isMaybe) {
      n_2 maybe = new n_2<>(observable);
      return maybe;
    }
    if (isCompletable) {
      j_2 completable = new j_2<>(observable);
      return completable;
    }
    return observable;
  }

  /**
   * Reports the response type given at construction, unchanged.
   */
  @Override public Type a() {
    return responseType;
  }
}
