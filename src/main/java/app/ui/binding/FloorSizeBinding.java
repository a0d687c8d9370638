/*
 * Wraps the floor_size layout: a LinearLayout root around one SizeFilterView exposed as
 * sizeSpinner. inflate builds the tree and calls bind. bind requires that single view and either
 * returns the holder or throws a NullPointerException naming its id.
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
import com.seltazo.view.impl.search.SizeFilterView;

public final class FloorSizeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Non-null once constructed, since the private constructor is reached only from bind after the
     * lookup has succeeded.
     */
    @NonNull
    public final SizeFilterView sizeSpinner;

    private FloorSizeBinding(@NonNull LinearLayout rootView, @NonNull SizeFilterView sizeSpinner) {
        this.rootView = rootView;
        this.sizeSpinner = sizeSpinner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FloorSizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FloorSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.floor_size, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind checks the inflated root only after any addView, so a layout lacking sizeSpinner
        // throws here while its root stays added to parent.
        return bind(root);
    }

    @NonNull
    public static FloorSizeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = ViewIds.sizeSpinner;
            SizeFilterView sizeSpinner = ViewBindings.findChildViewById(rootView, id);
            if (sizeSpinner == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other type throws ClassCastException here.
            return new FloorSizeBinding((LinearLayout) rootView, sizeSpinner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
