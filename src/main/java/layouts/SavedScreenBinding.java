/*
 * Gives typed access to the toolbar and browse button of the saved screen layout, under a
 * LinearLayout root. inflate creates the tree from the saved_screen layout and passes it to bind.
 * bind finds both views by id and throws a NullPointerException naming the first one that is
 * missing.
 */
package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class SavedScreenBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final Button browseButton;

    private SavedScreenBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull Button browseButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.browseButton = browseButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SavedScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SavedScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is used only for layout params, and the view is attached through addView below.
        // That call requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(LayoutIds.saved_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SavedScreenBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // toolbar is looked up before browseButton, so a layout lacking both reports toolbar in
        // the exception message.
        missingId: {
            id = ViewIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ViewIds.browseButton;
            Button browseButton = ViewBindings.findChildViewById(rootView, id);
            if (browseButton == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a LinearLayout.
            return new SavedScreenBinding((LinearLayout) rootView, toolbar, browseButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
