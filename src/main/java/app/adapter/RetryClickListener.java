package app.adapter;

import android.view.View;

import com.lanvora.bitbuckler.ui.screen.start.StartPresenter;

import navigation.routing.StartFragment;

/**
 * The click of a screen's action button, handed to the screen that owns it.
 */
public final class RetryClickListener implements View.OnClickListener {
    private final Object owner;

    public RetryClickListener(StartFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View view) {
        if (owner instanceof StartFragment) {
            StartFragment fragment = (StartFragment) owner;
            StartPresenter presenter = (StartPresenter) fragment.presenterDelegate$delegate.getValue(fragment,
                    StartFragment.$$delegatedProperties[1]);
            presenter.onLoginClick();
        }
    }
}
