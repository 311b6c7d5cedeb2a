package app.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import contract.BindingContract;

public final class RecyclerBinding implements BindingContract {
    @NonNull
    public final RecyclerView list;

    /**
     * Only list is kept; rootView is not stored.
     */
    public RecyclerBinding(
            @NonNull LinearLayout rootView,
            @NonNull RecyclerView list) {
        this.list = list;
    }

}
