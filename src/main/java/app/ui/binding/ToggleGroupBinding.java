/*
 * Gathers the child views of a layout whose root is a ConstraintLayout into one object, so callers
 * can reach the three toggle groups, four buttons, divider and layout containers without their own
 * lookups. The static bind method is the only way to get an instance. It searches the root for
 * each child id in a fixed order and stops at the first one it cannot find, throwing an error that
 * names that id's resource. Only when every lookup succeeds does it call the private constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import app.ids.ViewIds;

/**
 * Binding class for a layout rooted at a {@link ConstraintLayout}.
 * <p>
 * This is a ViewBinding implementation that provides a {@code bind} method
 * to bind it to an existing view hierarchy.
 * </p>
 *
 * @see ViewBinding
 */
public final class ToggleGroupBinding implements ViewBinding {

    /**
     * The root view of the layout.
     */
    @NonNull
    private final ConstraintLayout root;

    public final MaterialButtonToggleGroup firstToggleGroup;

    public final ConstraintLayout firstLayout;

    public final MaterialButton firstButton;

    /**
     * Typed as a plain View, so any kind of view carrying this id passes the lookup.
     */
    public final View divider;

    public final MaterialButton secondButton;

    public final MaterialButtonToggleGroup secondToggleGroup;

    public final ConstraintLayout secondLayout;

    public final MaterialButton thirdButton;

    public final MaterialButton fourthButton;

    public final MaterialButtonToggleGroup thirdToggleGroup;

    public final ConstraintLayout thirdLayout;

    /**
     * Not a child: this holds the same object as root, taken from the cast of rootView in bind.
     */
    public final ConstraintLayout fourthLayout;

    /**
     * Private, so every instance comes from bind and has all of its child fields non-null.
     */
    private ToggleGroupBinding(@NonNull ConstraintLayout root,
            MaterialButtonToggleGroup firstToggleGroup, ConstraintLayout firstLayout,
            MaterialButton firstButton, View divider, MaterialButton secondButton,
            MaterialButtonToggleGroup secondToggleGroup, ConstraintLayout secondLayout,
            MaterialButton thirdButton, MaterialButton fourthButton,
            MaterialButtonToggleGroup thirdToggleGroup, ConstraintLayout thirdLayout,
            ConstraintLayout fourthLayout) {
        this.root = root;
        this.firstToggleGroup = firstToggleGroup;
        this.firstLayout = firstLayout;
        this.firstButton = firstButton;
        this.divider = divider;
        this.secondButton = secondButton;
        this.secondToggleGroup = secondToggleGroup;
        this.secondLayout = secondLayout;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.thirdToggleGroup = thirdToggleGroup;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
    }

    /**
     * Binds the layout view hierarchy to an existing root {@link View}.
     *
     * @param rootView the root view containing all views for this layout
     * @return a new instance of {@link ToggleGroupBinding}
     * @throws NullPointerException  if a required view is missing
     */
    @NonNull
    public static ToggleGroupBinding bind(@NonNull View rootView) {
        // A missing required view breaks out to the error thrown below.
        int id;
        // The labeled block works as a single failure exit. Each step stores its id before the
        // lookup, so after a break, id still names the view that was not found. For example, if
        // toggle_divider is absent, the four earlier lookups succeed, id equals
        // ViewIds.toggle_divider, and the message names that resource.
        missingId:
        {
            id = ViewIds.toggle_first_group;
            // findChildViewById searches the descendants of rootView. The result is cast to the
            // declared type, so a view with this id but the wrong class raises ClassCastException
            // here instead of the missing-view error.
            MaterialButtonToggleGroup firstToggleGroup = ViewBindings.findChildViewById(rootView, id);
            if (firstToggleGroup == null) {
                break missingId;
            }

            id = ViewIds.toggle_first_layout;
            ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = ViewIds.toggle_first_button;
            MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = ViewIds.toggle_divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ViewIds.toggle_second_button;
            MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = ViewIds.toggle_second_group;
            MaterialButtonToggleGroup secondToggleGroup = ViewBindings.findChildViewById(rootView, id);
            if (secondToggleGroup == null) {
                break missingId;
            }

            id = ViewIds.toggle_second_layout;
            ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }

            id = ViewIds.toggle_third_button;
            MaterialButton thirdButton = ViewBindings.findChildViewById(rootView, id);
            if (thirdButton == null) {
                break missingId;
            }

            id = ViewIds.toggle_fourth_button;
            MaterialButton fourthButton = ViewBindings.findChildViewById(rootView, id);
            if (fourthButton == null) {
                break missingId;
            }

            id = ViewIds.toggle_third_group;
            MaterialButtonToggleGroup thirdToggleGroup = ViewBindings.findChildViewById(rootView, id);
            if (thirdToggleGroup == null) {
                break missingId;
            }

            id = ViewIds.toggle_third_layout;
            ConstraintLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdLayout == null) {
                break missingId;
            }

            // No lookup and no id assignment here, because the root itself fills this field. A
            // rootView that is not a ConstraintLayout fails with ClassCastException.
            ConstraintLayout fourthLayout = (ConstraintLayout) rootView;

            // Arguments are passed by position and must stay in the constructor's parameter order.
            // Several share a type, so swapping two of them would still compile but attach the
            // wrong views.
            return new ToggleGroupBinding((ConstraintLayout) rootView, firstToggleGroup, firstLayout, firstButton, divider, secondButton, secondToggleGroup, secondLayout, thirdButton, fourthButton, thirdToggleGroup, thirdLayout, fourthLayout);
        }
        // Turns the numeric id into its resource name for the message. An id unknown to these
        // resources would make getResourceName throw its own exception before this
        // NullPointerException.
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
    public ConstraintLayout getRoot() {
        // Returns the same view that was passed to bind, cast to ConstraintLayout.
        return root;
    }
}
