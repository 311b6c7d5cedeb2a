/*
 * Shows a list of SearchSegment texts, one TextView row per segment, and marks matched segments
 * with the orangeHighlight background color. SearchLinesAdapter and SearchResultsAdapter each
 * build one on every bind, passing a LineClickAction or ResultClickAction as onClick along with
 * the segments to show. The segment list is read by position and is never changed here.
 */
package search.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.RetryClickListener;
import app.binding.TwoLabelsBinding;
import app.ui.tabs.BaseViewHolder;
import app.util.AppUtils;

import com.lanvora.bitbuckler.R;
import com.lanvora.bitbuckler.model.entity.search.SearchSegment;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;

import sd.a_2;
import sd.l_2;

import td.j_2;
import td.p_2;
import td.t_2;

import x7.e_2;

import zd.h_2;

public final class SearchSegmentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The shown callers supply a LineClickAction or a ResultClickAction here; nothing in this
     * class invokes it directly.
     */
    public final a_2<Unit> onClick;
    public final List<SearchSegment> segments;

    public final class SegmentViewHolder extends BaseViewHolder {
        public static final h_2[] properties;

        /**
         * The item view itself is the TextView, so the binding is built from it alone; a root of
         * any other View type fails the cast.
         */
        public final class SegmentBindingFactory extends j_2 implements l_2 {
            @Override
            public Object invoke(Object object) {
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) object;
                e_2.f(viewHolder, "viewHolder");
                View root = viewHolder.itemView;
                // A null root fails here with a NullPointerException whose message is rootView,
                // before the cast is reached.
                Objects.requireNonNull(root, "rootView");
                TextView textView = (TextView) root;
                // Both slots get the same TextView, so primary and secondary in onBindViewHolder
                // are one view.
                return new TwoLabelsBinding(textView, textView);
            }

            public SegmentBindingFactory() {
                super(1);
            }
        }

        static {
            h_2[] property = new h_2[1];
            property[0] = new p_2(SegmentViewHolder.class, "binding",
                    "getBinding()Lcom/lanvora/bitbuckler/databinding/ItemSearchSegmentBinding;", 0);
            Objects.requireNonNull(t_2.a);
            properties = property;
        }

        public final by.kirich1409.viewbindingdelegate.f_2 binding =
                new by.kirich1409.viewbindingdelegate.d_2<>(new SegmentBindingFactory());

        public SegmentViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new RetryClickListener(SearchSegmentsAdapter.this));
        }
    }

    public SearchSegmentsAdapter(a_2<Unit> onClick, List<SearchSegment> segments) {
        super();
        e_2.f(segments, "segments");
        this.onClick = onClick;
        this.segments = segments;
    }

    @Override
    public int getItemCount() {
        return this.segments.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SegmentViewHolder holder = (SegmentViewHolder) viewHolder;
        e_2.f(holder, "holder");
        SearchSegment searchSegment = this.segments.get(position);
        e_2.f(searchSegment, "searchSegment");
        TwoLabelsBinding binding = (TwoLabelsBinding) holder.binding.a(holder, SegmentViewHolder.properties[0]);
        // The background is set here for matched segments and cleared for unmatched
        // ones.
        if (searchSegment.getMatch()) {
            TextView textView = binding.secondary;
            TextView root = binding.primary;
            e_2.e(root, "root");
            textView.setBackgroundColor(AppUtils.getColor(root, R.color.orangeHighlight));
        } else {
            // Clearing matters because rows are recycled: a row that last showed a match would
            // otherwise keep the orange background.
            binding.secondary.setBackground(null);
        }
        binding.secondary.setText(searchSegment.getText());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        e_2.f(parent, "parent");
        // viewType is ignored; every row uses item_search_segment, whose root must be the TextView
        // the factory casts to.
        return new SegmentViewHolder(AppUtils.inflate2(parent, R.layout.item_search_segment, false, 2));
    }
}
