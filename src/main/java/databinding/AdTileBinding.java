/*
 * Binds the tile_ad layout, whose root is an AdTileView, to a typed object that exposes one child,
 * the ad container. inflate creates the tree and passes it to bind. bind finds the container by id
 * and throws when it is absent, so any binding it returns holds both views.
 */
package databinding;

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
import com.seltazo.core.adapters.viewHolders.AdTileView;

public final class AdTileBinding implements ViewBinding {
    @NonNull
    private final AdTileView rootView;

    @NonNull
    public final LinearLayout adContainer;

    private AdTileBinding(@NonNull AdTileView rootView, @NonNull LinearLayout adContainer) {
        this.rootView = rootView;
        this.adContainer = adContainer;
    }

    @Override
    @NonNull
    public AdTileView getRoot() {
        return rootView;
    }

    @NonNull
    public static AdTileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done by hand below, so with attachToParent true the parent must be
        // non-null. Inflating with false makes the inflater return the root rather than the
        // parent.
        View root = inflater.inflate(LayoutIds.tile_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdTileBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = ViewIds.adContainer;
            LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the bound root is not an AdTileView.
            return new AdTileBinding((AdTileView) rootView, adContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
