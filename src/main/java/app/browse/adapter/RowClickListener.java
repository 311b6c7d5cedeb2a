package app.browse.adapter;

import android.view.View;

public final class RowClickListener implements View.OnClickListener {
    /**
     * Chooses which SourceAdapter callback a click fires. It is fixed at construction: 0 for the
     * back row, 1 for the retry button.
     */
    public final int kind;
    public final SourceAdapter owner;

    // Kind 0 is the "back" row, any other kind is the retry button.
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.owner.onBackClick.a();
                return;
            default:
                this.owner.onRetryClick.a();
                return;
        }
    }

    public RowClickListener(SourceAdapter owner, int i) {
        this.kind = i;
        this.owner = owner;
    }
}
