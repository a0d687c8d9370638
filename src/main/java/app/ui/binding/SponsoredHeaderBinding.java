/*
 * Holds the sponsored header layout, a LinearLayout root with one required label that bind finds
 * once and keeps in a final field. The sponsored premium tile bindings call bind directly on a
 * child view they have already found, while standalone use goes through inflate.
 */
package app.ui.binding;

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

public final class SponsoredHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView sponsoredLabel;

    private SponsoredHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView sponsoredLabel) {
        this.rootView = rootView;
        this.sponsoredLabel = sponsoredLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SponsoredHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SponsoredHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated detached and is only added by hand when attachToParent is true;
        // with a null parent that case fails at addView, so callers asking to attach must pass a
        // parent.
        View root = inflater.inflate(LayoutIds.sponsored_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SponsoredHeaderBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = ViewIds.sponsoredLabel;
            TextView sponsoredLabel = ViewBindings.findChildViewById(rootView, id);
            if (sponsoredLabel == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; any other root type ends in a
            // ClassCastException instead of the missing-view message.
            return new SponsoredHeaderBinding((LinearLayout) rootView, sponsoredLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
