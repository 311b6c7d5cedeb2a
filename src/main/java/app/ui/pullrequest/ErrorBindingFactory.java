/*
 * Turns a recycler row's item view into a RetryBinding by passing it to RetryBinding.bindRetry;
 * ErrorViewHolder uses it as its lazy binding source.
 */
package app.ui.pullrequest;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RetryBinding;

import sd.l_2;

import td.j_2;

import x7.e_2;

public final class ErrorBindingFactory extends j_2 implements l_2 {
    @Override
    public Object invoke(Object viewHolder) {
        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) viewHolder;
        e_2.f(holder, "viewHolder");
        return RetryBinding.bindRetry(holder.itemView);
    }

    public ErrorBindingFactory() {
        super(1);
    }
}
