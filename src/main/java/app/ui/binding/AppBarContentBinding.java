/*
 * Holds the three required children of a LinearLayout-rooted layout: an AppBarLayout, a content
 * FrameLayout and a Toolbar. bind looks them up in that order and stops at the first one that is
 * missing. Both inflate overloads create the tree from LayoutIds.appBarContent and then call bind.
 * The one-argument overload gives a detached view for callers that place it on screen themselves.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import app.ids.LayoutIds;
import app.ids.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AppBarContentBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final AppBarLayout appBar;

    public final FrameLayout contentFrame;

    public final Toolbar toolbar;

    private AppBarContentBinding(LinearLayout linearLayout, AppBarLayout appBarLayout, FrameLayout frameLayout, Toolbar toolbar2) {
        this.rootView = linearLayout;
        this.appBar = appBarLayout;
        this.contentFrame = frameLayout;
        this.toolbar = toolbar2;
    }

    /**
     * When bind reaches the throw, i holds the id of the lookup that failed, so the message names
     * the first missing view. Example: if appBar and contentFrame are found but toolbar is not, i
     * becomes i3 and the message reports the toolbar's resource name.
     */
    public static AppBarContentBinding bind(View view) {
        int i = ViewIds.appBar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, i);
        if (appBarLayout != null) {
            int i2 = ViewIds.contentFrame;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i2);
            if (frameLayout != null) {
                int i3 = ViewIds.toolbar;
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, i3);
                if (toolbar != null) {
                    return new AppBarContentBinding((LinearLayout) view, appBarLayout, frameLayout, toolbar);
                }
                i = i3;
            } else {
                i = i2;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static AppBarContentBinding inflate(LayoutInflater layoutInflater) {
        // A null parent with false means the root gets no layout params from a parent and addView
        // is never called.
        return inflate(layoutInflater, null, false);
    }

    public static AppBarContentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflating with attachToParent false and then adding the view by hand means bind always
        // receives the inflated root itself, not the parent.
        View inflate = layoutInflater.inflate(LayoutIds.appBarContent, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
