/*
 * Binds a list screen with a LinearLayout root. inflate creates the layout from
 * LayoutIds.recyclerList, and bind resolves sixteen children, seven of which are wrapped in nested
 * binding classes. The lookups follow a fixed order and end at the first missing id with a
 * NullPointerException that names it, so a returned binding has every view field non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class RecyclerListBinding implements ViewBinding {
  private final LinearLayout rootLayout;

  public final TextView titleText;

  /**
   * Field names differ from the bound classes. This field holds a SearchDetailsBinding built from
   * ViewIds.pageHeader, filterPanelBinding holds a TwoTextRowBinding and searchBarBinding holds an
   * OptionsButtonBinding, so check the class, not the name, when changing them.
   */
  public final SearchDetailsBinding pageHeaderBinding;

  public final Button retryButton;

  public final TextView emptyText;

  public final LinearLayout listContainer;

  public final TwoTextRowBinding filterPanelBinding;

  public final OptionsButtonBinding searchBarBinding;

  public final SortPanelBinding sortPanelBinding;

  public final RecyclerView recyclerView;

  public final PagerBinding pagerBinding;

  public final LinearLayout footerContainer;

  public final LoadingLayoutBinding loading;

  /**
   * Typed as plain View, like statusView, so any view class can sit under its id; callers get only
   * View methods unless they cast.
   */
  public final View slowLoadingView;

  public final View statusView;

  public final Button filterButton;

  public final SearchAlertBinding searchAlert;

  /**
   * Private. The last five parameters, loading through searchAlert, follow the same order as the
   * fields and the lookups, and the call at the end of bind passes them by position.
   */
  private RecyclerListBinding(LinearLayout rootLayout, TextView titleText,
      SearchDetailsBinding pageHeaderBinding, Button retryButton,
      TextView emptyText, LinearLayout listContainer,
      TwoTextRowBinding filterPanelBinding, OptionsButtonBinding searchBarBinding,
      SortPanelBinding sortPanelBinding, RecyclerView recyclerView,
      PagerBinding pagerBinding, LinearLayout footerContainer,
      LoadingLayoutBinding loading, View slowLoadingView, View statusView, Button filterButton, SearchAlertBinding searchAlert) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.pageHeaderBinding = pageHeaderBinding;
    this.retryButton = retryButton;
    this.emptyText = emptyText;
    this.listContainer = listContainer;
    this.filterPanelBinding = filterPanelBinding;
    this.searchBarBinding = searchBarBinding;
    this.sortPanelBinding = sortPanelBinding;
    this.recyclerView = recyclerView;
    this.pagerBinding = pagerBinding;
    this.footerContainer = footerContainer;
    this.loading = loading;
    this.slowLoadingView = slowLoadingView;
    this.statusView = statusView;
    this.filterButton = filterButton;
    this.searchAlert = searchAlert;
  }

  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * When attachToParent is true, parent must be non-null. The root is attached before bind runs,
   * so a missing view throws after attachment has already happened.
   */
  public static RecyclerListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.recyclerList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The title and footer fields are found under ViewIds.listTitleText and
   * ViewIds.listFooterContainer rather than under ids named like the fields.
   */
  public static RecyclerListBinding bind(View rootView) {
    int id;
    missingId: {
      // id is overwritten before each search, so after a break it names the missing view. For
      // example, if pager is absent, the message names ViewIds.pager even though the seven earlier
      // lookups succeeded.
      id = ViewIds.listTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.pageHeader;
      View pageHeader = ViewBindings.findChildViewById(rootView, id);
      if (pageHeader == null) {
        break missingId;
      }
      SearchDetailsBinding pageHeaderBinding = SearchDetailsBinding.bind(pageHeader);

      id = ViewIds.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = ViewIds.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = ViewIds.listContainer;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = ViewIds.filterPanel;
      View filterPanel = ViewBindings.findChildViewById(rootView, id);
      if (filterPanel == null) {
        break missingId;
      }
      TwoTextRowBinding filterPanelBinding = TwoTextRowBinding.bind(filterPanel);

      id = ViewIds.searchBar;
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      OptionsButtonBinding searchBarBinding = OptionsButtonBinding.bind(searchBar);

      id = ViewIds.sortPanel;
      View sortPanel = ViewBindings.findChildViewById(rootView, id);
      if (sortPanel == null) {
        break missingId;
      }
      SortPanelBinding sortPanelBinding = SortPanelBinding.bind(sortPanel);

      id = ViewIds.recyclerView;
      // The layout must declare a RecyclerView, or a subclass of it, under this id; another class
      // fails the generic cast here with ClassCastException.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.pager;
      View pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }
      PagerBinding pagerBinding = PagerBinding.bind(pager);

      id = ViewIds.listFooterContainer;
      LinearLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

            id = ViewIds.loading;
            View loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }
            // The nested bind runs immediately, before slowLoadingView and the remaining ids are
            // checked.
            LoadingLayoutBinding binding_loading = LoadingLayoutBinding.bind(loading);

            id = ViewIds.slowLoadingView;
            View slowLoadingView = ViewBindings.findChildViewById(rootView, id);
            if (slowLoadingView == null) {
                break missingId;
            }

            id = ViewIds.statusView;
            View statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = ViewIds.filterButton;
            Button filterButton = ViewBindings.findChildViewById(rootView, id);
            if (filterButton == null) {
                break missingId;
            }

            id = ViewIds.searchAlert;
            View searchAlert = ViewBindings.findChildViewById(rootView, id);
            if (searchAlert == null) {
                break missingId;
            }
            SearchAlertBinding binding_searchAlert = SearchAlertBinding.bind(searchAlert);

      // The LinearLayout cast is the last check, so a root of another type passes all sixteen
      // lookups and then fails here.
      return new RecyclerListBinding((LinearLayout) rootView, titleText, pageHeaderBinding,
          retryButton, emptyText, listContainer, filterPanelBinding, searchBarBinding,
          sortPanelBinding, recyclerView, pagerBinding, footerContainer, binding_loading, slowLoadingView, statusView, filterButton, binding_searchAlert);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
