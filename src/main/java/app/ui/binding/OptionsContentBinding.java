package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;

import com.seltazo.component.view.OptionsContent;

/**
 * Binding class for a layout rooted at an {@link OptionsContent}.
 * <p>
 * This is a ViewBinding implementation that provides a {@code bind} method
 * to bind it to an existing view hierarchy.
 * </p>
 *
 * @see ViewBinding
 */
public final class OptionsContentBinding implements ViewBinding {

    /**
     * The root view of the layout.
     */
    @NonNull
    private final OptionsContent root;

    /**
     * header and footer hold bindings of nested layouts built from the matching child view. Their
     * own bind methods check that layout's children.
     */
    @NonNull
    public final OptionsButtonBinding header;

    public final LinearLayout firstLayout;

    public final LinearLayout secondLayout;

    public final LinearLayout thirdLayout;

    public final ImageButton button;

    @NonNull
    public final FilterButtonBinding footer;

    private OptionsContentBinding(@NonNull OptionsContent root, @NonNull OptionsButtonBinding header,
            LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout,
            ImageButton button, @NonNull FilterButtonBinding footer) {
        this.root = root;
        this.header = header;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.button = button;
        this.footer = footer;
    }

    /**
     * Binds the layout view hierarchy to an existing root {@link View}.
     *
     * @param rootView the root view containing all views for this layout
     * @return a new instance of {@link OptionsContentBinding}
     * @throws NullPointerException  if a required view is missing
     */
    @NonNull
    public static OptionsContentBinding bind(@NonNull View rootView) {
        // A missing required view breaks out to the error thrown below.
        int id;
        missingId:
        {
            // Lookups run in field order. id is set before each one so the error names the first
            // missing view.
            id = ViewIds.options_header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // The nested bind runs at once, so a view missing inside the header is reported by
            // OptionsButtonBinding before any later lookup here is tried.
            OptionsButtonBinding headerBinding = OptionsButtonBinding.bind(header);

            id = ViewIds.options_first_layout;
            LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = ViewIds.options_second_layout;
            LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }

            id = ViewIds.options_third_layout;
            LinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdLayout == null) {
                break missingId;
            }

            id = ViewIds.options_button;
            ImageButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = ViewIds.options_footer;
            View footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }
            // A failure inside the footer is reported only after the header, the three layouts and
            // the button were all found.
            FilterButtonBinding footerBinding = FilterButtonBinding.bind(footer);

            // The root must be an OptionsContent. Otherwise ClassCastException is thrown, but only
            // after every child was found.
            return new OptionsContentBinding((OptionsContent) rootView, headerBinding, firstLayout,
                    secondLayout, thirdLayout, button, footerBinding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the root view of this layout.
     *
     * @return the root view
     */
    @Override
    @NonNull
    public OptionsContent getRoot() {
        return root;
    }
}
