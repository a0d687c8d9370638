/*
 * Binds a LinearLayout item with a required CustomImageView followed by title and subtitle
 * TextViews. bind searches the image, then the title, then the subtitle, and constructs the holder
 * only if all three exist; otherwise the exception names the first one missing. inflate creates
 * the tree from LayoutIds.imageTextItem, attaches it to the parent only when asked, and calls
 * bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltazo.view.impl.image.CustomImageView;

import app.ids.LayoutIds;
import app.ids.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTextItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final CustomImageView image;

    public final TextView subtitleText;

    public final TextView titleText;

    private ImageTextItemBinding(LinearLayout linearLayout, CustomImageView customImageView, TextView textView, TextView textView2) {
        this.rootView = linearLayout;
        this.image = customImageView;
        this.titleText = textView;
        this.subtitleText = textView2;
    }

    /**
     * Example: the image is present but the title is absent, so the else branch sets i to i2, the
     * subtitle is never searched, and the message names the title's resource.
     */
    public static ImageTextItemBinding bind(View view) {
        int i = ViewIds.imageTextImage;
        CustomImageView customImageView = (CustomImageView) ViewBindings.findChildViewById(view, i);
        if (customImageView != null) {
            int i2 = ViewIds.imageTextTitle;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i2);
            if (textView != null) {
                int i3 = ViewIds.imageTextSubtitle;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i3);
                if (textView2 != null) {
                    // The root is cast only after all three lookups succeed; a root of another
                    // type then fails with ClassCastException.
                    return new ImageTextItemBinding((LinearLayout) view, customImageView, textView, textView2);
                }
                i = i3;
            } else {
                i = i2;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ImageTextItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Passing false here leaves attachment to the z flag below while viewGroup still supplies
        // the layout params.
        View inflate = layoutInflater.inflate(LayoutIds.imageTextItem, viewGroup, false);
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
