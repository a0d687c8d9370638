/*
 * Binds the views of one inflated screen layout to typed fields, so callers reach each widget
 * without doing their own id lookups. inflate creates the layout from LayoutIds.contentScreen,
 * optionally attaches it to a parent, and passes the root to bind. bind looks up every required
 * child by id in a fixed order, passes some of the found views on to nested binding classes, and
 * builds the instance through the private constructor. All references are final and set once, so a
 * binding reflects the view tree as it was at bind time. A missing child stops the lookups at the
 * first absent id and ends in a NullPointerException naming that id's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.LayoutIds;
import app.ids.ViewIds;
import com.seltazo.component.appCompat.SupportTextView;
import com.seltazo.view.impl.image.CustomImageView;

/**
 * ViewBinding requires only getRoot; the public fields below are the rest of what callers use.
 */
public final class ContentScreenBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the return type to FrameLayout so
   * callers need no cast.
   */
  private final FrameLayout rootLayout;

  /**
   * These fields are non-null for the life of the binding, because bind returns an instance only
   * after every lookup has produced a value.
   */
  public final Button actionButton;

  public final TextView titleText;

  public final TextView subtitleText;

  public final LinearLayout headerContainer;

  /**
   * Nested bindings such as this one wrap a sub-tree found under the root; reach that sub-tree's
   * widgets through the nested object rather than through fields on this class.
   */
  public final TitleBarBinding titleBarBinding;

  public final BannerBinding2 toolbarBinding;

  public final SupportTextView statusText;

  public final LinearLayout contentContainer;

  public final LinearLayout footerContainer;

  public final FrameLayout overlayContainer;

  public final ButtonPanelBinding sectionBinding;

  public final FilterBinding filterBinding;

  public final SortBinding sortBinding;

  public final ScrollView scrollView;

  public final LinearLayout leftColumn;

  public final LinearLayout rightColumn;

  public final LinearLayout bottomBar;

  public final LinearLayout priceContainer;

  public final LinearLayout detailsContainer;

  public final LinearLayout photosContainer;

  public final Button nextButton;

  public final LinearLayout locationContainer;

  public final ImageView locationIcon;

  public final SupportTextView locationText;

  public final LinearLayout agentContainer;

  public final LinearLayout contactContainer;

  public final Button contactButton;

  public final LinearLayout featuresContainer;

  public final ImageView featuresIcon;

  public final SupportTextView featuresText;

  public final LinearLayout statsContainer;

  public final TextView statsValueText;

  public final TextView statsLabelText;

  public final LinearLayout mediaContainer;

  public final TextView captionText;

  public final TextView dateText;

  public final LinearLayout actionsContainer;

  public final ConstraintLayout constraintContainer;

  public final CardBinding cardBinding;

  public final GalleryBinding galleryBinding;

  public final TextView countText;

  public final MapBinding mapBinding;

  public final ChartBinding chartBinding;

  public final ImageView badgeImage;

  /**
   * Typed as CustomImageView, so the layout must use that class under ViewIds.photoImage; a plain
   * ImageView there would fail the cast in bind.
   */
  public final CustomImageView photoImage;

  public final LinearLayout emptyContainer;

  /**
   * Private, so instances come only from bind. The arguments are positional and follow the field
   * order. Many share a type, such as the LinearLayout containers, so swapping two in the call at
   * the end of bind still compiles but attaches the wrong view to a field.
   */
  private ContentScreenBinding(FrameLayout rootLayout, Button actionButton,
      TextView titleText, TextView subtitleText,
      LinearLayout headerContainer, TitleBarBinding titleBarBinding,
      BannerBinding2 toolbarBinding, SupportTextView statusText,
      LinearLayout contentContainer, LinearLayout footerContainer,
      FrameLayout overlayContainer, ButtonPanelBinding sectionBinding,
      FilterBinding filterBinding, SortBinding sortBinding,
      ScrollView scrollView, LinearLayout leftColumn,
      LinearLayout rightColumn, LinearLayout bottomBar,
      LinearLayout priceContainer, LinearLayout detailsContainer,
      LinearLayout photosContainer, Button nextButton,
      LinearLayout locationContainer, ImageView locationIcon,
      SupportTextView locationText, LinearLayout agentContainer,
      LinearLayout contactContainer, Button contactButton,
      LinearLayout featuresContainer, ImageView featuresIcon,
      SupportTextView featuresText, LinearLayout statsContainer,
      TextView statsValueText, TextView statsLabelText,
      LinearLayout mediaContainer, TextView captionText,
      TextView dateText, LinearLayout actionsContainer,
      ConstraintLayout constraintContainer, CardBinding cardBinding,
      GalleryBinding galleryBinding, TextView countText,
      MapBinding mapBinding, ChartBinding chartBinding,
      ImageView badgeImage, CustomImageView photoImage,
      LinearLayout emptyContainer) {
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.headerContainer = headerContainer;
    this.titleBarBinding = titleBarBinding;
    this.toolbarBinding = toolbarBinding;
    this.statusText = statusText;
    this.contentContainer = contentContainer;
    this.footerContainer = footerContainer;
    this.overlayContainer = overlayContainer;
    this.sectionBinding = sectionBinding;
    this.filterBinding = filterBinding;
    this.sortBinding = sortBinding;
    this.scrollView = scrollView;
    this.leftColumn = leftColumn;
    this.rightColumn = rightColumn;
    this.bottomBar = bottomBar;
    this.priceContainer = priceContainer;
    this.detailsContainer = detailsContainer;
    this.photosContainer = photosContainer;
    this.nextButton = nextButton;
    this.locationContainer = locationContainer;
    this.locationIcon = locationIcon;
    this.locationText = locationText;
    this.agentContainer = agentContainer;
    this.contactContainer = contactContainer;
    this.contactButton = contactButton;
    this.featuresContainer = featuresContainer;
    this.featuresIcon = featuresIcon;
    this.featuresText = featuresText;
    this.statsContainer = statsContainer;
    this.statsValueText = statsValueText;
    this.statsLabelText = statsLabelText;
    this.mediaContainer = mediaContainer;
    this.captionText = captionText;
    this.dateText = dateText;
    this.actionsContainer = actionsContainer;
    this.constraintContainer = constraintContainer;
    this.cardBinding = cardBinding;
    this.galleryBinding = galleryBinding;
    this.countText = countText;
    this.mapBinding = mapBinding;
    this.chartBinding = chartBinding;
    this.badgeImage = badgeImage;
    this.photoImage = photoImage;
    this.emptyContainer = emptyContainer;
  }

  /**
   * Returns the same root that bind received, after bind's cast to FrameLayout.
   */
  @Override
  public FrameLayout getRoot() {
    return rootLayout;
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. When it
   * is false, parent may be null and the caller attaches the returned root itself.
   */
  public static ContentScreenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets LayoutInflater use parent to build layout
    // params. It also returns the layout's own root rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(LayoutIds.contentScreen, parent, false);
    if (attachToParent) {
      // Attachment happens before bind, so if a required view is missing, the root is already
      // inside parent when the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called directly with any root that holds the same ids. Each child is searched for
   * among rootView's descendants with ViewBindings.findChildViewById; rootView itself is not
   * matched by these lookups.
   */
  public static ContentScreenBinding bind(View rootView) {
    // Holds the id of the lookup in progress. Every step writes it before searching, so when a
    // step breaks out, it still names the view that was not found.
    int id;
    // A labelled block used as a forward jump: each failed lookup breaks out to the error path
    // below, and reaching the return means every lookup succeeded.
    missingId: {
      id = ViewIds.actionButton;
      // The generic lookup takes its type from the variable, so a view with this id but of another
      // class raises ClassCastException here instead of the missing-view message.
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Lookups stop at the first miss. If both titleText and dateText were absent, id would still
      // hold ViewIds.titleText at the break, so only titleText would be reported.
      id = ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.headerContainer;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = ViewIds.titleBar;
      // Sub-layouts that get nested bindings are fetched as plain View; only the nested class's
      // bind sees their concrete type.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested bind runs as soon as its sub-layout is found, so it finishes before any later
      // id in this method is checked.
      TitleBarBinding titleBarBinding = TitleBarBinding.bind(titleBar);

      id = ViewIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      BannerBinding2 toolbarBinding = BannerBinding2.bind(toolbar);

      id = ViewIds.statusText;
      SupportTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ViewIds.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = ViewIds.footerContainer;
      LinearLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = ViewIds.overlayContainer;
      FrameLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      // The view under ViewIds.section is bound as ButtonPanelBinding, just as toolbar is bound as
      // BannerBinding2; a field's name does not tell which binding class its sub-layout uses.
      id = ViewIds.section;
      View section = ViewBindings.findChildViewById(rootView, id);
      if (section == null) {
        break missingId;
      }
      ButtonPanelBinding sectionBinding = ButtonPanelBinding.bind(section);

      id = ViewIds.filter;
      View filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }
      FilterBinding filterBinding = FilterBinding.bind(filter);

      id = ViewIds.sort;
      View sort = ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }
      SortBinding sortBinding = SortBinding.bind(sort);

      id = ViewIds.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.leftColumn;
      LinearLayout leftColumn = ViewBindings.findChildViewById(rootView, id);
      if (leftColumn == null) {
        break missingId;
      }

      id = ViewIds.rightColumn;
      LinearLayout rightColumn = ViewBindings.findChildViewById(rootView, id);
      if (rightColumn == null) {
        break missingId;
      }

      id = ViewIds.bottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = ViewIds.priceContainer;
      LinearLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = ViewIds.detailsContainer;
      LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = ViewIds.photosContainer;
      LinearLayout photosContainer = ViewBindings.findChildViewById(rootView, id);
      if (photosContainer == null) {
        break missingId;
      }

      id = ViewIds.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = ViewIds.locationContainer;
      LinearLayout locationContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationContainer == null) {
        break missingId;
      }

      id = ViewIds.locationIcon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = ViewIds.locationText;
      SupportTextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = ViewIds.agentContainer;
      LinearLayout agentContainer = ViewBindings.findChildViewById(rootView, id);
      if (agentContainer == null) {
        break missingId;
      }

      id = ViewIds.contactContainer;
      LinearLayout contactContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactContainer == null) {
        break missingId;
      }

      id = ViewIds.contactButton;
      Button contactButton = ViewBindings.findChildViewById(rootView, id);
      if (contactButton == null) {
        break missingId;
      }

      id = ViewIds.featuresContainer;
      LinearLayout featuresContainer = ViewBindings.findChildViewById(rootView, id);
      if (featuresContainer == null) {
        break missingId;
      }

      id = ViewIds.featuresIcon;
      ImageView featuresIcon = ViewBindings.findChildViewById(rootView, id);
      if (featuresIcon == null) {
        break missingId;
      }

      id = ViewIds.featuresText;
      SupportTextView featuresText = ViewBindings.findChildViewById(rootView, id);
      if (featuresText == null) {
        break missingId;
      }

      id = ViewIds.statsContainer;
      LinearLayout statsContainer = ViewBindings.findChildViewById(rootView, id);
      if (statsContainer == null) {
        break missingId;
      }

      id = ViewIds.statsValueText;
      TextView statsValueText = ViewBindings.findChildViewById(rootView, id);
      if (statsValueText == null) {
        break missingId;
      }

      id = ViewIds.statsLabelText;
      TextView statsLabelText = ViewBindings.findChildViewById(rootView, id);
      if (statsLabelText == null) {
        break missingId;
      }

      id = ViewIds.mediaContainer;
      LinearLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      id = ViewIds.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = ViewIds.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ViewIds.actionsContainer;
      LinearLayout actionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionsContainer == null) {
        break missingId;
      }

      // The layout must use the androidx ConstraintLayout class under ViewIds.constraintContainer,
      // or the typed lookup fails with a cast error.
      id = ViewIds.constraintContainer;
      ConstraintLayout constraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintContainer == null) {
        break missingId;
      }

      // Card, gallery, map and chart repeat the nested pattern: find the sub-layout root as View,
      // break on null, then bind it.
      id = ViewIds.card;
      View card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }
      CardBinding cardBinding = CardBinding.bind(card);

      id = ViewIds.gallery;
      View gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }
      GalleryBinding galleryBinding = GalleryBinding.bind(gallery);

      id = ViewIds.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = ViewIds.map;
      View map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }
      MapBinding mapBinding = MapBinding.bind(map);

      id = ViewIds.chart;
      View chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }
      ChartBinding chartBinding = ChartBinding.bind(chart);

      id = ViewIds.badgeImage;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = ViewIds.photoImage;
      CustomImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      // This is the last required view; passing this check is the only way to reach the return.
      id = ViewIds.emptyContainer;
      LinearLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. The cast requires the root to be a FrameLayout and
      // fails with ClassCastException otherwise, which is a separate error from the missing-view
      // path.
      return new ContentScreenBinding((FrameLayout) rootView, actionButton, titleText, subtitleText,
          headerContainer, titleBarBinding, toolbarBinding, statusText, contentContainer,
          footerContainer, overlayContainer, sectionBinding, filterBinding, sortBinding, scrollView,
          leftColumn, rightColumn, bottomBar, priceContainer, detailsContainer, photosContainer,
          nextButton, locationContainer, locationIcon, locationText, agentContainer,
          contactContainer, contactButton, featuresContainer, featuresIcon, featuresText,
          statsContainer, statsValueText, statsLabelText, mediaContainer, captionText, dateText,
          actionsContainer, constraintContainer, cardBinding, galleryBinding, countText, mapBinding,
          chartBinding, badgeImage, photoImage, emptyContainer);
    }
    // Reached only through a break. It turns the remembered integer id into its resource name, in
    // package:type/entry form, so the message identifies the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of both bind and inflate receive this as an unchecked exception when the layout
    // lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
