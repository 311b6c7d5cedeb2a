/*
 * Runs one of three deferred jobs picked by kind. Kinds 0 and 1 add or drop a footer row or an
 * error row in the fragment's PullRequestAdapter. Any other kind runs a refresh cycle on an sa.a_2
 * target: it calls installations.c.b() under a static lock and a file lock, and derives an updated
 * entry through b or h. It writes that entry back through installations.c.a under the same locks,
 * then notifies listeners, caches the ID and reports the outcome.
 */
package activity;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdapterUpdateCallback;
import app.adapter.PullRequestAdapter;
import paging.ErrorItem;
import paging.FooterItem;

import java.io.IOException;

public final class DeferredTask implements Runnable {
  /**
   * Selects the branch in run: 0 is the footer row, 1 is the error row, anything else is the
   * refresh cycle.
   */
  public final int kind;
  public final Object target;
  public final boolean enabled;

  public DeferredTask(ActivityListFragment fragment, boolean bl, int n) {
    this.kind = n;
    this.target = fragment;
    this.enabled = bl;
  }

  /**
   * Fixes kind at 2 so run takes the default branch; enabled then forces the cycle to continue
   * even when the entry has not expired.
   */
  public DeferredTask(sa.a_2 installations, boolean bl) {
    this.kind = 2;
    this.target = installations;
    this.enabled = bl;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0: {
        ActivityListFragment fragment = (ActivityListFragment) this.target;
        boolean visible = this.enabled;
        PullRequestAdapter adapter = fragment.adapter;
        // The list changes only when the flag and the row's presence disagree, so repeating a call
        // with the same flag does nothing and no second footer is added.
        if (visible && !adapter.hasProgressItem()) {
          adapter.items.add(new FooterItem());
          adapter.d(com.google.android.material.internal.a_2.A(adapter.items));
        } else if (!visible && adapter.hasProgressItem()) {
          kd.h_2.c0(adapter.items);
          adapter.e(com.google.android.material.internal.a_2.A(adapter.items) + 1);
        }
        return;
      }
      case 1: {
        ActivityListFragment fragment = (ActivityListFragment) this.target;
        boolean visible = this.enabled;
        PullRequestAdapter adapter = fragment.adapter;
        if (visible && !adapter.hasErrorItem()) {
          adapter.items.add(new ErrorItem());
          RecyclerView recyclerView = adapter.recyclerView;
          // Scroll listeners are cleared while the error row is shown; hiding it hands the view
          // and an AdapterUpdateCallback to w1.f_2.a.
          recyclerView.clearOnScrollListeners();
          adapter.d(com.google.android.material.internal.a_2.A(adapter.items));
        } else if (!visible && adapter.hasErrorItem()) {
          kd.h_2.c0(adapter.items);
          RecyclerView recyclerView = adapter.recyclerView;
          w1.f_2.a(recyclerView, new AdapterUpdateCallback(adapter));
          adapter.e(com.google.android.material.internal.a_2.A(adapter.items) + 1);
        }
        return;
      }
      default: {
        sa.a_2 installations = (sa.a_2) this.target;
        boolean forceRefresh = this.enabled;
        // One static lock guards both the call before the update and the write after it; the file
        // lock is released in finally even if the call throws, and the release is skipped when h
        // returns null.
        Object lock = sa.a_2.m;
        ua.d_2 entry;
        synchronized (lock) {
          c9.d_2 app = installations.a;
          app.a();
          fg.d_2 fileLock = fg.d_2.h(app.a, "generatefid.lock");
          try {
            entry = installations.c.b();
          } finally {
            if (fileLock != null) {
              fileLock.s();
            }
          }
        }
        ua.d_2 updated;
        try {
          // An entry with h() true or state UNREGISTERED always goes through installations.h; any
          // other entry goes through installations.b unless it is still valid and no refresh was
          // forced.
          if (!entry.h() && ((ua.a_2) entry).c != ua.c_2.a_2.UNREGISTERED) {
            if (!forceRefresh) {
              sa.h_2 utils = installations.d;
              boolean expired;
              // An empty d counts as expired; otherwise f plus g is compared with utils.b() plus
              // sa.h_2.b, so with f=100 and g=50 a right side of 140 keeps it valid, while 160
              // marks it expired.
              if (!TextUtils.isEmpty(((ua.a_2) entry).d)) {
                long expiresIn = ((ua.a_2) entry).g;
                expired = ((ua.a_2) entry).f + expiresIn < utils.b() + sa.h_2.b;
              } else {
                expired = true;
              }
              if (!expired) {
                // Ends the task before the write-back, so no listener runs and installations.j is
                // untouched.
                return;
              }
            }
            updated = installations.b(entry);
          } else {
            updated = installations.h(entry);
          }
        } catch (sa.c_2 exception) {
          installations.i(exception);
          return;
        }
        synchronized (lock) {
          c9.d_2 app = installations.a;
          app.a();
          fg.d_2 fileLock = fg.d_2.h(app.a, "generatefid.lock");
          try {
            installations.c.a(updated);
          } finally {
            if (fileLock != null) {
              fileLock.s();
            }
          }
        }
        synchronized (installations) {
          // Listeners hear only of a change in b between the old and new entry, and only when at
          // least one is registered.
          if (installations.k.size() != 0 && !((ua.a_2) entry).b.equals(((ua.a_2) updated).b)) {
            for (ta.a_2 listener : installations.k) {
              listener.a(((ua.a_2) updated).b);
            }
          }
        }
        if (((ua.a_2) updated).c == ua.c_2.a_2.REGISTERED) {
          String fid = ((ua.a_2) updated).b;
          synchronized (installations) {
            installations.j = fid;
          }
        }
        Exception error;
        // h() on the result yields sa.c_2(1) and i() yields an IOException, both sent to
        // installations.i; any other result goes to installations.j.
        if (updated.h()) {
          error = new sa.c_2(1);
        } else {
          if (!updated.i()) {
            installations.j(updated);
            return;
          }
          error = new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request.");
        }
        installations.i(error);
        return;
      }
    }
  }
}
