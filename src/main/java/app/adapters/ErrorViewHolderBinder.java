/*
 * Builds the retry-row binding for a view holder: the lambda takes a RecyclerView.ViewHolder,
 * rejects a null argument, and binds RetryBinding to the holder's itemView, returning that
 * binding.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RetryBinding;

import kotlin.jvm.functions.Function1;

import internal.LambdaBase;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorViewHolderBinder extends LambdaBase implements Function1 {
    public ErrorViewHolderBinder() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) obj;
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        return RetryBinding.bind(viewHolder.itemView);
    }
}
