/*
 * Wraps layout_error. bind looks up three required views in nested ifs and throws, naming the
 * missing one, as soon as a lookup returns null. The image is looked up last and is passed on even
 * when that lookup returns null.
 */
package com.lanvora.bitbuckler.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvora.bitbuckler.R;

import app.util.ViewFinder;
import contract.BindingContract;

/** View binding of layout_error: the error placeholder with its refresh button. */
public final class LayoutErrorBinding implements BindingContract {
    @NonNull
    public final LinearLayout root;
    public final ImageView icon;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final Button refreshButton;

    public LayoutErrorBinding(@NonNull LinearLayout root, ImageView icon, @NonNull TextView title,
            @NonNull TextView subtitle, @NonNull Button refreshButton) {
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.refreshButton = refreshButton;
    }

    @NonNull
    public static LayoutErrorBinding bind(@NonNull View rootView) {
        // id follows the lookup under way so the throw names it. The fields take other names than
        // their ids: title from errorTitle, subtitle from errorSubtitle, refreshButton from retry.
        // For example, if errorTitle and errorSubtitle are found but retry is not, the message
        // names retry.
        int id = R.id.errorTitle;
        TextView title = ViewFinder.findChildView(rootView, R.id.errorTitle);
        if (title != null) {
            id = R.id.errorSubtitle;
            TextView subtitle = ViewFinder.findChildView(rootView, R.id.errorSubtitle);
            if (subtitle != null) {
                id = R.id.retry;
                Button refreshButton = ViewFinder.findChildView(rootView, R.id.retry);
                if (refreshButton != null) {
                    // errorImage is looked up only here, after the three required views have been
                    // found, and its absence does not fail the bind.
                    return new LayoutErrorBinding((LinearLayout) rootView,
                            ViewFinder.findChildView(rootView, R.id.errorImage), title, subtitle, refreshButton);
                }
            }
        }
        // This line is reached only when one of the three required lookups returned null.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
