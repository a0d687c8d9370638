/*
 * Provides typed references to a summary layout with a LinearLayout root: six labels, an action
 * button and a footer text. inflate creates the tree from ResourceIdsGamma.summary and hands it to
 * bind. bind finds the eight required children in a fixed order and builds the binding only when
 * all of them exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ResourceIdsGamma;
import app.ids.ViewIds;

public final class SummaryBinding implements ViewBinding {

    private final LinearLayout rootLayout;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;
    public final TextView labelSix;
    public final Button actionButton;
    /**
     * This field is filled from the view with id ViewIds.summaryFooterText, not from a lookup
     * under a footerText id. Changing that layout id means changing bind, not this field.
     */
    public final TextView footerText;

    private SummaryBinding(
        @NonNull LinearLayout rootLayout,
        @NonNull TextView labelOne,
        @NonNull TextView labelTwo,
        @NonNull TextView labelThree,
        @NonNull TextView labelFour,
        @NonNull TextView labelFive,
        @NonNull TextView labelSix,
        @NonNull Button actionButton,
        @NonNull TextView footerText
    ) {
        this.rootLayout = rootLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.actionButton = actionButton;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SummaryBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The inflater does not attach, so root is the layout's own LinearLayout. An
        // attachToParent of true requires a non-null parent, because addView is called on it
        // directly.
        View root = inflater.inflate(ResourceIdsGamma.summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child throws with the root already in parent.
        return bind(root);
    }

    @NonNull
    public static SummaryBinding bind(@NonNull View rootView) {
        int id;
        // Example: if labelOne to labelFour exist but labelFive does not, id is ViewIds.labelFive
        // at the break. labelSix, actionButton and the footer are never searched, and the message
        // names labelFive's resource.
        missingId: {
            id = ViewIds.labelOne;
            // The generic lookup's result is cast by this typed assignment. A view with this id
            // that is not a TextView throws ClassCastException instead of the missing-view
            // exception.
            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = ViewIds.labelTwo;
            TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = ViewIds.labelThree;
            TextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = ViewIds.labelFour;
            TextView labelFour = ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            id = ViewIds.labelFive;
            TextView labelFive = ViewBindings.findChildViewById(rootView, id);
            if (labelFive == null) {
                break missingId;
            }

            id = ViewIds.labelSix;
            TextView labelSix = ViewBindings.findChildViewById(rootView, id);
            if (labelSix == null) {
                break missingId;
            }

            id = ViewIds.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ViewIds.summaryFooterText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after all eight lookups have passed. A root of
            // another class throws ClassCastException here.
            return new SummaryBinding(
                (LinearLayout) rootView,
                labelOne,
                labelTwo,
                labelThree,
                labelFour,
                labelFive,
                labelSix,
                actionButton,
                footerText
            );
        }
        // Reached only through a break, with id set by the lookup that returned null.
        // getResourceName turns that id into its readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
