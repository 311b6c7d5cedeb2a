/*
 * Shows a list of branches in a RecyclerView, with a loading row and an error row kept in the same
 * list as the branches. The single items list holds Branch objects alongside footer and error
 * marker objects. getItemViewType maps each entry to a view type, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills in branch rows or sets the retry button's listener.
 * The loading row gets no binding. The retry callback given to the constructor is kept in onRetry.
 */
package app.branch.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvora.bitbuckler.R;
import com.lanvora.bitbuckler.model.entity.repository.Branch;
import com.lanvora.bitbuckler.model.entity.repository.Target;

import app.adapter.RetryClickListener;
import app.binding.RetryBinding;
import app.binding.TitleSubtitleBinding;
import paging.ErrorItem;
import paging.FooterItem;
import app.ui.tabs.BaseViewHolder;
import app.util.AppUtils;
import app.util.DateFormatter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import kd.j_2;

import sd.a_2;

import td.p_2;

import zd.h_2;

public final class BranchAdapter extends RecyclerView.Adapter<BaseViewHolder> {

  /**
   * These values must stay in step with getItemViewType, which produces them, and with
   * onCreateViewHolder, which handles 0 and 1 by name and sends every other value to the error
   * layout.
   */
  private static final int VIEW_TYPE_ITEM = 0;
  private static final int VIEW_TYPE_LOADING = 1;
  private static final int VIEW_TYPE_ERROR = 2;

  /**
   * Anyone can change this list, so each change must be followed by a matching notify call, such
   * as d or e, so that RecyclerView's positions stay in line with the list.
   */
  public final List<Object> items = new ArrayList<>();

  public final a_2<Unit> onRetry;

  /**
   * Set when the adapter is attached to a RecyclerView, and null until then.
   */
  public RecyclerView recyclerView;

  public BranchAdapter(final a_2<Unit> onRetry) {
    this.onRetry = onRetry;
  }

  @Override public void onAttachedToRecyclerView(@NonNull final RecyclerView recyclerView) {
    this.recyclerView = recyclerView;
  }

  @NonNull @Override
  public BaseViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
    switch (viewType) {
      case VIEW_TYPE_ITEM:
        return new BranchViewHolder(AppUtils.inflateParent(parent, R.layout.item_branch, false, 2));
      case VIEW_TYPE_LOADING:
        return new ProgressViewHolder(AppUtils.inflateParent(parent, R.layout.item_progress, false, 2));
      default:
        // Reached for VIEW_TYPE_ERROR and also for any unexpected view type.
        return new ErrorViewHolder(AppUtils.inflateParent(parent, R.layout.item_progress_error, false, 2));
    }
  }

  @Override public void onBindViewHolder(@NonNull final BaseViewHolder holder, final int position) {
    if (holder instanceof BranchViewHolder) {
      final BranchViewHolder branchViewHolder = (BranchViewHolder) holder;
      // The cast relies on getItemViewType having sent only Branch entries to BranchViewHolder.
      final Branch branch = (Branch) items.get(position);
      final TitleSubtitleBinding binding = (TitleSubtitleBinding) branchViewHolder.binding.a(branchViewHolder,
          BranchViewHolder.bindingProperties[0]);
      binding.title.setText(branch.getName());
      final Target target = branch.getTarget();
      // The subtitle is set only when the branch has a target. Otherwise it is cleared.
      if (target != null) {
        final TextView subtitle = binding.subtitle;
        subtitle.setText(AppUtils.getStringFormatted(branchViewHolder.itemView, R.string.updated,
            new Object[] {
                DateFormatter.format(target.getUpdatedOn(), branchViewHolder.itemView.getContext())
            }));
      } else {
        binding.subtitle.setText("");
      }
    } else if (holder instanceof ErrorViewHolder) {
      final ErrorViewHolder errorViewHolder = (ErrorViewHolder) holder;
      final RetryBinding binding = (RetryBinding) errorViewHolder.binding.a(errorViewHolder,
          ErrorViewHolder.bindingProperties[0]);
      // A new listener is set on every bind, and it replaces any listener left by an earlier bind
      // of the same holder.
      binding.retryButton.setOnClickListener(new RetryClickListener(this));
    }
  }

  /** The adapter's item-inserted notice, under the name the paging footer code calls. */
  public final void d(final int position) {
    notifyItemInserted(position);
  }

  /** The adapter's item-removed notice, under the name the paging footer code calls. */
  public final void e(final int position) {
    notifyItemRemoved(position);
  }

  @Override public int getItemCount() {
    return items.size();
  }

  @Override public int getItemViewType(final int position) {
    // For example, [Branch, Branch, FooterItem] gives types 0, 0, 1. An ErrorItem, or any other
    // object, falls through to VIEW_TYPE_ERROR.
    final Object item = items.get(position);
    return item instanceof Branch ?
        VIEW_TYPE_ITEM :
        item instanceof FooterItem ?
            VIEW_TYPE_LOADING :
            VIEW_TYPE_ERROR;
  }

  public final boolean hasErrorItem() {
    // The isEmpty check comes first, so an empty list returns false without calling j_2.j0.
    return !items.isEmpty() && j_2.j0(items) instanceof ErrorItem;
  }

  public final boolean hasFooterItem() {
    return !items.isEmpty() && j_2.j0(items) instanceof FooterItem;
  }

  public final class BranchViewHolder extends BaseViewHolder {

    // Property metadata handed to the view binding delegate.
    public static final h_2[] bindingProperties = new h_2[] {
        new p_2(BranchViewHolder.class, "binding",
            "getBinding()Lcom/lanvora/bitbuckler/databinding/ItemBranchBinding;", 0)
    };

    /**
     * Built once per holder from BranchBindingFactory. onBindViewHolder reads it through binding.a
     * with bindingProperties[0] and casts the result to TitleSubtitleBinding.
     */
    public final by.kirich1409.viewbindingdelegate.f_2 binding =
        new by.kirich1409.viewbindingdelegate.d_2<>(new BranchBindingFactory());

    public BranchViewHolder(@NonNull final View itemView) {
      super(itemView);
    }
  }

  public final class ProgressViewHolder extends BaseViewHolder {

    public ProgressViewHolder(@NonNull final View itemView) {
      super(itemView);
    }
  }

  public final class ErrorViewHolder extends BaseViewHolder {

    // Property metadata handed to the view binding delegate.
    public static final h_2[] bindingProperties = new h_2[] {
        new p_2(ErrorViewHolder.class, "binding",
            "getBinding()Lcom/lanvora/bitbuckler/databinding/ItemProgressErrorBinding;", 0)
    };

    /**
     * Built once per holder from ErrorBindingFactory. onBindViewHolder reads it with
     * bindingProperties[0] as a RetryBinding.
     */
    public final by.kirich1409.viewbindingdelegate.f_2 binding =
        new by.kirich1409.viewbindingdelegate.d_2<>(new ErrorBindingFactory());

    public ErrorViewHolder(@NonNull final View itemView) {
      super(itemView);
    }
  }
}
