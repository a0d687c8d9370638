/*
 * Binds a FilterSearchResultsButton root to its frame, title text and icon. bind casts the root
 * first, then finds the three children in order and throws a NullPointerException naming the first
 * missing one. The root is exposed twice: as the public button field and through getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltazo.component.view.FilterSearchResultsButton;

import app.ids.ViewIds;

public final class FilterButtonBinding implements ViewBinding {
    /**
     * The same object as rootButton, because bind passes the one cast root for both.
     */
    public final FilterSearchResultsButton button;

    public final FrameLayout frameLayout;

    public final ImageView iconView;

    private final FilterSearchResultsButton rootButton;

    public final TextView titleText;

    private FilterButtonBinding(FilterSearchResultsButton rootButton, FilterSearchResultsButton button, FrameLayout frameLayout, TextView titleText, ImageView iconView) {
        this.rootButton = rootButton;
        this.button = button;
        this.frameLayout = frameLayout;
        this.titleText = titleText;
        this.iconView = iconView;
    }

    public static FilterButtonBinding bind(View rootView) {
        // The cast runs before any lookup, so a root of the wrong type fails with
        // ClassCastException even when every child exists.
        FilterSearchResultsButton component = (FilterSearchResultsButton) rootView;
        // _id tracks the current lookup. For example, if the frame is found but the title is
        // missing, the message names filter_button_title.
        int _id = ViewIds.filter_button_frame;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, _id);
        if (frameLayout != null) {
            _id = ViewIds.filter_button_title;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, _id);
            if (textView != null) {
                _id = ViewIds.filter_button_icon;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, _id);
                if (imageView != null) {
                    return new FilterButtonBinding(component, component, frameLayout, textView, imageView);
                }
            }
        }
        String _res = rootView.getResources().getResourceName(_id);
        throw new NullPointerException("Missing required view with ID: ".concat(_res));
    }

    @Override
    public FilterSearchResultsButton getRoot() {
        return rootButton;
    }
}
