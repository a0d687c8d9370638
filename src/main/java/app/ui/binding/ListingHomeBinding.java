/*
 * Binds the listing home screen, a LinearLayout root. It holds prompt, tutorial and ad views, a
 * scroll view, two plain layouts, and four embedded layouts bound by their own binding classes.
 * bind checks the children in a fixed chain. For each embedded layout it finds the container view
 * and at once calls that layout's bind, so a failure inside a nested layout surfaces at that point
 * in the chain. The first missing required view stops the chain with a NullPointerException
 * carrying its resource name. inflate creates the tree and passes the new root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltazo.view.impl.DirectionDetectableScrollView;
import com.seltazo.view.impl.EnjoyAppPromptView;
import com.seltazo.view.impl.PrivateListingAdView;
import com.seltazo.view.impl.ReportListingTutorialTile;
import com.seltazo.view.impl.UpgradeAppPromptView;

import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class ListingHomeBinding implements ViewBinding {
    public final PrivateListingAdView adView;

    /**
     * Built by NestedContentBinding.bind from the view found under the nested id.
     */
    public final NestedContentBinding nestedBinding;

    public final LinearLayout bottomLayout;

    /**
     * Built by ContainerLayoutBinding.bind from the footer view.
     */
    public final ContainerLayoutBinding footerBinding;

    public final EnjoyAppPromptView enjoyPrompt;

    /**
     * The header is bound with LinearRootBinding, so the header view must itself be a
     * LinearLayout.
     */
    public final LinearRootBinding headerBinding;

    public final LinearLayout contentLayout;

    public final UpgradeAppPromptView upgradePrompt;

    private final LinearLayout rootLayout;

    public final ReportListingTutorialTile tutorialTile;

    public final DirectionDetectableScrollView scrollView;

    /**
     * Built by SectionBinding.bind from the section view.
     */
    public final SectionBinding sectionBinding;

    /**
     * The constructor order differs from the field order, and bind must pass its arguments to
     * match it. contentLayout and bottomLayout are both LinearLayouts, so swapping them would
     * compile but bind the wrong views.
     */
    private ListingHomeBinding(LinearLayout rootLayout, EnjoyAppPromptView enjoyPrompt, NestedContentBinding nestedBinding, UpgradeAppPromptView upgradePrompt, LinearRootBinding headerBinding, LinearLayout contentLayout, ContainerLayoutBinding footerBinding, SectionBinding sectionBinding, LinearLayout bottomLayout, DirectionDetectableScrollView scrollView, ReportListingTutorialTile tutorialTile, PrivateListingAdView adView) {
        this.rootLayout = rootLayout;
        this.enjoyPrompt = enjoyPrompt;
        this.nestedBinding = nestedBinding;
        this.upgradePrompt = upgradePrompt;
        this.headerBinding = headerBinding;
        this.contentLayout = contentLayout;
        this.footerBinding = footerBinding;
        this.sectionBinding = sectionBinding;
        this.bottomLayout = bottomLayout;
        this.scrollView = scrollView;
        this.tutorialTile = tutorialTile;
        this.adView = adView;
    }

    public static ListingHomeBinding bind(View rootView) {
        SectionBinding sectionBinding;
        // _id is reassigned before each lookup so the throw names the failing view. For example,
        // if the upgrade prompt is missing, NestedContentBinding.bind has already run and the
        // message names listing_home_upgrade_prompt.
        int _id = ViewIds.listing_home_enjoy_prompt;
        EnjoyAppPromptView enjoyAppPromptView = (EnjoyAppPromptView) ViewBindings.findChildViewById(rootView, _id);
        if (enjoyAppPromptView != null) {
            _id = ViewIds.listing_home_nested;
            View view2 = ViewBindings.findChildViewById(rootView, _id);
            if (view2 != null) {
                NestedContentBinding nestedContentBinding = NestedContentBinding.bind(view2);
                _id = ViewIds.listing_home_upgrade_prompt;
                UpgradeAppPromptView upgradeAppPromptView = (UpgradeAppPromptView) ViewBindings.findChildViewById(rootView, _id);
                if (upgradeAppPromptView != null) {
                    _id = ViewIds.listing_home_header;
                    View headerView = ViewBindings.findChildViewById(rootView, _id);
                    if (headerView != null) {
                        // If the header view is not a LinearLayout, LinearRootBinding.bind throws
                        // ClassCastException here, before the later views are checked.
                        LinearRootBinding rootBinding = LinearRootBinding.bind(headerView);
                        _id = ViewIds.listing_home_content;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, _id);
                        if (linearLayout != null) {
                            _id = ViewIds.listing_home_footer;
                            View footerView = ViewBindings.findChildViewById(rootView, _id);
                            if (footerView != null) {
                                // Any exception from the nested binds, here and for the nested and
                                // section views, leaves bind directly, ahead of the missing-view
                                // message.
                                ContainerLayoutBinding footerBinding = ContainerLayoutBinding.bind(footerView);
                                _id = ViewIds.listing_home_section;
                                View view = ViewBindings.findChildViewById(rootView, _id);
                                if (view != null) {
                                    sectionBinding = SectionBinding.bind(view);
                                    _id = ViewIds.listing_home_bottom;
                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, _id);
                                    if (linearLayout2 != null) {
                                        _id = ViewIds.listing_home_scroll;
                                        DirectionDetectableScrollView detectableScrollView = (DirectionDetectableScrollView) ViewBindings.findChildViewById(rootView, _id);
                                        if (detectableScrollView != null) {
                                            _id = ViewIds.listing_home_tutorial;
                                            ReportListingTutorialTile listingTutorialTile = (ReportListingTutorialTile) ViewBindings.findChildViewById(rootView, _id);
                                            if (listingTutorialTile != null) {
                                                _id = ViewIds.listing_home_ad;
                                                PrivateListingAdView privateListingAdView = (PrivateListingAdView) ViewBindings.findChildViewById(rootView, _id);
                                                if (privateListingAdView != null) {
                                                    // The root must be a LinearLayout, or this cast
                                                    // throws ClassCastException after every lookup has
                                                    // succeeded.
                                                    return new ListingHomeBinding((LinearLayout) rootView, enjoyAppPromptView, nestedContentBinding, upgradeAppPromptView, rootBinding, linearLayout, footerBinding, sectionBinding, linearLayout2, detectableScrollView, listingTutorialTile, privateListingAdView);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String _res = rootView.getResources().getResourceName(_id);
        throw new NullPointerException("Missing required view with ID: ".concat(_res));
    }

    public static ListingHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach set to false makes inflate return the inflated view for bind. parent must be
        // non-null when attachToParent is true.
        View view = inflater.inflate(LayoutIds.listing_home, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
