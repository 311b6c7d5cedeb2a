/*
 * Single-argument callback that ignores its argument and returns EmptyResult.INSTANCE; it is
 * stateless, so the shared INSTANCE serves every caller.
 */
package app.repository.details;

import results.EmptyResult;

import callbacks.SingleArgFunction;

import lambdas.LambdaBase;

public final class IgnoreResultFunction extends LambdaBase implements SingleArgFunction {
    public static final IgnoreResultFunction INSTANCE = new IgnoreResultFunction();

    public IgnoreResultFunction() {
        super(1);
    }

    @Override // callbacks.SingleArgFunction
    public Object invoke(Object obj) {
        return EmptyResult.INSTANCE;
    }
}
