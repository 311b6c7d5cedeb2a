/*
 * RecyclerView adapter over a mixed list: Project entries show as project rows, a FooterItem as a
 * progress row, and any other entry as an error row with a retry button. getItemViewType picks the
 * row type from the entry's class, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder fills project rows or wires the retry button. Project rows get a ClickListener
 * built with this adapter and the holder.
 */
package app.ui.projects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvora.bitbuckler.R;
import com.lanvora.bitbuckler.model.entity.Project;
import com.lanvora.bitbuckler.model.entity.Workspace;

import app.adapter.ClickListener;
import app.adapter.RetryClickListener;
import app.ui.tabs.BaseViewHolder;
import app.binding.RetryBinding;
import databinding.ItemProjectBinding;
import app.util.AppUtils;

import app.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import kd.j_2;

import paging.ErrorItem;
import paging.FooterItem;

import sd.a_2;
import sd.l_2;

import td.p_2;

import zd.h_2;

public final class ProjectsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row types returned by getItemViewType; ERROR_TYPE also covers ErrorItem and any entry that
     * is neither a Project nor a FooterItem.
     */
    private final static int PROJECT_TYPE = 0;
    private final static int PROGRESS_TYPE = 1;
    private final static int ERROR_TYPE = 2;


    /**
     * Read by position in getItemViewType and onBindViewHolder, so its contents must match what
     * the RecyclerView was last notified of.
     */
    public final List<Object> items = new ArrayList<>();
    public final l_2<Project, Unit> onProjectSelected;
    public final a_2<Unit> onLoadMore;


    public final Workspace workspace;
    public RecyclerView recyclerView;

    @SuppressWarnings("unchecked")
    public ProjectsAdapter(l_2<? super Project, Unit> onProjectSelected, a_2<Unit> onLoadMore, Workspace workspace) {
        // The unchecked cast stores a callback declared for any supertype of Project under a
        // single Project-typed field.
        this.onProjectSelected = (l_2<Project, Unit>) onProjectSelected;
        this.onLoadMore = onLoadMore;
        this.workspace = workspace;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: the entries Project, Project, FooterItem give types 0, 0 and 1, and an
        // ErrorItem appended after them gives 2.
        Object item = items.get(position);
        if (item instanceof Project)
            return PROJECT_TYPE;
        if (item instanceof FooterItem)
            return PROGRESS_TYPE;
        return ERROR_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case PROJECT_TYPE:
                return new ProjectViewHolder(AppUtils.inflate(parent, R.layout.item_project, false, 2));
            case PROGRESS_TYPE:
                return new ProgressViewHolder(AppUtils.inflate(parent, R.layout.item_progress, false, 2));
            default:
                return new ProgressErrorViewHolder(AppUtils.inflate(parent, R.layout.item_progress_error, false, 2));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Progress holders need no binding, so only project and error rows are handled here.
        if (holder instanceof ProjectViewHolder) {
            ((ProjectViewHolder) holder).bind((Project) items.get(position));
        } else if (holder instanceof ProgressErrorViewHolder) {
            ProgressErrorViewHolder errorHolder = (ProgressErrorViewHolder) holder;
            Button retryButton = ((RetryBinding) errorHolder.binding.a(errorHolder, ProgressErrorViewHolder.PROPERTIES[0])).retryButton;
            // A new RetryClickListener is set on every bind, replacing the previous one on a
            // recycled holder.
            retryButton.setOnClickListener(new RetryClickListener(this));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public final boolean hasProgressItem() {
        // The emptiness check comes first, so j_2.j0 is never called on an empty list; the result
        // is true only when the entry it returns is a FooterItem.
        return !items.isEmpty() && j_2.j0(items) instanceof FooterItem;
    }

    public final boolean hasErrorItem() {
        return !items.isEmpty() && j_2.j0(items) instanceof ErrorItem;
    }

    public final class ProjectViewHolder extends BaseViewHolder {

        public final by.kirich1409.viewbindingdelegate.f_2 binding = new by.kirich1409.viewbindingdelegate.d_2<>(new ProjectBindingFactory());

        public ProjectViewHolder(View itemView) {
            super(itemView);
            // Set once when the holder is created, not on each bind.
            itemView.setOnClickListener(new ClickListener(ProjectsAdapter.this, this));
        }

        void bind(Project project) {
            ItemProjectBinding binding = (ItemProjectBinding) this.binding.a(this, PROPERTIES[0]);
            binding.name.setText(project.getName());
            binding.subtitle.setText(workspace.getName());

            // getLinks() and getAvatar() must be non-null for every bound project.
            ImageLoader.load(binding.receiver, project.getLinks().getAvatar().getHref(), R.drawable.ic_project);


            // Boolean.TRUE.equals treats a null privacy flag as public, so the privacy icon is
            // hidden.
            if (Boolean.TRUE.equals(project.isPrivate())) {
                AppUtils.show(binding.privacy);
            } else {
                binding.privacy.setVisibility(View.GONE);
            }
        }

        /**
         * Property descriptor handed to the binding delegate in bind; index 0 is its only entry.
         */
        public static final h_2[] PROPERTIES = new h_2[]{
                new p_2(ProjectViewHolder.class, "binding", "getBinding()Lcom/lanvora/bitbuckler/databinding/ItemProjectBinding;", 0)
        };

    }

    public final class ProgressViewHolder extends BaseViewHolder {
        public ProgressViewHolder(View itemView) {
            super(itemView);
        }
    }

    public final class ProgressErrorViewHolder extends BaseViewHolder {

        public final by.kirich1409.viewbindingdelegate.f_2 binding = new by.kirich1409.viewbindingdelegate.d_2<>(new ProgressErrorBindingFactory());

        public static final h_2[] PROPERTIES = new h_2[]{
                new p_2(ProgressErrorViewHolder.class, "binding", "getBinding()Lcom/lanvora/bitbuckler/databinding/ItemProgressErrorBinding;", 0)
        };

        public ProgressErrorViewHolder(View itemView) {
            super(itemView);
        }
    }


}
