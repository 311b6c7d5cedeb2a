/*
 * Builds the start screen's view binding from a fragment's inflated view, and is handed to the
 * viewBinding helper as the factory it calls with the fragment. Each required child is looked up
 * by id in turn, and the first one missing aborts with an exception naming its resource. Only when
 * all are found is the binding constructed.
 */
package navigation.routing;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.lanvora.bitbuckler.R;
import com.lanvora.bitbuckler.databinding.FragmentStartBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StartBindingFactory extends Lambda implements Function1 {
    @Override
    public Object invoke(Object p1) {
        Fragment fragment = (Fragment) p1;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // requireView throws if the fragment has no view yet, so this must run between view
        // creation and destruction.
        View v = fragment.requireView();

        // Lookups run in the order appImage, appMotto, appName, progressBar, toLogin; if, say,
        // appName and toLogin are both absent, the error names appName.
        ImageView appImage = (ImageView) ViewBindings.findChildViewById(v, R.id.appImage);
        if (appImage == null) {
            String resourceName = v.getResources().getResourceName(R.id.appImage);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            TextView appMotto = (TextView) ViewBindings.findChildViewById(v, R.id.appMotto);
            if (appMotto == null) {
                String resourceName = v.getResources().getResourceName(R.id.appMotto);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            } else {
                TextView appName = (TextView) ViewBindings.findChildViewById(v, R.id.appName);
                if (appName == null) {
                    String resourceName = v.getResources().getResourceName(R.id.appName);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                } else {
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(v, R.id.progressBar);
                    if (progressBar == null) {
                        String resourceName = v.getResources().getResourceName(R.id.progressBar);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    } else {
                        // The root view must itself be a ConstraintLayout or this cast throws.
                        ConstraintLayout layout = (ConstraintLayout) v;

                        Button toLogin = (Button) ViewBindings.findChildViewById(v, R.id.toLogin);
                        if (toLogin == null) {
                            String resourceName = v.getResources().getResourceName(R.id.toLogin);
                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                        } else {
                            // The root layout is passed twice, as the first and the sixth
                            // constructor argument.
                            return new FragmentStartBinding(
                                    layout, appImage, appMotto, appName, progressBar, layout, toLogin
                            );
                        }
                    }
                }
            }
        }
    }

    /**
     * Arity 1 matches the single fragment argument of invoke.
     */
    public StartBindingFactory() {
        super(1);
    }
}
