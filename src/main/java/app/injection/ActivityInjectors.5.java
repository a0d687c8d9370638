package app.injection;

import com.google.common.collect.ImmutableMap;
import com.seltazo.view.impl.AlertsContainerFragment;
import com.seltazo.view.impl.AutoCompleteFragment;
import com.seltazo.view.impl.DetailsViewInjector;
import com.seltazo.view.impl.DevelopmentFragment;
import com.seltazo.view.impl.DevelopmentInfoWindowFragment;
import com.seltazo.view.impl.GroupListingInfoWindowFragment;
import com.seltazo.view.impl.SummaryViewInjector;
import com.seltazo.view.impl.TileViewInjector;
import com.seltazo.view.impl.savedScreen.EnquiredPropertiesFragment;
import com.seltazo.view.impl.savedScreen.SavedPropertiesFragment;

import factory.ViewModelProviderFactory;

import java.util.Map;

/**
 * Holds one injector per fragment type. Each one builds a view model factory from a fixed
 * class-to-provider map and hands it to its fragment. The nested classes and their constructors
 * are private, so only code inside ActivityInjectors can create them.
 */
public abstract class ActivityInjectors {
  /**
   * Injector for EnquiredPropertiesFragment. Each injection builds a fresh view model factory and
   * passes it to savedscreen.EnquiredPropertiesFragmentInjector.
   */
  private static final class EnquiredPropertiesInjector implements subcomponents.EnquiredPropertiesFragmentSubcomponent {
    private final EnquiredPropertiesInjector enquiredPropertiesInjector = this;

    private final AppComponent appComponent;

    /**
     * Only appComponent is kept. The fragment argument is not stored; the instance to fill arrives
     * later through inject.
     */
    private EnquiredPropertiesInjector(AppComponent appComponent,
        EnquiredPropertiesFragment enquiredPropertiesFragment) {
      this.appComponent = appComponent;
    }

    private EnquiredPropertiesFragment injectSelf(
        EnquiredPropertiesFragment enquiredPropertiesFragment) {
      // The factory argument is built before the injector is called. If the map fails to build,
      // the exception leaves the fragment untouched.
      savedscreen.EnquiredPropertiesFragmentInjector.injectViewModelFactory(enquiredPropertiesFragment, createViewModelFactory());
      // Returns the fragment it was given, so the call can be chained. injectInstance discards the
      // result.
      return enquiredPropertiesFragment;
    }

    // Every view model class paired with the provider that creates it.
    private Map getMapOfClassOfAndProviderOfViewModel() {
      // Guava's ImmutableMap builder throws IllegalArgumentException from build() when two puts
      // share a key, and NullPointerException when a key or value is null. One bad entry here
      // therefore makes every injection of this fragment fail. Keys are compared as classes, so
      // entries with the same simple name from different packages stay separate:
      // viewmodels.SearchViewModel2 and search.SearchViewModel2, results.FavouritesViewModel and
      // saved.FavouritesViewModel, listing.ListingDetailsViewModel and
      // details.ListingDetailsViewModel. Check a new key by its full name. There are 42 puts,
      // matching the expected size. That number only presizes the builder, so a mismatch costs a
      // resize or spare room but never changes the result. The built map iterates in the order of
      // the puts. This list is repeated in the five other injectors of this file, so an entry
      // added or dropped here reaches only EnquiredPropertiesFragment until every copy is changed
      // the same way.
      return ImmutableMap.builderWithExpectedSize(42).put(viewmodels.SearchViewModel2.class, viewmodels.SearchViewModel2Provider.getInstance()).put(app.viewmodels.NotificationsViewModel.class, viewmodels.NotificationsViewModelProvider.getInstance()).put(viewmodels.SearchViewModel.class, viewmodels.SearchViewModelProvider.getInstance()).put(app.viewmodel2.ProfileViewModel.class, account.ProfileViewModelProvider.getInstance()).put(app.viewmodels.SettingsViewModel.class, viewmodels.SettingsViewModelProvider.getInstance()).put(app.viewmodels.IntegrityViewModel.class, viewmodels.IntegrityViewModelProvider.getInstance()).put(app.viewmodel2.LoginViewModel.class, account.LoginViewModelProvider.getInstance()).put(app.viewmodels.ContactUsViewModel.class, viewmodels.ContactUsViewModelProvider.getInstance()).put(search.SearchFiltersViewModel.class, search.SearchFiltersViewModelProvider.getInstance()).put(app.viewmodel.SavedSearchesViewModel.class, saved.SavedSearchesViewModelProvider.getInstance()).put(app.search3.TravelTimeViewModel.class, results.TravelTimeViewModelProvider.getInstance()).put(app.search3.SearchAreaMapViewModel.class, results.SearchAreaMapViewModelProvider.getInstance()).put(app.search3.SearchAreaViewModel.class, results.SearchAreaViewModelProvider.getInstance()).put(app.search3.PhoneMapResultsViewModel.class, results.PhoneMapResultsViewModelProvider.getInstance()).put(app.search3.SearchCriteriaViewModel.class, results.SearchCriteriaViewModelProvider.getInstance()).put(results.SearchResultsViewModel.class, results.SearchResultsViewModelProvider.getInstance()).put(app.search3.MapSearchViewModel2.class, results.MapSearchViewModel2Provider.getInstance()).put(app.search3.MapSearchViewModel3.class, results.MapSearchViewModel3Provider.getInstance()).put(results.FavouritesViewModel.class, results.FavouritesViewModelProvider.getInstance()).put(app.map.viewmodel.ListingInfoWindowViewModel.class, map.ListingInfoWindowViewModelProvider.getInstance()).put(app.map.viewmodel.GroupListingInfoViewModel.class, map.GroupListingInfoViewModelProvider.getInstance()).put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, map.DevelopmentInfoWindowViewModelProvider.getInstance()).put(app.search3.MapSearchViewModel.class, results.MapSearchViewModelProvider.getInstance()).put(app.search.viewmodel.SearchSuggestionsViewModel.class, suggestions.SearchSuggestionsViewModelProvider.getInstance()).put(app.viewmodels.DevelopmentViewModel.class, viewmodels.DevelopmentViewModelProvider.getInstance()).put(saved.HomeViewModel.class, saved.HomeViewModelProvider.getInstance()).put(saved.FavouritesViewModel.class, saved.FavouritesViewModelProvider.getInstance()).put(app.viewmodel.EnquiriesViewModel.class, saved.EnquiriesViewModelProvider.getInstance()).put(app.search3.UserEnquiriesViewModel.class, results.UserEnquiriesViewModelProvider.getInstance()).put(app.di.ListingDetailViewModel.class, app.di.ServiceFactory.instance()).put(ralrinia.ListingValleTiaViewModel.class, valletia.ListingValleTiaViewModelProvider.getInstance()).put(app.di.ListingSummaryViewModel.class, app.di.ConfigFactory.instance()).put(listing.ListingDetailsViewModel.class, app.di.ResponseMapperFactory.instance()).put(details.ListingDetailsViewModel.class, details.ListingDetailsViewModelProvider.getInstance()).put(search.HomeViewModel.class, search.HomeViewModelProvider.getInstance()).put(search.SearchViewModel2.class, search.SearchViewModel2Provider.getInstance()).put(search.SearchViewModel.class, search.SearchViewModelProvider.getInstance()).put(ralrinia.ValleTiaViewModel.class, valletia.ValleTiaViewModelProvider.getInstance()).put(app.viewmodels.GroupedListingsViewModel.class, viewmodels.GroupedListingsViewModelProvider.getInstance()).put(app.viewmodels.ReportViewModel.class, viewmodels.ReportViewModelProvider.getInstance()).put(app.di.ListingContactViewModel.class, app.di.SessionProviderFactory.instance()).put(app.viewmodels.ContactMessageViewModel.class, viewmodels.ContactMessageViewModelProvider.getInstance()).build();
    }

    private ViewModelProviderFactory createViewModelFactory() {
      // A new map and a new factory are built on every call and nothing is cached. Each injected
      // fragment therefore receives a factory of its own, with equal contents.
      return new ViewModelProviderFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public void inject(Object instance) {
      // Any other type throws ClassCastException here, before a factory is built. A null passes
      // the cast and reaches injectSelf as null.
      injectInstance((EnquiredPropertiesFragment) instance);
    }

    /**
     * A typed entry point that skips the cast in inject. Both paths end in the same injectSelf.
     */
    public void injectInstance(EnquiredPropertiesFragment fragment) {
      injectSelf(fragment);
    }
  }

  /**
   * Injector for SavedPropertiesFragment, with the same flow as EnquiredPropertiesInjector: build
   * a fresh factory per call and hand it to savedscreen.SavedPropertiesFragmentInjector.
   */
  private static final class SavedPropertiesInjector implements subcomponents.SavedPropertiesFragmentSubcomponent {
    private final SavedPropertiesInjector savedPropertiesInjector = this;

    private final AppComponent appComponent;

    /**
     * The fragment argument is not stored. The instance to fill arrives through inject.
     */
    private SavedPropertiesInjector(AppComponent appComponent,
        SavedPropertiesFragment savedPropertiesFragment) {
      this.appComponent = appComponent;
    }

    private SavedPropertiesFragment injectSelf(SavedPropertiesFragment savedPropertiesFragment) {
      // The factory is built before the call, so a failing map build leaves the fragment
      // untouched.
      savedscreen.SavedPropertiesFragmentInjector.injectViewModelFactory(savedPropertiesFragment, createViewModelFactory());
      return savedPropertiesFragment;
    }

    // Every view model class paired with the provider that creates it.
    private Map getMapOfClassOfAndProviderOfViewModel() {
      // The same 42 entries as in EnquiredPropertiesInjector, with the same duplicate-key and null
      // rules at build(). An edit here affects only SavedPropertiesFragment, so keep the copies in
      // step.
      return ImmutableMap.builderWithExpectedSize(42).put(viewmodels.SearchViewModel2.class, viewmodels.SearchViewModel2Provider.getInstance()).put(app.viewmodels.NotificationsViewModel.class, viewmodels.NotificationsViewModelProvider.getInstance()).put(viewmodels.SearchViewModel.class, viewmodels.SearchViewModelProvider.getInstance()).put(app.viewmodel2.ProfileViewModel.class, account.ProfileViewModelProvider.getInstance()).put(app.viewmodels.SettingsViewModel.class, viewmodels.SettingsViewModelProvider.getInstance()).put(app.viewmodels.IntegrityViewModel.class, viewmodels.IntegrityViewModelProvider.getInstance()).put(app.viewmodel2.LoginViewModel.class, account.LoginViewModelProvider.getInstance()).put(app.viewmodels.ContactUsViewModel.class, viewmodels.ContactUsViewModelProvider.getInstance()).put(search.SearchFiltersViewModel.class, search.SearchFiltersViewModelProvider.getInstance()).put(app.viewmodel.SavedSearchesViewModel.class, saved.SavedSearchesViewModelProvider.getInstance()).put(app.search3.TravelTimeViewModel.class, results.TravelTimeViewModelProvider.getInstance()).put(app.search3.SearchAreaMapViewModel.class, results.SearchAreaMapViewModelProvider.getInstance()).put(app.search3.SearchAreaViewModel.class, results.SearchAreaViewModelProvider.getInstance()).put(app.search3.PhoneMapResultsViewModel.class, results.PhoneMapResultsViewModelProvider.getInstance()).put(app.search3.SearchCriteriaViewModel.class, results.SearchCriteriaViewModelProvider.getInstance()).put(results.SearchResultsViewModel.class, results.SearchResultsViewModelProvider.getInstance()).put(app.search3.MapSearchViewModel2.class, results.MapSearchViewModel2Provider.getInstance()).put(app.search3.MapSearchViewModel3.class, results.MapSearchViewModel3Provider.getInstance()).put(results.FavouritesViewModel.class, results.FavouritesViewModelProvider.getInstance()).put(app.map.viewmodel.ListingInfoWindowViewModel.class, map.ListingInfoWindowViewModelProvider.getInstance()).put(app.map.viewmodel.GroupListingInfoViewModel.class, map.GroupListingInfoViewModelProvider.getInstance()).put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, map.DevelopmentInfoWindowViewModelProvider.getInstance()).put(app.search3.MapSearchViewModel.class, results.MapSearchViewModelProvider.getInstance()).put(app.search.viewmodel.SearchSuggestionsViewModel.class, suggestions.SearchSuggestionsViewModelProvider.getInstance()).put(app.viewmodels.DevelopmentViewModel.class, viewmodels.DevelopmentViewModelProvider.getInstance()).put(saved.HomeViewModel.class, saved.HomeViewModelProvider.getInstance()).put(saved.FavouritesViewModel.class, saved.FavouritesViewModelProvider.getInstance()).put(app.viewmodel.EnquiriesViewModel.class, saved.EnquiriesViewModelProvider.getInstance()).put(app.search3.UserEnquiriesViewModel.class, results.UserEnquiriesViewModelProvider.getInstance()).put(app.di.ListingDetailViewModel.class, app.di.ServiceFactory.instance()).put(ralrinia.ListingValleTiaViewModel.class, valletia.ListingValleTiaViewModelProvider.getInstance()).put(app.di.ListingSummaryViewModel.class, app.di.ConfigFactory.instance()).put(listing.ListingDetailsViewModel.class, app.di.ResponseMapperFactory.instance()).put(details.ListingDetailsViewModel.class, details.ListingDetailsViewModelProvider.getInstance()).put(search.HomeViewModel.class, search.HomeViewModelProvider.getInstance()).put(search.SearchViewModel2.class, search.SearchViewModel2Provider.getInstance()).put(search.SearchViewModel.class, search.SearchViewModelProvider.getInstance()).put(ralrinia.ValleTiaViewModel.class, valletia.ValleTiaViewModelProvider.getInstance()).put(app.viewmodels.GroupedListingsViewModel.class, viewmodels.GroupedListingsViewModelProvider.getInstance()).put(app.viewmodels.ReportViewModel.class, viewmodels.ReportViewModelProvider.getInstance()).put(app.di.ListingContactViewModel.class, app.di.SessionProviderFactory.instance()).put(app.viewmodels.ContactMessageViewModel.class, viewmodels.ContactMessageViewModelProvider.getInstance()).build();
    }

    private ViewModelProviderFactory createViewModelFactory() {
      // Rebuilt on every call, and nothing is cached between injections.
      return new ViewModelProviderFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public void inject(Object instance) {
      // Any other type throws ClassCastException here, before a factory is built. A null passes
      // the cast unchanged.
      injectInstance((SavedPropertiesFragment) instance);
    }

    public void injectInstance(SavedPropertiesFragment fragment) {
      injectSelf(fragment);
    }
  }

  /**
   * Injector for AlertsContainerFragment, with the same flow as the others in this file.
   */
  private static final class AlertsContainerInjector implements app.injection.AlertsContainerFragmentSubcomponent {
    private final AlertsContainerInjector alertsContainerInjector = this;

    private final AppComponent appComponent;

    /**
     * The fragment argument is not stored. The instance to fill arrives through inject.
     */
    private AlertsContainerInjector(AppComponent appComponent,
        AlertsContainerFragment alertsContainerFragment) {
      this.appComponent = appComponent;
    }

    private AlertsContainerFragment injectSelf(AlertsContainerFragment alertsContainerFragment) {
      // The factory is built before the call, so a failing map build leaves the fragment
      // untouched.
      com.seltazo.view.impl.AlertsContainerFragmentInjector.injectViewModelFactory(alertsContainerFragment, createViewModelFactory());
      return alertsContainerFragment;
    }

    // Every view model class paired with the provider that creates it.
    private Map getMapOfClassOfAndProviderOfViewModel() {
      // The same 42 entries as the other injectors. A repeated key or a null value makes build()
      // throw on every injection of AlertsContainerFragment. An edit here reaches only this
      // fragment.
      return ImmutableMap.builderWithExpectedSize(42).put(viewmodels.SearchViewModel2.class, viewmodels.SearchViewModel2Provider.getInstance()).put(app.viewmodels.NotificationsViewModel.class, viewmodels.NotificationsViewModelProvider.getInstance()).put(viewmodels.SearchViewModel.class, viewmodels.SearchViewModelProvider.getInstance()).put(app.viewmodel2.ProfileViewModel.class, account.ProfileViewModelProvider.getInstance()).put(app.viewmodels.SettingsViewModel.class, viewmodels.SettingsViewModelProvider.getInstance()).put(app.viewmodels.IntegrityViewModel.class, viewmodels.IntegrityViewModelProvider.getInstance()).put(app.viewmodel2.LoginViewModel.class, account.LoginViewModelProvider.getInstance()).put(app.viewmodels.ContactUsViewModel.class, viewmodels.ContactUsViewModelProvider.getInstance()).put(search.SearchFiltersViewModel.class, search.SearchFiltersViewModelProvider.getInstance()).put(app.viewmodel.SavedSearchesViewModel.class, saved.SavedSearchesViewModelProvider.getInstance()).put(app.search3.TravelTimeViewModel.class, results.TravelTimeViewModelProvider.getInstance()).put(app.search3.SearchAreaMapViewModel.class, results.SearchAreaMapViewModelProvider.getInstance()).put(app.search3.SearchAreaViewModel.class, results.SearchAreaViewModelProvider.getInstance()).put(app.search3.PhoneMapResultsViewModel.class, results.PhoneMapResultsViewModelProvider.getInstance()).put(app.search3.SearchCriteriaViewModel.class, results.SearchCriteriaViewModelProvider.getInstance()).put(results.SearchResultsViewModel.class, results.SearchResultsViewModelProvider.getInstance()).put(app.search3.MapSearchViewModel2.class, results.MapSearchViewModel2Provider.getInstance()).put(app.search3.MapSearchViewModel3.class, results.MapSearchViewModel3Provider.getInstance()).put(results.FavouritesViewModel.class, results.FavouritesViewModelProvider.getInstance()).put(app.map.viewmodel.ListingInfoWindowViewModel.class, map.ListingInfoWindowViewModelProvider.getInstance()).put(app.map.viewmodel.GroupListingInfoViewModel.class, map.GroupListingInfoViewModelProvider.getInstance()).put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, map.DevelopmentInfoWindowViewModelProvider.getInstance()).put(app.search3.MapSearchViewModel.class, results.MapSearchViewModelProvider.getInstance()).put(app.search.viewmodel.SearchSuggestionsViewModel.class, suggestions.SearchSuggestionsViewModelProvider.getInstance()).put(app.viewmodels.DevelopmentViewModel.class, viewmodels.DevelopmentViewModelProvider.getInstance()).put(saved.HomeViewModel.class, saved.HomeViewModelProvider.getInstance()).put(saved.FavouritesViewModel.class, saved.FavouritesViewModelProvider.getInstance()).put(app.viewmodel.EnquiriesViewModel.class, saved.EnquiriesViewModelProvider.getInstance()).put(app.search3.UserEnquiriesViewModel.class, results.UserEnquiriesViewModelProvider.getInstance()).put(app.di.ListingDetailViewModel.class, app.di.ServiceFactory.instance()).put(ralrinia.ListingValleTiaViewModel.class, valletia.ListingValleTiaViewModelProvider.getInstance()).put(app.di.ListingSummaryViewModel.class, app.di.ConfigFactory.instance()).put(listing.ListingDetailsViewModel.class, app.di.ResponseMapperFactory.instance()).put(details.ListingDetailsViewModel.class, details.ListingDetailsViewModelProvider.getInstance()).put(search.HomeViewModel.class, search.HomeViewModelProvider.getInstance()).put(search.SearchViewModel2.class, search.SearchViewModel2Provider.getInstance()).put(search.SearchViewModel.class, search.SearchViewModelProvider.getInstance()).put(ralrinia.ValleTiaViewModel.class, valletia.ValleTiaViewModelProvider.getInstance()).put(app.viewmodels.GroupedListingsViewModel.class, viewmodels.GroupedListingsViewModelProvider.getInstance()).put(app.viewmodels.ReportViewModel.class, viewmodels.ReportViewModelProvider.getInstance()).put(app.di.ListingContactViewModel.class, app.di.SessionProviderFactory.instance()).put(app.viewmodels.ContactMessageViewModel.class, viewmodels.ContactMessageViewModelProvider.getInstance()).build();
    }

    private ViewModelProviderFactory createViewModelFactory() {
      // Rebuilt on every call, and nothing is cached between injections.
      return new ViewModelProviderFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public void inject(Object instance) {
      // Any other type throws ClassCastException here, before a factory is built. A null passes
      // the cast unchanged.
      injectInstance((AlertsContainerFragment) instance);
    }

    public void injectInstance(AlertsContainerFragment fragment) {
      injectSelf(fragment);
    }
  }

  /**
   * Injector for AutoCompleteFragment, with the same flow as the others in this file.
   */
  private static final class AutoCompleteInjector implements app.injection.AutoCompleteFragmentSubcomponent {
    private final AutoCompleteInjector autoCompleteInjector = this;

    private final AppComponent appComponent;

    /**
     * The fragment argument is not stored. The instance to fill arrives through inject.
     */
    private AutoCompleteInjector(AppComponent appComponent,
        AutoCompleteFragment autoCompleteFragment) {
      this.appComponent = appComponent;
    }

    private AutoCompleteFragment injectSelf(AutoCompleteFragment autoCompleteFragment) {
      // The factory is built before the call, so a failing map build leaves the fragment
      // untouched.
      com.seltazo.view.impl.AutoCompleteFragmentInjector.injectViewModelFactory(autoCompleteFragment, createViewModelFactory());
      return autoCompleteFragment;
    }

    // Every view model class paired with the provider that creates it.
    private Map getMapOfClassOfAndProviderOfViewModel() {
      // The same 42 entries as the other injectors. A repeated key or a null value makes build()
      // throw on every injection of AutoCompleteFragment. Keep this list in step with the other
      // copies.
      return ImmutableMap.builderWithExpectedSize(42).put(viewmodels.SearchViewModel2.class, viewmodels.SearchViewModel2Provider.getInstance()).put(app.viewmodels.NotificationsViewModel.class, viewmodels.NotificationsViewModelProvider.getInstance()).put(viewmodels.SearchViewModel.class, viewmodels.SearchViewModelProvider.getInstance()).put(app.viewmodel2.ProfileViewModel.class, account.ProfileViewModelProvider.getInstance()).put(app.viewmodels.SettingsViewModel.class, viewmodels.SettingsViewModelProvider.getInstance()).put(app.viewmodels.IntegrityViewModel.class, viewmodels.IntegrityViewModelProvider.getInstance()).put(app.viewmodel2.LoginViewModel.class, account.LoginViewModelProvider.getInstance()).put(app.viewmodels.ContactUsViewModel.class, viewmodels.ContactUsViewModelProvider.getInstance()).put(search.SearchFiltersViewModel.class, search.SearchFiltersViewModelProvider.getInstance()).put(app.viewmodel.SavedSearchesViewModel.class, saved.SavedSearchesViewModelProvider.getInstance()).put(app.search3.TravelTimeViewModel.class, results.TravelTimeViewModelProvider.getInstance()).put(app.search3.SearchAreaMapViewModel.class, results.SearchAreaMapViewModelProvider.getInstance()).put(app.search3.SearchAreaViewModel.class, results.SearchAreaViewModelProvider.getInstance()).put(app.search3.PhoneMapResultsViewModel.class, results.PhoneMapResultsViewModelProvider.getInstance()).put(app.search3.SearchCriteriaViewModel.class, results.SearchCriteriaViewModelProvider.getInstance()).put(results.SearchResultsViewModel.class, results.SearchResultsViewModelProvider.getInstance()).put(app.search3.MapSearchViewModel2.class, results.MapSearchViewModel2Provider.getInstance()).put(app.search3.MapSearchViewModel3.class, results.MapSearchViewModel3Provider.getInstance()).put(results.FavouritesViewModel.class, results.FavouritesViewModelProvider.getInstance()).put(app.map.viewmodel.ListingInfoWindowViewModel.class, map.ListingInfoWindowViewModelProvider.getInstance()).put(app.map.viewmodel.GroupListingInfoViewModel.class, map.GroupListingInfoViewModelProvider.getInstance()).put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, map.DevelopmentInfoWindowViewModelProvider.getInstance()).put(app.search3.MapSearchViewModel.class, results.MapSearchViewModelProvider.getInstance()).put(app.search.viewmodel.SearchSuggestionsViewModel.class, suggestions.SearchSuggestionsViewModelProvider.getInstance()).put(app.viewmodels.DevelopmentViewModel.class, viewmodels.DevelopmentViewModelProvider.getInstance()).put(saved.HomeViewModel.class, saved.HomeViewModelProvider.getInstance()).put(saved.FavouritesViewModel.class, saved.FavouritesViewModelProvider.getInstance()).put(app.viewmodel.EnquiriesViewModel.class, saved.EnquiriesViewModelProvider.getInstance()).put(app.search3.UserEnquiriesViewModel.class, results.UserEnquiriesViewModelProvider.getInstance()).put(app.di.ListingDetailViewModel.class, app.di.ServiceFactory.instance()).put(ralrinia.ListingValleTiaViewModel.class, valletia.ListingValleTiaViewModelProvider.getInstance()).put(app.di.ListingSummaryViewModel.class, app.di.ConfigFactory.instance()).put(listing.ListingDetailsViewModel.class, app.di.ResponseMapperFactory.instance()).put(details.ListingDetailsViewModel.class, details.ListingDetailsViewModelProvider.getInstance()).put(search.HomeViewModel.class, search.HomeViewModelProvider.getInstance()).put(search.SearchViewModel2.class, search.SearchViewModel2Provider.getInstance()).put(search.SearchViewModel.class, search.SearchViewModelProvider.getInstance()).put(ralrinia.ValleTiaViewModel.class, valletia.ValleTiaViewModelProvider.getInstance()).put(app.viewmodels.GroupedListingsViewModel.class, viewmodels.GroupedListingsViewModelProvider.getInstance()).put(app.viewmodels.ReportViewModel.class, viewmodels.ReportViewModelProvider.getInstance()).put(app.di.ListingContactViewModel.class, app.di.SessionProviderFactory.instance()).put(app.viewmodels.ContactMessageViewModel.class, viewmodels.ContactMessageViewModelProvider.getInstance()).build();
    }

    private ViewModelProviderFactory createViewModelFactory() {
      // Rebuilt on every call, and nothing is cached between injections.
      return new ViewModelProviderFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public void inject(Object instance) {
      // Any other type throws ClassCastException here, before a factory is built. A null passes
      // the cast unchanged.
      injectInstance((AutoCompleteFragment) instance);
    }

    public void injectInstance(AutoCompleteFragment fragment) {
      injectSelf(fragment);
    }
  }

  /**
   * Injector for DevelopmentFragment. The factory is handed to SummaryViewInjector.
   */
  private static final class DevelopmentFragmentInjector implements subcomponents.DevelopmentFragmentSubcomponent {
    private final DevelopmentFragmentInjector developmentFragmentInjector = this;

    private final AppComponent appComponent;

    /**
     * The fragment argument is not stored. The instance to fill arrives through inject.
     */
    private DevelopmentFragmentInjector(AppComponent appComponent,
        DevelopmentFragment developmentFragment) {
      this.appComponent = appComponent;
    }

    private DevelopmentFragment injectSelf(DevelopmentFragment developmentFragment) {
      // The factory is built before SummaryViewInjector is called, so a failing map build leaves
      // the fragment untouched.
      SummaryViewInjector.injectViewModelFactory(developmentFragment, createViewModelFactory());
      return developmentFragment;
    }

    // Every view model class paired with the provider that creates it.
    private Map getMapOfClassOfAndProviderOfViewModel() {
      // The same 42 entries as the other injectors. A repeated key or a null value makes build()
      // throw on every injection of DevelopmentFragment. An edit here reaches only this fragment.
      return ImmutableMap.builderWithExpectedSize(42).put(viewmodels.SearchViewModel2.class, viewmodels.SearchViewModel2Provider.getInstance()).put(app.viewmodels.NotificationsViewModel.class, viewmodels.NotificationsViewModelProvider.getInstance()).put(viewmodels.SearchViewModel.class, viewmodels.SearchViewModelProvider.getInstance()).put(app.viewmodel2.ProfileViewModel.class, account.ProfileViewModelProvider.getInstance()).put(app.viewmodels.SettingsViewModel.class, viewmodels.SettingsViewModelProvider.getInstance()).put(app.viewmodels.IntegrityViewModel.class, viewmodels.IntegrityViewModelProvider.getInstance()).put(app.viewmodel2.LoginViewModel.class, account.LoginViewModelProvider.getInstance()).put(app.viewmodels.ContactUsViewModel.class, viewmodels.ContactUsViewModelProvider.getInstance()).put(search.SearchFiltersViewModel.class, search.SearchFiltersViewModelProvider.getInstance()).put(app.viewmodel.SavedSearchesViewModel.class, saved.SavedSearchesViewModelProvider.getInstance()).put(app.search3.TravelTimeViewModel.class, results.TravelTimeViewModelProvider.getInstance()).put(app.search3.SearchAreaMapViewModel.class, results.SearchAreaMapViewModelProvider.getInstance()).put(app.search3.SearchAreaViewModel.class, results.SearchAreaViewModelProvider.getInstance()).put(app.search3.PhoneMapResultsViewModel.class, results.PhoneMapResultsViewModelProvider.getInstance()).put(app.search3.SearchCriteriaViewModel.class, results.SearchCriteriaViewModelProvider.getInstance()).put(results.SearchResultsViewModel.class, results.SearchResultsViewModelProvider.getInstance()).put(app.search3.MapSearchViewModel2.class, results.MapSearchViewModel2Provider.getInstance()).put(app.search3.MapSearchViewModel3.class, results.MapSearchViewModel3Provider.getInstance()).put(results.FavouritesViewModel.class, results.FavouritesViewModelProvider.getInstance()).put(app.map.viewmodel.ListingInfoWindowViewModel.class, map.ListingInfoWindowViewModelProvider.getInstance()).put(app.map.viewmodel.GroupListingInfoViewModel.class, map.GroupListingInfoViewModelProvider.getInstance()).put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, map.DevelopmentInfoWindowViewModelProvider.getInstance()).put(app.search3.MapSearchViewModel.class, results.MapSearchViewModelProvider.getInstance()).put(app.search.viewmodel.SearchSuggestionsViewModel.class, suggestions.SearchSuggestionsViewModelProvider.getInstance()).put(app.viewmodels.DevelopmentViewModel.class, viewmodels.DevelopmentViewModelProvider.getInstance()).put(saved.HomeViewModel.class, saved.HomeViewModelProvider.getInstance()).put(saved.FavouritesViewModel.class, saved.FavouritesViewModelProvider.getInstance()).put(app.viewmodel.EnquiriesViewModel.class, saved.EnquiriesViewModelProvider.getInstance()).put(app.search3.UserEnquiriesViewModel.class, results.UserEnquiriesViewModelProvider.getInstance()).put(app.di.ListingDetailViewModel.class, app.di.ServiceFactory.instance()).put(ralrinia.ListingValleTiaViewModel.class, valletia.ListingValleTiaViewModelProvider.getInstance()).put(app.di.ListingSummaryViewModel.class, app.di.ConfigFactory.instance()).put(listing.ListingDetailsViewModel.class, app.di.ResponseMapperFactory.instance()).put(details.ListingDetailsViewModel.class, details.ListingDetailsViewModelProvider.getInstance()).put(search.HomeViewModel.class, search.HomeViewModelProvider.getInstance()).put(search.SearchViewModel2.class, search.SearchViewModel2Provider.getInstance()).put(search.SearchViewModel.class, search.SearchViewModelProvider.getInstance()).put(ralrinia.ValleTiaViewModel.class, valletia.ValleTiaViewModelProvider.getInstance()).put(app.viewmodels.GroupedListingsViewModel.class, viewmodels.GroupedListingsViewModelProvider.getInstance()).put(app.viewmodels.ReportViewModel.class, viewmodels.ReportViewModelProvider.getInstance()).put(app.di.ListingContactViewModel.class, app.di.SessionProviderFactory.instance()).put(app.viewmodels.ContactMessageViewModel.class, viewmodels.ContactMessageViewModelProvider.getInstance()).build();
    }

    private ViewModelProviderFactory createViewModelFactory() {
      // Rebuilt on every call, and nothing is cached between injections.
      return new ViewModelProviderFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public void inject(Object instance) {
      // Any other type throws ClassCastException here, before a factory is built. A null passes
      // the cast unchanged.
      injectInstance((DevelopmentFragment) instance);
    }

    public void injectInstance(DevelopmentFragment fragment) {
      injectSelf(fragment);
    }
  }

  /**
   * Injector for GroupListingInfoWindowFragment. The factory is handed to TileViewInjector.
   */
  private static final class GroupListingInfoWindowInjector implements subcomponents.GroupListingInfoWindowFragmentSubcomponent {
    private final GroupListingInfoWindowInjector groupListingInfoWindowInjector = this;

    private final AppComponent appComponent;

    /**
     * The fragment argument is not stored. The instance to fill arrives through inject.
     */
    private GroupListingInfoWindowInjector(AppComponent appComponent,
        GroupListingInfoWindowFragment groupListingInfoWindowFragment) {
      this.appComponent = appComponent;
    }

    private GroupListingInfoWindowFragment injectSelf(
        GroupListingInfoWindowFragment groupListingInfoWindowFragment) {
      // The factory is built before TileViewInjector is called, so a failing map build leaves the
      // fragment untouched.
      TileViewInjector.injectViewModelFactory(groupListingInfoWindowFragment, createViewModelFactory());
      return groupListingInfoWindowFragment;
    }

    // Every view model class paired with the provider that creates it.
    private Map getMapOfClassOfAndProviderOfViewModel() {
      // The same 42 entries as the other injectors. A repeated key or a null value makes build()
      // throw on every injection of GroupListingInfoWindowFragment. Keep this list in step with
      // the other copies.
      return ImmutableMap.builderWithExpectedSize(42).put(viewmodels.SearchViewModel2.class, viewmodels.SearchViewModel2Provider.getInstance()).put(app.viewmodels.NotificationsViewModel.class, viewmodels.NotificationsViewModelProvider.getInstance()).put(viewmodels.SearchViewModel.class, viewmodels.SearchViewModelProvider.getInstance()).put(app.viewmodel2.ProfileViewModel.class, account.ProfileViewModelProvider.getInstance()).put(app.viewmodels.SettingsViewModel.class, viewmodels.SettingsViewModelProvider.getInstance()).put(app.viewmodels.IntegrityViewModel.class, viewmodels.IntegrityViewModelProvider.getInstance()).put(app.viewmodel2.LoginViewModel.class, account.LoginViewModelProvider.getInstance()).put(app.viewmodels.ContactUsViewModel.class, viewmodels.ContactUsViewModelProvider.getInstance()).put(search.SearchFiltersViewModel.class, search.SearchFiltersViewModelProvider.getInstance()).put(app.viewmodel.SavedSearchesViewModel.class, saved.SavedSearchesViewModelProvider.getInstance()).put(app.search3.TravelTimeViewModel.class, results.TravelTimeViewModelProvider.getInstance()).put(app.search3.SearchAreaMapViewModel.class, results.SearchAreaMapViewModelProvider.getInstance()).put(app.search3.SearchAreaViewModel.class, results.SearchAreaViewModelProvider.getInstance()).put(app.search3.PhoneMapResultsViewModel.class, results.PhoneMapResultsViewModelProvider.getInstance()).put(app.search3.SearchCriteriaViewModel.class, results.SearchCriteriaViewModelProvider.getInstance()).put(results.SearchResultsViewModel.class, results.SearchResultsViewModelProvider.getInstance()).put(app.search3.MapSearchViewModel2.class, results.MapSearchViewModel2Provider.getInstance()).put(app.search3.MapSearchViewModel3.class, results.MapSearchViewModel3Provider.getInstance()).put(results.FavouritesViewModel.class, results.FavouritesViewModelProvider.getInstance()).put(app.map.viewmodel.ListingInfoWindowViewModel.class, map.ListingInfoWindowViewModelProvider.getInstance()).put(app.map.viewmodel.GroupListingInfoViewModel.class, map.GroupListingInfoViewModelProvider.getInstance()).put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, map.DevelopmentInfoWindowViewModelProvider.getInstance()).put(app.search3.MapSearchViewModel.class, results.MapSearchViewModelProvider.getInstance()).put(app.search.viewmodel.SearchSuggestionsViewModel.class, suggestions.SearchSuggestionsViewModelProvider.getInstance()).put(app.viewmodels.DevelopmentViewModel.class, viewmodels.DevelopmentViewModelProvider.getInstance()).put(saved.HomeViewModel.class, saved.HomeViewModelProvider.getInstance()).put(saved.FavouritesViewModel.class, saved.FavouritesViewModelProvider.getInstance()).put(app.viewmodel.EnquiriesViewModel.class, saved.EnquiriesViewModelProvider.getInstance()).put(app.search3.UserEnquiriesViewModel.class, results.UserEnquiriesViewModelProvider.getInstance()).put(app.di.ListingDetailViewModel.class, app.di.ServiceFactory.instance()).put(ralrinia.ListingValleTiaViewModel.class, valletia.ListingValleTiaViewModelProvider.getInstance()).put(app.di.ListingSummaryViewModel.class, app.di.ConfigFactory.instance()).put(listing.ListingDetailsViewModel.class, app.di.ResponseMapperFactory.instance()).put(details.ListingDetailsViewModel.class, details.ListingDetailsViewModelProvider.getInstance()).put(search.HomeViewModel.class, search.HomeViewModelProvider.getInstance()).put(search.SearchViewModel2.class, search.SearchViewModel2Provider.getInstance()).put(search.SearchViewModel.class, search.SearchViewModelProvider.getInstance()).put(ralrinia.ValleTiaViewModel.class, valletia.ValleTiaViewModelProvider.getInstance()).put(app.viewmodels.GroupedListingsViewModel.class, viewmodels.GroupedListingsViewModelProvider.getInstance()).put(app.viewmodels.ReportViewModel.class, viewmodels.ReportViewModelProvider.getInstance()).put(app.di.ListingContactViewModel.class, app.di.SessionProviderFactory.instance()).put(app.viewmodels.ContactMessageViewModel.class, viewmodels.ContactMessageViewModelProvider.getInstance()).build();
    }

    private ViewModelProviderFactory createViewModelFactory() {
      // Rebuilt on every call, and nothing is cached between injections.
      return new ViewModelProviderFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public void inject(Object instance) {
      // Any other type throws ClassCastException here, before a factory is built. A null passes
      // the cast unchanged.
      injectInstance((GroupListingInfoWindowFragment) instance);
    }

    public void injectInstance(GroupListingInfoWindowFragment fragment) {
      injectSelf(fragment);
    }
  }

  /**
   * Injector for DevelopmentInfoWindowFragment. The factory is handed to DetailsViewInjector.
   */
  private static final class DevelopmentInfoWindowInjector implements subcomponents.DevelopmentInfoWindowFragmentSubcomponent {
    private final DevelopmentInfoWindowInjector developmentInfoWindowInjector = this;

    private final AppComponent appComponent;

    /**
     * The fragment argument is not stored. The instance to fill arrives through inject.
     */
    private DevelopmentInfoWindowInjector(AppComponent appComponent,
        DevelopmentInfoWindowFragment developmentInfoWindowFragment) {
      this.appComponent = appComponent;
    }

    private DevelopmentInfoWindowFragment injectSelf(
        DevelopmentInfoWindowFragment developmentInfoWindowFragment) {
      // The factory is built before DetailsViewInjector is called, so a failing map build leaves
      // the fragment untouched.
      DetailsViewInjector.injectViewModelFactory(developmentInfoWindowFragment, createViewModelFactory());
      return developmentInfoWindowFragment;
    }

    // Every view model class paired with the provider that creates it.
    private Map getMapOfClassOfAndProviderOfViewModel() {
      // The same 42 entries as the other injectors. A repeated key or a null value makes build()
      // throw on every injection of DevelopmentInfoWindowFragment. An edit here reaches only this
      // fragment.
      return ImmutableMap.builderWithExpectedSize(42).put(viewmodels.SearchViewModel2.class, viewmodels.SearchViewModel2Provider.getInstance()).put(app.viewmodels.NotificationsViewModel.class, viewmodels.NotificationsViewModelProvider.getInstance()).put(viewmodels.SearchViewModel.class, viewmodels.SearchViewModelProvider.getInstance()).put(app.viewmodel2.ProfileViewModel.class, account.ProfileViewModelProvider.getInstance()).put(app.viewmodels.SettingsViewModel.class, viewmodels.SettingsViewModelProvider.getInstance()).put(app.viewmodels.IntegrityViewModel.class, viewmodels.IntegrityViewModelProvider.getInstance()).put(app.viewmodel2.LoginViewModel.class, account.LoginViewModelProvider.getInstance()).put(app.viewmodels.ContactUsViewModel.class, viewmodels.ContactUsViewModelProvider.getInstance()).put(search.SearchFiltersViewModel.class, search.SearchFiltersViewModelProvider.getInstance()).put(app.viewmodel.SavedSearchesViewModel.class, saved.SavedSearchesViewModelProvider.getInstance()).put(app.search3.TravelTimeViewModel.class, results.TravelTimeViewModelProvider.getInstance()).put(app.search3.SearchAreaMapViewModel.class, results.SearchAreaMapViewModelProvider.getInstance()).put(app.search3.SearchAreaViewModel.class, results.SearchAreaViewModelProvider.getInstance()).put(app.search3.PhoneMapResultsViewModel.class, results.PhoneMapResultsViewModelProvider.getInstance()).put(app.search3.SearchCriteriaViewModel.class, results.SearchCriteriaViewModelProvider.getInstance()).put(results.SearchResultsViewModel.class, results.SearchResultsViewModelProvider.getInstance()).put(app.search3.MapSearchViewModel2.class, results.MapSearchViewModel2Provider.getInstance()).put(app.search3.MapSearchViewModel3.class, results.MapSearchViewModel3Provider.getInstance()).put(results.FavouritesViewModel.class, results.FavouritesViewModelProvider.getInstance()).put(app.map.viewmodel.ListingInfoWindowViewModel.class, map.ListingInfoWindowViewModelProvider.getInstance()).put(app.map.viewmodel.GroupListingInfoViewModel.class, map.GroupListingInfoViewModelProvider.getInstance()).put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, map.DevelopmentInfoWindowViewModelProvider.getInstance()).put(app.search3.MapSearchViewModel.class, results.MapSearchViewModelProvider.getInstance()).put(app.search.viewmodel.SearchSuggestionsViewModel.class, suggestions.SearchSuggestionsViewModelProvider.getInstance()).put(app.viewmodels.DevelopmentViewModel.class, viewmodels.DevelopmentViewModelProvider.getInstance()).put(saved.HomeViewModel.class, saved.HomeViewModelProvider.getInstance()).put(saved.FavouritesViewModel.class, saved.FavouritesViewModelProvider.getInstance()).put(app.viewmodel.EnquiriesViewModel.class, saved.EnquiriesViewModelProvider.getInstance()).put(app.search3.UserEnquiriesViewModel.class, results.UserEnquiriesViewModelProvider.getInstance()).put(app.di.ListingDetailViewModel.class, app.di.ServiceFactory.instance()).put(ralrinia.ListingValleTiaViewModel.class, valletia.ListingValleTiaViewModelProvider.getInstance()).put(app.di.ListingSummaryViewModel.class, app.di.ConfigFactory.instance()).put(listing.ListingDetailsViewModel.class, app.di.ResponseMapperFactory.instance()).put(details.ListingDetailsViewModel.class, details.ListingDetailsViewModelProvider.getInstance()).put(search.HomeViewModel.class, search.HomeViewModelProvider.getInstance()).put(search.SearchViewModel2.class, search.SearchViewModel2Provider.getInstance()).put(search.SearchViewModel.class, search.SearchViewModelProvider.getInstance()).put(ralrinia.ValleTiaViewModel.class, valletia.ValleTiaViewModelProvider.getInstance()).put(app.viewmodels.GroupedListingsViewModel.class, viewmodels.GroupedListingsViewModelProvider.getInstance()).put(app.viewmodels.ReportViewModel.class, viewmodels.ReportViewModelProvider.getInstance()).put(app.di.ListingContactViewModel.class, app.di.SessionProviderFactory.instance()).put(app.viewmodels.ContactMessageViewModel.class, viewmodels.ContactMessageViewModelProvider.getInstance()).build();
    }

    private ViewModelProviderFactory createViewModelFactory() {
      // Rebuilt on every call, and nothing is cached between injections.
      return new ViewModelProviderFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public void inject(Object instance) {
      // Any other type throws ClassCastException here, before a factory is built. A null passes
      // the cast unchanged.
      injectInstance((DevelopmentInfoWindowFragment) instance);
    }

    public void injectInstance(DevelopmentInfoWindowFragment fragment) {
      injectSelf(fragment);
    }
  }
}
