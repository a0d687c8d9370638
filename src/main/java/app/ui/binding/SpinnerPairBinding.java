/*
 * Binds a LinearLayout that holds two AppCompatSpinners. bind finds the first spinner, then the
 * second, and throws a NullPointerException naming whichever is missing first. The root serves
 * both as controlsLayout and as the result of getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;

public final class SpinnerPairBinding implements ViewBinding {
    /**
     * The same object as rootLayout.
     */
    public final LinearLayout controlsLayout;

    public final AppCompatSpinner firstSpinner;

    private final LinearLayout rootLayout;

    public final AppCompatSpinner secondSpinner;

    private SpinnerPairBinding(LinearLayout rootLayout, AppCompatSpinner firstSpinner, AppCompatSpinner secondSpinner, LinearLayout controlsLayout) {
        this.rootLayout = rootLayout;
        this.firstSpinner = firstSpinner;
        this.secondSpinner = secondSpinner;
        this.controlsLayout = controlsLayout;
    }

    public static SpinnerPairBinding bind(View rootView) {
        int _id = ViewIds.spinner_pair_first;
        AppCompatSpinner spinner = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, _id);
        if (spinner != null) {
            // Set before the lookup so that a missing second spinner is reported as
            // spinner_pair_second.
            _id = ViewIds.spinner_pair_second;
            AppCompatSpinner spinner2 = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, _id);
            if (spinner2 != null) {
                // The root is cast only after both spinners are found. If a spinner is missing,
                // the missing-view error is thrown even when the root is of the wrong type.
                LinearLayout linearLayout = (LinearLayout) rootView;
                return new SpinnerPairBinding(linearLayout, spinner, spinner2, linearLayout);
            }
        }
        String _res = rootView.getResources().getResourceName(_id);
        throw new NullPointerException("Missing required view with ID: ".concat(_res));
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
