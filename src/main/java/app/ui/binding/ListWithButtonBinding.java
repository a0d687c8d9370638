/*
 * Binds a layout with a content LinearLayout, a title, a SupportButton, a RecyclerView and an
 * embedded sort panel. bind walks the children in order and throws a NullPointerException naming
 * the first missing view. The panel's own subviews are bound by SortPanelBinding.bind. inflate
 * creates the tree and feeds it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltazo.component.appCompat.SupportButton;

import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class ListWithButtonBinding implements ViewBinding {
    public final SupportButton actionButton;

    public final LinearLayout contentLayout;

    public final RecyclerView itemsList;

    private final LinearLayout rootLayout;

    public final TextView titleText;

    /**
     * A child binding built from the tiles view. The panel's views are reached through this
     * object, not through fields of this class.
     */
    public final SortPanelBinding tilesBinding;

    private ListWithButtonBinding(LinearLayout rootLayout, LinearLayout contentLayout, TextView titleText, SupportButton actionButton, SortPanelBinding tilesBinding, RecyclerView itemsList) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.tilesBinding = tilesBinding;
        this.itemsList = itemsList;
    }

    public static ListWithButtonBinding bind(View rootView) {
        SortPanelBinding sortPanelBinding;
        // _id records each lookup so the throw names the missing view. For example, with no action
        // button the message names list_with_button_action.
        int _id = ViewIds.list_with_button_content;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, _id);
        if (linearLayout != null) {
            _id = ViewIds.list_with_button_title;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, _id);
            if (textView != null) {
                _id = ViewIds.list_with_button_action;
                SupportButton supportButton = (SupportButton) ViewBindings.findChildViewById(rootView, _id);
                if (supportButton != null) {
                    _id = ViewIds.list_with_button_tiles;
                    View view = ViewBindings.findChildViewById(rootView, _id);
                    if (view != null) {
                        // This runs before the items list is checked. Any exception from
                        // SortPanelBinding.bind therefore leaves bind first, even when the items
                        // list is also missing.
                        sortPanelBinding = SortPanelBinding.bind(view);
                        _id = ViewIds.list_with_button_items;
                        RecyclerView view2 = (RecyclerView) ViewBindings.findChildViewById(rootView, _id);
                        if (view2 != null) {
                            // The root must be a LinearLayout, or this cast throws
                            // ClassCastException.
                            return new ListWithButtonBinding((LinearLayout) rootView, linearLayout, textView, supportButton, sortPanelBinding, view2);
                        }
                    }
                }
            }
        }
        String _res = rootView.getResources().getResourceName(_id);
        throw new NullPointerException("Missing required view with ID: ".concat(_res));
    }

    public static ListWithButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach set to false makes inflate return the new view for bind. parent must be non-null
        // when attachToParent is true.
        View view = inflater.inflate(LayoutIds.list_with_button, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
