/*
 * Shows a fixed list of SearchContentMatch items, one row each, and every row is itself a
 * RecyclerView. Binding a row gives it a fresh SearchLinesAdapter over that match's lines. All
 * rows share the single onClick action passed to the constructor.
 */
package search.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.tabs.BaseViewHolder;
import app.util.AppUtils;

import com.lanvora.bitbuckler.R;
import com.lanvora.bitbuckler.model.entity.search.SearchContentMatch;

import java.util.List;

import kotlin.Unit;

import sd.a_2;

import x7.e_2;

/**
 * One row per run of matching lines of a search result; each row lists its lines through a nested
 * SearchLinesAdapter, whose clicks reach this adapter's onClick through OwnerCallbackAction.
 */
public final class ContentMatchesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final a_2<Unit> onClick;
    public final List<SearchContentMatch> contentMatches;

    public final class ContentMatchViewHolder extends BaseViewHolder {
        // The row layout's root is the lines list itself.
        public final RecyclerView lines;

        public ContentMatchViewHolder(View itemView) {
            super(itemView);
            // The cast fails with ClassCastException if the inflated root is not a RecyclerView.
            this.lines = (RecyclerView) itemView;
        }
    }

    public ContentMatchesAdapter(a_2<Unit> onClick, List<SearchContentMatch> contentMatches) {
        super();
        e_2.f(contentMatches, "contentMatches");
        this.onClick = onClick;
        this.contentMatches = contentMatches;
    }

    @Override
    public int getItemCount() {
        // An empty contentMatches list yields no rows.
        return this.contentMatches.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ContentMatchViewHolder.
        ContentMatchViewHolder holder = (ContentMatchViewHolder) viewHolder;
        e_2.f(holder, "holder");
        SearchContentMatch contentMatch = this.contentMatches.get(position);
        // Each bind replaces the recycled row's inner adapter with a new one, so a reused row
        // never keeps the lines of its previous match.
        holder.lines.setAdapter(new SearchLinesAdapter(new OwnerCallbackAction(this), contentMatch.getLines()));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        e_2.f(parent, "parent");
        return new ContentMatchViewHolder(AppUtils.inflate2(parent, R.layout.item_search_content_match, false, 2));
    }
}
