/*
 * Abstract data-binding base for the image card layout, exposing two ImageViews and a title
 * TextView. Both inflate overloads end in ViewDataBinding.inflateInternal with
 * LayoutIds.imageCard, and the result is cast to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import app.ids.LayoutIds;

public abstract class ImageCardBinding extends ViewDataBinding {
    public final ImageView image;

    public final ImageView primaryImage;

    public final TextView titleText;

    /**
     * The int argument goes to ViewDataBinding unchanged; ImageCardBindingImpl passes 0.
     */
    protected ImageCardBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2, TextView textView) {
        super(obj, view, i);
        this.image = imageView;
        this.primaryImage = imageView2;
        this.titleText = textView;
    }

    public static ImageCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Only this overload calls DataBindingUtil.getDefaultComponent(); it then passes a null binding component.
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    public static ImageCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The Object argument is forwarded as the binding component; the three-argument overload
        // passes null.
        return (ImageCardBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.imageCard, viewGroup, z, obj);
    }
}
