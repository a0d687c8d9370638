/*
 * Gathers fifteen required views from a LinearLayout-rooted form: five text labels, three
 * CalculatorInputTextView inputs, a TextInputEditText, two buttons, three inner rows and a Slider.
 * bind checks them one at a time in a fixed order and builds the holder only when every lookup
 * succeeds. inflate creates the tree from LayoutIds.calculatorForm and passes it to bind. Callers
 * therefore receive either a binding whose fields are all non-null or an exception that names the
 * first missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.seltazo.component.view.CalculatorInputTextView;

import app.ids.LayoutIds;
import app.ids.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CalculatorFormBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button actionButton;

    public final TextView fifthLabel;

    /**
     * firstRow, secondRow and thirdRow are nested LinearLayouts found by id inside the form; none
     * of them is the root, which is held separately in rootView.
     */
    public final LinearLayout firstRow;

    public final CalculatorInputTextView firstInput;

    public final TextView firstLabel;

    public final TextView fourthLabel;

    public final Button secondButton;

    public final LinearLayout secondRow;

    public final CalculatorInputTextView secondInput;

    public final TextView secondLabel;

    public final CalculatorInputTextView thirdInput;

    public final LinearLayout thirdRow;

    public final TextInputEditText textInput;

    public final TextView title;

    public final Slider valueSlider;

    /**
     * The parameters follow bind's lookup order, not the order the fields are declared in. Several
     * parameters share a type: five TextViews, three inputs, three LinearLayouts besides the root,
     * and two Buttons. Swapping two arguments of the same type would still compile but would wire
     * the wrong view to a field, so keep the argument positions in step with bind whenever a view
     * is added or removed.
     */
    private CalculatorFormBinding(LinearLayout linearLayout, TextView textView, CalculatorInputTextView calculatorInputTextView, TextInputEditText textInputEditText, TextView textView2, CalculatorInputTextView calculatorInputTextView2, TextView textView3, CalculatorInputTextView calculatorInputTextView3, Button button, TextView textView4, LinearLayout linearLayout2, LinearLayout linearLayout3, Button button2, LinearLayout linearLayout4, TextView textView5, Slider slider) {
        this.rootView = linearLayout;
        this.title = textView;
        this.firstInput = calculatorInputTextView;
        this.textInput = textInputEditText;
        this.firstLabel = textView2;
        this.secondInput = calculatorInputTextView2;
        this.secondLabel = textView3;
        this.thirdInput = calculatorInputTextView3;
        this.actionButton = button;
        this.fourthLabel = textView4;
        this.firstRow = linearLayout2;
        this.secondRow = linearLayout3;
        this.secondButton = button2;
        this.thirdRow = linearLayout4;
        this.fifthLabel = textView5;
        this.valueSlider = slider;
    }

    /**
     * Each step assigns i before it searches, so when any findChildViewById returns null the
     * nested ifs fall through to the single throw with i naming that view. Example: if the first
     * eleven views are found and calculatorSecondButton, the twelfth, is absent, the message
     * reports that button's resource name, and thirdRow, fifthLabel and the slider are never
     * searched.
     */
    public static CalculatorFormBinding bind(View view) {
        int i = ViewIds.calculatorTitle;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = ViewIds.calculatorFirstInput;
            CalculatorInputTextView calculatorInputTextView = (CalculatorInputTextView) ViewBindings.findChildViewById(view, i);
            if (calculatorInputTextView != null) {
                i = ViewIds.calculatorTextInput;
                TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, i);
                if (textInputEditText != null) {
                    i = ViewIds.calculatorFirstLabel;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        i = ViewIds.calculatorSecondInput;
                        CalculatorInputTextView calculatorInputTextView2 = (CalculatorInputTextView) ViewBindings.findChildViewById(view, i);
                        if (calculatorInputTextView2 != null) {
                            i = ViewIds.calculatorSecondLabel;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView3 != null) {
                                i = ViewIds.calculatorThirdInput;
                                CalculatorInputTextView calculatorInputTextView3 = (CalculatorInputTextView) ViewBindings.findChildViewById(view, i);
                                if (calculatorInputTextView3 != null) {
                                    i = ViewIds.calculatorActionButton;
                                    Button button = (Button) ViewBindings.findChildViewById(view, i);
                                    if (button != null) {
                                        i = ViewIds.calculatorFourthLabel;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView4 != null) {
                                            i = ViewIds.calculatorFirstRow;
                                            // This local linearLayout is the first inner row, not
                                            // the root; the root is cast from view only when the
                                            // binding is constructed.
                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                            if (linearLayout != null) {
                                                i = ViewIds.calculatorSecondRow;
                                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                if (linearLayout2 != null) {
                                                    i = ViewIds.calculatorSecondButton;
                                                    Button button2 = (Button) ViewBindings.findChildViewById(view, i);
                                                    if (button2 != null) {
                                                        i = ViewIds.calculatorThirdRow;
                                                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                        if (linearLayout3 != null) {
                                                            i = ViewIds.calculatorFifthLabel;
                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                                            if (textView5 != null) {
                                                                i = ViewIds.calculatorSlider;
                                                                Slider slider = (Slider) ViewBindings.findChildViewById(view, i);
                                                                if (slider != null) {
                                                                    // The root is cast only after all fifteen lookups
                                                                    // succeed, so a wrong root type shows up as
                                                                    // ClassCastException only when every child is
                                                                    // present.
                                                                    return new CalculatorFormBinding((LinearLayout) view, textView, calculatorInputTextView, textInputEditText, textView2, calculatorInputTextView2, textView3, calculatorInputTextView3, button, textView4, linearLayout, linearLayout2, button2, linearLayout3, textView5, slider);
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
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static CalculatorFormBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToParent is false here and the view is added afterwards, so bind always sees the
        // form's own root; with z true the form is appended as the last child of viewGroup.
        View inflate = layoutInflater.inflate(LayoutIds.calculatorForm, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
