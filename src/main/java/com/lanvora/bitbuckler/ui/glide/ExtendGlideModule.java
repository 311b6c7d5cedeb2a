package com.lanvora.bitbuckler.ui.glide;

import android.content.Context;

import b5.a_2;

import com.bumptech.glide.d_2;

import x7.e_2;

/**
 * Only builder field k is set, to 6; all other builder settings stay untouched.
 */
public final class ExtendGlideModule extends a_2 {
    @Override
    public void a(Context context, d_2 builder) {
        e_2.f(context, "context");
        e_2.f(builder, "builder");
        builder.k = 6;
    }
}
