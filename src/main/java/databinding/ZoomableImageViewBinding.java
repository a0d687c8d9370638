/*
 * Binds the zoomable image layout: a PhotoView for the image, a ProgressBar loader and a retry
 * view under a LinearLayout root. Both inflate methods build it from LayoutIds.zoomable_image_view
 * and call bind. bind looks up photoView, loader and retry in that order and throws, naming the
 * first one absent.
 */
package databinding;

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

public final class ZoomableImageViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final PhotoView photoView;

    @NonNull
    public final ProgressBar loader;

    /**
     * Typed as plain View, so any kind of view carrying the retry id is accepted.
     */
    @NonNull
    public final View retry;

    private ZoomableImageViewBinding(@NonNull LinearLayout rootView, @NonNull PhotoView photoView, @NonNull ProgressBar loader, @NonNull View retry) {
        this.rootView = rootView;
        this.photoView = photoView;
        this.loader = loader;
        this.retry = retry;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZoomableImageViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent; the root is not attached and gets no layout params from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZoomableImageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here; when attachToParent is true, the addView
        // below needs it to be non-null.
        View root = inflater.inflate(LayoutIds.zoomable_image_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZoomableImageViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = ViewIds.photoView;
            // The lookup result is assigned as PhotoView, so a view of another class under this id
            // throws ClassCastException instead of being reported as missing.
            PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missingId;
            }

            id = ViewIds.loader;
            ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            id = ViewIds.retry;
            // Unlike the two lookups above, this one cannot fail on type, only on absence, since
            // the target is View.
            View retry = ViewBindings.findChildViewById(rootView, id);
            if (retry == null) {
                break missingId;
            }

            // Requires the layout root to be a LinearLayout; another root class throws
            // ClassCastException.
            return new ZoomableImageViewBinding((LinearLayout) rootView, photoView, loader, retry);
        }
        // id keeps the value set just before the failed lookup; with photoView and loader found
        // but retry missing, it is ViewIds.retry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
