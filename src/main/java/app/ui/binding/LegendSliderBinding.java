/*
 * Binds a layout whose root is a LegendViewSlider containing an included legend. bind finds the
 * included view by ID and delegates to LegendBinding.bind. The nested binding's own child checks
 * therefore run too and can throw before this binding is built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import com.seltazo.component.view.LegendViewSlider;

public final class LegendSliderBinding implements ViewBinding {
    @NonNull
    private final LegendViewSlider rootView;

    /**
     * Nested binding whose getRoot is the included legend view; the legend's children are reached
     * through this field.
     */
    @NonNull
    public final LegendBinding legend;

    private LegendSliderBinding(@NonNull LegendViewSlider rootView, @NonNull LegendBinding legend) {
        this.rootView = rootView;
        this.legend = legend;
    }

    @Override
    @NonNull
    public LegendViewSlider getRoot() {
        return rootView;
    }

    @NonNull
    public static LegendSliderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LegendSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.legend_slider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LegendSliderBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = ViewIds.legend;
            View legend = ViewBindings.findChildViewById(rootView, id);
            if (legend == null) {
                break missingId;
            }
            // Any NullPointerException raised from here names a child ID of the legend layout, not
            // the legend ID itself.
            LegendBinding binding_legend = LegendBinding.bind(legend);

            // A root that is not a LegendViewSlider throws ClassCastException here, only after the
            // legend lookups have already succeeded.
            return new LegendSliderBinding((LegendViewSlider) rootView, binding_legend);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
