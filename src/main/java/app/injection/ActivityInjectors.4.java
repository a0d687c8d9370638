package app.injection;

import com.google.common.collect.ImmutableMap;
import com.seltazo.view.impl.AdFragmentInjector;
import com.seltazo.view.impl.AgencyDetailFragment;
import com.seltazo.view.impl.BaseListingFragment;
import com.seltazo.view.impl.FragmentInjector;
import com.seltazo.view.impl.ItemViewInjector;
import com.seltazo.view.impl.ListingValleTiaFragment;
import com.seltazo.view.impl.ListingValleTiaFragmentInjector;
import com.seltazo.view.impl.ListingContainerFragment;
import com.seltazo.view.impl.ListingNotAvailableFragment;
import com.seltazo.view.impl.RowViewInjector;
import com.seltazo.view.impl.map.ListingMapFragment;
import com.seltazo.view.impl.map.MapFragmentInjector;
import contracts.AdFragmentMembersInjector;
import contracts.AgencyDetailMembersInjector;
import contracts.BondCalculatorFragmentMembersInjector;
import contracts.ListingContainerMembersInjector;
import contracts.ListingMapMembersInjector;
import contracts.ListingNotAvailableMembersInjector;
import contracts.SearchFilterFragmentMembersInjector;
import factory.ViewModelProviderFactory;
import app.search2.SearchFilterFragment;
import search.SearchFilterFragmentInjector;

import java.util.Map;

/**
 * Holds one injector per fragment type. Each sets a view model factory on its fragment through a
 * static injectViewModelFactory helper. Every nested type is private and has a private
 * constructor, so instances can only be created inside this class. The outer class is abstract and
 * has no members of its own.
 */
public abstract class ActivityInjectors {

  /**
   * Injector for SearchFilterFragment, reached through SearchFilterFragmentMembersInjector. It
   * sets the factory with SearchFilterFragmentInjector.
   */
  private static final class ActivityInjector implements SearchFilterFragmentMembersInjector {
    private final ActivityInjector self = this;

    /**
     * Only the component is stored. The fragment given here is not kept, so fields are set only on
     * the instance later passed to injectMembers or injectTyped, and that may be a different
     * object.
     */
    private ActivityInjector(
            AppComponent component,
            SearchFilterFragment instance) {
      this.component = component;
    }

    private final AppComponent component;

    /**
     * The fragment is changed in place. The value returned is the same object that was passed in.
     */
    private SearchFilterFragment injectInto(SearchFilterFragment instance) {
      // getInjector runs once per injection, so the factory set here is new and not shared with
      // any earlier fragment.
      SearchFilterFragmentInjector.injectViewModelFactory(instance, getInjector());
      return instance;
    }

    /**
     * Builds the map from view model class to provider that the factory receives. The 42 given to
     * the builder equals the 42 entries listed and only sizes the builder up front, so a wrong
     * figure costs extra allocation but does not change the result. Guava's builder throws
     * NullPointerException on a null key or value at put, and IllegalArgumentException at build if
     * a class is added twice, so a repeated entry makes every injection through this class fail
     * rather than replacing the earlier provider. Classes that share a simple name are distinct
     * keys here, such as home.HomeViewModel and listingsearch.HomeViewModel, the two
     * ListingDetailsViewModel classes, and the two SearchViewModel2 classes. They must stay
     * written with their packages, because importing both by simple name would not compile.
     */
    private Map descendantBindingMap() {
      // The result is returned as a raw Map, so the compiler does not check that each provider
      // fits its key; a mismatched pair compiles and fails only at run time, if at all. Iteration
      // follows insertion order, but lookup by class does not depend on that order. This list
      // matches the other six injectors entry for entry. An entry added or removed here and not in
      // the others gives this fragment type a different set of view models from the rest.
      return ImmutableMap.builderWithExpectedSize(42).put(viewmodels.SearchViewModel2.class, viewmodels.SearchViewModel2Provider.getInstance()).put(app.viewmodels.NotificationsViewModel.class, viewmodels.NotificationsViewModelProvider.getInstance()).put(viewmodels.SearchViewModel.class, viewmodels.SearchViewModelProvider.getInstance()).put(app.viewmodel2.ProfileViewModel.class, account.ProfileViewModelProvider.getInstance()).put(app.viewmodels.SettingsViewModel.class, viewmodels.SettingsViewModelProvider.getInstance()).put(app.viewmodels.IntegrityViewModel.class, viewmodels.IntegrityViewModelProvider.getInstance()).put(app.viewmodel2.LoginViewModel.class, account.LoginViewModelProvider.getInstance()).put(app.viewmodels.ContactUsViewModel.class, viewmodels.ContactUsViewModelProvider.getInstance()).put(listingsearch.ListingSearchViewModel.class, listingsearch.ListingSearchViewModelProvider.getInstance()).put(app.viewmodel.SavedSearchesViewModel.class, home.SavedSearchesViewModelProvider.getInstance()).put(app.search3.TravelTimeViewModel.class, mapsearch.TravelTimeViewModelProvider.getInstance()).put(app.search3.SearchAreaMapViewModel.class, mapsearch.SearchAreaMapViewModelProvider.getInstance()).put(app.search3.SearchAreaViewModel.class, mapsearch.SearchAreaViewModelProvider.getInstance()).put(app.search3.PhoneMapResultsViewModel.class, mapsearch.PhoneMapResultsViewModelProvider.getInstance()).put(app.search3.SearchCriteriaViewModel.class, mapsearch.SearchCriteriaViewModelProvider.getInstance()).put(mapsearch.MapResultsViewModel.class, mapsearch.MapResultsViewModelProvider.getInstance()).put(app.search3.MapSearchViewModel2.class, mapsearch.MapSearchViewModel2Provider.getInstance()).put(app.search3.MapSearchViewModel3.class, mapsearch.MapSearchViewModel3Provider.getInstance()).put(mapsearch.FavouritesViewModel.class, mapsearch.FavouritesViewModelProvider.getInstance()).put(app.map.viewmodel.ListingInfoWindowViewModel.class, infowindow.ListingInfoWindowViewModelProvider.getInstance()).put(app.map.viewmodel.GroupListingInfoViewModel.class, infowindow.GroupListingInfoViewModelProvider.getInstance()).put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, infowindow.DevelopmentInfoWindowViewModelProvider.getInstance()).put(app.search3.MapSearchViewModel.class, mapsearch.MapSearchViewModelProvider.getInstance()).put(app.search.viewmodel.SearchSuggestionsViewModel.class, suggestions.SearchSuggestionsViewModelProvider.getInstance()).put(app.viewmodels.DevelopmentViewModel.class, viewmodels.DevelopmentViewModelProvider.getInstance()).put(home.HomeViewModel.class, home.HomeViewModelProvider.getInstance()).put(home.FavouritesViewModel.class, home.FavouritesViewModelProvider.getInstance()).put(app.viewmodel.EnquiriesViewModel.class, home.EnquiriesViewModelProvider.getInstance()).put(app.search3.UserEnquiriesViewModel.class, mapsearch.UserEnquiriesViewModelProvider.getInstance()).put(app.di.ListingDetailViewModel.class, listing.ListingDetailViewModelProvider.getInstance()).put(ralrinia.ListingValleTiaViewModel.class, valletia.ListingValleTiaViewModelProvider.getInstance()).put(app.di.ListingSummaryViewModel.class, listing.ListingSummaryViewModelProvider.getInstance()).put(listing.ListingDetailsViewModel.class, listing.ListingDetailsViewModelProvider.getInstance()).put(details.ListingDetailsViewModel.class, details.ListingDetailsViewModelProvider.getInstance()).put(listingsearch.HomeViewModel.class, listingsearch.HomeViewModelProvider.getInstance()).put(listingsearch.SearchViewModel2.class, listingsearch.SearchViewModel2Provider.getInstance()).put(listingsearch.SearchViewModel.class, listingsearch.SearchViewModelProvider.getInstance()).put(ralrinia.ValleTiaViewModel.class, valletia.ValleTiaViewModelProvider.getInstance()).put(app.viewmodels.GroupedListingsViewModel.class, viewmodels.GroupedListingsViewModelProvider.getInstance()).put(app.viewmodels.ReportViewModel.class, viewmodels.ReportViewModelProvider.getInstance()).put(app.di.ListingContactViewModel.class, listing.ListingContactViewModelProvider.getInstance()).put(app.viewmodels.ContactMessageViewModel.class, viewmodels.ContactMessageViewModelProvider.getInstance()).build();
    }

    /**
     * A new map and a new factory are built on every call, and nothing is cached in a field. Each
     * fragment injected through this class therefore receives its own factory object, and
     * getInstance is called again for all 42 providers each time.
     */
    private ViewModelProviderFactory getInjector() {
      return new ViewModelProviderFactory(descendantBindingMap());
    }

    @Override
    public void injectMembers(Object instance) {
      // The cast is checked only at run time. Passing any other type throws ClassCastException
      // before any field is set. A null passes the cast unchanged and is handed on to
      // SearchFilterFragmentInjector.
      injectTyped((SearchFilterFragment) instance);
    }

    /**
     * Typed entry point that skips the run-time cast in injectMembers. Both paths end in
     * injectInto, so each one injects exactly once per call.
     */
    public void injectTyped(SearchFilterFragment instance) {
      injectInto(instance);
    }
  }

  /**
   * Injector for AgencyDetailFragment, reached through AgencyDetailMembersInjector. It sets the
   * factory with FragmentInjector and is otherwise built the same way as ActivityInjector.
   */
  private static final class AgencyDetailInjector implements AgencyDetailMembersInjector {
    private final AgencyDetailInjector self = this;

    /**
     * The fragment argument is not stored; only the instance given at injection time receives the
     * factory.
     */
    private AgencyDetailInjector(
            AppComponent component,
            AgencyDetailFragment instance) {
      this.component = component;
    }

    private final AppComponent component;

    private AgencyDetailFragment injectInto(AgencyDetailFragment instance) {
      FragmentInjector.injectViewModelFactory(instance, getInjector());
      return instance;
    }

    private Map descendantBindingMap() {
      // Same 42 bindings in the same order as the other injectors. The same rules apply: no null
      // key or value, no repeated class, and the expected size should follow the entry count.
      return ImmutableMap.builderWithExpectedSize(42).put(viewmodels.SearchViewModel2.class, viewmodels.SearchViewModel2Provider.getInstance()).put(app.viewmodels.NotificationsViewModel.class, viewmodels.NotificationsViewModelProvider.getInstance()).put(viewmodels.SearchViewModel.class, viewmodels.SearchViewModelProvider.getInstance()).put(app.viewmodel2.ProfileViewModel.class, account.ProfileViewModelProvider.getInstance()).put(app.viewmodels.SettingsViewModel.class, viewmodels.SettingsViewModelProvider.getInstance()).put(app.viewmodels.IntegrityViewModel.class, viewmodels.IntegrityViewModelProvider.getInstance()).put(app.viewmodel2.LoginViewModel.class, account.LoginViewModelProvider.getInstance()).put(app.viewmodels.ContactUsViewModel.class, viewmodels.ContactUsViewModelProvider.getInstance()).put(listingsearch.ListingSearchViewModel.class, listingsearch.ListingSearchViewModelProvider.getInstance()).put(app.viewmodel.SavedSearchesViewModel.class, home.SavedSearchesViewModelProvider.getInstance()).put(app.search3.TravelTimeViewModel.class, mapsearch.TravelTimeViewModelProvider.getInstance()).put(app.search3.SearchAreaMapViewModel.class, mapsearch.SearchAreaMapViewModelProvider.getInstance()).put(app.search3.SearchAreaViewModel.class, mapsearch.SearchAreaViewModelProvider.getInstance()).put(app.search3.PhoneMapResultsViewModel.class, mapsearch.PhoneMapResultsViewModelProvider.getInstance()).put(app.search3.SearchCriteriaViewModel.class, mapsearch.SearchCriteriaViewModelProvider.getInstance()).put(mapsearch.MapResultsViewModel.class, mapsearch.MapResultsViewModelProvider.getInstance()).put(app.search3.MapSearchViewModel2.class, mapsearch.MapSearchViewModel2Provider.getInstance()).put(app.search3.MapSearchViewModel3.class, mapsearch.MapSearchViewModel3Provider.getInstance()).put(mapsearch.FavouritesViewModel.class, mapsearch.FavouritesViewModelProvider.getInstance()).put(app.map.viewmodel.ListingInfoWindowViewModel.class, infowindow.ListingInfoWindowViewModelProvider.getInstance()).put(app.map.viewmodel.GroupListingInfoViewModel.class, infowindow.GroupListingInfoViewModelProvider.getInstance()).put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, infowindow.DevelopmentInfoWindowViewModelProvider.getInstance()).put(app.search3.MapSearchViewModel.class, mapsearch.MapSearchViewModelProvider.getInstance()).put(app.search.viewmodel.SearchSuggestionsViewModel.class, suggestions.SearchSuggestionsViewModelProvider.getInstance()).put(app.viewmodels.DevelopmentViewModel.class, viewmodels.DevelopmentViewModelProvider.getInstance()).put(home.HomeViewModel.class, home.HomeViewModelProvider.getInstance()).put(home.FavouritesViewModel.class, home.FavouritesViewModelProvider.getInstance()).put(app.viewmodel.EnquiriesViewModel.class, home.EnquiriesViewModelProvider.getInstance()).put(app.search3.UserEnquiriesViewModel.class, mapsearch.UserEnquiriesViewModelProvider.getInstance()).put(app.di.ListingDetailViewModel.class, listing.ListingDetailViewModelProvider.getInstance()).put(ralrinia.ListingValleTiaViewModel.class, valletia.ListingValleTiaViewModelProvider.getInstance()).put(app.di.ListingSummaryViewModel.class, listing.ListingSummaryViewModelProvider.getInstance()).put(listing.ListingDetailsViewModel.class, listing.ListingDetailsViewModelProvider.getInstance()).put(details.ListingDetailsViewModel.class, details.ListingDetailsViewModelProvider.getInstance()).put(listingsearch.HomeViewModel.class, listingsearch.HomeViewModelProvider.getInstance()).put(listingsearch.SearchViewModel2.class, listingsearch.SearchViewModel2Provider.getInstance()).put(listingsearch.SearchViewModel.class, listingsearch.SearchViewModelProvider.getInstance()).put(ralrinia.ValleTiaViewModel.class, valletia.ValleTiaViewModelProvider.getInstance()).put(app.viewmodels.GroupedListingsViewModel.class, viewmodels.GroupedListingsViewModelProvider.getInstance()).put(app.viewmodels.ReportViewModel.class, viewmodels.ReportViewModelProvider.getInstance()).put(app.di.ListingContactViewModel.class, listing.ListingContactViewModelProvider.getInstance()).put(app.viewmodels.ContactMessageViewModel.class, viewmodels.ContactMessageViewModelProvider.getInstance()).build();
    }

    private ViewModelProviderFactory getInjector() {
      // Builds a fresh map and factory on each call; no instance is reused between fragments.
      return new ViewModelProviderFactory(descendantBindingMap());
    }

    @Override
    public void injectMembers(Object instance) {
      // Any type other than AgencyDetailFragment fails here with ClassCastException, and nothing
      // is injected.
      injectTyped((AgencyDetailFragment) instance);
    }

    public void injectTyped(AgencyDetailFragment instance) {
      injectInto(instance);
    }
  }

  /**
   * Injector for ListingContainerFragment, reached through ListingContainerMembersInjector. It
   * sets the factory with ItemViewInjector.
   */
  private static final class DialogInjector implements ListingContainerMembersInjector {
    private final DialogInjector self = this;

    /**
     * The fragment argument is not stored; injection acts on the instance passed to injectMembers
     * or injectTyped.
     */
    private DialogInjector(
            AppComponent component,
            ListingContainerFragment instance) {
      this.component = component;
    }

    private final AppComponent component;

    private ListingContainerFragment injectInto(ListingContainerFragment instance) {
      ItemViewInjector.injectViewModelFactory(instance, getInjector());
      return instance;
    }

    private Map descendantBindingMap() {
      // Same 42 bindings as the other injectors. A class added twice fails at build, and a null
      // key or value fails at put.
      return ImmutableMap.builderWithExpectedSize(42).put(viewmodels.SearchViewModel2.class, viewmodels.SearchViewModel2Provider.getInstance()).put(app.viewmodels.NotificationsViewModel.class, viewmodels.NotificationsViewModelProvider.getInstance()).put(viewmodels.SearchViewModel.class, viewmodels.SearchViewModelProvider.getInstance()).put(app.viewmodel2.ProfileViewModel.class, account.ProfileViewModelProvider.getInstance()).put(app.viewmodels.SettingsViewModel.class, viewmodels.SettingsViewModelProvider.getInstance()).put(app.viewmodels.IntegrityViewModel.class, viewmodels.IntegrityViewModelProvider.getInstance()).put(app.viewmodel2.LoginViewModel.class, account.LoginViewModelProvider.getInstance()).put(app.viewmodels.ContactUsViewModel.class, viewmodels.ContactUsViewModelProvider.getInstance()).put(listingsearch.ListingSearchViewModel.class, listingsearch.ListingSearchViewModelProvider.getInstance()).put(app.viewmodel.SavedSearchesViewModel.class, home.SavedSearchesViewModelProvider.getInstance()).put(app.search3.TravelTimeViewModel.class, mapsearch.TravelTimeViewModelProvider.getInstance()).put(app.search3.SearchAreaMapViewModel.class, mapsearch.SearchAreaMapViewModelProvider.getInstance()).put(app.search3.SearchAreaViewModel.class, mapsearch.SearchAreaViewModelProvider.getInstance()).put(app.search3.PhoneMapResultsViewModel.class, mapsearch.PhoneMapResultsViewModelProvider.getInstance()).put(app.search3.SearchCriteriaViewModel.class, mapsearch.SearchCriteriaViewModelProvider.getInstance()).put(mapsearch.MapResultsViewModel.class, mapsearch.MapResultsViewModelProvider.getInstance()).put(app.search3.MapSearchViewModel2.class, mapsearch.MapSearchViewModel2Provider.getInstance()).put(app.search3.MapSearchViewModel3.class, mapsearch.MapSearchViewModel3Provider.getInstance()).put(mapsearch.FavouritesViewModel.class, mapsearch.FavouritesViewModelProvider.getInstance()).put(app.map.viewmodel.ListingInfoWindowViewModel.class, infowindow.ListingInfoWindowViewModelProvider.getInstance()).put(app.map.viewmodel.GroupListingInfoViewModel.class, infowindow.GroupListingInfoViewModelProvider.getInstance()).put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, infowindow.DevelopmentInfoWindowViewModelProvider.getInstance()).put(app.search3.MapSearchViewModel.class, mapsearch.MapSearchViewModelProvider.getInstance()).put(app.search.viewmodel.SearchSuggestionsViewModel.class, suggestions.SearchSuggestionsViewModelProvider.getInstance()).put(app.viewmodels.DevelopmentViewModel.class, viewmodels.DevelopmentViewModelProvider.getInstance()).put(home.HomeViewModel.class, home.HomeViewModelProvider.getInstance()).put(home.FavouritesViewModel.class, home.FavouritesViewModelProvider.getInstance()).put(app.viewmodel.EnquiriesViewModel.class, home.EnquiriesViewModelProvider.getInstance()).put(app.search3.UserEnquiriesViewModel.class, mapsearch.UserEnquiriesViewModelProvider.getInstance()).put(app.di.ListingDetailViewModel.class, listing.ListingDetailViewModelProvider.getInstance()).put(ralrinia.ListingValleTiaViewModel.class, valletia.ListingValleTiaViewModelProvider.getInstance()).put(app.di.ListingSummaryViewModel.class, listing.ListingSummaryViewModelProvider.getInstance()).put(listing.ListingDetailsViewModel.class, listing.ListingDetailsViewModelProvider.getInstance()).put(details.ListingDetailsViewModel.class, details.ListingDetailsViewModelProvider.getInstance()).put(listingsearch.HomeViewModel.class, listingsearch.HomeViewModelProvider.getInstance()).put(listingsearch.SearchViewModel2.class, listingsearch.SearchViewModel2Provider.getInstance()).put(listingsearch.SearchViewModel.class, listingsearch.SearchViewModelProvider.getInstance()).put(ralrinia.ValleTiaViewModel.class, valletia.ValleTiaViewModelProvider.getInstance()).put(app.viewmodels.GroupedListingsViewModel.class, viewmodels.GroupedListingsViewModelProvider.getInstance()).put(app.viewmodels.ReportViewModel.class, viewmodels.ReportViewModelProvider.getInstance()).put(app.di.ListingContactViewModel.class, listing.ListingContactViewModelProvider.getInstance()).put(app.viewmodels.ContactMessageViewModel.class, viewmodels.ContactMessageViewModelProvider.getInstance()).build();
    }

    private ViewModelProviderFactory getInjector() {
      // Each call yields a new factory backed by a newly built map.
      return new ViewModelProviderFactory(descendantBindingMap());
    }

    @Override
    public void injectMembers(Object instance) {
      // A wrong type throws ClassCastException before ItemViewInjector is reached.
      injectTyped((ListingContainerFragment) instance);
    }

    public void injectTyped(ListingContainerFragment instance) {
      injectInto(instance);
    }
  }

  /**
   * Injector for ListingNotAvailableFragment, reached through ListingNotAvailableMembersInjector.
   * It sets the factory with RowViewInjector.
   */
  private static final class ListingNotAvailableInjector implements ListingNotAvailableMembersInjector {
    private final ListingNotAvailableInjector self = this;

    /**
     * The fragment argument is not stored; only the instance given at injection time is changed.
     */
    private ListingNotAvailableInjector(
            AppComponent component,
            ListingNotAvailableFragment instance) {
      this.component = component;
    }

    private final AppComponent component;

    private ListingNotAvailableFragment injectInto(ListingNotAvailableFragment instance) {
      RowViewInjector.injectViewModelFactory(instance, getInjector());
      return instance;
    }

    private Map descendantBindingMap() {
      // Same 42 bindings as the other injectors, kept in step with them entry for entry.
      return ImmutableMap.builderWithExpectedSize(42).put(viewmodels.SearchViewModel2.class, viewmodels.SearchViewModel2Provider.getInstance()).put(app.viewmodels.NotificationsViewModel.class, viewmodels.NotificationsViewModelProvider.getInstance()).put(viewmodels.SearchViewModel.class, viewmodels.SearchViewModelProvider.getInstance()).put(app.viewmodel2.ProfileViewModel.class, account.ProfileViewModelProvider.getInstance()).put(app.viewmodels.SettingsViewModel.class, viewmodels.SettingsViewModelProvider.getInstance()).put(app.viewmodels.IntegrityViewModel.class, viewmodels.IntegrityViewModelProvider.getInstance()).put(app.viewmodel2.LoginViewModel.class, account.LoginViewModelProvider.getInstance()).put(app.viewmodels.ContactUsViewModel.class, viewmodels.ContactUsViewModelProvider.getInstance()).put(listingsearch.ListingSearchViewModel.class, listingsearch.ListingSearchViewModelProvider.getInstance()).put(app.viewmodel.SavedSearchesViewModel.class, home.SavedSearchesViewModelProvider.getInstance()).put(app.search3.TravelTimeViewModel.class, mapsearch.TravelTimeViewModelProvider.getInstance()).put(app.search3.SearchAreaMapViewModel.class, mapsearch.SearchAreaMapViewModelProvider.getInstance()).put(app.search3.SearchAreaViewModel.class, mapsearch.SearchAreaViewModelProvider.getInstance()).put(app.search3.PhoneMapResultsViewModel.class, mapsearch.PhoneMapResultsViewModelProvider.getInstance()).put(app.search3.SearchCriteriaViewModel.class, mapsearch.SearchCriteriaViewModelProvider.getInstance()).put(mapsearch.MapResultsViewModel.class, mapsearch.MapResultsViewModelProvider.getInstance()).put(app.search3.MapSearchViewModel2.class, mapsearch.MapSearchViewModel2Provider.getInstance()).put(app.search3.MapSearchViewModel3.class, mapsearch.MapSearchViewModel3Provider.getInstance()).put(mapsearch.FavouritesViewModel.class, mapsearch.FavouritesViewModelProvider.getInstance()).put(app.map.viewmodel.ListingInfoWindowViewModel.class, infowindow.ListingInfoWindowViewModelProvider.getInstance()).put(app.map.viewmodel.GroupListingInfoViewModel.class, infowindow.GroupListingInfoViewModelProvider.getInstance()).put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, infowindow.DevelopmentInfoWindowViewModelProvider.getInstance()).put(app.search3.MapSearchViewModel.class, mapsearch.MapSearchViewModelProvider.getInstance()).put(app.search.viewmodel.SearchSuggestionsViewModel.class, suggestions.SearchSuggestionsViewModelProvider.getInstance()).put(app.viewmodels.DevelopmentViewModel.class, viewmodels.DevelopmentViewModelProvider.getInstance()).put(home.HomeViewModel.class, home.HomeViewModelProvider.getInstance()).put(home.FavouritesViewModel.class, home.FavouritesViewModelProvider.getInstance()).put(app.viewmodel.EnquiriesViewModel.class, home.EnquiriesViewModelProvider.getInstance()).put(app.search3.UserEnquiriesViewModel.class, mapsearch.UserEnquiriesViewModelProvider.getInstance()).put(app.di.ListingDetailViewModel.class, listing.ListingDetailViewModelProvider.getInstance()).put(ralrinia.ListingValleTiaViewModel.class, valletia.ListingValleTiaViewModelProvider.getInstance()).put(app.di.ListingSummaryViewModel.class, listing.ListingSummaryViewModelProvider.getInstance()).put(listing.ListingDetailsViewModel.class, listing.ListingDetailsViewModelProvider.getInstance()).put(details.ListingDetailsViewModel.class, details.ListingDetailsViewModelProvider.getInstance()).put(listingsearch.HomeViewModel.class, listingsearch.HomeViewModelProvider.getInstance()).put(listingsearch.SearchViewModel2.class, listingsearch.SearchViewModel2Provider.getInstance()).put(listingsearch.SearchViewModel.class, listingsearch.SearchViewModelProvider.getInstance()).put(ralrinia.ValleTiaViewModel.class, valletia.ValleTiaViewModelProvider.getInstance()).put(app.viewmodels.GroupedListingsViewModel.class, viewmodels.GroupedListingsViewModelProvider.getInstance()).put(app.viewmodels.ReportViewModel.class, viewmodels.ReportViewModelProvider.getInstance()).put(app.di.ListingContactViewModel.class, listing.ListingContactViewModelProvider.getInstance()).put(app.viewmodels.ContactMessageViewModel.class, viewmodels.ContactMessageViewModelProvider.getInstance()).build();
    }

    private ViewModelProviderFactory getInjector() {
      // A fresh map and factory are built per call, so nothing carries over between injections.
      return new ViewModelProviderFactory(descendantBindingMap());
    }

    @Override
    public void injectMembers(Object instance) {
      // A wrong type throws ClassCastException here and no field is set.
      injectTyped((ListingNotAvailableFragment) instance);
    }

    public void injectTyped(ListingNotAvailableFragment instance) {
      injectInto(instance);
    }
  }

  /**
   * Injector for ListingValleTiaFragment, reached through
   * BondCalculatorFragmentMembersInjector. It sets the factory with
   * ListingValleTiaFragmentInjector.
   */
  private static final class ValleTiaViewInjector implements BondCalculatorFragmentMembersInjector {
    private final ValleTiaViewInjector self = this;

    /**
     * The fragment argument is not stored; the instance passed at injection time is the one that
     * gets the factory.
     */
    private ValleTiaViewInjector(
            AppComponent component,
            ListingValleTiaFragment instance) {
      this.component = component;
    }

    private final AppComponent component;

    private ListingValleTiaFragment injectInto(ListingValleTiaFragment instance) {
      ListingValleTiaFragmentInjector.injectViewModelFactory(instance, getInjector());
      return instance;
    }

    private Map descendantBindingMap() {
      // Same 42 bindings as the other injectors. Both ralrinia view models map to providers
      // in the valletia package, and each is a separate key.
      return ImmutableMap.builderWithExpectedSize(42).put(viewmodels.SearchViewModel2.class, viewmodels.SearchViewModel2Provider.getInstance()).put(app.viewmodels.NotificationsViewModel.class, viewmodels.NotificationsViewModelProvider.getInstance()).put(viewmodels.SearchViewModel.class, viewmodels.SearchViewModelProvider.getInstance()).put(app.viewmodel2.ProfileViewModel.class, account.ProfileViewModelProvider.getInstance()).put(app.viewmodels.SettingsViewModel.class, viewmodels.SettingsViewModelProvider.getInstance()).put(app.viewmodels.IntegrityViewModel.class, viewmodels.IntegrityViewModelProvider.getInstance()).put(app.viewmodel2.LoginViewModel.class, account.LoginViewModelProvider.getInstance()).put(app.viewmodels.ContactUsViewModel.class, viewmodels.ContactUsViewModelProvider.getInstance()).put(listingsearch.ListingSearchViewModel.class, listingsearch.ListingSearchViewModelProvider.getInstance()).put(app.viewmodel.SavedSearchesViewModel.class, home.SavedSearchesViewModelProvider.getInstance()).put(app.search3.TravelTimeViewModel.class, mapsearch.TravelTimeViewModelProvider.getInstance()).put(app.search3.SearchAreaMapViewModel.class, mapsearch.SearchAreaMapViewModelProvider.getInstance()).put(app.search3.SearchAreaViewModel.class, mapsearch.SearchAreaViewModelProvider.getInstance()).put(app.search3.PhoneMapResultsViewModel.class, mapsearch.PhoneMapResultsViewModelProvider.getInstance()).put(app.search3.SearchCriteriaViewModel.class, mapsearch.SearchCriteriaViewModelProvider.getInstance()).put(mapsearch.MapResultsViewModel.class, mapsearch.MapResultsViewModelProvider.getInstance()).put(app.search3.MapSearchViewModel2.class, mapsearch.MapSearchViewModel2Provider.getInstance()).put(app.search3.MapSearchViewModel3.class, mapsearch.MapSearchViewModel3Provider.getInstance()).put(mapsearch.FavouritesViewModel.class, mapsearch.FavouritesViewModelProvider.getInstance()).put(app.map.viewmodel.ListingInfoWindowViewModel.class, infowindow.ListingInfoWindowViewModelProvider.getInstance()).put(app.map.viewmodel.GroupListingInfoViewModel.class, infowindow.GroupListingInfoViewModelProvider.getInstance()).put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, infowindow.DevelopmentInfoWindowViewModelProvider.getInstance()).put(app.search3.MapSearchViewModel.class, mapsearch.MapSearchViewModelProvider.getInstance()).put(app.search.viewmodel.SearchSuggestionsViewModel.class, suggestions.SearchSuggestionsViewModelProvider.getInstance()).put(app.viewmodels.DevelopmentViewModel.class, viewmodels.DevelopmentViewModelProvider.getInstance()).put(home.HomeViewModel.class, home.HomeViewModelProvider.getInstance()).put(home.FavouritesViewModel.class, home.FavouritesViewModelProvider.getInstance()).put(app.viewmodel.EnquiriesViewModel.class, home.EnquiriesViewModelProvider.getInstance()).put(app.search3.UserEnquiriesViewModel.class, mapsearch.UserEnquiriesViewModelProvider.getInstance()).put(app.di.ListingDetailViewModel.class, listing.ListingDetailViewModelProvider.getInstance()).put(ralrinia.ListingValleTiaViewModel.class, valletia.ListingValleTiaViewModelProvider.getInstance()).put(app.di.ListingSummaryViewModel.class, listing.ListingSummaryViewModelProvider.getInstance()).put(listing.ListingDetailsViewModel.class, listing.ListingDetailsViewModelProvider.getInstance()).put(details.ListingDetailsViewModel.class, details.ListingDetailsViewModelProvider.getInstance()).put(listingsearch.HomeViewModel.class, listingsearch.HomeViewModelProvider.getInstance()).put(listingsearch.SearchViewModel2.class, listingsearch.SearchViewModel2Provider.getInstance()).put(listingsearch.SearchViewModel.class, listingsearch.SearchViewModelProvider.getInstance()).put(ralrinia.ValleTiaViewModel.class, valletia.ValleTiaViewModelProvider.getInstance()).put(app.viewmodels.GroupedListingsViewModel.class, viewmodels.GroupedListingsViewModelProvider.getInstance()).put(app.viewmodels.ReportViewModel.class, viewmodels.ReportViewModelProvider.getInstance()).put(app.di.ListingContactViewModel.class, listing.ListingContactViewModelProvider.getInstance()).put(app.viewmodels.ContactMessageViewModel.class, viewmodels.ContactMessageViewModelProvider.getInstance()).build();
    }

    private ViewModelProviderFactory getInjector() {
      // A new map and factory are built per call and are not cached.
      return new ViewModelProviderFactory(descendantBindingMap());
    }

    @Override
    public void injectMembers(Object instance) {
      // A wrong type throws ClassCastException before ListingValleTiaFragmentInjector runs.
      injectTyped((ListingValleTiaFragment) instance);
    }

    public void injectTyped(ListingValleTiaFragment instance) {
      injectInto(instance);
    }
  }

  /**
   * Injector for BaseListingFragment, reached through AdFragmentMembersInjector. It sets the
   * factory with AdFragmentInjector.
   */
  private static final class BaseListingInjector implements AdFragmentMembersInjector {
    private final BaseListingInjector self = this;

    /**
     * The fragment argument is not stored; only the instance passed at injection time is changed.
     */
    private BaseListingInjector(
            AppComponent component,
            BaseListingFragment instance) {
      this.component = component;
    }

    private final AppComponent component;

    private BaseListingFragment injectInto(BaseListingFragment instance) {
      AdFragmentInjector.injectViewModelFactory(instance, getInjector());
      return instance;
    }

    private Map descendantBindingMap() {
      // Same 42 bindings as the other injectors, with the same rules on nulls, repeats and the
      // expected size.
      return ImmutableMap.builderWithExpectedSize(42).put(viewmodels.SearchViewModel2.class, viewmodels.SearchViewModel2Provider.getInstance()).put(app.viewmodels.NotificationsViewModel.class, viewmodels.NotificationsViewModelProvider.getInstance()).put(viewmodels.SearchViewModel.class, viewmodels.SearchViewModelProvider.getInstance()).put(app.viewmodel2.ProfileViewModel.class, account.ProfileViewModelProvider.getInstance()).put(app.viewmodels.SettingsViewModel.class, viewmodels.SettingsViewModelProvider.getInstance()).put(app.viewmodels.IntegrityViewModel.class, viewmodels.IntegrityViewModelProvider.getInstance()).put(app.viewmodel2.LoginViewModel.class, account.LoginViewModelProvider.getInstance()).put(app.viewmodels.ContactUsViewModel.class, viewmodels.ContactUsViewModelProvider.getInstance()).put(listingsearch.ListingSearchViewModel.class, listingsearch.ListingSearchViewModelProvider.getInstance()).put(app.viewmodel.SavedSearchesViewModel.class, home.SavedSearchesViewModelProvider.getInstance()).put(app.search3.TravelTimeViewModel.class, mapsearch.TravelTimeViewModelProvider.getInstance()).put(app.search3.SearchAreaMapViewModel.class, mapsearch.SearchAreaMapViewModelProvider.getInstance()).put(app.search3.SearchAreaViewModel.class, mapsearch.SearchAreaViewModelProvider.getInstance()).put(app.search3.PhoneMapResultsViewModel.class, mapsearch.PhoneMapResultsViewModelProvider.getInstance()).put(app.search3.SearchCriteriaViewModel.class, mapsearch.SearchCriteriaViewModelProvider.getInstance()).put(mapsearch.MapResultsViewModel.class, mapsearch.MapResultsViewModelProvider.getInstance()).put(app.search3.MapSearchViewModel2.class, mapsearch.MapSearchViewModel2Provider.getInstance()).put(app.search3.MapSearchViewModel3.class, mapsearch.MapSearchViewModel3Provider.getInstance()).put(mapsearch.FavouritesViewModel.class, mapsearch.FavouritesViewModelProvider.getInstance()).put(app.map.viewmodel.ListingInfoWindowViewModel.class, infowindow.ListingInfoWindowViewModelProvider.getInstance()).put(app.map.viewmodel.GroupListingInfoViewModel.class, infowindow.GroupListingInfoViewModelProvider.getInstance()).put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, infowindow.DevelopmentInfoWindowViewModelProvider.getInstance()).put(app.search3.MapSearchViewModel.class, mapsearch.MapSearchViewModelProvider.getInstance()).put(app.search.viewmodel.SearchSuggestionsViewModel.class, suggestions.SearchSuggestionsViewModelProvider.getInstance()).put(app.viewmodels.DevelopmentViewModel.class, viewmodels.DevelopmentViewModelProvider.getInstance()).put(home.HomeViewModel.class, home.HomeViewModelProvider.getInstance()).put(home.FavouritesViewModel.class, home.FavouritesViewModelProvider.getInstance()).put(app.viewmodel.EnquiriesViewModel.class, home.EnquiriesViewModelProvider.getInstance()).put(app.search3.UserEnquiriesViewModel.class, mapsearch.UserEnquiriesViewModelProvider.getInstance()).put(app.di.ListingDetailViewModel.class, listing.ListingDetailViewModelProvider.getInstance()).put(ralrinia.ListingValleTiaViewModel.class, valletia.ListingValleTiaViewModelProvider.getInstance()).put(app.di.ListingSummaryViewModel.class, listing.ListingSummaryViewModelProvider.getInstance()).put(listing.ListingDetailsViewModel.class, listing.ListingDetailsViewModelProvider.getInstance()).put(details.ListingDetailsViewModel.class, details.ListingDetailsViewModelProvider.getInstance()).put(listingsearch.HomeViewModel.class, listingsearch.HomeViewModelProvider.getInstance()).put(listingsearch.SearchViewModel2.class, listingsearch.SearchViewModel2Provider.getInstance()).put(listingsearch.SearchViewModel.class, listingsearch.SearchViewModelProvider.getInstance()).put(ralrinia.ValleTiaViewModel.class, valletia.ValleTiaViewModelProvider.getInstance()).put(app.viewmodels.GroupedListingsViewModel.class, viewmodels.GroupedListingsViewModelProvider.getInstance()).put(app.viewmodels.ReportViewModel.class, viewmodels.ReportViewModelProvider.getInstance()).put(app.di.ListingContactViewModel.class, listing.ListingContactViewModelProvider.getInstance()).put(app.viewmodels.ContactMessageViewModel.class, viewmodels.ContactMessageViewModelProvider.getInstance()).build();
    }

    private ViewModelProviderFactory getInjector() {
      // Each call builds a new map and a new factory.
      return new ViewModelProviderFactory(descendantBindingMap());
    }

    @Override
    public void injectMembers(Object instance) {
      // The cast accepts BaseListingFragment and any subclass of it, so subclass instances are
      // injected through AdFragmentInjector as well. Any other type throws ClassCastException.
      injectTyped((BaseListingFragment) instance);
    }

    public void injectTyped(BaseListingFragment instance) {
      injectInto(instance);
    }
  }

  /**
   * Injector for ListingMapFragment, reached through ListingMapMembersInjector. It sets the
   * factory with MapFragmentInjector.
   */
  private static final class MapViewInjector implements ListingMapMembersInjector {
    private final MapViewInjector self = this;

    /**
     * The fragment argument is not stored; the instance passed at injection time is the one that
     * gets the factory.
     */
    private MapViewInjector(
            AppComponent component,
            ListingMapFragment instance) {
      this.component = component;
    }

    private final AppComponent component;

    private ListingMapFragment injectInto(ListingMapFragment instance) {
      MapFragmentInjector.injectViewModelFactory(instance, getInjector());
      return instance;
    }

    private Map descendantBindingMap() {
      // Same 42 bindings as the other injectors. The map view models bound here come from the same
      // list every fragment type receives, not from a list kept for maps alone.
      return ImmutableMap.builderWithExpectedSize(42).put(viewmodels.SearchViewModel2.class, viewmodels.SearchViewModel2Provider.getInstance()).put(app.viewmodels.NotificationsViewModel.class, viewmodels.NotificationsViewModelProvider.getInstance()).put(viewmodels.SearchViewModel.class, viewmodels.SearchViewModelProvider.getInstance()).put(app.viewmodel2.ProfileViewModel.class, account.ProfileViewModelProvider.getInstance()).put(app.viewmodels.SettingsViewModel.class, viewmodels.SettingsViewModelProvider.getInstance()).put(app.viewmodels.IntegrityViewModel.class, viewmodels.IntegrityViewModelProvider.getInstance()).put(app.viewmodel2.LoginViewModel.class, account.LoginViewModelProvider.getInstance()).put(app.viewmodels.ContactUsViewModel.class, viewmodels.ContactUsViewModelProvider.getInstance()).put(listingsearch.ListingSearchViewModel.class, listingsearch.ListingSearchViewModelProvider.getInstance()).put(app.viewmodel.SavedSearchesViewModel.class, home.SavedSearchesViewModelProvider.getInstance()).put(app.search3.TravelTimeViewModel.class, mapsearch.TravelTimeViewModelProvider.getInstance()).put(app.search3.SearchAreaMapViewModel.class, mapsearch.SearchAreaMapViewModelProvider.getInstance()).put(app.search3.SearchAreaViewModel.class, mapsearch.SearchAreaViewModelProvider.getInstance()).put(app.search3.PhoneMapResultsViewModel.class, mapsearch.PhoneMapResultsViewModelProvider.getInstance()).put(app.search3.SearchCriteriaViewModel.class, mapsearch.SearchCriteriaViewModelProvider.getInstance()).put(mapsearch.MapResultsViewModel.class, mapsearch.MapResultsViewModelProvider.getInstance()).put(app.search3.MapSearchViewModel2.class, mapsearch.MapSearchViewModel2Provider.getInstance()).put(app.search3.MapSearchViewModel3.class, mapsearch.MapSearchViewModel3Provider.getInstance()).put(mapsearch.FavouritesViewModel.class, mapsearch.FavouritesViewModelProvider.getInstance()).put(app.map.viewmodel.ListingInfoWindowViewModel.class, infowindow.ListingInfoWindowViewModelProvider.getInstance()).put(app.map.viewmodel.GroupListingInfoViewModel.class, infowindow.GroupListingInfoViewModelProvider.getInstance()).put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, infowindow.DevelopmentInfoWindowViewModelProvider.getInstance()).put(app.search3.MapSearchViewModel.class, mapsearch.MapSearchViewModelProvider.getInstance()).put(app.search.viewmodel.SearchSuggestionsViewModel.class, suggestions.SearchSuggestionsViewModelProvider.getInstance()).put(app.viewmodels.DevelopmentViewModel.class, viewmodels.DevelopmentViewModelProvider.getInstance()).put(home.HomeViewModel.class, home.HomeViewModelProvider.getInstance()).put(home.FavouritesViewModel.class, home.FavouritesViewModelProvider.getInstance()).put(app.viewmodel.EnquiriesViewModel.class, home.EnquiriesViewModelProvider.getInstance()).put(app.search3.UserEnquiriesViewModel.class, mapsearch.UserEnquiriesViewModelProvider.getInstance()).put(app.di.ListingDetailViewModel.class, listing.ListingDetailViewModelProvider.getInstance()).put(ralrinia.ListingValleTiaViewModel.class, valletia.ListingValleTiaViewModelProvider.getInstance()).put(app.di.ListingSummaryViewModel.class, listing.ListingSummaryViewModelProvider.getInstance()).put(listing.ListingDetailsViewModel.class, listing.ListingDetailsViewModelProvider.getInstance()).put(details.ListingDetailsViewModel.class, details.ListingDetailsViewModelProvider.getInstance()).put(listingsearch.HomeViewModel.class, listingsearch.HomeViewModelProvider.getInstance()).put(listingsearch.SearchViewModel2.class, listingsearch.SearchViewModel2Provider.getInstance()).put(listingsearch.SearchViewModel.class, listingsearch.SearchViewModelProvider.getInstance()).put(ralrinia.ValleTiaViewModel.class, valletia.ValleTiaViewModelProvider.getInstance()).put(app.viewmodels.GroupedListingsViewModel.class, viewmodels.GroupedListingsViewModelProvider.getInstance()).put(app.viewmodels.ReportViewModel.class, viewmodels.ReportViewModelProvider.getInstance()).put(app.di.ListingContactViewModel.class, listing.ListingContactViewModelProvider.getInstance()).put(app.viewmodels.ContactMessageViewModel.class, viewmodels.ContactMessageViewModelProvider.getInstance()).build();
    }

    private ViewModelProviderFactory getInjector() {
      // A fresh map and factory are built on each call, so two map fragments never share a
      // factory.
      return new ViewModelProviderFactory(descendantBindingMap());
    }

    @Override
    public void injectMembers(Object instance) {
      // A wrong type throws ClassCastException before MapFragmentInjector is reached.
      injectTyped((ListingMapFragment) instance);
    }

    public void injectTyped(ListingMapFragment instance) {
      injectInto(instance);
    }
  }
}
