/*
 * Shows repository branches in a RecyclerView, one row per Branch displaying its name, or, with no
 * branches, a view inflated from layout_empty_tags. Count, view type and binding all read the
 * branches list given at construction, so the rows follow that list's contents whenever
 * RecyclerView queries it.
 */
package app.browse.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ClickListener;
import app.binding.ItemSourceBranchBinding;
import app.ui.tabs.BaseViewHolder;
import app.util.AppUtils;

import com.lanvora.bitbuckler.R;
import com.lanvora.bitbuckler.model.entity.repository.Branch;

import kotlin.Unit;

import sd.l_2;

import java.util.List;

import td.p_2;

import zd.h_2;

public final class BranchAdapter extends RecyclerView.Adapter {
    public final List<Branch> branches;
    public final l_2<Branch, Unit> onBranchClick;

    public BranchAdapter(List<Branch> branches, l_2<? super Branch, Unit> onBranchClick) {
        this.branches = branches;
        this.onBranchClick = (l_2<Branch, Unit>) onBranchClick;
    }

    // An empty list still shows one placeholder row.
    @Override
    public int getItemCount() {
        return this.branches.isEmpty() ? 1 : this.branches.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the placeholder and type 0 a branch row; with 3 branches positions 0 to 2 are
        // type 0, and with none the lone position 0 is type 1.
        return this.branches.isEmpty() ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Skipping the placeholder holder keeps branches.get from being called on an empty list.
        if (holder instanceof BranchViewHolder) {
            BranchViewHolder branchViewHolder = (BranchViewHolder) holder;

            Branch branch = BranchAdapter.this.branches.get(position);

            ((ItemSourceBranchBinding) branchViewHolder.binding.a(branchViewHolder, BranchViewHolder.bindingProperties[0])).text.setText(branch.getName());

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Only type 0 inflates a branch row; any other type gets the placeholder.
        if (viewType == 0) {


            return new BranchViewHolder(AppUtils.inflate2(parent, R.layout.item_source_branch, false, 2));


        } else {

            return new EmptyViewHolder(AppUtils.inflate2(parent, R.layout.layout_empty_tags, false, 2));

        }
    }

    public final class BranchViewHolder extends BaseViewHolder {
        public final by.kirich1409.viewbindingdelegate.f_2 binding = new by.kirich1409.viewbindingdelegate.d_2<>(new BranchBindingFactory());

        public static final h_2[] bindingProperties = new h_2[]{new p_2(BranchAdapter.BranchViewHolder.class, "binding", "getBinding()Lcom/lanvora/bitbuckler/databinding/ItemSourceBranchBinding;", 0)};

        public BranchViewHolder(View itemView) {
            super(itemView);


            // Set once per holder at creation rather than on each bind, so a recycled holder keeps
            // the same listener object.
            itemView.setOnClickListener(new ClickListener(BranchAdapter.this, this));


        }
    }

    public final class EmptyViewHolder extends BaseViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
