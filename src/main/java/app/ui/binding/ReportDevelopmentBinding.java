/*
 * Binds a report screen layout rooted in a LinearLayout that holds a Toolbar, a submit Button and
 * a title TextView. The static inflate methods create the views from LayoutIds.report_development
 * and route them through bind. bind resolves the three children in that order and builds the
 * holder, so callers reach the widgets through fields instead of repeated findViewById calls.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class ReportDevelopmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final TextView titleText;

    private ReportDevelopmentBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull Button submitButton, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.submitButton = submitButton;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportDevelopmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater has no container to turn the root's layout attributes
        // into params, so the caller must set params when it adds the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportDevelopmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.report_development, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportDevelopmentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // Toolbar is looked up first, so a layout lacking both toolbar and titleText reports
            // only toolbar.
            id = ViewIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ViewIds.submitButton;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = ViewIds.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new ReportDevelopmentBinding((LinearLayout) rootView, toolbar, submitButton, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The thrown NullPointerException carries the resource name of the first absent view; for
        // example, it names the toolbar ID when the layout has no toolbar.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
