/*
 * Mirrors every SourceDetailsView method through run, with the method name as the tag. The stored
 * queue therefore holds at most one command per method, in the order of their latest calls.
 * Attached views get each call at once, and a view that attaches later is replayed the commands
 * that remain.
 */
package sourcedetails;

import android.graphics.Bitmap;

import java.util.function.Consumer;

import j5.g_2;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

/**
 * Records each SourceDetailsView call as a command (the latest of each kind is kept), so a view
 * that attaches later gets them replayed.
 */
public class SourceDetailsViewState extends MvpViewState<SourceDetailsView> implements SourceDetailsView {

    private void run(String tag, Consumer<SourceDetailsView> call) {
        // All commands share this one anonymous class, so they must be told apart by tag:
        // AddToEndSingleTagStrategy drops any queued command with the same tag and appends the new
        // one. After showProgress(true), showContent(c) and showProgress(false), the queue holds
        // showContent(c) followed by showProgress(false).
        ViewCommand<SourceDetailsView> command = new ViewCommand<SourceDetailsView>(tag, AddToEndSingleTagStrategy.class) {
            @Override
            public void apply(SourceDetailsView view) {
                call.accept(view);
            }
        };
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SourceDetailsView view : views) {
            // Calls the view directly rather than through command.apply, which does the same.
            call.accept(view);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setFileName(String fileName) {
        run("setFileName", view -> view.setFileName(fileName));
    }

    @Override
    public void showContent(String content) {
        run("showContent", view -> view.showContent(content));
    }

    @Override
    public void showBitmap(Bitmap bitmap) {
        run("showBitmap", view -> view.showBitmap(bitmap));
    }

    @Override
    public void showSvg(g_2 svg) {
        run("showSvg", view -> view.showSvg(svg));
    }

    @Override
    public void showPreviewUnavailable(boolean visible) {
        run("showPreviewUnavailable", view -> view.showPreviewUnavailable(visible));
    }

    @Override
    public void showError(boolean visible, Throwable t) {
        run("showError", view -> view.showError(visible, t));
    }

    @Override
    public void showProgress(boolean visible) {
        run("showProgress", view -> view.showProgress(visible));
    }
}
