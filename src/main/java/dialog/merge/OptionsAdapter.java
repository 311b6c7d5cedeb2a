/*
 * Feeds a drop-down selector with one of three option kinds: merge strategy items, issue filters
 * or pull request states. The constructor chosen fixes type and items together, and every method
 * switches on type and casts items to the matching list or array, so the two must never disagree.
 * getView draws the collapsed selection with a compact layout, and getDropDownView draws each open
 * entry with a fuller one. Both reuse a passed view, look up its required children by id and fail
 * loudly if any is absent.
 */
package dialog.merge;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.lanvora.bitbuckler.R;
import com.lanvora.bitbuckler.model.entity.pullrequest.PullRequestState;
import com.lanvora.bitbuckler.model.entity.pullrequest.action.MergeStrategyItem;
import com.lanvora.bitbuckler.model.entity.repository.issue.IssueFilter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.style.IssueStyles;

import app.util.AppUtils;

public final class OptionsAdapter extends BaseAdapter {

    // 0: merge strategies, 1: issue filters, 2: pull request states
    public final int type;

    /**
     * Held as Object because it is a List or an array of filters or states, depending on type.
     */
    @NotNull
    public final Object items;

    /**
     * Sets type 0; list elements are read back as merge strategy items, so any other element type
     * fails with ClassCastException on first access.
     */
    public OptionsAdapter(@NotNull List items) {
        this.type = 0;
        this.items = items;
    }

    /**
     * Types 1 and 2 both read an array length; any type other than 0 or 1 falls into the state
     * array branch.
     */
    @Override
    public int getCount()
    {
        switch (type) {
            case 0:
                return ((List) items).size();
            case 1:
                return ((IssueFilter[]) items).length;
            default:
                return ((PullRequestState[]) items).length;
        }
    }

    /**
     * Has no bounds check of its own, so an index at or past getCount throws from the list or
     * array access.
     */
    @NotNull
    @Override
    public Object getItem(int position)
    {
        switch (type) {
            case 0:
                return (MergeStrategyItem) ((List) items).get(position);
            case 1:
                return ((IssueFilter[]) items)[position];
            default:
                return ((PullRequestState[]) items)[position];
        }
    }

    /**
     * Every position reports the same id, -1, so callers cannot tell items apart by id.
     */
    @Override
    public long getItemId(int position) {
        return -1L;
    }

    /**
     * Builds the open-list row: for a strategy both title and subtitle, for a filter or state only
     * its label from IssueStyles.
     */
    @NotNull
    @Override
    public View getDropDownView(int position, @Nullable View view, @NotNull ViewGroup parent) {
        switch (type) {
            case 0: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                // A non-null view is reused as is, so it must come from this same layout;
                // otherwise the child lookup below throws.
                if (view == null) {
                    view = AppUtils.inflate$default(parent, R.layout.item_merge_strategy, false, 2);
                }

                View rootView = view;

                TextView subtitle = (TextView) ViewBindings.findChildViewById(view, R.id.strategySubtitle);
                // Stops with a NullPointerException naming the missing id's resource, instead of
                // failing later on a null TextView.
                if (subtitle == null) {
                    String resourceName = rootView.getResources().getResourceName(R.id.strategySubtitle);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }

                TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.strategyTitle);
                if (title == null) {
                    String resourceName = rootView.getResources().getResourceName(R.id.strategyTitle);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }

                // The inflated root is taken as a LinearLayout here but as a FrameLayout in the
                // other branches; a layout with a different root fails this cast.
                LinearLayout rootBinding = (LinearLayout) view;
                // The title comes from the item's strategy, the subtitle from the item itself.
                title.setText(((MergeStrategyItem) ((List) items).get(position)).getStrategy().getTitle());
                subtitle.setText(((MergeStrategyItem) ((List) items).get(position)).getSubtitle());

                return (View) rootBinding;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                if (view == null) {
                    view = AppUtils.inflate$default(parent, R.layout.item_issue_filter_dropdown, false, 2);
                }

                View rootView = view;
                TextView filter = (TextView) ViewBindings.findChildViewById(view, R.id.filter);
                if (filter == null) {
                    String resourceName = rootView.getResources().getResourceName(R.id.filter);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }

                FrameLayout rootBinding = (FrameLayout) view;
                filter.setText(IssueStyles.getFilterLabel(((IssueFilter[]) items)[position]));

                return (View) rootBinding;
            }
            // Covers type 2, and any other value, by reading the pull request state array.
            default: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                if (view == null) {
                    view = AppUtils.inflate$default(parent, R.layout.item_pr_state_dropdown, false, 2);
                }

                View rootView = view;
                TextView prState = (TextView) ViewBindings.findChildViewById(view, R.id.state);
                if (prState == null) {
                    String resourceName = rootView.getResources().getResourceName(R.id.state);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }

                FrameLayout rootBinding = (FrameLayout) view;
                prState.setText(IssueStyles.getStateLabel(((PullRequestState[]) items)[position]));

                return (View) rootBinding;
            }
        }
    }

    /**
     * Builds the collapsed view of the current selection; for strategies it shows only the title,
     * using a compact layout separate from the drop-down row.
     */
    @NotNull
    @Override
    public View getView(int position, @Nullable View view, @NotNull ViewGroup parent) {
        switch (type) {
            case 0: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                if (view == null) {
                    view = AppUtils.inflate$default(parent, R.layout.item_merge_strategy_collapse, false, 2);
                }

                View rootView = view;
                TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.strategyTitle);
                if (title == null) {
                    String resourceName = rootView.getResources().getResourceName(R.id.strategyTitle);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }

                FrameLayout rootBinding = (FrameLayout) view;
                title.setText(((MergeStrategyItem) ((List) items).get(position)).getStrategy().getTitle());

                return (View) rootBinding;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                if (view == null) {
                    view = AppUtils.inflate$default(parent, R.layout.item_issue_filter, false, 2);
                }

                View rootView = view;
                TextView filter = (TextView) ViewBindings.findChildViewById(view, R.id.filter);
                if (filter == null) {
                    String resourceName = rootView.getResources().getResourceName(R.id.filter);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }

                FrameLayout rootBinding = (FrameLayout) view;
                filter.setText(IssueStyles.getFilterLabel(((IssueFilter[]) items)[position]));

                return (View) rootBinding;
            }
            default: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                if (view == null) {
                    view = AppUtils.inflate$default(parent, R.layout.item_pr_state, false, 2);
                }

                View rootView = view;
                TextView prState = (TextView) ViewBindings.findChildViewById(view, R.id.state);
                if (prState == null) {
                    String resourceName = rootView.getResources().getResourceName(R.id.state);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }

                FrameLayout rootBinding = (FrameLayout) view;
                prState.setText(IssueStyles.getStateLabel(((PullRequestState[]) items)[position]));

                return (View) rootBinding;
            }
        }
    }


    /**
     * Sets type 2, so every switch takes its default branch and reads items as a state array.
     */
    public OptionsAdapter(PullRequestState[] items) {
        super();
        this.type = 2;
        this.items = items;
    }

    /**
     * Sets type 1 after rejecting a null array up front.
     */
    public OptionsAdapter(IssueFilter[] items) {
        super();
        Intrinsics.checkNotNullParameter(items, "items");
        this.type = 1;
        this.items = items;
    }
}
