/*
 * Binds the development filters layout, exposing a spinner and a LinearLayout container beneath
 * the root. Both inflate overloads create the views and defer to bind, which checks the spinner
 * first and the container second and throws for the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class DevelopmentFiltersBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as the AppCompat spinner, so the view under this id must be that class or a subclass,
     * or the assignment in bind fails.
     */
    @NonNull
    public final AppCompatSpinner developmentTypeSpinner;

    @NonNull
    public final LinearLayout developmentContainer;

    private DevelopmentFiltersBinding(@NonNull LinearLayout rootView, @NonNull AppCompatSpinner developmentTypeSpinner, @NonNull LinearLayout developmentContainer) {
        this.rootView = rootView;
        this.developmentTypeSpinner = developmentTypeSpinner;
        this.developmentContainer = developmentContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DevelopmentFiltersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DevelopmentFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here. When the caller asks, the root is attached by the
        // explicit addView call, which needs a non-null parent.
        View root = inflater.inflate(LayoutIds.development_filters, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DevelopmentFiltersBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // If both views are absent, only the spinner's id is reported, because the checks stop at
        // the first failure.
        missingId: {
            id = ViewIds.developmentTypeSpinner;
            AppCompatSpinner developmentTypeSpinner = ViewBindings.findChildViewById(rootView, id);
            if (developmentTypeSpinner == null) {
                break missingId;
            }

            id = ViewIds.developmentContainer;
            LinearLayout developmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (developmentContainer == null) {
                break missingId;
            }

            // Both children were found, so the constructor receives a non-null reference for every
            // field.
            return new DevelopmentFiltersBinding((LinearLayout) rootView, developmentTypeSpinner, developmentContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
