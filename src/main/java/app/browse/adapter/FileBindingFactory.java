/*
 * Turns a RecyclerView.ViewHolder, passed as a plain Object, into an ItemSourceFileBinding built
 * from its LinearLayout itemView, the filename TextView and the icon ImageView.
 */
package app.browse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemSourceFileBinding;
import app.util.ViewFinder;

import com.lanvora.bitbuckler.R;

import sd.l_2;

import td.j_2;

public final class FileBindingFactory extends j_2 implements l_2 {
    public FileBindingFactory() {
        super(1);
    }

    public Object invoke(Object obj) {
        RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder)obj;
        View view = viewHolder.itemView;

        TextView filename = ViewFinder.findView(view, R.id.filename);

        ImageView icon = ViewFinder.findView(view, R.id.icon);

        // If either view is missing the call throws NullPointerException naming it, with filename
        // checked first.
        if (filename == null || icon == null) {

            String resId = view.getResources().getResourceName(
                    filename == null ? R.id.filename : R.id.icon);
            throw new NullPointerException("Missing required view with ID: ".concat(resId));
        }

        // The row root must be a LinearLayout, otherwise this cast throws ClassCastException.
        LinearLayout root = (LinearLayout)view;

        return new ItemSourceFileBinding(root, filename, icon);
    }
}
