/*
 * Binds the expandable panel layout: a title text and a content LinearLayout under a LinearLayout
 * root. inflate builds the tree from LayoutIds.expandable_panel, attaches it to a parent if asked,
 * and passes the root to bind. bind finds the title, then the content, and throws with the name of
 * the first one absent, so a binding always has both children.
 */
package ic;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class ExpandablePanelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView panelTitle;

    @NonNull
    public final LinearLayout panelContent;

    private ExpandablePanelBinding(@NonNull LinearLayout rootView, @NonNull TextView panelTitle, @NonNull LinearLayout panelContent) {
        this.rootView = rootView;
        this.panelTitle = panelTitle;
        this.panelContent = panelContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExpandablePanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent; the root is detached and gets no layout params from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExpandablePanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent here only supplies layout params; when attachToParent is true, the addView
        // below needs it to be non-null.
        View root = inflater.inflate(LayoutIds.expandable_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExpandablePanelBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // The title is searched first, so a layout missing both title and content reports the
            // title.
            id = ViewIds.panelTitle;
            TextView panelTitle = ViewBindings.findChildViewById(rootView, id);
            if (panelTitle == null) {
                break missingId;
            }

            id = ViewIds.panelContent;
            // Assigned as LinearLayout, so a content view of another class under this id throws
            // ClassCastException rather than the missing-view error.
            LinearLayout panelContent = ViewBindings.findChildViewById(rootView, id);
            if (panelContent == null) {
                break missingId;
            }

            // The root cast needs a LinearLayout root as well; another class throws
            // ClassCastException here.
            return new ExpandablePanelBinding((LinearLayout) rootView, panelTitle, panelContent);
        }
        // Only a break reaches this line, with id still set to the view whose lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
