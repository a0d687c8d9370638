package app.injection;

import app.viewmodel2.LoginViewModel;
import account.LoginViewModelProvider;
import app.viewmodel2.ProfileViewModel;
import account.ProfileViewModelProvider;
import ralrinia.ValleTiaViewModel;
import bond.BondCalculatorViewModelProvider;
import ralrinia.ListingValleTiaViewModel;
import bond.ListingBondCalculatorViewModelProvider;
import com.google.common.collect.ImmutableMap;
import com.seltazo.view.impl.GridItemInjector;
import com.seltazo.view.impl.ReportDevelopmentFragment;
import com.seltazo.view.impl.ReportListingMoreInformationFragment;
import com.seltazo.view.impl.result.ContactInjector;
import com.seltazo.view.impl.result.ListingContactDialogFragment;
import com.seltazo.view.impl.result.ListingContactMessageDialogFragment;
import com.seltazo.view.impl.result.ListingShowDayContactDialogFragment;
import com.seltazo.view.impl.result.ListingWhatsappContactDialogFragment;
import com.seltazo.view.impl.result.ResultInjector;
import com.seltazo.view.impl.result.WhatsAppContactDialogFragment;
import factory.ViewModelProviderFactory;
import app.viewmodel.EnquiriesViewModel;
import home.EnquiriesViewModelProvider;
import home.HomeViewModel;
import home.HomeViewModelProvider;
import app.viewmodel.SavedSearchesViewModel;
import home.SavedSearchesViewModelProvider;
import app.map.viewmodel.DevelopmentInfoWindowViewModel;
import infowindow.DevelopmentInfoWindowViewModelProvider;
import app.map.viewmodel.GroupListingInfoViewModel;
import infowindow.GroupListingInfoViewModelProvider;
import app.map.viewmodel.ListingInfoWindowViewModel;
import infowindow.ListingInfoWindowViewModelProvider;
import app.di.ConfigFactory;
import app.di.ListingContactViewModel;
import app.di.ListingDetailViewModel;
import app.di.ListingSummaryViewModel;
import app.di.ResponseMapperFactory;
import app.di.ServiceFactory;
import app.di.SessionProviderFactory;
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
import mapsearch.SearchMapViewModel;
import mapsearch.SearchMapViewModelProvider;
import app.search3.TravelTimeViewModel;
import mapsearch.TravelTimeViewModelProvider;
import app.search3.UserEnquiriesViewModel;
import mapsearch.UserEnquiriesViewModelProvider;
import search.HomeViewModel2;
import search.HomeViewModel2Provider;
import search.SearchFiltersViewModel;
import search.SearchFiltersViewModelProvider;
import search.SearchViewModel3;
import search.SearchViewModel3Provider;
import search.SearchViewModel4;
import search.SearchViewModel4Provider;
import app.search.viewmodel.SearchSuggestionsViewModel;
import suggestions.SearchSuggestionsViewModelProvider;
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
 * Holds one members injector per fragment type. Each injector gives its fragment a new
 * ViewModelProviderFactory over the same 42 view model bindings. The injectors differ only in the
 * fragment type they accept and in the static helper that stores the factory on the fragment.
 */
public abstract class ActivityInjectors {

    /**
     * Injects WhatsAppContactDialogFragment through ContactInjector.
     * ListingWhatsappContactInjector uses the same helper; the listing contact dialogs use
     * ResultInjector instead.
     */
    private static final class WhatsAppContactInjector implements subcomponents.SearchResultMembersInjector {
        private final AppComponentImpl component;

        private final WhatsAppContactInjector self;

        /**
         * Returns the fragment it was given so the call can be chained. injectMembers ignores the
         * return value.
         */
        private WhatsAppContactDialogFragment injectResult(WhatsAppContactDialogFragment fragment) {
            // Builds a fresh factory and a fresh map on every call, so two fragments injected here
            // never share a factory instance.
            ContactInjector.injectMembers(fragment, this.createBindings());
            return fragment;
        }

        // Provider of every bound view model, keyed by its class.
        private Map createBindingMap() {
            // The expected size of 42 is only a capacity hint and equals the number of entries
            // below. Changing the entry count without updating it still works. build() throws if
            // the same class is put twice, and put throws on a null provider, so a provider getter
            // that returns null fails while the map is built rather than at lookup. Keys are Class
            // objects, so mapsearch.FavouritesViewModel and home.FavouritesViewModel are separate
            // entries even though they share a simple name. The same holds for
            // listing.ListingDetailsViewModel and details.ListingDetailsViewModel. Entry order
            // only affects iteration; lookup by class does not depend on it.
            return ImmutableMap.builderWithExpectedSize(42)
                    .put(SearchViewModel2.class, SearchViewModel2Provider.getInstance())
                    .put(NotificationsViewModel.class, NotificationsViewModelProvider.getInstance())
                    .put(SearchViewModel.class, SearchViewModelProvider.getInstance())
                    .put(ProfileViewModel.class, ProfileViewModelProvider.getInstance())
                    .put(SettingsViewModel.class, SettingsViewModelProvider.getInstance())
                    .put(IntegrityViewModel.class, IntegrityViewModelProvider.getInstance())
                    .put(LoginViewModel.class, LoginViewModelProvider.getInstance())
                    .put(ContactUsViewModel.class, ContactUsViewModelProvider.getInstance())
                    .put(SearchFiltersViewModel.class, SearchFiltersViewModelProvider.getInstance())
                    .put(SavedSearchesViewModel.class, SavedSearchesViewModelProvider.getInstance())
                    .put(TravelTimeViewModel.class, TravelTimeViewModelProvider.getInstance())
                    .put(SearchAreaMapViewModel.class, SearchAreaMapViewModelProvider.getInstance())
                    .put(SearchAreaViewModel.class, SearchAreaViewModelProvider.getInstance())
                    .put(PhoneMapResultsViewModel.class, PhoneMapResultsViewModelProvider.getInstance())
                    .put(SearchCriteriaViewModel.class, SearchCriteriaViewModelProvider.getInstance())
                    .put(SearchMapViewModel.class, SearchMapViewModelProvider.getInstance())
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
                    .put(home.FavouritesViewModel.class, home.FavouritesViewModelProvider.getInstance())
                    .put(EnquiriesViewModel.class, EnquiriesViewModelProvider.getInstance())
                    .put(UserEnquiriesViewModel.class, UserEnquiriesViewModelProvider.getInstance())
                    .put(ListingDetailViewModel.class, ServiceFactory.instance())
                    .put(ListingValleTiaViewModel.class, ListingBondCalculatorViewModelProvider.getInstance())
                    .put(ListingSummaryViewModel.class, ConfigFactory.instance())
                    .put(listing.ListingDetailsViewModel.class, ResponseMapperFactory.instance())
                    .put(details.ListingDetailsViewModel.class, details.ListingDetailsViewModelProvider.getInstance())
                    .put(HomeViewModel2.class, HomeViewModel2Provider.getInstance())
                    .put(SearchViewModel3.class, SearchViewModel3Provider.getInstance())
                    .put(SearchViewModel4.class, SearchViewModel4Provider.getInstance())
                    .put(ValleTiaViewModel.class, BondCalculatorViewModelProvider.getInstance())
                    .put(GroupedListingsViewModel.class, GroupedListingsViewModelProvider.getInstance())
                    .put(ReportViewModel.class, ReportViewModelProvider.getInstance())
                    .put(ListingContactViewModel.class, SessionProviderFactory.instance())
                    .put(ContactMessageViewModel.class, ContactMessageViewModelProvider.getInstance())
                    .build();
        }

        /**
         * Wraps the map in the factory type the injector helpers accept. The map is returned raw,
         * so the compiler does not check that keys are classes or that values are providers.
         */
        private ViewModelProviderFactory createBindings() {
            return new ViewModelProviderFactory(this.createBindingMap());
        }

        /**
         * Entry point reached through the subcomponents interface. All of the work is delegated to
         * injectResult.
         */
        @Override
        public void injectMembers(WhatsAppContactDialogFragment fragment) {
            this.injectResult(fragment);
        }

        /**
         * The constructor is private, so only code inside ActivityInjectors can create this
         * injector. The fragment passed here is not stored; the fragment that gets filled is the
         * one given to injectMembers.
         */
        private WhatsAppContactInjector(AppComponentImpl component, WhatsAppContactDialogFragment instance) {
            this.self = this;
            this.component = component;
        }
    }

    /**
     * Injects ListingWhatsappContactDialogFragment through ContactInjector, with the same bindings
     * as WhatsAppContactInjector.
     */
    private static final class ListingWhatsappContactInjector implements subcomponents.ListingWhatsappContactMembersInjector {
        private final AppComponentImpl component;

        private final ListingWhatsappContactInjector self;

        private ListingWhatsappContactDialogFragment injectResult(ListingWhatsappContactDialogFragment fragment) {
            // A new factory is created per injection, as in every injector in this class.
            ContactInjector.injectMembers(fragment, this.createBindings());
            return fragment;
        }

        // Provider of every bound view model, keyed by its class.
        private Map createBindingMap() {
            // Same 42 entries as the other binding maps in this class. A fragment injected here
            // can only resolve the view models listed in this map, so a binding added to another
            // injector's map is not visible to it. A repeated key makes build() throw for this
            // injector alone.
            return ImmutableMap.builderWithExpectedSize(42)
                    .put(SearchViewModel2.class, SearchViewModel2Provider.getInstance())
                    .put(NotificationsViewModel.class, NotificationsViewModelProvider.getInstance())
                    .put(SearchViewModel.class, SearchViewModelProvider.getInstance())
                    .put(ProfileViewModel.class, ProfileViewModelProvider.getInstance())
                    .put(SettingsViewModel.class, SettingsViewModelProvider.getInstance())
                    .put(IntegrityViewModel.class, IntegrityViewModelProvider.getInstance())
                    .put(LoginViewModel.class, LoginViewModelProvider.getInstance())
                    .put(ContactUsViewModel.class, ContactUsViewModelProvider.getInstance())
                    .put(SearchFiltersViewModel.class, SearchFiltersViewModelProvider.getInstance())
                    .put(SavedSearchesViewModel.class, SavedSearchesViewModelProvider.getInstance())
                    .put(TravelTimeViewModel.class, TravelTimeViewModelProvider.getInstance())
                    .put(SearchAreaMapViewModel.class, SearchAreaMapViewModelProvider.getInstance())
                    .put(SearchAreaViewModel.class, SearchAreaViewModelProvider.getInstance())
                    .put(PhoneMapResultsViewModel.class, PhoneMapResultsViewModelProvider.getInstance())
                    .put(SearchCriteriaViewModel.class, SearchCriteriaViewModelProvider.getInstance())
                    .put(SearchMapViewModel.class, SearchMapViewModelProvider.getInstance())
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
                    .put(home.FavouritesViewModel.class, home.FavouritesViewModelProvider.getInstance())
                    .put(EnquiriesViewModel.class, EnquiriesViewModelProvider.getInstance())
                    .put(UserEnquiriesViewModel.class, UserEnquiriesViewModelProvider.getInstance())
                    .put(ListingDetailViewModel.class, ServiceFactory.instance())
                    .put(ListingValleTiaViewModel.class, ListingBondCalculatorViewModelProvider.getInstance())
                    .put(ListingSummaryViewModel.class, ConfigFactory.instance())
                    .put(listing.ListingDetailsViewModel.class, ResponseMapperFactory.instance())
                    .put(details.ListingDetailsViewModel.class, details.ListingDetailsViewModelProvider.getInstance())
                    .put(HomeViewModel2.class, HomeViewModel2Provider.getInstance())
                    .put(SearchViewModel3.class, SearchViewModel3Provider.getInstance())
                    .put(SearchViewModel4.class, SearchViewModel4Provider.getInstance())
                    .put(ValleTiaViewModel.class, BondCalculatorViewModelProvider.getInstance())
                    .put(GroupedListingsViewModel.class, GroupedListingsViewModelProvider.getInstance())
                    .put(ReportViewModel.class, ReportViewModelProvider.getInstance())
                    .put(ListingContactViewModel.class, SessionProviderFactory.instance())
                    .put(ContactMessageViewModel.class, ContactMessageViewModelProvider.getInstance())
                    .build();
        }

        /**
         * Each call creates a new map, so providers are fetched again for every fragment injected.
         */
        private ViewModelProviderFactory createBindings() {
            return new ViewModelProviderFactory(this.createBindingMap());
        }

        /**
         * Called through the subcomponents interface; delegates to injectResult.
         */
        @Override
        public void injectMembers(ListingWhatsappContactDialogFragment fragment) {
            this.injectResult(fragment);
        }

        /**
         * The fragment argument is not kept; injection always acts on the fragment passed to
         * injectMembers.
         */
        private ListingWhatsappContactInjector(AppComponentImpl component, ListingWhatsappContactDialogFragment instance) {
            this.self = this;
            this.component = component;
        }
    }

    /**
     * Injects ListingContactDialogFragment. Unlike the two WhatsApp dialogs, it receives its
     * factory through ResultInjector.
     */
    private static final class ListingContactInjector implements subcomponents.ListingContactMembersInjector {
        private final AppComponentImpl component;

        private final ListingContactInjector self;

        private ListingContactDialogFragment injectResult(ListingContactDialogFragment fragment) {
            // ResultInjector stores the factory on the fragment. The factory is built on this call
            // and is not cached on the injector.
            ResultInjector.injectMembers(fragment, this.createBindings());
            return fragment;
        }

        // Provider of every bound view model, keyed by its class.
        private Map createBindingMap() {
            // Identical to the other binding maps here. The size hint of 42 matches the entry
            // count, and both packages' ListingDetailsViewModel and FavouritesViewModel classes
            // are distinct keys.
            return ImmutableMap.builderWithExpectedSize(42)
                    .put(SearchViewModel2.class, SearchViewModel2Provider.getInstance())
                    .put(NotificationsViewModel.class, NotificationsViewModelProvider.getInstance())
                    .put(SearchViewModel.class, SearchViewModelProvider.getInstance())
                    .put(ProfileViewModel.class, ProfileViewModelProvider.getInstance())
                    .put(SettingsViewModel.class, SettingsViewModelProvider.getInstance())
                    .put(IntegrityViewModel.class, IntegrityViewModelProvider.getInstance())
                    .put(LoginViewModel.class, LoginViewModelProvider.getInstance())
                    .put(ContactUsViewModel.class, ContactUsViewModelProvider.getInstance())
                    .put(SearchFiltersViewModel.class, SearchFiltersViewModelProvider.getInstance())
                    .put(SavedSearchesViewModel.class, SavedSearchesViewModelProvider.getInstance())
                    .put(TravelTimeViewModel.class, TravelTimeViewModelProvider.getInstance())
                    .put(SearchAreaMapViewModel.class, SearchAreaMapViewModelProvider.getInstance())
                    .put(SearchAreaViewModel.class, SearchAreaViewModelProvider.getInstance())
                    .put(PhoneMapResultsViewModel.class, PhoneMapResultsViewModelProvider.getInstance())
                    .put(SearchCriteriaViewModel.class, SearchCriteriaViewModelProvider.getInstance())
                    .put(SearchMapViewModel.class, SearchMapViewModelProvider.getInstance())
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
                    .put(home.FavouritesViewModel.class, home.FavouritesViewModelProvider.getInstance())
                    .put(EnquiriesViewModel.class, EnquiriesViewModelProvider.getInstance())
                    .put(UserEnquiriesViewModel.class, UserEnquiriesViewModelProvider.getInstance())
                    .put(ListingDetailViewModel.class, ServiceFactory.instance())
                    .put(ListingValleTiaViewModel.class, ListingBondCalculatorViewModelProvider.getInstance())
                    .put(ListingSummaryViewModel.class, ConfigFactory.instance())
                    .put(listing.ListingDetailsViewModel.class, ResponseMapperFactory.instance())
                    .put(details.ListingDetailsViewModel.class, details.ListingDetailsViewModelProvider.getInstance())
                    .put(HomeViewModel2.class, HomeViewModel2Provider.getInstance())
                    .put(SearchViewModel3.class, SearchViewModel3Provider.getInstance())
                    .put(SearchViewModel4.class, SearchViewModel4Provider.getInstance())
                    .put(ValleTiaViewModel.class, BondCalculatorViewModelProvider.getInstance())
                    .put(GroupedListingsViewModel.class, GroupedListingsViewModelProvider.getInstance())
                    .put(ReportViewModel.class, ReportViewModelProvider.getInstance())
                    .put(ListingContactViewModel.class, SessionProviderFactory.instance())
                    .put(ContactMessageViewModel.class, ContactMessageViewModelProvider.getInstance())
                    .build();
        }

        /**
         * The raw map passes into the factory without type checks on its entries.
         */
        private ViewModelProviderFactory createBindings() {
            return new ViewModelProviderFactory(this.createBindingMap());
        }

        /**
         * Delegates to injectResult. The fragment must be ready to take its factory at this point,
         * because the helper writes it straight away.
         */
        @Override
        public void injectMembers(ListingContactDialogFragment fragment) {
            this.injectResult(fragment);
        }

        /**
         * Only the component is retained; the fragment parameter is not read.
         */
        private ListingContactInjector(AppComponentImpl component, ListingContactDialogFragment instance) {
            this.self = this;
            this.component = component;
        }
    }

    /**
     * Injects ListingShowDayContactDialogFragment through ResultInjector, with the same bindings
     * as ListingContactInjector.
     */
    private static final class ListingShowDayContactInjector implements subcomponents.ListingShowDayContactMembersInjector {
        private final AppComponentImpl component;

        private final ListingShowDayContactInjector self;

        private ListingShowDayContactDialogFragment injectResult(ListingShowDayContactDialogFragment fragment) {
            // A new factory and map are created for each fragment, so no state carries over
            // between show day dialogs.
            ResultInjector.injectMembers(fragment, this.createBindings());
            return fragment;
        }

        // Provider of every bound view model, keyed by its class.
        private Map createBindingMap() {
            // Same 42 entries as every other map in this class. A key added twice makes build()
            // throw, which fails injection of this fragment type.
            return ImmutableMap.builderWithExpectedSize(42)
                    .put(SearchViewModel2.class, SearchViewModel2Provider.getInstance())
                    .put(NotificationsViewModel.class, NotificationsViewModelProvider.getInstance())
                    .put(SearchViewModel.class, SearchViewModelProvider.getInstance())
                    .put(ProfileViewModel.class, ProfileViewModelProvider.getInstance())
                    .put(SettingsViewModel.class, SettingsViewModelProvider.getInstance())
                    .put(IntegrityViewModel.class, IntegrityViewModelProvider.getInstance())
                    .put(LoginViewModel.class, LoginViewModelProvider.getInstance())
                    .put(ContactUsViewModel.class, ContactUsViewModelProvider.getInstance())
                    .put(SearchFiltersViewModel.class, SearchFiltersViewModelProvider.getInstance())
                    .put(SavedSearchesViewModel.class, SavedSearchesViewModelProvider.getInstance())
                    .put(TravelTimeViewModel.class, TravelTimeViewModelProvider.getInstance())
                    .put(SearchAreaMapViewModel.class, SearchAreaMapViewModelProvider.getInstance())
                    .put(SearchAreaViewModel.class, SearchAreaViewModelProvider.getInstance())
                    .put(PhoneMapResultsViewModel.class, PhoneMapResultsViewModelProvider.getInstance())
                    .put(SearchCriteriaViewModel.class, SearchCriteriaViewModelProvider.getInstance())
                    .put(SearchMapViewModel.class, SearchMapViewModelProvider.getInstance())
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
                    .put(home.FavouritesViewModel.class, home.FavouritesViewModelProvider.getInstance())
                    .put(EnquiriesViewModel.class, EnquiriesViewModelProvider.getInstance())
                    .put(UserEnquiriesViewModel.class, UserEnquiriesViewModelProvider.getInstance())
                    .put(ListingDetailViewModel.class, ServiceFactory.instance())
                    .put(ListingValleTiaViewModel.class, ListingBondCalculatorViewModelProvider.getInstance())
                    .put(ListingSummaryViewModel.class, ConfigFactory.instance())
                    .put(listing.ListingDetailsViewModel.class, ResponseMapperFactory.instance())
                    .put(details.ListingDetailsViewModel.class, details.ListingDetailsViewModelProvider.getInstance())
                    .put(HomeViewModel2.class, HomeViewModel2Provider.getInstance())
                    .put(SearchViewModel3.class, SearchViewModel3Provider.getInstance())
                    .put(SearchViewModel4.class, SearchViewModel4Provider.getInstance())
                    .put(ValleTiaViewModel.class, BondCalculatorViewModelProvider.getInstance())
                    .put(GroupedListingsViewModel.class, GroupedListingsViewModelProvider.getInstance())
                    .put(ReportViewModel.class, ReportViewModelProvider.getInstance())
                    .put(ListingContactViewModel.class, SessionProviderFactory.instance())
                    .put(ContactMessageViewModel.class, ContactMessageViewModelProvider.getInstance())
                    .build();
        }

        /**
         * Wraps the freshly built map; nothing here is shared with other injectors.
         */
        private ViewModelProviderFactory createBindings() {
            return new ViewModelProviderFactory(this.createBindingMap());
        }

        /**
         * Delegates to injectResult.
         */
        @Override
        public void injectMembers(ListingShowDayContactDialogFragment fragment) {
            this.injectResult(fragment);
        }

        /**
         * The fragment parameter is not stored. The constructor is reachable only from inside
         * ActivityInjectors.
         */
        private ListingShowDayContactInjector(AppComponentImpl component, ListingShowDayContactDialogFragment instance) {
            this.self = this;
            this.component = component;
        }
    }

    /**
     * Injects ListingContactMessageDialogFragment through ResultInjector, with the same bindings
     * as the other listing contact dialogs.
     */
    private static final class ListingContactMessageInjector implements subcomponents.ListingContactMessageMembersInjector {
        private final AppComponentImpl component;

        private final ListingContactMessageInjector self;

        private ListingContactMessageDialogFragment injectResult(ListingContactMessageDialogFragment fragment) {
            // The factory built here is handed to ResultInjector and then referenced only by the
            // fragment.
            ResultInjector.injectMembers(fragment, this.createBindings());
            return fragment;
        }

        // Provider of every bound view model, keyed by its class.
        private Map createBindingMap() {
            // Same 42 entries as the other maps. A null from any provider getter makes put throw
            // before the fragment receives a factory.
            return ImmutableMap.builderWithExpectedSize(42)
                    .put(SearchViewModel2.class, SearchViewModel2Provider.getInstance())
                    .put(NotificationsViewModel.class, NotificationsViewModelProvider.getInstance())
                    .put(SearchViewModel.class, SearchViewModelProvider.getInstance())
                    .put(ProfileViewModel.class, ProfileViewModelProvider.getInstance())
                    .put(SettingsViewModel.class, SettingsViewModelProvider.getInstance())
                    .put(IntegrityViewModel.class, IntegrityViewModelProvider.getInstance())
                    .put(LoginViewModel.class, LoginViewModelProvider.getInstance())
                    .put(ContactUsViewModel.class, ContactUsViewModelProvider.getInstance())
                    .put(SearchFiltersViewModel.class, SearchFiltersViewModelProvider.getInstance())
                    .put(SavedSearchesViewModel.class, SavedSearchesViewModelProvider.getInstance())
                    .put(TravelTimeViewModel.class, TravelTimeViewModelProvider.getInstance())
                    .put(SearchAreaMapViewModel.class, SearchAreaMapViewModelProvider.getInstance())
                    .put(SearchAreaViewModel.class, SearchAreaViewModelProvider.getInstance())
                    .put(PhoneMapResultsViewModel.class, PhoneMapResultsViewModelProvider.getInstance())
                    .put(SearchCriteriaViewModel.class, SearchCriteriaViewModelProvider.getInstance())
                    .put(SearchMapViewModel.class, SearchMapViewModelProvider.getInstance())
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
                    .put(home.FavouritesViewModel.class, home.FavouritesViewModelProvider.getInstance())
                    .put(EnquiriesViewModel.class, EnquiriesViewModelProvider.getInstance())
                    .put(UserEnquiriesViewModel.class, UserEnquiriesViewModelProvider.getInstance())
                    .put(ListingDetailViewModel.class, ServiceFactory.instance())
                    .put(ListingValleTiaViewModel.class, ListingBondCalculatorViewModelProvider.getInstance())
                    .put(ListingSummaryViewModel.class, ConfigFactory.instance())
                    .put(listing.ListingDetailsViewModel.class, ResponseMapperFactory.instance())
                    .put(details.ListingDetailsViewModel.class, details.ListingDetailsViewModelProvider.getInstance())
                    .put(HomeViewModel2.class, HomeViewModel2Provider.getInstance())
                    .put(SearchViewModel3.class, SearchViewModel3Provider.getInstance())
                    .put(SearchViewModel4.class, SearchViewModel4Provider.getInstance())
                    .put(ValleTiaViewModel.class, BondCalculatorViewModelProvider.getInstance())
                    .put(GroupedListingsViewModel.class, GroupedListingsViewModelProvider.getInstance())
                    .put(ReportViewModel.class, ReportViewModelProvider.getInstance())
                    .put(ListingContactViewModel.class, SessionProviderFactory.instance())
                    .put(ContactMessageViewModel.class, ContactMessageViewModelProvider.getInstance())
                    .build();
        }

        /**
         * A fresh factory is created per call.
         */
        private ViewModelProviderFactory createBindings() {
            return new ViewModelProviderFactory(this.createBindingMap());
        }

        /**
         * Delegates to injectResult.
         */
        @Override
        public void injectMembers(ListingContactMessageDialogFragment fragment) {
            this.injectResult(fragment);
        }

        /**
         * Only the component is retained.
         */
        private ListingContactMessageInjector(AppComponentImpl component, ListingContactMessageDialogFragment instance) {
            this.self = this;
            this.component = component;
        }
    }

    /**
     * Injects ReportListingMoreInformationFragment. Only its view model factory is set, through
     * GridItemInjector.
     */
    private static final class ReportListingInjector implements subcomponents.ReportListingMembersInjector {
        private final AppComponentImpl component;

        private final ReportListingInjector self;

        /**
         * Named injectFragment rather than injectResult, but plays the same part; injectMembers
         * calls it and ignores the returned fragment.
         */
        private ReportListingMoreInformationFragment injectFragment(ReportListingMoreInformationFragment fragment) {
            // injectViewModelFactory receives a new factory for each fragment injected.
            GridItemInjector.injectViewModelFactory(fragment, this.createBindings());
            return fragment;
        }

        // Provider of every bound view model, keyed by its class.
        private Map createBindingMap() {
            // Same 42 entries as the contact dialog maps, so report screens resolve the same view
            // model classes, ReportViewModel included.
            return ImmutableMap.builderWithExpectedSize(42)
                    .put(SearchViewModel2.class, SearchViewModel2Provider.getInstance())
                    .put(NotificationsViewModel.class, NotificationsViewModelProvider.getInstance())
                    .put(SearchViewModel.class, SearchViewModelProvider.getInstance())
                    .put(ProfileViewModel.class, ProfileViewModelProvider.getInstance())
                    .put(SettingsViewModel.class, SettingsViewModelProvider.getInstance())
                    .put(IntegrityViewModel.class, IntegrityViewModelProvider.getInstance())
                    .put(LoginViewModel.class, LoginViewModelProvider.getInstance())
                    .put(ContactUsViewModel.class, ContactUsViewModelProvider.getInstance())
                    .put(SearchFiltersViewModel.class, SearchFiltersViewModelProvider.getInstance())
                    .put(SavedSearchesViewModel.class, SavedSearchesViewModelProvider.getInstance())
                    .put(TravelTimeViewModel.class, TravelTimeViewModelProvider.getInstance())
                    .put(SearchAreaMapViewModel.class, SearchAreaMapViewModelProvider.getInstance())
                    .put(SearchAreaViewModel.class, SearchAreaViewModelProvider.getInstance())
                    .put(PhoneMapResultsViewModel.class, PhoneMapResultsViewModelProvider.getInstance())
                    .put(SearchCriteriaViewModel.class, SearchCriteriaViewModelProvider.getInstance())
                    .put(SearchMapViewModel.class, SearchMapViewModelProvider.getInstance())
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
                    .put(home.FavouritesViewModel.class, home.FavouritesViewModelProvider.getInstance())
                    .put(EnquiriesViewModel.class, EnquiriesViewModelProvider.getInstance())
                    .put(UserEnquiriesViewModel.class, UserEnquiriesViewModelProvider.getInstance())
                    .put(ListingDetailViewModel.class, ServiceFactory.instance())
                    .put(ListingValleTiaViewModel.class, ListingBondCalculatorViewModelProvider.getInstance())
                    .put(ListingSummaryViewModel.class, ConfigFactory.instance())
                    .put(listing.ListingDetailsViewModel.class, ResponseMapperFactory.instance())
                    .put(details.ListingDetailsViewModel.class, details.ListingDetailsViewModelProvider.getInstance())
                    .put(HomeViewModel2.class, HomeViewModel2Provider.getInstance())
                    .put(SearchViewModel3.class, SearchViewModel3Provider.getInstance())
                    .put(SearchViewModel4.class, SearchViewModel4Provider.getInstance())
                    .put(ValleTiaViewModel.class, BondCalculatorViewModelProvider.getInstance())
                    .put(GroupedListingsViewModel.class, GroupedListingsViewModelProvider.getInstance())
                    .put(ReportViewModel.class, ReportViewModelProvider.getInstance())
                    .put(ListingContactViewModel.class, SessionProviderFactory.instance())
                    .put(ContactMessageViewModel.class, ContactMessageViewModelProvider.getInstance())
                    .build();
        }

        /**
         * The raw map passes into the factory unchecked.
         */
        private ViewModelProviderFactory createBindings() {
            return new ViewModelProviderFactory(this.createBindingMap());
        }

        /**
         * Entry point through the subcomponents interface; delegates to injectFragment.
         */
        @Override
        public void injectMembers(ReportListingMoreInformationFragment fragment) {
            this.injectFragment(fragment);
        }

        /**
         * The fragment parameter is not stored.
         */
        private ReportListingInjector(AppComponentImpl component, ReportListingMoreInformationFragment instance) {
            this.self = this;
            this.component = component;
        }
    }

    /**
     * Injects ReportDevelopmentFragment through GridItemInjector, like ReportListingInjector.
     */
    private static final class ReportDevelopmentInjector implements subcomponents.ReportDevelopmentMembersInjector {
        private final AppComponentImpl component;

        private final ReportDevelopmentInjector self;

        private ReportDevelopmentFragment injectFragment(ReportDevelopmentFragment fragment) {
            // Only the view model factory is set on the fragment, and it is built anew on each
            // call.
            GridItemInjector.injectViewModelFactory(fragment, this.createBindings());
            return fragment;
        }

        // Provider of every bound view model, keyed by its class.
        private Map createBindingMap() {
            // Same 42 entries as every other map in this class. A class put twice makes build()
            // throw, and a null provider makes put throw.
            return ImmutableMap.builderWithExpectedSize(42)
                    .put(SearchViewModel2.class, SearchViewModel2Provider.getInstance())
                    .put(NotificationsViewModel.class, NotificationsViewModelProvider.getInstance())
                    .put(SearchViewModel.class, SearchViewModelProvider.getInstance())
                    .put(ProfileViewModel.class, ProfileViewModelProvider.getInstance())
                    .put(SettingsViewModel.class, SettingsViewModelProvider.getInstance())
                    .put(IntegrityViewModel.class, IntegrityViewModelProvider.getInstance())
                    .put(LoginViewModel.class, LoginViewModelProvider.getInstance())
                    .put(ContactUsViewModel.class, ContactUsViewModelProvider.getInstance())
                    .put(SearchFiltersViewModel.class, SearchFiltersViewModelProvider.getInstance())
                    .put(SavedSearchesViewModel.class, SavedSearchesViewModelProvider.getInstance())
                    .put(TravelTimeViewModel.class, TravelTimeViewModelProvider.getInstance())
                    .put(SearchAreaMapViewModel.class, SearchAreaMapViewModelProvider.getInstance())
                    .put(SearchAreaViewModel.class, SearchAreaViewModelProvider.getInstance())
                    .put(PhoneMapResultsViewModel.class, PhoneMapResultsViewModelProvider.getInstance())
                    .put(SearchCriteriaViewModel.class, SearchCriteriaViewModelProvider.getInstance())
                    .put(SearchMapViewModel.class, SearchMapViewModelProvider.getInstance())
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
                    .put(home.FavouritesViewModel.class, home.FavouritesViewModelProvider.getInstance())
                    .put(EnquiriesViewModel.class, EnquiriesViewModelProvider.getInstance())
                    .put(UserEnquiriesViewModel.class, UserEnquiriesViewModelProvider.getInstance())
                    .put(ListingDetailViewModel.class, ServiceFactory.instance())
                    .put(ListingValleTiaViewModel.class, ListingBondCalculatorViewModelProvider.getInstance())
                    .put(ListingSummaryViewModel.class, ConfigFactory.instance())
                    .put(listing.ListingDetailsViewModel.class, ResponseMapperFactory.instance())
                    .put(details.ListingDetailsViewModel.class, details.ListingDetailsViewModelProvider.getInstance())
                    .put(HomeViewModel2.class, HomeViewModel2Provider.getInstance())
                    .put(SearchViewModel3.class, SearchViewModel3Provider.getInstance())
                    .put(SearchViewModel4.class, SearchViewModel4Provider.getInstance())
                    .put(ValleTiaViewModel.class, BondCalculatorViewModelProvider.getInstance())
                    .put(GroupedListingsViewModel.class, GroupedListingsViewModelProvider.getInstance())
                    .put(ReportViewModel.class, ReportViewModelProvider.getInstance())
                    .put(ListingContactViewModel.class, SessionProviderFactory.instance())
                    .put(ContactMessageViewModel.class, ContactMessageViewModelProvider.getInstance())
                    .build();
        }

        /**
         * Wraps the freshly built map.
         */
        private ViewModelProviderFactory createBindings() {
            return new ViewModelProviderFactory(this.createBindingMap());
        }

        /**
         * Delegates to injectFragment.
         */
        @Override
        public void injectMembers(ReportDevelopmentFragment fragment) {
            this.injectFragment(fragment);
        }

        /**
         * The fragment parameter is not kept; the fragment that gets filled is the one passed to
         * injectMembers.
         */
        private ReportDevelopmentInjector(AppComponentImpl component, ReportDevelopmentFragment instance) {
            this.self = this;
            this.component = component;
        }
    }
}
