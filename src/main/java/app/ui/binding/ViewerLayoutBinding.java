/*
 * Binds the viewer_layout: a LinearLayout root holding an ImagePagerView and a gallery button,
 * both required. inflate builds the tree and passes the root to bind. bind looks up the pager
 * first and the button second, and the first one not found ends the process with a
 * NullPointerException naming its resource. A returned binding therefore always carries both
 * views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import com.seltazo.component.imagePager.ImagePagerView;

public final class ViewerLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as the app's ImagePagerView, so the view found under ViewIds.imagePager must be of
     * that class or the assignment fails with ClassCastException.
     */
    @NonNull
    public final ImagePagerView imagePager;

    @NonNull
    public final Button galleryButton;

    /**
     * Private; instances come only from bind after every lookup has succeeded.
     */
    private ViewerLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImagePagerView imagePager, @NonNull Button galleryButton) {
        this.rootView = rootView;
        this.imagePager = imagePager;
        this.galleryButton = galleryButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching applies its layout params and returns the
        // layout root itself; attaching by hand requires parent to be non-null when attachToParent
        // is true.
        View root = inflater.inflate(LayoutIds.viewer_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewerLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = ViewIds.imagePager;
            ImagePagerView imagePager = ViewBindings.findChildViewById(rootView, id);
            if (imagePager == null) {
                break missingId;
            }

            // Example: with the pager present and the button absent, id is ViewIds.galleryButton
            // at the break, so the error names galleryButton.
            id = ViewIds.galleryButton;
            Button galleryButton = ViewBindings.findChildViewById(rootView, id);
            if (galleryButton == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout.
            return new ViewerLayoutBinding((LinearLayout) rootView, imagePager, galleryButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
