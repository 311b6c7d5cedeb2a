package sourcedetails;

import android.graphics.Bitmap;

import j5.g_2;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * A file of a repository: its text, bitmap or SVG, the "preview unavailable" state for other
 * binary files, and the error and progress states.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface SourceDetailsView extends MvpView {
    void setFileName(String fileName);

    void showContent(String content);

    void showBitmap(Bitmap bitmap);

    void showSvg(g_2 svg);

    void showPreviewUnavailable(boolean visible);

    void showError(boolean visible, Throwable t);

    void showProgress(boolean visible);
}
