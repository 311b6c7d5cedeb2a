/*
 * Lists search-hit lines in a RecyclerView, one row per SearchLine. Binding a row writes the line
 * number into the row header and gives the row's nested list a fresh SearchSegmentsAdapter over
 * that line's segments. Each nested adapter receives a LineClickAction, which runs this adapter's
 * onClick. The header text is built from the line number together with lineNumberWidth, which is
 * computed once for the whole list, so every row uses the same width.
 */
package search.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.RetryClickListener;
import app.binding.ListWithHeaderBinding;
import app.ui.tabs.BaseViewHolder;
import app.util.AppUtils;
import app.util.ViewFinder;

import be.o_2;

import com.lanvora.bitbuckler.R;
import com.lanvora.bitbuckler.model.entity.search.SearchLine;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;

import kd.j_2;

import sd.a_2;
import sd.l_2;

import td.p_2;
import td.t_2;

import x7.e_2;

import zd.h_2;

public final class SearchLinesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Run by every LineClickAction this adapter creates; it takes no arguments, so it cannot tell
     * which line was used.
     */
    public final a_2<Unit> onClick;
    public final List<SearchLine> lines;
    /**
     * Computed once in the constructor; later changes to lines do not update it.
     */
    public final int lineNumberWidth;

    public final class SearchLineViewHolder extends BaseViewHolder {
        public static final h_2[] properties;

        /**
         * Builds the row binding from the inflated item view; the root must be a LinearLayout, or
         * the cast fails with ClassCastException.
         */
        public final class SearchLineBindingFactory extends td.j_2 implements l_2 {
            @Override
            public Object invoke(Object object) {
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) object;
                e_2.f(viewHolder, "viewHolder");
                View rootView = viewHolder.itemView;
                // id tracks the view being looked up, so a missing one can be reported
                int id = R.id.lineNumber;
                TextView lineNumberView = (TextView) ViewFinder.findChildViewById(rootView, id);
                // Views are checked in order, so the error names the first missing one; if
                // lineNumber is absent, segments is never looked up.
                if (lineNumberView != null) {
                    id = R.id.segments;
                    RecyclerView segmentsView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
                    if (segmentsView != null) {
                        return new ListWithHeaderBinding((LinearLayout) rootView, lineNumberView, segmentsView);
                    }
                }
                String resourceName = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            public SearchLineBindingFactory() {
                super(1);
            }
        }

        static {
            h_2[] property = new h_2[1];
            property[0] = new p_2(SearchLineViewHolder.class, "binding",
                    "getBinding()Lcom/lanvora/bitbuckler/databinding/ItemSearchLineBinding;", 0);
            Objects.requireNonNull(t_2.a);
            properties = property;
        }

        public final by.kirich1409.viewbindingdelegate.f_2 binding =
                new by.kirich1409.viewbindingdelegate.d_2<>(new SearchLineBindingFactory());

        public SearchLineViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new RetryClickListener(SearchLinesAdapter.this));
        }
    }

    public SearchLinesAdapter(a_2<Unit> onClick, List<SearchLine> lines) {
        super();
        e_2.f(lines, "lines");
        this.onClick = onClick;
        this.lines = lines;
        // The width is the character count of the line number from j_2.j0(lines); for example, 120
        // gives 3.
        this.lineNumberWidth = String.valueOf(j_2.j0(lines).getLine()).length();
    }

    @Override
    public int getItemCount() {
        return this.lines.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SearchLineViewHolder holder = (SearchLineViewHolder) viewHolder;
        e_2.f(holder, "holder");
        SearchLine searchLine = this.lines.get(position);
        e_2.f(searchLine, "searchLine");
        ListWithHeaderBinding binding = (ListWithHeaderBinding) holder.binding.a(holder, SearchLineViewHolder.properties[0]);
        SearchLinesAdapter adapter = this;
        // The line number text, lineNumberWidth and a space character go to o_2.W, with the same
        // width for every row.
        binding.header.setText(o_2.W(String.valueOf(searchLine.getLine()), adapter.lineNumberWidth, ' '));
        // A new SearchSegmentsAdapter is built on every bind, so a recycled row drops the previous
        // line's segments and callback.
        binding.list.setAdapter(new SearchSegmentsAdapter(new LineClickAction(adapter), searchLine.getSegments()));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        e_2.f(parent, "parent");
        // viewType is ignored: every row uses the item_search_line layout.
        return new SearchLineViewHolder(AppUtils.inflate2(parent, R.layout.item_search_line, false, 2));
    }
}
