package app.injection;

import app.viewmodel2.LoginViewModel;
import account.LoginViewModelProvider;
import app.viewmodel2.ProfileViewModel;
import account.ProfileViewModelProvider;
import ralrinia.ValleTiaViewModel;
import valletia.ValleTiaViewModelProvider;
import ralrinia.ListingValleTiaViewModel;
import valletia.ListingValleTiaViewModelProvider;
import com.google.common.collect.ImmutableMap;
import com.seltazo.view.impl.AuthenticationActivityInjector;
import com.seltazo.view.impl.ValleTiaActivity;
import com.seltazo.view.impl.ValleTiaActivityInjector;
import com.seltazo.view.impl.PhoneMapActivity;
import com.seltazo.view.impl.PhoneMapActivityInjector;
import com.seltazo.view.impl.PhoneMappedResultsActivity;
import com.seltazo.view.impl.PhoneMappedResultsActivityInjector;
import com.seltazo.view.impl.PhoneSearchActivity;
import com.seltazo.view.impl.PhoneSearchActivityInjector;
import com.seltazo.view.impl.TabAuthenticationActivity;
import com.seltazo.view.impl.TabValleTiaActivity;
import com.seltazo.view.impl.savedScreen.TabSavedActivity;
import contracts.BondCalculatorActivitySubcomponentContract;
import contracts.PhoneMapActivitySubcomponentContract;
import contracts.PhoneMappedResultsActivitySubcomponentContract;
import contracts.PhoneSearchActivitySubcomponentContract;
import contracts.TabAuthenticationActivitySubcomponentContract;
import contracts.TabBondCalculatorActivitySubcomponentContract;
import contracts.TabSavedActivitySubcomponentContract;
import app.di.ConfigFactory;
import app.di.ListingContactViewModel;
import app.di.ListingDetailViewModel;
import app.di.ListingSummaryViewModel;
import app.di.ResponseMapperFactory;
import app.di.ServiceFactory;
import app.di.SessionProviderFactory;
import factory.ViewModelProviderFactory;
import listing.ListingDetailsViewModel;
import listing.ListingDetailsViewModelProvider;
import app.map.viewmodel.DevelopmentInfoWindowViewModel;
import mapinfo.DevelopmentInfoWindowViewModelProvider;
import app.map.viewmodel.GroupListingInfoViewModel;
import mapinfo.GroupListingInfoViewModelProvider;
import app.map.viewmodel.ListingInfoWindowViewModel;
import mapinfo.ListingInfoWindowViewModelProvider;
import app.search3.MapSearchViewModel;
import app.search3.MapSearchViewModel2;
import mapsearch.MapSearchViewModel2Provider;
import app.search3.MapSearchViewModel3;
import mapsearch.MapSearchViewModel3Provider;
import mapsearch.MapSearchViewModelProvider;
import app.search3.PhoneMapResultsViewModel;
import mapsearch.PhoneMapResultsViewModelProvider;
import app.search3.SearchAreaMapViewModel;
import mapsearch.SearchAreaMapViewModelProvider;
import app.search3.SearchAreaViewModel;
import mapsearch.SearchAreaViewModelProvider;
import app.search3.SearchCriteriaViewModel;
import mapsearch.SearchCriteriaViewModelProvider;
import mapsearch.SearchListViewModel;
import mapsearch.SearchListViewModelProvider;
import app.search3.TravelTimeViewModel;
import mapsearch.TravelTimeViewModelProvider;
import app.search3.UserEnquiriesViewModel;
import mapsearch.UserEnquiriesViewModelProvider;
import search.SearchResultsViewModel;
import search.SearchResultsViewModelProvider;
import app.search.viewmodel.SearchSuggestionsViewModel;
import suggestions.SearchSuggestionsViewModelProvider;
import tabs.TabSavedActivityInjector;
import app.viewmodel.EnquiriesViewModel;
import viewmodel.EnquiriesViewModelProvider;
import viewmodel.FavouritesViewModel;
import viewmodel.FavouritesViewModelProvider;
import viewmodel.HomeViewModel;
import viewmodel.HomeViewModelProvider;
import app.viewmodel.SavedSearchesViewModel;
import viewmodel.SavedSearchesViewModelProvider;
import app.viewmodels.ContactMessageViewModel;
import viewmodels.ContactMessageViewModelProvider;
import app.viewmodels.ContactUsViewModel;
import viewmodels.ContactUsViewModelProvider;
import app.viewmodels.DevelopmentViewModel;
import viewmodels.DevelopmentViewModelProvider;
import app.viewmodels.GroupedListingsViewModel;
import viewmodels.GroupedListingsViewModelProvider;
import app.viewmodels.IntegrityViewModel;
import viewmodels.IntegrityViewModelProvider;
import app.viewmodels.NotificationsViewModel;
import viewmodels.NotificationsViewModelProvider;
import app.viewmodels.ReportViewModel;
import viewmodels.ReportViewModelProvider;
import viewmodels.SearchViewModel;
import viewmodels.SearchViewModel2;
import viewmodels.SearchViewModel2Provider;
import viewmodels.SearchViewModelProvider;
import app.viewmodels.SettingsViewModel;
import viewmodels.SettingsViewModelProvider;

import java.util.Map;

// Injectors that hand each activity a view-model factory built from the shared provider map.
public abstract class ActivityInjectors {

  /**
   * This injects a TabValleTiaActivity with a view-model factory. Its provider map is one of
   * six identical copies, one per subcomponent in this file. Each activity's factory sees only its
   * own subcomponent's copy. An entry added to some copies but not others reaches only those
   * activities.
   */
  private static final class TabValleTiaActivitySubcomponent implements TabBondCalculatorActivitySubcomponentContract {
    private final TabValleTiaActivitySubcomponent self = this;

    private final AppComponent parent;

    private TabValleTiaActivitySubcomponent(AppComponent parent,
        TabValleTiaActivity activity) {
      this.parent = parent;

    }

    /**
     * The activity passed in is returned unchanged once the factory has been handed over.
     */
    private TabValleTiaActivity injectInto(TabValleTiaActivity activity) {
      // The factory reaches the activity through ValleTiaActivityInjector, the same injector
      // ValleTiaActivitySubcomponent uses. Because this compiles, TabValleTiaActivity
      // must be an acceptable activity argument for that injector. Changing the activity's type
      // hierarchy can break this call.
      ValleTiaActivityInjector.injectViewModelFactory(activity, newFactory());
      return activity;
    }


    /**
     * This builds a brand-new immutable map on every call and keeps nothing between injections.
     * Each injection makes 42 provider calls and allocates one map. Keys are view-model classes,
     * and values are whatever the listed call returns for that key. The return type is a raw Map,
     * so the compiler never checks that a value belongs to its key. Each pairing has to be kept
     * right by hand. Iteration follows the order of the put calls, but lookups by class do not
     * depend on that order.
     */
    private Map providerMap() {
      // The builder is sized for 42 entries, which matches the put calls below. Guava treats this
      // number only as a sizing hint. More or fewer entries still build correctly, and a stale
      // count costs only an internal resize. Still, keep it equal to the entry count when entries
      // are added or removed. build() throws IllegalArgumentException if the same class is put
      // twice. A repeated key therefore compiles fine and fails only when an activity is injected.
      // Some classes share a simple name but live in different packages, and each one is a
      // separate key: FavouritesViewModel and mapsearch.FavouritesViewModel, HomeViewModel and
      // search.HomeViewModel, SearchViewModel and search.SearchViewModel, ListingDetailsViewModel
      // and di.ListingDetailsViewModel. In each pair the unqualified name is the imported class.
      // Check the import list before adding another class with one of these names, or the key may
      // resolve to the wrong package.
      return
      ImmutableMap.builderWithExpectedSize(42)
      .put(SearchViewModel2.class, SearchViewModel2Provider.getInstance())
      .put(NotificationsViewModel.class, NotificationsViewModelProvider.getInstance())
      .put(SearchViewModel.class, SearchViewModelProvider.getInstance())
      .put(ProfileViewModel.class, ProfileViewModelProvider.getInstance())
      .put(SettingsViewModel.class, SettingsViewModelProvider.getInstance())
      .put(IntegrityViewModel.class, IntegrityViewModelProvider.getInstance())
      .put(LoginViewModel.class, LoginViewModelProvider.getInstance())
      .put(ContactUsViewModel.class, ContactUsViewModelProvider.getInstance())
      .put(SearchResultsViewModel.class, SearchResultsViewModelProvider.getInstance())
      .put(SavedSearchesViewModel.class, SavedSearchesViewModelProvider.getInstance())
      .put(TravelTimeViewModel.class, TravelTimeViewModelProvider.getInstance())
      .put(SearchAreaMapViewModel.class, SearchAreaMapViewModelProvider.getInstance())
      .put(SearchAreaViewModel.class, SearchAreaViewModelProvider.getInstance())
      .put(PhoneMapResultsViewModel.class, PhoneMapResultsViewModelProvider.getInstance())
      .put(SearchCriteriaViewModel.class, SearchCriteriaViewModelProvider.getInstance())
      .put(SearchListViewModel.class, SearchListViewModelProvider.getInstance())
      .put(MapSearchViewModel2.class, MapSearchViewModel2Provider.getInstance())
      .put(MapSearchViewModel3.class, MapSearchViewModel3Provider.getInstance())
      .put(mapsearch.FavouritesViewModel.class, mapsearch.FavouritesViewModelProvider.getInstance())
      .put(ListingInfoWindowViewModel.class, ListingInfoWindowViewModelProvider.getInstance())
      .put(GroupListingInfoViewModel.class, GroupListingInfoViewModelProvider.getInstance())
      .put(DevelopmentInfoWindowViewModel.class, DevelopmentInfoWindowViewModelProvider.getInstance())
      .put(MapSearchViewModel.class, MapSearchViewModelProvider.getInstance())
      .put(SearchSuggestionsViewModel.class, SearchSuggestionsViewModelProvider.getInstance())
      .put(DevelopmentViewModel.class, DevelopmentViewModelProvider.getInstance())
      .put(HomeViewModel.class, HomeViewModelProvider.getInstance())
      .put(FavouritesViewModel.class, FavouritesViewModelProvider.getInstance())
      .put(EnquiriesViewModel.class, EnquiriesViewModelProvider.getInstance())
      .put(UserEnquiriesViewModel.class, UserEnquiriesViewModelProvider.getInstance())
      .put(ListingDetailViewModel.class, ServiceFactory.instance())
      .put(ListingValleTiaViewModel.class, ListingValleTiaViewModelProvider.getInstance())
      .put(ListingSummaryViewModel.class, ConfigFactory.instance())
      .put(di.ListingDetailsViewModel.class, ResponseMapperFactory.instance())
      .put(ListingDetailsViewModel.class, ListingDetailsViewModelProvider.getInstance())
      .put(search.HomeViewModel.class, search.HomeViewModelProvider.getInstance())
      .put(search.SearchViewModel2.class, search.SearchViewModel2Provider.getInstance())
      .put(search.SearchViewModel.class, search.SearchViewModelProvider.getInstance())
      .put(ValleTiaViewModel.class, ValleTiaViewModelProvider.getInstance())
      .put(ContactMessageViewModel.class, ContactMessageViewModelProvider.getInstance())
      .put(GroupedListingsViewModel.class, GroupedListingsViewModelProvider.getInstance())
      .put(ListingContactViewModel.class, SessionProviderFactory.instance())
      .put(ReportViewModel.class, ReportViewModelProvider.getInstance())
      .build();
    }


    /**
     * Each call wraps a freshly built map, so every injected activity gets its own
     * ViewModelProviderFactory instance. Nothing in this class hands the same factory to two
     * activities.
     */
    private ViewModelProviderFactory newFactory() {
      return new ViewModelProviderFactory(providerMap());
    }

    /**
     * This is the untyped entry point required by the contract. The argument is cast at run time.
     * Anything that is not a TabValleTiaActivity or a subtype throws ClassCastException
     * before any injection starts. A null argument passes the cast and is handed on as null.
     */
    @Override
    public void inject(Object arg0) {
      injectActivity((TabValleTiaActivity) arg0);
    }

    /**
     * This is the typed entry point. Every call builds a new map and factory, so injecting the
     * same activity twice hands it a second, distinct factory.
     */
    public void injectActivity(TabValleTiaActivity activity) {
      injectInto(activity);
    }

  }
  /**
   * This injects a ValleTiaActivity with a view-model factory. It has the same shape as
   * TabValleTiaActivitySubcomponent, and both activities go through
   * ValleTiaActivityInjector.
   */
  private static final class ValleTiaActivitySubcomponent implements BondCalculatorActivitySubcomponentContract {
    private final ValleTiaActivitySubcomponent self = this;

    private final AppComponent parent;

    private ValleTiaActivitySubcomponent(AppComponent parent,
        ValleTiaActivity activity) {
      this.parent = parent;

    }

    private ValleTiaActivity injectInto(ValleTiaActivity activity) {
      ValleTiaActivityInjector.injectViewModelFactory(activity, newFactory());
      return activity;
    }


    /**
     * This map must stay entry-for-entry identical to the other five copies in this file. The
     * expected-size count of 42 and the duplicate-key failure in build() apply here as well.
     */
    private Map providerMap() {
      return
      ImmutableMap.builderWithExpectedSize(42)
      .put(SearchViewModel2.class, SearchViewModel2Provider.getInstance())
      .put(NotificationsViewModel.class, NotificationsViewModelProvider.getInstance())
      .put(SearchViewModel.class, SearchViewModelProvider.getInstance())
      .put(ProfileViewModel.class, ProfileViewModelProvider.getInstance())
      .put(SettingsViewModel.class, SettingsViewModelProvider.getInstance())
      .put(IntegrityViewModel.class, IntegrityViewModelProvider.getInstance())
      .put(LoginViewModel.class, LoginViewModelProvider.getInstance())
      .put(ContactUsViewModel.class, ContactUsViewModelProvider.getInstance())
      .put(SearchResultsViewModel.class, SearchResultsViewModelProvider.getInstance())
      .put(SavedSearchesViewModel.class, SavedSearchesViewModelProvider.getInstance())
      .put(TravelTimeViewModel.class, TravelTimeViewModelProvider.getInstance())
      .put(SearchAreaMapViewModel.class, SearchAreaMapViewModelProvider.getInstance())
      .put(SearchAreaViewModel.class, SearchAreaViewModelProvider.getInstance())
      .put(PhoneMapResultsViewModel.class, PhoneMapResultsViewModelProvider.getInstance())
      .put(SearchCriteriaViewModel.class, SearchCriteriaViewModelProvider.getInstance())
      .put(SearchListViewModel.class, SearchListViewModelProvider.getInstance())
      .put(MapSearchViewModel2.class, MapSearchViewModel2Provider.getInstance())
      .put(MapSearchViewModel3.class, MapSearchViewModel3Provider.getInstance())
      .put(mapsearch.FavouritesViewModel.class, mapsearch.FavouritesViewModelProvider.getInstance())
      .put(ListingInfoWindowViewModel.class, ListingInfoWindowViewModelProvider.getInstance())
      .put(GroupListingInfoViewModel.class, GroupListingInfoViewModelProvider.getInstance())
      .put(DevelopmentInfoWindowViewModel.class, DevelopmentInfoWindowViewModelProvider.getInstance())
      .put(MapSearchViewModel.class, MapSearchViewModelProvider.getInstance())
      .put(SearchSuggestionsViewModel.class, SearchSuggestionsViewModelProvider.getInstance())
      .put(DevelopmentViewModel.class, DevelopmentViewModelProvider.getInstance())
      .put(HomeViewModel.class, HomeViewModelProvider.getInstance())
      .put(FavouritesViewModel.class, FavouritesViewModelProvider.getInstance())
      .put(EnquiriesViewModel.class, EnquiriesViewModelProvider.getInstance())
      .put(UserEnquiriesViewModel.class, UserEnquiriesViewModelProvider.getInstance())
      .put(ListingDetailViewModel.class, ServiceFactory.instance())
      .put(ListingValleTiaViewModel.class, ListingValleTiaViewModelProvider.getInstance())
      .put(ListingSummaryViewModel.class, ConfigFactory.instance())
      .put(di.ListingDetailsViewModel.class, ResponseMapperFactory.instance())
      .put(ListingDetailsViewModel.class, ListingDetailsViewModelProvider.getInstance())
      .put(search.HomeViewModel.class, search.HomeViewModelProvider.getInstance())
      .put(search.SearchViewModel2.class, search.SearchViewModel2Provider.getInstance())
      .put(search.SearchViewModel.class, search.SearchViewModelProvider.getInstance())
      .put(ValleTiaViewModel.class, ValleTiaViewModelProvider.getInstance())
      .put(ContactMessageViewModel.class, ContactMessageViewModelProvider.getInstance())
      .put(GroupedListingsViewModel.class, GroupedListingsViewModelProvider.getInstance())
      .put(ListingContactViewModel.class, SessionProviderFactory.instance())
      .put(ReportViewModel.class, ReportViewModelProvider.getInstance())
      .build();
    }


    /**
     * Each call returns a new factory over a newly built map.
     */
    private ViewModelProviderFactory newFactory() {
      return new ViewModelProviderFactory(providerMap());
    }

    /**
     * The cast requires a ValleTiaActivity. Any other type throws ClassCastException, and
     * null is passed through.
     */
    @Override
    public void inject(Object arg0) {
      injectActivity((ValleTiaActivity) arg0);
    }

    public void injectActivity(ValleTiaActivity activity) {
      injectInto(activity);
    }

  }
  /**
   * This injects a TabAuthenticationActivity. It goes through AuthenticationActivityInjector
   * rather than an injector named after the activity itself.
   */
  private static final class TabAuthenticationActivitySubcomponent implements TabAuthenticationActivitySubcomponentContract {
    private final TabAuthenticationActivitySubcomponent self = this;

    private final AppComponent parent;

    private TabAuthenticationActivitySubcomponent(AppComponent parent,
        TabAuthenticationActivity activity) {
      this.parent = parent;

    }

    private TabAuthenticationActivity injectInto(TabAuthenticationActivity activity) {
      // The activity type must be accepted by AuthenticationActivityInjector for this call to
      // compile.
      AuthenticationActivityInjector.injectViewModelFactory(activity, newFactory());
      return activity;
    }


    /**
     * This is another copy of the shared 42-entry map. Keep it identical to the others, and keep
     * the expected size in step with the number of put calls.
     */
    private Map providerMap() {
      return
      ImmutableMap.builderWithExpectedSize(42)
      .put(SearchViewModel2.class, SearchViewModel2Provider.getInstance())
      .put(NotificationsViewModel.class, NotificationsViewModelProvider.getInstance())
      .put(SearchViewModel.class, SearchViewModelProvider.getInstance())
      .put(ProfileViewModel.class, ProfileViewModelProvider.getInstance())
      .put(SettingsViewModel.class, SettingsViewModelProvider.getInstance())
      .put(IntegrityViewModel.class, IntegrityViewModelProvider.getInstance())
      .put(LoginViewModel.class, LoginViewModelProvider.getInstance())
      .put(ContactUsViewModel.class, ContactUsViewModelProvider.getInstance())
      .put(SearchResultsViewModel.class, SearchResultsViewModelProvider.getInstance())
      .put(SavedSearchesViewModel.class, SavedSearchesViewModelProvider.getInstance())
      .put(TravelTimeViewModel.class, TravelTimeViewModelProvider.getInstance())
      .put(SearchAreaMapViewModel.class, SearchAreaMapViewModelProvider.getInstance())
      .put(SearchAreaViewModel.class, SearchAreaViewModelProvider.getInstance())
      .put(PhoneMapResultsViewModel.class, PhoneMapResultsViewModelProvider.getInstance())
      .put(SearchCriteriaViewModel.class, SearchCriteriaViewModelProvider.getInstance())
      .put(SearchListViewModel.class, SearchListViewModelProvider.getInstance())
      .put(MapSearchViewModel2.class, MapSearchViewModel2Provider.getInstance())
      .put(MapSearchViewModel3.class, MapSearchViewModel3Provider.getInstance())
      .put(mapsearch.FavouritesViewModel.class, mapsearch.FavouritesViewModelProvider.getInstance())
      .put(ListingInfoWindowViewModel.class, ListingInfoWindowViewModelProvider.getInstance())
      .put(GroupListingInfoViewModel.class, GroupListingInfoViewModelProvider.getInstance())
      .put(DevelopmentInfoWindowViewModel.class, DevelopmentInfoWindowViewModelProvider.getInstance())
      .put(MapSearchViewModel.class, MapSearchViewModelProvider.getInstance())
      .put(SearchSuggestionsViewModel.class, SearchSuggestionsViewModelProvider.getInstance())
      .put(DevelopmentViewModel.class, DevelopmentViewModelProvider.getInstance())
      .put(HomeViewModel.class, HomeViewModelProvider.getInstance())
      .put(FavouritesViewModel.class, FavouritesViewModelProvider.getInstance())
      .put(EnquiriesViewModel.class, EnquiriesViewModelProvider.getInstance())
      .put(UserEnquiriesViewModel.class, UserEnquiriesViewModelProvider.getInstance())
      .put(ListingDetailViewModel.class, ServiceFactory.instance())
      .put(ListingValleTiaViewModel.class, ListingValleTiaViewModelProvider.getInstance())
      .put(ListingSummaryViewModel.class, ConfigFactory.instance())
      .put(di.ListingDetailsViewModel.class, ResponseMapperFactory.instance())
      .put(ListingDetailsViewModel.class, ListingDetailsViewModelProvider.getInstance())
      .put(search.HomeViewModel.class, search.HomeViewModelProvider.getInstance())
      .put(search.SearchViewModel2.class, search.SearchViewModel2Provider.getInstance())
      .put(search.SearchViewModel.class, search.SearchViewModelProvider.getInstance())
      .put(ValleTiaViewModel.class, ValleTiaViewModelProvider.getInstance())
      .put(ContactMessageViewModel.class, ContactMessageViewModelProvider.getInstance())
      .put(GroupedListingsViewModel.class, GroupedListingsViewModelProvider.getInstance())
      .put(ListingContactViewModel.class, SessionProviderFactory.instance())
      .put(ReportViewModel.class, ReportViewModelProvider.getInstance())
      .build();
    }


    /**
     * Each injection gets its own factory instance.
     */
    private ViewModelProviderFactory newFactory() {
      return new ViewModelProviderFactory(providerMap());
    }

    /**
     * The cast requires a TabAuthenticationActivity. Other types throw ClassCastException before
     * anything is injected.
     */
    @Override
    public void inject(Object arg0) {
      injectActivity((TabAuthenticationActivity) arg0);
    }

    public void injectActivity(TabAuthenticationActivity activity) {
      injectInto(activity);
    }

  }
  /**
   * This injects a PhoneSearchActivity through PhoneSearchActivityInjector, using the same
   * provider map as every other subcomponent here.
   */
  private static final class PhoneSearchActivitySubcomponent implements PhoneSearchActivitySubcomponentContract {
    private final PhoneSearchActivitySubcomponent self = this;

    private final AppComponent parent;

    private PhoneSearchActivitySubcomponent(AppComponent parent,
        PhoneSearchActivity activity) {
      this.parent = parent;

    }

    private PhoneSearchActivity injectInto(PhoneSearchActivity activity) {
      PhoneSearchActivityInjector.injectViewModelFactory(activity, newFactory());
      return activity;
    }


    /**
     * This is another copy of the shared map. A class put twice makes build() throw when this
     * activity is injected.
     */
    private Map providerMap() {
      return
      ImmutableMap.builderWithExpectedSize(42)
      .put(SearchViewModel2.class, SearchViewModel2Provider.getInstance())
      .put(NotificationsViewModel.class, NotificationsViewModelProvider.getInstance())
      .put(SearchViewModel.class, SearchViewModelProvider.getInstance())
      .put(ProfileViewModel.class, ProfileViewModelProvider.getInstance())
      .put(SettingsViewModel.class, SettingsViewModelProvider.getInstance())
      .put(IntegrityViewModel.class, IntegrityViewModelProvider.getInstance())
      .put(LoginViewModel.class, LoginViewModelProvider.getInstance())
      .put(ContactUsViewModel.class, ContactUsViewModelProvider.getInstance())
      .put(SearchResultsViewModel.class, SearchResultsViewModelProvider.getInstance())
      .put(SavedSearchesViewModel.class, SavedSearchesViewModelProvider.getInstance())
      .put(TravelTimeViewModel.class, TravelTimeViewModelProvider.getInstance())
      .put(SearchAreaMapViewModel.class, SearchAreaMapViewModelProvider.getInstance())
      .put(SearchAreaViewModel.class, SearchAreaViewModelProvider.getInstance())
      .put(PhoneMapResultsViewModel.class, PhoneMapResultsViewModelProvider.getInstance())
      .put(SearchCriteriaViewModel.class, SearchCriteriaViewModelProvider.getInstance())
      .put(SearchListViewModel.class, SearchListViewModelProvider.getInstance())
      .put(MapSearchViewModel2.class, MapSearchViewModel2Provider.getInstance())
      .put(MapSearchViewModel3.class, MapSearchViewModel3Provider.getInstance())
      .put(mapsearch.FavouritesViewModel.class, mapsearch.FavouritesViewModelProvider.getInstance())
      .put(ListingInfoWindowViewModel.class, ListingInfoWindowViewModelProvider.getInstance())
      .put(GroupListingInfoViewModel.class, GroupListingInfoViewModelProvider.getInstance())
      .put(DevelopmentInfoWindowViewModel.class, DevelopmentInfoWindowViewModelProvider.getInstance())
      .put(MapSearchViewModel.class, MapSearchViewModelProvider.getInstance())
      .put(SearchSuggestionsViewModel.class, SearchSuggestionsViewModelProvider.getInstance())
      .put(DevelopmentViewModel.class, DevelopmentViewModelProvider.getInstance())
      .put(HomeViewModel.class, HomeViewModelProvider.getInstance())
      .put(FavouritesViewModel.class, FavouritesViewModelProvider.getInstance())
      .put(EnquiriesViewModel.class, EnquiriesViewModelProvider.getInstance())
      .put(UserEnquiriesViewModel.class, UserEnquiriesViewModelProvider.getInstance())
      .put(ListingDetailViewModel.class, ServiceFactory.instance())
      .put(ListingValleTiaViewModel.class, ListingValleTiaViewModelProvider.getInstance())
      .put(ListingSummaryViewModel.class, ConfigFactory.instance())
      .put(di.ListingDetailsViewModel.class, ResponseMapperFactory.instance())
      .put(ListingDetailsViewModel.class, ListingDetailsViewModelProvider.getInstance())
      .put(search.HomeViewModel.class, search.HomeViewModelProvider.getInstance())
      .put(search.SearchViewModel2.class, search.SearchViewModel2Provider.getInstance())
      .put(search.SearchViewModel.class, search.SearchViewModelProvider.getInstance())
      .put(ValleTiaViewModel.class, ValleTiaViewModelProvider.getInstance())
      .put(ContactMessageViewModel.class, ContactMessageViewModelProvider.getInstance())
      .put(GroupedListingsViewModel.class, GroupedListingsViewModelProvider.getInstance())
      .put(ListingContactViewModel.class, SessionProviderFactory.instance())
      .put(ReportViewModel.class, ReportViewModelProvider.getInstance())
      .build();
    }


    /**
     * A new map and factory are built for every injection.
     */
    private ViewModelProviderFactory newFactory() {
      return new ViewModelProviderFactory(providerMap());
    }

    /**
     * The cast requires a PhoneSearchActivity. Any other type throws ClassCastException.
     */
    @Override
    public void inject(Object arg0) {
      injectActivity((PhoneSearchActivity) arg0);
    }

    public void injectActivity(PhoneSearchActivity activity) {
      injectInto(activity);
    }

  }
  /**
   * This injects a PhoneMapActivity through PhoneMapActivityInjector, using the same provider map
   * as the other subcomponents.
   */
  private static final class PhoneMapActivitySubcomponent implements PhoneMapActivitySubcomponentContract {
    private final PhoneMapActivitySubcomponent self = this;

    private final AppComponent parent;

    private PhoneMapActivitySubcomponent(AppComponent parent, PhoneMapActivity activity) {
      this.parent = parent;

    }

    private PhoneMapActivity injectInto(PhoneMapActivity activity) {
      PhoneMapActivityInjector.injectViewModelFactory(activity, newFactory());
      return activity;
    }


    /**
     * This is another copy of the shared map. An entry added only here is available only to this
     * activity's factory.
     */
    private Map providerMap() {
      return
      ImmutableMap.builderWithExpectedSize(42)
      .put(SearchViewModel2.class, SearchViewModel2Provider.getInstance())
      .put(NotificationsViewModel.class, NotificationsViewModelProvider.getInstance())
      .put(SearchViewModel.class, SearchViewModelProvider.getInstance())
      .put(ProfileViewModel.class, ProfileViewModelProvider.getInstance())
      .put(SettingsViewModel.class, SettingsViewModelProvider.getInstance())
      .put(IntegrityViewModel.class, IntegrityViewModelProvider.getInstance())
      .put(LoginViewModel.class, LoginViewModelProvider.getInstance())
      .put(ContactUsViewModel.class, ContactUsViewModelProvider.getInstance())
      .put(SearchResultsViewModel.class, SearchResultsViewModelProvider.getInstance())
      .put(SavedSearchesViewModel.class, SavedSearchesViewModelProvider.getInstance())
      .put(TravelTimeViewModel.class, TravelTimeViewModelProvider.getInstance())
      .put(SearchAreaMapViewModel.class, SearchAreaMapViewModelProvider.getInstance())
      .put(SearchAreaViewModel.class, SearchAreaViewModelProvider.getInstance())
      .put(PhoneMapResultsViewModel.class, PhoneMapResultsViewModelProvider.getInstance())
      .put(SearchCriteriaViewModel.class, SearchCriteriaViewModelProvider.getInstance())
      .put(SearchListViewModel.class, SearchListViewModelProvider.getInstance())
      .put(MapSearchViewModel2.class, MapSearchViewModel2Provider.getInstance())
      .put(MapSearchViewModel3.class, MapSearchViewModel3Provider.getInstance())
      .put(mapsearch.FavouritesViewModel.class, mapsearch.FavouritesViewModelProvider.getInstance())
      .put(ListingInfoWindowViewModel.class, ListingInfoWindowViewModelProvider.getInstance())
      .put(GroupListingInfoViewModel.class, GroupListingInfoViewModelProvider.getInstance())
      .put(DevelopmentInfoWindowViewModel.class, DevelopmentInfoWindowViewModelProvider.getInstance())
      .put(MapSearchViewModel.class, MapSearchViewModelProvider.getInstance())
      .put(SearchSuggestionsViewModel.class, SearchSuggestionsViewModelProvider.getInstance())
      .put(DevelopmentViewModel.class, DevelopmentViewModelProvider.getInstance())
      .put(HomeViewModel.class, HomeViewModelProvider.getInstance())
      .put(FavouritesViewModel.class, FavouritesViewModelProvider.getInstance())
      .put(EnquiriesViewModel.class, EnquiriesViewModelProvider.getInstance())
      .put(UserEnquiriesViewModel.class, UserEnquiriesViewModelProvider.getInstance())
      .put(ListingDetailViewModel.class, ServiceFactory.instance())
      .put(ListingValleTiaViewModel.class, ListingValleTiaViewModelProvider.getInstance())
      .put(ListingSummaryViewModel.class, ConfigFactory.instance())
      .put(di.ListingDetailsViewModel.class, ResponseMapperFactory.instance())
      .put(ListingDetailsViewModel.class, ListingDetailsViewModelProvider.getInstance())
      .put(search.HomeViewModel.class, search.HomeViewModelProvider.getInstance())
      .put(search.SearchViewModel2.class, search.SearchViewModel2Provider.getInstance())
      .put(search.SearchViewModel.class, search.SearchViewModelProvider.getInstance())
      .put(ValleTiaViewModel.class, ValleTiaViewModelProvider.getInstance())
      .put(ContactMessageViewModel.class, ContactMessageViewModelProvider.getInstance())
      .put(GroupedListingsViewModel.class, GroupedListingsViewModelProvider.getInstance())
      .put(ListingContactViewModel.class, SessionProviderFactory.instance())
      .put(ReportViewModel.class, ReportViewModelProvider.getInstance())
      .build();
    }


    /**
     * Each call builds a new factory, so nothing is shared with earlier injections.
     */
    private ViewModelProviderFactory newFactory() {
      return new ViewModelProviderFactory(providerMap());
    }

    /**
     * The cast requires a PhoneMapActivity. Other types throw ClassCastException, and null is
     * passed through.
     */
    @Override
    public void inject(Object arg0) {
      injectActivity((PhoneMapActivity) arg0);
    }

    public void injectActivity(PhoneMapActivity activity) {
      injectInto(activity);
    }

  }
  /**
   * This injects a TabSavedActivity. The activity comes from the savedScreen package, while its
   * injector comes from the tabs package.
   */
  private static final class TabSavedActivitySubcomponent implements TabSavedActivitySubcomponentContract {
    private final TabSavedActivitySubcomponent self = this;

    private final AppComponent parent;

    private TabSavedActivitySubcomponent(AppComponent parent,
        TabSavedActivity activity) {
      this.parent = parent;

    }

    private TabSavedActivity injectInto(TabSavedActivity activity) {
      TabSavedActivityInjector.injectViewModelFactory(activity, newFactory());
      return activity;
    }


    /**
     * This is another copy of the shared map. Keep it in step with the other five so every
     * activity resolves the same view-model classes.
     */
    private Map providerMap() {
      return
      ImmutableMap.builderWithExpectedSize(42)
      .put(SearchViewModel2.class, SearchViewModel2Provider.getInstance())
      .put(NotificationsViewModel.class, NotificationsViewModelProvider.getInstance())
      .put(SearchViewModel.class, SearchViewModelProvider.getInstance())
      .put(ProfileViewModel.class, ProfileViewModelProvider.getInstance())
      .put(SettingsViewModel.class, SettingsViewModelProvider.getInstance())
      .put(IntegrityViewModel.class, IntegrityViewModelProvider.getInstance())
      .put(LoginViewModel.class, LoginViewModelProvider.getInstance())
      .put(ContactUsViewModel.class, ContactUsViewModelProvider.getInstance())
      .put(SearchResultsViewModel.class, SearchResultsViewModelProvider.getInstance())
      .put(SavedSearchesViewModel.class, SavedSearchesViewModelProvider.getInstance())
      .put(TravelTimeViewModel.class, TravelTimeViewModelProvider.getInstance())
      .put(SearchAreaMapViewModel.class, SearchAreaMapViewModelProvider.getInstance())
      .put(SearchAreaViewModel.class, SearchAreaViewModelProvider.getInstance())
      .put(PhoneMapResultsViewModel.class, PhoneMapResultsViewModelProvider.getInstance())
      .put(SearchCriteriaViewModel.class, SearchCriteriaViewModelProvider.getInstance())
      .put(SearchListViewModel.class, SearchListViewModelProvider.getInstance())
      .put(MapSearchViewModel2.class, MapSearchViewModel2Provider.getInstance())
      .put(MapSearchViewModel3.class, MapSearchViewModel3Provider.getInstance())
      .put(mapsearch.FavouritesViewModel.class, mapsearch.FavouritesViewModelProvider.getInstance())
      .put(ListingInfoWindowViewModel.class, ListingInfoWindowViewModelProvider.getInstance())
      .put(GroupListingInfoViewModel.class, GroupListingInfoViewModelProvider.getInstance())
      .put(DevelopmentInfoWindowViewModel.class, DevelopmentInfoWindowViewModelProvider.getInstance())
      .put(MapSearchViewModel.class, MapSearchViewModelProvider.getInstance())
      .put(SearchSuggestionsViewModel.class, SearchSuggestionsViewModelProvider.getInstance())
      .put(DevelopmentViewModel.class, DevelopmentViewModelProvider.getInstance())
      .put(HomeViewModel.class, HomeViewModelProvider.getInstance())
      .put(FavouritesViewModel.class, FavouritesViewModelProvider.getInstance())
      .put(EnquiriesViewModel.class, EnquiriesViewModelProvider.getInstance())
      .put(UserEnquiriesViewModel.class, UserEnquiriesViewModelProvider.getInstance())
      .put(ListingDetailViewModel.class, ServiceFactory.instance())
      .put(ListingValleTiaViewModel.class, ListingValleTiaViewModelProvider.getInstance())
      .put(ListingSummaryViewModel.class, ConfigFactory.instance())
      .put(di.ListingDetailsViewModel.class, ResponseMapperFactory.instance())
      .put(ListingDetailsViewModel.class, ListingDetailsViewModelProvider.getInstance())
      .put(search.HomeViewModel.class, search.HomeViewModelProvider.getInstance())
      .put(search.SearchViewModel2.class, search.SearchViewModel2Provider.getInstance())
      .put(search.SearchViewModel.class, search.SearchViewModelProvider.getInstance())
      .put(ValleTiaViewModel.class, ValleTiaViewModelProvider.getInstance())
      .put(ContactMessageViewModel.class, ContactMessageViewModelProvider.getInstance())
      .put(GroupedListingsViewModel.class, GroupedListingsViewModelProvider.getInstance())
      .put(ListingContactViewModel.class, SessionProviderFactory.instance())
      .put(ReportViewModel.class, ReportViewModelProvider.getInstance())
      .build();
    }


    /**
     * Each injection receives a separately built factory.
     */
    private ViewModelProviderFactory newFactory() {
      return new ViewModelProviderFactory(providerMap());
    }

    /**
     * The cast requires a TabSavedActivity. Any other type throws ClassCastException.
     */
    @Override
    public void inject(Object arg0) {
      injectActivity((TabSavedActivity) arg0);
    }

    public void injectActivity(TabSavedActivity activity) {
      injectInto(activity);
    }

  }
  /**
   * This injects a PhoneMappedResultsActivity through PhoneMappedResultsActivityInjector, using
   * the same provider map as the other subcomponents.
   */
  private static final class PhoneMappedResultsActivitySubcomponent implements PhoneMappedResultsActivitySubcomponentContract {
    private final PhoneMappedResultsActivitySubcomponent self = this;

    private final AppComponent parent;

    private PhoneMappedResultsActivitySubcomponent(AppComponent parent,
        PhoneMappedResultsActivity activity) {
      this.parent = parent;

    }

    private PhoneMappedResultsActivity injectInto(PhoneMappedResultsActivity activity) {
      PhoneMappedResultsActivityInjector.injectViewModelFactory(activity, newFactory());
      return activity;
    }


    /**
     * This is another copy of the shared map, with the same 42-entry count and the same
     * duplicate-key rule.
     */
    private Map providerMap() {
      return
      ImmutableMap.builderWithExpectedSize(42)
      .put(SearchViewModel2.class, SearchViewModel2Provider.getInstance())
      .put(NotificationsViewModel.class, NotificationsViewModelProvider.getInstance())
      .put(SearchViewModel.class, SearchViewModelProvider.getInstance())
      .put(ProfileViewModel.class, ProfileViewModelProvider.getInstance())
      .put(SettingsViewModel.class, SettingsViewModelProvider.getInstance())
      .put(IntegrityViewModel.class, IntegrityViewModelProvider.getInstance())
      .put(LoginViewModel.class, LoginViewModelProvider.getInstance())
      .put(ContactUsViewModel.class, ContactUsViewModelProvider.getInstance())
      .put(SearchResultsViewModel.class, SearchResultsViewModelProvider.getInstance())
      .put(SavedSearchesViewModel.class, SavedSearchesViewModelProvider.getInstance())
      .put(TravelTimeViewModel.class, TravelTimeViewModelProvider.getInstance())
      .put(SearchAreaMapViewModel.class, SearchAreaMapViewModelProvider.getInstance())
      .put(SearchAreaViewModel.class, SearchAreaViewModelProvider.getInstance())
      .put(PhoneMapResultsViewModel.class, PhoneMapResultsViewModelProvider.getInstance())
      .put(SearchCriteriaViewModel.class, SearchCriteriaViewModelProvider.getInstance())
      .put(SearchListViewModel.class, SearchListViewModelProvider.getInstance())
      .put(MapSearchViewModel2.class, MapSearchViewModel2Provider.getInstance())
      .put(MapSearchViewModel3.class, MapSearchViewModel3Provider.getInstance())
      .put(mapsearch.FavouritesViewModel.class, mapsearch.FavouritesViewModelProvider.getInstance())
      .put(ListingInfoWindowViewModel.class, ListingInfoWindowViewModelProvider.getInstance())
      .put(GroupListingInfoViewModel.class, GroupListingInfoViewModelProvider.getInstance())
      .put(DevelopmentInfoWindowViewModel.class, DevelopmentInfoWindowViewModelProvider.getInstance())
      .put(MapSearchViewModel.class, MapSearchViewModelProvider.getInstance())
      .put(SearchSuggestionsViewModel.class, SearchSuggestionsViewModelProvider.getInstance())
      .put(DevelopmentViewModel.class, DevelopmentViewModelProvider.getInstance())
      .put(HomeViewModel.class, HomeViewModelProvider.getInstance())
      .put(FavouritesViewModel.class, FavouritesViewModelProvider.getInstance())
      .put(EnquiriesViewModel.class, EnquiriesViewModelProvider.getInstance())
      .put(UserEnquiriesViewModel.class, UserEnquiriesViewModelProvider.getInstance())
      .put(ListingDetailViewModel.class, ServiceFactory.instance())
      .put(ListingValleTiaViewModel.class, ListingValleTiaViewModelProvider.getInstance())
      .put(ListingSummaryViewModel.class, ConfigFactory.instance())
      .put(di.ListingDetailsViewModel.class, ResponseMapperFactory.instance())
      .put(ListingDetailsViewModel.class, ListingDetailsViewModelProvider.getInstance())
      .put(search.HomeViewModel.class, search.HomeViewModelProvider.getInstance())
      .put(search.SearchViewModel2.class, search.SearchViewModel2Provider.getInstance())
      .put(search.SearchViewModel.class, search.SearchViewModelProvider.getInstance())
      .put(ValleTiaViewModel.class, ValleTiaViewModelProvider.getInstance())
      .put(ContactMessageViewModel.class, ContactMessageViewModelProvider.getInstance())
      .put(GroupedListingsViewModel.class, GroupedListingsViewModelProvider.getInstance())
      .put(ListingContactViewModel.class, SessionProviderFactory.instance())
      .put(ReportViewModel.class, ReportViewModelProvider.getInstance())
      .build();
    }


    /**
     * A new factory over a new map is built on every call.
     */
    private ViewModelProviderFactory newFactory() {
      return new ViewModelProviderFactory(providerMap());
    }

    /**
     * The cast requires a PhoneMappedResultsActivity. Other types throw ClassCastException before
     * injection.
     */
    @Override
    public void inject(Object arg0) {
      injectActivity((PhoneMappedResultsActivity) arg0);
    }

    public void injectActivity(PhoneMappedResultsActivity activity) {
      injectInto(activity);
    }

  }

}
