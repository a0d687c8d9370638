/*
 * Binds a gallery item layout whose root is a LinearLayout, collecting one image and seven nested
 * LinearLayouts as public fields. inflate builds the layout from LayoutIds.galleryItem and hands
 * it to bind, but bind can also be called on a view inflated elsewhere. bind checks the eight
 * children strictly in declaration order and stops at the first one missing, so the thrown message
 * always names that child rather than any later one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ids.LayoutIds;
import app.ids.ViewIds;

public final class GalleryItemBinding2 implements ViewBinding {
    private final LinearLayout root;
    public final LinearLayout headerLayout;
    public final ImageView imageView;
    public final LinearLayout priceLayout;
    public final LinearLayout detailsLayout;
    public final LinearLayout footerLayout;
    public final LinearLayout actionsLayout;
    public final LinearLayout sideLayout;
    public final LinearLayout extraLayout;

    private GalleryItemBinding2(
            LinearLayout root,
            LinearLayout headerLayout,
            ImageView imageView,
            LinearLayout priceLayout,
            LinearLayout detailsLayout,
            LinearLayout footerLayout,
            LinearLayout actionsLayout,
            LinearLayout sideLayout,
            LinearLayout extraLayout) {
        this.root = root;
        this.headerLayout = headerLayout;
        this.imageView = imageView;
        this.priceLayout = priceLayout;
        this.detailsLayout = detailsLayout;
        this.footerLayout = footerLayout;
        this.actionsLayout = actionsLayout;
        this.sideLayout = sideLayout;
        this.extraLayout = extraLayout;
    }

    /**
     * Each lookup goes through ViewBindings.findChildViewById, which searches below the given view
     * and returns null when no match is found. The nested else blocks are entered only on success,
     * so the constructor runs only when all eight children are non-null.
     */
    public static GalleryItemBinding2 bind(View view) {
        int id = ViewIds.headerLayout;
        LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (headerLayout == null) {
        } else {
            id = ViewIds.imageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView == null) {
            } else {
                id = ViewIds.priceLayout;
                LinearLayout priceLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (priceLayout == null) {
                } else {
                    id = ViewIds.detailsLayout;
                    LinearLayout detailsLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (detailsLayout == null) {
                    } else {
                        id = ViewIds.footerLayout;
                        LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (footerLayout == null) {
                        } else {
                            id = ViewIds.actionsLayout;
                            LinearLayout actionsLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (actionsLayout == null) {
                            } else {
                                id = ViewIds.sideLayout;
                                LinearLayout sideLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (sideLayout == null) {
                                } else {
                                    id = ViewIds.extraLayout;
                                    LinearLayout extraLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (extraLayout == null) {
                                    } else {
                                        // The root is cast here, so a root that is not a
                                        // LinearLayout fails with ClassCastException only after
                                        // all eight children were found.
                                        return new GalleryItemBinding2((LinearLayout) view, headerLayout, imageView, priceLayout, detailsLayout, footerLayout, actionsLayout, sideLayout, extraLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any empty if block, with id still holding the value assigned just before
        // the failed lookup. For example, if priceLayout is missing, id equals ViewIds.priceLayout
        // and the message carries that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static GalleryItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater give the root the parent's
        // layout params without adding it yet.
        View view = inflater.inflate(LayoutIds.galleryItem, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it
        // directly. The view is added before bind runs, so it stays attached even if bind then
        // throws.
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
