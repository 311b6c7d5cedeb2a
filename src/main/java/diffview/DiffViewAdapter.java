/*
 * Shows one row per entry of items. Each holder inflates item_file_stat, binds its views lazily
 * through a view-binding property, and registers one click listener with the adapter and itself.
 * onBindViewHolder then fills status icon, path and line counts from the FileStat at that
 * position. items is kept by reference, so changing that list needs RecyclerView's notify calls.
 */
package diffview;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvora.bitbuckler.R;
import com.lanvora.bitbuckler.databinding.ItemFileStatBinding;
import com.lanvora.bitbuckler.model.entity.pullrequest.diff.file.FileStat;

import java.util.List;

import app.adapter.ClickListener;
import app.style.IssueStyles;
import app.ui.tabs.BaseViewHolder;
import app.util.AppUtils;
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

/**
 * The changed files of the files panel (the diffstat): status, path and the counts of added and
 * removed lines. A tap hands on the adapter row of the file's header in the diff list.
 */
public class DiffViewAdapter extends RecyclerView.Adapter<DiffViewAdapter.DiffViewHolder> {

    public final List<FileStat> items;

    /** Receives the position of the tapped file's header row (two rows per file). */
    public final Function1<Integer, ?> onLoadMore;

    public DiffViewAdapter(List<FileStat> items, Function1<? super Integer, ?> onFileClick) {
        this.items = items;
        // The cast only narrows the declared wildcard; a function taking any supertype of Integer
        // still takes the position.
        this.onLoadMore = (Function1<Integer, ?>) onFileClick;
    }

    @Override
    public int getItemCount() {
        // One row per FileStat; an empty list shows no rows.
        return items.size();
    }

    @NonNull
    @Override
    public DiffViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching to parent, because RecyclerView adds the row itself.
        return new DiffViewHolder(AppUtils.inflate(parent, R.layout.item_file_stat, false, 2));
    }

    @Override
    public void onBindViewHolder(@NonNull DiffViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    public final class DiffViewHolder extends BaseViewHolder {

        public static final KProperty[] bindingProperties = new KProperty[] {
                new PropertyReference1Impl(DiffViewHolder.class, "binding",
                        "getBinding()Lcom/lanvora/bitbuckler/databinding/ItemFileStatBinding;", 0)
        };

        /**
         * The binding is created on the first getBinding call through BindingFactory and reused
         * for later binds of this holder.
         */
        public final ViewBindingProperty binding = new LazyViewBindingProperty<>(new BindingFactory());

        public DiffViewHolder(View view) {
            super(view);
            // Set once when the holder is created, so rebinding to another file adds no listeners.
            view.setOnClickListener(new ClickListener(DiffViewAdapter.this, this));
        }

        public final ItemFileStatBinding getBinding() {
            return (ItemFileStatBinding) binding.getValue(this, bindingProperties[0]);
        }

        public void bind(FileStat stat) {
            ItemFileStatBinding binding = getBinding();
            binding.fileStatus.setImageResource(IssueStyles.fileStatus(stat.getStatus()));
            binding.filePath.setText(stat.getFilePath());
            // For 12 added and 3 removed lines the row shows "+12" and "-3"; zero shows "+0" and
            // "-0".
            binding.linesAdded.setText("+" + stat.getLinesAdded());
            binding.linesRemoved.setText("-" + stat.getLinesRemoved());
        }
    }

    private static final class BindingFactory extends Lambda implements Function1 {
        BindingFactory() {
            super(1);
        }

        @Override
        public Object invoke(Object holder) {
            // The property passes the holder itself, so the cast holds and the binding covers that
            // row's itemView.
            return ItemFileStatBinding.bind(((RecyclerView.ViewHolder) holder).itemView);
        }
    }
}
