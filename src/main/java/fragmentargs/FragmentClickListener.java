package fragmentargs;

import android.view.View;

/**
 * Clicks of ProjectListFragment: kinds 0 and 1 (the empty and error views' refresh buttons)
 * refresh the projects, kind 2 (the toolbar's back arrow) leaves the screen.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final ProjectListFragment fragment;
    public final int kind;

    public FragmentClickListener(ProjectListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2:
                fragment.retry();
                return;
            default:
                fragment.getPresenter().refresh();
        }
    }
}
