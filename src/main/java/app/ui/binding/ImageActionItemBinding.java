/*
 * Binds a LinearLayout item that has a title TextView, a CustomImageView, an action Button and a
 * subtitle TextView, searched in that order. bind builds the holder only when all four are
 * present; otherwise it throws with the id of the first one missing. inflate creates the view from
 * LayoutIds.imageActionItem, appends it to the parent only when z is true, and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltazo.view.impl.image.CustomImageView;

import app.ids.LayoutIds;
import app.ids.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageActionItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button actionButton;

    public final CustomImageView image;

    public final TextView subtitleText;

    public final TextView titleText;

    /**
     * The parameters follow the lookup order: title, image, button, subtitle. titleText and
     * subtitleText share a type, so swapping those two arguments would compile but would mislabel
     * the fields.
     */
    private ImageActionItemBinding(LinearLayout linearLayout, TextView textView, CustomImageView customImageView, Button button, TextView textView2) {
        this.rootView = linearLayout;
        this.titleText = textView;
        this.image = customImageView;
        this.actionButton = button;
        this.subtitleText = textView2;
    }

    /**
     * Each else branch copies the failing lookup's id into i before the shared throw. Example: if
     * the title and image are found but the button is not, i becomes i3, the subtitle is never
     * searched, and the message names the button's resource.
     */
    public static ImageActionItemBinding bind(View view) {
        int i = ViewIds.itemTitle;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            int i2 = ViewIds.itemImage;
            CustomImageView customImageView = (CustomImageView) ViewBindings.findChildViewById(view, i2);
            if (customImageView != null) {
                int i3 = ViewIds.itemActionButton;
                Button button = (Button) ViewBindings.findChildViewById(view, i3);
                if (button != null) {
                    int i4 = ViewIds.itemSubtitle;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i4);
                    if (textView2 != null) {
                        return new ImageActionItemBinding((LinearLayout) view, textView, customImageView, button, textView2);
                    }
                    i = i4;
                } else {
                    i = i3;
                }
            } else {
                i = i2;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ImageActionItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToParent is false so bind receives this item's root; viewGroup still supplies the
        // layout params.
        View inflate = layoutInflater.inflate(LayoutIds.imageActionItem, viewGroup, false);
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
