/*
 * Binds a LinearLayout row with required title and subtitle TextViews. Only bind is offered, so
 * the row must already be inflated; rootView and layout are the same instance.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ids.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TwoTextRowBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout layout;

    public final TextView subtitleText;

    public final TextView titleText;

    private TwoTextRowBinding(LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView, TextView textView2) {
        this.rootView = linearLayout;
        this.layout = linearLayout2;
        this.titleText = textView;
        this.subtitleText = textView2;
    }

    public static TwoTextRowBinding bind(View view) {
        // The root is cast before the lookups, so a wrong root type fails with ClassCastException
        // ahead of any missing-view check.
        LinearLayout linearLayout = (LinearLayout) view;
        int i = ViewIds.rowTitle;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            int i2 = ViewIds.rowSubtitle;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i2);
            if (textView2 != null) {
                return new TwoTextRowBinding(linearLayout, linearLayout, textView, textView2);
            }
            // The title was found but the subtitle was not, so i takes the subtitle id and the
            // message names its resource.
            i = i2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
