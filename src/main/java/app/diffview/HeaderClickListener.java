/*
 * Handles clicks on a file header row by sending the file at the header's position to one of
 * FileDiffAdapter's callbacks, with null for the line and the line position since no line is
 * involved. The click type fixed at construction picks the callback: 0 gives onCommentClick, any
 * other value gives onLineClick.
 */
package app.diffview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class HeaderClickListener implements View.OnClickListener {
    public final int clickType;
    public final FileDiffAdapter adapter;
    public final FileDiffAdapter.HeaderViewHolder holder;

    public HeaderClickListener(
            FileDiffAdapter adapter, FileDiffAdapter.HeaderViewHolder headerViewHolder, int i) {
        this.clickType = i;
        this.adapter = adapter;
        this.holder = headerViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // A holder that is being removed or not yet laid out reports NO_POSITION; going on would
        // call changes.get(-1 / 2), which is get(0), a different file.
        if (holder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        switch (this.clickType) {
            case 0: {
                FileDiffAdapter fileAdapter = this.adapter;
                FileDiffAdapter.HeaderViewHolder headerHolder = this.holder;
                // Dividing the position by 2 gives the index into changes, matching the two rows per file,
                // e.g. 4 and 5 both give 2.
                fileAdapter.onCommentClick.invoke(
                        fileAdapter.changes.get(headerHolder.getBindingAdapterPosition() / 2),
                        null,
                        Integer.valueOf(headerHolder.getBindingAdapterPosition() / 2),
                        null);
                break;
            }
            default: {
                FileDiffAdapter fileAdapter = this.adapter;
                FileDiffAdapter.HeaderViewHolder headerHolder = this.holder;
                // The header's inline file comment is built with type 1 and ends here, so tapping
                // it reaches onLineClick with a null line.
                fileAdapter.onLineClick.invoke(
                        fileAdapter.changes.get(headerHolder.getBindingAdapterPosition() / 2),
                        null,
                        Integer.valueOf(headerHolder.getBindingAdapterPosition() / 2),
                        null);
                break;
            }
        }
    }
}
