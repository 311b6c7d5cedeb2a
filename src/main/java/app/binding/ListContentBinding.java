/*
 * One binding class serves several list-screen layouts, each through its own constructor, which
 * decides which concrete view lands in the Object fields toolbar, content and list. container and
 * root always hold the root view, and getRoot returns it. Callers must know which constructor
 * built the instance and cast the Object fields to match. For example, toolbar is a
 * MaterialToolbar after the first constructor and a TextView after the others.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import contract.BindingContract;

public final class ListContentBinding implements BindingContract {
    public final Object container;

    // The same view as container, under the name the fragments read.
    public final View root;

    public final Object toolbar;

    public final Object content;

    public final Object list;

    /**
     * Toolbar screen: content is a plain View and toolbar a MaterialToolbar.
     */
    public ListContentBinding(
            @NonNull LinearLayout rootView,
            @NonNull View content,
            @NonNull RecyclerView list,
            @NonNull MaterialToolbar toolbar) {
        this.root = rootView;
        this.container = rootView;
        this.content = content;
        this.list = list;
        this.toolbar = toolbar;
    }

    /**
     * Here list is a TextView, not a RecyclerView, and content is an ImageView.
     */
    public ListContentBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView content,
            @NonNull TextView toolbar,
            @NonNull TextView list) {
        this.root = rootView;
        this.container = rootView;
        this.content = content;
        this.toolbar = toolbar;
        this.list = list;
    }

    public ListContentBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout content,
            @NonNull RecyclerView list,
            @NonNull TextView toolbar) {
        this.root = rootView;
        this.container = rootView;
        this.content = content;
        this.list = list;
        this.toolbar = toolbar;
    }

    /**
     * The only constructor with a ConstraintLayout root, so getRoot may return a view that is not
     * a LinearLayout.
     */
    public ListContentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView toolbar,
            @NonNull ImageView content,
            @NonNull TextView list) {
        this.root = rootView;
        this.container = rootView;
        this.toolbar = toolbar;
        this.content = content;
        this.list = list;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Every constructor stores a View in container, so this cast holds.
        return (View) container;
    }
}
