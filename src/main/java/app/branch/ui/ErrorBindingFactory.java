/*
 * Gives the error row its RetryBinding by passing the view holder's item view to
 * RetryBinding.bind. The argument must be a RecyclerView.ViewHolder.
 */
package app.branch.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RetryBinding;

import sd.l_2;

import td.j_2;

public final class ErrorBindingFactory extends j_2 implements l_2 {

  public ErrorBindingFactory() {
    super(1);
  }

  @Override public Object invoke(final Object value) {
    final RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) value;
    return RetryBinding.bind(viewHolder.itemView);
  }
}
