/*
 * Binds the details layout by looking up each required view inside the constructor through a
 * shared generic helper, instead of collecting the views in bind first. bind rejects a null root,
 * casts the root to LinearLayout and constructs the object. The constructor resolves the fields in
 * declaration order, and the first missing id throws from the helper. The units section is
 * resolved as a container view and then bound through UnitsBinding.bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import android.widget.TextView;
import com.seltazo.view.impl.image.CustomImageView;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class DetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    public final CustomImageView developmentImage;
    public final CustomImageView developerLogo;
    public final CustomImageView logoImage;
    public final TextView nameView;
    public final TextView priceText;
    public final TextView suburbText;
    public final View mapButton;
    public final View detailsButton;
    public final UnitsBinding unitsBinding;

    private DetailsBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        developmentImage = find(rootView, app.ids.R.id.developmentImage);
        developerLogo = find(rootView, app.ids.R.id.developerLogo);
        logoImage = find(rootView, app.ids.R.id.logoImage);
        nameView = find(rootView, app.ids.R.id.nameView);
        priceText = find(rootView, app.ids.R.id.priceText);
        suburbText = find(rootView, app.ids.R.id.suburbText);
        mapButton = find(rootView, app.ids.R.id.mapButton);
        detailsButton = find(rootView, app.ids.R.id.detailsButton);
        unitsBinding = UnitsBinding.bind(find(rootView, app.ids.R.id.unitsBinding));
    }

    /**
     * The unchecked cast accepts any requested type at compile time; a view of the wrong class
     * throws ClassCastException when the result is assigned to a typed field in the constructor.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return (T) view;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailsBinding bind(@NonNull View rootView) {
        // Checks explicitly so that a null root fails with a message naming the parameter, rather
        // than somewhere inside the constructor.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast requires the top element of the details layout to be a LinearLayout.
        return new DetailsBinding((LinearLayout) rootView);
    }
}
