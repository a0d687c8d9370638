package app.injection;

import com.google.common.collect.ImmutableMap;
import com.seltazo.view.impl.AdFragmentInjector;
import com.seltazo.view.impl.GridItemInjector;
import com.seltazo.view.impl.GroupedListingsFragment;
import com.seltazo.view.impl.GroupedListingsFragmentInjector;
import com.seltazo.view.impl.ListingFragment;
import com.seltazo.view.impl.ReportBaseFragment;

import app.viewmodel2.LoginViewModel;
import account.LoginViewModelProvider;
import app.viewmodel2.ProfileViewModel;
import account.ProfileViewModelProvider;
import ralrinia.ValleTiaViewModel;
import calculator.BondCalculatorViewModelProvider;
import ralrinia.ListingValleTiaViewModel;
import calculator.ListingBondCalculatorViewModelProvider;
import details.ListingOverviewViewModel;
import details.ListingOverviewViewModelProvider;
import factory.ViewModelProviderFactory;
import app.map.viewmodel.DevelopmentInfoWindowViewModel;
import infowindow.DevelopmentInfoWindowViewModelProvider;
import app.map.viewmodel.GroupListingInfoViewModel;
import infowindow.GroupListingInfoViewModelProvider;
import app.map.viewmodel.ListingInfoWindowViewModel;
import infowindow.ListingInfoWindowViewModelProvider;
import injectors.BuySearchFragmentMembersInjector;
import injectors.DevelopmentSearchFragmentMembersInjector;
import injectors.GroupedListingsFragmentMembersInjector;
import injectors.ListingFragmentMembersInjector;
import injectors.RentSearchFragmentMembersInjector;
import injectors.ReportBaseFragmentMembersInjector;
import injectors.SearchTabFragmentMembersInjector;
import app.di.ConfigFactory;
import app.di.ListingContactViewModel;
import app.di.ListingDetailViewModel;
import listing.ListingDetailsViewModel;
import app.di.ListingSummaryViewModel;
import app.di.ResponseMapperFactory;
import app.di.ServiceFactory;
import app.di.SessionProviderFactory;
import map.MapFilterViewModel;
import map.MapFilterViewModelProvider;
import map.MapListViewModel;
import map.MapListViewModelProvider;
import map.MapViewModel;
import map.MapViewModelProvider;
import map.SearchMapViewModel;
import map.SearchMapViewModelProvider;
import app.search3.MapSearchViewModel;
import app.search3.MapSearchViewModel2;
import results.MapSearchViewModel2Provider;
import app.search3.MapSearchViewModel3;
import results.MapSearchViewModel3Provider;
import results.MapSearchViewModelProvider;
import app.search3.PhoneMapResultsViewModel;
import results.PhoneMapResultsViewModelProvider;
import results.ResultsFavouritesViewModel;
import results.ResultsFavouritesViewModelProvider;
import results.ResultsListViewModel;
import results.ResultsListViewModelProvider;
import app.search3.SearchAreaMapViewModel;
import results.SearchAreaMapViewModelProvider;
import app.search3.SearchAreaViewModel;
import results.SearchAreaViewModelProvider;
import app.search3.SearchCriteriaViewModel;
import results.SearchCriteriaViewModelProvider;
import app.search3.TravelTimeViewModel;
import results.TravelTimeViewModelProvider;
import app.search3.UserEnquiriesViewModel;
import results.UserEnquiriesViewModelProvider;
import app.search2.BuySearchFragment;
import app.search2.DevelopmentSearchFragment;
import search.RentSearchFragment;
import search.SearchFragmentInjector;
import app.search2.SearchTabFragment;
import app.search.viewmodel.SearchSuggestionsViewModel;
import suggestions.SearchSuggestionsViewModelProvider;
import app.viewmodel.EnquiriesViewModel;
import user.EnquiriesViewModelProvider;
import user.FavouritesViewModel;
import user.FavouritesViewModelProvider;
import user.HomeViewModel;
import user.HomeViewModelProvider;
import app.viewmodel.SavedSearchesViewModel;
import user.SavedSearchesViewModelProvider;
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

/**
 * Holds one members injector per fragment type. Each one builds the same class-to-provider map and
 * wraps it in a ViewModelProviderFactory. They differ only in the fragment type they cast to and
 * in the static injector that stores the factory on the fragment.
 */
public abstract class ActivityInjectors {

    /**
     * Gives a ReportBaseFragment its view model factory. The injector keeps only the component
     * reference. The fragment passed to the constructor is not stored, so injectMembers acts on
     * whatever instance it receives.
     */
    private static final class ReportBaseMembersInjector implements ReportBaseFragmentMembersInjector {
        private final ReportBaseMembersInjector self = this;
        private final AppComponentImpl appComponentImpl;

        /**
         * The constructor is private, so only code inside ActivityInjectors can create this
         * injector.
         */
        private ReportBaseMembersInjector(AppComponentImpl appComponentImpl, ReportBaseFragment instance) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * Stores a freshly built factory on the fragment through GridItemInjector and returns the
         * same instance it was given.
         */
        private ReportBaseFragment injectInto(ReportBaseFragment instance) {
            GridItemInjector.injectViewModelFactory(instance, createFactory());
            return instance;
        }

        private Map providerMap() {
            // Builds a new immutable map from each view model class to the object that supplies
            // it. build() throws IllegalArgumentException if one class key is put twice, and put()
            // throws NullPointerException on a null value. A getInstance() or instance() call that
            // returns null therefore fails here, during injection, and not later at lookup. The 42
            // given to builderWithExpectedSize matches the 42 entries below. It only presizes the
            // builder, so a 43rd entry still works, but the number should be raised with it.
            // Iteration follows insertion order.
            return ImmutableMap.builderWithExpectedSize(42)
                    .put(SearchViewModel2.class, SearchViewModel2Provider.getInstance())
                    .put(NotificationsViewModel.class, NotificationsViewModelProvider.getInstance())
                    .put(SearchViewModel.class, SearchViewModelProvider.getInstance())
                    .put(ProfileViewModel.class, ProfileViewModelProvider.getInstance())
                    .put(SettingsViewModel.class, SettingsViewModelProvider.getInstance())
                    .put(IntegrityViewModel.class, IntegrityViewModelProvider.getInstance())
                    .put(LoginViewModel.class, LoginViewModelProvider.getInstance())
                    .put(ContactUsViewModel.class, ContactUsViewModelProvider.getInstance())
                    .put(SearchMapViewModel.class, SearchMapViewModelProvider.getInstance())
                    .put(SavedSearchesViewModel.class, SavedSearchesViewModelProvider.getInstance())
                    .put(TravelTimeViewModel.class, TravelTimeViewModelProvider.getInstance())
                    .put(SearchAreaMapViewModel.class, SearchAreaMapViewModelProvider.getInstance())
                    .put(SearchAreaViewModel.class, SearchAreaViewModelProvider.getInstance())
                    .put(PhoneMapResultsViewModel.class, PhoneMapResultsViewModelProvider.getInstance())
                    .put(SearchCriteriaViewModel.class, SearchCriteriaViewModelProvider.getInstance())
                    .put(ResultsListViewModel.class, ResultsListViewModelProvider.getInstance())
                    .put(MapSearchViewModel2.class, MapSearchViewModel2Provider.getInstance())
                    .put(MapSearchViewModel3.class, MapSearchViewModel3Provider.getInstance())
                    .put(ResultsFavouritesViewModel.class, ResultsFavouritesViewModelProvider.getInstance())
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
                    .put(ListingValleTiaViewModel.class, ListingBondCalculatorViewModelProvider.getInstance())
                    .put(ListingSummaryViewModel.class, ConfigFactory.instance())
                    .put(ListingDetailsViewModel.class, ResponseMapperFactory.instance())
                    .put(ListingOverviewViewModel.class, ListingOverviewViewModelProvider.getInstance())
                    .put(MapViewModel.class, MapViewModelProvider.getInstance())
                    .put(MapListViewModel.class, MapListViewModelProvider.getInstance())
                    .put(MapFilterViewModel.class, MapFilterViewModelProvider.getInstance())
                    .put(ValleTiaViewModel.class, BondCalculatorViewModelProvider.getInstance())
                    .put(GroupedListingsViewModel.class, GroupedListingsViewModelProvider.getInstance())
                    .put(ReportViewModel.class, ReportViewModelProvider.getInstance())
                    .put(ListingContactViewModel.class, SessionProviderFactory.instance())
                    .put(ContactMessageViewModel.class, ContactMessageViewModelProvider.getInstance())
                    .build();
        }

        /**
         * Each call builds a new map and a new ViewModelProviderFactory. Nothing is cached, so two
         * fragments injected by this object never share a factory instance.
         */
        private ViewModelProviderFactory createFactory() {
            return new ViewModelProviderFactory(providerMap());
        }

        /**
         * Entry point for the untyped interface. An object that is not a ReportBaseFragment throws
         * ClassCastException before anything is set on it. A null reference passes the cast
         * unchanged.
         */
        @Override
        public void injectMembers(Object instance) {
            injectTyped((ReportBaseFragment) instance);
        }

        /**
         * Typed entry point. Injection works in place, so the instance returned by injectInto is
         * not needed and is dropped.
         */
        public void injectTyped(ReportBaseFragment instance) {
            injectInto(instance);
        }
    }

    /**
     * Gives a GroupedListingsFragment its view model factory. Only the component reference is
     * kept. The fragment passed to the constructor is not stored.
     */
    private static final class GroupedListingsMembersInjector implements GroupedListingsFragmentMembersInjector {
        private final GroupedListingsMembersInjector self = this;
        private final AppComponentImpl appComponentImpl;

        /**
         * The constructor is private, so only code inside ActivityInjectors can create this
         * injector.
         */
        private GroupedListingsMembersInjector(AppComponentImpl appComponentImpl, GroupedListingsFragment fragment) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * GroupedListingsFragmentInjector, not one of the shared helpers, stores the factory on
         * this fragment type. The method returns the same instance it was given.
         */
        private GroupedListingsFragment injectInto(GroupedListingsFragment fragment) {
            GroupedListingsFragmentInjector.injectViewModelFactory(fragment, createFactory());
            return fragment;
        }

        private Map providerMap() {
            // Same 42 keys and values, in the same order, as the maps in the other five injectors
            // in this file. A view model class left out here has no entry in the factory given to
            // GroupedListingsFragment, even when the other maps still list it. A repeated key
            // makes build() throw, and a null value makes put() throw.
            return ImmutableMap.builderWithExpectedSize(42)
                    .put(SearchViewModel2.class, SearchViewModel2Provider.getInstance())
                    .put(NotificationsViewModel.class, NotificationsViewModelProvider.getInstance())
                    .put(SearchViewModel.class, SearchViewModelProvider.getInstance())
                    .put(ProfileViewModel.class, ProfileViewModelProvider.getInstance())
                    .put(SettingsViewModel.class, SettingsViewModelProvider.getInstance())
                    .put(IntegrityViewModel.class, IntegrityViewModelProvider.getInstance())
                    .put(LoginViewModel.class, LoginViewModelProvider.getInstance())
                    .put(ContactUsViewModel.class, ContactUsViewModelProvider.getInstance())
                    .put(SearchMapViewModel.class, SearchMapViewModelProvider.getInstance())
                    .put(SavedSearchesViewModel.class, SavedSearchesViewModelProvider.getInstance())
                    .put(TravelTimeViewModel.class, TravelTimeViewModelProvider.getInstance())
                    .put(SearchAreaMapViewModel.class, SearchAreaMapViewModelProvider.getInstance())
                    .put(SearchAreaViewModel.class, SearchAreaViewModelProvider.getInstance())
                    .put(PhoneMapResultsViewModel.class, PhoneMapResultsViewModelProvider.getInstance())
                    .put(SearchCriteriaViewModel.class, SearchCriteriaViewModelProvider.getInstance())
                    .put(ResultsListViewModel.class, ResultsListViewModelProvider.getInstance())
                    .put(MapSearchViewModel2.class, MapSearchViewModel2Provider.getInstance())
                    .put(MapSearchViewModel3.class, MapSearchViewModel3Provider.getInstance())
                    .put(ResultsFavouritesViewModel.class, ResultsFavouritesViewModelProvider.getInstance())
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
                    .put(ListingValleTiaViewModel.class, ListingBondCalculatorViewModelProvider.getInstance())
                    .put(ListingSummaryViewModel.class, ConfigFactory.instance())
                    .put(ListingDetailsViewModel.class, ResponseMapperFactory.instance())
                    .put(ListingOverviewViewModel.class, ListingOverviewViewModelProvider.getInstance())
                    .put(MapViewModel.class, MapViewModelProvider.getInstance())
                    .put(MapListViewModel.class, MapListViewModelProvider.getInstance())
                    .put(MapFilterViewModel.class, MapFilterViewModelProvider.getInstance())
                    .put(ValleTiaViewModel.class, BondCalculatorViewModelProvider.getInstance())
                    .put(GroupedListingsViewModel.class, GroupedListingsViewModelProvider.getInstance())
                    .put(ReportViewModel.class, ReportViewModelProvider.getInstance())
                    .put(ListingContactViewModel.class, SessionProviderFactory.instance())
                    .put(ContactMessageViewModel.class, ContactMessageViewModelProvider.getInstance())
                    .build();
        }

        /**
         * A new map and a new factory are built on every call. Nothing is reused between
         * injections.
         */
        private ViewModelProviderFactory createFactory() {
            return new ViewModelProviderFactory(providerMap());
        }

        /**
         * A non-GroupedListingsFragment argument throws ClassCastException before any field is
         * set. Null passes the cast.
         */
        @Override
        public void injectMembers(Object instance) {
            injectTyped((GroupedListingsFragment) instance);
        }

        /**
         * The fragment is changed in place, and the return value of injectInto is dropped.
         */
        public void injectTyped(GroupedListingsFragment fragment) {
            injectInto(fragment);
        }
    }

    /**
     * Gives a ListingFragment its view model factory. Only the component reference is kept. The
     * fragment passed to the constructor is not stored.
     */
    private static final class ListingMembersInjector implements ListingFragmentMembersInjector {
        private final ListingMembersInjector self = this;
        private final AppComponentImpl appComponentImpl;

        /**
         * The constructor is private, so only code inside ActivityInjectors can create this
         * injector.
         */
        private ListingMembersInjector(AppComponentImpl appComponentImpl, ListingFragment instance) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * AdFragmentInjector stores the factory on this fragment type. The method returns the same
         * instance it was given.
         */
        private ListingFragment injectInto(ListingFragment instance) {
            AdFragmentInjector.injectViewModelFactory(instance, createFactory());
            return instance;
        }

        private Map providerMap() {
            // Holds the same 42 entries as the other injectors' maps. A class added or removed
            // only here changes what a ListingFragment's factory can supply and leaves the other
            // fragment types as they were. A repeated key makes build() throw, a null value makes
            // put() throw, and 42 is only a sizing hint.
            return ImmutableMap.builderWithExpectedSize(42)
                    .put(SearchViewModel2.class, SearchViewModel2Provider.getInstance())
                    .put(NotificationsViewModel.class, NotificationsViewModelProvider.getInstance())
                    .put(SearchViewModel.class, SearchViewModelProvider.getInstance())
                    .put(ProfileViewModel.class, ProfileViewModelProvider.getInstance())
                    .put(SettingsViewModel.class, SettingsViewModelProvider.getInstance())
                    .put(IntegrityViewModel.class, IntegrityViewModelProvider.getInstance())
                    .put(LoginViewModel.class, LoginViewModelProvider.getInstance())
                    .put(ContactUsViewModel.class, ContactUsViewModelProvider.getInstance())
                    .put(SearchMapViewModel.class, SearchMapViewModelProvider.getInstance())
                    .put(SavedSearchesViewModel.class, SavedSearchesViewModelProvider.getInstance())
                    .put(TravelTimeViewModel.class, TravelTimeViewModelProvider.getInstance())
                    .put(SearchAreaMapViewModel.class, SearchAreaMapViewModelProvider.getInstance())
                    .put(SearchAreaViewModel.class, SearchAreaViewModelProvider.getInstance())
                    .put(PhoneMapResultsViewModel.class, PhoneMapResultsViewModelProvider.getInstance())
                    .put(SearchCriteriaViewModel.class, SearchCriteriaViewModelProvider.getInstance())
                    .put(ResultsListViewModel.class, ResultsListViewModelProvider.getInstance())
                    .put(MapSearchViewModel2.class, MapSearchViewModel2Provider.getInstance())
                    .put(MapSearchViewModel3.class, MapSearchViewModel3Provider.getInstance())
                    .put(ResultsFavouritesViewModel.class, ResultsFavouritesViewModelProvider.getInstance())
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
                    .put(ListingValleTiaViewModel.class, ListingBondCalculatorViewModelProvider.getInstance())
                    .put(ListingSummaryViewModel.class, ConfigFactory.instance())
                    .put(ListingDetailsViewModel.class, ResponseMapperFactory.instance())
                    .put(ListingOverviewViewModel.class, ListingOverviewViewModelProvider.getInstance())
                    .put(MapViewModel.class, MapViewModelProvider.getInstance())
                    .put(MapListViewModel.class, MapListViewModelProvider.getInstance())
                    .put(MapFilterViewModel.class, MapFilterViewModelProvider.getInstance())
                    .put(ValleTiaViewModel.class, BondCalculatorViewModelProvider.getInstance())
                    .put(GroupedListingsViewModel.class, GroupedListingsViewModelProvider.getInstance())
                    .put(ReportViewModel.class, ReportViewModelProvider.getInstance())
                    .put(ListingContactViewModel.class, SessionProviderFactory.instance())
                    .put(ContactMessageViewModel.class, ContactMessageViewModelProvider.getInstance())
                    .build();
        }

        /**
         * A new map and a new factory are built on every call. Nothing is reused between
         * injections.
         */
        private ViewModelProviderFactory createFactory() {
            return new ViewModelProviderFactory(providerMap());
        }

        /**
         * A non-ListingFragment argument throws ClassCastException before any field is set. Null
         * passes the cast.
         */
        @Override
        public void injectMembers(Object instance) {
            injectTyped((ListingFragment) instance);
        }

        /**
         * The fragment is changed in place, and the return value of injectInto is dropped.
         */
        public void injectTyped(ListingFragment instance) {
            injectInto(instance);
        }
    }

    /**
     * Gives a BuySearchFragment its view model factory. Only the component reference is kept. The
     * fragment passed to the constructor is not stored.
     */
    private static final class BuySearchMembersInjector implements BuySearchFragmentMembersInjector {
        private final BuySearchMembersInjector self = this;
        private final AppComponentImpl appComponentImpl;

        /**
         * The constructor is private, so only code inside ActivityInjectors can create this
         * injector.
         */
        private BuySearchMembersInjector(AppComponentImpl appComponentImpl, BuySearchFragment instance) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * SearchFragmentInjector is also used for SearchTabFragment, DevelopmentSearchFragment and
         * RentSearchFragment. A change to how it stores the factory affects all four search
         * fragments.
         */
        private BuySearchFragment injectInto(BuySearchFragment instance) {
            SearchFragmentInjector.injectViewModelFactory(instance, createFactory());
            return instance;
        }

        private Map providerMap() {
            // Holds the same 42 entries as the other maps in this file. A change made here and
            // nowhere else applies only to BuySearchFragment. A repeated key makes build() throw,
            // and a null value makes put() throw.
            return ImmutableMap.builderWithExpectedSize(42)
                    .put(SearchViewModel2.class, SearchViewModel2Provider.getInstance())
                    .put(NotificationsViewModel.class, NotificationsViewModelProvider.getInstance())
                    .put(SearchViewModel.class, SearchViewModelProvider.getInstance())
                    .put(ProfileViewModel.class, ProfileViewModelProvider.getInstance())
                    .put(SettingsViewModel.class, SettingsViewModelProvider.getInstance())
                    .put(IntegrityViewModel.class, IntegrityViewModelProvider.getInstance())
                    .put(LoginViewModel.class, LoginViewModelProvider.getInstance())
                    .put(ContactUsViewModel.class, ContactUsViewModelProvider.getInstance())
                    .put(SearchMapViewModel.class, SearchMapViewModelProvider.getInstance())
                    .put(SavedSearchesViewModel.class, SavedSearchesViewModelProvider.getInstance())
                    .put(TravelTimeViewModel.class, TravelTimeViewModelProvider.getInstance())
                    .put(SearchAreaMapViewModel.class, SearchAreaMapViewModelProvider.getInstance())
                    .put(SearchAreaViewModel.class, SearchAreaViewModelProvider.getInstance())
                    .put(PhoneMapResultsViewModel.class, PhoneMapResultsViewModelProvider.getInstance())
                    .put(SearchCriteriaViewModel.class, SearchCriteriaViewModelProvider.getInstance())
                    .put(ResultsListViewModel.class, ResultsListViewModelProvider.getInstance())
                    .put(MapSearchViewModel2.class, MapSearchViewModel2Provider.getInstance())
                    .put(MapSearchViewModel3.class, MapSearchViewModel3Provider.getInstance())
                    .put(ResultsFavouritesViewModel.class, ResultsFavouritesViewModelProvider.getInstance())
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
                    .put(ListingValleTiaViewModel.class, ListingBondCalculatorViewModelProvider.getInstance())
                    .put(ListingSummaryViewModel.class, ConfigFactory.instance())
                    .put(ListingDetailsViewModel.class, ResponseMapperFactory.instance())
                    .put(ListingOverviewViewModel.class, ListingOverviewViewModelProvider.getInstance())
                    .put(MapViewModel.class, MapViewModelProvider.getInstance())
                    .put(MapListViewModel.class, MapListViewModelProvider.getInstance())
                    .put(MapFilterViewModel.class, MapFilterViewModelProvider.getInstance())
                    .put(ValleTiaViewModel.class, BondCalculatorViewModelProvider.getInstance())
                    .put(GroupedListingsViewModel.class, GroupedListingsViewModelProvider.getInstance())
                    .put(ReportViewModel.class, ReportViewModelProvider.getInstance())
                    .put(ListingContactViewModel.class, SessionProviderFactory.instance())
                    .put(ContactMessageViewModel.class, ContactMessageViewModelProvider.getInstance())
                    .build();
        }

        /**
         * A new map and a new factory are built on every call. Nothing is reused between
         * injections.
         */
        private ViewModelProviderFactory createFactory() {
            return new ViewModelProviderFactory(providerMap());
        }

        /**
         * A non-BuySearchFragment argument throws ClassCastException before any field is set. Null
         * passes the cast.
         */
        @Override
        public void injectMembers(Object instance) {
            injectTyped((BuySearchFragment) instance);
        }

        /**
         * The fragment is changed in place, and the return value of injectInto is dropped.
         */
        public void injectTyped(BuySearchFragment instance) {
            injectInto(instance);
        }
    }

    /**
     * Gives a SearchTabFragment its view model factory. Only the component reference is kept. The
     * fragment passed to the constructor is not stored.
     */
    private static final class SearchTabMembersInjector implements SearchTabFragmentMembersInjector {
        private final SearchTabMembersInjector self = this;
        private final AppComponentImpl appComponentImpl;

        /**
         * The constructor is private, so only code inside ActivityInjectors can create this
         * injector.
         */
        private SearchTabMembersInjector(AppComponentImpl appComponentImpl, SearchTabFragment instance) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * Uses the same SearchFragmentInjector as the buy, development and rent search injectors,
         * and returns the instance it was given.
         */
        private SearchTabFragment injectInto(SearchTabFragment instance) {
            SearchFragmentInjector.injectViewModelFactory(instance, createFactory());
            return instance;
        }

        private Map providerMap() {
            // Holds the same 42 entries as the other maps in this file. A change made here and
            // nowhere else applies only to SearchTabFragment. A repeated key makes build() throw,
            // and a null value makes put() throw.
            return ImmutableMap.builderWithExpectedSize(42)
                    .put(SearchViewModel2.class, SearchViewModel2Provider.getInstance())
                    .put(NotificationsViewModel.class, NotificationsViewModelProvider.getInstance())
                    .put(SearchViewModel.class, SearchViewModelProvider.getInstance())
                    .put(ProfileViewModel.class, ProfileViewModelProvider.getInstance())
                    .put(SettingsViewModel.class, SettingsViewModelProvider.getInstance())
                    .put(IntegrityViewModel.class, IntegrityViewModelProvider.getInstance())
                    .put(LoginViewModel.class, LoginViewModelProvider.getInstance())
                    .put(ContactUsViewModel.class, ContactUsViewModelProvider.getInstance())
                    .put(SearchMapViewModel.class, SearchMapViewModelProvider.getInstance())
                    .put(SavedSearchesViewModel.class, SavedSearchesViewModelProvider.getInstance())
                    .put(TravelTimeViewModel.class, TravelTimeViewModelProvider.getInstance())
                    .put(SearchAreaMapViewModel.class, SearchAreaMapViewModelProvider.getInstance())
                    .put(SearchAreaViewModel.class, SearchAreaViewModelProvider.getInstance())
                    .put(PhoneMapResultsViewModel.class, PhoneMapResultsViewModelProvider.getInstance())
                    .put(SearchCriteriaViewModel.class, SearchCriteriaViewModelProvider.getInstance())
                    .put(ResultsListViewModel.class, ResultsListViewModelProvider.getInstance())
                    .put(MapSearchViewModel2.class, MapSearchViewModel2Provider.getInstance())
                    .put(MapSearchViewModel3.class, MapSearchViewModel3Provider.getInstance())
                    .put(ResultsFavouritesViewModel.class, ResultsFavouritesViewModelProvider.getInstance())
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
                    .put(ListingValleTiaViewModel.class, ListingBondCalculatorViewModelProvider.getInstance())
                    .put(ListingSummaryViewModel.class, ConfigFactory.instance())
                    .put(ListingDetailsViewModel.class, ResponseMapperFactory.instance())
                    .put(ListingOverviewViewModel.class, ListingOverviewViewModelProvider.getInstance())
                    .put(MapViewModel.class, MapViewModelProvider.getInstance())
                    .put(MapListViewModel.class, MapListViewModelProvider.getInstance())
                    .put(MapFilterViewModel.class, MapFilterViewModelProvider.getInstance())
                    .put(ValleTiaViewModel.class, BondCalculatorViewModelProvider.getInstance())
                    .put(GroupedListingsViewModel.class, GroupedListingsViewModelProvider.getInstance())
                    .put(ReportViewModel.class, ReportViewModelProvider.getInstance())
                    .put(ListingContactViewModel.class, SessionProviderFactory.instance())
                    .put(ContactMessageViewModel.class, ContactMessageViewModelProvider.getInstance())
                    .build();
        }

        /**
         * A new map and a new factory are built on every call. Nothing is reused between
         * injections.
         */
        private ViewModelProviderFactory createFactory() {
            return new ViewModelProviderFactory(providerMap());
        }

        /**
         * A non-SearchTabFragment argument throws ClassCastException before any field is set. Null
         * passes the cast.
         */
        @Override
        public void injectMembers(Object instance) {
            injectTyped((SearchTabFragment) instance);
        }

        /**
         * The fragment is changed in place, and the return value of injectInto is dropped.
         */
        public void injectTyped(SearchTabFragment instance) {
            injectInto(instance);
        }
    }

    /**
     * Gives a DevelopmentSearchFragment its view model factory. Only the component reference is
     * kept. The fragment passed to the constructor is not stored.
     */
    private static final class DevelopmentSearchMembersInjector implements DevelopmentSearchFragmentMembersInjector {
        private final DevelopmentSearchMembersInjector self = this;
        private final AppComponentImpl appComponentImpl;

        /**
         * The constructor is private, so only code inside ActivityInjectors can create this
         * injector.
         */
        private DevelopmentSearchMembersInjector(AppComponentImpl appComponentImpl, DevelopmentSearchFragment instance) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * Uses the same SearchFragmentInjector as the buy, tab and rent search injectors, and
         * returns the instance it was given.
         */
        private DevelopmentSearchFragment injectInto(DevelopmentSearchFragment instance) {
            SearchFragmentInjector.injectViewModelFactory(instance, createFactory());
            return instance;
        }

        private Map providerMap() {
            // Holds the same 42 entries as the other maps in this file. A change made here and
            // nowhere else applies only to DevelopmentSearchFragment. A repeated key makes build()
            // throw, and a null value makes put() throw.
            return ImmutableMap.builderWithExpectedSize(42)
                    .put(SearchViewModel2.class, SearchViewModel2Provider.getInstance())
                    .put(NotificationsViewModel.class, NotificationsViewModelProvider.getInstance())
                    .put(SearchViewModel.class, SearchViewModelProvider.getInstance())
                    .put(ProfileViewModel.class, ProfileViewModelProvider.getInstance())
                    .put(SettingsViewModel.class, SettingsViewModelProvider.getInstance())
                    .put(IntegrityViewModel.class, IntegrityViewModelProvider.getInstance())
                    .put(LoginViewModel.class, LoginViewModelProvider.getInstance())
                    .put(ContactUsViewModel.class, ContactUsViewModelProvider.getInstance())
                    .put(SearchMapViewModel.class, SearchMapViewModelProvider.getInstance())
                    .put(SavedSearchesViewModel.class, SavedSearchesViewModelProvider.getInstance())
                    .put(TravelTimeViewModel.class, TravelTimeViewModelProvider.getInstance())
                    .put(SearchAreaMapViewModel.class, SearchAreaMapViewModelProvider.getInstance())
                    .put(SearchAreaViewModel.class, SearchAreaViewModelProvider.getInstance())
                    .put(PhoneMapResultsViewModel.class, PhoneMapResultsViewModelProvider.getInstance())
                    .put(SearchCriteriaViewModel.class, SearchCriteriaViewModelProvider.getInstance())
                    .put(ResultsListViewModel.class, ResultsListViewModelProvider.getInstance())
                    .put(MapSearchViewModel2.class, MapSearchViewModel2Provider.getInstance())
                    .put(MapSearchViewModel3.class, MapSearchViewModel3Provider.getInstance())
                    .put(ResultsFavouritesViewModel.class, ResultsFavouritesViewModelProvider.getInstance())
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
                    .put(ListingValleTiaViewModel.class, ListingBondCalculatorViewModelProvider.getInstance())
                    .put(ListingSummaryViewModel.class, ConfigFactory.instance())
                    .put(ListingDetailsViewModel.class, ResponseMapperFactory.instance())
                    .put(ListingOverviewViewModel.class, ListingOverviewViewModelProvider.getInstance())
                    .put(MapViewModel.class, MapViewModelProvider.getInstance())
                    .put(MapListViewModel.class, MapListViewModelProvider.getInstance())
                    .put(MapFilterViewModel.class, MapFilterViewModelProvider.getInstance())
                    .put(ValleTiaViewModel.class, BondCalculatorViewModelProvider.getInstance())
                    .put(GroupedListingsViewModel.class, GroupedListingsViewModelProvider.getInstance())
                    .put(ReportViewModel.class, ReportViewModelProvider.getInstance())
                    .put(ListingContactViewModel.class, SessionProviderFactory.instance())
                    .put(ContactMessageViewModel.class, ContactMessageViewModelProvider.getInstance())
                    .build();
        }

        /**
         * A new map and a new factory are built on every call. Nothing is reused between
         * injections.
         */
        private ViewModelProviderFactory createFactory() {
            return new ViewModelProviderFactory(providerMap());
        }

        /**
         * A non-DevelopmentSearchFragment argument throws ClassCastException before any field is
         * set. Null passes the cast.
         */
        @Override
        public void injectMembers(Object instance) {
            injectTyped((DevelopmentSearchFragment) instance);
        }

        /**
         * The fragment is changed in place, and the return value of injectInto is dropped.
         */
        public void injectTyped(DevelopmentSearchFragment instance) {
            injectInto(instance);
        }
    }

    /**
     * Gives a RentSearchFragment its view model factory. Only the component reference is kept. The
     * fragment passed to the constructor is not stored.
     */
    private static final class RentSearchMembersInjector implements RentSearchFragmentMembersInjector {
        private final RentSearchMembersInjector self = this;
        private final AppComponentImpl appComponentImpl;

        /**
         * The constructor is private, so only code inside ActivityInjectors can create this
         * injector.
         */
        private RentSearchMembersInjector(AppComponentImpl appComponentImpl, RentSearchFragment instance) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * Uses the same SearchFragmentInjector as the buy, tab and development search injectors,
         * and returns the instance it was given.
         */
        private RentSearchFragment injectInto(RentSearchFragment instance) {
            SearchFragmentInjector.injectViewModelFactory(instance, createFactory());
            return instance;
        }

        private Map providerMap() {
            // Holds the same 42 entries as the other maps in this file. A change made here and
            // nowhere else applies only to RentSearchFragment. A repeated key makes build() throw,
            // and a null value makes put() throw.
            return ImmutableMap.builderWithExpectedSize(42)
                    .put(SearchViewModel2.class, SearchViewModel2Provider.getInstance())
                    .put(NotificationsViewModel.class, NotificationsViewModelProvider.getInstance())
                    .put(SearchViewModel.class, SearchViewModelProvider.getInstance())
                    .put(ProfileViewModel.class, ProfileViewModelProvider.getInstance())
                    .put(SettingsViewModel.class, SettingsViewModelProvider.getInstance())
                    .put(IntegrityViewModel.class, IntegrityViewModelProvider.getInstance())
                    .put(LoginViewModel.class, LoginViewModelProvider.getInstance())
                    .put(ContactUsViewModel.class, ContactUsViewModelProvider.getInstance())
                    .put(SearchMapViewModel.class, SearchMapViewModelProvider.getInstance())
                    .put(SavedSearchesViewModel.class, SavedSearchesViewModelProvider.getInstance())
                    .put(TravelTimeViewModel.class, TravelTimeViewModelProvider.getInstance())
                    .put(SearchAreaMapViewModel.class, SearchAreaMapViewModelProvider.getInstance())
                    .put(SearchAreaViewModel.class, SearchAreaViewModelProvider.getInstance())
                    .put(PhoneMapResultsViewModel.class, PhoneMapResultsViewModelProvider.getInstance())
                    .put(SearchCriteriaViewModel.class, SearchCriteriaViewModelProvider.getInstance())
                    .put(ResultsListViewModel.class, ResultsListViewModelProvider.getInstance())
                    .put(MapSearchViewModel2.class, MapSearchViewModel2Provider.getInstance())
                    .put(MapSearchViewModel3.class, MapSearchViewModel3Provider.getInstance())
                    .put(ResultsFavouritesViewModel.class, ResultsFavouritesViewModelProvider.getInstance())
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
                    .put(ListingValleTiaViewModel.class, ListingBondCalculatorViewModelProvider.getInstance())
                    .put(ListingSummaryViewModel.class, ConfigFactory.instance())
                    .put(ListingDetailsViewModel.class, ResponseMapperFactory.instance())
                    .put(ListingOverviewViewModel.class, ListingOverviewViewModelProvider.getInstance())
                    .put(MapViewModel.class, MapViewModelProvider.getInstance())
                    .put(MapListViewModel.class, MapListViewModelProvider.getInstance())
                    .put(MapFilterViewModel.class, MapFilterViewModelProvider.getInstance())
                    .put(ValleTiaViewModel.class, BondCalculatorViewModelProvider.getInstance())
                    .put(GroupedListingsViewModel.class, GroupedListingsViewModelProvider.getInstance())
                    .put(ReportViewModel.class, ReportViewModelProvider.getInstance())
                    .put(ListingContactViewModel.class, SessionProviderFactory.instance())
                    .put(ContactMessageViewModel.class, ContactMessageViewModelProvider.getInstance())
                    .build();
        }

        /**
         * A new map and a new factory are built on every call. Nothing is reused between
         * injections.
         */
        private ViewModelProviderFactory createFactory() {
            return new ViewModelProviderFactory(providerMap());
        }

        /**
         * A non-RentSearchFragment argument throws ClassCastException before any field is set.
         * Null passes the cast.
         */
        @Override
        public void injectMembers(Object instance) {
            injectTyped((RentSearchFragment) instance);
        }

        /**
         * The fragment is changed in place, and the return value of injectInto is dropped.
         */
        public void injectTyped(RentSearchFragment instance) {
            injectInto(instance);
        }
    }
}
