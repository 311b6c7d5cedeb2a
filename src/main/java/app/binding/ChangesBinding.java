package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import contract.BindingContract;

/**
 * The changes screen's views that its panel helpers use: the files panel and the list of diffs.
 * FragmentChangesBinding is the full binding of the same layout.
 */
public class ChangesBinding implements BindingContract {
    @NonNull
    public final View rootView;
    @NonNull
    public final SlidingUpPanelLayout slidingPanel;
    @NonNull
    public final RecyclerView recyclerView;

    public ChangesBinding(@NonNull View rootView, @NonNull SlidingUpPanelLayout slidingPanel, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.slidingPanel = slidingPanel;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
