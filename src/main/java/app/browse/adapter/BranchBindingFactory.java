/*
 * Turns a RecyclerView.ViewHolder, passed as a plain Object, into an ItemSourceBranchBinding
 * holding its itemView as a LinearLayout root plus the TextView with ID name.
 */
package app.browse.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemSourceBranchBinding;
import app.util.ViewFinder;

import com.lanvora.bitbuckler.R;

import sd.l_2;

import td.j_2;

public final class BranchBindingFactory extends j_2 implements l_2 {
    public BranchBindingFactory() {
        super(1);
    }

    public Object invoke(Object obj) {
        RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder)obj;
        View view = viewHolder.itemView;

        TextView name = ViewFinder.findView(view, R.id.name);

        // A layout without that TextView throws NullPointerException naming the resource, instead
        // of binding a null view.
        if (name == null) {

            String resId = view.getResources().getResourceName(R.id.name);
            throw new NullPointerException("Missing required view with ID: ".concat(resId));
        }

        LinearLayout root = (LinearLayout)view;

        return new ItemSourceBranchBinding(root, name);
    }
}
