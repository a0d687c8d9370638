/*
 * Binds the premium development tile layout to an object exposing its tile root and four required
 * children. One child, content, is an included layout wrapped in ContentBinding. inflate creates
 * the tree and passes it to bind. bind resolves each child in order and constructs the object only
 * if none is missing; otherwise it throws with the missing id's resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import app.ui.binding.ContentBinding;
import com.seltazo.core.adapters.viewHolders.PremiumDevelopmentTileView;
import com.seltazo.view.impl.image.CustomImageView;

public final class PremiumDevelopmentTileBinding implements ViewBinding {
    @NonNull
    private final PremiumDevelopmentTileView rootView;

    /**
     * Nested binding for the included content layout. It is created in bind right after the
     * container view is found.
     */
    @NonNull
    public final ContentBinding content;

    @NonNull
    public final CustomImageView developmentLogo;

    @NonNull
    public final View premiumBackground;

    @NonNull
    public final View selectedIndicator;

    /**
     * Private, so only bind builds instances, after all four lookups have passed.
     */
    private PremiumDevelopmentTileBinding(@NonNull PremiumDevelopmentTileView rootView, @NonNull ContentBinding content, @NonNull CustomImageView developmentLogo, @NonNull View premiumBackground, @NonNull View selectedIndicator) {
        this.rootView = rootView;
        this.content = content;
        this.developmentLogo = developmentLogo;
        this.premiumBackground = premiumBackground;
        this.selectedIndicator = selectedIndicator;
    }

    @Override
    @NonNull
    public PremiumDevelopmentTileView getRoot() {
        return rootView;
    }

    @NonNull
    public static PremiumDevelopmentTileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PremiumDevelopmentTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is used only to build the root's LayoutParams. false keeps attachment under the
        // control of the flag below.
        View root = inflater.inflate(LayoutIds.premium_development_tile, parent, false);
        // When true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException at the first missing child, and ClassCastException if the root
     * is not the premium tile view or a child does not match its type.
     */
    @NonNull
    public static PremiumDevelopmentTileBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = ViewIds.content;
            View content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            // Raised before the remaining three lookups, so any failure inside the nested bind is
            // reported first.
            ContentBinding binding_content = ContentBinding.bind(content);

            id = ViewIds.developmentLogo;
            CustomImageView developmentLogo = ViewBindings.findChildViewById(rootView, id);
            if (developmentLogo == null) {
                break missingId;
            }

            id = ViewIds.premiumBackground;
            View premiumBackground = ViewBindings.findChildViewById(rootView, id);
            if (premiumBackground == null) {
                break missingId;
            }

            id = ViewIds.selectedIndicator;
            View selectedIndicator = ViewBindings.findChildViewById(rootView, id);
            if (selectedIndicator == null) {
                break missingId;
            }

            // Casting the root here is what lets getRoot return the tile subclass.
            return new PremiumDevelopmentTileBinding((PremiumDevelopmentTileView) rootView, binding_content, developmentLogo, premiumBackground, selectedIndicator);
        }
        // Example: if content and developmentLogo are found but premiumBackground is missing, id
        // holds ViewIds.premiumBackground, and selectedIndicator is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
