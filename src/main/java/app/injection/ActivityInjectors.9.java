package app.injection;

import com.google.common.collect.ImmutableMap;
import com.seltazo.view.impl.AgencyDetailFragment;
import com.seltazo.view.impl.GroupedListingsFragment;
import com.seltazo.view.impl.LauncherActivityInjector;
import com.seltazo.view.impl.LauncherActivityPhone;
import com.seltazo.view.impl.LauncherActivityTab;
import com.seltazo.view.impl.ListingContainerFragment;
import com.seltazo.view.impl.ListingFragment;
import com.seltazo.view.impl.ProfileActivity;
import com.seltazo.view.impl.ProfileActivityInjector;
import com.seltazo.view.impl.ReportBaseFragment;
import com.seltazo.view.impl.ReportDevelopmentFragment;
import com.seltazo.view.impl.ReportListingMoreInformationFragment;
import com.seltazo.view.impl.SettingsActivity;
import com.seltazo.view.impl.SettingsActivityInjector;
import com.seltazo.view.impl.TabProfileActivity;
import com.seltazo.view.impl.result.ResultsDetailFragment;
import com.seltazo.view.impl.result.ResultsFilterFragment;
import com.seltazo.view.impl.result.ResultsFragment;
import com.seltazo.view.impl.result.ResultsListFragment;
import com.seltazo.view.impl.result.ResultsMapFragment;

import java.util.Map;

import dagger.internal.Preconditions;
import factory.ViewModelProviderFactory;
import app.search2.BaseSearchFragment;
import app.search2.BuySearchFragment;
import app.search2.DevelopmentSearchFragment;
import app.search2.SearchFilterFragment;
import app.search2.SearchTabFragment;
import subcomponents.AgencyDetailFragmentMembersInjector;
import subcomponents.BaseSearchFragmentMembersInjector;
import subcomponents.BuySearchFragmentMembersInjector;
import subcomponents.DevelopmentSearchFragmentMembersInjector;
import subcomponents.GroupedListingsMembersInjector;
import subcomponents.LauncherActivityPhoneMembersInjector;
import subcomponents.LauncherActivityTabMembersInjector;
import subcomponents.ListingContainerFragmentMembersInjector;
import subcomponents.ListingFragmentMembersInjector;
import subcomponents.ProfileActivityMembersInjector;
import subcomponents.ReportBaseFragmentMembersInjector;
import subcomponents.ReportDevelopmentMembersInjector;
import subcomponents.ReportListingMembersInjector;
import subcomponents.ResultsDetailFragmentMembersInjector;
import subcomponents.ResultsFilterFragmentMembersInjector;
import subcomponents.ResultsFragmentMembersInjector;
import subcomponents.ResultsListFragmentMembersInjector;
import subcomponents.ResultsMapFragmentMembersInjector;
import subcomponents.SearchFilterFragmentMembersInjector;
import subcomponents.SearchTabFragmentMembersInjector;
import subcomponents.SettingsActivityMembersInjector;
import subcomponents.TabProfileActivityMembersInjector;

import account.*;
import bond.*;
import details.*;
import infowindow.*;
import listing.*;
import map.*;
import profile.*;
import search.*;
import suggestion.*;
import viewmodel.*;

/**
 * Injectors and injector factories that hand screens their view model factory.
 */
public abstract class ActivityInjectors {

    /**
     * Injects SettingsActivity with a view model factory built from the view model map below. Each
     * call to inject builds a new map and a new factory, so nothing is carried between activities
     * or between repeated injections of the same activity.
     */
    private static final class SettingsActivityInjectorImpl implements SettingsActivityMembersInjector {
        private final SettingsActivityInjectorImpl self = this;
        private final AppComponent component;

        private SettingsActivityInjectorImpl(AppComponent component, SettingsActivity activity) {
            this.component = component;
        }

        /**
         * Hands the factory to the activity through the static setter on SettingsActivityInjector
         * and returns the same instance. The return value only allows the step to be chained;
         * inject ignores it.
         */
        private SettingsActivity injectActivity(SettingsActivity activity) {
            SettingsActivityInjector.injectViewModelFactory(activity, injectorFactory());
            return activity;
        }

        // view model classes mapped to the providers that create them
        private Map injectorFactories() {
            // The expected size of 42 matches the number of entries below. It is only a capacity
            // hint, so changing the entry count without updating it affects allocation, not
            // behaviour. build() throws IllegalArgumentException if a key is put twice, so each
            // view model class may appear only once. ImmutableMap keeps insertion order, but the
            // order has no effect on lookups by class. The same list is repeated in every activity
            // injector in this file. A view model added to only one copy can be created only from
            // that screen.
            return ImmutableMap.builderWithExpectedSize(42)
                    .put(SearchViewModel2.class, SearchViewModel2Provider.getInstance())
                    .put(NotificationsViewModel.class, NotificationsViewModelProvider.getInstance())
                    .put(SearchViewModel.class, SearchViewModelProvider.getInstance())
                    .put(ProfileViewModel.class, ProfileViewModelProvider.getInstance())
                    .put(SettingsViewModel.class, SettingsViewModelProvider.getInstance())
                    .put(IntegrityViewModel.class, IntegrityViewModelProvider.getInstance())
                    .put(LoginViewModel.class, LoginViewModelProvider.getInstance())
                    .put(ContactUsViewModel.class, ContactUsViewModelProvider.getInstance())
                    .put(SearchListingsViewModel.class, SearchListingsViewModelProvider.getInstance())
                    .put(SavedSearchesViewModel.class, SavedSearchesViewModelProvider.getInstance())
                    .put(TravelTimeViewModel.class, TravelTimeViewModelProvider.getInstance())
                    .put(SearchAreaMapViewModel.class, SearchAreaMapViewModelProvider.getInstance())
                    .put(SearchAreaViewModel.class, SearchAreaViewModelProvider.getInstance())
                    .put(PhoneMapResultsViewModel.class, PhoneMapResultsViewModelProvider.getInstance())
                    .put(SearchCriteriaViewModel.class, SearchCriteriaViewModelProvider.getInstance())
                    .put(MapResultsViewModel.class, MapResultsViewModelProvider.getInstance())
                    .put(MapSearchViewModel2.class, MapSearchViewModel2Provider.getInstance())
                    .put(MapSearchViewModel3.class, MapSearchViewModel3Provider.getInstance())
                    .put(MapFavouritesViewModel.class, MapFavouritesViewModelProvider.getInstance())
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
                    .put(ListingDetailsViewModel.class, ResponseMapperFactory.instance())
                    .put(PropertyDetailsViewModel.class, ListingDetailsViewModelProvider.getInstance())
                    .put(SearchHomeViewModel.class, SearchHomeViewModelProvider.getInstance())
                    .put(ListingSearchViewModel.class, ListingSearchViewModelProvider.getInstance())
                    .put(QuickSearchViewModel.class, QuickSearchViewModelProvider.getInstance())
                    .put(ValleTiaViewModel.class, ValleTiaViewModelProvider.getInstance())
                    .put(GroupedListingsViewModel.class, GroupedListingsViewModelProvider.getInstance())
                    .put(ReportViewModel.class, ReportViewModelProvider.getInstance())
                    .put(ListingContactViewModel.class, SessionProviderFactory.instance())
                    .put(ContactMessageViewModel.class, ContactMessageViewModelProvider.getInstance())
                    .build();
        }

        /**
         * Wraps a freshly built map in a new ViewModelProviderFactory on every call. Two
         * injections never share a factory instance or its map.
         */
        private ViewModelProviderFactory injectorFactory() {
            return new ViewModelProviderFactory(injectorFactories());
        }

        /**
         * Entry point for the members injector contract. All the work is in injectActivity, so
         * this method and injectActivity have to stay in step.
         */
        @Override
        public void inject(SettingsActivity activity) {
            injectActivity(activity);
        }
    }

    /**
     * Injects TabProfileActivity the same way SettingsActivity is injected: one new map and one
     * new factory per call.
     */
    private static final class TabProfileActivityInjector implements TabProfileActivityMembersInjector {
        private final TabProfileActivityInjector self = this;
        private final AppComponent component;

        private TabProfileActivityInjector(AppComponent component, TabProfileActivity activity) {
            this.component = component;
        }

        /**
         * Uses ProfileActivityInjector's static setter, the same one ProfileActivityInjectorImpl
         * uses. TabProfileActivity and ProfileActivity therefore receive the factory through the
         * same member, and a change to that setter affects both.
         */
        private TabProfileActivity injectActivity(TabProfileActivity activity) {
            ProfileActivityInjector.injectViewModelFactory(activity, injectorFactory());
            return activity;
        }

        // view model classes mapped to the providers that create them
        private Map injectorFactories() {
            // Must list the same 42 entries as the other activity injectors here. A key that
            // appears twice makes build() throw, and inject fails before the activity gets its
            // factory.
            return ImmutableMap.builderWithExpectedSize(42)
                    .put(SearchViewModel2.class, SearchViewModel2Provider.getInstance())
                    .put(NotificationsViewModel.class, NotificationsViewModelProvider.getInstance())
                    .put(SearchViewModel.class, SearchViewModelProvider.getInstance())
                    .put(ProfileViewModel.class, ProfileViewModelProvider.getInstance())
                    .put(SettingsViewModel.class, SettingsViewModelProvider.getInstance())
                    .put(IntegrityViewModel.class, IntegrityViewModelProvider.getInstance())
                    .put(LoginViewModel.class, LoginViewModelProvider.getInstance())
                    .put(ContactUsViewModel.class, ContactUsViewModelProvider.getInstance())
                    .put(SearchListingsViewModel.class, SearchListingsViewModelProvider.getInstance())
                    .put(SavedSearchesViewModel.class, SavedSearchesViewModelProvider.getInstance())
                    .put(TravelTimeViewModel.class, TravelTimeViewModelProvider.getInstance())
                    .put(SearchAreaMapViewModel.class, SearchAreaMapViewModelProvider.getInstance())
                    .put(SearchAreaViewModel.class, SearchAreaViewModelProvider.getInstance())
                    .put(PhoneMapResultsViewModel.class, PhoneMapResultsViewModelProvider.getInstance())
                    .put(SearchCriteriaViewModel.class, SearchCriteriaViewModelProvider.getInstance())
                    .put(MapResultsViewModel.class, MapResultsViewModelProvider.getInstance())
                    .put(MapSearchViewModel2.class, MapSearchViewModel2Provider.getInstance())
                    .put(MapSearchViewModel3.class, MapSearchViewModel3Provider.getInstance())
                    .put(MapFavouritesViewModel.class, MapFavouritesViewModelProvider.getInstance())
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
                    .put(ListingDetailsViewModel.class, ResponseMapperFactory.instance())
                    .put(PropertyDetailsViewModel.class, ListingDetailsViewModelProvider.getInstance())
                    .put(SearchHomeViewModel.class, SearchHomeViewModelProvider.getInstance())
                    .put(ListingSearchViewModel.class, ListingSearchViewModelProvider.getInstance())
                    .put(QuickSearchViewModel.class, QuickSearchViewModelProvider.getInstance())
                    .put(ValleTiaViewModel.class, ValleTiaViewModelProvider.getInstance())
                    .put(GroupedListingsViewModel.class, GroupedListingsViewModelProvider.getInstance())
                    .put(ReportViewModel.class, ReportViewModelProvider.getInstance())
                    .put(ListingContactViewModel.class, SessionProviderFactory.instance())
                    .put(ContactMessageViewModel.class, ContactMessageViewModelProvider.getInstance())
                    .build();
        }

        /**
         * Builds a new factory around a new map each time. The factory is not cached on this
         * injector.
         */
        private ViewModelProviderFactory injectorFactory() {
            return new ViewModelProviderFactory(injectorFactories());
        }

        /**
         * Delegates to injectActivity. The activity is mutated in place, and the returned
         * reference is discarded.
         */
        @Override
        public void inject(TabProfileActivity activity) {
            injectActivity(activity);
        }
    }

    /**
     * Injects ProfileActivity. Every inject call produces its own map and factory.
     */
    private static final class ProfileActivityInjectorImpl implements ProfileActivityMembersInjector {
        private final ProfileActivityInjectorImpl self = this;
        private final AppComponent component;

        private ProfileActivityInjectorImpl(AppComponent component, ProfileActivity activity) {
            this.component = component;
        }

        /**
         * Shares ProfileActivityInjector with the tab profile injector above, so both screens end
         * up with the same kind of factory, built from the same map contents.
         */
        private ProfileActivity injectActivity(ProfileActivity activity) {
            ProfileActivityInjector.injectViewModelFactory(activity, injectorFactory());
            return activity;
        }

        // view model classes mapped to the providers that create them
        private Map injectorFactories() {
            // Keep this list identical to the other copies in this file. A view model class
            // missing here cannot be obtained from this screen's factory, even if the other
            // screens can create it.
            return ImmutableMap.builderWithExpectedSize(42)
                    .put(SearchViewModel2.class, SearchViewModel2Provider.getInstance())
                    .put(NotificationsViewModel.class, NotificationsViewModelProvider.getInstance())
                    .put(SearchViewModel.class, SearchViewModelProvider.getInstance())
                    .put(ProfileViewModel.class, ProfileViewModelProvider.getInstance())
                    .put(SettingsViewModel.class, SettingsViewModelProvider.getInstance())
                    .put(IntegrityViewModel.class, IntegrityViewModelProvider.getInstance())
                    .put(LoginViewModel.class, LoginViewModelProvider.getInstance())
                    .put(ContactUsViewModel.class, ContactUsViewModelProvider.getInstance())
                    .put(SearchListingsViewModel.class, SearchListingsViewModelProvider.getInstance())
                    .put(SavedSearchesViewModel.class, SavedSearchesViewModelProvider.getInstance())
                    .put(TravelTimeViewModel.class, TravelTimeViewModelProvider.getInstance())
                    .put(SearchAreaMapViewModel.class, SearchAreaMapViewModelProvider.getInstance())
                    .put(SearchAreaViewModel.class, SearchAreaViewModelProvider.getInstance())
                    .put(PhoneMapResultsViewModel.class, PhoneMapResultsViewModelProvider.getInstance())
                    .put(SearchCriteriaViewModel.class, SearchCriteriaViewModelProvider.getInstance())
                    .put(MapResultsViewModel.class, MapResultsViewModelProvider.getInstance())
                    .put(MapSearchViewModel2.class, MapSearchViewModel2Provider.getInstance())
                    .put(MapSearchViewModel3.class, MapSearchViewModel3Provider.getInstance())
                    .put(MapFavouritesViewModel.class, MapFavouritesViewModelProvider.getInstance())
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
                    .put(ListingDetailsViewModel.class, ResponseMapperFactory.instance())
                    .put(PropertyDetailsViewModel.class, ListingDetailsViewModelProvider.getInstance())
                    .put(SearchHomeViewModel.class, SearchHomeViewModelProvider.getInstance())
                    .put(ListingSearchViewModel.class, ListingSearchViewModelProvider.getInstance())
                    .put(QuickSearchViewModel.class, QuickSearchViewModelProvider.getInstance())
                    .put(ValleTiaViewModel.class, ValleTiaViewModelProvider.getInstance())
                    .put(GroupedListingsViewModel.class, GroupedListingsViewModelProvider.getInstance())
                    .put(ReportViewModel.class, ReportViewModelProvider.getInstance())
                    .put(ListingContactViewModel.class, SessionProviderFactory.instance())
                    .put(ContactMessageViewModel.class, ContactMessageViewModelProvider.getInstance())
                    .build();
        }

        /**
         * Each call yields a new ViewModelProviderFactory. Nothing is held between injections.
         */
        private ViewModelProviderFactory injectorFactory() {
            return new ViewModelProviderFactory(injectorFactories());
        }

        /**
         * Runs the single injection step. Throws only if building the map or setting the factory
         * throws.
         */
        @Override
        public void inject(ProfileActivity activity) {
            injectActivity(activity);
        }
    }

    /**
     * Injects LauncherActivityTab with a factory built per call from the shared view model map.
     */
    private static final class LauncherActivityTabInjector implements LauncherActivityTabMembersInjector {
        private final LauncherActivityTabInjector self = this;
        private final AppComponent component;

        private LauncherActivityTabInjector(AppComponent component, LauncherActivityTab activity) {
            this.component = component;
        }

        /**
         * LauncherActivityTab and LauncherActivityPhone both go through LauncherActivityInjector's
         * static setter. Changing that setter affects both launcher variants together.
         */
        private LauncherActivityTab injectActivity(LauncherActivityTab activity) {
            LauncherActivityInjector.injectViewModelFactory(activity, injectorFactory());
            return activity;
        }

        // view model classes mapped to the providers that create them
        private Map injectorFactories() {
            // Same 42 entries as every other activity injector in this file. Entries must keep
            // unique keys, or build() throws IllegalArgumentException during inject.
            return ImmutableMap.builderWithExpectedSize(42)
                    .put(SearchViewModel2.class, SearchViewModel2Provider.getInstance())
                    .put(NotificationsViewModel.class, NotificationsViewModelProvider.getInstance())
                    .put(SearchViewModel.class, SearchViewModelProvider.getInstance())
                    .put(ProfileViewModel.class, ProfileViewModelProvider.getInstance())
                    .put(SettingsViewModel.class, SettingsViewModelProvider.getInstance())
                    .put(IntegrityViewModel.class, IntegrityViewModelProvider.getInstance())
                    .put(LoginViewModel.class, LoginViewModelProvider.getInstance())
                    .put(ContactUsViewModel.class, ContactUsViewModelProvider.getInstance())
                    .put(SearchListingsViewModel.class, SearchListingsViewModelProvider.getInstance())
                    .put(SavedSearchesViewModel.class, SavedSearchesViewModelProvider.getInstance())
                    .put(TravelTimeViewModel.class, TravelTimeViewModelProvider.getInstance())
                    .put(SearchAreaMapViewModel.class, SearchAreaMapViewModelProvider.getInstance())
                    .put(SearchAreaViewModel.class, SearchAreaViewModelProvider.getInstance())
                    .put(PhoneMapResultsViewModel.class, PhoneMapResultsViewModelProvider.getInstance())
                    .put(SearchCriteriaViewModel.class, SearchCriteriaViewModelProvider.getInstance())
                    .put(MapResultsViewModel.class, MapResultsViewModelProvider.getInstance())
                    .put(MapSearchViewModel2.class, MapSearchViewModel2Provider.getInstance())
                    .put(MapSearchViewModel3.class, MapSearchViewModel3Provider.getInstance())
                    .put(MapFavouritesViewModel.class, MapFavouritesViewModelProvider.getInstance())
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
                    .put(ListingDetailsViewModel.class, ResponseMapperFactory.instance())
                    .put(PropertyDetailsViewModel.class, ListingDetailsViewModelProvider.getInstance())
                    .put(SearchHomeViewModel.class, SearchHomeViewModelProvider.getInstance())
                    .put(ListingSearchViewModel.class, ListingSearchViewModelProvider.getInstance())
                    .put(QuickSearchViewModel.class, QuickSearchViewModelProvider.getInstance())
                    .put(ValleTiaViewModel.class, ValleTiaViewModelProvider.getInstance())
                    .put(GroupedListingsViewModel.class, GroupedListingsViewModelProvider.getInstance())
                    .put(ReportViewModel.class, ReportViewModelProvider.getInstance())
                    .put(ListingContactViewModel.class, SessionProviderFactory.instance())
                    .put(ContactMessageViewModel.class, ContactMessageViewModelProvider.getInstance())
                    .build();
        }

        /**
         * A new map and a new factory on every call. The launcher receives its own factory
         * instance.
         */
        private ViewModelProviderFactory injectorFactory() {
            return new ViewModelProviderFactory(injectorFactories());
        }

        /**
         * Delegates to injectActivity and ignores the activity it returns.
         */
        @Override
        public void inject(LauncherActivityTab activity) {
            injectActivity(activity);
        }
    }

    /**
     * Injects LauncherActivityPhone. Apart from the activity type, it matches the tab launcher
     * injector above.
     */
    private static final class LauncherActivityPhoneInjector implements LauncherActivityPhoneMembersInjector {
        private final LauncherActivityPhoneInjector self = this;
        private final AppComponent component;

        private LauncherActivityPhoneInjector(AppComponent component, LauncherActivityPhone activity) {
            this.component = component;
        }

        /**
         * Goes through the same LauncherActivityInjector setter as the tab launcher. Keep the two
         * injectors consistent when the factory they set changes.
         */
        private LauncherActivityPhone injectActivity(LauncherActivityPhone activity) {
            LauncherActivityInjector.injectViewModelFactory(activity, injectorFactory());
            return activity;
        }

        // view model classes mapped to the providers that create them
        private Map injectorFactories() {
            // Must stay in step with the other copies of this map. Adding a view model here alone
            // makes it resolvable only from the phone launcher.
            return ImmutableMap.builderWithExpectedSize(42)
                    .put(SearchViewModel2.class, SearchViewModel2Provider.getInstance())
                    .put(NotificationsViewModel.class, NotificationsViewModelProvider.getInstance())
                    .put(SearchViewModel.class, SearchViewModelProvider.getInstance())
                    .put(ProfileViewModel.class, ProfileViewModelProvider.getInstance())
                    .put(SettingsViewModel.class, SettingsViewModelProvider.getInstance())
                    .put(IntegrityViewModel.class, IntegrityViewModelProvider.getInstance())
                    .put(LoginViewModel.class, LoginViewModelProvider.getInstance())
                    .put(ContactUsViewModel.class, ContactUsViewModelProvider.getInstance())
                    .put(SearchListingsViewModel.class, SearchListingsViewModelProvider.getInstance())
                    .put(SavedSearchesViewModel.class, SavedSearchesViewModelProvider.getInstance())
                    .put(TravelTimeViewModel.class, TravelTimeViewModelProvider.getInstance())
                    .put(SearchAreaMapViewModel.class, SearchAreaMapViewModelProvider.getInstance())
                    .put(SearchAreaViewModel.class, SearchAreaViewModelProvider.getInstance())
                    .put(PhoneMapResultsViewModel.class, PhoneMapResultsViewModelProvider.getInstance())
                    .put(SearchCriteriaViewModel.class, SearchCriteriaViewModelProvider.getInstance())
                    .put(MapResultsViewModel.class, MapResultsViewModelProvider.getInstance())
                    .put(MapSearchViewModel2.class, MapSearchViewModel2Provider.getInstance())
                    .put(MapSearchViewModel3.class, MapSearchViewModel3Provider.getInstance())
                    .put(MapFavouritesViewModel.class, MapFavouritesViewModelProvider.getInstance())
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
                    .put(ListingDetailsViewModel.class, ResponseMapperFactory.instance())
                    .put(PropertyDetailsViewModel.class, ListingDetailsViewModelProvider.getInstance())
                    .put(SearchHomeViewModel.class, SearchHomeViewModelProvider.getInstance())
                    .put(ListingSearchViewModel.class, ListingSearchViewModelProvider.getInstance())
                    .put(QuickSearchViewModel.class, QuickSearchViewModelProvider.getInstance())
                    .put(ValleTiaViewModel.class, ValleTiaViewModelProvider.getInstance())
                    .put(GroupedListingsViewModel.class, GroupedListingsViewModelProvider.getInstance())
                    .put(ReportViewModel.class, ReportViewModelProvider.getInstance())
                    .put(ListingContactViewModel.class, SessionProviderFactory.instance())
                    .put(ContactMessageViewModel.class, ContactMessageViewModelProvider.getInstance())
                    .build();
        }

        /**
         * Builds the factory fresh each time. Two launcher instances never share one.
         */
        private ViewModelProviderFactory injectorFactory() {
            return new ViewModelProviderFactory(injectorFactories());
        }

        /**
         * Single injection step for the phone launcher.
         */
        @Override
        public void inject(LauncherActivityPhone activity) {
            injectActivity(activity);
        }
    }

    /**
     * Creates a per-fragment injector for ResultsFragment and hands it the component this factory
     * was built with. Every create call returns a new injector, and nothing is cached here.
     */
    private static final class ResultsFragmentInjectorFactory implements ResultsFragmentMembersInjector.Factory {
        private final AppComponent component;

        private ResultsFragmentInjectorFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public ResultsFragmentMembersInjector create(ResultsFragment fragment) {
            // A null fragment fails here with NullPointerException before any injector is
            // constructed, so the injector never sees null.
            Preconditions.checkNotNull(fragment);
            return new ResultsFragmentInjector(component, fragment);
        }
    }

    /**
     * Creates a new ResultsMapFragmentInjector per fragment, sharing this factory's component.
     */
    private static final class ResultsMapFragmentInjectorFactory implements ResultsMapFragmentMembersInjector.Factory {
        private final AppComponent component;

        private ResultsMapFragmentInjectorFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public ResultsMapFragmentMembersInjector create(ResultsMapFragment fragment) {
            // Rejects a null fragment with NullPointerException before construction.
            Preconditions.checkNotNull(fragment);
            return new ResultsMapFragmentInjector(component, fragment);
        }
    }

    /**
     * Creates a new ResultsListFragmentInjector per fragment, sharing this factory's component.
     */
    private static final class ResultsListFragmentInjectorFactory implements ResultsListFragmentMembersInjector.Factory {
        private final AppComponent component;

        private ResultsListFragmentInjectorFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public ResultsListFragmentMembersInjector create(ResultsListFragment fragment) {
            // A null fragment throws NullPointerException here. No injector is built for it.
            Preconditions.checkNotNull(fragment);
            return new ResultsListFragmentInjector(component, fragment);
        }
    }

    /**
     * Creates a new ResultsDetailFragmentInjector per fragment. All injectors from this factory
     * use the same component.
     */
    private static final class ResultsDetailFragmentInjectorFactory implements ResultsDetailFragmentMembersInjector.Factory {
        private final AppComponent component;

        private ResultsDetailFragmentInjectorFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public ResultsDetailFragmentMembersInjector create(ResultsDetailFragment fragment) {
            // Null check runs before the injector is built, so construction only ever receives a
            // real fragment.
            Preconditions.checkNotNull(fragment);
            return new ResultsDetailFragmentInjector(component, fragment);
        }
    }

    /**
     * Creates a new ResultsFilterFragmentInjector per fragment, passing the component along
     * unchanged.
     */
    private static final class ResultsFilterFragmentInjectorFactory implements ResultsFilterFragmentMembersInjector.Factory {
        private final AppComponent component;

        private ResultsFilterFragmentInjectorFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public ResultsFilterFragmentMembersInjector create(ResultsFilterFragment fragment) {
            // Throws NullPointerException for a null fragment before construction.
            Preconditions.checkNotNull(fragment);
            return new ResultsFilterFragmentInjector(component, fragment);
        }
    }

    /**
     * Serves ReportListingMoreInformationFragment and returns a ReportListingInjector. The
     * injector type and the fragment type do not share a name, so update both together if either
     * changes.
     */
    private static final class ReportListingMoreInfoInjectorFactory implements ReportListingMembersInjector.Factory {
        private final AppComponent component;

        private ReportListingMoreInfoInjectorFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public ReportListingMembersInjector create(ReportListingMoreInformationFragment fragment) {
            // Null fragments are rejected with NullPointerException before the injector exists.
            Preconditions.checkNotNull(fragment);
            return new ReportListingInjector(component, fragment);
        }
    }

    /**
     * Creates a new ReportDevelopmentInjector for each ReportDevelopmentFragment, with this
     * factory's component.
     */
    private static final class ReportDevelopmentInjectorFactory implements ReportDevelopmentMembersInjector.Factory {
        private final AppComponent component;

        private ReportDevelopmentInjectorFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public ReportDevelopmentMembersInjector create(ReportDevelopmentFragment fragment) {
            // Throws NullPointerException for a null fragment before construction.
            Preconditions.checkNotNull(fragment);
            return new ReportDevelopmentInjector(component, fragment);
        }
    }

    /**
     * Serves ReportBaseFragment and returns a GenericFragmentInjector. Each create call builds a
     * new one.
     */
    private static final class GenericFragmentInjectorFactory implements ReportBaseFragmentMembersInjector.Factory {
        private final AppComponent component;

        private GenericFragmentInjectorFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public ReportBaseFragmentMembersInjector create(ReportBaseFragment fragment) {
            // The null check comes first, so GenericFragmentInjector is never constructed with a
            // null fragment.
            Preconditions.checkNotNull(fragment);
            return new GenericFragmentInjector(component, fragment);
        }
    }

    /**
     * Creates a new GroupedListingsInjector per GroupedListingsFragment, sharing this factory's
     * component.
     */
    private static final class GroupedListingsInjectorFactory implements GroupedListingsMembersInjector.Factory {
        private final AppComponent component;

        private GroupedListingsInjectorFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public GroupedListingsMembersInjector create(GroupedListingsFragment fragment) {
            // Throws NullPointerException for a null fragment before construction.
            Preconditions.checkNotNull(fragment);
            return new GroupedListingsInjector(component, fragment);
        }
    }

    /**
     * Serves ListingFragment and returns a ListingInjector, one new injector per create call.
     */
    private static final class GenericActivityInjectorFactory implements ListingFragmentMembersInjector.Factory {
        private final AppComponent component;

        private GenericActivityInjectorFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public ListingFragmentMembersInjector create(ListingFragment fragment) {
            // Null fragments fail here with NullPointerException. ListingInjector only receives a
            // non-null fragment.
            Preconditions.checkNotNull(fragment);
            return new ListingInjector(component, fragment);
        }
    }

    /**
     * Creates a new BuySearchFragmentInjector per BuySearchFragment, with this factory's
     * component.
     */
    private static final class BuySearchFragmentInjectorFactory implements BuySearchFragmentMembersInjector.Factory {
        private final AppComponent component;

        private BuySearchFragmentInjectorFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public BuySearchFragmentMembersInjector create(BuySearchFragment fragment) {
            // Throws NullPointerException for a null fragment before construction.
            Preconditions.checkNotNull(fragment);
            return new BuySearchFragmentInjector(component, fragment);
        }
    }

    /**
     * Creates a new SearchTabFragmentInjector per SearchTabFragment. Nothing is reused between
     * calls.
     */
    private static final class SearchTabFragmentInjectorFactory implements SearchTabFragmentMembersInjector.Factory {
        private final AppComponent component;

        private SearchTabFragmentInjectorFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public SearchTabFragmentMembersInjector create(SearchTabFragment fragment) {
            // Null check precedes construction, so a null fragment never reaches the injector.
            Preconditions.checkNotNull(fragment);
            return new SearchTabFragmentInjector(component, fragment);
        }
    }

    /**
     * Creates a new DevelopmentSearchFragmentInjector per DevelopmentSearchFragment, sharing this
     * factory's component.
     */
    private static final class DevelopmentSearchFragmentInjectorFactory implements DevelopmentSearchFragmentMembersInjector.Factory {
        private final AppComponent component;

        private DevelopmentSearchFragmentInjectorFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public DevelopmentSearchFragmentMembersInjector create(DevelopmentSearchFragment fragment) {
            // Throws NullPointerException for a null fragment before construction.
            Preconditions.checkNotNull(fragment);
            return new DevelopmentSearchFragmentInjector(component, fragment);
        }
    }

    /**
     * Creates a new BaseSearchFragmentInjector per BaseSearchFragment. Each create call returns a
     * new instance.
     */
    private static final class BaseSearchFragmentInjectorFactory implements BaseSearchFragmentMembersInjector.Factory {
        private final AppComponent component;

        private BaseSearchFragmentInjectorFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public BaseSearchFragmentMembersInjector create(BaseSearchFragment fragment) {
            // A null fragment stops here with NullPointerException.
            Preconditions.checkNotNull(fragment);
            return new BaseSearchFragmentInjector(component, fragment);
        }
    }

    /**
     * Serves SearchFilterFragment and returns an ActivityInjector. Changing the injector class
     * here changes how every SearchFilterFragment is injected.
     */
    private static final class SearchFilterFragmentInjectorFactory implements SearchFilterFragmentMembersInjector.Factory {
        private final AppComponent component;

        private SearchFilterFragmentInjectorFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public SearchFilterFragmentMembersInjector create(SearchFilterFragment fragment) {
            // Throws NullPointerException for a null fragment before ActivityInjector is built.
            Preconditions.checkNotNull(fragment);
            return new ActivityInjector(component, fragment);
        }
    }

    /**
     * Creates a new AgencyDetailFragmentInjector per AgencyDetailFragment, passing the component
     * along.
     */
    private static final class AgencyDetailFragmentInjectorFactory implements AgencyDetailFragmentMembersInjector.Factory {
        private final AppComponent component;

        private AgencyDetailFragmentInjectorFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public AgencyDetailFragmentMembersInjector create(AgencyDetailFragment fragment) {
            // Null fragments fail with NullPointerException before construction.
            Preconditions.checkNotNull(fragment);
            return new AgencyDetailFragmentInjector(component, fragment);
        }
    }

    /**
     * Creates a new ListingContainerFragmentInjector per ListingContainerFragment, sharing this
     * factory's component.
     */
    private static final class ListingContainerFragmentInjectorFactory implements ListingContainerFragmentMembersInjector.Factory {
        private final AppComponent component;

        private ListingContainerFragmentInjectorFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public ListingContainerFragmentMembersInjector create(ListingContainerFragment fragment) {
            // The null check runs first, so the injector is only ever built for a non-null
            // fragment.
            Preconditions.checkNotNull(fragment);
            return new ListingContainerFragmentInjector(component, fragment);
        }
    }
}
