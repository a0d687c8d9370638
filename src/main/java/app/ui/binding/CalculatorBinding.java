/*
 * Turns an inflated calculator layout into one object that holds typed references to its
 * twenty-three child views plus the LinearLayout root. inflate builds the view tree detached from
 * any parent, optionally attaches it, and passes the new root to bind. bind looks up each child in
 * a fixed order and hands them all to the private constructor. Every child is required, and the
 * first absent one stops the chain and raises an error naming its resource, so a caller gets
 * either a complete binding or none. All fields are final, so they are set once and never change.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ResourceIdsGamma;
import app.ids.ViewIds;

import com.seltazo.component.view.CalculatorInputTextView;

/**
 * Implements ViewBinding so callers can treat it like any other binding and reach the root through
 * getRoot. Instances come only from bind or inflate, because the constructor is private.
 */
public final class CalculatorBinding implements ViewBinding {
    public final Button actionButton;
    public final LinearLayout actionsLayout;
    public final TextView amountText;
    public final ImageView badgeImage;
    public final TextView captionText;
    public final Button confirmButton;
    public final LinearLayout contentLayout;
    public final TextView detailText;
    public final TextView footerText;
    public final TextView hintText;
    public final ImageView iconImage;
    public final CalculatorInputTextView inputField;
    public final TextView labelText;
    public final TextView moreText;
    public final TextView noteText;
    public final TextView priceText;
    public final ProgressBar progressBar;
    public final LinearLayout progressContainer;

    public final CalculatorInputTextView secondInputField;
    /**
     * Held privately and returned by getRoot. It is the same view that was passed to bind, cast to
     * LinearLayout.
     */
    private final LinearLayout rootView;

    public final TextView statusText;
    public final TextView subtitleText;
    public final TextView summaryText;
    public final TextView valueText;

    /**
     * Only bind calls this, and bind passes no nulls. The parameter order differs from the field
     * declaration order, so a new view must go in the same position here and in the call inside
     * bind.
     */
    private CalculatorBinding(LinearLayout rootView, TextView valueText, TextView labelText,
                              TextView subtitleText, TextView amountText, CalculatorInputTextView inputField,
                              CalculatorInputTextView secondInputField, TextView statusText, TextView detailText,
                              TextView hintText, TextView footerText, Button actionButton, TextView captionText,
                              TextView noteText, LinearLayout contentLayout, ImageView iconImage, LinearLayout progressContainer,
                              ProgressBar progressBar, Button confirmButton, LinearLayout actionsLayout, TextView moreText,
                              ImageView badgeImage, TextView priceText, TextView summaryText) {
        // These are plain assignments with no checks; the non-null guarantee comes entirely from
        // bind.
        this.rootView = rootView;
        this.valueText = valueText;
        this.labelText = labelText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.inputField = inputField;
        this.secondInputField = secondInputField;
        this.statusText = statusText;
        this.detailText = detailText;
        this.hintText = hintText;
        this.footerText = footerText;
        this.actionButton = actionButton;
        this.captionText = captionText;
        this.noteText = noteText;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.progressContainer = progressContainer;
        this.progressBar = progressBar;
        this.confirmButton = confirmButton;
        this.actionsLayout = actionsLayout;
        this.moreText = moreText;
        this.badgeImage = badgeImage;
        this.priceText = priceText;
        this.summaryText = summaryText;
    }

    /**
     * Resolves children one by one with ViewBindings.findChildViewById, which searches the
     * descendants of view but not view itself, so a matching id on the root does not count. Each
     * lookup sits inside the previous null check, so the search stops at the first miss. view must
     * be the LinearLayout root of the calculator layout; any other root type fails the cast at the
     * constructor call with a ClassCastException.
     */
    public static CalculatorBinding bind(View view) {
        // id is reassigned just before each lookup, so when a lookup fails it still holds the
        // missing id, which the error message after the nested checks relies on.
        int id = ViewIds.calcValueText;
        // Each cast runs before its null check, so a view found under this id but of another class
        // throws ClassCastException here instead of the missing-view error.
        TextView valueText = (TextView) ViewBindings.findChildViewById(view, id);
        if (valueText != null) {
            id = ViewIds.calcLabelText;
            TextView labelText = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelText != null) {
                id = ViewIds.calcSubtitleText;
                TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
                if (subtitleText != null) {
                    id = ViewIds.calcAmountText;
                    TextView amountText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (amountText != null) {
                        id = ViewIds.calcInputField;
                        // The view found here must be a CalculatorInputTextView or a subclass, or
                        // the cast fails.
                        CalculatorInputTextView inputField = (CalculatorInputTextView) ViewBindings.findChildViewById(view, id);
                        if (inputField != null) {
                            id = ViewIds.calcSecondInputField;
                            CalculatorInputTextView secondInputField = (CalculatorInputTextView) ViewBindings.findChildViewById(view, id);
                            if (secondInputField != null) {
                                id = ViewIds.calcStatusText;
                                TextView statusText = (TextView) ViewBindings.findChildViewById(view, id);
                                if (statusText != null) {
                                    id = ViewIds.calcDetailText;
                                    TextView detailText = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (detailText != null) {
                                        id = ViewIds.calcHintText;
                                        TextView hintText = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (hintText != null) {
                                            id = ViewIds.calcFooterText;
                                            TextView footerText = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (footerText != null) {
                                                id = ViewIds.calcActionButton;
                                                Button actionButton = (Button) ViewBindings.findChildViewById(view, id);
                                                if (actionButton != null) {
                                                    id = ViewIds.calcCaptionText;
                                                    TextView captionText = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (captionText != null) {
                                                        id = ViewIds.calcNoteText;
                                                        TextView noteText = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (noteText != null) {
                                                            id = ViewIds.calcContentLayout;
                                                            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                            if (contentLayout != null) {
                                                                id = ViewIds.calcIconImage;
                                                                ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                if (iconImage != null) {
                                                                    id = ViewIds.calcProgressContainer;
                                                                    LinearLayout progressContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                    if (progressContainer != null) {
                                                                        id = ViewIds.sharedFrame;
                                                                        // The progress bar is found under sharedFrame, the
                                                                        // same id ToolbarLayoutBinding reads as a
                                                                        // FrameLayout. The search covers only this
                                                                        // calculator tree, so only the view here matters,
                                                                        // and it must be a ProgressBar.
                                                                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                                                        if (progressBar != null) {
                                                                            id = ViewIds.calcConfirmButton;
                                                                            Button confirmButton = (Button) ViewBindings.findChildViewById(view, id);
                                                                            if (confirmButton != null) {
                                                                                id = ViewIds.calcActionsLayout;
                                                                                LinearLayout actionsLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                if (actionsLayout != null) {
                                                                                    id = ViewIds.calcMoreText;
                                                                                    TextView moreText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                    if (moreText != null) {
                                                                                        id = ViewIds.calcBadgeImage;
                                                                                        ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                        if (badgeImage != null) {
                                                                                            id = ViewIds.calcPriceText;
                                                                                            TextView priceText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                            if (priceText != null) {
                                                                                                id = ViewIds.calcSummaryText;
                                                                                                TextView summaryText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                if (summaryText != null) {
                                                                                                    // Reached only when all twenty-three lookups
                                                                                                    // succeed. The root passed in is the bound view
                                                                                                    // itself.
                                                                                                    return new CalculatorBinding((LinearLayout) view, valueText, labelText,
                                                                                                            subtitleText, amountText, inputField, secondInputField, statusText,
                                                                                                            detailText, hintText, footerText, actionButton, captionText, noteText,
                                                                                                            contentLayout, iconImage, progressContainer, progressBar, confirmButton, actionsLayout, moreText,
                                                                                                            badgeImage, priceText, summaryText);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Worked case: if valueText, labelText and subtitleText resolve but amountText does not,
        // the chain falls out of the fourth if with id equal to calcAmountText. getResourceName
        // then turns that id into its full resource name for the message. If the id has no
        // resource name, getResourceName throws Resources.NotFoundException instead.
        String missingId = view.getResources().getResourceName(id);
        // Throwing here, instead of returning null, means callers never receive a binding with a
        // missing child.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * When attachToRoot is true, parent must be non-null because addView is called on it. When it
     * is false, parent may be null.
     */
    public static CalculatorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Inflates with attachToRoot false so the call returns the new layout root rather than the
        // parent. A non-null parent still supplies layout params for the root. Attaching is done
        // by hand afterwards, so bind always receives the root.
        View root = inflater.inflate(ResourceIdsGamma.calculatorLayout, parent, false);
        if (attachToRoot) {
            // The view is attached before binding, so if bind then throws, the view is already in
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the root captured in bind, which is never null.
        return rootView;
    }
}
