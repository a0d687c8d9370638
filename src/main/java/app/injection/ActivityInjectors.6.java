package app.injection;

import com.google.common.collect.ImmutableMap;
import com.seltazo.view.impl.HolderInjector;
import com.seltazo.view.impl.ListingInfoWindowFragment;
import com.seltazo.view.impl.map.MapAreaSearchFragment;
import com.seltazo.view.impl.map.MapAreaSearchFragmentInjector;
import com.seltazo.view.impl.map.MapFragmentInjector;
import com.seltazo.view.impl.map.MapOverlayFragment;
import com.seltazo.view.impl.map.MapSearchFragment;
import com.seltazo.view.impl.map.MappedResultsFragment;
import com.seltazo.view.impl.savedScreen.SavedSearchesFragment;
import app.injection.components.ListingInfoWindowFragmentComponent;
import app.injection.components.MapAreaSearchFragmentComponent;
import app.injection.components.MapOverlayFragmentComponent;
import app.injection.components.MapSearchEventsFragmentComponent;
import app.injection.components.MapSearchFragmentComponent;
import app.injection.components.MappedResultsFragmentComponent;
import app.injection.components.SavedSearchesFragmentComponent;
import app.savedscreen.SavedScreenInjector;
import app.search2.MapSearchEventsFragment;
import app.viewmodels.ViewModelProviderFactory;
import app.viewmodel2.LoginViewModel;
import app.viewmodels.account.LoginViewModel_Factory;
import app.viewmodel2.ProfileViewModel;
import app.viewmodels.account.ProfileViewModel_Factory;
import ralrinia.ValleTiaViewModel;
import app.viewmodels.bond.ValleTiaViewModel_Factory;
import ralrinia.ListingValleTiaViewModel;
import app.viewmodels.bond.ListingValleTiaViewModel_Factory;
import app.viewmodels.details.PropertyDetailsViewModel;
import app.viewmodels.details.PropertyDetailsViewModel_Factory;
import app.viewmodels.home.DashboardViewModel;
import app.viewmodels.home.DashboardViewModel_Factory;
import app.viewmodels.home.HomeSearchViewModel;
import app.viewmodels.home.HomeSearchViewModel_Factory;
import app.viewmodels.home.HomeViewModel;
import app.viewmodels.home.HomeViewModel_Factory;
import app.viewmodels.home.RecentSearchesViewModel;
import app.viewmodels.home.RecentSearchesViewModel_Factory;
import app.map.viewmodel.DevelopmentInfoWindowViewModel;
import app.viewmodels.infowindow.DevelopmentInfoWindowViewModel_Factory;
import app.map.viewmodel.GroupListingInfoViewModel;
import app.viewmodels.infowindow.GroupListingInfoViewModel_Factory;
import app.map.viewmodel.ListingInfoWindowViewModel;
import app.viewmodels.infowindow.ListingInfoWindowViewModel_Factory;
import app.di.ListingContactViewModel;
import app.viewmodels.listing.ListingContactViewModel_Factory;
import app.di.ListingDetailViewModel;
import app.viewmodels.listing.ListingDetailViewModel_Factory;
import app.viewmodels.listing.ListingDetailsViewModel;
import app.viewmodels.listing.ListingDetailsViewModel_Factory;
import app.di.ListingSummaryViewModel;
import app.viewmodels.listing.ListingSummaryViewModel_Factory;
import app.viewmodels.ContactMessageViewModel;
import app.viewmodels.main.ContactMessageViewModel_Factory;
import app.viewmodels.ContactUsViewModel;
import app.viewmodels.main.ContactUsViewModel_Factory;
import app.viewmodels.DevelopmentViewModel;
import app.viewmodels.main.DevelopmentViewModel_Factory;
import app.viewmodels.GroupedListingsViewModel;
import app.viewmodels.main.GroupedListingsViewModel_Factory;
import app.viewmodels.IntegrityViewModel;
import app.viewmodels.main.IntegrityViewModel_Factory;
import app.viewmodels.NotificationsViewModel;
import app.viewmodels.main.NotificationsViewModel_Factory;
import app.viewmodels.ReportViewModel;
import app.viewmodels.main.ReportViewModel_Factory;
import app.viewmodels.main.SearchViewModel;
import app.viewmodels.main.SearchViewModel2;
import app.viewmodels.main.SearchViewModel2_Factory;
import app.viewmodels.main.SearchViewModel_Factory;
import app.viewmodels.SettingsViewModel;
import app.viewmodels.main.SettingsViewModel_Factory;
import app.viewmodels.map.MapFavouritesViewModel;
import app.viewmodels.map.MapFavouritesViewModel_Factory;
import app.viewmodels.map.MapLayersViewModel;
import app.viewmodels.map.MapLayersViewModel_Factory;
import app.search3.MapSearchViewModel;
import app.search3.MapSearchViewModel2;
import app.viewmodels.map.MapSearchViewModel2_Factory;
import app.search3.MapSearchViewModel3;
import app.viewmodels.map.MapSearchViewModel3_Factory;
import app.viewmodels.map.MapSearchViewModel_Factory;
import app.search3.PhoneMapResultsViewModel;
import app.viewmodels.map.PhoneMapResultsViewModel_Factory;
import app.search3.SearchAreaMapViewModel;
import app.viewmodels.map.SearchAreaMapViewModel_Factory;
import app.search3.SearchAreaViewModel;
import app.viewmodels.map.SearchAreaViewModel_Factory;
import app.search3.SearchCriteriaViewModel;
import app.viewmodels.map.SearchCriteriaViewModel_Factory;
import app.search3.TravelTimeViewModel;
import app.viewmodels.map.TravelTimeViewModel_Factory;
import app.search3.UserEnquiriesViewModel;
import app.viewmodels.map.UserEnquiriesViewModel_Factory;
import app.viewmodel.EnquiriesViewModel;
import app.viewmodels.saved.EnquiriesViewModel_Factory;
import app.viewmodels.saved.FavouritesViewModel;
import app.viewmodels.saved.FavouritesViewModel_Factory;
import app.viewmodels.saved.SavedItemsViewModel;
import app.viewmodels.saved.SavedItemsViewModel_Factory;
import app.viewmodel.SavedSearchesViewModel;
import app.viewmodels.saved.SavedSearchesViewModel_Factory;
import app.search.viewmodel.SearchSuggestionsViewModel;
import app.viewmodels.suggestions.SearchSuggestionsViewModel_Factory;

import java.util.Map;

// Injectors that hand each fragment a view model factory built from the full view model provider map.
public abstract class ActivityInjectors {

  /**
   * Gives a ListingInfoWindowFragment its view model factory through HolderInjector. All seven
   * injector classes in this file hold the same 42 entries in the same order. A view model added
   * to only one list can be built only by fragments injected through that class.
   */
  private static final class FragmentInjector implements ListingInfoWindowFragmentComponent {
    private final FragmentInjector self = this;
    private final AppComponentImpl parent;

    /**
     * The fragment argument is not stored. The instance that receives the factory is the one later
     * passed to inject or injectView.
     */
    private FragmentInjector(AppComponentImpl parent, ListingInfoWindowFragment fragment) {
      this.parent = parent;
    }

    /**
     * Each call builds a new map and a new ViewModelProviderFactory, so no two fragments injected
     * here share a factory object. The same fragment instance is returned.
     */
    private ListingInfoWindowFragment injectListingInfoWindowFragment(ListingInfoWindowFragment fragment) {
      HolderInjector.injectViewModelFactory(fragment, createModule());
      return fragment;
    }

    /**
     * Builds the class-to-factory map given to ViewModelProviderFactory. Guava throws
     * NullPointerException at put for a null key or value, and build() throws
     * IllegalArgumentException if one class is put twice, so each view model class may appear only
     * once. The result cannot be changed after build and keeps the order of the puts below.
     */
    private Map buildProviders() {
      // The size hint equals the 42 entries put below (10 through SavedSearchesViewModel, 20
      // through ListingInfoWindowViewModel, 30 through ListingDetailViewModel, 40 through
      // ReportViewModel, then 2 more). It is only a hint: a 43rd entry is still accepted and the
      // builder grows. Keep the number in step when entries change.
      return ImmutableMap.builderWithExpectedSize(42)
          .put(SearchViewModel2.class, SearchViewModel2_Factory.create())
          .put(NotificationsViewModel.class, NotificationsViewModel_Factory.create())
          .put(SearchViewModel.class, SearchViewModel_Factory.create())
          .put(ProfileViewModel.class, ProfileViewModel_Factory.create())
          .put(SettingsViewModel.class, SettingsViewModel_Factory.create())
          .put(IntegrityViewModel.class, IntegrityViewModel_Factory.create())
          .put(LoginViewModel.class, LoginViewModel_Factory.create())
          .put(ContactUsViewModel.class, ContactUsViewModel_Factory.create())
          .put(DashboardViewModel.class, DashboardViewModel_Factory.create())
          .put(SavedSearchesViewModel.class, SavedSearchesViewModel_Factory.create())
          .put(TravelTimeViewModel.class, TravelTimeViewModel_Factory.create())
          .put(SearchAreaMapViewModel.class, SearchAreaMapViewModel_Factory.create())
          .put(SearchAreaViewModel.class, SearchAreaViewModel_Factory.create())
          .put(PhoneMapResultsViewModel.class, PhoneMapResultsViewModel_Factory.create())
          .put(SearchCriteriaViewModel.class, SearchCriteriaViewModel_Factory.create())
          .put(MapLayersViewModel.class, MapLayersViewModel_Factory.create())
          .put(MapSearchViewModel2.class, MapSearchViewModel2_Factory.create())
          .put(MapSearchViewModel3.class, MapSearchViewModel3_Factory.create())
          .put(MapFavouritesViewModel.class, MapFavouritesViewModel_Factory.create())
          .put(ListingInfoWindowViewModel.class, ListingInfoWindowViewModel_Factory.create())
          .put(GroupListingInfoViewModel.class, GroupListingInfoViewModel_Factory.create())
          .put(DevelopmentInfoWindowViewModel.class, DevelopmentInfoWindowViewModel_Factory.create())
          .put(MapSearchViewModel.class, MapSearchViewModel_Factory.create())
          .put(SearchSuggestionsViewModel.class, SearchSuggestionsViewModel_Factory.create())
          .put(DevelopmentViewModel.class, DevelopmentViewModel_Factory.create())
          .put(SavedItemsViewModel.class, SavedItemsViewModel_Factory.create())
          .put(FavouritesViewModel.class, FavouritesViewModel_Factory.create())
          .put(EnquiriesViewModel.class, EnquiriesViewModel_Factory.create())
          .put(UserEnquiriesViewModel.class, UserEnquiriesViewModel_Factory.create())
          .put(ListingDetailViewModel.class, ListingDetailViewModel_Factory.create())
          .put(ListingValleTiaViewModel.class, ListingValleTiaViewModel_Factory.create())
          .put(ListingSummaryViewModel.class, ListingSummaryViewModel_Factory.create())
          .put(ListingDetailsViewModel.class, ListingDetailsViewModel_Factory.create())
          .put(PropertyDetailsViewModel.class, PropertyDetailsViewModel_Factory.create())
          .put(HomeViewModel.class, HomeViewModel_Factory.create())
          .put(HomeSearchViewModel.class, HomeSearchViewModel_Factory.create())
          .put(RecentSearchesViewModel.class, RecentSearchesViewModel_Factory.create())
          .put(ValleTiaViewModel.class, ValleTiaViewModel_Factory.create())
          .put(GroupedListingsViewModel.class, GroupedListingsViewModel_Factory.create())
          .put(ReportViewModel.class, ReportViewModel_Factory.create())
          .put(ListingContactViewModel.class, ListingContactViewModel_Factory.create())
          .put(ContactMessageViewModel.class, ContactMessageViewModel_Factory.create())
          .build();
    }

    /**
     * Returns a new factory on every call. A caller that needs one shared factory must keep the
     * result itself.
     */
    private ViewModelProviderFactory createModule() {
      return new ViewModelProviderFactory(buildProviders());
    }

    /**
     * Entry point for the generic component interface. Any argument that is not a
     * ListingInfoWindowFragment throws ClassCastException here. A null passes the cast and is
     * handed on unchanged.
     */
    @Override
    public void inject(Object fragment) {
      injectView((ListingInfoWindowFragment) fragment);
    }

    /**
     * Typed entry point that needs no cast. Injection changes the fragment in place, so dropping
     * the returned reference loses nothing.
     */
    public void injectView(ListingInfoWindowFragment fragment) {
      injectListingInfoWindowFragment(fragment);
    }
  }

  /**
   * Gives a MapSearchEventsFragment its factory through MapFragmentInjector. This is the same
   * injector used by the overlay, mapped results and map search fragments.
   */
  private static final class MapSearchEventsFragmentSubcomponent implements MapSearchEventsFragmentComponent {
    private final MapSearchEventsFragmentSubcomponent self = this;
    private final AppComponentImpl parent;

    private MapSearchEventsFragmentSubcomponent(AppComponentImpl parent, MapSearchEventsFragment fragment) {
      this.parent = parent;
    }

    /**
     * A fresh map and factory are built per call, as for the other fragments in this file.
     */
    private MapSearchEventsFragment injectMapSearchEventsFragment(MapSearchEventsFragment fragment) {
      MapFragmentInjector.injectViewModelFactory(fragment, createModule());
      return fragment;
    }

    /**
     * Same 42 entries in the same order as the list for ListingInfoWindowFragment. Keep the two in
     * step, and keep the size hint equal to the count.
     */
    private Map buildProviders() {
      return ImmutableMap.builderWithExpectedSize(42)
          .put(SearchViewModel2.class, SearchViewModel2_Factory.create())
          .put(NotificationsViewModel.class, NotificationsViewModel_Factory.create())
          .put(SearchViewModel.class, SearchViewModel_Factory.create())
          .put(ProfileViewModel.class, ProfileViewModel_Factory.create())
          .put(SettingsViewModel.class, SettingsViewModel_Factory.create())
          .put(IntegrityViewModel.class, IntegrityViewModel_Factory.create())
          .put(LoginViewModel.class, LoginViewModel_Factory.create())
          .put(ContactUsViewModel.class, ContactUsViewModel_Factory.create())
          .put(DashboardViewModel.class, DashboardViewModel_Factory.create())
          .put(SavedSearchesViewModel.class, SavedSearchesViewModel_Factory.create())
          .put(TravelTimeViewModel.class, TravelTimeViewModel_Factory.create())
          .put(SearchAreaMapViewModel.class, SearchAreaMapViewModel_Factory.create())
          .put(SearchAreaViewModel.class, SearchAreaViewModel_Factory.create())
          .put(PhoneMapResultsViewModel.class, PhoneMapResultsViewModel_Factory.create())
          .put(SearchCriteriaViewModel.class, SearchCriteriaViewModel_Factory.create())
          .put(MapLayersViewModel.class, MapLayersViewModel_Factory.create())
          .put(MapSearchViewModel2.class, MapSearchViewModel2_Factory.create())
          .put(MapSearchViewModel3.class, MapSearchViewModel3_Factory.create())
          .put(MapFavouritesViewModel.class, MapFavouritesViewModel_Factory.create())
          .put(ListingInfoWindowViewModel.class, ListingInfoWindowViewModel_Factory.create())
          .put(GroupListingInfoViewModel.class, GroupListingInfoViewModel_Factory.create())
          .put(DevelopmentInfoWindowViewModel.class, DevelopmentInfoWindowViewModel_Factory.create())
          .put(MapSearchViewModel.class, MapSearchViewModel_Factory.create())
          .put(SearchSuggestionsViewModel.class, SearchSuggestionsViewModel_Factory.create())
          .put(DevelopmentViewModel.class, DevelopmentViewModel_Factory.create())
          .put(SavedItemsViewModel.class, SavedItemsViewModel_Factory.create())
          .put(FavouritesViewModel.class, FavouritesViewModel_Factory.create())
          .put(EnquiriesViewModel.class, EnquiriesViewModel_Factory.create())
          .put(UserEnquiriesViewModel.class, UserEnquiriesViewModel_Factory.create())
          .put(ListingDetailViewModel.class, ListingDetailViewModel_Factory.create())
          .put(ListingValleTiaViewModel.class, ListingValleTiaViewModel_Factory.create())
          .put(ListingSummaryViewModel.class, ListingSummaryViewModel_Factory.create())
          .put(ListingDetailsViewModel.class, ListingDetailsViewModel_Factory.create())
          .put(PropertyDetailsViewModel.class, PropertyDetailsViewModel_Factory.create())
          .put(HomeViewModel.class, HomeViewModel_Factory.create())
          .put(HomeSearchViewModel.class, HomeSearchViewModel_Factory.create())
          .put(RecentSearchesViewModel.class, RecentSearchesViewModel_Factory.create())
          .put(ValleTiaViewModel.class, ValleTiaViewModel_Factory.create())
          .put(GroupedListingsViewModel.class, GroupedListingsViewModel_Factory.create())
          .put(ReportViewModel.class, ReportViewModel_Factory.create())
          .put(ListingContactViewModel.class, ListingContactViewModel_Factory.create())
          .put(ContactMessageViewModel.class, ContactMessageViewModel_Factory.create())
          .build();
    }

    private ViewModelProviderFactory createModule() {
      return new ViewModelProviderFactory(buildProviders());
    }

    /**
     * A non-MapSearchEventsFragment argument throws ClassCastException. A null is passed on
     * unchanged.
     */
    @Override
    public void inject(Object fragment) {
      injectView((MapSearchEventsFragment) fragment);
    }

    public void injectView(MapSearchEventsFragment fragment) {
      injectMapSearchEventsFragment(fragment);
    }
  }

  /**
   * Despite its name, this class injects MapOverlayFragment only. It goes through
   * MapFragmentInjector like the other map fragments.
   */
  private static final class MapComponentInjector implements MapOverlayFragmentComponent {
    private final MapComponentInjector self = this;
    private final AppComponentImpl parent;

    private MapComponentInjector(AppComponentImpl parent, MapOverlayFragment fragment) {
      this.parent = parent;
    }

    /**
     * Each call gives the overlay its own new factory and provider map.
     */
    private MapOverlayFragment injectMapFragment(MapOverlayFragment fragment) {
      MapFragmentInjector.injectViewModelFactory(fragment, createModule());
      return fragment;
    }

    /**
     * Same 42 entries and order as the other injectors. Build throws on a duplicate class, so take
     * care when merging entries from another list.
     */
    private Map buildProviders() {
      return ImmutableMap.builderWithExpectedSize(42)
          .put(SearchViewModel2.class, SearchViewModel2_Factory.create())
          .put(NotificationsViewModel.class, NotificationsViewModel_Factory.create())
          .put(SearchViewModel.class, SearchViewModel_Factory.create())
          .put(ProfileViewModel.class, ProfileViewModel_Factory.create())
          .put(SettingsViewModel.class, SettingsViewModel_Factory.create())
          .put(IntegrityViewModel.class, IntegrityViewModel_Factory.create())
          .put(LoginViewModel.class, LoginViewModel_Factory.create())
          .put(ContactUsViewModel.class, ContactUsViewModel_Factory.create())
          .put(DashboardViewModel.class, DashboardViewModel_Factory.create())
          .put(SavedSearchesViewModel.class, SavedSearchesViewModel_Factory.create())
          .put(TravelTimeViewModel.class, TravelTimeViewModel_Factory.create())
          .put(SearchAreaMapViewModel.class, SearchAreaMapViewModel_Factory.create())
          .put(SearchAreaViewModel.class, SearchAreaViewModel_Factory.create())
          .put(PhoneMapResultsViewModel.class, PhoneMapResultsViewModel_Factory.create())
          .put(SearchCriteriaViewModel.class, SearchCriteriaViewModel_Factory.create())
          .put(MapLayersViewModel.class, MapLayersViewModel_Factory.create())
          .put(MapSearchViewModel2.class, MapSearchViewModel2_Factory.create())
          .put(MapSearchViewModel3.class, MapSearchViewModel3_Factory.create())
          .put(MapFavouritesViewModel.class, MapFavouritesViewModel_Factory.create())
          .put(ListingInfoWindowViewModel.class, ListingInfoWindowViewModel_Factory.create())
          .put(GroupListingInfoViewModel.class, GroupListingInfoViewModel_Factory.create())
          .put(DevelopmentInfoWindowViewModel.class, DevelopmentInfoWindowViewModel_Factory.create())
          .put(MapSearchViewModel.class, MapSearchViewModel_Factory.create())
          .put(SearchSuggestionsViewModel.class, SearchSuggestionsViewModel_Factory.create())
          .put(DevelopmentViewModel.class, DevelopmentViewModel_Factory.create())
          .put(SavedItemsViewModel.class, SavedItemsViewModel_Factory.create())
          .put(FavouritesViewModel.class, FavouritesViewModel_Factory.create())
          .put(EnquiriesViewModel.class, EnquiriesViewModel_Factory.create())
          .put(UserEnquiriesViewModel.class, UserEnquiriesViewModel_Factory.create())
          .put(ListingDetailViewModel.class, ListingDetailViewModel_Factory.create())
          .put(ListingValleTiaViewModel.class, ListingValleTiaViewModel_Factory.create())
          .put(ListingSummaryViewModel.class, ListingSummaryViewModel_Factory.create())
          .put(ListingDetailsViewModel.class, ListingDetailsViewModel_Factory.create())
          .put(PropertyDetailsViewModel.class, PropertyDetailsViewModel_Factory.create())
          .put(HomeViewModel.class, HomeViewModel_Factory.create())
          .put(HomeSearchViewModel.class, HomeSearchViewModel_Factory.create())
          .put(RecentSearchesViewModel.class, RecentSearchesViewModel_Factory.create())
          .put(ValleTiaViewModel.class, ValleTiaViewModel_Factory.create())
          .put(GroupedListingsViewModel.class, GroupedListingsViewModel_Factory.create())
          .put(ReportViewModel.class, ReportViewModel_Factory.create())
          .put(ListingContactViewModel.class, ListingContactViewModel_Factory.create())
          .put(ContactMessageViewModel.class, ContactMessageViewModel_Factory.create())
          .build();
    }

    private ViewModelProviderFactory createModule() {
      return new ViewModelProviderFactory(buildProviders());
    }

    /**
     * Arguments of any type other than MapOverlayFragment fail the cast with ClassCastException.
     */
    @Override
    public void inject(Object fragment) {
      injectView((MapOverlayFragment) fragment);
    }

    public void injectView(MapOverlayFragment fragment) {
      injectMapFragment(fragment);
    }
  }

  /**
   * Gives a MappedResultsFragment its factory through MapFragmentInjector. The private method
   * below is named for map results but takes a MappedResultsFragment.
   */
  private static final class MappedResultsFragmentSubcomponent implements MappedResultsFragmentComponent {
    private final MappedResultsFragmentSubcomponent self = this;
    private final AppComponentImpl parent;

    private MappedResultsFragmentSubcomponent(AppComponentImpl parent, MappedResultsFragment fragment) {
      this.parent = parent;
    }

    /**
     * A new map and factory are created on every call, so no factory is shared between injections.
     */
    private MappedResultsFragment injectMapResultsFragment(MappedResultsFragment fragment) {
      MapFragmentInjector.injectViewModelFactory(fragment, createModule());
      return fragment;
    }

    /**
     * Same 42 entries and order as the other injectors. The size hint must match the count here
     * too.
     */
    private Map buildProviders() {
      return ImmutableMap.builderWithExpectedSize(42)
          .put(SearchViewModel2.class, SearchViewModel2_Factory.create())
          .put(NotificationsViewModel.class, NotificationsViewModel_Factory.create())
          .put(SearchViewModel.class, SearchViewModel_Factory.create())
          .put(ProfileViewModel.class, ProfileViewModel_Factory.create())
          .put(SettingsViewModel.class, SettingsViewModel_Factory.create())
          .put(IntegrityViewModel.class, IntegrityViewModel_Factory.create())
          .put(LoginViewModel.class, LoginViewModel_Factory.create())
          .put(ContactUsViewModel.class, ContactUsViewModel_Factory.create())
          .put(DashboardViewModel.class, DashboardViewModel_Factory.create())
          .put(SavedSearchesViewModel.class, SavedSearchesViewModel_Factory.create())
          .put(TravelTimeViewModel.class, TravelTimeViewModel_Factory.create())
          .put(SearchAreaMapViewModel.class, SearchAreaMapViewModel_Factory.create())
          .put(SearchAreaViewModel.class, SearchAreaViewModel_Factory.create())
          .put(PhoneMapResultsViewModel.class, PhoneMapResultsViewModel_Factory.create())
          .put(SearchCriteriaViewModel.class, SearchCriteriaViewModel_Factory.create())
          .put(MapLayersViewModel.class, MapLayersViewModel_Factory.create())
          .put(MapSearchViewModel2.class, MapSearchViewModel2_Factory.create())
          .put(MapSearchViewModel3.class, MapSearchViewModel3_Factory.create())
          .put(MapFavouritesViewModel.class, MapFavouritesViewModel_Factory.create())
          .put(ListingInfoWindowViewModel.class, ListingInfoWindowViewModel_Factory.create())
          .put(GroupListingInfoViewModel.class, GroupListingInfoViewModel_Factory.create())
          .put(DevelopmentInfoWindowViewModel.class, DevelopmentInfoWindowViewModel_Factory.create())
          .put(MapSearchViewModel.class, MapSearchViewModel_Factory.create())
          .put(SearchSuggestionsViewModel.class, SearchSuggestionsViewModel_Factory.create())
          .put(DevelopmentViewModel.class, DevelopmentViewModel_Factory.create())
          .put(SavedItemsViewModel.class, SavedItemsViewModel_Factory.create())
          .put(FavouritesViewModel.class, FavouritesViewModel_Factory.create())
          .put(EnquiriesViewModel.class, EnquiriesViewModel_Factory.create())
          .put(UserEnquiriesViewModel.class, UserEnquiriesViewModel_Factory.create())
          .put(ListingDetailViewModel.class, ListingDetailViewModel_Factory.create())
          .put(ListingValleTiaViewModel.class, ListingValleTiaViewModel_Factory.create())
          .put(ListingSummaryViewModel.class, ListingSummaryViewModel_Factory.create())
          .put(ListingDetailsViewModel.class, ListingDetailsViewModel_Factory.create())
          .put(PropertyDetailsViewModel.class, PropertyDetailsViewModel_Factory.create())
          .put(HomeViewModel.class, HomeViewModel_Factory.create())
          .put(HomeSearchViewModel.class, HomeSearchViewModel_Factory.create())
          .put(RecentSearchesViewModel.class, RecentSearchesViewModel_Factory.create())
          .put(ValleTiaViewModel.class, ValleTiaViewModel_Factory.create())
          .put(GroupedListingsViewModel.class, GroupedListingsViewModel_Factory.create())
          .put(ReportViewModel.class, ReportViewModel_Factory.create())
          .put(ListingContactViewModel.class, ListingContactViewModel_Factory.create())
          .put(ContactMessageViewModel.class, ContactMessageViewModel_Factory.create())
          .build();
    }

    private ViewModelProviderFactory createModule() {
      return new ViewModelProviderFactory(buildProviders());
    }

    /**
     * Anything other than a MappedResultsFragment throws ClassCastException. A null passes through
     * to the injector.
     */
    @Override
    public void inject(Object fragment) {
      injectView((MappedResultsFragment) fragment);
    }

    public void injectView(MappedResultsFragment fragment) {
      injectMapResultsFragment(fragment);
    }
  }

  /**
   * Gives a MapSearchFragment its factory through MapFragmentInjector.
   */
  private static final class MapSearchFragmentSubcomponent implements MapSearchFragmentComponent {
    private final MapSearchFragmentSubcomponent self = this;
    private final AppComponentImpl parent;

    private MapSearchFragmentSubcomponent(AppComponentImpl parent, MapSearchFragment fragment) {
      this.parent = parent;
    }

    /**
     * Each injection gets its own new factory built from a new provider map.
     */
    private MapSearchFragment injectMapSearchFragment(MapSearchFragment fragment) {
      MapFragmentInjector.injectViewModelFactory(fragment, createModule());
      return fragment;
    }

    /**
     * Same 42 entries and order as the other injectors. Any change made here has to be repeated in
     * the other six lists.
     */
    private Map buildProviders() {
      return ImmutableMap.builderWithExpectedSize(42)
          .put(SearchViewModel2.class, SearchViewModel2_Factory.create())
          .put(NotificationsViewModel.class, NotificationsViewModel_Factory.create())
          .put(SearchViewModel.class, SearchViewModel_Factory.create())
          .put(ProfileViewModel.class, ProfileViewModel_Factory.create())
          .put(SettingsViewModel.class, SettingsViewModel_Factory.create())
          .put(IntegrityViewModel.class, IntegrityViewModel_Factory.create())
          .put(LoginViewModel.class, LoginViewModel_Factory.create())
          .put(ContactUsViewModel.class, ContactUsViewModel_Factory.create())
          .put(DashboardViewModel.class, DashboardViewModel_Factory.create())
          .put(SavedSearchesViewModel.class, SavedSearchesViewModel_Factory.create())
          .put(TravelTimeViewModel.class, TravelTimeViewModel_Factory.create())
          .put(SearchAreaMapViewModel.class, SearchAreaMapViewModel_Factory.create())
          .put(SearchAreaViewModel.class, SearchAreaViewModel_Factory.create())
          .put(PhoneMapResultsViewModel.class, PhoneMapResultsViewModel_Factory.create())
          .put(SearchCriteriaViewModel.class, SearchCriteriaViewModel_Factory.create())
          .put(MapLayersViewModel.class, MapLayersViewModel_Factory.create())
          .put(MapSearchViewModel2.class, MapSearchViewModel2_Factory.create())
          .put(MapSearchViewModel3.class, MapSearchViewModel3_Factory.create())
          .put(MapFavouritesViewModel.class, MapFavouritesViewModel_Factory.create())
          .put(ListingInfoWindowViewModel.class, ListingInfoWindowViewModel_Factory.create())
          .put(GroupListingInfoViewModel.class, GroupListingInfoViewModel_Factory.create())
          .put(DevelopmentInfoWindowViewModel.class, DevelopmentInfoWindowViewModel_Factory.create())
          .put(MapSearchViewModel.class, MapSearchViewModel_Factory.create())
          .put(SearchSuggestionsViewModel.class, SearchSuggestionsViewModel_Factory.create())
          .put(DevelopmentViewModel.class, DevelopmentViewModel_Factory.create())
          .put(SavedItemsViewModel.class, SavedItemsViewModel_Factory.create())
          .put(FavouritesViewModel.class, FavouritesViewModel_Factory.create())
          .put(EnquiriesViewModel.class, EnquiriesViewModel_Factory.create())
          .put(UserEnquiriesViewModel.class, UserEnquiriesViewModel_Factory.create())
          .put(ListingDetailViewModel.class, ListingDetailViewModel_Factory.create())
          .put(ListingValleTiaViewModel.class, ListingValleTiaViewModel_Factory.create())
          .put(ListingSummaryViewModel.class, ListingSummaryViewModel_Factory.create())
          .put(ListingDetailsViewModel.class, ListingDetailsViewModel_Factory.create())
          .put(PropertyDetailsViewModel.class, PropertyDetailsViewModel_Factory.create())
          .put(HomeViewModel.class, HomeViewModel_Factory.create())
          .put(HomeSearchViewModel.class, HomeSearchViewModel_Factory.create())
          .put(RecentSearchesViewModel.class, RecentSearchesViewModel_Factory.create())
          .put(ValleTiaViewModel.class, ValleTiaViewModel_Factory.create())
          .put(GroupedListingsViewModel.class, GroupedListingsViewModel_Factory.create())
          .put(ReportViewModel.class, ReportViewModel_Factory.create())
          .put(ListingContactViewModel.class, ListingContactViewModel_Factory.create())
          .put(ContactMessageViewModel.class, ContactMessageViewModel_Factory.create())
          .build();
    }

    private ViewModelProviderFactory createModule() {
      return new ViewModelProviderFactory(buildProviders());
    }

    /**
     * A wrong fragment type fails the cast with ClassCastException before any injection happens.
     */
    @Override
    public void inject(Object fragment) {
      injectView((MapSearchFragment) fragment);
    }

    public void injectView(MapSearchFragment fragment) {
      injectMapSearchFragment(fragment);
    }
  }

  /**
   * Gives a MapAreaSearchFragment its factory through MapAreaSearchFragmentInjector. Unlike the
   * other map fragments, this one does not use MapFragmentInjector.
   */
  private static final class MapAreaSearchFragmentSubcomponent implements MapAreaSearchFragmentComponent {
    private final MapAreaSearchFragmentSubcomponent self = this;
    private final AppComponentImpl parent;

    private MapAreaSearchFragmentSubcomponent(AppComponentImpl parent, MapAreaSearchFragment fragment) {
      this.parent = parent;
    }

    /**
     * A new factory and map are built per call and set on the fragment through its own injector.
     */
    private MapAreaSearchFragment injectMapAreaSearchFragment(MapAreaSearchFragment fragment) {
      MapAreaSearchFragmentInjector.injectViewModelFactory(fragment, createModule());
      return fragment;
    }

    /**
     * Same 42 entries and order as the other injectors, with the size hint equal to the count.
     */
    private Map buildProviders() {
      return ImmutableMap.builderWithExpectedSize(42)
          .put(SearchViewModel2.class, SearchViewModel2_Factory.create())
          .put(NotificationsViewModel.class, NotificationsViewModel_Factory.create())
          .put(SearchViewModel.class, SearchViewModel_Factory.create())
          .put(ProfileViewModel.class, ProfileViewModel_Factory.create())
          .put(SettingsViewModel.class, SettingsViewModel_Factory.create())
          .put(IntegrityViewModel.class, IntegrityViewModel_Factory.create())
          .put(LoginViewModel.class, LoginViewModel_Factory.create())
          .put(ContactUsViewModel.class, ContactUsViewModel_Factory.create())
          .put(DashboardViewModel.class, DashboardViewModel_Factory.create())
          .put(SavedSearchesViewModel.class, SavedSearchesViewModel_Factory.create())
          .put(TravelTimeViewModel.class, TravelTimeViewModel_Factory.create())
          .put(SearchAreaMapViewModel.class, SearchAreaMapViewModel_Factory.create())
          .put(SearchAreaViewModel.class, SearchAreaViewModel_Factory.create())
          .put(PhoneMapResultsViewModel.class, PhoneMapResultsViewModel_Factory.create())
          .put(SearchCriteriaViewModel.class, SearchCriteriaViewModel_Factory.create())
          .put(MapLayersViewModel.class, MapLayersViewModel_Factory.create())
          .put(MapSearchViewModel2.class, MapSearchViewModel2_Factory.create())
          .put(MapSearchViewModel3.class, MapSearchViewModel3_Factory.create())
          .put(MapFavouritesViewModel.class, MapFavouritesViewModel_Factory.create())
          .put(ListingInfoWindowViewModel.class, ListingInfoWindowViewModel_Factory.create())
          .put(GroupListingInfoViewModel.class, GroupListingInfoViewModel_Factory.create())
          .put(DevelopmentInfoWindowViewModel.class, DevelopmentInfoWindowViewModel_Factory.create())
          .put(MapSearchViewModel.class, MapSearchViewModel_Factory.create())
          .put(SearchSuggestionsViewModel.class, SearchSuggestionsViewModel_Factory.create())
          .put(DevelopmentViewModel.class, DevelopmentViewModel_Factory.create())
          .put(SavedItemsViewModel.class, SavedItemsViewModel_Factory.create())
          .put(FavouritesViewModel.class, FavouritesViewModel_Factory.create())
          .put(EnquiriesViewModel.class, EnquiriesViewModel_Factory.create())
          .put(UserEnquiriesViewModel.class, UserEnquiriesViewModel_Factory.create())
          .put(ListingDetailViewModel.class, ListingDetailViewModel_Factory.create())
          .put(ListingValleTiaViewModel.class, ListingValleTiaViewModel_Factory.create())
          .put(ListingSummaryViewModel.class, ListingSummaryViewModel_Factory.create())
          .put(ListingDetailsViewModel.class, ListingDetailsViewModel_Factory.create())
          .put(PropertyDetailsViewModel.class, PropertyDetailsViewModel_Factory.create())
          .put(HomeViewModel.class, HomeViewModel_Factory.create())
          .put(HomeSearchViewModel.class, HomeSearchViewModel_Factory.create())
          .put(RecentSearchesViewModel.class, RecentSearchesViewModel_Factory.create())
          .put(ValleTiaViewModel.class, ValleTiaViewModel_Factory.create())
          .put(GroupedListingsViewModel.class, GroupedListingsViewModel_Factory.create())
          .put(ReportViewModel.class, ReportViewModel_Factory.create())
          .put(ListingContactViewModel.class, ListingContactViewModel_Factory.create())
          .put(ContactMessageViewModel.class, ContactMessageViewModel_Factory.create())
          .build();
    }

    private ViewModelProviderFactory createModule() {
      return new ViewModelProviderFactory(buildProviders());
    }

    /**
     * A non-MapAreaSearchFragment argument throws ClassCastException. A null is passed on
     * unchanged.
     */
    @Override
    public void inject(Object fragment) {
      injectView((MapAreaSearchFragment) fragment);
    }

    public void injectView(MapAreaSearchFragment fragment) {
      injectMapAreaSearchFragment(fragment);
    }
  }

  /**
   * Gives a SavedSearchesFragment its factory through SavedScreenInjector. It receives the full
   * map, not only the saved-screen view models.
   */
  private static final class SavedSearchesFragmentSubcomponent implements SavedSearchesFragmentComponent {
    private final SavedSearchesFragmentSubcomponent self = this;
    private final AppComponentImpl parent;

    private SavedSearchesFragmentSubcomponent(AppComponentImpl parent, SavedSearchesFragment fragment) {
      this.parent = parent;
    }

    /**
     * Each call builds a new provider map and factory for this fragment.
     */
    private SavedSearchesFragment injectSavedSearchesFragment(SavedSearchesFragment fragment) {
      SavedScreenInjector.injectViewModelFactory(fragment, createModule());
      return fragment;
    }

    /**
     * Same 42 entries and order as the other injectors. A duplicate class makes build throw
     * IllegalArgumentException here.
     */
    private Map buildProviders() {
      return ImmutableMap.builderWithExpectedSize(42)
          .put(SearchViewModel2.class, SearchViewModel2_Factory.create())
          .put(NotificationsViewModel.class, NotificationsViewModel_Factory.create())
          .put(SearchViewModel.class, SearchViewModel_Factory.create())
          .put(ProfileViewModel.class, ProfileViewModel_Factory.create())
          .put(SettingsViewModel.class, SettingsViewModel_Factory.create())
          .put(IntegrityViewModel.class, IntegrityViewModel_Factory.create())
          .put(LoginViewModel.class, LoginViewModel_Factory.create())
          .put(ContactUsViewModel.class, ContactUsViewModel_Factory.create())
          .put(DashboardViewModel.class, DashboardViewModel_Factory.create())
          .put(SavedSearchesViewModel.class, SavedSearchesViewModel_Factory.create())
          .put(TravelTimeViewModel.class, TravelTimeViewModel_Factory.create())
          .put(SearchAreaMapViewModel.class, SearchAreaMapViewModel_Factory.create())
          .put(SearchAreaViewModel.class, SearchAreaViewModel_Factory.create())
          .put(PhoneMapResultsViewModel.class, PhoneMapResultsViewModel_Factory.create())
          .put(SearchCriteriaViewModel.class, SearchCriteriaViewModel_Factory.create())
          .put(MapLayersViewModel.class, MapLayersViewModel_Factory.create())
          .put(MapSearchViewModel2.class, MapSearchViewModel2_Factory.create())
          .put(MapSearchViewModel3.class, MapSearchViewModel3_Factory.create())
          .put(MapFavouritesViewModel.class, MapFavouritesViewModel_Factory.create())
          .put(ListingInfoWindowViewModel.class, ListingInfoWindowViewModel_Factory.create())
          .put(GroupListingInfoViewModel.class, GroupListingInfoViewModel_Factory.create())
          .put(DevelopmentInfoWindowViewModel.class, DevelopmentInfoWindowViewModel_Factory.create())
          .put(MapSearchViewModel.class, MapSearchViewModel_Factory.create())
          .put(SearchSuggestionsViewModel.class, SearchSuggestionsViewModel_Factory.create())
          .put(DevelopmentViewModel.class, DevelopmentViewModel_Factory.create())
          .put(SavedItemsViewModel.class, SavedItemsViewModel_Factory.create())
          .put(FavouritesViewModel.class, FavouritesViewModel_Factory.create())
          .put(EnquiriesViewModel.class, EnquiriesViewModel_Factory.create())
          .put(UserEnquiriesViewModel.class, UserEnquiriesViewModel_Factory.create())
          .put(ListingDetailViewModel.class, ListingDetailViewModel_Factory.create())
          .put(ListingValleTiaViewModel.class, ListingValleTiaViewModel_Factory.create())
          .put(ListingSummaryViewModel.class, ListingSummaryViewModel_Factory.create())
          .put(ListingDetailsViewModel.class, ListingDetailsViewModel_Factory.create())
          .put(PropertyDetailsViewModel.class, PropertyDetailsViewModel_Factory.create())
          .put(HomeViewModel.class, HomeViewModel_Factory.create())
          .put(HomeSearchViewModel.class, HomeSearchViewModel_Factory.create())
          .put(RecentSearchesViewModel.class, RecentSearchesViewModel_Factory.create())
          .put(ValleTiaViewModel.class, ValleTiaViewModel_Factory.create())
          .put(GroupedListingsViewModel.class, GroupedListingsViewModel_Factory.create())
          .put(ReportViewModel.class, ReportViewModel_Factory.create())
          .put(ListingContactViewModel.class, ListingContactViewModel_Factory.create())
          .put(ContactMessageViewModel.class, ContactMessageViewModel_Factory.create())
          .build();
    }

    private ViewModelProviderFactory createModule() {
      return new ViewModelProviderFactory(buildProviders());
    }

    /**
     * Arguments of any type other than SavedSearchesFragment fail the cast with
     * ClassCastException.
     */
    @Override
    public void inject(Object fragment) {
      injectView((SavedSearchesFragment) fragment);
    }

    public void injectView(SavedSearchesFragment fragment) {
      injectSavedSearchesFragment(fragment);
    }
  }
}
