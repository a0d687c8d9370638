/*
 * Binds a FrameLayout screen with a RecyclerView, an AppBarLayout, a TextView and an included
 * status section. inflate and inflateDefault build it from LayoutIds.recyclerAppBar and pass it to
 * bind. bind checks the first three children, then binds the include through
 * StatusSectionBinding.bind and builds the result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ids.LayoutIds;
import app.ids.ViewIds;

public final class RecyclerAppBarBinding implements ViewBinding {
    private final FrameLayout root;
    public final RecyclerView recyclerView;
    public final AppBarLayout appBarLayout;
    public final TextView emptyText;
    public final StatusSectionBinding statusSection;

    private RecyclerAppBarBinding(
            FrameLayout root,
            RecyclerView recyclerView,
            AppBarLayout appBarLayout,
            TextView emptyText,
            StatusSectionBinding statusSection) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.appBarLayout = appBarLayout;
        this.emptyText = emptyText;
        this.statusSection = statusSection;
    }

    public static RecyclerAppBarBinding bind(View view) {
        int id = ViewIds.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView == null) {
        } else {
            id = ViewIds.appBarLayout;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, id);
            if (appBarLayout == null) {
            } else {
                id = ViewIds.emptyText;
                TextView emptyText = (TextView) ViewBindings.findChildViewById(view, id);
                if (emptyText == null) {
                } else {
                    id = ViewIds.statusSection;
                    // Only the included layout's root is found here; its inner views are left to
                    // StatusSectionBinding.bind.
                    View statusView = ViewBindings.findChildViewById(view, id);
                    if (statusView == null) {
                    } else {
                        // Called last, after every direct lookup has passed, so it runs only when
                        // the three earlier children are present.
                        StatusSectionBinding statusSection = StatusSectionBinding.bind(statusView);
                        return new RecyclerAppBarBinding((FrameLayout) view, recyclerView, appBarLayout, emptyText, statusSection);
                    }
                }
            }
        }
        // For example, with the AppBarLayout absent, the recycler lookup succeeds, id becomes
        // ViewIds.appBarLayout, and the message carries that name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * A null parent and no attach mean the root gets no parent layout params, and the caller must
     * add getRoot() itself.
     */
    public static RecyclerAppBarBinding inflateDefault(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RecyclerAppBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so bind always receives the layout root; parent must be non-null if
        // attachToParent is true.
        View view = inflater.inflate(LayoutIds.recyclerAppBar, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
