/*
 * Declares the view calls for a folder name, a list of Source files, separate progress, empty and
 * error states, and a dialog that lists Branch entries with its own progress flag.
 */
package app.branch;

import com.lanvora.bitbuckler.model.entity.repository.Branch;
import com.lanvora.bitbuckler.model.entity.source.Source;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * Any method without its own annotation uses AddToEndSingleStrategy, so Moxy keeps only the latest
 * call of each kind for replay to a reattached view.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface BranchDialogView extends MvpView {
  void showFolderName(String tag);

  void showFiles(boolean refresh, List<Source> files);

  void showEmptyProgress(boolean show);

  void showRefreshProgress(boolean show);

  /**
   * Errors are skipped rather than queued, so a reattached view does not see an old error again.
   */
  @StateStrategyType(SkipStrategy.class)
  void showErrorMessage(Throwable error);

  void showEmptyView(boolean show);

  void showPageProgress(boolean show);

  void showPageProgressError(boolean show);

  void showEmptyError(boolean show, Throwable throwable);

  void showBranchName(String branch);

  void showBranchDialogProgress(boolean show);

  void hideBranchDialog();

  void showBranchDialog(List<Branch> branches, boolean force);
}
