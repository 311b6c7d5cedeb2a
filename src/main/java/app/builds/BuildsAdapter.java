/*
 * Shows a list of build statuses in a RecyclerView, one row per Status. onCreateViewHolder
 * inflates the item layout and onBindViewHolder fills the row's title, description, formatted
 * update time and state icon from the Status at that position. Each holder builds its view binding
 * lazily on first use and reuses it after that. The list is kept by reference, so changes to it
 * reach the rows only through the adapter.
 */
package app.builds;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.tabs.BaseViewHolder;
import binding.ItemBuildBinding;

import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import com.lanvora.bitbuckler.R;
import com.lanvora.bitbuckler.model.entity.statuses.Status;
import com.lanvora.bitbuckler.model.entity.statuses.StatusState;

import startup.StartupException;

import td.p_2;

import app.util.AppUtils;
import app.util.DateFormatter;
import app.util.ViewFinder;

import zd.h_2;

import java.time.LocalDateTime;
import java.util.List;

public final class BuildsAdapter extends RecyclerView.Adapter<BuildsAdapter.BuildViewHolder> {

    /**
     * Backing list; the item count and every bind position read straight from it.
     */
    public final List<Status> builds;

    public BuildsAdapter(@NonNull List<Status> builds) {
        this.builds = builds;
    }

    @Override
    public int getItemCount() {
        return builds.size();
    }

    @NonNull
    @Override
    public BuildViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = AppUtils.inflate(parent, R.layout.item_build, false, 2);
        return new BuildViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BuildViewHolder holder, int position) {
        Status build = builds.get(position);
        // The first read creates the binding from the holder's item view, and later binds of the
        // same holder reuse it. Index 0 is the only property descriptor the holder declares.
        ItemBuildBinding binding = holder.binding.getValue(holder, BuildViewHolder.DELEGATED_PROPERTIES[0]);
        binding.title.setText(build.getName());

        // An empty description hides its view instead of showing blank text
        TextView descriptionView = binding.description;
        String description = build.getDescription();
        if (description == null || description.length() == 0) {
            AppUtils.hide(descriptionView);
        } else {
            // Visibility is restored explicitly because holders are recycled. Without this, a row
            // that earlier showed an item with no description would stay hidden.
            descriptionView.setVisibility(View.VISIBLE);
            descriptionView.setText(description);
        }

        TextView updatedOnView = binding.updatedOn;
        LocalDateTime updatedOn = build.getUpdatedOn();
        Context context = holder.itemView.getContext();
        updatedOnView.setText(DateFormatter.format(updatedOn, context));

        ImageView stateView = binding.state;
        StatusState state = build.getState();
        int iconRes;
        // Each of the four handled states picks one drawable. Any other enum value reaches default
        // and throws, so iconRes is never left unset. A null state throws a NullPointerException
        // at the switch itself.
        switch (state) {
            case SUCCESSFUL:
                iconRes = R.drawable.ic_build_successful;
                break;
            case FAILED:
                iconRes = R.drawable.ic_build_failed;
                break;
            case STOPPED:
                iconRes = R.drawable.ic_build_stopped;
                break;
            case INPROGRESS:
                iconRes = R.drawable.ic_build_in_progress;
                break;
            default:
                throw new StartupException();
        }
        stateView.setImageResource(iconRes);
    }

    public final class BuildViewHolder extends BaseViewHolder {

        /**
         * Descriptor array passed as the second argument to binding.getValue; the static block
         * fills its single entry for the "binding" property.
         */
        public static final h_2[] DELEGATED_PROPERTIES;

        // Binds the item views, reporting the first one missing from the layout
        public final ViewBindingProperty<BuildViewHolder, ItemBuildBinding> binding =
                new LazyViewBindingProperty<>(viewHolder -> {
                    View root = viewHolder.itemView;
                    // missingId is moved forward before each lookup, so when a lookup returns null
                    // it already names that view. For example, if description is found but state
                    // is absent, missingId is R.id.state and the exception message names that
                    // resource.
                    int missingId = R.id.description;
                    TextView description = (TextView) ViewFinder.findView(root, R.id.description);
                    if (description != null) {
                        missingId = R.id.state;
                        ImageView state = (ImageView) ViewFinder.findView(root, R.id.state);
                        if (state != null) {
                            missingId = R.id.title;
                            TextView title = (TextView) ViewFinder.findView(root, R.id.title);
                            if (title != null) {
                                missingId = R.id.updatedOn;
                                TextView updatedOn = (TextView) ViewFinder.findView(root, R.id.updatedOn);
                                if (updatedOn != null) {
                                    // The layout root must be a ConstraintLayout, otherwise this
                                    // cast throws ClassCastException.
                                    return new ItemBuildBinding((ConstraintLayout) root, description, state, title, updatedOn);
                                }
                            }
                        }
                    }
                    String resourceName = root.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                });

        static {
            // Runs once when the class loads; the array has exactly one slot, the one
            // onBindViewHolder reads.
            h_2[] properties = new h_2[1];
            p_2 property = new p_2(BuildViewHolder.class, "binding",
                    "getBinding()Lcom/lanvora/bitbuckler/databinding/ItemBuildBinding;", 0);
            properties[0] = property;
            DELEGATED_PROPERTIES = properties;
        }

        public BuildViewHolder(View itemView) {
            super(itemView);
        }
    }
}
