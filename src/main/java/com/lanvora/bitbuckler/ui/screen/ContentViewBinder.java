/*
 * Builds the activity binding from the view tree. It takes the android.R.id.content group and
 * requires exactly one child, which it casts to FragmentContainerView and passes as both arguments
 * of ActivityAppBinding.
 */
package com.lanvora.bitbuckler.ui.screen;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentContainerView;

import databinding.ActivityAppBinding;

import sd.l_2;

import td.j_2;

import x7.e_2;

public final class ContentViewBinder extends j_2 implements l_2 {
    @Override
    public Object invoke(Object obj) {
        FragmentContainerView view;
        ViewGroup group;
        Activity activity = (ComponentActivity) obj;
        e_2.f(activity, "activity");
        e_2.f(activity, "activity");
        group = (ViewGroup) activity.findViewById(android.R.id.content);

        // A missing content group means the activity has no view yet, so it throws instead of
        // returning a binding.
        if (group != null) {
            int childCount = group.getChildCount();
            // Zero children means setContentView has not run yet, and several children leave the
            // root ambiguous, so both cases throw IllegalStateException.
            if (childCount == 0) {
                throw new IllegalStateException("Content view has no children. Provide root view explicitly".toString());
            } else if (childCount == 1) {
                View childAt = group.getChildAt(0);
                e_2.e(childAt, "contentView.getChildAt(0)");
                // Throws ClassCastException if the layout root is not a FragmentContainerView.
                view = (FragmentContainerView) childAt;
                return new ActivityAppBinding(view, view);
            } else {
                throw new IllegalStateException("More than one child view found in Activity content view".toString());
            }

        } else {
            throw new IllegalStateException("Activity has no content view".toString());
        }
    }

    public ContentViewBinder() {
        super(1);
    }
}
