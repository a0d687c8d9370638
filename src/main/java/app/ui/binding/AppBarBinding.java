package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ResourceIdsGamma;
import app.ids.ViewIds;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding class for the layout {@code ResourceIdsGamma.app_bar}.
 * <p>
 * This is a ViewBinding implementation that provides {@code bind} and {@code inflate}
 * methods to inflate the layout or bind it to an existing view hierarchy.
 * </p>
 *
 * @see ViewBinding
 */
public final class AppBarBinding implements ViewBinding {

    /**
     * The root view of the layout.
     */
    @NonNull
    private final LinearLayout root;

    /**
     * Null when the layout has no view with this ID. bind then skips binding the nested layout.
     */
    @Nullable
    public final HeaderBinding headerBlock;

    /**
     * Null when the layout has no view with this ID, as with headerBlock.
     */
    @Nullable
    public final BannerBinding contentBlock;

    /**
     * Required. bind fails when this view is absent.
     */
    @NonNull
    public final FooterBinding footerBlock;

    public final AppBarLayout appBar;

    public final FrameLayout firstFrame;

    public final FrameLayout secondFrame;

    /**
     * May be null. bind looks it up without a check.
     */
    public final LinearLayout bottomLayout;

    private AppBarBinding(@NonNull LinearLayout root, @Nullable HeaderBinding headerBlock,
            @Nullable BannerBinding contentBlock, @NonNull FooterBinding footerBlock,
            AppBarLayout appBar, FrameLayout firstFrame, FrameLayout secondFrame,
            LinearLayout bottomLayout) {
        this.root = root;
        this.headerBlock = headerBlock;
        this.contentBlock = contentBlock;
        this.footerBlock = footerBlock;
        this.appBar = appBar;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.bottomLayout = bottomLayout;
    }

    /**
     * Binds the layout view hierarchy to an existing root {@link View}.
     *
     * @param rootView the root view containing all views for this layout
     * @return a new instance of {@link AppBarBinding}
     * @throws NullPointerException  if a required view is missing
     */
    @NonNull
    public static AppBarBinding bind(@NonNull View rootView) {
        // A missing required view breaks out to the error thrown below.
        int id;
        missingId:
        {
            // The optional lookups never set id, so only the required views below can be named in
            // the error.
            View headerBlock = ViewBindings.findChildViewById(rootView, ViewIds.app_bar_header_block);
            HeaderBinding headerBlockBinding = headerBlock == null ? null
                    : HeaderBinding.bind(headerBlock);

            View contentBlock = ViewBindings.findChildViewById(rootView, ViewIds.app_bar_content_block);
            BannerBinding contentBlockBinding = contentBlock == null ? null
                    : BannerBinding.bind(contentBlock);

            // FooterBinding.bind may itself throw for a view missing inside the footer. That
            // happens before appBar and the frames are checked.
            id = ViewIds.app_bar_footer_block;
            View footerBlock = ViewBindings.findChildViewById(rootView, id);
            if (footerBlock == null) {
                break missingId;
            }
            FooterBinding footerBlockBinding = FooterBinding.bind(footerBlock);

            id = ViewIds.app_bar_layout;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = ViewIds.app_bar_first_frame;
            FrameLayout firstFrame = ViewBindings.findChildViewById(rootView, id);
            if (firstFrame == null) {
                break missingId;
            }

            id = ViewIds.app_bar_second_frame;
            FrameLayout secondFrame = ViewBindings.findChildViewById(rootView, id);
            if (secondFrame == null) {
                break missingId;
            }

            // No check here, so a layout without this view still binds with a null field.
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, ViewIds.app_bar_bottom_layout);

            return new AppBarBinding((LinearLayout) rootView, headerBlockBinding, contentBlockBinding, footerBlockBinding, appBar, firstFrame, secondFrame, bottomLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the layout and returns a new instance of the binding class.
     *
     * @param inflater the {@link LayoutInflater} to use for inflating the layout
     * @return a new instance of {@link AppBarBinding}
     */
    @NonNull
    public static AppBarBinding inflate(@NonNull LayoutInflater inflater) {

        // With no parent the inflater has nothing to build layout parameters from, so the root's
        // layout attributes are not applied. The result is never attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and optionally attaches it to a parent {@link ViewGroup}.
     *
     * @param inflater the {@link LayoutInflater} to use for inflating the layout
     * @param parent   the parent view group to which the inflated view may be added
     * @param attachToParent whether to attach the inflated view to the parent
     * @return a new instance of {@link AppBarBinding}
     */
    @NonNull
    public static AppBarBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

        // false keeps the returned view the layout's own root, which bind casts to LinearLayout.
        View root = inflater.inflate(ResourceIdsGamma.app_bar, parent, false);

        // parent must not be null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the root view of this layout.
     *
     * @return the root view
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
