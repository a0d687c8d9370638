/*
 * Wraps a LinearLayout root that has no required children: bind only checks for null and casts,
 * throwing ClassCastException if the view is of another type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LinearRootBinding2 implements ViewBinding {
    private final LinearLayout root;

    private LinearRootBinding2(LinearLayout root) {
        this.root = root;
    }

    public static LinearRootBinding2 bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new LinearRootBinding2((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
