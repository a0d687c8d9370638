/*
 * Binds the bond_calculator layout to one typed object. That object holds a LinearLayout root and
 * twenty-six required children: two CalculatorInputTextViews, a TextInputEditText, a Material
 * Slider, eight TextViews, eight Buttons, four LinearLayouts and two plain Views. inflate builds
 * the tree and calls bind. bind fetches each child by id in the order the fields are declared,
 * then either returns a binding holding all of them or throws, so callers never see a partly
 * filled binding. The fields are public and final; the class keeps no other state and runs no
 * logic of its own.
 */
package databinding;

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
import app.ids.LayoutIds;
import app.ids.ViewIds;
import com.google.android.material.slider.Slider;
import com.seltazo.component.view.CalculatorInputTextView;
import com.google.android.material.textfield.TextInputEditText;

public final class BondCalculatorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The input fields are not all one type. This field and depositInput are
     * CalculatorInputTextView, while interestRateInput is a TextInputEditText. If a view's class
     * changes in the layout, the field's type here must change too, or the cast in bind fails.
     */
    @NonNull
    public final CalculatorInputTextView purchaseAmountInput;

    @NonNull
    public final TextInputEditText interestRateInput;

    @NonNull
    public final CalculatorInputTextView depositInput;

    /**
     * Declared as the Material Slider class. If the view under this id is any other class, bind
     * throws ClassCastException.
     */
    @NonNull
    public final Slider bondSlider;

    @NonNull
    public final LinearLayout bondSection;

    /**
     * apply and loadingView are declared as plain View, so they accept whatever view class the
     * layout puts under those ids.
     */
    @NonNull
    public final View apply;

    @NonNull
    public final TextView purchaseAmountText;

    @NonNull
    public final TextView monthlyPaymentText;

    @NonNull
    public final TextView onceOffCostsText;

    @NonNull
    public final TextView transferCostText;

    @NonNull
    public final TextView bondCostText;

    @NonNull
    public final TextView minimumGrossText;

    /**
     * errorContainer and errorText are looked up separately from the root. Nothing here checks
     * that one sits inside the other.
     */
    @NonNull
    public final LinearLayout errorContainer;

    @NonNull
    public final TextView errorText;

    /**
     * sliderBubble is a TextView like the result texts. Nothing in this class links it to
     * bondSlider.
     */
    @NonNull
    public final TextView sliderBubble;

    @NonNull
    public final Button calculateButton;

    /**
     * inputLayout and resultLayout are both LinearLayouts. This class only exposes them; it never
     * shows or hides either one.
     */
    @NonNull
    public final LinearLayout inputLayout;

    @NonNull
    public final LinearLayout resultLayout;

    @NonNull
    public final Button showInputsButton;

    @NonNull
    public final Button transferDutyInfoButton;

    @NonNull
    public final Button resetBondButton;

    @NonNull
    public final Button resetTransferButton;

    @NonNull
    public final Button resetOnceOffButton;

    @NonNull
    public final Button helpButton;

    @NonNull
    public final Button closeButton;

    @NonNull
    public final View loadingView;

    /**
     * Takes the root and all twenty-six views in field order. Only bind calls it, after every
     * lookup has succeeded.
     */
    private BondCalculatorBinding(@NonNull LinearLayout rootView, @NonNull CalculatorInputTextView purchaseAmountInput, @NonNull TextInputEditText interestRateInput, @NonNull CalculatorInputTextView depositInput, @NonNull Slider bondSlider, @NonNull LinearLayout bondSection, @NonNull View apply, @NonNull TextView purchaseAmountText, @NonNull TextView monthlyPaymentText, @NonNull TextView onceOffCostsText, @NonNull TextView transferCostText, @NonNull TextView bondCostText, @NonNull TextView minimumGrossText, @NonNull LinearLayout errorContainer, @NonNull TextView errorText, @NonNull TextView sliderBubble, @NonNull Button calculateButton, @NonNull LinearLayout inputLayout, @NonNull LinearLayout resultLayout, @NonNull Button showInputsButton, @NonNull Button transferDutyInfoButton, @NonNull Button resetBondButton, @NonNull Button resetTransferButton, @NonNull Button resetOnceOffButton, @NonNull Button helpButton, @NonNull Button closeButton, @NonNull View loadingView) {
        this.rootView = rootView;
        this.purchaseAmountInput = purchaseAmountInput;
        this.interestRateInput = interestRateInput;
        this.depositInput = depositInput;
        this.bondSlider = bondSlider;
        this.bondSection = bondSection;
        this.apply = apply;
        this.purchaseAmountText = purchaseAmountText;
        this.monthlyPaymentText = monthlyPaymentText;
        this.onceOffCostsText = onceOffCostsText;
        this.transferCostText = transferCostText;
        this.bondCostText = bondCostText;
        this.minimumGrossText = minimumGrossText;
        this.errorContainer = errorContainer;
        this.errorText = errorText;
        this.sliderBubble = sliderBubble;
        this.calculateButton = calculateButton;
        this.inputLayout = inputLayout;
        this.resultLayout = resultLayout;
        this.showInputsButton = showInputsButton;
        this.transferDutyInfoButton = transferDutyInfoButton;
        this.resetBondButton = resetBondButton;
        this.resetTransferButton = resetTransferButton;
        this.resetOnceOffButton = resetOnceOffButton;
        this.helpButton = helpButton;
        this.closeButton = closeButton;
        this.loadingView = loadingView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BondCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates without a parent, so the root gets no layout params from
        // a parent until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BondCalculatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root, which bind needs; a parent,
        // if given, only supplies layout params. With attachToParent true, the parent must be
        // non-null, or addView throws NullPointerException.
        View root = inflater.inflate(LayoutIds.bond_calculator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can be called on a root inflated elsewhere, as long as its tree holds every id below and the
     * root is a LinearLayout.
     */
    @NonNull
    public static BondCalculatorBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // Each block sets id before its lookup, so on a break id still holds the failing one.
            // For example, if the first five views are found but apply is missing, id equals
            // ViewIds.apply when control leaves the block.
            id = ViewIds.purchaseAmountInput;
            CalculatorInputTextView purchaseAmountInput = ViewBindings.findChildViewById(rootView, id);
            if (purchaseAmountInput == null) {
                break missingId;
            }

            id = ViewIds.interestRateInput;
            // The result of findChildViewById is cast to the local's type on assignment. If the
            // view under this id is not a TextInputEditText, bind throws ClassCastException
            // instead of breaking out.
            TextInputEditText interestRateInput = ViewBindings.findChildViewById(rootView, id);
            if (interestRateInput == null) {
                break missingId;
            }

            id = ViewIds.depositInput;
            CalculatorInputTextView depositInput = ViewBindings.findChildViewById(rootView, id);
            if (depositInput == null) {
                break missingId;
            }

            id = ViewIds.bondSlider;
            Slider bondSlider = ViewBindings.findChildViewById(rootView, id);
            if (bondSlider == null) {
                break missingId;
            }

            id = ViewIds.bondSection;
            LinearLayout bondSection = ViewBindings.findChildViewById(rootView, id);
            if (bondSection == null) {
                break missingId;
            }

            id = ViewIds.apply;
            View apply = ViewBindings.findChildViewById(rootView, id);
            if (apply == null) {
                break missingId;
            }

            id = ViewIds.purchaseAmountText;
            TextView purchaseAmountText = ViewBindings.findChildViewById(rootView, id);
            if (purchaseAmountText == null) {
                break missingId;
            }

            id = ViewIds.monthlyPaymentText;
            TextView monthlyPaymentText = ViewBindings.findChildViewById(rootView, id);
            if (monthlyPaymentText == null) {
                break missingId;
            }

            id = ViewIds.onceOffCostsText;
            TextView onceOffCostsText = ViewBindings.findChildViewById(rootView, id);
            if (onceOffCostsText == null) {
                break missingId;
            }

            id = ViewIds.transferCostText;
            TextView transferCostText = ViewBindings.findChildViewById(rootView, id);
            if (transferCostText == null) {
                break missingId;
            }

            id = ViewIds.bondCostText;
            TextView bondCostText = ViewBindings.findChildViewById(rootView, id);
            if (bondCostText == null) {
                break missingId;
            }

            id = ViewIds.minimumGrossText;
            TextView minimumGrossText = ViewBindings.findChildViewById(rootView, id);
            if (minimumGrossText == null) {
                break missingId;
            }

            id = ViewIds.errorContainer;
            LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
            if (errorContainer == null) {
                break missingId;
            }

            id = ViewIds.errorText;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = ViewIds.sliderBubble;
            TextView sliderBubble = ViewBindings.findChildViewById(rootView, id);
            if (sliderBubble == null) {
                break missingId;
            }

            id = ViewIds.calculateButton;
            Button calculateButton = ViewBindings.findChildViewById(rootView, id);
            if (calculateButton == null) {
                break missingId;
            }

            id = ViewIds.inputLayout;
            LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = ViewIds.resultLayout;
            LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
            if (resultLayout == null) {
                break missingId;
            }

            id = ViewIds.showInputsButton;
            Button showInputsButton = ViewBindings.findChildViewById(rootView, id);
            if (showInputsButton == null) {
                break missingId;
            }

            id = ViewIds.transferDutyInfoButton;
            Button transferDutyInfoButton = ViewBindings.findChildViewById(rootView, id);
            if (transferDutyInfoButton == null) {
                break missingId;
            }

            // The three reset buttons are separate fields looked up one after another. Renaming or
            // removing any of them in the layout makes bind throw, naming that id.
            id = ViewIds.resetBondButton;
            Button resetBondButton = ViewBindings.findChildViewById(rootView, id);
            if (resetBondButton == null) {
                break missingId;
            }

            id = ViewIds.resetTransferButton;
            Button resetTransferButton = ViewBindings.findChildViewById(rootView, id);
            if (resetTransferButton == null) {
                break missingId;
            }

            id = ViewIds.resetOnceOffButton;
            Button resetOnceOffButton = ViewBindings.findChildViewById(rootView, id);
            if (resetOnceOffButton == null) {
                break missingId;
            }

            id = ViewIds.helpButton;
            Button helpButton = ViewBindings.findChildViewById(rootView, id);
            if (helpButton == null) {
                break missingId;
            }

            id = ViewIds.closeButton;
            Button closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            // This is the last check. Passing it means all twenty-six views exist, so the
            // constructor below gets no null argument.
            id = ViewIds.loadingView;
            View loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other class makes this cast throw
            // ClassCastException, even though all children were found.
            return new BondCalculatorBinding((LinearLayout) rootView, purchaseAmountInput, interestRateInput, depositInput, bondSlider, bondSection, apply, purchaseAmountText, monthlyPaymentText, onceOffCostsText, transferCostText, bondCostText, minimumGrossText, errorContainer, errorText, sliderBubble, calculateButton, inputLayout, resultLayout, showInputsButton, transferDutyInfoButton, resetBondButton, resetTransferButton, resetOnceOffButton, helpButton, closeButton, loadingView);
        }
        // Reached only through a break. getResourceName turns id into the package:type/name string
        // used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The message names only the first missing view, because later ids are never checked. A
        // layout missing several views reports one of them per run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
