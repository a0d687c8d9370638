package app.injection;

import app.viewmodel2.LoginViewModel;
import account.LoginViewModelProvider;
import app.viewmodel2.ProfileViewModel;
import account.ProfileViewModelProvider;
import valletia.BondAffordabilityFragment;
import valletia.BondAffordabilityFragmentInjector;
import valletia.ValleTiaFragment;
import valletia.ValleTiaFragment2;
import valletia.ValleTiaFragment2Injector;
import valletia.ValleTiaFragment3;
import valletia.ValleTiaFragment3Injector;
import app.injection.ValleTiaFragmentInjector;
import ralrinia.ValleTiaViewModel;
import ralrinia.ValleTiaViewModelProvider;
import ralrinia.ListingValleTiaViewModel;
import ralrinia.ListingValleTiaViewModelProvider;
import com.google.common.collect.ImmutableMap;
import com.seltazo.view.impl.PhoneAlertsFragment;
import com.seltazo.view.impl.PhoneAlertsFragmentInjector;
import com.seltazo.view.impl.SearchResultsFragment;
import com.seltazo.view.impl.SearchResultsFragmentInjector;
import com.seltazo.view.impl.result.ContactUsFragment;
import com.seltazo.view.impl.result.ContactUsFragmentInjector;
import components.BondAffordabilityFragmentComponent;
import components.BondCalculatorFragment2Component;
import components.BondCalculatorFragment3Component;
import components.BondCalculatorFragmentComponent;
import components.ContactUsFragmentComponent;
import components.PhoneAlertsFragmentComponent;
import components.SearchResultsFragmentComponent;
import details.PropertyDetailsViewModel;
import details.PropertyDetailsViewModelProvider;
import factory.ViewModelProviderFactory;
import app.map.viewmodel.DevelopmentInfoWindowViewModel;
import infowindow.DevelopmentInfoWindowViewModelProvider;
import app.map.viewmodel.GroupListingInfoViewModel;
import infowindow.GroupListingInfoViewModelProvider;
import app.map.viewmodel.ListingInfoWindowViewModel;
import infowindow.ListingInfoWindowViewModelProvider;
import app.di.ConfigFactory;
import app.di.ListingContactViewModel;
import app.di.ListingDetailViewModel;
import listing.ListingDetailsViewModel;
import app.di.ListingSummaryViewModel;
import app.di.ResponseMapperFactory;
import app.di.ServiceFactory;
import app.di.SessionProviderFactory;
import mapsearch.MapFilterViewModel;
import mapsearch.MapFilterViewModelProvider;
import app.search3.MapSearchViewModel;
import app.search3.MapSearchViewModel2;
import mapsearch.MapSearchViewModel2Provider;
import app.search3.MapSearchViewModel3;
import mapsearch.MapSearchViewModel3Provider;
import mapsearch.MapSearchViewModelProvider;
import app.search3.PhoneMapResultsViewModel;
import mapsearch.PhoneMapResultsViewModelProvider;
import mapsearch.ResultsViewModel;
import mapsearch.ResultsViewModelProvider;
import app.search3.SearchAreaMapViewModel;
import mapsearch.SearchAreaMapViewModelProvider;
import app.search3.SearchAreaViewModel;
import mapsearch.SearchAreaViewModelProvider;
import app.search3.SearchCriteriaViewModel;
import mapsearch.SearchCriteriaViewModelProvider;
import app.search3.TravelTimeViewModel;
import mapsearch.TravelTimeViewModelProvider;
import app.search3.UserEnquiriesViewModel;
import mapsearch.UserEnquiriesViewModelProvider;
import search.SearchFilterViewModel;
import search.SearchFilterViewModelProvider;
import search.SearchFormViewModel;
import search.SearchFormViewModelProvider;
import search.SearchHomeViewModel;
import search.SearchHomeViewModelProvider;
import search.SearchListViewModel;
import search.SearchListViewModelProvider;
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
import viewmodel.ContactMessageViewModelProvider;
import app.viewmodels.ContactUsViewModel;
import viewmodel.ContactUsViewModelProvider;
import app.viewmodels.DevelopmentViewModel;
import viewmodel.DevelopmentViewModelProvider;
import app.viewmodels.GroupedListingsViewModel;
import viewmodel.GroupedListingsViewModelProvider;
import app.viewmodels.IntegrityViewModel;
import viewmodel.IntegrityViewModelProvider;
import app.viewmodels.NotificationsViewModel;
import viewmodel.NotificationsViewModelProvider;
import app.viewmodels.ReportViewModel;
import viewmodel.ReportViewModelProvider;
import viewmodel.SearchViewModel;
import viewmodel.SearchViewModel2;
import viewmodel.SearchViewModel2Provider;
import viewmodel.SearchViewModelProvider;
import app.viewmodels.SettingsViewModel;
import viewmodel.SettingsViewModelProvider;

import java.util.Map;

/**
 * Holds one nested component per fragment type. Each one hands its fragment a
 * ViewModelProviderFactory built over a map from view model class to provider. The nested
 * components differ only in the fragment type they accept and the Injector that receives the
 * factory.
 */
public abstract class ActivityInjectors {

    /**
     * Serves ValleTiaFragment. Its provider map has the same 42 entries as every other
     * nested component here, so any of those view models can be resolved through the factory this
     * fragment receives.
     */
    private static final class ValleTiaFragmentSubcomponent implements BondCalculatorFragmentComponent {
        private final ValleTiaFragmentSubcomponent self = this;

        private final AppComponent appComponent;

        private ValleTiaFragmentSubcomponent(AppComponent appComponent,
                                                   ValleTiaFragment arg) {
            this.appComponent = appComponent;
        }

        /**
         * Accepts Object, so the cast to ValleTiaFragment is the only type check. Passing
         * any other fragment throws ClassCastException, so callers must pick the component that
         * matches the fragment type.
         */
        @Override
        public void inject(Object arg) {
            injectTyped((ValleTiaFragment) arg);
        }

        public void injectTyped(ValleTiaFragment instance) {
            injectMembers(instance);
        }

        /**
         * Sets the fragment's view model factory through ValleTiaFragmentInjector, then
         * returns the same instance it was given.
         */
        private ValleTiaFragment injectMembers(ValleTiaFragment instance) {
            ValleTiaFragmentInjector.injectViewModelFactory(instance, createFactory());
            return instance;
        }

        /**
         * Builds a new map and a new factory on every call, so two injected fragments never share
         * one factory object. Only the provider values, taken from the getInstance and instance
         * calls, can be shared between them.
         */
        private ViewModelProviderFactory createFactory() {
            return new ViewModelProviderFactory(providerMap());
        }

        /**
         * Keys are view model classes and values are the objects that supply them. Four keys
         * (ListingDetailViewModel, ListingSummaryViewModel, ListingDetailsViewModel,
         * ListingContactViewModel) map to instance() of ServiceFactory, ConfigFactory,
         * ResponseMapperFactory and SessionProviderFactory, not to a matching Provider. Only the
         * key class ties an entry to its view model.
         */
        private Map providerMap() {
            // The expected size of 42 equals the number of put calls below, so the builder never
            // has to grow. The figure only sizes the builder; a different count still builds.
            // Because build() throws IllegalArgumentException on a repeated key and put throws
            // NullPointerException on a null key or value, adding a class twice or a provider that
            // returns null fails on each inject call, not at compile time.
            return ImmutableMap.builderWithExpectedSize(42)
                    .put(SearchViewModel2.class, SearchViewModel2Provider.getInstance())
                    .put(NotificationsViewModel.class, NotificationsViewModelProvider.getInstance())
                    .put(SearchViewModel.class, SearchViewModelProvider.getInstance())
                    .put(ProfileViewModel.class, ProfileViewModelProvider.getInstance())
                    .put(SettingsViewModel.class, SettingsViewModelProvider.getInstance())
                    .put(IntegrityViewModel.class, IntegrityViewModelProvider.getInstance())
                    .put(LoginViewModel.class, LoginViewModelProvider.getInstance())
                    .put(ContactUsViewModel.class, ContactUsViewModelProvider.getInstance())
                    .put(SearchFormViewModel.class, SearchFormViewModelProvider.getInstance())
                    .put(SavedSearchesViewModel.class, SavedSearchesViewModelProvider.getInstance())
                    .put(TravelTimeViewModel.class, TravelTimeViewModelProvider.getInstance())
                    .put(SearchAreaMapViewModel.class, SearchAreaMapViewModelProvider.getInstance())
                    .put(SearchAreaViewModel.class, SearchAreaViewModelProvider.getInstance())
                    .put(PhoneMapResultsViewModel.class, PhoneMapResultsViewModelProvider.getInstance())
                    .put(SearchCriteriaViewModel.class, SearchCriteriaViewModelProvider.getInstance())
                    .put(MapFilterViewModel.class, MapFilterViewModelProvider.getInstance())
                    .put(MapSearchViewModel2.class, MapSearchViewModel2Provider.getInstance())
                    .put(MapSearchViewModel3.class, MapSearchViewModel3Provider.getInstance())
                    .put(ResultsViewModel.class, ResultsViewModelProvider.getInstance())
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
                    .put(PropertyDetailsViewModel.class, PropertyDetailsViewModelProvider.getInstance())
                    .put(SearchHomeViewModel.class, SearchHomeViewModelProvider.getInstance())
                    .put(SearchListViewModel.class, SearchListViewModelProvider.getInstance())
                    .put(SearchFilterViewModel.class, SearchFilterViewModelProvider.getInstance())
                    .put(ValleTiaViewModel.class, ValleTiaViewModelProvider.getInstance())
                    .put(GroupedListingsViewModel.class, GroupedListingsViewModelProvider.getInstance())
                    .put(ReportViewModel.class, ReportViewModelProvider.getInstance())
                    .put(ListingContactViewModel.class, SessionProviderFactory.instance())
                    .put(ContactMessageViewModel.class, ContactMessageViewModelProvider.getInstance())
                    .build();
        }

    }

    /**
     * Serves ContactUsFragment. Its provider map matches the other nested components entry for
     * entry. A view model added to only one of these maps can be resolved only from fragments
     * served by that component.
     */
    private static final class ContactUsFragmentSubcomponent implements ContactUsFragmentComponent {
        private final ContactUsFragmentSubcomponent self = this;

        private final AppComponent appComponent;

        private ContactUsFragmentSubcomponent(AppComponent appComponent,
                                              ContactUsFragment arg) {
            this.appComponent = appComponent;
        }

        /**
         * The cast is the only type check. Anything other than a ContactUsFragment throws
         * ClassCastException before any field is set.
         */
        @Override
        public void inject(Object arg) {
            injectTyped((ContactUsFragment) arg);
        }

        public void injectTyped(ContactUsFragment instance) {
            injectMembers(instance);
        }

        /**
         * Hands the fragment a freshly built factory through ContactUsFragmentInjector. The return
         * value is the same fragment that was passed in.
         */
        private ContactUsFragment injectMembers(ContactUsFragment instance) {
            ContactUsFragmentInjector.injectViewModelFactory(instance, createFactory());
            return instance;
        }

        /**
         * Each call yields its own map and factory; nothing is cached on this component between
         * injections.
         */
        private ViewModelProviderFactory createFactory() {
            return new ViewModelProviderFactory(providerMap());
        }


        /**
         * Same 42 view model keys, in the same order, as the other nested components. Insertion
         * order fixes only the iteration order of the ImmutableMap; lookup by class does not
         * depend on it.
         */
        private Map providerMap() {
            // 42 is the exact entry count below. If entries are added or removed, the map still
            // builds with any count, but a duplicated key makes build() throw
            // IllegalArgumentException during injection.
            return ImmutableMap.builderWithExpectedSize(42)
                    .put(SearchViewModel2.class, SearchViewModel2Provider.getInstance())
                    .put(NotificationsViewModel.class, NotificationsViewModelProvider.getInstance())
                    .put(SearchViewModel.class, SearchViewModelProvider.getInstance())
                    .put(ProfileViewModel.class, ProfileViewModelProvider.getInstance())
                    .put(SettingsViewModel.class, SettingsViewModelProvider.getInstance())
                    .put(IntegrityViewModel.class, IntegrityViewModelProvider.getInstance())
                    .put(LoginViewModel.class, LoginViewModelProvider.getInstance())
                    .put(ContactUsViewModel.class, ContactUsViewModelProvider.getInstance())
                    .put(SearchFormViewModel.class, SearchFormViewModelProvider.getInstance())
                    .put(SavedSearchesViewModel.class, SavedSearchesViewModelProvider.getInstance())
                    .put(TravelTimeViewModel.class, TravelTimeViewModelProvider.getInstance())
                    .put(SearchAreaMapViewModel.class, SearchAreaMapViewModelProvider.getInstance())
                    .put(SearchAreaViewModel.class, SearchAreaViewModelProvider.getInstance())
                    .put(PhoneMapResultsViewModel.class, PhoneMapResultsViewModelProvider.getInstance())
                    .put(SearchCriteriaViewModel.class, SearchCriteriaViewModelProvider.getInstance())
                    .put(MapFilterViewModel.class, MapFilterViewModelProvider.getInstance())
                    .put(MapSearchViewModel2.class, MapSearchViewModel2Provider.getInstance())
                    .put(MapSearchViewModel3.class, MapSearchViewModel3Provider.getInstance())
                    .put(ResultsViewModel.class, ResultsViewModelProvider.getInstance())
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
                    .put(PropertyDetailsViewModel.class, PropertyDetailsViewModelProvider.getInstance())
                    .put(SearchHomeViewModel.class, SearchHomeViewModelProvider.getInstance())
                    .put(SearchListViewModel.class, SearchListViewModelProvider.getInstance())
                    .put(SearchFilterViewModel.class, SearchFilterViewModelProvider.getInstance())
                    .put(ValleTiaViewModel.class, ValleTiaViewModelProvider.getInstance())
                    .put(GroupedListingsViewModel.class, GroupedListingsViewModelProvider.getInstance())
                    .put(ReportViewModel.class, ReportViewModelProvider.getInstance())
                    .put(ListingContactViewModel.class, SessionProviderFactory.instance())
                    .put(ContactMessageViewModel.class, ContactMessageViewModelProvider.getInstance())
                    .build();
        }

    }


    /**
     * Serves ValleTiaFragment2. Like ValleTiaFragment, it receives the full shared set
     * of view model providers, not a bond-calculator subset.
     */
    private static final class ValleTiaFragment2Subcomponent implements BondCalculatorFragment2Component {
        private final ValleTiaFragment2Subcomponent self = this;

        private final AppComponent appComponent;

        private ValleTiaFragment2Subcomponent(AppComponent appComponent,
                                                    ValleTiaFragment2 arg) {
            this.appComponent = appComponent;
        }

        /**
         * Casts to ValleTiaFragment2. A different fragment type, including
         * ValleTiaFragment or ValleTiaFragment3, throws ClassCastException here.
         */
        @Override
        public void inject(Object arg) {
            injectTyped((ValleTiaFragment2) arg);
        }

        public void injectTyped(ValleTiaFragment2 instance) {
            injectMembers(instance);
        }

        /**
         * Only the view model factory is set through ValleTiaFragment2Injector. No other
         * members of this fragment are injected by this component.
         */
        private ValleTiaFragment2 injectMembers(ValleTiaFragment2 instance) {
            ValleTiaFragment2Injector.injectViewModelFactory(instance, createFactory());
            return instance;
        }

        /**
         * A new factory over a new map on each injection, so a re-created ValleTiaFragment2
         * gets a factory distinct from its predecessor's.
         */
        private ViewModelProviderFactory createFactory() {
            return new ViewModelProviderFactory(providerMap());
        }

        /**
         * Keys are view model classes and values their suppliers. The four listing-related keys
         * are served by the instance() factories, as in every other copy of this map.
         */
        private Map providerMap() {
            // Sized for the 42 entries that follow. put rejects null keys and values with
            // NullPointerException, so every getInstance and instance call here must return an
            // object when the map is built.
            return ImmutableMap.builderWithExpectedSize(42)
                    .put(SearchViewModel2.class, SearchViewModel2Provider.getInstance())
                    .put(NotificationsViewModel.class, NotificationsViewModelProvider.getInstance())
                    .put(SearchViewModel.class, SearchViewModelProvider.getInstance())
                    .put(ProfileViewModel.class, ProfileViewModelProvider.getInstance())
                    .put(SettingsViewModel.class, SettingsViewModelProvider.getInstance())
                    .put(IntegrityViewModel.class, IntegrityViewModelProvider.getInstance())
                    .put(LoginViewModel.class, LoginViewModelProvider.getInstance())
                    .put(ContactUsViewModel.class, ContactUsViewModelProvider.getInstance())
                    .put(SearchFormViewModel.class, SearchFormViewModelProvider.getInstance())
                    .put(SavedSearchesViewModel.class, SavedSearchesViewModelProvider.getInstance())
                    .put(TravelTimeViewModel.class, TravelTimeViewModelProvider.getInstance())
                    .put(SearchAreaMapViewModel.class, SearchAreaMapViewModelProvider.getInstance())
                    .put(SearchAreaViewModel.class, SearchAreaViewModelProvider.getInstance())
                    .put(PhoneMapResultsViewModel.class, PhoneMapResultsViewModelProvider.getInstance())
                    .put(SearchCriteriaViewModel.class, SearchCriteriaViewModelProvider.getInstance())
                    .put(MapFilterViewModel.class, MapFilterViewModelProvider.getInstance())
                    .put(MapSearchViewModel2.class, MapSearchViewModel2Provider.getInstance())
                    .put(MapSearchViewModel3.class, MapSearchViewModel3Provider.getInstance())
                    .put(ResultsViewModel.class, ResultsViewModelProvider.getInstance())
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
                    .put(PropertyDetailsViewModel.class, PropertyDetailsViewModelProvider.getInstance())
                    .put(SearchHomeViewModel.class, SearchHomeViewModelProvider.getInstance())
                    .put(SearchListViewModel.class, SearchListViewModelProvider.getInstance())
                    .put(SearchFilterViewModel.class, SearchFilterViewModelProvider.getInstance())
                    .put(ValleTiaViewModel.class, ValleTiaViewModelProvider.getInstance())
                    .put(GroupedListingsViewModel.class, GroupedListingsViewModelProvider.getInstance())
                    .put(ReportViewModel.class, ReportViewModelProvider.getInstance())
                    .put(ListingContactViewModel.class, SessionProviderFactory.instance())
                    .put(ContactMessageViewModel.class, ContactMessageViewModelProvider.getInstance())
                    .build();
        }

    }

    /**
     * Serves BondAffordabilityFragment. The map is identical to the other nested components' maps,
     * so this fragment can request any of the 42 view model classes, not just bond-related ones.
     */
    private static final class BondAffordabilityFragmentSubcomponent implements BondAffordabilityFragmentComponent {
        private final BondAffordabilityFragmentSubcomponent self = this;

        private final AppComponent appComponent;

        private BondAffordabilityFragmentSubcomponent(AppComponent appComponent,
                                                      BondAffordabilityFragment arg) {
            this.appComponent = appComponent;
        }

        /**
         * The cast to BondAffordabilityFragment throws ClassCastException on any other type.
         * Nothing is injected in that case, because the failure happens before injectTyped runs.
         */
        @Override
        public void inject(Object arg) {
            injectTyped((BondAffordabilityFragment) arg);
        }

        public void injectTyped(BondAffordabilityFragment instance) {
            injectMembers(instance);
        }

        /**
         * Sets the factory through BondAffordabilityFragmentInjector and returns the unchanged
         * reference it received.
         */
        private BondAffordabilityFragment injectMembers(BondAffordabilityFragment instance) {
            BondAffordabilityFragmentInjector.injectViewModelFactory(instance, createFactory());
            return instance;
        }

        /**
         * No caching: each injection of a BondAffordabilityFragment builds its own map and
         * factory.
         */
        private ViewModelProviderFactory createFactory() {
            return new ViewModelProviderFactory(providerMap());
        }

        /**
         * View model class to supplier. Keep the key set aligned with the other maps if every
         * fragment must be able to resolve the same view models; the maps are not derived from one
         * another.
         */
        private Map providerMap() {
            // 42 matches the entry count below. A repeated key makes build() throw
            // IllegalArgumentException, so a view model class may appear only once even if two
            // suppliers exist for it.
            return ImmutableMap.builderWithExpectedSize(42)
                    .put(SearchViewModel2.class, SearchViewModel2Provider.getInstance())
                    .put(NotificationsViewModel.class, NotificationsViewModelProvider.getInstance())
                    .put(SearchViewModel.class, SearchViewModelProvider.getInstance())
                    .put(ProfileViewModel.class, ProfileViewModelProvider.getInstance())
                    .put(SettingsViewModel.class, SettingsViewModelProvider.getInstance())
                    .put(IntegrityViewModel.class, IntegrityViewModelProvider.getInstance())
                    .put(LoginViewModel.class, LoginViewModelProvider.getInstance())
                    .put(ContactUsViewModel.class, ContactUsViewModelProvider.getInstance())
                    .put(SearchFormViewModel.class, SearchFormViewModelProvider.getInstance())
                    .put(SavedSearchesViewModel.class, SavedSearchesViewModelProvider.getInstance())
                    .put(TravelTimeViewModel.class, TravelTimeViewModelProvider.getInstance())
                    .put(SearchAreaMapViewModel.class, SearchAreaMapViewModelProvider.getInstance())
                    .put(SearchAreaViewModel.class, SearchAreaViewModelProvider.getInstance())
                    .put(PhoneMapResultsViewModel.class, PhoneMapResultsViewModelProvider.getInstance())
                    .put(SearchCriteriaViewModel.class, SearchCriteriaViewModelProvider.getInstance())
                    .put(MapFilterViewModel.class, MapFilterViewModelProvider.getInstance())
                    .put(MapSearchViewModel2.class, MapSearchViewModel2Provider.getInstance())
                    .put(MapSearchViewModel3.class, MapSearchViewModel3Provider.getInstance())
                    .put(ResultsViewModel.class, ResultsViewModelProvider.getInstance())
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
                    .put(PropertyDetailsViewModel.class, PropertyDetailsViewModelProvider.getInstance())
                    .put(SearchHomeViewModel.class, SearchHomeViewModelProvider.getInstance())
                    .put(SearchListViewModel.class, SearchListViewModelProvider.getInstance())
                    .put(SearchFilterViewModel.class, SearchFilterViewModelProvider.getInstance())
                    .put(ValleTiaViewModel.class, ValleTiaViewModelProvider.getInstance())
                    .put(GroupedListingsViewModel.class, GroupedListingsViewModelProvider.getInstance())
                    .put(ReportViewModel.class, ReportViewModelProvider.getInstance())
                    .put(ListingContactViewModel.class, SessionProviderFactory.instance())
                    .put(ContactMessageViewModel.class, ContactMessageViewModelProvider.getInstance())
                    .build();
        }

    }

    /**
     * Serves ValleTiaFragment3 through BondCalculatorFragment3Component, under the name
     * CallbackInjector. Its body follows the same pattern as the other nested components.
     */
    private static final class CallbackInjector implements BondCalculatorFragment3Component {
        private final CallbackInjector self = this;

        private final AppComponent appComponent;

        private CallbackInjector(AppComponent appComponent,
                                 ValleTiaFragment3 arg) {
            this.appComponent = appComponent;
        }

        /**
         * Casts to ValleTiaFragment3. Any other argument throws ClassCastException before
         * the factory is built.
         */
        @Override
        public void inject(Object arg) {
            injectTyped((ValleTiaFragment3) arg);
        }

        public void injectTyped(ValleTiaFragment3 instance) {
            injectMembers(instance);
        }

        /**
         * Delivers the factory through ValleTiaFragment3Injector and returns the same
         * fragment instance.
         */
        private ValleTiaFragment3 injectMembers(ValleTiaFragment3 instance) {
            ValleTiaFragment3Injector.injectViewModelFactory(instance, createFactory());
            return instance;
        }

        /**
         * Builds the map and factory anew on each call, so each ValleTiaFragment3 instance
         * gets its own factory object.
         */
        private ViewModelProviderFactory createFactory() {
            return new ViewModelProviderFactory(providerMap());
        }
        /**
         * Same 42 class-to-supplier entries as the other nested components. A key present here but
         * missing elsewhere would be resolvable only from ValleTiaFragment3.
         */
        private Map providerMap() {
            // The expected size of 42 equals the put count below and only affects builder sizing.
            // A null from any getInstance or instance call makes put throw NullPointerException
            // during injection.
            return ImmutableMap.builderWithExpectedSize(42)
                    .put(SearchViewModel2.class, SearchViewModel2Provider.getInstance())
                    .put(NotificationsViewModel.class, NotificationsViewModelProvider.getInstance())
                    .put(SearchViewModel.class, SearchViewModelProvider.getInstance())
                    .put(ProfileViewModel.class, ProfileViewModelProvider.getInstance())
                    .put(SettingsViewModel.class, SettingsViewModelProvider.getInstance())
                    .put(IntegrityViewModel.class, IntegrityViewModelProvider.getInstance())
                    .put(LoginViewModel.class, LoginViewModelProvider.getInstance())
                    .put(ContactUsViewModel.class, ContactUsViewModelProvider.getInstance())
                    .put(SearchFormViewModel.class, SearchFormViewModelProvider.getInstance())
                    .put(SavedSearchesViewModel.class, SavedSearchesViewModelProvider.getInstance())
                    .put(TravelTimeViewModel.class, TravelTimeViewModelProvider.getInstance())
                    .put(SearchAreaMapViewModel.class, SearchAreaMapViewModelProvider.getInstance())
                    .put(SearchAreaViewModel.class, SearchAreaViewModelProvider.getInstance())
                    .put(PhoneMapResultsViewModel.class, PhoneMapResultsViewModelProvider.getInstance())
                    .put(SearchCriteriaViewModel.class, SearchCriteriaViewModelProvider.getInstance())
                    .put(MapFilterViewModel.class, MapFilterViewModelProvider.getInstance())
                    .put(MapSearchViewModel2.class, MapSearchViewModel2Provider.getInstance())
                    .put(MapSearchViewModel3.class, MapSearchViewModel3Provider.getInstance())
                    .put(ResultsViewModel.class, ResultsViewModelProvider.getInstance())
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
                    .put(PropertyDetailsViewModel.class, PropertyDetailsViewModelProvider.getInstance())
                    .put(SearchHomeViewModel.class, SearchHomeViewModelProvider.getInstance())
                    .put(SearchListViewModel.class, SearchListViewModelProvider.getInstance())
                    .put(SearchFilterViewModel.class, SearchFilterViewModelProvider.getInstance())
                    .put(ValleTiaViewModel.class, ValleTiaViewModelProvider.getInstance())
                    .put(GroupedListingsViewModel.class, GroupedListingsViewModelProvider.getInstance())
                    .put(ReportViewModel.class, ReportViewModelProvider.getInstance())
                    .put(ListingContactViewModel.class, SessionProviderFactory.instance())
                    .put(ContactMessageViewModel.class, ContactMessageViewModelProvider.getInstance())
                    .build();
        }

    }

    /**
     * Serves PhoneAlertsFragment. It receives the full shared map of view model providers, like
     * every other fragment served here.
     */
    private static final class PhoneAlertsFragmentSubcomponent implements PhoneAlertsFragmentComponent {
        private final PhoneAlertsFragmentSubcomponent self = this;

        private final AppComponent appComponent;

        private PhoneAlertsFragmentSubcomponent(AppComponent appComponent,
                                                PhoneAlertsFragment arg) {
            this.appComponent = appComponent;
        }

        /**
         * The cast to PhoneAlertsFragment is unchecked beyond the language's own check; a wrong
         * type throws ClassCastException.
         */
        @Override
        public void inject(Object arg) {
            injectTyped((PhoneAlertsFragment) arg);
        }

        public void injectTyped(PhoneAlertsFragment instance) {
            injectMembers(instance);
        }

        /**
         * Sets the view model factory through PhoneAlertsFragmentInjector; the returned reference
         * is the argument itself.
         */
        private PhoneAlertsFragment injectMembers(PhoneAlertsFragment instance) {
            PhoneAlertsFragmentInjector.injectViewModelFactory(instance, createFactory());
            return instance;
        }

        /**
         * Each injection produces a fresh map and factory. Only the supplier objects inside can be
         * common to several fragments.
         */
        private ViewModelProviderFactory createFactory() {
            return new ViewModelProviderFactory(providerMap());
        }

        /**
         * Keys are view model classes. Lookup goes by the exact key class, so each view model must
         * be listed under its own class to be found.
         */
        private Map providerMap() {
            // Sized for exactly the 42 entries below. build() throws IllegalArgumentException on a
            // duplicate key, and that failure surfaces when a PhoneAlertsFragment is injected.
            return ImmutableMap.builderWithExpectedSize(42)
                    .put(SearchViewModel2.class, SearchViewModel2Provider.getInstance())
                    .put(NotificationsViewModel.class, NotificationsViewModelProvider.getInstance())
                    .put(SearchViewModel.class, SearchViewModelProvider.getInstance())
                    .put(ProfileViewModel.class, ProfileViewModelProvider.getInstance())
                    .put(SettingsViewModel.class, SettingsViewModelProvider.getInstance())
                    .put(IntegrityViewModel.class, IntegrityViewModelProvider.getInstance())
                    .put(LoginViewModel.class, LoginViewModelProvider.getInstance())
                    .put(ContactUsViewModel.class, ContactUsViewModelProvider.getInstance())
                    .put(SearchFormViewModel.class, SearchFormViewModelProvider.getInstance())
                    .put(SavedSearchesViewModel.class, SavedSearchesViewModelProvider.getInstance())
                    .put(TravelTimeViewModel.class, TravelTimeViewModelProvider.getInstance())
                    .put(SearchAreaMapViewModel.class, SearchAreaMapViewModelProvider.getInstance())
                    .put(SearchAreaViewModel.class, SearchAreaViewModelProvider.getInstance())
                    .put(PhoneMapResultsViewModel.class, PhoneMapResultsViewModelProvider.getInstance())
                    .put(SearchCriteriaViewModel.class, SearchCriteriaViewModelProvider.getInstance())
                    .put(MapFilterViewModel.class, MapFilterViewModelProvider.getInstance())
                    .put(MapSearchViewModel2.class, MapSearchViewModel2Provider.getInstance())
                    .put(MapSearchViewModel3.class, MapSearchViewModel3Provider.getInstance())
                    .put(ResultsViewModel.class, ResultsViewModelProvider.getInstance())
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
                    .put(PropertyDetailsViewModel.class, PropertyDetailsViewModelProvider.getInstance())
                    .put(SearchHomeViewModel.class, SearchHomeViewModelProvider.getInstance())
                    .put(SearchListViewModel.class, SearchListViewModelProvider.getInstance())
                    .put(SearchFilterViewModel.class, SearchFilterViewModelProvider.getInstance())
                    .put(ValleTiaViewModel.class, ValleTiaViewModelProvider.getInstance())
                    .put(GroupedListingsViewModel.class, GroupedListingsViewModelProvider.getInstance())
                    .put(ReportViewModel.class, ReportViewModelProvider.getInstance())
                    .put(ListingContactViewModel.class, SessionProviderFactory.instance())
                    .put(ContactMessageViewModel.class, ContactMessageViewModelProvider.getInstance())
                    .build();
        }

    }

    /**
     * Serves SearchResultsFragment. Its map holds the same 42 entries as the other nested
     * components, including the search, map-search and listing view models.
     */
    private static final class SearchResultsFragmentSubcomponent implements SearchResultsFragmentComponent {
        private final SearchResultsFragmentSubcomponent self = this;

        private final AppComponent appComponent;

        private SearchResultsFragmentSubcomponent(AppComponent appComponent,
                                                  SearchResultsFragment arg) {
            this.appComponent = appComponent;
        }

        /**
         * Casts to SearchResultsFragment. Passing any other fragment throws ClassCastException and
         * leaves the argument untouched.
         */
        @Override
        public void inject(Object arg) {
            injectTyped((SearchResultsFragment) arg);
        }

        public void injectTyped(SearchResultsFragment instance) {
            injectMembers(instance);
        }

        /**
         * Sets the view model factory through SearchResultsFragmentInjector and returns the same
         * instance.
         */
        private SearchResultsFragment injectMembers(SearchResultsFragment instance) {
            SearchResultsFragmentInjector.injectViewModelFactory(instance, createFactory());
            return instance;
        }

        /**
         * Builds a new map and factory per injection, so nothing built here is held on the
         * component between calls.
         */
        private ViewModelProviderFactory createFactory() {
            return new ViewModelProviderFactory(providerMap());
        }

        /**
         * View model class to supplier, in the same order as the other copies. Order affects only
         * iteration over the ImmutableMap, not which supplier a class resolves to.
         */
        private Map providerMap() {
            // 42 equals the number of entries below. A wrong count still builds, but a duplicated
            // key or a null supplier makes injection of this fragment throw.
            return ImmutableMap.builderWithExpectedSize(42)
                    .put(SearchViewModel2.class, SearchViewModel2Provider.getInstance())
                    .put(NotificationsViewModel.class, NotificationsViewModelProvider.getInstance())
                    .put(SearchViewModel.class, SearchViewModelProvider.getInstance())
                    .put(ProfileViewModel.class, ProfileViewModelProvider.getInstance())
                    .put(SettingsViewModel.class, SettingsViewModelProvider.getInstance())
                    .put(IntegrityViewModel.class, IntegrityViewModelProvider.getInstance())
                    .put(LoginViewModel.class, LoginViewModelProvider.getInstance())
                    .put(ContactUsViewModel.class, ContactUsViewModelProvider.getInstance())
                    .put(SearchFormViewModel.class, SearchFormViewModelProvider.getInstance())
                    .put(SavedSearchesViewModel.class, SavedSearchesViewModelProvider.getInstance())
                    .put(TravelTimeViewModel.class, TravelTimeViewModelProvider.getInstance())
                    .put(SearchAreaMapViewModel.class, SearchAreaMapViewModelProvider.getInstance())
                    .put(SearchAreaViewModel.class, SearchAreaViewModelProvider.getInstance())
                    .put(PhoneMapResultsViewModel.class, PhoneMapResultsViewModelProvider.getInstance())
                    .put(SearchCriteriaViewModel.class, SearchCriteriaViewModelProvider.getInstance())
                    .put(MapFilterViewModel.class, MapFilterViewModelProvider.getInstance())
                    .put(MapSearchViewModel2.class, MapSearchViewModel2Provider.getInstance())
                    .put(MapSearchViewModel3.class, MapSearchViewModel3Provider.getInstance())
                    .put(ResultsViewModel.class, ResultsViewModelProvider.getInstance())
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
                    .put(PropertyDetailsViewModel.class, PropertyDetailsViewModelProvider.getInstance())
                    .put(SearchHomeViewModel.class, SearchHomeViewModelProvider.getInstance())
                    .put(SearchListViewModel.class, SearchListViewModelProvider.getInstance())
                    .put(SearchFilterViewModel.class, SearchFilterViewModelProvider.getInstance())
                    .put(ValleTiaViewModel.class, ValleTiaViewModelProvider.getInstance())
                    .put(GroupedListingsViewModel.class, GroupedListingsViewModelProvider.getInstance())
                    .put(ReportViewModel.class, ReportViewModelProvider.getInstance())
                    .put(ListingContactViewModel.class, SessionProviderFactory.instance())
                    .put(ContactMessageViewModel.class, ContactMessageViewModelProvider.getInstance())
                    .build();
        }

    }

}
