/*
 * Binds a LinearLayout with one required TextView; inflate builds it from LayoutIds.singleText and
 * calls bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ids.LayoutIds;
import app.ids.ViewIds;

public final class SingleTextBinding implements ViewBinding {
    private final LinearLayout root;
    public final TextView textView;

    private SingleTextBinding(LinearLayout root, TextView textView) {
        this.root = root;
        this.textView = textView;
    }

    public static SingleTextBinding bind(View view) {
        int id = ViewIds.textView;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        // With a single child, the check throws straight away instead of falling through nested
        // blocks, and the message names ViewIds.textView.
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // A root that is not a LinearLayout throws ClassCastException here, after the child was
        // found.
        return new SingleTextBinding((LinearLayout) view, textView);
    }

    public static SingleTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true.
        View view = inflater.inflate(LayoutIds.singleText, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
