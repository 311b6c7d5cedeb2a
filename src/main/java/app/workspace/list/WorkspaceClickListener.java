/*
 * Click listener that hands every click to the fragment's navigation host by calling
 * onViewClicked; the switch has only a default branch, so the kind value does not change what
 * happens.
 */
package app.workspace.list;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

public final class WorkspaceClickListener implements View.OnClickListener
{
    public final RootTabsFragment fragment;
    public final int kind;

    @Override
    public void onClick(final View view) {
        switch (this.kind) {
            default: {
                final RootTabsFragment fragment = this.fragment;
                final KProperty[] screens = RootTabsFragment.screens;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getNavigationHost().onViewClicked();
            }
        }
    }

    public WorkspaceClickListener(final RootTabsFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
