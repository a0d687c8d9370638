/*
 * Binds a layout whose root is itself a NavigationBarView, collecting an image, an optional nested
 * banner binding and seven text views. Only three children are required: the label, note and
 * footer texts. The others are read without a check and stay null when absent. bind performs the
 * optional lookups first, then the required ones in order, and throws with the resource name of
 * the first missing required child.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;

import com.seltazo.component.appCompat.SupportTextView;
import com.seltazo.component.navigationbar.NavigationBarView;

public final class HeaderBinding implements ViewBinding {
    /**
     * Null when the layout has no view under headerIncludedBar.
     */
    public final BannerBinding includedBar;
    public final ImageView iconImage;
    /** Same view as {@link #getRoot()}. */
    public final NavigationBarView navigationBar;
    public final SupportTextView titleText;
    public final SupportTextView subtitleText;
    public final SupportTextView labelText;
    public final SupportTextView detailText;
    public final SupportTextView valueText;
    public final SupportTextView noteText;
    public final SupportTextView footerText;
    private final NavigationBarView navigationRoot;

    private HeaderBinding(NavigationBarView navigationRoot, ImageView iconImage,
                          BannerBinding includedBar, NavigationBarView navigationBar,
                          SupportTextView titleText, SupportTextView subtitleText,
                          SupportTextView labelText, SupportTextView detailText,
                          SupportTextView valueText, SupportTextView noteText,
                          SupportTextView footerText) {
        this.navigationRoot = navigationRoot;
        this.iconImage = iconImage;
        this.includedBar = includedBar;
        this.navigationBar = navigationBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.detailText = detailText;
        this.valueText = valueText;
        this.noteText = noteText;
        this.footerText = footerText;
    }

    public static HeaderBinding bind(View view) {
        // Optional lookups go straight to the constructor, so iconImage, titleText, subtitleText,
        // detailText and valueText may all be null and callers must check them.
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, ViewIds.headerIconImage);
        View bannerView = ViewBindings.findChildViewById(view, ViewIds.headerIncludedBar);
        // BannerBinding.bind runs only when the banner view exists, so a null view never reaches
        // it.
        BannerBinding includedBar = bannerView != null ? BannerBinding.bind(bannerView) : null;
        // The root is cast before any required check, so a root that is not a NavigationBarView
        // fails here with ClassCastException. The same instance becomes both navigationRoot and
        // navigationBar.
        NavigationBarView navigationBar = (NavigationBarView) view;
        SupportTextView titleText = (SupportTextView) ViewBindings.findChildViewById(view, ViewIds.headerTitleText);
        SupportTextView subtitleText = (SupportTextView) ViewBindings.findChildViewById(view, ViewIds.headerSubtitleText);
        // id is used only for the required lookups, so the error message can name only the label,
        // note or footer id.
        int id = ViewIds.headerLabelText;
        SupportTextView labelText = (SupportTextView) ViewBindings.findChildViewById(view, id);
        if (labelText != null) {
            SupportTextView detailText = (SupportTextView) ViewBindings.findChildViewById(view, ViewIds.headerDetailText);
            SupportTextView valueText = (SupportTextView) ViewBindings.findChildViewById(view, ViewIds.headerValueText);
            id = ViewIds.headerNoteText;
            SupportTextView noteText = (SupportTextView) ViewBindings.findChildViewById(view, id);
            if (noteText != null) {
                id = ViewIds.headerFooterText;
                SupportTextView footerText = (SupportTextView) ViewBindings.findChildViewById(view, id);
                if (footerText != null) {
                    return new HeaderBinding(navigationBar, iconImage, includedBar, navigationBar, titleText, subtitleText, labelText, detailText, valueText, noteText, footerText);
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public NavigationBarView getRoot() {
        return navigationRoot;
    }
}
