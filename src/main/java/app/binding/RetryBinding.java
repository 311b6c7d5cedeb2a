/*
 * Binds a retry layout with a reload button and a title under a FrameLayout root. bindRetry, also
 * reached through bind, looks up the button and then the title and throws a NullPointerException
 * naming the first one missing. Only the root and the button are kept.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvora.bitbuckler.R;

import contract.BindingContract;
import app.util.ViewFinder;

public final class RetryBinding implements BindingContract {
    // The layout's root view, handed out by getRoot().
    private final FrameLayout rootView;

    @NonNull
    public final Button retryButton;

    public RetryBinding(
            @NonNull FrameLayout rootView,
            @NonNull Button retryButtonView,
            @NonNull TextView titleView) {
        this.rootView = rootView;
        this.retryButton = retryButtonView;
    }

    @NonNull
    public static RetryBinding bindRetry(@NonNull View rootView) {
        // If reload is missing, id stays R.id.reload; if reload is found but title is missing, id
        // has moved to R.id.title, so the message names the title.
        int id = R.id.reload;
        Button retryButton = (Button) ViewFinder.findChildView(rootView, R.id.reload);
        if (retryButton != null) {
            id = R.id.title;
            TextView title = (TextView) ViewFinder.findChildView(rootView, R.id.title);
            if (title != null) {
                // rootView must be a FrameLayout, or this cast throws ClassCastException.
                return new RetryBinding((FrameLayout) rootView, retryButton, title);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    // The same binding as bindRetry.
    @NonNull
    public static RetryBinding bind(@NonNull View rootView) {
        return bindRetry(rootView);
    }
}
