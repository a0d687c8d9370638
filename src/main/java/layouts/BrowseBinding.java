/*
 * Gives typed access to the toolbar title text and the back button of the browse layout, under a
 * LinearLayout root. inflate builds the tree from the browse layout and hands it to bind. bind
 * finds both views by id, and when either is missing it throws a NullPointerException naming the
 * first absent id.
 */
package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class BrowseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final Button backButton;

    private BrowseBinding(@NonNull LinearLayout rootView, @NonNull TextView toolbarTitle, @NonNull Button backButton) {
        this.rootView = rootView;
        this.toolbarTitle = toolbarTitle;
        this.backButton = backButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BrowseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BrowseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater uses parent only for layout params, and the addView call below attaches the
        // view. A null parent fails there when attachToParent is true.
        View root = inflater.inflate(LayoutIds.browse, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BrowseBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // toolbarTitle is searched before backButton, so if both are missing, toolbarTitle is the
        // id reported.
        missingId: {
            id = ViewIds.toolbarTitle;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = ViewIds.backButton;
            Button backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            // This cast throws ClassCastException when the root is not a LinearLayout.
            return new BrowseBinding((LinearLayout) rootView, toolbarTitle, backButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
