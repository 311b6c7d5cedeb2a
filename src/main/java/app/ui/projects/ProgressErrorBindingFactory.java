/*
 * One-argument factory that binds a RetryBinding to a view holder's item view; the adapter's error
 * holder passes it to its binding delegate to reach the retry button.
 */
package app.ui.projects;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RetryBinding;

import sd.l_2;

import td.j_2;

public final class ProgressErrorBindingFactory
        extends j_2<RetryBinding> implements l_2<RecyclerView.ViewHolder, RetryBinding> {

    public ProgressErrorBindingFactory() {
        super(1);
    }

    @Override
    public RetryBinding invoke(RecyclerView.ViewHolder viewHolder) {
        return RetryBinding.bind(viewHolder.itemView);
    }

}
