/*
 * Binds a SizeSpinner root to its single content child, whose subviews are bound through
 * SizeSpinnerContentBinding. The root is exposed both as sizeSpinner and through getRoot. When the
 * content view is absent, bind throws a NullPointerException naming size_spinner_content.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltazo.view.impl.SizeSpinner;

import app.ids.ViewIds;

public final class SizeSpinnerBinding implements ViewBinding {
    public final SizeSpinnerContentBinding contentBinding;

    public final SizeSpinner sizeSpinner;

    private final SizeSpinner rootSpinner;

    private SizeSpinnerBinding(SizeSpinner rootSpinner, SizeSpinner sizeSpinner, SizeSpinnerContentBinding contentBinding) {
        this.rootSpinner = rootSpinner;
        this.sizeSpinner = sizeSpinner;
        this.contentBinding = contentBinding;
    }

    public static SizeSpinnerBinding bind(View rootView) {
        // The cast comes before the lookup, so a root that is not a SizeSpinner throws
        // ClassCastException before any child is checked.
        SizeSpinner component = (SizeSpinner) rootView;
        int _id = ViewIds.size_spinner_content;
        View view = ViewBindings.findChildViewById(rootView, _id);
        if (view != null) {
            // Any exception from the content binding leaves bind as is. Only a missing content
            // view produces the named NullPointerException below.
            SizeSpinnerContentBinding contentBinding = SizeSpinnerContentBinding.bind(view);
            return new SizeSpinnerBinding(component, component, contentBinding);
        }
        String _res = rootView.getResources().getResourceName(_id);
        throw new NullPointerException("Missing required view with ID: ".concat(_res));
    }

    @Override
    public SizeSpinner getRoot() {
        return rootSpinner;
    }
}
