/*
 * Binds the full_width_pager layout, whose LinearLayout root must contain one ImagePagerView under
 * the imagePager ID. inflate builds the tree and passes it to bind, which looks up that single
 * child. It returns the binding, or throws a NullPointerException naming the ID when the child is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import com.seltazo.component.imagePager.ImagePagerView;

public final class FullWidthPagerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The only child view exposed; bind throws rather than construct an instance without it.
     */
    @NonNull
    public final ImagePagerView imagePager;

    private FullWidthPagerBinding(@NonNull LinearLayout rootView, @NonNull ImagePagerView imagePager) {
        this.rootView = rootView;
        this.imagePager = imagePager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FullWidthPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut that inflates with no parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FullWidthPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so that bind receives the layout root; parent only supplies layout
        // params.
        View root = inflater.inflate(LayoutIds.full_width_pager, parent, false);
        // A true flag requires a non-null parent, otherwise addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FullWidthPagerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Even with a single lookup, the label routes a failure to the shared error path below,
        // where id can only be imagePager.
        missingId: {
            id = ViewIds.imagePager;
            ImagePagerView imagePager = ViewBindings.findChildViewById(rootView, id);
            if (imagePager == null) {
                break missingId;
            }

            return new FullWidthPagerBinding((LinearLayout) rootView, imagePager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the resource name of imagePager, not its numeric value.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
