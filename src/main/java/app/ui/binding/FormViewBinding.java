/*
 * Holds typed references to the thirty-four required views of the form layout under a LinearLayout
 * root, so callers reach them without repeated findViewById calls. Construction runs from inflate
 * to bind to the private constructor. inflate creates the view tree from
 * ResourceIdsGamma.formView, bind searches that tree for each required id in a fixed order, and
 * the constructor only stores what bind found. Every field is final and set once. A missing view
 * makes bind throw rather than return a partial binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ResourceIdsGamma;
import app.ids.ViewIds;

import com.seltazo.component.view.InputTextView;

public final class FormViewBinding implements ViewBinding {

    /**
     * This field is private and reached only through getRoot. Its LinearLayout type is enforced by
     * the cast at the end of bind.
     */
    private final LinearLayout rootLayout;
    /**
     * The public fields are matched by id anywhere among the root's descendants, not only its
     * direct children. When construction succeeds, bind has already ensured none of them is null.
     */
    public final TextView headerText;
    public final TextView subtitleText;
    public final Button primaryButton;
    public final LinearLayout actionsLayout;
    public final Button secondaryButton;
    public final Button tertiaryButton;
    public final Button quaternaryButton;
    public final Button quinaryButton;
    /**
     * The assignment in bind checks only that a view with the id exists and can be assigned to
     * InputTextView. Nothing about its contents is checked.
     */
    public final InputTextView firstInput;
    public final InputTextView secondInput;
    public final Spinner categorySpinner;
    public final TextView statusText;
    public final Button optionButton;
    public final CheckBox agreeCheckBox;
    public final InputTextView thirdInput;
    public final Button nextButton;
    public final LinearLayout buttonsLayout;
    public final ProgressBar progressBar;
    public final InputTextView fourthInput;
    public final CheckBox optOutCheckBox;
    public final Button extraButtonOne;
    public final Button extraButtonTwo;
    public final InputTextView fifthInput;
    public final Button extraButtonThree;
    public final Button extraButtonFour;
    public final Button extraButtonFive;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final Button extraButtonSix;
    public final TextView footerText;
    /**
     * This is the AndroidX Toolbar class, which is not a subclass of android.widget.Toolbar. A
     * view of the platform class under this id would fail the typed assignment in bind with
     * ClassCastException.
     */
    public final Toolbar toolbar;
    public final InputTextView sixthInput;
    public final TextView helperText;
    public final Button submitButton;

    /**
     * The constructor is private so that bind, which has already null-checked every view, is its
     * only caller. The parameter order must match bind's argument list exactly: many neighbours
     * share a type, so a swapped pair would still compile but store the wrong view in a field.
     */
    private FormViewBinding(
        @NonNull LinearLayout rootLayout,
        @NonNull TextView headerText,
        @NonNull TextView subtitleText,
        @NonNull Button primaryButton,
        @NonNull LinearLayout actionsLayout,
        @NonNull Button secondaryButton,
        @NonNull Button tertiaryButton,
        @NonNull Button quaternaryButton,
        @NonNull Button quinaryButton,
        @NonNull InputTextView firstInput,
        @NonNull InputTextView secondInput,
        @NonNull Spinner categorySpinner,
        @NonNull TextView statusText,
        @NonNull Button optionButton,
        @NonNull CheckBox agreeCheckBox,
        @NonNull InputTextView thirdInput,
        @NonNull Button nextButton,
        @NonNull LinearLayout buttonsLayout,
        @NonNull ProgressBar progressBar,
        @NonNull InputTextView fourthInput,
        @NonNull CheckBox optOutCheckBox,
        @NonNull Button extraButtonOne,
        @NonNull Button extraButtonTwo,
        @NonNull InputTextView fifthInput,
        @NonNull Button extraButtonThree,
        @NonNull Button extraButtonFour,
        @NonNull Button extraButtonFive,
        @NonNull ImageView firstIcon,
        @NonNull ImageView secondIcon,
        @NonNull Button extraButtonSix,
        @NonNull TextView footerText,
        @NonNull Toolbar toolbar,
        @NonNull InputTextView sixthInput,
        @NonNull TextView helperText,
        @NonNull Button submitButton
    ) {
        this.rootLayout = rootLayout;
        this.headerText = headerText;
        this.subtitleText = subtitleText;
        this.primaryButton = primaryButton;
        this.actionsLayout = actionsLayout;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.quaternaryButton = quaternaryButton;
        this.quinaryButton = quinaryButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.categorySpinner = categorySpinner;
        this.statusText = statusText;
        this.optionButton = optionButton;
        this.agreeCheckBox = agreeCheckBox;
        this.thirdInput = thirdInput;
        this.nextButton = nextButton;
        this.buttonsLayout = buttonsLayout;
        this.progressBar = progressBar;
        this.fourthInput = fourthInput;
        this.optOutCheckBox = optOutCheckBox;
        this.extraButtonOne = extraButtonOne;
        this.extraButtonTwo = extraButtonTwo;
        this.fifthInput = fifthInput;
        this.extraButtonThree = extraButtonThree;
        this.extraButtonFour = extraButtonFour;
        this.extraButtonFive = extraButtonFive;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.extraButtonSix = extraButtonSix;
        this.footerText = footerText;
        this.toolbar = toolbar;
        this.sixthInput = sixthInput;
        this.helperText = helperText;
        this.submitButton = submitButton;
    }

    /**
     * Returns the LinearLayout that bind received, typed more narrowly than the View return type
     * that ViewBinding declares.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * This overload inflates with no parent and no attach. Without a parent the inflater has no
     * container to build layout params from, so the root's layout_ attributes only take effect
     * once the caller adds it to a container.
     */
    @NonNull
    public static FormViewBinding inflate(
        @NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, because parent.addView is called on it
     * directly. If it is false, parent may be null and only guides the inflater.
     */
    @NonNull
    public static FormViewBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The inflater is always told not to attach, so this call returns the layout's own root
        // rather than the parent. Passing parent still lets the inflater give that root layout
        // params suited to the container.
        View root = inflater.inflate(ResourceIdsGamma.formView, parent, false);
        if (attachToParent) {
            // Adding the view by hand after inflation ends with the same tree as letting the
            // inflater attach. It also keeps root pointing at the inflated LinearLayout that bind
            // expects.
            parent.addView(root);
        }
        // bind runs after any attach. If a required view is missing, the exception is thrown with
        // the inflated root already added to parent.
        return bind(root);
    }

    /**
     * Looks up the required views one by one in the order written below and stops at the first one
     * missing. That order decides which id is reported when several are absent.
     */
    @NonNull
    public static FormViewBinding bind(@NonNull View rootView) {
        // id is declared outside the labelled block so the throw after the block can still read
        // the id whose lookup returned null.
        int id;
        // Every null check breaks out of this block. Because the block ends with a return, the
        // throw after it is reached only through a break.
        missingId: {
            id = ViewIds.headerText;
            // findChildViewById is generic, so assigning its result to a typed local inserts a
            // cast. A view with this id but another class throws ClassCastException here instead
            // of the missing-view exception.
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = ViewIds.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ViewIds.primaryButton;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = ViewIds.actionsLayout;
            LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionsLayout == null) {
                break missingId;
            }

            id = ViewIds.secondaryButton;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = ViewIds.tertiaryButton;
            Button tertiaryButton = ViewBindings.findChildViewById(rootView, id);
            if (tertiaryButton == null) {
                break missingId;
            }

            id = ViewIds.quaternaryButton;
            Button quaternaryButton = ViewBindings.findChildViewById(rootView, id);
            if (quaternaryButton == null) {
                break missingId;
            }

            id = ViewIds.quinaryButton;
            Button quinaryButton = ViewBindings.findChildViewById(rootView, id);
            if (quinaryButton == null) {
                break missingId;
            }

            // Example: if the eight views above are all found but firstInput is absent, id equals
            // ViewIds.firstInput at the break. The message names that id, and the remaining
            // twenty-five lookups never run.
            id = ViewIds.firstInput;
            InputTextView firstInput = ViewBindings.findChildViewById(rootView, id);
            if (firstInput == null) {
                break missingId;
            }

            id = ViewIds.secondInput;
            InputTextView secondInput = ViewBindings.findChildViewById(rootView, id);
            if (secondInput == null) {
                break missingId;
            }

            id = ViewIds.categorySpinner;
            Spinner categorySpinner = ViewBindings.findChildViewById(rootView, id);
            if (categorySpinner == null) {
                break missingId;
            }

            id = ViewIds.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = ViewIds.optionButton;
            Button optionButton = ViewBindings.findChildViewById(rootView, id);
            if (optionButton == null) {
                break missingId;
            }

            id = ViewIds.agreeCheckBox;
            CheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (agreeCheckBox == null) {
                break missingId;
            }

            id = ViewIds.thirdInput;
            InputTextView thirdInput = ViewBindings.findChildViewById(rootView, id);
            if (thirdInput == null) {
                break missingId;
            }

            id = ViewIds.nextButton;
            Button nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = ViewIds.buttonsLayout;
            LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonsLayout == null) {
                break missingId;
            }

            id = ViewIds.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = ViewIds.fourthInput;
            InputTextView fourthInput = ViewBindings.findChildViewById(rootView, id);
            if (fourthInput == null) {
                break missingId;
            }

            id = ViewIds.optOutCheckBox;
            CheckBox optOutCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (optOutCheckBox == null) {
                break missingId;
            }

            id = ViewIds.extraButtonOne;
            Button extraButtonOne = ViewBindings.findChildViewById(rootView, id);
            if (extraButtonOne == null) {
                break missingId;
            }

            id = ViewIds.extraButtonTwo;
            Button extraButtonTwo = ViewBindings.findChildViewById(rootView, id);
            if (extraButtonTwo == null) {
                break missingId;
            }

            id = ViewIds.fifthInput;
            InputTextView fifthInput = ViewBindings.findChildViewById(rootView, id);
            if (fifthInput == null) {
                break missingId;
            }

            id = ViewIds.extraButtonThree;
            Button extraButtonThree = ViewBindings.findChildViewById(rootView, id);
            if (extraButtonThree == null) {
                break missingId;
            }

            id = ViewIds.extraButtonFour;
            Button extraButtonFour = ViewBindings.findChildViewById(rootView, id);
            if (extraButtonFour == null) {
                break missingId;
            }

            id = ViewIds.extraButtonFive;
            Button extraButtonFive = ViewBindings.findChildViewById(rootView, id);
            if (extraButtonFive == null) {
                break missingId;
            }

            id = ViewIds.firstIcon;
            ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
            if (firstIcon == null) {
                break missingId;
            }

            id = ViewIds.secondIcon;
            ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondIcon == null) {
                break missingId;
            }

            id = ViewIds.extraButtonSix;
            Button extraButtonSix = ViewBindings.findChildViewById(rootView, id);
            if (extraButtonSix == null) {
                break missingId;
            }

            id = ViewIds.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ViewIds.sixthInput;
            InputTextView sixthInput = ViewBindings.findChildViewById(rootView, id);
            if (sixthInput == null) {
                break missingId;
            }

            id = ViewIds.helperText;
            TextView helperText = ViewBindings.findChildViewById(rootView, id);
            if (helperText == null) {
                break missingId;
            }

            // This is the last lookup. Once it passes, all thirty-four locals are non-null and the
            // binding can be built.
            id = ViewIds.submitButton;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // The root cast requires the root to be a LinearLayout. Any other class throws
            // ClassCastException here even though every child was found.
            return new FormViewBinding(
                (LinearLayout) rootView,
                headerText,
                subtitleText,
                primaryButton,
                actionsLayout,
                secondaryButton,
                tertiaryButton,
                quaternaryButton,
                quinaryButton,
                firstInput,
                secondInput,
                categorySpinner,
                statusText,
                optionButton,
                agreeCheckBox,
                thirdInput,
                nextButton,
                buttonsLayout,
                progressBar,
                fourthInput,
                optOutCheckBox,
                extraButtonOne,
                extraButtonTwo,
                fifthInput,
                extraButtonThree,
                extraButtonFour,
                extraButtonFive,
                firstIcon,
                secondIcon,
                extraButtonSix,
                footerText,
                toolbar,
                sixthInput,
                helperText,
                submitButton
            );
        }
        // getResourceName turns the numeric id into its package:type/name form for the message. id
        // always holds the value set just before the lookup that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
