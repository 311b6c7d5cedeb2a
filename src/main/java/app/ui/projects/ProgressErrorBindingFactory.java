package app.ui.projects;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ItemProgressErrorBinding;

import sd.l_2;

import td.j_2;

/**
 * Builds the error row's binding, leaving the view lookups to ItemProgressErrorBinding.bind.
 */
public final class ProgressErrorBindingFactory
        extends j_2<ItemProgressErrorBinding> implements l_2<RecyclerView.ViewHolder, ItemProgressErrorBinding> {

    public ProgressErrorBindingFactory() {
        super(1);
    }

    @Override
    public ItemProgressErrorBinding invoke(RecyclerView.ViewHolder viewHolder) {
        return ItemProgressErrorBinding.bind(viewHolder.itemView);
    }

}
