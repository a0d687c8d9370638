/*
 * Gives typed access to the views of an image pager item: a PhotoView, a loading ProgressBar and a
 * retry view, all under a LinearLayout root. The inflate methods build the view tree from the
 * image_pager_item layout and pass it to bind. bind looks up the three children by id and builds
 * the binding only when every one is found. Callers who already hold an inflated view can call
 * bind directly, and the binding keeps the references it was given for its lifetime.
 */
package ic;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import uk.co.senab.photoview.PhotoView;

public final class ImagePagerItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final PhotoView photoView;

    @NonNull
    public final ProgressBar loadingIndicator;

    @NonNull
    public final View retryView;

    private ImagePagerItemBinding(@NonNull LinearLayout rootView, @NonNull PhotoView photoView, @NonNull ProgressBar loadingIndicator, @NonNull View retryView) {
        this.rootView = rootView;
        this.photoView = photoView;
        this.loadingIndicator = loadingIndicator;
        this.retryView = retryView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImagePagerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImagePagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets parent only to build layout params, and attachment is left to the
        // addView call below. That call needs a non-null parent whenever attachToParent is true,
        // or it fails with a NullPointerException.
        View root = inflater.inflate(LayoutIds.image_pager_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImagePagerItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each step stores its id before searching, so a break leaves id naming the first view
        // that is missing. For example, with the photo view present but the progress bar absent,
        // the exception names loadingIndicator.
        missingId: {
            id = ViewIds.photoView;
            PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missingId;
            }

            id = ViewIds.loadingIndicator;
            ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            id = ViewIds.retryView;
            View retryView = ViewBindings.findChildViewById(rootView, id);
            if (retryView == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the bound root is not a LinearLayout.
            return new ImagePagerItemBinding((LinearLayout) rootView, photoView, loadingIndicator, retryView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
