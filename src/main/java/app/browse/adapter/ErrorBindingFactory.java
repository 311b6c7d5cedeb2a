/*
 * Produces the retry row's binding for a RecyclerView.ViewHolder passed as a plain Object by
 * handing its itemView to RetryBinding.bindRetry.
 */
package app.browse.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RetryBinding;

import sd.l_2;

import td.j_2;

public final class ErrorBindingFactory extends j_2 implements l_2 {
    public ErrorBindingFactory() {
        super(1);
    }

    public final Object invoke(Object obj) {
        RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder)obj;

        return RetryBinding.bindRetry(viewHolder.itemView);
    }
}
