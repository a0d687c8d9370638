/*
 * Wraps a view that is itself a GalleryImageItem and looks up no children; rootView and item are
 * the same object.
 */
package app.ui.binding;

import android.view.View;

import com.seltazo.component.imagePager.GalleryImageItem;

import androidx.viewbinding.ViewBinding;

public final class GalleryItemBinding implements ViewBinding {
    private final GalleryImageItem rootView;

    public final GalleryImageItem item;

    private GalleryItemBinding(GalleryImageItem galleryImageItem, GalleryImageItem galleryImageItem2) {
        this.rootView = galleryImageItem;
        this.item = galleryImageItem2;
    }

    public static GalleryItemBinding bind(View view) {
        // A null view throws NullPointerException with the message "rootView"; a non-null view of
        // another type fails at the cast.
        if (view != null) {
            GalleryImageItem galleryImageItem = (GalleryImageItem) view;
            return new GalleryItemBinding(galleryImageItem, galleryImageItem);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public GalleryImageItem getRoot() {
        return this.rootView;
    }
}
