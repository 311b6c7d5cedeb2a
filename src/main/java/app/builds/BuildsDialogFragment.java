/*
 * Shows the builds passed in the fragment arguments as a list inside an AlertDialog.
 * onCreateDialog inflates the dialog layout itself, wraps it in a binding that lives until
 * onDestroyView clears it, and attaches a BuildsAdapter over the argument list.
 */
package app.builds;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.args.FragmentArgs;
import app.binding.ProgressOverlayBinding;

import com.lanvora.bitbuckler.R;
import com.lanvora.bitbuckler.model.entity.statuses.Status;

import java.util.List;

import app.util.ViewFinder;

public final class BuildsDialogFragment extends DialogFragment {

    public ProgressOverlayBinding binding;

    public BuildsDialogFragment() {
        super(R.layout.dialog_builds);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment keeps no references to views after its view is destroyed.
        binding = null;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        var view = LayoutInflater.from(requireContext())
                .inflate(R.layout.dialog_builds, null, false);
        RecyclerView recyclerBuilds = (RecyclerView) ViewFinder.findView(view, R.id.recyclerViewBuilds);
        // Fails fast, naming the missing resource, if the layout has no list view.
        if (recyclerBuilds == null) {
            String resourceName = view.getResources().getResourceName(R.id.recyclerViewBuilds);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new ProgressOverlayBinding((LinearLayout) view, recyclerBuilds);

        recyclerBuilds.setHasFixedSize(true);

        // Unchecked cast. The list stored under "builds_args" must hold Status items; otherwise
        // the failure shows up later as a ClassCastException when the adapter reads an element.
        var builds = (List<Status>) FragmentArgs.get(this, "builds_args");
        BuildsAdapter adapter = new BuildsAdapter(builds);
        recyclerBuilds.setAdapter(adapter);

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setView((LinearLayout) binding.rootView);

        return builder.create();
    }
}
