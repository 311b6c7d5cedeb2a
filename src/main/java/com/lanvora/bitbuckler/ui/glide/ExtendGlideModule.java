/*
 * App-wide Glide module whose only option change is the log level.
 */
package com.lanvora.bitbuckler.ui.glide;

import android.content.Context;

import com.bumptech.glide.module.AppGlideModule;

import com.bumptech.glide.GlideBuilder;

import x7.e_2;

public final class ExtendGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        e_2.f(context, "context");
        e_2.f(builder, "builder");
        // 6 is android.util.Log.ERROR, so Glide shows only error-level logs.
        builder.setLogLevel(6);
    }
}
