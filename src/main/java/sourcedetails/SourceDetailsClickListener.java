/*
 * Handles the source details screen's clicks, chosen by index. Index 0, used for toolbar
 * navigation, leaves the screen through the presenter's router. Any other index, used for the
 * refresh button, hides the error, shows progress and asks the presenter to reload.
 */
package sourcedetails;

import android.view.View;

import com.lanvora.bitbuckler.ui.screen.repository.details.source.details.SourceDetailsPresenter;

import moxy.MvpView;

public final class SourceDetailsClickListener implements View.OnClickListener {
  public final int index;
  public final SourceDetailsFragment fragment;

  public SourceDetailsClickListener(final SourceDetailsFragment fragment, final int index) {
    this.index = index;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(final View v) {
    switch (index) {
      case 0: {
        final SourceDetailsFragment fragment = this.fragment;
        SourceDetailsFragment.Companion companion = SourceDetailsFragment.Companion;
        x7.e_2.f(fragment, "this$0");
        fragment.getPresenter().router.exit();
        return;
      }
      default: {
        final SourceDetailsFragment fragment = this.fragment;
        SourceDetailsFragment.Companion companion = SourceDetailsFragment.Companion;
        x7.e_2.f(fragment, "this$0");
        final SourceDetailsPresenter presenter = fragment.getPresenter();
        final MvpView viewState = presenter.getViewState();
        x7.e_2.e(viewState, "viewState");
        ((SourceDetailsView) viewState).showError(false, null);
        presenter.getViewState().showProgress(true);
        presenter.reload();
        return;
      }
    }
  }
}
