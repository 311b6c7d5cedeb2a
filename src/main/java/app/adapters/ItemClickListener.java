/*
 * Click handler shared by the two click targets of a recent-repository row, with the action code
 * choosing the callback. It keeps the adapter and holder it was built for. On each click it reads
 * the holder's current binding adapter position, fetches that entry from the adapter's
 * repositories list and passes it to onRepoClick or onRemoveClick.
 */
package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final RecentRepositoryAdapter adapter;
    public final RecentRepositoryAdapter.RepositoryViewHolder holder;
    public final int action;

    public ItemClickListener(RecentRepositoryAdapter recentRepositoryAdapter, RecentRepositoryAdapter.RepositoryViewHolder repositoryViewHolder, int i) {
        this.action = i;
        this.adapter = recentRepositoryAdapter;
        this.holder = repositoryViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // 0: repository click, any other value: remove click
        switch (this.action) {
            case 0:
                RecentRepositoryAdapter recentRepositoryAdapter = this.adapter;
                RecyclerView.ViewHolder viewHolder = this.holder;
                Intrinsics.checkNotNullParameter(recentRepositoryAdapter, "this$0");
                Intrinsics.checkNotNullParameter(viewHolder, "this$1");
                // The repository is looked up at click time, using this holder's binding adapter
                // position, so it follows whatever the holder currently shows.
                int position = viewHolder.getBindingAdapterPosition();
                // NO_POSITION (-1) is returned when the holder has no valid adapter position;
                // passing it on would make repositories.get(-1) throw IndexOutOfBoundsException.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                recentRepositoryAdapter.onRepoClick.invoke(recentRepositoryAdapter.repositories.get(position));
                return;
            default:
                RecentRepositoryAdapter removeAdapter = this.adapter;
                RecyclerView.ViewHolder removeHolder = this.holder;
                Intrinsics.checkNotNullParameter(removeAdapter, "this$0");
                Intrinsics.checkNotNullParameter(removeHolder, "this$1");
                // Same position lookup and guard as above, so a remove click acts on the row's
                // current entry, not the one bound when the listener was made.
                int removePosition = removeHolder.getBindingAdapterPosition();
                if (removePosition == RecyclerView.NO_POSITION) {
                    return;
                }
                removeAdapter.onRemoveClick.invoke(removeAdapter.repositories.get(removePosition));
                return;
        }
    }
}
