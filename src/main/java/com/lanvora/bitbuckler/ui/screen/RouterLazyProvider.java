/*
 * Supplies the router holder on demand: a() asks g_2.d for the stored ComponentCallbacks for an
 * n5.d_2 instance, passing null for both the qualifier and the parameters.
 */
package com.lanvora.bitbuckler.ui.screen;

import org.koin.core.qualifier.Qualifier;

import android.content.ComponentCallbacks;

import n5.d_2;

import app.coroutines.g_2;

import td.j_2;
import td.t_2;

public final class RouterLazyProvider extends j_2 implements sd.a_2 {
    public final ComponentCallbacks callbacks;

    public RouterLazyProvider(ComponentCallbacks callbacks, Qualifier qualifier, sd.a_2 parameters) {
        super(0);
        this.callbacks = callbacks;
    }

    @Override
    public final Object a() {
        return g_2.d(callbacks).get(t_2.a(d_2.class), null, null);
    }
}
