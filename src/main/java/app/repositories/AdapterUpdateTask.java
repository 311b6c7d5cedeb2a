/*
 * Runnable that toggles one footer at the end of the owner's RepositoryAdapter list: action 0
 * handles the error footer, any other value the loading footer. When showing is true the footer is
 * added only if absent, and when false it is removed only if present, so running the same task
 * twice changes nothing the second time. The adapter is notified after each list change.
 */
package app.repositories;

import androidx.recyclerview.widget.RecyclerView;

import app.repos.ui.LoadNextPageAction;
import app.repos.ui.RepositoryAdapter;

import com.google.android.material.internal.a_2;

import kd.h_2;

import paging.ErrorItem;
import paging.FooterItem;

import w1.f_2;

// Adds or removes a footer item of the repository list; action selects which footer.
public final class AdapterUpdateTask implements Runnable {
    public final int action;
    public final ProfileScreen owner;
    public final boolean showing;

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                RepositoryAdapter adapter = owner.adapter;
                // Adding the error footer clears every scroll listener on the RecyclerView, not
                // just one, and the removal branch hands a new LoadNextPageAction for this adapter
                // to f_2.a, so the two branches must stay paired.
                if (showing && !adapter.hasErrorFooter()) {
                    adapter.items.add(new ErrorItem());
                    RecyclerView recyclerView = adapter.recyclerView;
                    recyclerView.clearOnScrollListeners();
                    adapter.notifyItemInserted(a_2.A(adapter.items));
                } else if (!showing && adapter.hasErrorFooter()) {
                    h_2.c0(adapter.items);
                    RecyclerView recyclerView = adapter.recyclerView;
                    f_2.a(recyclerView, new LoadNextPageAction(adapter));
                    // The list is already shorter here, so the removed position is computed from
                    // the new list plus one.
                    adapter.notifyItemRemoved(a_2.A(adapter.items) + 1);
                }
                return;
            }
            default: {
                RepositoryAdapter adapter = owner.adapter;
                // Same add and remove guards as the error footer, but scroll listeners are left
                // alone.
                if (showing && !adapter.hasLoadingFooter()) {
                    adapter.items.add(new FooterItem());
                    adapter.notifyItemInserted(a_2.A(adapter.items));
                } else if (!showing && adapter.hasLoadingFooter()) {
                    h_2.c0(adapter.items);
                    adapter.notifyItemRemoved(a_2.A(adapter.items) + 1);
                }
                return;
            }
        }
    }

    public AdapterUpdateTask(ProfileScreen owner, boolean showing, int action) {
        this.action = action;
        this.owner = owner;
        this.showing = showing;
    }
}
