package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lanvora.bitbuckler.ui.navigation.RouterProvider;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;

import kotlin.jvm.functions.Function0;

/**
 * The Koin parameters a screen's presenter is made with: the router of the screen's parent (which
 * must be a RouterProvider), then the screen's argument when it has one (each screen stores a
 * single argument, e.g. "slugs_arg" or "workspace_arg").
 */
public final class PresenterParameters implements Function0<ParametersHolder> {
    public final Fragment fragment;

    public PresenterParameters(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SuppressWarnings("deprecation")
    public ParametersHolder invoke() {
        Object router = ((RouterProvider) fragment.getParentFragment()).getRouter();
        Bundle arguments = fragment.getArguments();
        if (arguments == null || arguments.isEmpty()) {
            return ParametersHolderKt.parametersOf(router);
        }
        String key = arguments.keySet().iterator().next();
        return ParametersHolderKt.parametersOf(router, arguments.get(key));
    }
}
