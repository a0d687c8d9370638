/*
 * Despite its name, this is a view binding and not a view. It holds typed references to a
 * calculator spinner, an ad container, a scroll view and an affordability view, all under a
 * LinearLayout root. inflate builds the tree from the abstract_contact_buttons_view layout and
 * passes it to bind. bind finds the four children by id and throws at the first one that is
 * missing.
 */
package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class AbstractContactButtonsView implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatSpinner calculatorSpinner;

    @NonNull
    public final LinearLayout adContainer;

    @NonNull
    public final ScrollView scrollView;

    /**
     * This field is typed as a plain View, so callers must cast it themselves to use anything more
     * specific.
     */
    @NonNull
    public final View affordabilityView;

    private AbstractContactButtonsView(@NonNull LinearLayout rootView, @NonNull AppCompatSpinner calculatorSpinner, @NonNull LinearLayout adContainer, @NonNull ScrollView scrollView, @NonNull View affordabilityView) {
        this.rootView = rootView;
        this.calculatorSpinner = calculatorSpinner;
        this.adContainer = adContainer;
        this.scrollView = scrollView;
        this.affordabilityView = affordabilityView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AbstractContactButtonsView inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AbstractContactButtonsView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout params only, and attachment happens through addView below. That
        // call needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(LayoutIds.abstract_contact_buttons_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AbstractContactButtonsView bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The lookups run calculator spinner, ad container, scroll view, then affordability view,
        // and id keeps the value being searched when a break occurs. For example, a layout lacking
        // both the scroll view and the affordability view reports scrollView.
        missingId: {
            id = ViewIds.calculatorSpinner;
            AppCompatSpinner calculatorSpinner = ViewBindings.findChildViewById(rootView, id);
            if (calculatorSpinner == null) {
                break missingId;
            }

            id = ViewIds.adContainer;
            LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = ViewIds.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = ViewIds.affordabilityView;
            View affordabilityView = ViewBindings.findChildViewById(rootView, id);
            if (affordabilityView == null) {
                break missingId;
            }

            // If the root is not a LinearLayout, the cast throws ClassCastException.
            return new AbstractContactButtonsView((LinearLayout) rootView, calculatorSpinner, adContainer, scrollView, affordabilityView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
