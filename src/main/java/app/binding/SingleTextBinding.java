package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import contract.BindingContract;

public final class SingleTextBinding implements BindingContract {
    @NonNull
    public final TextView text;

    /**
     * Only text is kept; rootView is not stored.
     */
    public SingleTextBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView text) {
        this.text = text;
    }

}
