/*
 * Collects the account screen's views: a LinearLayout root and six children that bind looks up one
 * after another by id. Each lookup runs only if the previous one found its view. The first miss
 * ends the chain and becomes a NullPointerException naming that id. The constructor on its own
 * does no lookup and takes views already found.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.lanvora.bitbuckler.R;

import contract.BindingContract;
import de.hdodenhof.circleimageview.CircleImageView;
import app.util.ViewFinder;

/**
 * The views of fragment_account: the signed-in user's avatar and names, the logout button and the
 * pull-to-refresh layout around them.
 */
public final class FragmentAccountBinding implements BindingContract {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CircleImageView accountAvatar;

    @NonNull
    public final TextView displayName;

    @NonNull
    public final Button logout;

    @NonNull
    public final TextView nickname;

    @NonNull
    public final SwipeRefreshLayout swipeToRefresh;

    @NonNull
    public final MaterialToolbar toolbar;

    public FragmentAccountBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView accountAvatar,
            @NonNull TextView displayName, @NonNull Button logout, @NonNull TextView nickname,
            @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.accountAvatar = accountAvatar;
        this.displayName = displayName;
        this.logout = logout;
        this.nickname = nickname;
        this.swipeToRefresh = swipeToRefresh;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Every view is required; a missing one is named in the exception. */
    @NonNull
    public static FragmentAccountBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so when a lookup comes back null and
        // the nested ifs fall through, the message names that id; for example, with the avatar and
        // display name found but no logout button, id is R.id.logout when the throw is reached.
        int id = R.id.accountAvatar;
        CircleImageView accountAvatar = (CircleImageView) ViewFinder.findChildViewById(rootView, id);
        if (accountAvatar != null) {
            id = R.id.displayName;
            TextView displayName = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (displayName != null) {
                id = R.id.logout;
                Button logout = (Button) ViewFinder.findChildViewById(rootView, id);
                if (logout != null) {
                    id = R.id.nickname;
                    TextView nickname = (TextView) ViewFinder.findChildViewById(rootView, id);
                    if (nickname != null) {
                        id = R.id.swipeToRefresh;
                        SwipeRefreshLayout swipeToRefresh = (SwipeRefreshLayout) ViewFinder.findChildViewById(rootView, id);
                        if (swipeToRefresh != null) {
                            id = R.id.toolbar;
                            MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(rootView, id);
                            if (toolbar != null) {
                                // The root is cast to LinearLayout only here, so a root of another
                                // type ends in a ClassCastException rather than the missing-view
                                // error.
                                return new FragmentAccountBinding((LinearLayout) rootView, accountAvatar, displayName,
                                        logout, nickname, swipeToRefresh, toolbar);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six lookups returned null; getResourceName turns the
        // numeric id into its name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
