/*
 * Holds the views of one inflated layout for the code that drives it: the constructor stores the
 * root plus the action button, message text and progress bar, and getRoot hands the root out as
 * the BindingContract view.
 */
package com.lanvora.bitbuckler.databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import contract.BindingContract;

/**
 * Every field is final and set only in the constructor, so a binding keeps the same views for its
 * whole life.
 */
public final class FragmentStartBinding implements BindingContract {
    // The layout's root view, handed out by getRoot().
    private final ConstraintLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView message;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * The NonNull marks are annotations only; no argument is checked here.
     */
    public FragmentStartBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView icon,
            @NonNull TextView message,
            @NonNull TextView hint,
            @NonNull ProgressBar progressBar,
            @NonNull ConstraintLayout buttonLayout,
            @NonNull Button actionButton) {
        this.rootView = rootView;
        this.message = message;
        this.progressBar = progressBar;
        this.actionButton = actionButton;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
