/*
 * Binds the tile layout, a LinearLayout root holding a nested sponsored layout plus an agency
 * count container and its text. bind finds the sponsored child and binds it through
 * SponsoredBinding.bind before looking up the agency count views, so a returned binding holds a
 * resolved nested label and two direct views.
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

public final class TileBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the nested SponsoredBinding; its label is reached as sponsoredBinding.sponsoredLabel
     * and its root through getRoot().
     */
    @NonNull
    public final SponsoredBinding sponsoredBinding;

    @NonNull
    public final LinearLayout agencyCountContainer;

    @NonNull
    public final TextView agencyCountText;

    private TileBinding(@NonNull LinearLayout rootView, @NonNull SponsoredBinding sponsoredBinding, @NonNull LinearLayout agencyCountContainer, @NonNull TextView agencyCountText) {
        this.rootView = rootView;
        this.sponsoredBinding = sponsoredBinding;
        this.agencyCountContainer = agencyCountContainer;
        this.agencyCountText = agencyCountText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.tile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TileBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = ViewIds.sponsoredBinding;
            View sponsoredBinding = ViewBindings.findChildViewById(rootView, id);
            if (sponsoredBinding == null) {
                break missingId;
            }
            // A missing label inside the sponsored layout throws from SponsoredBinding.bind with
            // the sponsoredLabel id, so the agency views below are never checked.
            SponsoredBinding binding_sponsoredBinding = SponsoredBinding.bind(sponsoredBinding);

            // Both agency views are searched from the tile root, not from the container, so each
            // is found wherever it sits under rootView.
            id = ViewIds.agencyCountContainer;
            LinearLayout agencyCountContainer = ViewBindings.findChildViewById(rootView, id);
            if (agencyCountContainer == null) {
                break missingId;
            }

            id = ViewIds.agencyCountText;
            TextView agencyCountText = ViewBindings.findChildViewById(rootView, id);
            if (agencyCountText == null) {
                break missingId;
            }

            return new TileBinding((LinearLayout) rootView, binding_sponsoredBinding, agencyCountContainer, agencyCountText);
        }
        // id holds the last lookup tried; for example, with the container present but the text
        // absent, it holds agencyCountText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
