/*
 * Supplies the parameters for the AppPresenter lookup; a() wraps the activity's router with g_2.j,
 * so the router is read only when a() is called.
 */
package com.lanvora.bitbuckler.ui.screen;

import app.coroutines.g_2;

import td.j_2;

public final class RouterScopeProvider extends j_2 implements sd.a_2 {
    public final AppActivity activity;

    public RouterScopeProvider(AppActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object a() {
        return g_2.j(activity.getRouter());
    }
}
