/*
 * Handles clicks on one diff line row. It passes the LineDiffAdapter's file, the line at the
 * holder's position, that adapter's file index and the position to one of the adapter's callbacks.
 * Click type 0 calls onLineClick for every line that is not a CollapsedLine or BinaryLine; any
 * other type calls onCommentClick for every line kind.
 */
package app.diffview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvora.bitbuckler.model.entity.pullrequest.diff.line.BinaryLine;
import com.lanvora.bitbuckler.model.entity.pullrequest.diff.line.CollapsedLine;
import com.lanvora.bitbuckler.model.entity.pullrequest.diff.line.LineDiff;

/**
 * Click handler for one diff line. The file index is the value the LineDiffAdapter was created
 * with, and the holder's position is used directly as the index into getLines().
 */
public final class LineClickListener implements View.OnClickListener {
    public final int clickType;
    public final LineDiffAdapter adapter;
    public final LineDiffAdapter.LineViewHolder holder;

    public LineClickListener(
            LineDiffAdapter adapter, LineDiffAdapter.LineViewHolder lineViewHolder, int i) {
        this.clickType = i;
        this.adapter = adapter;
        this.holder = lineViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Without this guard a removed holder's -1 would reach getLines().get and throw.
        if (holder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        switch (this.clickType) {
            case 0: {
                LineDiffAdapter lineAdapter = this.adapter;
                LineDiffAdapter.LineViewHolder lineHolder = this.holder;
                // Read here only for the type test; the call below reads the same index again.
                LineDiff line = lineAdapter.fileDiff.getLines().get(lineHolder.getBindingAdapterPosition());
                // collapsed and binary lines are not clickable
                if (!(line instanceof CollapsedLine) && !(line instanceof BinaryLine)) {
                    lineAdapter.onLineClick.invoke(
                            lineAdapter.fileDiff,
                            lineAdapter.fileDiff.getLines().get(lineHolder.getBindingAdapterPosition()),
                            Integer.valueOf(lineAdapter.fileIndex),
                            Integer.valueOf(lineHolder.getBindingAdapterPosition()));
                }
                break;
            }
            default: {
                LineDiffAdapter lineAdapter = this.adapter;
                LineDiffAdapter.LineViewHolder lineHolder = this.holder;
                // No line-kind check here, so comment clicks reach the callback for collapsed and
                // binary lines too.
                lineAdapter.onCommentClick.invoke(
                        lineAdapter.fileDiff,
                        lineAdapter.fileDiff.getLines().get(lineHolder.getBindingAdapterPosition()),
                        Integer.valueOf(lineAdapter.fileIndex),
                        Integer.valueOf(lineHolder.getBindingAdapterPosition()));
                break;
            }
        }
    }
}
