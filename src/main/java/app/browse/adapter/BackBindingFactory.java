/*
 * Turns a RecyclerView.ViewHolder, passed to invoke as a plain Object, into an
 * ItemSourceBackBinding by finding the backArrow ImageView and dots TextView under its itemView
 * and wrapping them with that itemView as root.
 */
package app.browse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemSourceBackBinding;
import app.util.ViewFinder;

import com.lanvora.bitbuckler.R;

import sd.l_2;

import td.j_2;

public final class BackBindingFactory extends j_2 implements l_2 {
    public BackBindingFactory() {
        super(1);
    }

    public Object invoke(Object obj) {
        RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder)obj;
        View view = viewHolder.itemView;
        ImageView backArrow = ViewFinder.findView(view, R.id.backArrow);

        TextView dots = ViewFinder.findView(view, R.id.dots);

        // Missing views fail fast with the resource name in the message; backArrow is tested
        // first, so with both absent it is the one named.
        if (backArrow == null || dots == null) {

            String resId = view.getResources().getResourceName(
                    backArrow == null ? R.id.backArrow : R.id.dots);
            throw new NullPointerException("Missing required view with ID: ".concat(resId));
        }

        LinearLayout root = (LinearLayout)view;

        return new ItemSourceBackBinding(root, backArrow, dots);
    }
}
