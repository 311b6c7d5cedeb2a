/*
 * Decides once, when the first main view attaches, whether to show the rate dialog: a stored
 * counter above 4 (so 5 or more) triggers it, and 4 or less shows nothing.
 */
package com.lanvora.bitbuckler.ui.screen.main;

import repository.SettingsStore;

import ui.main.MainView;

import moxy.InjectViewState;
import moxy.MvpPresenter;

@InjectViewState
public final class MainPresenter extends MvpPresenter<MainView> {

    public final SettingsStore settingsRepository;

    public MainPresenter(SettingsStore settingsRepository) {
        this.settingsRepository = settingsRepository;
    }

    @Override
    public void onFirstViewAttach() {
        if (settingsRepository.prefs.getRateDialogCounter() > 4) {
            getViewState().showRateDialog();
        }
    }
}
