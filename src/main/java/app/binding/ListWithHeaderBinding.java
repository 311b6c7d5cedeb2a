package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import contract.BindingContract;

public final class ListWithHeaderBinding implements BindingContract {
    @NonNull
    public final TextView header;

    @NonNull
    public final RecyclerView list;

    /**
     * rootView is not stored; header and list are both required and kept.
     */
    public ListWithHeaderBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView header,
            @NonNull RecyclerView list) {
        this.header = header;
        this.list = list;
    }

}
