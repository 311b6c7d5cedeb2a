/*
 * Callback that, when invoked, asks the presenter's view state to redraw the line or file at the
 * index and line number captured at construction. Going through the view state keeps the request
 * queued when no view is attached.
 */
package app.changes;

import com.lanvora.bitbuckler.ui.screen.changes.ChangesPresenter;

import moxy.MvpPresenter;

public final class ViewStateRefreshCallback implements n5.j_2 {
    public final ChangesPresenter presenter;
    public final int lineIndex;
    public final Integer lineNumber;

    public ViewStateRefreshCallback(ChangesPresenter changesPresenter, int i, Integer num) {
        presenter = changesPresenter;
        lineIndex = i;
        lineNumber = num;
    }

    @Override
    public final void a(final Object o) {
        MvpPresenter changesPresenter = presenter;
        final int index = lineIndex;
        final Integer number = lineNumber;
        ((ChangesView)changesPresenter.getViewState()).notifyLineOrFileChanged(index, number);
    }
}
