/*
 * Wraps an already inflated contact bar view, checks that its three required button children
 * exist, and exposes them as public fields. bind looks the children up in a fixed order and
 * returns a binding only when every lookup succeeds; otherwise it throws, naming the first missing
 * id. The root view also serves as the contactBar field. There is no inflate method, so callers
 * must supply a view that was built elsewhere.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltazo.component.appCompat.SupportButton;
import com.seltazo.view.impl.result.ListingBottomContactBarView;

import app.ids.ViewIds;

public final class ContactBarBinding implements ViewBinding {
    /**
     * Same object as contactBar; bind sets both from the view it is given.
     */
    private final ListingBottomContactBarView root;
    public final ListingBottomContactBarView contactBar;
    public final SupportButton supportButton;
    public final Button button;
    public final SupportButton secondSupportButton;

    private ContactBarBinding(
            ListingBottomContactBarView root,
            ListingBottomContactBarView contactBar,
            SupportButton supportButton,
            Button button,
            SupportButton secondSupportButton) {
        this.root = root;
        this.contactBar = contactBar;
        this.supportButton = supportButton;
        this.button = button;
        this.secondSupportButton = secondSupportButton;
    }

    public static ContactBarBinding bind(View view) {
        // The passed view must itself be a ListingBottomContactBarView, or this cast throws
        // ClassCastException before any child is looked up.
        ListingBottomContactBarView contactBar = (ListingBottomContactBarView) view;
        int id = ViewIds.contactSupportButton;
        SupportButton supportButton = (SupportButton) ViewBindings.findChildViewById(view, id);
        if (supportButton == null) {
        } else {
            id = ViewIds.contactButton;
            Button button = (Button) ViewBindings.findChildViewById(view, id);
            if (button == null) {
            } else {
                id = ViewIds.contactSecondSupportButton;
                SupportButton secondSupportButton = (SupportButton) ViewBindings.findChildViewById(view, id);
                if (secondSupportButton == null) {
                } else {
                    return new ContactBarBinding((ListingBottomContactBarView) view, contactBar, supportButton, button, secondSupportButton);
                }
            }
        }
        // id holds the last id tried, so the message names the first child that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ListingBottomContactBarView getRoot() {
        return root;
    }
}
