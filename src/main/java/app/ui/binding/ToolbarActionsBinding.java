/*
 * Binds a LinearLayout screen with a toolbar, a title TextView, a subtitle TextView, two buttons
 * and an image. inflate builds it from LayoutIds.toolbarActions and calls bind. bind looks up all
 * six children in a fixed order and builds the binding only if every one is present; otherwise it
 * throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ids.LayoutIds;
import app.ids.ViewIds;

public final class ToolbarActionsBinding implements ViewBinding {
    private final LinearLayout root;
    public final TextView titleText;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final ImageView iconImage;
    public final TextView subtitleText;
    public final Toolbar toolbar;

    private ToolbarActionsBinding(
            LinearLayout root,
            TextView titleText,
            Button primaryButton,
            Button secondaryButton,
            ImageView iconImage,
            TextView subtitleText,
            Toolbar toolbar) {
        this.root = root;
        this.titleText = titleText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
    }

    public static ToolbarActionsBinding bind(View view) {
        // The title is found by ViewIds.actionsTitleText, not by the ViewIds.titleText that
        // InputFormBinding uses.
        int id = ViewIds.actionsTitleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
        } else {
            id = ViewIds.primaryButton;
            Button primaryButton = (Button) ViewBindings.findChildViewById(view, id);
            if (primaryButton == null) {
            } else {
                id = ViewIds.secondaryButton;
                Button secondaryButton = (Button) ViewBindings.findChildViewById(view, id);
                if (secondaryButton == null) {
                } else {
                    id = ViewIds.iconImage;
                    ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (iconImage == null) {
                    } else {
                        id = ViewIds.subtitleText;
                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
                        if (subtitleText == null) {
                        } else {
                            id = ViewIds.toolbar;
                            // Uses the same ViewIds.toolbar as InputFormBinding and
                            // InputToolbarBinding; here it is the last child checked.
                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
                            if (toolbar == null) {
                            } else {
                                return new ToolbarActionsBinding((LinearLayout) view, titleText, primaryButton, secondaryButton, iconImage, subtitleText, toolbar);
                            }
                        }
                    }
                }
            }
        }
        // For example, if iconImage and toolbar are both missing, iconImage is checked first, so
        // id is ViewIds.iconImage and the toolbar is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ToolbarActionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so parent only supplies layout params and bind
        // receives the layout root itself.
        View view = inflater.inflate(LayoutIds.toolbarActions, parent, false);
        // parent must be non-null here. The view is already attached when bind runs, and it stays
        // attached if bind throws.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
