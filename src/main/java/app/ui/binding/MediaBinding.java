/*
 * Binds the media layout and exposes a banner view, two nested pager bindings and an
 * image-controls view. The inflate overloads inflate the layout and pass the root to bind. bind
 * looks up the four children in order and wraps each pager container with its own binding type.
 * The instance is built only after every lookup succeeds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import com.seltazo.view.impl.listing.BannerView;

public final class MediaBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BannerView bannerView;

    /**
     * Holds a nested binding rather than a raw view, so the pager's own children are reached
     * through this object.
     */
    @NonNull
    public final PagerBinding pager;

    @NonNull
    public final FullWidthPagerBinding fullWidthPager;

    /**
     * Typed as plain View, so any view carrying this ID is accepted.
     */
    @NonNull
    public final View imageControls;

    private MediaBinding(@NonNull LinearLayout rootView, @NonNull BannerView bannerView, @NonNull PagerBinding pager, @NonNull FullWidthPagerBinding fullWidthPager, @NonNull View imageControls) {
        this.rootView = rootView;
        this.bannerView = bannerView;
        this.pager = pager;
        this.fullWidthPager = fullWidthPager;
        this.imageControls = imageControls;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MediaBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no container layout parameters and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches. addView throws if attachToParent is true while parent is
        // null.
        View root = inflater.inflate(LayoutIds.media, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MediaBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The order is bannerView, pager, fullWidthPager, then imageControls, and the first
        // missing one ends the search. For example, if imageControls is absent after both pagers
        // have been bound, id equals ViewIds.imageControls and the three views and bindings
        // already built are discarded.
        missingId: {
            id = ViewIds.bannerView;
            BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }

            id = ViewIds.pager;
            View pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }
            // The container found above is handed to PagerBinding.bind, which builds the nested
            // binding from that subtree.
            PagerBinding binding_pager = PagerBinding.bind(pager);

            id = ViewIds.fullWidthPager;
            View fullWidthPager = ViewBindings.findChildViewById(rootView, id);
            if (fullWidthPager == null) {
                break missingId;
            }
            // Built the same way as the pager binding, but from the fullWidthPager container.
            FullWidthPagerBinding binding_fullWidthPager = FullWidthPagerBinding.bind(fullWidthPager);

            id = ViewIds.imageControls;
            View imageControls = ViewBindings.findChildViewById(rootView, id);
            if (imageControls == null) {
                break missingId;
            }

            // The media layout root must be a LinearLayout, or this cast throws
            // ClassCastException.
            return new MediaBinding((LinearLayout) rootView, bannerView, binding_pager, binding_fullWidthPager, imageControls);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
