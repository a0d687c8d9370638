package app.injection;

import android.app.Application;

import app.members.AppMembersInjector;
import app.search2.BaseSearchFragment;
import app.search2.BuySearchFragment;
import app.search2.DevelopmentSearchFragment;
import app.search2.MapSearchEventsFragment;
import app.search2.SearchFilterFragment;
import app.search2.SearchTabFragment;
import app.subcomponents.AgencyDetailFragmentSubcomponentContract;
import app.subcomponents.AlertsContainerFragmentSubcomponentContract;
import app.subcomponents.AuthenticationActivitySubcomponentContract;
import app.subcomponents.AutoCompleteFragmentSubcomponentContract;
import app.subcomponents.BaseListingFragmentSubcomponentContract;
import app.subcomponents.BaseSearchFragmentSubcomponentContract;
import app.subcomponents.ValleTiaActivitySubcomponentContract;
import app.subcomponents.ValleTiaFragment2SubcomponentContract;
import app.subcomponents.ValleTiaFragment3SubcomponentContract;
import app.subcomponents.ValleTiaFragmentSubcomponentContract;
import app.subcomponents.BrowseActivitySubcomponentContract;
import app.subcomponents.BuySearchFragmentSubcomponentContract;
import app.subcomponents.ContactUsFragmentSubcomponentContract;
import app.subcomponents.DevToolsActivitySubcomponentContract;
import app.subcomponents.DevelopmentFragmentSubcomponentContract;
import app.subcomponents.DevelopmentInfoWindowFragmentSubcomponentContract;
import app.subcomponents.DevelopmentSearchFragmentSubcomponentContract;
import app.subcomponents.EnquiredPropertiesFragmentSubcomponentContract;
import app.subcomponents.FragmentSubcomponentContract;
import app.subcomponents.GroupListingInfoWindowFragmentSubcomponentContract;
import app.subcomponents.GroupedListingsMembersInjector;
import app.subcomponents.LauncherActivityPhoneSubcomponentContract;
import app.subcomponents.LauncherActivityTabSubcomponentContract;
import app.subcomponents.ListingValleTiaFragmentSubcomponentContract;
import app.subcomponents.ListingContactMessageMembersInjector;
import app.subcomponents.ListingContainerFragmentSubcomponentContract;
import app.subcomponents.ListingInfoWindowFragmentSubcomponentContract;
import app.subcomponents.ListingMapFragmentSubcomponentContract;
import app.subcomponents.ListingMembersInjector;
import app.subcomponents.ListingNotAvailableFragmentSubcomponentContract;
import app.subcomponents.ListingShowDayContactMembersInjector;
import app.subcomponents.ListingShowDayMessageMembersInjector;
import app.subcomponents.ListingWhatsappContactMembersInjector;
import app.subcomponents.LocationActivitySubcomponentContract;
import app.subcomponents.MapAreaSearchFragmentSubcomponentContract;
import app.subcomponents.MapOverlayFragmentSubcomponentContract;
import app.subcomponents.MapSearchEventsFragmentSubcomponentContract;
import app.subcomponents.MapSearchFragmentSubcomponentContract;
import app.subcomponents.MappedResultsFragmentSubcomponentContract;
import app.subcomponents.PhoneAlertsFragmentSubcomponentContract;
import app.subcomponents.PhoneAreaSearchActivitySubcomponentContract;
import app.subcomponents.PhoneMapActivitySubcomponentContract;
import app.subcomponents.PhoneMappedResultsActivitySubcomponentContract;
import app.subcomponents.PhoneSearchActivitySubcomponentContract;
import app.subcomponents.ProfileActivitySubcomponentContract;
import app.subcomponents.ReportBaseMembersInjector;
import app.subcomponents.ReportDevelopmentMembersInjector;
import app.subcomponents.ReportListingMembersInjector;
import app.subcomponents.SavedPropertiesFragmentSubcomponentContract;
import app.subcomponents.SavedSearchesFragmentSubcomponentContract;
import app.subcomponents.SearchFilterFragmentSubcomponentContract;
import app.subcomponents.SearchResultMembersInjector;
import app.subcomponents.SearchResultsFragmentSubcomponentContract;
import app.subcomponents.SearchTabFragmentSubcomponentContract;
import app.subcomponents.SettingsActivitySubcomponentContract;
import app.subcomponents.TabAreaSearchActivitySubcomponentContract;
import app.subcomponents.TabAreaSearchDialogActivitySubcomponentContract;
import app.subcomponents.TabAuthenticationActivitySubcomponentContract;
import app.subcomponents.TabValleTiaActivitySubcomponentContract;
import app.subcomponents.TabProfileActivitySubcomponentContract;
import app.subcomponents.TabSavedActivitySubcomponentContract;

import valletia.BondAffordabilityFragment;
import valletia.ValleTiaFragment;
import valletia.ValleTiaFragment2;
import valletia.ValleTiaFragment3;

import com.google.common.collect.ImmutableMap;
import com.seltazo.App;
import com.seltazo.view.impl.AgencyDetailFragment;
import com.seltazo.view.impl.AlertsContainerFragment;
import com.seltazo.view.impl.AuthenticationActivity;
import com.seltazo.view.impl.AutoCompleteFragment;
import com.seltazo.view.impl.BaseListingFragment;
import com.seltazo.view.impl.ValleTiaActivity;
import com.seltazo.view.impl.BrowseActivity;
import com.seltazo.view.impl.DevToolsActivity;
import com.seltazo.view.impl.DevelopmentFragment;
import com.seltazo.view.impl.DevelopmentInfoWindowFragment;
import com.seltazo.view.impl.GroupListingInfoWindowFragment;
import com.seltazo.view.impl.GroupedListingsFragment;
import com.seltazo.view.impl.LauncherActivityPhone;
import com.seltazo.view.impl.LauncherActivityTab;
import com.seltazo.view.impl.ListingValleTiaFragment;
import com.seltazo.view.impl.ListingContainerFragment;
import com.seltazo.view.impl.ListingFragment;
import com.seltazo.view.impl.ListingInfoWindowFragment;
import com.seltazo.view.impl.ListingNotAvailableFragment;
import com.seltazo.view.impl.LocationActivity;
import com.seltazo.view.impl.PhoneAlertsFragment;
import com.seltazo.view.impl.PhoneAreaSearchActivity;
import com.seltazo.view.impl.PhoneMapActivity;
import com.seltazo.view.impl.PhoneMappedResultsActivity;
import com.seltazo.view.impl.PhoneSearchActivity;
import com.seltazo.view.impl.ProfileActivity;
import com.seltazo.view.impl.ReportBaseFragment;
import com.seltazo.view.impl.ReportDevelopmentFragment;
import com.seltazo.view.impl.ReportListingMoreInformationFragment;
import com.seltazo.view.impl.SearchResultsFragment;
import com.seltazo.view.impl.SettingsActivity;
import com.seltazo.view.impl.TabAreaSearchActivity;
import com.seltazo.view.impl.TabAreaSearchDialogActivity;
import com.seltazo.view.impl.TabAuthenticationActivity;
import com.seltazo.view.impl.TabValleTiaActivity;
import com.seltazo.view.impl.TabProfileActivity;
import com.seltazo.view.impl.map.ListingMapFragment;
import com.seltazo.view.impl.map.MapAreaSearchFragment;
import com.seltazo.view.impl.map.MapOverlayFragment;
import com.seltazo.view.impl.map.MapSearchFragment;
import com.seltazo.view.impl.map.MappedResultsFragment;
import com.seltazo.view.impl.result.ContactUsFragment;
import com.seltazo.view.impl.result.ListingContactMessageDialogFragment;
import com.seltazo.view.impl.result.ListingShowDayContactDialogFragment;
import com.seltazo.view.impl.result.ListingShowDayMessageFragment;
import com.seltazo.view.impl.result.ListingWhatsappContactDialogFragment;
import com.seltazo.view.impl.result.WhatsAppContactDialogFragment;
import com.seltazo.view.impl.savedScreen.EnquiredPropertiesFragment;
import com.seltazo.view.impl.savedScreen.SavedPropertiesFragment;
import com.seltazo.view.impl.savedScreen.SavedSearchesFragment;
import com.seltazo.view.impl.savedScreen.TabSavedActivity;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

import app.viewmodel2.LoginViewModel;
import app.viewmodel2.ProfileViewModel;
import ralrinia.ValleTiaViewModel;
import ralrinia.ListingValleTiaViewModel;
import com.seltazo.view.impl.ReportBaseFragmentInjector;
import com.seltazo.view.impl.result.BaseContactFragmentInjector;
import com.seltazo.view.impl.result.ListingContactMessageDialogFragmentInjector;
import viewmodel.ViewModelProviderFactory;
import app.viewmodel.EnquiriesViewModel;
import app.viewmodel.SavedSearchesViewModel;
import app.map.viewmodel.DevelopmentInfoWindowViewModel;
import app.map.viewmodel.GroupListingInfoViewModel;
import app.map.viewmodel.ListingInfoWindowViewModel;
import app.di.ListingSummaryViewModelFactory;
import app.di.ListingContactViewModel;
import app.di.ListingSummaryViewModel;
import app.di.ListingDetailsViewModelFactory;
import app.di.ListingDetailViewModelFactory;
import app.di.ListingContactViewModelFactory;
import app.search3.MapSearchViewModel;
import app.search3.MapSearchViewModel2;
import app.search3.MapSearchViewModel3;
import app.search3.PhoneMapResultsViewModel;
import app.search3.SearchAreaMapViewModel;
import app.search3.SearchAreaViewModel;
import app.search3.SearchCriteriaViewModel;
import app.search3.TravelTimeViewModel;
import app.search3.UserEnquiriesViewModel;
import app.search.viewmodel.SearchSuggestionsViewModel;
import app.viewmodels.ContactMessageViewModel;
import app.viewmodels.ContactUsViewModel;
import app.viewmodels.DevelopmentViewModel;
import app.viewmodels.GroupedListingsViewModel;
import app.viewmodels.IntegrityViewModel;
import app.viewmodels.NotificationsViewModel;
import app.viewmodels.ReportViewModel;
import app.viewmodels.SettingsViewModel;

import com.seltazo.view.impl.BaseListingFragmentInjector;
import com.seltazo.view.impl.GroupedListingsFragmentInjector;
import app.subcomponents.BuySearchFragmentMembersInjector;
import app.subcomponents.DevelopmentSearchFragmentMembersInjector;
import app.subcomponents.SearchTabFragmentMembersInjector;
import search.SearchFragmentInjector;

import com.seltazo.view.impl.AgencyDetailFragmentInjector;
import com.seltazo.view.impl.ListingContainerFragmentInjector;
import com.seltazo.view.impl.ListingValleTiaFragmentInjector;
import com.seltazo.view.impl.ListingNotAvailableFragmentInjector;
import com.seltazo.view.impl.map.BaseMapFragmentInjector;
import app.subcomponents.AdFragmentMembersInjector;
import app.subcomponents.AgencyDetailFragmentMembersInjector;
import app.subcomponents.BondCalculatorFragmentMembersInjector;
import app.subcomponents.ListingContainerFragmentMembersInjector;
import app.subcomponents.ListingMapMembersInjector;
import app.subcomponents.ListingNotAvailableMembersInjector;
import app.subcomponents.SearchFilterFragmentMembersInjector;
import search.SearchFilterFragmentInjector;

import com.seltazo.view.impl.DevelopmentInfoWindowFragmentInjector;
import com.seltazo.view.impl.GroupListingInfoWindowFragmentInjector;

import com.seltazo.view.impl.ListingInfoWindowFragmentInjector;
import com.seltazo.view.impl.TabAreaSearchActivityInjector;
import com.seltazo.view.impl.PhoneAreaSearchActivityInjector;
import com.seltazo.view.impl.TabAreaSearchDialogActivityInjector;
import com.seltazo.view.impl.LocationActivityInjector;
import com.seltazo.view.impl.BrowseActivityInjector;
import com.seltazo.view.impl.DevToolsActivityInjector;
import com.seltazo.view.impl.map.MapAreaSearchFragmentInjector;
import app.savedscreen.SavedScreenInjector;

import valletia.BondAffordabilityFragmentInjector;
import valletia.ValleTiaFragment2Injector;
import valletia.ValleTiaFragment3Injector;
import app.injection.ValleTiaFragmentInjector;
import com.seltazo.view.impl.PhoneAlertsFragmentInjector;
import com.seltazo.view.impl.SearchResultsFragmentInjector;
import com.seltazo.view.impl.result.ContactUsFragmentInjector;

import com.seltazo.view.impl.AuthenticationActivityInjector;
import com.seltazo.view.impl.ValleTiaActivityInjector;
import com.seltazo.view.impl.PhoneMapActivityInjector;
import com.seltazo.view.impl.PhoneMappedResultsActivityInjector;
import com.seltazo.view.impl.PhoneSearchActivityInjector;
import tabs.TabSavedActivityInjector;

import com.seltazo.view.impl.LauncherActivityInjector;
import com.seltazo.view.impl.ProfileActivityInjector;
import com.seltazo.view.impl.SettingsActivityInjector;
import app.subcomponents.AgencyDetailFragmentMembersInjector;
import app.subcomponents.BaseSearchFragmentMembersInjector;
import app.subcomponents.LauncherActivityPhoneMembersInjector;
import app.subcomponents.LauncherActivityTabMembersInjector;
import app.subcomponents.ListingContainerFragmentMembersInjector;
import app.subcomponents.ProfileActivityMembersInjector;
import app.subcomponents.SettingsActivityMembersInjector;
import app.subcomponents.TabProfileActivityMembersInjector;
import search.*;
import viewmodel.*;

import dagger.android.AndroidInjector;

/**
 * Holds the application-level injector graph: a builder, the component that maps each injectable
 * activity or fragment class to a provider of its injector factory, and small factories for
 * fragments whose members injectors are built here directly. All nested types are static, so none
 * keeps a reference to an enclosing instance.
 */
public abstract class ActivityInjectors {

    /**
     * Builds the members injector for a WhatsAppContactDialogFragment. It keeps only the
     * component, and every create() call returns a new injector bound to that one fragment, so one
     * factory can serve any number of fragments.
     */
    private static final class WhatsAppContactInjectorFactory implements SearchResultMembersInjector.Factory {
        private final AppComponentImpl component;

        private WhatsAppContactInjectorFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public SearchResultMembersInjector create(WhatsAppContactDialogFragment fragment) {
            // Throws NullPointerException on a null fragment, so the failure shows up when the
            // injector is requested rather than later, when members are injected.
            Preconditions.checkNotNull(fragment);
            return new WhatsAppContactInjector(component, fragment);
        }
    }

    /**
     * Same shape as the factory above, but for ListingWhatsappContactDialogFragment. That is a
     * different class from WhatsAppContactDialogFragment, and each has its own entry in the
     * injector map.
     */
    private static final class ListingWhatsappContactInjectorFactory implements ListingWhatsappContactMembersInjector.Factory {
        private final AppComponentImpl component;

        private ListingWhatsappContactInjectorFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public ListingWhatsappContactMembersInjector create(ListingWhatsappContactDialogFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ListingWhatsappContactInjector(component, fragment);
        }
    }

    /**
     * Builds a members injector for a ListingShowDayMessageFragment; it follows the same null
     * check and creates one injector per fragment.
     */
    private static final class ListingShowDayMessageInjectorFactory implements ListingShowDayMessageMembersInjector.Factory {
        private final AppComponentImpl component;

        private ListingShowDayMessageInjectorFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public ListingShowDayMessageMembersInjector create(ListingShowDayMessageFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ListingShowDayMessageInjector(component, fragment);
        }
    }

    /**
     * Builds a members injector for a ListingShowDayContactDialogFragment; it follows the same
     * null check and creates one injector per fragment.
     */
    private static final class ListingShowDayContactInjectorFactory implements ListingShowDayContactMembersInjector.Factory {
        private final AppComponentImpl component;

        private ListingShowDayContactInjectorFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public ListingShowDayContactMembersInjector create(ListingShowDayContactDialogFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ListingShowDayContactInjector(component, fragment);
        }
    }

    /**
     * Builds a members injector for a ListingContactMessageDialogFragment; it follows the same
     * null check and creates one injector per fragment.
     */
    private static final class ListingContactMessageInjectorFactory implements ListingContactMessageMembersInjector.Factory {
        private final AppComponentImpl component;

        private ListingContactMessageInjectorFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public ListingContactMessageMembersInjector create(ListingContactMessageDialogFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ListingContactMessageInjector(component, fragment);
        }
    }

    /**
     * Serves ReportListingMoreInformationFragment and returns a ReportListingInjector. The map
     * entry for ReportListingMoreInformationFragment.class must point at the provider that returns
     * this factory.
     */
    private static final class ReportListingMoreInfoInjectorFactory implements ReportListingMembersInjector.Factory {
        private final AppComponentImpl component;

        private ReportListingMoreInfoInjectorFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public ReportListingMembersInjector create(ReportListingMoreInformationFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ReportListingInjector(component, fragment);
        }
    }

    /**
     * Builds a members injector for a ReportDevelopmentFragment; it follows the same null check
     * and creates one injector per fragment.
     */
    private static final class ReportDevelopmentInjectorFactory implements ReportDevelopmentMembersInjector.Factory {
        private final AppComponentImpl component;

        private ReportDevelopmentInjectorFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public ReportDevelopmentMembersInjector create(ReportDevelopmentFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ReportDevelopmentInjector(component, fragment);
        }
    }

    /**
     * ReportBaseFragment has its own map entry alongside the other report fragments. Lookup goes
     * by exact runtime class, so each report fragment class needs an entry of its own.
     */
    private static final class ReportBaseInjectorFactory implements ReportBaseMembersInjector.Factory {
        private final AppComponentImpl component;

        private ReportBaseInjectorFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public ReportBaseMembersInjector create(ReportBaseFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ReportBaseInjector(component, fragment);
        }
    }

    /**
     * Builds a members injector for a GroupedListingsFragment; the injector class it creates is
     * GroupedListingsFragmentInjector.
     */
    private static final class GroupedListingsInjectorFactory implements GroupedListingsMembersInjector.Factory {
        private final AppComponentImpl component;

        private GroupedListingsInjectorFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public GroupedListingsMembersInjector create(GroupedListingsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new GroupedListingsInjector(component, fragment);
        }
    }

    /**
     * Builds a members injector for a ListingFragment; it follows the same null check and creates
     * one injector per fragment.
     */
    private static final class ListingInjectorFactory implements ListingMembersInjector.Factory {
        private final AppComponentImpl component;

        private ListingInjectorFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public ListingMembersInjector create(ListingFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ListingInjector(component, fragment);
        }
    }

    /**
     * Entry point for constructing the component. Each call returns a new builder, so builders are
     * never shared.
     */
    public static AppComponent.Builder builder() {
        return new AppComponentBuilder();
    }

    private static final class AppComponentBuilder implements AppComponent.Builder {
        private Application application;

        @Override
        public AppComponentBuilder create(Application application) {
            this.application = application;
            return this;
        }

        @Override
        public AppComponent build() {
            // Passes the stored Application through as it is, without checking it. Each call
            // yields a new, independent component with its own set of providers.
            return new AppComponentImpl(application);
        }
    }

    /**
     * The component behind AppComponent. Every provider field is assigned exactly once, in the
     * constructor, and is never reassigned afterwards.
     */
    private static final class AppComponentImpl implements AppComponent {
        /**
         * Provider fields use the raw type, and the map below holds them untyped. If the factory
         * type a provider returns does not match its key class, the compiler will not report it;
         * the mismatch only shows up when that class is injected.
         */
        private Provider contactUsFragmentProvider;
        private Provider savedSearchesFragmentProvider;
        private Provider mapAreaSearchFragmentProvider;
        private Provider mapSearchFragmentProvider;
        private Provider mappedResultsFragmentProvider;
        private Provider mapOverlayFragmentProvider;
        private Provider mapSearchEventsFragmentProvider;
        private Provider listingInfoWindowFragmentProvider;
        private Provider developmentInfoWindowFragmentProvider;
        private Provider groupListingInfoWindowFragmentProvider;
        private Provider developmentFragmentProvider;
        private Provider autoCompleteFragmentProvider;
        private Provider alertsContainerFragmentProvider;
        private Provider savedPropertiesFragmentProvider;
        private Provider enquiredPropertiesFragmentProvider;
        private Provider listingMapFragmentProvider;
        private Provider baseListingFragmentProvider;
        private Provider listingValleTiaFragmentProvider;
        private Provider listingNotAvailableFragmentProvider;
        private Provider listingContainerFragmentProvider;
        private Provider agencyDetailFragmentProvider;
        private Provider searchFilterFragmentProvider;
        private Provider baseSearchFragmentProvider;
        private Provider developmentSearchFragmentProvider;
        private Provider searchTabFragmentProvider;
        private Provider buySearchFragmentProvider;
        private Provider listingFragmentProvider;
        private Provider launcherActivityPhoneProvider;
        private Provider groupedListingsFragmentProvider;
        private Provider launcherActivityTabProvider;
        private Provider reportBaseFragmentProvider;
        private Provider profileActivityProvider;
        private Provider reportDevelopmentFragmentProvider;
        private Provider tabProfileActivityProvider;
        private Provider reportListingMoreInformationFragmentProvider;
        private Provider settingsActivityProvider;
        private Provider listingContactMessageDialogFragmentProvider;
        private Provider devToolsActivityProvider;
        private Provider listingShowDayContactDialogFragmentProvider;
        private Provider authenticationActivityProvider;
        private Provider listingShowDayMessageFragmentProvider;
        private Provider browseActivityProvider;
        private Provider listingWhatsappContactDialogFragmentProvider;
        private Provider locationActivityProvider;
        private Provider whatsAppContactDialogFragmentProvider;
        private Provider tabAreaSearchDialogActivityProvider;
        private Provider phoneAreaSearchActivityProvider;
        private Provider tabAreaSearchActivityProvider;
        private Provider phoneMappedResultsActivityProvider;
        private Provider tabSavedActivityProvider;
        private Provider phoneMapActivityProvider;
        private Provider phoneSearchActivityProvider;
        private Provider tabAuthenticationActivityProvider;
        private Provider valleTiaActivityProvider;
        private Provider tabValleTiaActivityProvider;
        private Provider searchResultsFragmentProvider;
        private Provider phoneAlertsFragmentProvider;
        private Provider valleTiaFragment2Provider;
        private Provider valleTiaFragment3Provider;
        private Provider bondAffordabilityFragmentProvider;
        private Provider valleTiaFragmentProvider;
        /**
         * Field initializers run before the constructor body, so this reference is already set
         * when the initialize methods create the providers that hand it to each factory.
         */
        private final AppComponentImpl appComponentImpl = this;

        /**
         * The three initialize steps only assign separate fields, so their order among themselves
         * does not matter. All three must finish before mapOfInjectorFactories() runs, because
         * ImmutableMap throws NullPointerException on a null value.
         */
        private AppComponentImpl(Application application) {
            initialize(application);
            initialize2(application);
            initialize3(application);
        }

        /**
         * Builds a new dispatcher, and a new class-keyed map, on every call. The second argument
         * is the string-keyed map of injector factories, which is empty here, so lookups rely only
         * on the class-keyed map.
         */
        private DispatchingAndroidInjector dispatchingAndroidInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(mapOfInjectorFactories(), ImmutableMap.of());
        }

        private void initialize(Application application) {
            // Each provider creates a new subcomponent factory on every get(); nothing is cached
            // between calls. The anonymous classes read appComponentImpl only when get() runs.
            launcherActivityPhoneProvider = new Provider() {
                @Override
                public LauncherActivityPhoneSubcomponentContract.Factory get() {
                    return new LauncherActivityPhoneSubcomponentFactory(appComponentImpl);
                }
            };
            launcherActivityTabProvider = new Provider() {
                @Override
                public LauncherActivityTabSubcomponentContract.Factory get() {
                    return new LauncherActivityTabSubcomponentFactory(appComponentImpl);
                }
            };
            profileActivityProvider = new Provider() {
                @Override
                public ProfileActivitySubcomponentContract.Factory get() {
                    return new ProfileActivitySubcomponentFactory(appComponentImpl);
                }
            };
            tabProfileActivityProvider = new Provider() {
                @Override
                public TabProfileActivitySubcomponentContract.Factory get() {
                    return new TabProfileActivitySubcomponentFactory(appComponentImpl);
                }
            };
            settingsActivityProvider = new Provider() {
                @Override
                public SettingsActivitySubcomponentContract.Factory get() {
                    return new SettingsActivitySubcomponentFactory(appComponentImpl);
                }
            };
            devToolsActivityProvider = new Provider() {
                @Override
                public DevToolsActivitySubcomponentContract.Factory get() {
                    return new DevToolsActivitySubcomponentFactory(appComponentImpl);
                }
            };
            // This provider's declared return type is the contract's Builder rather than Factory.
            // Whatever it returns must stay assignable to
            // AuthenticationActivitySubcomponentContract.Builder.
            authenticationActivityProvider = new Provider() {
                @Override
                public AuthenticationActivitySubcomponentContract.Builder get() {
                    return new AuthenticationActivitySubcomponentFactory(appComponentImpl);
                }
            };
            browseActivityProvider = new Provider() {
                @Override
                public BrowseActivitySubcomponentContract.Factory get() {
                    return new ActivitySubcomponentImpl(appComponentImpl);
                }
            };
            locationActivityProvider = new Provider() {
                @Override
                public LocationActivitySubcomponentContract.Factory get() {
                    return new LocationActivitySubcomponentFactory(appComponentImpl);
                }
            };
            tabAreaSearchDialogActivityProvider = new Provider() {
                @Override
                public TabAreaSearchDialogActivitySubcomponentContract.Factory get() {
                    return new TabAreaSearchDialogActivitySubcomponentFactory(appComponentImpl);
                }
            };
            phoneAreaSearchActivityProvider = new Provider() {
                @Override
                public PhoneAreaSearchActivitySubcomponentContract.Factory get() {
                    return new PhoneAreaSearchActivitySubcomponentFactory(appComponentImpl);
                }
            };
            tabAreaSearchActivityProvider = new Provider() {
                @Override
                public TabAreaSearchActivitySubcomponentContract.Factory get() {
                    return new TabAreaSearchActivitySubcomponentFactory(appComponentImpl);
                }
            };
            phoneMappedResultsActivityProvider = new Provider() {
                @Override
                public PhoneMappedResultsActivitySubcomponentContract.Factory get() {
                    return new PhoneMappedResultsActivitySubcomponentFactory(appComponentImpl);
                }
            };
            tabSavedActivityProvider = new Provider() {
                @Override
                public TabSavedActivitySubcomponentContract.Factory get() {
                    return new TabSavedActivitySubcomponentFactory(appComponentImpl);
                }
            };
            phoneMapActivityProvider = new Provider() {
                @Override
                public PhoneMapActivitySubcomponentContract.Factory get() {
                    return new PhoneMapActivitySubcomponentFactory(appComponentImpl);
                }
            };
            phoneSearchActivityProvider = new Provider() {
                @Override
                public PhoneSearchActivitySubcomponentContract.Factory get() {
                    return new PhoneSearchActivitySubcomponentFactory(appComponentImpl);
                }
            };
            tabAuthenticationActivityProvider = new Provider() {
                @Override
                public TabAuthenticationActivitySubcomponentContract.Factory get() {
                    return new TabAuthenticationActivitySubcomponentFactory(appComponentImpl);
                }
            };
            valleTiaActivityProvider = new Provider() {
                @Override
                public ValleTiaActivitySubcomponentContract.Factory get() {
                    return new ValleTiaActivitySubcomponentFactory(appComponentImpl);
                }
            };
            tabValleTiaActivityProvider = new Provider() {
                @Override
                public TabValleTiaActivitySubcomponentContract.Factory get() {
                    return new TabValleTiaActivitySubcomponentFactory(appComponentImpl);
                }
            };
            searchResultsFragmentProvider = new Provider() {
                @Override
                public SearchResultsFragmentSubcomponentContract.Factory get() {
                    return new SearchResultsFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            phoneAlertsFragmentProvider = new Provider() {
                @Override
                public PhoneAlertsFragmentSubcomponentContract.Factory get() {
                    return new PhoneAlertsFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            valleTiaFragment2Provider = new Provider() {
                @Override
                public ValleTiaFragment2SubcomponentContract.Factory get() {
                    return new ValleTiaFragment2SubcomponentFactory(appComponentImpl);
                }
            };
            valleTiaFragment3Provider = new Provider() {
                @Override
                public ValleTiaFragment3SubcomponentContract.Factory get() {
                    return new ValleTiaFragment3SubcomponentFactory(appComponentImpl);
                }
            };
            // BondAffordabilityFragment is served by FragmentSubcomponentFactory. Only the map
            // entry keyed by BondAffordabilityFragment.class ties the two together.
            bondAffordabilityFragmentProvider = new Provider() {
                @Override
                public FragmentSubcomponentContract.Factory get() {
                    return new FragmentSubcomponentImpl(appComponentImpl);
                }
            };
            valleTiaFragmentProvider = new Provider() {
                @Override
                public ValleTiaFragmentSubcomponentContract.Factory get() {
                    return new ValleTiaFragmentSubcomponentFactory(appComponentImpl);
                }
            };
        }

        /**
         * Providers for fragment subcomponents, all built lazily in the same way as in initialize.
         */
        private void initialize2(Application application) {
            contactUsFragmentProvider = new Provider() {
                @Override
                public ContactUsFragmentSubcomponentContract.Factory get() {
                    return new ContactUsFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            savedSearchesFragmentProvider = new Provider() {
                @Override
                public SavedSearchesFragmentSubcomponentContract.Factory get() {
                    return new SavedSearchesFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            mapAreaSearchFragmentProvider = new Provider() {
                @Override
                public MapAreaSearchFragmentSubcomponentContract.Factory get() {
                    return new MapAreaSearchFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            mapSearchFragmentProvider = new Provider() {
                @Override
                public MapSearchFragmentSubcomponentContract.Factory get() {
                    return new MapSearchFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            mappedResultsFragmentProvider = new Provider() {
                @Override
                public MappedResultsFragmentSubcomponentContract.Factory get() {
                    return new MappedResultsFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            mapOverlayFragmentProvider = new Provider() {
                @Override
                public MapOverlayFragmentSubcomponentContract.Factory get() {
                    return new MapOverlayFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            mapSearchEventsFragmentProvider = new Provider() {
                @Override
                public MapSearchEventsFragmentSubcomponentContract.Factory get() {
                    return new MapSearchEventsFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            listingInfoWindowFragmentProvider = new Provider() {
                @Override
                public ListingInfoWindowFragmentSubcomponentContract.Factory get() {
                    return new ListingInfoWindowFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            developmentInfoWindowFragmentProvider = new Provider() {
                @Override
                public DevelopmentInfoWindowFragmentSubcomponentContract.Factory get() {
                    return new DevelopmentInfoWindowFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            groupListingInfoWindowFragmentProvider = new Provider() {
                @Override
                public GroupListingInfoWindowFragmentSubcomponentContract.Factory get() {
                    return new GroupListingInfoWindowFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            developmentFragmentProvider = new Provider() {
                @Override
                public DevelopmentFragmentSubcomponentContract.Factory get() {
                    return new DevelopmentFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            autoCompleteFragmentProvider = new Provider() {
                @Override
                public AutoCompleteFragmentSubcomponentContract.Factory get() {
                    return new AutoCompleteFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            alertsContainerFragmentProvider = new Provider() {
                @Override
                public AlertsContainerFragmentSubcomponentContract.Factory get() {
                    return new AlertsContainerFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            savedPropertiesFragmentProvider = new Provider() {
                @Override
                public SavedPropertiesFragmentSubcomponentContract.Factory get() {
                    return new SavedPropertiesFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            enquiredPropertiesFragmentProvider = new Provider() {
                @Override
                public EnquiredPropertiesFragmentSubcomponentContract.Factory get() {
                    return new EnquiredPropertiesFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            listingMapFragmentProvider = new Provider() {
                @Override
                public ListingMapFragmentSubcomponentContract.Factory get() {
                    return new ListingMapFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            baseListingFragmentProvider = new Provider() {
                @Override
                public BaseListingFragmentSubcomponentContract.Factory get() {
                    return new BaseListingFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            listingValleTiaFragmentProvider = new Provider() {
                @Override
                public ListingValleTiaFragmentSubcomponentContract.Factory get() {
                    return new ListingValleTiaFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            listingNotAvailableFragmentProvider = new Provider() {
                @Override
                public ListingNotAvailableFragmentSubcomponentContract.Factory get() {
                    return new ListingNotAvailableFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            listingContainerFragmentProvider = new Provider() {
                @Override
                public ListingContainerFragmentSubcomponentContract.Factory get() {
                    return new ListingContainerFragmentInjectorFactory(appComponentImpl);
                }
            };
            agencyDetailFragmentProvider = new Provider() {
                @Override
                public AgencyDetailFragmentSubcomponentContract.Factory get() {
                    return new AgencyDetailFragmentInjectorFactory(appComponentImpl);
                }
            };
            searchFilterFragmentProvider = new Provider() {
                @Override
                public SearchFilterFragmentSubcomponentContract.Factory get() {
                    return new SearchFilterFragmentInjectorFactory(appComponentImpl);
                }
            };
            baseSearchFragmentProvider = new Provider() {
                @Override
                public BaseSearchFragmentSubcomponentContract.Factory get() {
                    return new BaseSearchFragmentInjectorFactory(appComponentImpl);
                }
            };
            developmentSearchFragmentProvider = new Provider() {
                @Override
                public DevelopmentSearchFragmentSubcomponentContract.Factory get() {
                    return new DevelopmentSearchFragmentInjectorFactory(appComponentImpl);
                }
            };
            searchTabFragmentProvider = new Provider() {
                @Override
                public SearchTabFragmentSubcomponentContract.Factory get() {
                    return new SearchTabFragmentInjectorFactory(appComponentImpl);
                }
            };
        }

        /**
         * Apart from buySearchFragmentProvider, these providers return the member injector
         * factories defined at the top of this class instead of subcomponent factories.
         */
        private void initialize3(Application application) {
            buySearchFragmentProvider = new Provider() {
                @Override
                public BuySearchFragmentSubcomponentContract.Factory get() {
                    return new BuySearchFragmentInjectorFactory(appComponentImpl);
                }
            };
            listingFragmentProvider = new Provider() {
                @Override
                public ListingMembersInjector.Factory get() {
                    return new ListingInjectorFactory(appComponentImpl);
                }
            };
            groupedListingsFragmentProvider = new Provider() {
                @Override
                public GroupedListingsMembersInjector.Factory get() {
                    return new GroupedListingsInjectorFactory(appComponentImpl);
                }
            };
            reportBaseFragmentProvider = new Provider() {
                @Override
                public ReportBaseMembersInjector.Factory get() {
                    return new ReportBaseInjectorFactory(appComponentImpl);
                }
            };
            reportDevelopmentFragmentProvider = new Provider() {
                @Override
                public ReportDevelopmentMembersInjector.Factory get() {
                    return new ReportDevelopmentInjectorFactory(appComponentImpl);
                }
            };
            reportListingMoreInformationFragmentProvider = new Provider() {
                @Override
                public ReportListingMembersInjector.Factory get() {
                    return new ReportListingMoreInfoInjectorFactory(appComponentImpl);
                }
            };
            listingContactMessageDialogFragmentProvider = new Provider() {
                @Override
                public ListingContactMessageMembersInjector.Factory get() {
                    return new ListingContactMessageInjectorFactory(appComponentImpl);
                }
            };
            listingShowDayContactDialogFragmentProvider = new Provider() {
                @Override
                public ListingShowDayContactMembersInjector.Factory get() {
                    return new ListingShowDayContactInjectorFactory(appComponentImpl);
                }
            };
            listingShowDayMessageFragmentProvider = new Provider() {
                @Override
                public ListingShowDayMessageMembersInjector.Factory get() {
                    return new ListingShowDayMessageInjectorFactory(appComponentImpl);
                }
            };
            listingWhatsappContactDialogFragmentProvider = new Provider() {
                @Override
                public ListingWhatsappContactMembersInjector.Factory get() {
                    return new ListingWhatsappContactInjectorFactory(appComponentImpl);
                }
            };
            whatsAppContactDialogFragmentProvider = new Provider() {
                @Override
                public SearchResultMembersInjector.Factory get() {
                    return new WhatsAppContactInjectorFactory(appComponentImpl);
                }
            };
        }

        /**
         * Hands App a newly built dispatcher and returns the same instance it was given.
         */
        private App injectApp(App app) {
            AppMembersInjector.injectAndroidInjector(app, dispatchingAndroidInjector());
            return app;
        }

        // Maps each injectable Android class to the provider of its injector factory.
        private Map mapOfInjectorFactories() {
            // The expected size of 61 matches the 61 entries and the 61 provider fields. A
            // mismatch would only change preallocation, not the result. build() throws
            // IllegalArgumentException if the same class is put twice. Keys are matched against
            // the exact runtime class of the instance being injected, so a subclass of a listed
            // class is not found through its parent's entry.
            return ImmutableMap.builderWithExpectedSize(61).put(LauncherActivityPhone.class, launcherActivityPhoneProvider)
                    .put(LauncherActivityTab.class, launcherActivityTabProvider).put(ProfileActivity.class, profileActivityProvider)
                    .put(TabProfileActivity.class, tabProfileActivityProvider)
                    .put(SettingsActivity.class, settingsActivityProvider).put(DevToolsActivity.class, devToolsActivityProvider)
                    .put(AuthenticationActivity.class, authenticationActivityProvider)
                    .put(BrowseActivity.class, browseActivityProvider).put(LocationActivity.class, locationActivityProvider)
                    .put(TabAreaSearchDialogActivity.class, tabAreaSearchDialogActivityProvider)
                    .put(PhoneAreaSearchActivity.class, phoneAreaSearchActivityProvider)
                    .put(TabAreaSearchActivity.class, tabAreaSearchActivityProvider)
                    .put(PhoneMappedResultsActivity.class, phoneMappedResultsActivityProvider)
                    .put(TabSavedActivity.class, tabSavedActivityProvider).put(PhoneMapActivity.class, phoneMapActivityProvider)
                    .put(PhoneSearchActivity.class, phoneSearchActivityProvider)
                    .put(TabAuthenticationActivity.class, tabAuthenticationActivityProvider)
                    .put(ValleTiaActivity.class, valleTiaActivityProvider)
                    .put(TabValleTiaActivity.class, tabValleTiaActivityProvider)
                    .put(SearchResultsFragment.class, searchResultsFragmentProvider)
                    .put(PhoneAlertsFragment.class, phoneAlertsFragmentProvider)
                    .put(ValleTiaFragment2.class, valleTiaFragment2Provider)
                    .put(ValleTiaFragment3.class, valleTiaFragment3Provider)
                    .put(BondAffordabilityFragment.class, bondAffordabilityFragmentProvider)
                    .put(ValleTiaFragment.class, valleTiaFragmentProvider)
                    .put(ContactUsFragment.class, contactUsFragmentProvider)
                    .put(SavedSearchesFragment.class, savedSearchesFragmentProvider)
                    .put(MapAreaSearchFragment.class, mapAreaSearchFragmentProvider)
                    .put(MapSearchFragment.class, mapSearchFragmentProvider)
                    .put(MappedResultsFragment.class, mappedResultsFragmentProvider)
                    .put(MapOverlayFragment.class, mapOverlayFragmentProvider)
                    .put(MapSearchEventsFragment.class, mapSearchEventsFragmentProvider)
                    .put(ListingInfoWindowFragment.class, listingInfoWindowFragmentProvider)
                    .put(DevelopmentInfoWindowFragment.class, developmentInfoWindowFragmentProvider)
                    .put(GroupListingInfoWindowFragment.class, groupListingInfoWindowFragmentProvider)
                    .put(DevelopmentFragment.class, developmentFragmentProvider)
                    .put(AutoCompleteFragment.class, autoCompleteFragmentProvider)
                    .put(AlertsContainerFragment.class, alertsContainerFragmentProvider)
                    .put(SavedPropertiesFragment.class, savedPropertiesFragmentProvider)
                    .put(EnquiredPropertiesFragment.class, enquiredPropertiesFragmentProvider)
                    .put(ListingMapFragment.class, listingMapFragmentProvider)
                    .put(BaseListingFragment.class, baseListingFragmentProvider)
                    .put(ListingValleTiaFragment.class, listingValleTiaFragmentProvider)
                    .put(ListingNotAvailableFragment.class, listingNotAvailableFragmentProvider)
                    .put(ListingContainerFragment.class, listingContainerFragmentProvider)
                    .put(AgencyDetailFragment.class, agencyDetailFragmentProvider)
                    .put(SearchFilterFragment.class, searchFilterFragmentProvider)
                    .put(BaseSearchFragment.class, baseSearchFragmentProvider)
                    .put(DevelopmentSearchFragment.class, developmentSearchFragmentProvider)
                    .put(SearchTabFragment.class, searchTabFragmentProvider)
                    .put(BuySearchFragment.class, buySearchFragmentProvider)
                    .put(ListingFragment.class, listingFragmentProvider)
                    .put(GroupedListingsFragment.class, groupedListingsFragmentProvider)
                    .put(ReportBaseFragment.class, reportBaseFragmentProvider)
                    .put(ReportDevelopmentFragment.class, reportDevelopmentFragmentProvider)
                    .put(ReportListingMoreInformationFragment.class, reportListingMoreInformationFragmentProvider)
                    .put(ListingContactMessageDialogFragment.class, listingContactMessageDialogFragmentProvider)
                    .put(ListingShowDayContactDialogFragment.class, listingShowDayContactDialogFragmentProvider)
                    .put(ListingShowDayMessageFragment.class, listingShowDayMessageFragmentProvider)
                    .put(ListingWhatsappContactDialogFragment.class, listingWhatsappContactDialogFragmentProvider)
                    .put(WhatsAppContactDialogFragment.class, whatsAppContactDialogFragmentProvider).build();
        }

        /**
         * The only public injection path in this component. Each call gives App a newly built
         * dispatcher and map.
         */
        @Override
        public void inject(App app) {
            injectApp(app);
        }
    }

/**
 * Holds one members injector per fragment type. Each injector gives its fragment a new
 * ViewModelProviderFactory over the same 42 view model bindings. The injectors differ only in the
 * fragment type they accept and in the static helper that stores the factory on the fragment.
 */
    /**
     * Injects WhatsAppContactDialogFragment through BaseContactFragmentInjector.
     * ListingWhatsappContactInjector uses the same helper; the listing contact dialogs use
     * ListingContactMessageDialogFragmentInjector instead.
     */
    private static final class WhatsAppContactInjector implements app.subcomponents.SearchResultMembersInjector {
        private final AppComponentImpl component;

        private final WhatsAppContactInjector self;

        /**
         * Returns the fragment it was given so the call can be chained. injectMembers ignores the
         * return value.
         */
        private WhatsAppContactDialogFragment injectResult(WhatsAppContactDialogFragment fragment) {
            // Builds a fresh factory and a fresh map on every call, so two fragments injected here
            // never share a factory instance.
            BaseContactFragmentInjector.injectMembers(fragment, this.createBindings());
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
                    .put(app.viewmodels.SearchResultsViewModel.class, viewmodel.SearchResultsViewModelFactory.create())
                    .put(app.viewmodels.NotificationsViewModel.class, viewmodel.NotificationsViewModelFactory.create())
                    .put(app.viewmodels.SearchViewModel.class, viewmodel.SearchViewModelFactory.create())
                    .put(app.viewmodel2.ProfileViewModel.class, viewmodel.ProfileViewModelFactory.create())
                    .put(app.viewmodels.SettingsViewModel.class, viewmodel.SettingsViewModelFactory.create())
                    .put(app.viewmodels.IntegrityViewModel.class, viewmodel.IntegrityViewModelFactory.create())
                    .put(app.viewmodel2.LoginViewModel.class, viewmodel.LoginViewModelFactory.create())
                    .put(app.viewmodels.ContactUsViewModel.class, viewmodel.ContactUsViewModelFactory.create())
                    .put(app.viewmodel.SavedSearchesViewModel.class, viewmodel.SavedSearchesViewModelFactory.create())
                    .put(app.search3.TravelTimeViewModel.class, search.TravelTimeViewModelFactory.create())
                    .put(app.search3.SearchAreaMapViewModel.class, search.SearchAreaMapViewModelFactory.create())
                    .put(app.search3.SearchAreaViewModel.class, search.SearchAreaViewModelFactory.create())
                    .put(app.search3.PhoneMapResultsViewModel.class, search.PhoneMapResultsViewModelFactory.create())
                    .put(app.search3.SearchCriteriaViewModel.class, search.SearchCriteriaViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel2.class, search.MapSearchListViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel3.class, search.MapSearchResultsViewModelFactory.create())
                    .put(app.search3.FavouritesViewModel.class, search.FavouritesViewModelFactory.create())
                    .put(app.map.viewmodel.ListingInfoWindowViewModel.class, viewmodel.ListingInfoWindowViewModelFactory.create())
                    .put(app.map.viewmodel.GroupListingInfoViewModel.class, viewmodel.GroupListingInfoViewModelFactory.create())
                    .put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, viewmodel.DevelopmentInfoWindowViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel.class, search.MapSearchViewModelFactory.create())
                    .put(app.search.viewmodel.SearchSuggestionsViewModel.class, viewmodel.SearchSuggestionsViewModelFactory.create())
                    .put(app.viewmodels.DevelopmentViewModel.class, viewmodel.DevelopmentViewModelFactory.create())
                    .put(app.viewmodel.HomeViewModel.class, viewmodel.HomeViewModelFactory.create())
                    .put(app.viewmodel.FavouritesViewModel.class, viewmodel.FavouritesViewModelFactory.create())
                    .put(app.viewmodel.EnquiriesViewModel.class, viewmodel.EnquiriesViewModelFactory.create())
                    .put(app.search3.UserEnquiriesViewModel.class, search.UserEnquiriesViewModelFactory.create())
                    .put(ralrinia.ListingValleTiaViewModel.class, viewmodel.ListingValleTiaViewModelFactory.create())
                    .put(app.di.ListingSummaryViewModel.class, app.di.ListingSummaryViewModelFactory.create())
                    .put(app.di.ListingDetailsViewModel.class, app.di.ListingDetailsViewModelFactory.create())
                    .put(app.di.ListingDetailViewModel.class, app.di.ListingDetailViewModelFactory.create())
                    .put(app.listing.details.ListingDetailsViewModel.class, viewmodel.ListingDetailsViewModelFactory.create())
                    .put(app.search4.HomeViewModel.class, search.HomeViewModelFactory.create())
                    .put(app.search4.SearchFilterViewModel.class, search.SearchFilterViewModelFactory.create())
                    .put(app.search4.SearchViewModel.class, search.SearchViewModelFactory.create())
                    .put(ralrinia.ValleTiaViewModel.class, viewmodel.ValleTiaViewModelFactory.create())
                    .put(app.viewmodels.GroupedListingsViewModel.class, viewmodel.GroupedListingsViewModelFactory.create())
                    .put(app.viewmodels.ReportViewModel.class, viewmodel.ReportViewModelFactory.create())
                    .put(app.di.ListingContactViewModel.class, app.di.ListingContactViewModelFactory.create())
                    .put(app.viewmodels.ContactMessageViewModel.class, viewmodel.ContactMessageViewModelFactory.create())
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
     * Injects ListingWhatsappContactDialogFragment through BaseContactFragmentInjector, with the same bindings
     * as WhatsAppContactInjector.
     */
    private static final class ListingWhatsappContactInjector implements app.subcomponents.ListingWhatsappContactMembersInjector {
        private final AppComponentImpl component;

        private final ListingWhatsappContactInjector self;

        private ListingWhatsappContactDialogFragment injectResult(ListingWhatsappContactDialogFragment fragment) {
            // A new factory is created per injection, as in every injector in this class.
            BaseContactFragmentInjector.injectMembers(fragment, this.createBindings());
            return fragment;
        }

        // Provider of every bound view model, keyed by its class.
        private Map createBindingMap() {
            // Same 42 entries as the other binding maps in this class. A fragment injected here
            // can only resolve the view models listed in this map, so a binding added to another
            // injector's map is not visible to it. A repeated key makes build() throw for this
            // injector alone.
            return ImmutableMap.builderWithExpectedSize(42)
                    .put(app.viewmodels.SearchResultsViewModel.class, viewmodel.SearchResultsViewModelFactory.create())
                    .put(app.viewmodels.NotificationsViewModel.class, viewmodel.NotificationsViewModelFactory.create())
                    .put(app.viewmodels.SearchViewModel.class, viewmodel.SearchViewModelFactory.create())
                    .put(app.viewmodel2.ProfileViewModel.class, viewmodel.ProfileViewModelFactory.create())
                    .put(app.viewmodels.SettingsViewModel.class, viewmodel.SettingsViewModelFactory.create())
                    .put(app.viewmodels.IntegrityViewModel.class, viewmodel.IntegrityViewModelFactory.create())
                    .put(app.viewmodel2.LoginViewModel.class, viewmodel.LoginViewModelFactory.create())
                    .put(app.viewmodels.ContactUsViewModel.class, viewmodel.ContactUsViewModelFactory.create())
                    .put(app.viewmodel.SavedSearchesViewModel.class, viewmodel.SavedSearchesViewModelFactory.create())
                    .put(app.search3.TravelTimeViewModel.class, search.TravelTimeViewModelFactory.create())
                    .put(app.search3.SearchAreaMapViewModel.class, search.SearchAreaMapViewModelFactory.create())
                    .put(app.search3.SearchAreaViewModel.class, search.SearchAreaViewModelFactory.create())
                    .put(app.search3.PhoneMapResultsViewModel.class, search.PhoneMapResultsViewModelFactory.create())
                    .put(app.search3.SearchCriteriaViewModel.class, search.SearchCriteriaViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel2.class, search.MapSearchListViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel3.class, search.MapSearchResultsViewModelFactory.create())
                    .put(app.search3.FavouritesViewModel.class, search.FavouritesViewModelFactory.create())
                    .put(app.map.viewmodel.ListingInfoWindowViewModel.class, viewmodel.ListingInfoWindowViewModelFactory.create())
                    .put(app.map.viewmodel.GroupListingInfoViewModel.class, viewmodel.GroupListingInfoViewModelFactory.create())
                    .put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, viewmodel.DevelopmentInfoWindowViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel.class, search.MapSearchViewModelFactory.create())
                    .put(app.search.viewmodel.SearchSuggestionsViewModel.class, viewmodel.SearchSuggestionsViewModelFactory.create())
                    .put(app.viewmodels.DevelopmentViewModel.class, viewmodel.DevelopmentViewModelFactory.create())
                    .put(app.viewmodel.HomeViewModel.class, viewmodel.HomeViewModelFactory.create())
                    .put(app.viewmodel.FavouritesViewModel.class, viewmodel.FavouritesViewModelFactory.create())
                    .put(app.viewmodel.EnquiriesViewModel.class, viewmodel.EnquiriesViewModelFactory.create())
                    .put(app.search3.UserEnquiriesViewModel.class, search.UserEnquiriesViewModelFactory.create())
                    .put(ralrinia.ListingValleTiaViewModel.class, viewmodel.ListingValleTiaViewModelFactory.create())
                    .put(app.di.ListingSummaryViewModel.class, app.di.ListingSummaryViewModelFactory.create())
                    .put(app.di.ListingDetailsViewModel.class, app.di.ListingDetailsViewModelFactory.create())
                    .put(app.di.ListingDetailViewModel.class, app.di.ListingDetailViewModelFactory.create())
                    .put(app.listing.details.ListingDetailsViewModel.class, viewmodel.ListingDetailsViewModelFactory.create())
                    .put(app.search4.HomeViewModel.class, search.HomeViewModelFactory.create())
                    .put(app.search4.SearchFilterViewModel.class, search.SearchFilterViewModelFactory.create())
                    .put(app.search4.SearchViewModel.class, search.SearchViewModelFactory.create())
                    .put(ralrinia.ValleTiaViewModel.class, viewmodel.ValleTiaViewModelFactory.create())
                    .put(app.viewmodels.GroupedListingsViewModel.class, viewmodel.GroupedListingsViewModelFactory.create())
                    .put(app.viewmodels.ReportViewModel.class, viewmodel.ReportViewModelFactory.create())
                    .put(app.di.ListingContactViewModel.class, app.di.ListingContactViewModelFactory.create())
                    .put(app.viewmodels.ContactMessageViewModel.class, viewmodel.ContactMessageViewModelFactory.create())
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
     * factory through ListingContactMessageDialogFragmentInjector.
     */
    private static final class ListingShowDayMessageInjector implements app.subcomponents.ListingShowDayMessageMembersInjector {
        private final AppComponentImpl component;

        private final ListingShowDayMessageInjector self;

        private ListingShowDayMessageFragment injectResult(ListingShowDayMessageFragment fragment) {
            // ListingContactMessageDialogFragmentInjector stores the factory on the fragment. The factory is built on this call
            // and is not cached on the injector.
            ListingContactMessageDialogFragmentInjector.injectMembers(fragment, this.createBindings());
            return fragment;
        }

        // Provider of every bound view model, keyed by its class.
        private Map createBindingMap() {
            // Identical to the other binding maps here. The size hint of 42 matches the entry
            // count, and both packages' ListingDetailsViewModel and FavouritesViewModel classes
            // are distinct keys.
            return ImmutableMap.builderWithExpectedSize(42)
                    .put(app.viewmodels.SearchResultsViewModel.class, viewmodel.SearchResultsViewModelFactory.create())
                    .put(app.viewmodels.NotificationsViewModel.class, viewmodel.NotificationsViewModelFactory.create())
                    .put(app.viewmodels.SearchViewModel.class, viewmodel.SearchViewModelFactory.create())
                    .put(app.viewmodel2.ProfileViewModel.class, viewmodel.ProfileViewModelFactory.create())
                    .put(app.viewmodels.SettingsViewModel.class, viewmodel.SettingsViewModelFactory.create())
                    .put(app.viewmodels.IntegrityViewModel.class, viewmodel.IntegrityViewModelFactory.create())
                    .put(app.viewmodel2.LoginViewModel.class, viewmodel.LoginViewModelFactory.create())
                    .put(app.viewmodels.ContactUsViewModel.class, viewmodel.ContactUsViewModelFactory.create())
                    .put(app.viewmodel.SavedSearchesViewModel.class, viewmodel.SavedSearchesViewModelFactory.create())
                    .put(app.search3.TravelTimeViewModel.class, search.TravelTimeViewModelFactory.create())
                    .put(app.search3.SearchAreaMapViewModel.class, search.SearchAreaMapViewModelFactory.create())
                    .put(app.search3.SearchAreaViewModel.class, search.SearchAreaViewModelFactory.create())
                    .put(app.search3.PhoneMapResultsViewModel.class, search.PhoneMapResultsViewModelFactory.create())
                    .put(app.search3.SearchCriteriaViewModel.class, search.SearchCriteriaViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel2.class, search.MapSearchListViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel3.class, search.MapSearchResultsViewModelFactory.create())
                    .put(app.search3.FavouritesViewModel.class, search.FavouritesViewModelFactory.create())
                    .put(app.map.viewmodel.ListingInfoWindowViewModel.class, viewmodel.ListingInfoWindowViewModelFactory.create())
                    .put(app.map.viewmodel.GroupListingInfoViewModel.class, viewmodel.GroupListingInfoViewModelFactory.create())
                    .put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, viewmodel.DevelopmentInfoWindowViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel.class, search.MapSearchViewModelFactory.create())
                    .put(app.search.viewmodel.SearchSuggestionsViewModel.class, viewmodel.SearchSuggestionsViewModelFactory.create())
                    .put(app.viewmodels.DevelopmentViewModel.class, viewmodel.DevelopmentViewModelFactory.create())
                    .put(app.viewmodel.HomeViewModel.class, viewmodel.HomeViewModelFactory.create())
                    .put(app.viewmodel.FavouritesViewModel.class, viewmodel.FavouritesViewModelFactory.create())
                    .put(app.viewmodel.EnquiriesViewModel.class, viewmodel.EnquiriesViewModelFactory.create())
                    .put(app.search3.UserEnquiriesViewModel.class, search.UserEnquiriesViewModelFactory.create())
                    .put(ralrinia.ListingValleTiaViewModel.class, viewmodel.ListingValleTiaViewModelFactory.create())
                    .put(app.di.ListingSummaryViewModel.class, app.di.ListingSummaryViewModelFactory.create())
                    .put(app.di.ListingDetailsViewModel.class, app.di.ListingDetailsViewModelFactory.create())
                    .put(app.di.ListingDetailViewModel.class, app.di.ListingDetailViewModelFactory.create())
                    .put(app.listing.details.ListingDetailsViewModel.class, viewmodel.ListingDetailsViewModelFactory.create())
                    .put(app.search4.HomeViewModel.class, search.HomeViewModelFactory.create())
                    .put(app.search4.SearchFilterViewModel.class, search.SearchFilterViewModelFactory.create())
                    .put(app.search4.SearchViewModel.class, search.SearchViewModelFactory.create())
                    .put(ralrinia.ValleTiaViewModel.class, viewmodel.ValleTiaViewModelFactory.create())
                    .put(app.viewmodels.GroupedListingsViewModel.class, viewmodel.GroupedListingsViewModelFactory.create())
                    .put(app.viewmodels.ReportViewModel.class, viewmodel.ReportViewModelFactory.create())
                    .put(app.di.ListingContactViewModel.class, app.di.ListingContactViewModelFactory.create())
                    .put(app.viewmodels.ContactMessageViewModel.class, viewmodel.ContactMessageViewModelFactory.create())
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
        public void injectMembers(ListingShowDayMessageFragment fragment) {
            this.injectResult(fragment);
        }

        /**
         * Only the component is retained; the fragment parameter is not read.
         */
        private ListingShowDayMessageInjector(AppComponentImpl component, ListingShowDayMessageFragment instance) {
            this.self = this;
            this.component = component;
        }
    }

    /**
     * Injects ListingShowDayContactDialogFragment through ListingContactMessageDialogFragmentInjector, with the same bindings
     * as ListingContactInjector.
     */
    private static final class ListingShowDayContactInjector implements app.subcomponents.ListingShowDayContactMembersInjector {
        private final AppComponentImpl component;

        private final ListingShowDayContactInjector self;

        private ListingShowDayContactDialogFragment injectResult(ListingShowDayContactDialogFragment fragment) {
            // A new factory and map are created for each fragment, so no state carries over
            // between show day dialogs.
            ListingContactMessageDialogFragmentInjector.injectMembers(fragment, this.createBindings());
            return fragment;
        }

        // Provider of every bound view model, keyed by its class.
        private Map createBindingMap() {
            // Same 42 entries as every other map in this class. A key added twice makes build()
            // throw, which fails injection of this fragment type.
            return ImmutableMap.builderWithExpectedSize(42)
                    .put(app.viewmodels.SearchResultsViewModel.class, viewmodel.SearchResultsViewModelFactory.create())
                    .put(app.viewmodels.NotificationsViewModel.class, viewmodel.NotificationsViewModelFactory.create())
                    .put(app.viewmodels.SearchViewModel.class, viewmodel.SearchViewModelFactory.create())
                    .put(app.viewmodel2.ProfileViewModel.class, viewmodel.ProfileViewModelFactory.create())
                    .put(app.viewmodels.SettingsViewModel.class, viewmodel.SettingsViewModelFactory.create())
                    .put(app.viewmodels.IntegrityViewModel.class, viewmodel.IntegrityViewModelFactory.create())
                    .put(app.viewmodel2.LoginViewModel.class, viewmodel.LoginViewModelFactory.create())
                    .put(app.viewmodels.ContactUsViewModel.class, viewmodel.ContactUsViewModelFactory.create())
                    .put(app.viewmodel.SavedSearchesViewModel.class, viewmodel.SavedSearchesViewModelFactory.create())
                    .put(app.search3.TravelTimeViewModel.class, search.TravelTimeViewModelFactory.create())
                    .put(app.search3.SearchAreaMapViewModel.class, search.SearchAreaMapViewModelFactory.create())
                    .put(app.search3.SearchAreaViewModel.class, search.SearchAreaViewModelFactory.create())
                    .put(app.search3.PhoneMapResultsViewModel.class, search.PhoneMapResultsViewModelFactory.create())
                    .put(app.search3.SearchCriteriaViewModel.class, search.SearchCriteriaViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel2.class, search.MapSearchListViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel3.class, search.MapSearchResultsViewModelFactory.create())
                    .put(app.search3.FavouritesViewModel.class, search.FavouritesViewModelFactory.create())
                    .put(app.map.viewmodel.ListingInfoWindowViewModel.class, viewmodel.ListingInfoWindowViewModelFactory.create())
                    .put(app.map.viewmodel.GroupListingInfoViewModel.class, viewmodel.GroupListingInfoViewModelFactory.create())
                    .put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, viewmodel.DevelopmentInfoWindowViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel.class, search.MapSearchViewModelFactory.create())
                    .put(app.search.viewmodel.SearchSuggestionsViewModel.class, viewmodel.SearchSuggestionsViewModelFactory.create())
                    .put(app.viewmodels.DevelopmentViewModel.class, viewmodel.DevelopmentViewModelFactory.create())
                    .put(app.viewmodel.HomeViewModel.class, viewmodel.HomeViewModelFactory.create())
                    .put(app.viewmodel.FavouritesViewModel.class, viewmodel.FavouritesViewModelFactory.create())
                    .put(app.viewmodel.EnquiriesViewModel.class, viewmodel.EnquiriesViewModelFactory.create())
                    .put(app.search3.UserEnquiriesViewModel.class, search.UserEnquiriesViewModelFactory.create())
                    .put(ralrinia.ListingValleTiaViewModel.class, viewmodel.ListingValleTiaViewModelFactory.create())
                    .put(app.di.ListingSummaryViewModel.class, app.di.ListingSummaryViewModelFactory.create())
                    .put(app.di.ListingDetailsViewModel.class, app.di.ListingDetailsViewModelFactory.create())
                    .put(app.di.ListingDetailViewModel.class, app.di.ListingDetailViewModelFactory.create())
                    .put(app.listing.details.ListingDetailsViewModel.class, viewmodel.ListingDetailsViewModelFactory.create())
                    .put(app.search4.HomeViewModel.class, search.HomeViewModelFactory.create())
                    .put(app.search4.SearchFilterViewModel.class, search.SearchFilterViewModelFactory.create())
                    .put(app.search4.SearchViewModel.class, search.SearchViewModelFactory.create())
                    .put(ralrinia.ValleTiaViewModel.class, viewmodel.ValleTiaViewModelFactory.create())
                    .put(app.viewmodels.GroupedListingsViewModel.class, viewmodel.GroupedListingsViewModelFactory.create())
                    .put(app.viewmodels.ReportViewModel.class, viewmodel.ReportViewModelFactory.create())
                    .put(app.di.ListingContactViewModel.class, app.di.ListingContactViewModelFactory.create())
                    .put(app.viewmodels.ContactMessageViewModel.class, viewmodel.ContactMessageViewModelFactory.create())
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
     * Injects ListingContactMessageDialogFragment through ListingContactMessageDialogFragmentInjector, with the same bindings
     * as the other listing contact dialogs.
     */
    private static final class ListingContactMessageInjector implements app.subcomponents.ListingContactMessageMembersInjector {
        private final AppComponentImpl component;

        private final ListingContactMessageInjector self;

        private ListingContactMessageDialogFragment injectResult(ListingContactMessageDialogFragment fragment) {
            // The factory built here is handed to ListingContactMessageDialogFragmentInjector and then referenced only by the
            // fragment.
            ListingContactMessageDialogFragmentInjector.injectMembers(fragment, this.createBindings());
            return fragment;
        }

        // Provider of every bound view model, keyed by its class.
        private Map createBindingMap() {
            // Same 42 entries as the other maps. A null from any provider getter makes put throw
            // before the fragment receives a factory.
            return ImmutableMap.builderWithExpectedSize(42)
                    .put(app.viewmodels.SearchResultsViewModel.class, viewmodel.SearchResultsViewModelFactory.create())
                    .put(app.viewmodels.NotificationsViewModel.class, viewmodel.NotificationsViewModelFactory.create())
                    .put(app.viewmodels.SearchViewModel.class, viewmodel.SearchViewModelFactory.create())
                    .put(app.viewmodel2.ProfileViewModel.class, viewmodel.ProfileViewModelFactory.create())
                    .put(app.viewmodels.SettingsViewModel.class, viewmodel.SettingsViewModelFactory.create())
                    .put(app.viewmodels.IntegrityViewModel.class, viewmodel.IntegrityViewModelFactory.create())
                    .put(app.viewmodel2.LoginViewModel.class, viewmodel.LoginViewModelFactory.create())
                    .put(app.viewmodels.ContactUsViewModel.class, viewmodel.ContactUsViewModelFactory.create())
                    .put(app.viewmodel.SavedSearchesViewModel.class, viewmodel.SavedSearchesViewModelFactory.create())
                    .put(app.search3.TravelTimeViewModel.class, search.TravelTimeViewModelFactory.create())
                    .put(app.search3.SearchAreaMapViewModel.class, search.SearchAreaMapViewModelFactory.create())
                    .put(app.search3.SearchAreaViewModel.class, search.SearchAreaViewModelFactory.create())
                    .put(app.search3.PhoneMapResultsViewModel.class, search.PhoneMapResultsViewModelFactory.create())
                    .put(app.search3.SearchCriteriaViewModel.class, search.SearchCriteriaViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel2.class, search.MapSearchListViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel3.class, search.MapSearchResultsViewModelFactory.create())
                    .put(app.search3.FavouritesViewModel.class, search.FavouritesViewModelFactory.create())
                    .put(app.map.viewmodel.ListingInfoWindowViewModel.class, viewmodel.ListingInfoWindowViewModelFactory.create())
                    .put(app.map.viewmodel.GroupListingInfoViewModel.class, viewmodel.GroupListingInfoViewModelFactory.create())
                    .put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, viewmodel.DevelopmentInfoWindowViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel.class, search.MapSearchViewModelFactory.create())
                    .put(app.search.viewmodel.SearchSuggestionsViewModel.class, viewmodel.SearchSuggestionsViewModelFactory.create())
                    .put(app.viewmodels.DevelopmentViewModel.class, viewmodel.DevelopmentViewModelFactory.create())
                    .put(app.viewmodel.HomeViewModel.class, viewmodel.HomeViewModelFactory.create())
                    .put(app.viewmodel.FavouritesViewModel.class, viewmodel.FavouritesViewModelFactory.create())
                    .put(app.viewmodel.EnquiriesViewModel.class, viewmodel.EnquiriesViewModelFactory.create())
                    .put(app.search3.UserEnquiriesViewModel.class, search.UserEnquiriesViewModelFactory.create())
                    .put(ralrinia.ListingValleTiaViewModel.class, viewmodel.ListingValleTiaViewModelFactory.create())
                    .put(app.di.ListingSummaryViewModel.class, app.di.ListingSummaryViewModelFactory.create())
                    .put(app.di.ListingDetailsViewModel.class, app.di.ListingDetailsViewModelFactory.create())
                    .put(app.di.ListingDetailViewModel.class, app.di.ListingDetailViewModelFactory.create())
                    .put(app.listing.details.ListingDetailsViewModel.class, viewmodel.ListingDetailsViewModelFactory.create())
                    .put(app.search4.HomeViewModel.class, search.HomeViewModelFactory.create())
                    .put(app.search4.SearchFilterViewModel.class, search.SearchFilterViewModelFactory.create())
                    .put(app.search4.SearchViewModel.class, search.SearchViewModelFactory.create())
                    .put(ralrinia.ValleTiaViewModel.class, viewmodel.ValleTiaViewModelFactory.create())
                    .put(app.viewmodels.GroupedListingsViewModel.class, viewmodel.GroupedListingsViewModelFactory.create())
                    .put(app.viewmodels.ReportViewModel.class, viewmodel.ReportViewModelFactory.create())
                    .put(app.di.ListingContactViewModel.class, app.di.ListingContactViewModelFactory.create())
                    .put(app.viewmodels.ContactMessageViewModel.class, viewmodel.ContactMessageViewModelFactory.create())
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
     * ReportBaseFragmentInjector.
     */
    private static final class ReportListingInjector implements app.subcomponents.ReportListingMembersInjector {
        private final AppComponentImpl component;

        private final ReportListingInjector self;

        /**
         * Named injectFragment rather than injectResult, but plays the same part; injectMembers
         * calls it and ignores the returned fragment.
         */
        private ReportListingMoreInformationFragment injectFragment(ReportListingMoreInformationFragment fragment) {
            // injectViewModelFactory receives a new factory for each fragment injected.
            ReportBaseFragmentInjector.injectViewModelFactory(fragment, this.createBindings());
            return fragment;
        }

        // Provider of every bound view model, keyed by its class.
        private Map createBindingMap() {
            // Same 42 entries as the contact dialog maps, so report screens resolve the same view
            // model classes, ReportViewModel included.
            return ImmutableMap.builderWithExpectedSize(42)
                    .put(app.viewmodels.SearchResultsViewModel.class, viewmodel.SearchResultsViewModelFactory.create())
                    .put(app.viewmodels.NotificationsViewModel.class, viewmodel.NotificationsViewModelFactory.create())
                    .put(app.viewmodels.SearchViewModel.class, viewmodel.SearchViewModelFactory.create())
                    .put(app.viewmodel2.ProfileViewModel.class, viewmodel.ProfileViewModelFactory.create())
                    .put(app.viewmodels.SettingsViewModel.class, viewmodel.SettingsViewModelFactory.create())
                    .put(app.viewmodels.IntegrityViewModel.class, viewmodel.IntegrityViewModelFactory.create())
                    .put(app.viewmodel2.LoginViewModel.class, viewmodel.LoginViewModelFactory.create())
                    .put(app.viewmodels.ContactUsViewModel.class, viewmodel.ContactUsViewModelFactory.create())
                    .put(app.viewmodel.SavedSearchesViewModel.class, viewmodel.SavedSearchesViewModelFactory.create())
                    .put(app.search3.TravelTimeViewModel.class, search.TravelTimeViewModelFactory.create())
                    .put(app.search3.SearchAreaMapViewModel.class, search.SearchAreaMapViewModelFactory.create())
                    .put(app.search3.SearchAreaViewModel.class, search.SearchAreaViewModelFactory.create())
                    .put(app.search3.PhoneMapResultsViewModel.class, search.PhoneMapResultsViewModelFactory.create())
                    .put(app.search3.SearchCriteriaViewModel.class, search.SearchCriteriaViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel2.class, search.MapSearchListViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel3.class, search.MapSearchResultsViewModelFactory.create())
                    .put(app.search3.FavouritesViewModel.class, search.FavouritesViewModelFactory.create())
                    .put(app.map.viewmodel.ListingInfoWindowViewModel.class, viewmodel.ListingInfoWindowViewModelFactory.create())
                    .put(app.map.viewmodel.GroupListingInfoViewModel.class, viewmodel.GroupListingInfoViewModelFactory.create())
                    .put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, viewmodel.DevelopmentInfoWindowViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel.class, search.MapSearchViewModelFactory.create())
                    .put(app.search.viewmodel.SearchSuggestionsViewModel.class, viewmodel.SearchSuggestionsViewModelFactory.create())
                    .put(app.viewmodels.DevelopmentViewModel.class, viewmodel.DevelopmentViewModelFactory.create())
                    .put(app.viewmodel.HomeViewModel.class, viewmodel.HomeViewModelFactory.create())
                    .put(app.viewmodel.FavouritesViewModel.class, viewmodel.FavouritesViewModelFactory.create())
                    .put(app.viewmodel.EnquiriesViewModel.class, viewmodel.EnquiriesViewModelFactory.create())
                    .put(app.search3.UserEnquiriesViewModel.class, search.UserEnquiriesViewModelFactory.create())
                    .put(ralrinia.ListingValleTiaViewModel.class, viewmodel.ListingValleTiaViewModelFactory.create())
                    .put(app.di.ListingSummaryViewModel.class, app.di.ListingSummaryViewModelFactory.create())
                    .put(app.di.ListingDetailsViewModel.class, app.di.ListingDetailsViewModelFactory.create())
                    .put(app.di.ListingDetailViewModel.class, app.di.ListingDetailViewModelFactory.create())
                    .put(app.listing.details.ListingDetailsViewModel.class, viewmodel.ListingDetailsViewModelFactory.create())
                    .put(app.search4.HomeViewModel.class, search.HomeViewModelFactory.create())
                    .put(app.search4.SearchFilterViewModel.class, search.SearchFilterViewModelFactory.create())
                    .put(app.search4.SearchViewModel.class, search.SearchViewModelFactory.create())
                    .put(ralrinia.ValleTiaViewModel.class, viewmodel.ValleTiaViewModelFactory.create())
                    .put(app.viewmodels.GroupedListingsViewModel.class, viewmodel.GroupedListingsViewModelFactory.create())
                    .put(app.viewmodels.ReportViewModel.class, viewmodel.ReportViewModelFactory.create())
                    .put(app.di.ListingContactViewModel.class, app.di.ListingContactViewModelFactory.create())
                    .put(app.viewmodels.ContactMessageViewModel.class, viewmodel.ContactMessageViewModelFactory.create())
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
     * Injects ReportDevelopmentFragment through ReportBaseFragmentInjector, like ReportListingInjector.
     */
    private static final class ReportDevelopmentInjector implements app.subcomponents.ReportDevelopmentMembersInjector {
        private final AppComponentImpl component;

        private final ReportDevelopmentInjector self;

        private ReportDevelopmentFragment injectFragment(ReportDevelopmentFragment fragment) {
            // Only the view model factory is set on the fragment, and it is built anew on each
            // call.
            ReportBaseFragmentInjector.injectViewModelFactory(fragment, this.createBindings());
            return fragment;
        }

        // Provider of every bound view model, keyed by its class.
        private Map createBindingMap() {
            // Same 42 entries as every other map in this class. A class put twice makes build()
            // throw, and a null provider makes put throw.
            return ImmutableMap.builderWithExpectedSize(42)
                    .put(app.viewmodels.SearchResultsViewModel.class, viewmodel.SearchResultsViewModelFactory.create())
                    .put(app.viewmodels.NotificationsViewModel.class, viewmodel.NotificationsViewModelFactory.create())
                    .put(app.viewmodels.SearchViewModel.class, viewmodel.SearchViewModelFactory.create())
                    .put(app.viewmodel2.ProfileViewModel.class, viewmodel.ProfileViewModelFactory.create())
                    .put(app.viewmodels.SettingsViewModel.class, viewmodel.SettingsViewModelFactory.create())
                    .put(app.viewmodels.IntegrityViewModel.class, viewmodel.IntegrityViewModelFactory.create())
                    .put(app.viewmodel2.LoginViewModel.class, viewmodel.LoginViewModelFactory.create())
                    .put(app.viewmodels.ContactUsViewModel.class, viewmodel.ContactUsViewModelFactory.create())
                    .put(app.viewmodel.SavedSearchesViewModel.class, viewmodel.SavedSearchesViewModelFactory.create())
                    .put(app.search3.TravelTimeViewModel.class, search.TravelTimeViewModelFactory.create())
                    .put(app.search3.SearchAreaMapViewModel.class, search.SearchAreaMapViewModelFactory.create())
                    .put(app.search3.SearchAreaViewModel.class, search.SearchAreaViewModelFactory.create())
                    .put(app.search3.PhoneMapResultsViewModel.class, search.PhoneMapResultsViewModelFactory.create())
                    .put(app.search3.SearchCriteriaViewModel.class, search.SearchCriteriaViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel2.class, search.MapSearchListViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel3.class, search.MapSearchResultsViewModelFactory.create())
                    .put(app.search3.FavouritesViewModel.class, search.FavouritesViewModelFactory.create())
                    .put(app.map.viewmodel.ListingInfoWindowViewModel.class, viewmodel.ListingInfoWindowViewModelFactory.create())
                    .put(app.map.viewmodel.GroupListingInfoViewModel.class, viewmodel.GroupListingInfoViewModelFactory.create())
                    .put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, viewmodel.DevelopmentInfoWindowViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel.class, search.MapSearchViewModelFactory.create())
                    .put(app.search.viewmodel.SearchSuggestionsViewModel.class, viewmodel.SearchSuggestionsViewModelFactory.create())
                    .put(app.viewmodels.DevelopmentViewModel.class, viewmodel.DevelopmentViewModelFactory.create())
                    .put(app.viewmodel.HomeViewModel.class, viewmodel.HomeViewModelFactory.create())
                    .put(app.viewmodel.FavouritesViewModel.class, viewmodel.FavouritesViewModelFactory.create())
                    .put(app.viewmodel.EnquiriesViewModel.class, viewmodel.EnquiriesViewModelFactory.create())
                    .put(app.search3.UserEnquiriesViewModel.class, search.UserEnquiriesViewModelFactory.create())
                    .put(ralrinia.ListingValleTiaViewModel.class, viewmodel.ListingValleTiaViewModelFactory.create())
                    .put(app.di.ListingSummaryViewModel.class, app.di.ListingSummaryViewModelFactory.create())
                    .put(app.di.ListingDetailsViewModel.class, app.di.ListingDetailsViewModelFactory.create())
                    .put(app.di.ListingDetailViewModel.class, app.di.ListingDetailViewModelFactory.create())
                    .put(app.listing.details.ListingDetailsViewModel.class, viewmodel.ListingDetailsViewModelFactory.create())
                    .put(app.search4.HomeViewModel.class, search.HomeViewModelFactory.create())
                    .put(app.search4.SearchFilterViewModel.class, search.SearchFilterViewModelFactory.create())
                    .put(app.search4.SearchViewModel.class, search.SearchViewModelFactory.create())
                    .put(ralrinia.ValleTiaViewModel.class, viewmodel.ValleTiaViewModelFactory.create())
                    .put(app.viewmodels.GroupedListingsViewModel.class, viewmodel.GroupedListingsViewModelFactory.create())
                    .put(app.viewmodels.ReportViewModel.class, viewmodel.ReportViewModelFactory.create())
                    .put(app.di.ListingContactViewModel.class, app.di.ListingContactViewModelFactory.create())
                    .put(app.viewmodels.ContactMessageViewModel.class, viewmodel.ContactMessageViewModelFactory.create())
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

/**
 * Holds one members injector per fragment type. Each one builds the same class-to-provider map and
 * wraps it in a ViewModelProviderFactory. They differ only in the fragment type they cast to and
 * in the static injector that stores the factory on the fragment.
 */
    /**
     * Gives a ReportBaseFragment its view model factory. The injector keeps only the component
     * reference. The fragment passed to the constructor is not stored, so injectMembers acts on
     * whatever instance it receives.
     */
    private static final class ReportBaseInjector implements ReportBaseMembersInjector {
        private final ReportBaseInjector self = this;
        private final AppComponentImpl appComponentImpl;

        /**
         * The constructor is private, so only code inside ActivityInjectors can create this
         * injector.
         */
        private ReportBaseInjector(AppComponentImpl appComponentImpl, ReportBaseFragment instance) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * Stores a freshly built factory on the fragment through ReportBaseFragmentInjector and returns the
         * same instance it was given.
         */
        private ReportBaseFragment injectInto(ReportBaseFragment instance) {
            ReportBaseFragmentInjector.injectViewModelFactory(instance, createFactory());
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
                    .put(app.viewmodels.SearchResultsViewModel.class, viewmodel.SearchResultsViewModelFactory.create())
                    .put(app.viewmodels.NotificationsViewModel.class, viewmodel.NotificationsViewModelFactory.create())
                    .put(app.viewmodels.SearchViewModel.class, viewmodel.SearchViewModelFactory.create())
                    .put(app.viewmodel2.ProfileViewModel.class, viewmodel.ProfileViewModelFactory.create())
                    .put(app.viewmodels.SettingsViewModel.class, viewmodel.SettingsViewModelFactory.create())
                    .put(app.viewmodels.IntegrityViewModel.class, viewmodel.IntegrityViewModelFactory.create())
                    .put(app.viewmodel2.LoginViewModel.class, viewmodel.LoginViewModelFactory.create())
                    .put(app.viewmodels.ContactUsViewModel.class, viewmodel.ContactUsViewModelFactory.create())
                    .put(app.viewmodel.SavedSearchesViewModel.class, viewmodel.SavedSearchesViewModelFactory.create())
                    .put(app.search3.TravelTimeViewModel.class, search.TravelTimeViewModelFactory.create())
                    .put(app.search3.SearchAreaMapViewModel.class, search.SearchAreaMapViewModelFactory.create())
                    .put(app.search3.SearchAreaViewModel.class, search.SearchAreaViewModelFactory.create())
                    .put(app.search3.PhoneMapResultsViewModel.class, search.PhoneMapResultsViewModelFactory.create())
                    .put(app.search3.SearchCriteriaViewModel.class, search.SearchCriteriaViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel2.class, search.MapSearchListViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel3.class, search.MapSearchResultsViewModelFactory.create())
                    .put(app.search3.FavouritesViewModel.class, search.FavouritesViewModelFactory.create())
                    .put(app.map.viewmodel.ListingInfoWindowViewModel.class, viewmodel.ListingInfoWindowViewModelFactory.create())
                    .put(app.map.viewmodel.GroupListingInfoViewModel.class, viewmodel.GroupListingInfoViewModelFactory.create())
                    .put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, viewmodel.DevelopmentInfoWindowViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel.class, search.MapSearchViewModelFactory.create())
                    .put(app.search.viewmodel.SearchSuggestionsViewModel.class, viewmodel.SearchSuggestionsViewModelFactory.create())
                    .put(app.viewmodels.DevelopmentViewModel.class, viewmodel.DevelopmentViewModelFactory.create())
                    .put(app.viewmodel.HomeViewModel.class, viewmodel.HomeViewModelFactory.create())
                    .put(app.viewmodel.FavouritesViewModel.class, viewmodel.FavouritesViewModelFactory.create())
                    .put(app.viewmodel.EnquiriesViewModel.class, viewmodel.EnquiriesViewModelFactory.create())
                    .put(app.search3.UserEnquiriesViewModel.class, search.UserEnquiriesViewModelFactory.create())
                    .put(ralrinia.ListingValleTiaViewModel.class, viewmodel.ListingValleTiaViewModelFactory.create())
                    .put(app.di.ListingSummaryViewModel.class, app.di.ListingSummaryViewModelFactory.create())
                    .put(app.di.ListingDetailsViewModel.class, app.di.ListingDetailsViewModelFactory.create())
                    .put(app.di.ListingDetailViewModel.class, app.di.ListingDetailViewModelFactory.create())
                    .put(app.listing.details.ListingDetailsViewModel.class, viewmodel.ListingDetailsViewModelFactory.create())
                    .put(app.search4.HomeViewModel.class, search.HomeViewModelFactory.create())
                    .put(app.search4.SearchFilterViewModel.class, search.SearchFilterViewModelFactory.create())
                    .put(app.search4.SearchViewModel.class, search.SearchViewModelFactory.create())
                    .put(ralrinia.ValleTiaViewModel.class, viewmodel.ValleTiaViewModelFactory.create())
                    .put(app.viewmodels.GroupedListingsViewModel.class, viewmodel.GroupedListingsViewModelFactory.create())
                    .put(app.viewmodels.ReportViewModel.class, viewmodel.ReportViewModelFactory.create())
                    .put(app.di.ListingContactViewModel.class, app.di.ListingContactViewModelFactory.create())
                    .put(app.viewmodels.ContactMessageViewModel.class, viewmodel.ContactMessageViewModelFactory.create())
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
    private static final class GroupedListingsInjector implements GroupedListingsMembersInjector {
        private final GroupedListingsInjector self = this;
        private final AppComponentImpl appComponentImpl;

        /**
         * The constructor is private, so only code inside ActivityInjectors can create this
         * injector.
         */
        private GroupedListingsInjector(AppComponentImpl appComponentImpl, GroupedListingsFragment fragment) {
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
                    .put(app.viewmodels.SearchResultsViewModel.class, viewmodel.SearchResultsViewModelFactory.create())
                    .put(app.viewmodels.NotificationsViewModel.class, viewmodel.NotificationsViewModelFactory.create())
                    .put(app.viewmodels.SearchViewModel.class, viewmodel.SearchViewModelFactory.create())
                    .put(app.viewmodel2.ProfileViewModel.class, viewmodel.ProfileViewModelFactory.create())
                    .put(app.viewmodels.SettingsViewModel.class, viewmodel.SettingsViewModelFactory.create())
                    .put(app.viewmodels.IntegrityViewModel.class, viewmodel.IntegrityViewModelFactory.create())
                    .put(app.viewmodel2.LoginViewModel.class, viewmodel.LoginViewModelFactory.create())
                    .put(app.viewmodels.ContactUsViewModel.class, viewmodel.ContactUsViewModelFactory.create())
                    .put(app.viewmodel.SavedSearchesViewModel.class, viewmodel.SavedSearchesViewModelFactory.create())
                    .put(app.search3.TravelTimeViewModel.class, search.TravelTimeViewModelFactory.create())
                    .put(app.search3.SearchAreaMapViewModel.class, search.SearchAreaMapViewModelFactory.create())
                    .put(app.search3.SearchAreaViewModel.class, search.SearchAreaViewModelFactory.create())
                    .put(app.search3.PhoneMapResultsViewModel.class, search.PhoneMapResultsViewModelFactory.create())
                    .put(app.search3.SearchCriteriaViewModel.class, search.SearchCriteriaViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel2.class, search.MapSearchListViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel3.class, search.MapSearchResultsViewModelFactory.create())
                    .put(app.search3.FavouritesViewModel.class, search.FavouritesViewModelFactory.create())
                    .put(app.map.viewmodel.ListingInfoWindowViewModel.class, viewmodel.ListingInfoWindowViewModelFactory.create())
                    .put(app.map.viewmodel.GroupListingInfoViewModel.class, viewmodel.GroupListingInfoViewModelFactory.create())
                    .put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, viewmodel.DevelopmentInfoWindowViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel.class, search.MapSearchViewModelFactory.create())
                    .put(app.search.viewmodel.SearchSuggestionsViewModel.class, viewmodel.SearchSuggestionsViewModelFactory.create())
                    .put(app.viewmodels.DevelopmentViewModel.class, viewmodel.DevelopmentViewModelFactory.create())
                    .put(app.viewmodel.HomeViewModel.class, viewmodel.HomeViewModelFactory.create())
                    .put(app.viewmodel.FavouritesViewModel.class, viewmodel.FavouritesViewModelFactory.create())
                    .put(app.viewmodel.EnquiriesViewModel.class, viewmodel.EnquiriesViewModelFactory.create())
                    .put(app.search3.UserEnquiriesViewModel.class, search.UserEnquiriesViewModelFactory.create())
                    .put(ralrinia.ListingValleTiaViewModel.class, viewmodel.ListingValleTiaViewModelFactory.create())
                    .put(app.di.ListingSummaryViewModel.class, app.di.ListingSummaryViewModelFactory.create())
                    .put(app.di.ListingDetailsViewModel.class, app.di.ListingDetailsViewModelFactory.create())
                    .put(app.di.ListingDetailViewModel.class, app.di.ListingDetailViewModelFactory.create())
                    .put(app.listing.details.ListingDetailsViewModel.class, viewmodel.ListingDetailsViewModelFactory.create())
                    .put(app.search4.HomeViewModel.class, search.HomeViewModelFactory.create())
                    .put(app.search4.SearchFilterViewModel.class, search.SearchFilterViewModelFactory.create())
                    .put(app.search4.SearchViewModel.class, search.SearchViewModelFactory.create())
                    .put(ralrinia.ValleTiaViewModel.class, viewmodel.ValleTiaViewModelFactory.create())
                    .put(app.viewmodels.GroupedListingsViewModel.class, viewmodel.GroupedListingsViewModelFactory.create())
                    .put(app.viewmodels.ReportViewModel.class, viewmodel.ReportViewModelFactory.create())
                    .put(app.di.ListingContactViewModel.class, app.di.ListingContactViewModelFactory.create())
                    .put(app.viewmodels.ContactMessageViewModel.class, viewmodel.ContactMessageViewModelFactory.create())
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
    private static final class ListingInjector implements ListingMembersInjector {
        private final ListingInjector self = this;
        private final AppComponentImpl appComponentImpl;

        /**
         * The constructor is private, so only code inside ActivityInjectors can create this
         * injector.
         */
        private ListingInjector(AppComponentImpl appComponentImpl, ListingFragment instance) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * BaseListingFragmentInjector stores the factory on this fragment type. The method returns the same
         * instance it was given.
         */
        private ListingFragment injectInto(ListingFragment instance) {
            BaseListingFragmentInjector.injectViewModelFactory(instance, createFactory());
            return instance;
        }

        private Map providerMap() {
            // Holds the same 42 entries as the other injectors' maps. A class added or removed
            // only here changes what a ListingFragment's factory can supply and leaves the other
            // fragment types as they were. A repeated key makes build() throw, a null value makes
            // put() throw, and 42 is only a sizing hint.
            return ImmutableMap.builderWithExpectedSize(42)
                    .put(app.viewmodels.SearchResultsViewModel.class, viewmodel.SearchResultsViewModelFactory.create())
                    .put(app.viewmodels.NotificationsViewModel.class, viewmodel.NotificationsViewModelFactory.create())
                    .put(app.viewmodels.SearchViewModel.class, viewmodel.SearchViewModelFactory.create())
                    .put(app.viewmodel2.ProfileViewModel.class, viewmodel.ProfileViewModelFactory.create())
                    .put(app.viewmodels.SettingsViewModel.class, viewmodel.SettingsViewModelFactory.create())
                    .put(app.viewmodels.IntegrityViewModel.class, viewmodel.IntegrityViewModelFactory.create())
                    .put(app.viewmodel2.LoginViewModel.class, viewmodel.LoginViewModelFactory.create())
                    .put(app.viewmodels.ContactUsViewModel.class, viewmodel.ContactUsViewModelFactory.create())
                    .put(app.viewmodel.SavedSearchesViewModel.class, viewmodel.SavedSearchesViewModelFactory.create())
                    .put(app.search3.TravelTimeViewModel.class, search.TravelTimeViewModelFactory.create())
                    .put(app.search3.SearchAreaMapViewModel.class, search.SearchAreaMapViewModelFactory.create())
                    .put(app.search3.SearchAreaViewModel.class, search.SearchAreaViewModelFactory.create())
                    .put(app.search3.PhoneMapResultsViewModel.class, search.PhoneMapResultsViewModelFactory.create())
                    .put(app.search3.SearchCriteriaViewModel.class, search.SearchCriteriaViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel2.class, search.MapSearchListViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel3.class, search.MapSearchResultsViewModelFactory.create())
                    .put(app.search3.FavouritesViewModel.class, search.FavouritesViewModelFactory.create())
                    .put(app.map.viewmodel.ListingInfoWindowViewModel.class, viewmodel.ListingInfoWindowViewModelFactory.create())
                    .put(app.map.viewmodel.GroupListingInfoViewModel.class, viewmodel.GroupListingInfoViewModelFactory.create())
                    .put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, viewmodel.DevelopmentInfoWindowViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel.class, search.MapSearchViewModelFactory.create())
                    .put(app.search.viewmodel.SearchSuggestionsViewModel.class, viewmodel.SearchSuggestionsViewModelFactory.create())
                    .put(app.viewmodels.DevelopmentViewModel.class, viewmodel.DevelopmentViewModelFactory.create())
                    .put(app.viewmodel.HomeViewModel.class, viewmodel.HomeViewModelFactory.create())
                    .put(app.viewmodel.FavouritesViewModel.class, viewmodel.FavouritesViewModelFactory.create())
                    .put(app.viewmodel.EnquiriesViewModel.class, viewmodel.EnquiriesViewModelFactory.create())
                    .put(app.search3.UserEnquiriesViewModel.class, search.UserEnquiriesViewModelFactory.create())
                    .put(ralrinia.ListingValleTiaViewModel.class, viewmodel.ListingValleTiaViewModelFactory.create())
                    .put(app.di.ListingSummaryViewModel.class, app.di.ListingSummaryViewModelFactory.create())
                    .put(app.di.ListingDetailsViewModel.class, app.di.ListingDetailsViewModelFactory.create())
                    .put(app.di.ListingDetailViewModel.class, app.di.ListingDetailViewModelFactory.create())
                    .put(app.listing.details.ListingDetailsViewModel.class, viewmodel.ListingDetailsViewModelFactory.create())
                    .put(app.search4.HomeViewModel.class, search.HomeViewModelFactory.create())
                    .put(app.search4.SearchFilterViewModel.class, search.SearchFilterViewModelFactory.create())
                    .put(app.search4.SearchViewModel.class, search.SearchViewModelFactory.create())
                    .put(ralrinia.ValleTiaViewModel.class, viewmodel.ValleTiaViewModelFactory.create())
                    .put(app.viewmodels.GroupedListingsViewModel.class, viewmodel.GroupedListingsViewModelFactory.create())
                    .put(app.viewmodels.ReportViewModel.class, viewmodel.ReportViewModelFactory.create())
                    .put(app.di.ListingContactViewModel.class, app.di.ListingContactViewModelFactory.create())
                    .put(app.viewmodels.ContactMessageViewModel.class, viewmodel.ContactMessageViewModelFactory.create())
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
                    .put(app.viewmodels.SearchResultsViewModel.class, viewmodel.SearchResultsViewModelFactory.create())
                    .put(app.viewmodels.NotificationsViewModel.class, viewmodel.NotificationsViewModelFactory.create())
                    .put(app.viewmodels.SearchViewModel.class, viewmodel.SearchViewModelFactory.create())
                    .put(app.viewmodel2.ProfileViewModel.class, viewmodel.ProfileViewModelFactory.create())
                    .put(app.viewmodels.SettingsViewModel.class, viewmodel.SettingsViewModelFactory.create())
                    .put(app.viewmodels.IntegrityViewModel.class, viewmodel.IntegrityViewModelFactory.create())
                    .put(app.viewmodel2.LoginViewModel.class, viewmodel.LoginViewModelFactory.create())
                    .put(app.viewmodels.ContactUsViewModel.class, viewmodel.ContactUsViewModelFactory.create())
                    .put(app.viewmodel.SavedSearchesViewModel.class, viewmodel.SavedSearchesViewModelFactory.create())
                    .put(app.search3.TravelTimeViewModel.class, search.TravelTimeViewModelFactory.create())
                    .put(app.search3.SearchAreaMapViewModel.class, search.SearchAreaMapViewModelFactory.create())
                    .put(app.search3.SearchAreaViewModel.class, search.SearchAreaViewModelFactory.create())
                    .put(app.search3.PhoneMapResultsViewModel.class, search.PhoneMapResultsViewModelFactory.create())
                    .put(app.search3.SearchCriteriaViewModel.class, search.SearchCriteriaViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel2.class, search.MapSearchListViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel3.class, search.MapSearchResultsViewModelFactory.create())
                    .put(app.search3.FavouritesViewModel.class, search.FavouritesViewModelFactory.create())
                    .put(app.map.viewmodel.ListingInfoWindowViewModel.class, viewmodel.ListingInfoWindowViewModelFactory.create())
                    .put(app.map.viewmodel.GroupListingInfoViewModel.class, viewmodel.GroupListingInfoViewModelFactory.create())
                    .put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, viewmodel.DevelopmentInfoWindowViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel.class, search.MapSearchViewModelFactory.create())
                    .put(app.search.viewmodel.SearchSuggestionsViewModel.class, viewmodel.SearchSuggestionsViewModelFactory.create())
                    .put(app.viewmodels.DevelopmentViewModel.class, viewmodel.DevelopmentViewModelFactory.create())
                    .put(app.viewmodel.HomeViewModel.class, viewmodel.HomeViewModelFactory.create())
                    .put(app.viewmodel.FavouritesViewModel.class, viewmodel.FavouritesViewModelFactory.create())
                    .put(app.viewmodel.EnquiriesViewModel.class, viewmodel.EnquiriesViewModelFactory.create())
                    .put(app.search3.UserEnquiriesViewModel.class, search.UserEnquiriesViewModelFactory.create())
                    .put(ralrinia.ListingValleTiaViewModel.class, viewmodel.ListingValleTiaViewModelFactory.create())
                    .put(app.di.ListingSummaryViewModel.class, app.di.ListingSummaryViewModelFactory.create())
                    .put(app.di.ListingDetailsViewModel.class, app.di.ListingDetailsViewModelFactory.create())
                    .put(app.di.ListingDetailViewModel.class, app.di.ListingDetailViewModelFactory.create())
                    .put(app.listing.details.ListingDetailsViewModel.class, viewmodel.ListingDetailsViewModelFactory.create())
                    .put(app.search4.HomeViewModel.class, search.HomeViewModelFactory.create())
                    .put(app.search4.SearchFilterViewModel.class, search.SearchFilterViewModelFactory.create())
                    .put(app.search4.SearchViewModel.class, search.SearchViewModelFactory.create())
                    .put(ralrinia.ValleTiaViewModel.class, viewmodel.ValleTiaViewModelFactory.create())
                    .put(app.viewmodels.GroupedListingsViewModel.class, viewmodel.GroupedListingsViewModelFactory.create())
                    .put(app.viewmodels.ReportViewModel.class, viewmodel.ReportViewModelFactory.create())
                    .put(app.di.ListingContactViewModel.class, app.di.ListingContactViewModelFactory.create())
                    .put(app.viewmodels.ContactMessageViewModel.class, viewmodel.ContactMessageViewModelFactory.create())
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
                    .put(app.viewmodels.SearchResultsViewModel.class, viewmodel.SearchResultsViewModelFactory.create())
                    .put(app.viewmodels.NotificationsViewModel.class, viewmodel.NotificationsViewModelFactory.create())
                    .put(app.viewmodels.SearchViewModel.class, viewmodel.SearchViewModelFactory.create())
                    .put(app.viewmodel2.ProfileViewModel.class, viewmodel.ProfileViewModelFactory.create())
                    .put(app.viewmodels.SettingsViewModel.class, viewmodel.SettingsViewModelFactory.create())
                    .put(app.viewmodels.IntegrityViewModel.class, viewmodel.IntegrityViewModelFactory.create())
                    .put(app.viewmodel2.LoginViewModel.class, viewmodel.LoginViewModelFactory.create())
                    .put(app.viewmodels.ContactUsViewModel.class, viewmodel.ContactUsViewModelFactory.create())
                    .put(app.viewmodel.SavedSearchesViewModel.class, viewmodel.SavedSearchesViewModelFactory.create())
                    .put(app.search3.TravelTimeViewModel.class, search.TravelTimeViewModelFactory.create())
                    .put(app.search3.SearchAreaMapViewModel.class, search.SearchAreaMapViewModelFactory.create())
                    .put(app.search3.SearchAreaViewModel.class, search.SearchAreaViewModelFactory.create())
                    .put(app.search3.PhoneMapResultsViewModel.class, search.PhoneMapResultsViewModelFactory.create())
                    .put(app.search3.SearchCriteriaViewModel.class, search.SearchCriteriaViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel2.class, search.MapSearchListViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel3.class, search.MapSearchResultsViewModelFactory.create())
                    .put(app.search3.FavouritesViewModel.class, search.FavouritesViewModelFactory.create())
                    .put(app.map.viewmodel.ListingInfoWindowViewModel.class, viewmodel.ListingInfoWindowViewModelFactory.create())
                    .put(app.map.viewmodel.GroupListingInfoViewModel.class, viewmodel.GroupListingInfoViewModelFactory.create())
                    .put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, viewmodel.DevelopmentInfoWindowViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel.class, search.MapSearchViewModelFactory.create())
                    .put(app.search.viewmodel.SearchSuggestionsViewModel.class, viewmodel.SearchSuggestionsViewModelFactory.create())
                    .put(app.viewmodels.DevelopmentViewModel.class, viewmodel.DevelopmentViewModelFactory.create())
                    .put(app.viewmodel.HomeViewModel.class, viewmodel.HomeViewModelFactory.create())
                    .put(app.viewmodel.FavouritesViewModel.class, viewmodel.FavouritesViewModelFactory.create())
                    .put(app.viewmodel.EnquiriesViewModel.class, viewmodel.EnquiriesViewModelFactory.create())
                    .put(app.search3.UserEnquiriesViewModel.class, search.UserEnquiriesViewModelFactory.create())
                    .put(ralrinia.ListingValleTiaViewModel.class, viewmodel.ListingValleTiaViewModelFactory.create())
                    .put(app.di.ListingSummaryViewModel.class, app.di.ListingSummaryViewModelFactory.create())
                    .put(app.di.ListingDetailsViewModel.class, app.di.ListingDetailsViewModelFactory.create())
                    .put(app.di.ListingDetailViewModel.class, app.di.ListingDetailViewModelFactory.create())
                    .put(app.listing.details.ListingDetailsViewModel.class, viewmodel.ListingDetailsViewModelFactory.create())
                    .put(app.search4.HomeViewModel.class, search.HomeViewModelFactory.create())
                    .put(app.search4.SearchFilterViewModel.class, search.SearchFilterViewModelFactory.create())
                    .put(app.search4.SearchViewModel.class, search.SearchViewModelFactory.create())
                    .put(ralrinia.ValleTiaViewModel.class, viewmodel.ValleTiaViewModelFactory.create())
                    .put(app.viewmodels.GroupedListingsViewModel.class, viewmodel.GroupedListingsViewModelFactory.create())
                    .put(app.viewmodels.ReportViewModel.class, viewmodel.ReportViewModelFactory.create())
                    .put(app.di.ListingContactViewModel.class, app.di.ListingContactViewModelFactory.create())
                    .put(app.viewmodels.ContactMessageViewModel.class, viewmodel.ContactMessageViewModelFactory.create())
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
                    .put(app.viewmodels.SearchResultsViewModel.class, viewmodel.SearchResultsViewModelFactory.create())
                    .put(app.viewmodels.NotificationsViewModel.class, viewmodel.NotificationsViewModelFactory.create())
                    .put(app.viewmodels.SearchViewModel.class, viewmodel.SearchViewModelFactory.create())
                    .put(app.viewmodel2.ProfileViewModel.class, viewmodel.ProfileViewModelFactory.create())
                    .put(app.viewmodels.SettingsViewModel.class, viewmodel.SettingsViewModelFactory.create())
                    .put(app.viewmodels.IntegrityViewModel.class, viewmodel.IntegrityViewModelFactory.create())
                    .put(app.viewmodel2.LoginViewModel.class, viewmodel.LoginViewModelFactory.create())
                    .put(app.viewmodels.ContactUsViewModel.class, viewmodel.ContactUsViewModelFactory.create())
                    .put(app.viewmodel.SavedSearchesViewModel.class, viewmodel.SavedSearchesViewModelFactory.create())
                    .put(app.search3.TravelTimeViewModel.class, search.TravelTimeViewModelFactory.create())
                    .put(app.search3.SearchAreaMapViewModel.class, search.SearchAreaMapViewModelFactory.create())
                    .put(app.search3.SearchAreaViewModel.class, search.SearchAreaViewModelFactory.create())
                    .put(app.search3.PhoneMapResultsViewModel.class, search.PhoneMapResultsViewModelFactory.create())
                    .put(app.search3.SearchCriteriaViewModel.class, search.SearchCriteriaViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel2.class, search.MapSearchListViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel3.class, search.MapSearchResultsViewModelFactory.create())
                    .put(app.search3.FavouritesViewModel.class, search.FavouritesViewModelFactory.create())
                    .put(app.map.viewmodel.ListingInfoWindowViewModel.class, viewmodel.ListingInfoWindowViewModelFactory.create())
                    .put(app.map.viewmodel.GroupListingInfoViewModel.class, viewmodel.GroupListingInfoViewModelFactory.create())
                    .put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, viewmodel.DevelopmentInfoWindowViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel.class, search.MapSearchViewModelFactory.create())
                    .put(app.search.viewmodel.SearchSuggestionsViewModel.class, viewmodel.SearchSuggestionsViewModelFactory.create())
                    .put(app.viewmodels.DevelopmentViewModel.class, viewmodel.DevelopmentViewModelFactory.create())
                    .put(app.viewmodel.HomeViewModel.class, viewmodel.HomeViewModelFactory.create())
                    .put(app.viewmodel.FavouritesViewModel.class, viewmodel.FavouritesViewModelFactory.create())
                    .put(app.viewmodel.EnquiriesViewModel.class, viewmodel.EnquiriesViewModelFactory.create())
                    .put(app.search3.UserEnquiriesViewModel.class, search.UserEnquiriesViewModelFactory.create())
                    .put(ralrinia.ListingValleTiaViewModel.class, viewmodel.ListingValleTiaViewModelFactory.create())
                    .put(app.di.ListingSummaryViewModel.class, app.di.ListingSummaryViewModelFactory.create())
                    .put(app.di.ListingDetailsViewModel.class, app.di.ListingDetailsViewModelFactory.create())
                    .put(app.di.ListingDetailViewModel.class, app.di.ListingDetailViewModelFactory.create())
                    .put(app.listing.details.ListingDetailsViewModel.class, viewmodel.ListingDetailsViewModelFactory.create())
                    .put(app.search4.HomeViewModel.class, search.HomeViewModelFactory.create())
                    .put(app.search4.SearchFilterViewModel.class, search.SearchFilterViewModelFactory.create())
                    .put(app.search4.SearchViewModel.class, search.SearchViewModelFactory.create())
                    .put(ralrinia.ValleTiaViewModel.class, viewmodel.ValleTiaViewModelFactory.create())
                    .put(app.viewmodels.GroupedListingsViewModel.class, viewmodel.GroupedListingsViewModelFactory.create())
                    .put(app.viewmodels.ReportViewModel.class, viewmodel.ReportViewModelFactory.create())
                    .put(app.di.ListingContactViewModel.class, app.di.ListingContactViewModelFactory.create())
                    .put(app.viewmodels.ContactMessageViewModel.class, viewmodel.ContactMessageViewModelFactory.create())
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
    private static final class RentSearchMembersInjector implements BaseSearchFragmentMembersInjector {
        private final RentSearchMembersInjector self = this;
        private final AppComponentImpl appComponentImpl;

        /**
         * The constructor is private, so only code inside ActivityInjectors can create this
         * injector.
         */
        private RentSearchMembersInjector(AppComponentImpl appComponentImpl, BaseSearchFragment instance) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * Uses the same SearchFragmentInjector as the buy, tab and development search injectors,
         * and returns the instance it was given.
         */
        private BaseSearchFragment injectInto(BaseSearchFragment instance) {
            SearchFragmentInjector.injectViewModelFactory(instance, createFactory());
            return instance;
        }

        private Map providerMap() {
            // Holds the same 42 entries as the other maps in this file. A change made here and
            // nowhere else applies only to RentSearchFragment. A repeated key makes build() throw,
            // and a null value makes put() throw.
            return ImmutableMap.builderWithExpectedSize(42)
                    .put(app.viewmodels.SearchResultsViewModel.class, viewmodel.SearchResultsViewModelFactory.create())
                    .put(app.viewmodels.NotificationsViewModel.class, viewmodel.NotificationsViewModelFactory.create())
                    .put(app.viewmodels.SearchViewModel.class, viewmodel.SearchViewModelFactory.create())
                    .put(app.viewmodel2.ProfileViewModel.class, viewmodel.ProfileViewModelFactory.create())
                    .put(app.viewmodels.SettingsViewModel.class, viewmodel.SettingsViewModelFactory.create())
                    .put(app.viewmodels.IntegrityViewModel.class, viewmodel.IntegrityViewModelFactory.create())
                    .put(app.viewmodel2.LoginViewModel.class, viewmodel.LoginViewModelFactory.create())
                    .put(app.viewmodels.ContactUsViewModel.class, viewmodel.ContactUsViewModelFactory.create())
                    .put(app.viewmodel.SavedSearchesViewModel.class, viewmodel.SavedSearchesViewModelFactory.create())
                    .put(app.search3.TravelTimeViewModel.class, search.TravelTimeViewModelFactory.create())
                    .put(app.search3.SearchAreaMapViewModel.class, search.SearchAreaMapViewModelFactory.create())
                    .put(app.search3.SearchAreaViewModel.class, search.SearchAreaViewModelFactory.create())
                    .put(app.search3.PhoneMapResultsViewModel.class, search.PhoneMapResultsViewModelFactory.create())
                    .put(app.search3.SearchCriteriaViewModel.class, search.SearchCriteriaViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel2.class, search.MapSearchListViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel3.class, search.MapSearchResultsViewModelFactory.create())
                    .put(app.search3.FavouritesViewModel.class, search.FavouritesViewModelFactory.create())
                    .put(app.map.viewmodel.ListingInfoWindowViewModel.class, viewmodel.ListingInfoWindowViewModelFactory.create())
                    .put(app.map.viewmodel.GroupListingInfoViewModel.class, viewmodel.GroupListingInfoViewModelFactory.create())
                    .put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, viewmodel.DevelopmentInfoWindowViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel.class, search.MapSearchViewModelFactory.create())
                    .put(app.search.viewmodel.SearchSuggestionsViewModel.class, viewmodel.SearchSuggestionsViewModelFactory.create())
                    .put(app.viewmodels.DevelopmentViewModel.class, viewmodel.DevelopmentViewModelFactory.create())
                    .put(app.viewmodel.HomeViewModel.class, viewmodel.HomeViewModelFactory.create())
                    .put(app.viewmodel.FavouritesViewModel.class, viewmodel.FavouritesViewModelFactory.create())
                    .put(app.viewmodel.EnquiriesViewModel.class, viewmodel.EnquiriesViewModelFactory.create())
                    .put(app.search3.UserEnquiriesViewModel.class, search.UserEnquiriesViewModelFactory.create())
                    .put(ralrinia.ListingValleTiaViewModel.class, viewmodel.ListingValleTiaViewModelFactory.create())
                    .put(app.di.ListingSummaryViewModel.class, app.di.ListingSummaryViewModelFactory.create())
                    .put(app.di.ListingDetailsViewModel.class, app.di.ListingDetailsViewModelFactory.create())
                    .put(app.di.ListingDetailViewModel.class, app.di.ListingDetailViewModelFactory.create())
                    .put(app.listing.details.ListingDetailsViewModel.class, viewmodel.ListingDetailsViewModelFactory.create())
                    .put(app.search4.HomeViewModel.class, search.HomeViewModelFactory.create())
                    .put(app.search4.SearchFilterViewModel.class, search.SearchFilterViewModelFactory.create())
                    .put(app.search4.SearchViewModel.class, search.SearchViewModelFactory.create())
                    .put(ralrinia.ValleTiaViewModel.class, viewmodel.ValleTiaViewModelFactory.create())
                    .put(app.viewmodels.GroupedListingsViewModel.class, viewmodel.GroupedListingsViewModelFactory.create())
                    .put(app.viewmodels.ReportViewModel.class, viewmodel.ReportViewModelFactory.create())
                    .put(app.di.ListingContactViewModel.class, app.di.ListingContactViewModelFactory.create())
                    .put(app.viewmodels.ContactMessageViewModel.class, viewmodel.ContactMessageViewModelFactory.create())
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
            injectTyped((BaseSearchFragment) instance);
        }

        /**
         * The fragment is changed in place, and the return value of injectInto is dropped.
         */
        public void injectTyped(BaseSearchFragment instance) {
            injectInto(instance);
        }
    }

/**
 * Holds one injector per fragment type. Each sets a view model factory on its fragment through a
 * static injectViewModelFactory helper. Every nested type is private and has a private
 * constructor, so instances can only be created inside this class. The outer class is abstract and
 * has no members of its own.
 */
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
     * keys here, such as home.HomeViewModel and listingsearch.HomeViewModel, and the two
     * ListingDetailsViewModel classes. They must stay
     * written with their packages, because importing both by simple name would not compile.
     */
    private Map descendantBindingMap() {
      // The result is returned as a raw Map, so the compiler does not check that each provider
      // fits its key; a mismatched pair compiles and fails only at run time, if at all. Iteration
      // follows insertion order, but lookup by class does not depend on that order. This list
      // matches the other six injectors entry for entry. An entry added or removed here and not in
      // the others gives this fragment type a different set of view models from the rest.
      return ImmutableMap.builderWithExpectedSize(42).put(app.viewmodels.SearchResultsViewModel.class, viewmodel.SearchResultsViewModelFactory.create()).put(app.viewmodels.NotificationsViewModel.class, viewmodel.NotificationsViewModelFactory.create()).put(app.viewmodels.SearchViewModel.class, viewmodel.SearchViewModelFactory.create()).put(app.viewmodel2.ProfileViewModel.class, viewmodel.ProfileViewModelFactory.create()).put(app.viewmodels.SettingsViewModel.class, viewmodel.SettingsViewModelFactory.create()).put(app.viewmodels.IntegrityViewModel.class, viewmodel.IntegrityViewModelFactory.create()).put(app.viewmodel2.LoginViewModel.class, viewmodel.LoginViewModelFactory.create()).put(app.viewmodels.ContactUsViewModel.class, viewmodel.ContactUsViewModelFactory.create()).put(app.viewmodel.SavedSearchesViewModel.class, viewmodel.SavedSearchesViewModelFactory.create()).put(app.search3.TravelTimeViewModel.class, search.TravelTimeViewModelFactory.create()).put(app.search3.SearchAreaMapViewModel.class, search.SearchAreaMapViewModelFactory.create()).put(app.search3.SearchAreaViewModel.class, search.SearchAreaViewModelFactory.create()).put(app.search3.PhoneMapResultsViewModel.class, search.PhoneMapResultsViewModelFactory.create()).put(app.search3.SearchCriteriaViewModel.class, search.SearchCriteriaViewModelFactory.create()).put(app.search3.MapSearchViewModel2.class, search.MapSearchListViewModelFactory.create()).put(app.search3.MapSearchViewModel3.class, search.MapSearchResultsViewModelFactory.create()).put(app.search3.FavouritesViewModel.class, search.FavouritesViewModelFactory.create()).put(app.map.viewmodel.ListingInfoWindowViewModel.class, viewmodel.ListingInfoWindowViewModelFactory.create()).put(app.map.viewmodel.GroupListingInfoViewModel.class, viewmodel.GroupListingInfoViewModelFactory.create()).put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, viewmodel.DevelopmentInfoWindowViewModelFactory.create()).put(app.search3.MapSearchViewModel.class, search.MapSearchViewModelFactory.create()).put(app.search.viewmodel.SearchSuggestionsViewModel.class, viewmodel.SearchSuggestionsViewModelFactory.create()).put(app.viewmodels.DevelopmentViewModel.class, viewmodel.DevelopmentViewModelFactory.create()).put(app.viewmodel.HomeViewModel.class, viewmodel.HomeViewModelFactory.create()).put(app.viewmodel.FavouritesViewModel.class, viewmodel.FavouritesViewModelFactory.create()).put(app.viewmodel.EnquiriesViewModel.class, viewmodel.EnquiriesViewModelFactory.create()).put(app.search3.UserEnquiriesViewModel.class, search.UserEnquiriesViewModelFactory.create()).put(ralrinia.ListingValleTiaViewModel.class, viewmodel.ListingValleTiaViewModelFactory.create()).put(app.di.ListingSummaryViewModel.class, app.di.ListingSummaryViewModelFactory.create()).put(app.di.ListingDetailsViewModel.class, app.di.ListingDetailsViewModelFactory.create()).put(app.di.ListingDetailViewModel.class, app.di.ListingDetailViewModelFactory.create()).put(app.listing.details.ListingDetailsViewModel.class, viewmodel.ListingDetailsViewModelFactory.create()).put(app.search4.HomeViewModel.class, search.HomeViewModelFactory.create()).put(app.search4.SearchFilterViewModel.class, search.SearchFilterViewModelFactory.create()).put(app.search4.SearchViewModel.class, search.SearchViewModelFactory.create()).put(ralrinia.ValleTiaViewModel.class, viewmodel.ValleTiaViewModelFactory.create()).put(app.viewmodels.GroupedListingsViewModel.class, viewmodel.GroupedListingsViewModelFactory.create()).put(app.viewmodels.ReportViewModel.class, viewmodel.ReportViewModelFactory.create()).put(app.di.ListingContactViewModel.class, app.di.ListingContactViewModelFactory.create()).put(app.viewmodels.ContactMessageViewModel.class, viewmodel.ContactMessageViewModelFactory.create()).build();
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
   * factory with AgencyDetailFragmentInjector and is otherwise built the same way as ActivityInjector.
   */
  private static final class AgencyDetailInjector implements AgencyDetailFragmentMembersInjector {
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
      com.seltazo.view.impl.AgencyDetailFragmentInjector.injectViewModelFactory(instance, getInjector());
      return instance;
    }

    private Map descendantBindingMap() {
      // Same 42 bindings in the same order as the other injectors. The same rules apply: no null
      // key or value, no repeated class, and the expected size should follow the entry count.
      return ImmutableMap.builderWithExpectedSize(42).put(app.viewmodels.SearchResultsViewModel.class, viewmodel.SearchResultsViewModelFactory.create()).put(app.viewmodels.NotificationsViewModel.class, viewmodel.NotificationsViewModelFactory.create()).put(app.viewmodels.SearchViewModel.class, viewmodel.SearchViewModelFactory.create()).put(app.viewmodel2.ProfileViewModel.class, viewmodel.ProfileViewModelFactory.create()).put(app.viewmodels.SettingsViewModel.class, viewmodel.SettingsViewModelFactory.create()).put(app.viewmodels.IntegrityViewModel.class, viewmodel.IntegrityViewModelFactory.create()).put(app.viewmodel2.LoginViewModel.class, viewmodel.LoginViewModelFactory.create()).put(app.viewmodels.ContactUsViewModel.class, viewmodel.ContactUsViewModelFactory.create()).put(app.viewmodel.SavedSearchesViewModel.class, viewmodel.SavedSearchesViewModelFactory.create()).put(app.search3.TravelTimeViewModel.class, search.TravelTimeViewModelFactory.create()).put(app.search3.SearchAreaMapViewModel.class, search.SearchAreaMapViewModelFactory.create()).put(app.search3.SearchAreaViewModel.class, search.SearchAreaViewModelFactory.create()).put(app.search3.PhoneMapResultsViewModel.class, search.PhoneMapResultsViewModelFactory.create()).put(app.search3.SearchCriteriaViewModel.class, search.SearchCriteriaViewModelFactory.create()).put(app.search3.MapSearchViewModel2.class, search.MapSearchListViewModelFactory.create()).put(app.search3.MapSearchViewModel3.class, search.MapSearchResultsViewModelFactory.create()).put(app.search3.FavouritesViewModel.class, search.FavouritesViewModelFactory.create()).put(app.map.viewmodel.ListingInfoWindowViewModel.class, viewmodel.ListingInfoWindowViewModelFactory.create()).put(app.map.viewmodel.GroupListingInfoViewModel.class, viewmodel.GroupListingInfoViewModelFactory.create()).put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, viewmodel.DevelopmentInfoWindowViewModelFactory.create()).put(app.search3.MapSearchViewModel.class, search.MapSearchViewModelFactory.create()).put(app.search.viewmodel.SearchSuggestionsViewModel.class, viewmodel.SearchSuggestionsViewModelFactory.create()).put(app.viewmodels.DevelopmentViewModel.class, viewmodel.DevelopmentViewModelFactory.create()).put(app.viewmodel.HomeViewModel.class, viewmodel.HomeViewModelFactory.create()).put(app.viewmodel.FavouritesViewModel.class, viewmodel.FavouritesViewModelFactory.create()).put(app.viewmodel.EnquiriesViewModel.class, viewmodel.EnquiriesViewModelFactory.create()).put(app.search3.UserEnquiriesViewModel.class, search.UserEnquiriesViewModelFactory.create()).put(ralrinia.ListingValleTiaViewModel.class, viewmodel.ListingValleTiaViewModelFactory.create()).put(app.di.ListingSummaryViewModel.class, app.di.ListingSummaryViewModelFactory.create()).put(app.di.ListingDetailsViewModel.class, app.di.ListingDetailsViewModelFactory.create()).put(app.di.ListingDetailViewModel.class, app.di.ListingDetailViewModelFactory.create()).put(app.listing.details.ListingDetailsViewModel.class, viewmodel.ListingDetailsViewModelFactory.create()).put(app.search4.HomeViewModel.class, search.HomeViewModelFactory.create()).put(app.search4.SearchFilterViewModel.class, search.SearchFilterViewModelFactory.create()).put(app.search4.SearchViewModel.class, search.SearchViewModelFactory.create()).put(ralrinia.ValleTiaViewModel.class, viewmodel.ValleTiaViewModelFactory.create()).put(app.viewmodels.GroupedListingsViewModel.class, viewmodel.GroupedListingsViewModelFactory.create()).put(app.viewmodels.ReportViewModel.class, viewmodel.ReportViewModelFactory.create()).put(app.di.ListingContactViewModel.class, app.di.ListingContactViewModelFactory.create()).put(app.viewmodels.ContactMessageViewModel.class, viewmodel.ContactMessageViewModelFactory.create()).build();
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
   * sets the factory with ListingContainerFragmentInjector.
   */
  private static final class DialogInjector implements ListingContainerFragmentMembersInjector {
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
      ListingContainerFragmentInjector.injectViewModelFactory(instance, getInjector());
      return instance;
    }

    private Map descendantBindingMap() {
      // Same 42 bindings as the other injectors. A class added twice fails at build, and a null
      // key or value fails at put.
      return ImmutableMap.builderWithExpectedSize(42).put(app.viewmodels.SearchResultsViewModel.class, viewmodel.SearchResultsViewModelFactory.create()).put(app.viewmodels.NotificationsViewModel.class, viewmodel.NotificationsViewModelFactory.create()).put(app.viewmodels.SearchViewModel.class, viewmodel.SearchViewModelFactory.create()).put(app.viewmodel2.ProfileViewModel.class, viewmodel.ProfileViewModelFactory.create()).put(app.viewmodels.SettingsViewModel.class, viewmodel.SettingsViewModelFactory.create()).put(app.viewmodels.IntegrityViewModel.class, viewmodel.IntegrityViewModelFactory.create()).put(app.viewmodel2.LoginViewModel.class, viewmodel.LoginViewModelFactory.create()).put(app.viewmodels.ContactUsViewModel.class, viewmodel.ContactUsViewModelFactory.create()).put(app.viewmodel.SavedSearchesViewModel.class, viewmodel.SavedSearchesViewModelFactory.create()).put(app.search3.TravelTimeViewModel.class, search.TravelTimeViewModelFactory.create()).put(app.search3.SearchAreaMapViewModel.class, search.SearchAreaMapViewModelFactory.create()).put(app.search3.SearchAreaViewModel.class, search.SearchAreaViewModelFactory.create()).put(app.search3.PhoneMapResultsViewModel.class, search.PhoneMapResultsViewModelFactory.create()).put(app.search3.SearchCriteriaViewModel.class, search.SearchCriteriaViewModelFactory.create()).put(app.search3.MapSearchViewModel2.class, search.MapSearchListViewModelFactory.create()).put(app.search3.MapSearchViewModel3.class, search.MapSearchResultsViewModelFactory.create()).put(app.search3.FavouritesViewModel.class, search.FavouritesViewModelFactory.create()).put(app.map.viewmodel.ListingInfoWindowViewModel.class, viewmodel.ListingInfoWindowViewModelFactory.create()).put(app.map.viewmodel.GroupListingInfoViewModel.class, viewmodel.GroupListingInfoViewModelFactory.create()).put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, viewmodel.DevelopmentInfoWindowViewModelFactory.create()).put(app.search3.MapSearchViewModel.class, search.MapSearchViewModelFactory.create()).put(app.search.viewmodel.SearchSuggestionsViewModel.class, viewmodel.SearchSuggestionsViewModelFactory.create()).put(app.viewmodels.DevelopmentViewModel.class, viewmodel.DevelopmentViewModelFactory.create()).put(app.viewmodel.HomeViewModel.class, viewmodel.HomeViewModelFactory.create()).put(app.viewmodel.FavouritesViewModel.class, viewmodel.FavouritesViewModelFactory.create()).put(app.viewmodel.EnquiriesViewModel.class, viewmodel.EnquiriesViewModelFactory.create()).put(app.search3.UserEnquiriesViewModel.class, search.UserEnquiriesViewModelFactory.create()).put(ralrinia.ListingValleTiaViewModel.class, viewmodel.ListingValleTiaViewModelFactory.create()).put(app.di.ListingSummaryViewModel.class, app.di.ListingSummaryViewModelFactory.create()).put(app.di.ListingDetailsViewModel.class, app.di.ListingDetailsViewModelFactory.create()).put(app.di.ListingDetailViewModel.class, app.di.ListingDetailViewModelFactory.create()).put(app.listing.details.ListingDetailsViewModel.class, viewmodel.ListingDetailsViewModelFactory.create()).put(app.search4.HomeViewModel.class, search.HomeViewModelFactory.create()).put(app.search4.SearchFilterViewModel.class, search.SearchFilterViewModelFactory.create()).put(app.search4.SearchViewModel.class, search.SearchViewModelFactory.create()).put(ralrinia.ValleTiaViewModel.class, viewmodel.ValleTiaViewModelFactory.create()).put(app.viewmodels.GroupedListingsViewModel.class, viewmodel.GroupedListingsViewModelFactory.create()).put(app.viewmodels.ReportViewModel.class, viewmodel.ReportViewModelFactory.create()).put(app.di.ListingContactViewModel.class, app.di.ListingContactViewModelFactory.create()).put(app.viewmodels.ContactMessageViewModel.class, viewmodel.ContactMessageViewModelFactory.create()).build();
    }

    private ViewModelProviderFactory getInjector() {
      // Each call yields a new factory backed by a newly built map.
      return new ViewModelProviderFactory(descendantBindingMap());
    }

    @Override
    public void injectMembers(Object instance) {
      // A wrong type throws ClassCastException before ListingContainerFragmentInjector is reached.
      injectTyped((ListingContainerFragment) instance);
    }

    public void injectTyped(ListingContainerFragment instance) {
      injectInto(instance);
    }
  }

  /**
   * Injector for ListingNotAvailableFragment, reached through ListingNotAvailableMembersInjector.
   * It sets the factory with ListingNotAvailableFragmentInjector.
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
      ListingNotAvailableFragmentInjector.injectViewModelFactory(instance, getInjector());
      return instance;
    }

    private Map descendantBindingMap() {
      // Same 42 bindings as the other injectors, kept in step with them entry for entry.
      return ImmutableMap.builderWithExpectedSize(42).put(app.viewmodels.SearchResultsViewModel.class, viewmodel.SearchResultsViewModelFactory.create()).put(app.viewmodels.NotificationsViewModel.class, viewmodel.NotificationsViewModelFactory.create()).put(app.viewmodels.SearchViewModel.class, viewmodel.SearchViewModelFactory.create()).put(app.viewmodel2.ProfileViewModel.class, viewmodel.ProfileViewModelFactory.create()).put(app.viewmodels.SettingsViewModel.class, viewmodel.SettingsViewModelFactory.create()).put(app.viewmodels.IntegrityViewModel.class, viewmodel.IntegrityViewModelFactory.create()).put(app.viewmodel2.LoginViewModel.class, viewmodel.LoginViewModelFactory.create()).put(app.viewmodels.ContactUsViewModel.class, viewmodel.ContactUsViewModelFactory.create()).put(app.viewmodel.SavedSearchesViewModel.class, viewmodel.SavedSearchesViewModelFactory.create()).put(app.search3.TravelTimeViewModel.class, search.TravelTimeViewModelFactory.create()).put(app.search3.SearchAreaMapViewModel.class, search.SearchAreaMapViewModelFactory.create()).put(app.search3.SearchAreaViewModel.class, search.SearchAreaViewModelFactory.create()).put(app.search3.PhoneMapResultsViewModel.class, search.PhoneMapResultsViewModelFactory.create()).put(app.search3.SearchCriteriaViewModel.class, search.SearchCriteriaViewModelFactory.create()).put(app.search3.MapSearchViewModel2.class, search.MapSearchListViewModelFactory.create()).put(app.search3.MapSearchViewModel3.class, search.MapSearchResultsViewModelFactory.create()).put(app.search3.FavouritesViewModel.class, search.FavouritesViewModelFactory.create()).put(app.map.viewmodel.ListingInfoWindowViewModel.class, viewmodel.ListingInfoWindowViewModelFactory.create()).put(app.map.viewmodel.GroupListingInfoViewModel.class, viewmodel.GroupListingInfoViewModelFactory.create()).put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, viewmodel.DevelopmentInfoWindowViewModelFactory.create()).put(app.search3.MapSearchViewModel.class, search.MapSearchViewModelFactory.create()).put(app.search.viewmodel.SearchSuggestionsViewModel.class, viewmodel.SearchSuggestionsViewModelFactory.create()).put(app.viewmodels.DevelopmentViewModel.class, viewmodel.DevelopmentViewModelFactory.create()).put(app.viewmodel.HomeViewModel.class, viewmodel.HomeViewModelFactory.create()).put(app.viewmodel.FavouritesViewModel.class, viewmodel.FavouritesViewModelFactory.create()).put(app.viewmodel.EnquiriesViewModel.class, viewmodel.EnquiriesViewModelFactory.create()).put(app.search3.UserEnquiriesViewModel.class, search.UserEnquiriesViewModelFactory.create()).put(ralrinia.ListingValleTiaViewModel.class, viewmodel.ListingValleTiaViewModelFactory.create()).put(app.di.ListingSummaryViewModel.class, app.di.ListingSummaryViewModelFactory.create()).put(app.di.ListingDetailsViewModel.class, app.di.ListingDetailsViewModelFactory.create()).put(app.di.ListingDetailViewModel.class, app.di.ListingDetailViewModelFactory.create()).put(app.listing.details.ListingDetailsViewModel.class, viewmodel.ListingDetailsViewModelFactory.create()).put(app.search4.HomeViewModel.class, search.HomeViewModelFactory.create()).put(app.search4.SearchFilterViewModel.class, search.SearchFilterViewModelFactory.create()).put(app.search4.SearchViewModel.class, search.SearchViewModelFactory.create()).put(ralrinia.ValleTiaViewModel.class, viewmodel.ValleTiaViewModelFactory.create()).put(app.viewmodels.GroupedListingsViewModel.class, viewmodel.GroupedListingsViewModelFactory.create()).put(app.viewmodels.ReportViewModel.class, viewmodel.ReportViewModelFactory.create()).put(app.di.ListingContactViewModel.class, app.di.ListingContactViewModelFactory.create()).put(app.viewmodels.ContactMessageViewModel.class, viewmodel.ContactMessageViewModelFactory.create()).build();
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
      return ImmutableMap.builderWithExpectedSize(42).put(app.viewmodels.SearchResultsViewModel.class, viewmodel.SearchResultsViewModelFactory.create()).put(app.viewmodels.NotificationsViewModel.class, viewmodel.NotificationsViewModelFactory.create()).put(app.viewmodels.SearchViewModel.class, viewmodel.SearchViewModelFactory.create()).put(app.viewmodel2.ProfileViewModel.class, viewmodel.ProfileViewModelFactory.create()).put(app.viewmodels.SettingsViewModel.class, viewmodel.SettingsViewModelFactory.create()).put(app.viewmodels.IntegrityViewModel.class, viewmodel.IntegrityViewModelFactory.create()).put(app.viewmodel2.LoginViewModel.class, viewmodel.LoginViewModelFactory.create()).put(app.viewmodels.ContactUsViewModel.class, viewmodel.ContactUsViewModelFactory.create()).put(app.viewmodel.SavedSearchesViewModel.class, viewmodel.SavedSearchesViewModelFactory.create()).put(app.search3.TravelTimeViewModel.class, search.TravelTimeViewModelFactory.create()).put(app.search3.SearchAreaMapViewModel.class, search.SearchAreaMapViewModelFactory.create()).put(app.search3.SearchAreaViewModel.class, search.SearchAreaViewModelFactory.create()).put(app.search3.PhoneMapResultsViewModel.class, search.PhoneMapResultsViewModelFactory.create()).put(app.search3.SearchCriteriaViewModel.class, search.SearchCriteriaViewModelFactory.create()).put(app.search3.MapSearchViewModel2.class, search.MapSearchListViewModelFactory.create()).put(app.search3.MapSearchViewModel3.class, search.MapSearchResultsViewModelFactory.create()).put(app.search3.FavouritesViewModel.class, search.FavouritesViewModelFactory.create()).put(app.map.viewmodel.ListingInfoWindowViewModel.class, viewmodel.ListingInfoWindowViewModelFactory.create()).put(app.map.viewmodel.GroupListingInfoViewModel.class, viewmodel.GroupListingInfoViewModelFactory.create()).put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, viewmodel.DevelopmentInfoWindowViewModelFactory.create()).put(app.search3.MapSearchViewModel.class, search.MapSearchViewModelFactory.create()).put(app.search.viewmodel.SearchSuggestionsViewModel.class, viewmodel.SearchSuggestionsViewModelFactory.create()).put(app.viewmodels.DevelopmentViewModel.class, viewmodel.DevelopmentViewModelFactory.create()).put(app.viewmodel.HomeViewModel.class, viewmodel.HomeViewModelFactory.create()).put(app.viewmodel.FavouritesViewModel.class, viewmodel.FavouritesViewModelFactory.create()).put(app.viewmodel.EnquiriesViewModel.class, viewmodel.EnquiriesViewModelFactory.create()).put(app.search3.UserEnquiriesViewModel.class, search.UserEnquiriesViewModelFactory.create()).put(ralrinia.ListingValleTiaViewModel.class, viewmodel.ListingValleTiaViewModelFactory.create()).put(app.di.ListingSummaryViewModel.class, app.di.ListingSummaryViewModelFactory.create()).put(app.di.ListingDetailsViewModel.class, app.di.ListingDetailsViewModelFactory.create()).put(app.di.ListingDetailViewModel.class, app.di.ListingDetailViewModelFactory.create()).put(app.listing.details.ListingDetailsViewModel.class, viewmodel.ListingDetailsViewModelFactory.create()).put(app.search4.HomeViewModel.class, search.HomeViewModelFactory.create()).put(app.search4.SearchFilterViewModel.class, search.SearchFilterViewModelFactory.create()).put(app.search4.SearchViewModel.class, search.SearchViewModelFactory.create()).put(ralrinia.ValleTiaViewModel.class, viewmodel.ValleTiaViewModelFactory.create()).put(app.viewmodels.GroupedListingsViewModel.class, viewmodel.GroupedListingsViewModelFactory.create()).put(app.viewmodels.ReportViewModel.class, viewmodel.ReportViewModelFactory.create()).put(app.di.ListingContactViewModel.class, app.di.ListingContactViewModelFactory.create()).put(app.viewmodels.ContactMessageViewModel.class, viewmodel.ContactMessageViewModelFactory.create()).build();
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
   * factory with BaseListingFragmentInjector.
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
      BaseListingFragmentInjector.injectViewModelFactory(instance, getInjector());
      return instance;
    }

    private Map descendantBindingMap() {
      // Same 42 bindings as the other injectors, with the same rules on nulls, repeats and the
      // expected size.
      return ImmutableMap.builderWithExpectedSize(42).put(app.viewmodels.SearchResultsViewModel.class, viewmodel.SearchResultsViewModelFactory.create()).put(app.viewmodels.NotificationsViewModel.class, viewmodel.NotificationsViewModelFactory.create()).put(app.viewmodels.SearchViewModel.class, viewmodel.SearchViewModelFactory.create()).put(app.viewmodel2.ProfileViewModel.class, viewmodel.ProfileViewModelFactory.create()).put(app.viewmodels.SettingsViewModel.class, viewmodel.SettingsViewModelFactory.create()).put(app.viewmodels.IntegrityViewModel.class, viewmodel.IntegrityViewModelFactory.create()).put(app.viewmodel2.LoginViewModel.class, viewmodel.LoginViewModelFactory.create()).put(app.viewmodels.ContactUsViewModel.class, viewmodel.ContactUsViewModelFactory.create()).put(app.viewmodel.SavedSearchesViewModel.class, viewmodel.SavedSearchesViewModelFactory.create()).put(app.search3.TravelTimeViewModel.class, search.TravelTimeViewModelFactory.create()).put(app.search3.SearchAreaMapViewModel.class, search.SearchAreaMapViewModelFactory.create()).put(app.search3.SearchAreaViewModel.class, search.SearchAreaViewModelFactory.create()).put(app.search3.PhoneMapResultsViewModel.class, search.PhoneMapResultsViewModelFactory.create()).put(app.search3.SearchCriteriaViewModel.class, search.SearchCriteriaViewModelFactory.create()).put(app.search3.MapSearchViewModel2.class, search.MapSearchListViewModelFactory.create()).put(app.search3.MapSearchViewModel3.class, search.MapSearchResultsViewModelFactory.create()).put(app.search3.FavouritesViewModel.class, search.FavouritesViewModelFactory.create()).put(app.map.viewmodel.ListingInfoWindowViewModel.class, viewmodel.ListingInfoWindowViewModelFactory.create()).put(app.map.viewmodel.GroupListingInfoViewModel.class, viewmodel.GroupListingInfoViewModelFactory.create()).put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, viewmodel.DevelopmentInfoWindowViewModelFactory.create()).put(app.search3.MapSearchViewModel.class, search.MapSearchViewModelFactory.create()).put(app.search.viewmodel.SearchSuggestionsViewModel.class, viewmodel.SearchSuggestionsViewModelFactory.create()).put(app.viewmodels.DevelopmentViewModel.class, viewmodel.DevelopmentViewModelFactory.create()).put(app.viewmodel.HomeViewModel.class, viewmodel.HomeViewModelFactory.create()).put(app.viewmodel.FavouritesViewModel.class, viewmodel.FavouritesViewModelFactory.create()).put(app.viewmodel.EnquiriesViewModel.class, viewmodel.EnquiriesViewModelFactory.create()).put(app.search3.UserEnquiriesViewModel.class, search.UserEnquiriesViewModelFactory.create()).put(ralrinia.ListingValleTiaViewModel.class, viewmodel.ListingValleTiaViewModelFactory.create()).put(app.di.ListingSummaryViewModel.class, app.di.ListingSummaryViewModelFactory.create()).put(app.di.ListingDetailsViewModel.class, app.di.ListingDetailsViewModelFactory.create()).put(app.di.ListingDetailViewModel.class, app.di.ListingDetailViewModelFactory.create()).put(app.listing.details.ListingDetailsViewModel.class, viewmodel.ListingDetailsViewModelFactory.create()).put(app.search4.HomeViewModel.class, search.HomeViewModelFactory.create()).put(app.search4.SearchFilterViewModel.class, search.SearchFilterViewModelFactory.create()).put(app.search4.SearchViewModel.class, search.SearchViewModelFactory.create()).put(ralrinia.ValleTiaViewModel.class, viewmodel.ValleTiaViewModelFactory.create()).put(app.viewmodels.GroupedListingsViewModel.class, viewmodel.GroupedListingsViewModelFactory.create()).put(app.viewmodels.ReportViewModel.class, viewmodel.ReportViewModelFactory.create()).put(app.di.ListingContactViewModel.class, app.di.ListingContactViewModelFactory.create()).put(app.viewmodels.ContactMessageViewModel.class, viewmodel.ContactMessageViewModelFactory.create()).build();
    }

    private ViewModelProviderFactory getInjector() {
      // Each call builds a new map and a new factory.
      return new ViewModelProviderFactory(descendantBindingMap());
    }

    @Override
    public void injectMembers(Object instance) {
      // The cast accepts BaseListingFragment and any subclass of it, so subclass instances are
      // injected through BaseListingFragmentInjector as well. Any other type throws ClassCastException.
      injectTyped((BaseListingFragment) instance);
    }

    public void injectTyped(BaseListingFragment instance) {
      injectInto(instance);
    }
  }

  /**
   * Injector for ListingMapFragment, reached through ListingMapMembersInjector. It sets the
   * factory with BaseMapFragmentInjector.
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
      BaseMapFragmentInjector.injectViewModelFactory(instance, getInjector());
      return instance;
    }

    private Map descendantBindingMap() {
      // Same 42 bindings as the other injectors. The map view models bound here come from the same
      // list every fragment type receives, not from a list kept for maps alone.
      return ImmutableMap.builderWithExpectedSize(42).put(app.viewmodels.SearchResultsViewModel.class, viewmodel.SearchResultsViewModelFactory.create()).put(app.viewmodels.NotificationsViewModel.class, viewmodel.NotificationsViewModelFactory.create()).put(app.viewmodels.SearchViewModel.class, viewmodel.SearchViewModelFactory.create()).put(app.viewmodel2.ProfileViewModel.class, viewmodel.ProfileViewModelFactory.create()).put(app.viewmodels.SettingsViewModel.class, viewmodel.SettingsViewModelFactory.create()).put(app.viewmodels.IntegrityViewModel.class, viewmodel.IntegrityViewModelFactory.create()).put(app.viewmodel2.LoginViewModel.class, viewmodel.LoginViewModelFactory.create()).put(app.viewmodels.ContactUsViewModel.class, viewmodel.ContactUsViewModelFactory.create()).put(app.viewmodel.SavedSearchesViewModel.class, viewmodel.SavedSearchesViewModelFactory.create()).put(app.search3.TravelTimeViewModel.class, search.TravelTimeViewModelFactory.create()).put(app.search3.SearchAreaMapViewModel.class, search.SearchAreaMapViewModelFactory.create()).put(app.search3.SearchAreaViewModel.class, search.SearchAreaViewModelFactory.create()).put(app.search3.PhoneMapResultsViewModel.class, search.PhoneMapResultsViewModelFactory.create()).put(app.search3.SearchCriteriaViewModel.class, search.SearchCriteriaViewModelFactory.create()).put(app.search3.MapSearchViewModel2.class, search.MapSearchListViewModelFactory.create()).put(app.search3.MapSearchViewModel3.class, search.MapSearchResultsViewModelFactory.create()).put(app.search3.FavouritesViewModel.class, search.FavouritesViewModelFactory.create()).put(app.map.viewmodel.ListingInfoWindowViewModel.class, viewmodel.ListingInfoWindowViewModelFactory.create()).put(app.map.viewmodel.GroupListingInfoViewModel.class, viewmodel.GroupListingInfoViewModelFactory.create()).put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, viewmodel.DevelopmentInfoWindowViewModelFactory.create()).put(app.search3.MapSearchViewModel.class, search.MapSearchViewModelFactory.create()).put(app.search.viewmodel.SearchSuggestionsViewModel.class, viewmodel.SearchSuggestionsViewModelFactory.create()).put(app.viewmodels.DevelopmentViewModel.class, viewmodel.DevelopmentViewModelFactory.create()).put(app.viewmodel.HomeViewModel.class, viewmodel.HomeViewModelFactory.create()).put(app.viewmodel.FavouritesViewModel.class, viewmodel.FavouritesViewModelFactory.create()).put(app.viewmodel.EnquiriesViewModel.class, viewmodel.EnquiriesViewModelFactory.create()).put(app.search3.UserEnquiriesViewModel.class, search.UserEnquiriesViewModelFactory.create()).put(ralrinia.ListingValleTiaViewModel.class, viewmodel.ListingValleTiaViewModelFactory.create()).put(app.di.ListingSummaryViewModel.class, app.di.ListingSummaryViewModelFactory.create()).put(app.di.ListingDetailsViewModel.class, app.di.ListingDetailsViewModelFactory.create()).put(app.di.ListingDetailViewModel.class, app.di.ListingDetailViewModelFactory.create()).put(app.listing.details.ListingDetailsViewModel.class, viewmodel.ListingDetailsViewModelFactory.create()).put(app.search4.HomeViewModel.class, search.HomeViewModelFactory.create()).put(app.search4.SearchFilterViewModel.class, search.SearchFilterViewModelFactory.create()).put(app.search4.SearchViewModel.class, search.SearchViewModelFactory.create()).put(ralrinia.ValleTiaViewModel.class, viewmodel.ValleTiaViewModelFactory.create()).put(app.viewmodels.GroupedListingsViewModel.class, viewmodel.GroupedListingsViewModelFactory.create()).put(app.viewmodels.ReportViewModel.class, viewmodel.ReportViewModelFactory.create()).put(app.di.ListingContactViewModel.class, app.di.ListingContactViewModelFactory.create()).put(app.viewmodels.ContactMessageViewModel.class, viewmodel.ContactMessageViewModelFactory.create()).build();
    }

    private ViewModelProviderFactory getInjector() {
      // A fresh map and factory are built on each call, so two map fragments never share a
      // factory.
      return new ViewModelProviderFactory(descendantBindingMap());
    }

    @Override
    public void injectMembers(Object instance) {
      // A wrong type throws ClassCastException before BaseMapFragmentInjector is reached.
      injectTyped((ListingMapFragment) instance);
    }

    public void injectTyped(ListingMapFragment instance) {
      injectInto(instance);
    }
  }

/**
 * Holds one injector per fragment type. Each one builds a view model factory from a fixed
 * class-to-provider map and hands it to its fragment. The nested classes and their constructors
 * are private, so only code inside ActivityInjectors can create them.
 */
  /**
   * Injector for EnquiredPropertiesFragment. Each injection builds a fresh view model factory and
   * passes it to savedscreen.EnquiredPropertiesFragmentInjector.
   */
  private static final class EnquiredPropertiesInjector implements EnquiredPropertiesFragmentSubcomponentContract {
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
      // results.FavouritesViewModel and
      // saved.FavouritesViewModel, listing.ListingDetailsViewModel and
      // details.ListingDetailsViewModel. Check a new key by its full name. There are 42 puts,
      // matching the expected size. That number only presizes the builder, so a mismatch costs a
      // resize or spare room but never changes the result. The built map iterates in the order of
      // the puts. This list is repeated in the five other injectors of this file, so an entry
      // added or dropped here reaches only EnquiredPropertiesFragment until every copy is changed
      // the same way.
      return ImmutableMap.builderWithExpectedSize(42).put(app.viewmodels.SearchResultsViewModel.class, viewmodel.SearchResultsViewModelFactory.create()).put(app.viewmodels.NotificationsViewModel.class, viewmodel.NotificationsViewModelFactory.create()).put(app.viewmodels.SearchViewModel.class, viewmodel.SearchViewModelFactory.create()).put(app.viewmodel2.ProfileViewModel.class, viewmodel.ProfileViewModelFactory.create()).put(app.viewmodels.SettingsViewModel.class, viewmodel.SettingsViewModelFactory.create()).put(app.viewmodels.IntegrityViewModel.class, viewmodel.IntegrityViewModelFactory.create()).put(app.viewmodel2.LoginViewModel.class, viewmodel.LoginViewModelFactory.create()).put(app.viewmodels.ContactUsViewModel.class, viewmodel.ContactUsViewModelFactory.create()).put(app.viewmodel.SavedSearchesViewModel.class, viewmodel.SavedSearchesViewModelFactory.create()).put(app.search3.TravelTimeViewModel.class, search.TravelTimeViewModelFactory.create()).put(app.search3.SearchAreaMapViewModel.class, search.SearchAreaMapViewModelFactory.create()).put(app.search3.SearchAreaViewModel.class, search.SearchAreaViewModelFactory.create()).put(app.search3.PhoneMapResultsViewModel.class, search.PhoneMapResultsViewModelFactory.create()).put(app.search3.SearchCriteriaViewModel.class, search.SearchCriteriaViewModelFactory.create()).put(app.search3.MapSearchViewModel2.class, search.MapSearchListViewModelFactory.create()).put(app.search3.MapSearchViewModel3.class, search.MapSearchResultsViewModelFactory.create()).put(app.search3.FavouritesViewModel.class, search.FavouritesViewModelFactory.create()).put(app.map.viewmodel.ListingInfoWindowViewModel.class, viewmodel.ListingInfoWindowViewModelFactory.create()).put(app.map.viewmodel.GroupListingInfoViewModel.class, viewmodel.GroupListingInfoViewModelFactory.create()).put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, viewmodel.DevelopmentInfoWindowViewModelFactory.create()).put(app.search3.MapSearchViewModel.class, search.MapSearchViewModelFactory.create()).put(app.search.viewmodel.SearchSuggestionsViewModel.class, viewmodel.SearchSuggestionsViewModelFactory.create()).put(app.viewmodels.DevelopmentViewModel.class, viewmodel.DevelopmentViewModelFactory.create()).put(app.viewmodel.HomeViewModel.class, viewmodel.HomeViewModelFactory.create()).put(app.viewmodel.FavouritesViewModel.class, viewmodel.FavouritesViewModelFactory.create()).put(app.viewmodel.EnquiriesViewModel.class, viewmodel.EnquiriesViewModelFactory.create()).put(app.search3.UserEnquiriesViewModel.class, search.UserEnquiriesViewModelFactory.create()).put(ralrinia.ListingValleTiaViewModel.class, viewmodel.ListingValleTiaViewModelFactory.create()).put(app.di.ListingSummaryViewModel.class, app.di.ListingSummaryViewModelFactory.create()).put(app.di.ListingDetailsViewModel.class, app.di.ListingDetailsViewModelFactory.create()).put(app.di.ListingDetailViewModel.class, app.di.ListingDetailViewModelFactory.create()).put(app.listing.details.ListingDetailsViewModel.class, viewmodel.ListingDetailsViewModelFactory.create()).put(app.search4.HomeViewModel.class, search.HomeViewModelFactory.create()).put(app.search4.SearchFilterViewModel.class, search.SearchFilterViewModelFactory.create()).put(app.search4.SearchViewModel.class, search.SearchViewModelFactory.create()).put(ralrinia.ValleTiaViewModel.class, viewmodel.ValleTiaViewModelFactory.create()).put(app.viewmodels.GroupedListingsViewModel.class, viewmodel.GroupedListingsViewModelFactory.create()).put(app.viewmodels.ReportViewModel.class, viewmodel.ReportViewModelFactory.create()).put(app.di.ListingContactViewModel.class, app.di.ListingContactViewModelFactory.create()).put(app.viewmodels.ContactMessageViewModel.class, viewmodel.ContactMessageViewModelFactory.create()).build();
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
  private static final class SavedPropertiesInjector implements SavedPropertiesFragmentSubcomponentContract {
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
      return ImmutableMap.builderWithExpectedSize(42).put(app.viewmodels.SearchResultsViewModel.class, viewmodel.SearchResultsViewModelFactory.create()).put(app.viewmodels.NotificationsViewModel.class, viewmodel.NotificationsViewModelFactory.create()).put(app.viewmodels.SearchViewModel.class, viewmodel.SearchViewModelFactory.create()).put(app.viewmodel2.ProfileViewModel.class, viewmodel.ProfileViewModelFactory.create()).put(app.viewmodels.SettingsViewModel.class, viewmodel.SettingsViewModelFactory.create()).put(app.viewmodels.IntegrityViewModel.class, viewmodel.IntegrityViewModelFactory.create()).put(app.viewmodel2.LoginViewModel.class, viewmodel.LoginViewModelFactory.create()).put(app.viewmodels.ContactUsViewModel.class, viewmodel.ContactUsViewModelFactory.create()).put(app.viewmodel.SavedSearchesViewModel.class, viewmodel.SavedSearchesViewModelFactory.create()).put(app.search3.TravelTimeViewModel.class, search.TravelTimeViewModelFactory.create()).put(app.search3.SearchAreaMapViewModel.class, search.SearchAreaMapViewModelFactory.create()).put(app.search3.SearchAreaViewModel.class, search.SearchAreaViewModelFactory.create()).put(app.search3.PhoneMapResultsViewModel.class, search.PhoneMapResultsViewModelFactory.create()).put(app.search3.SearchCriteriaViewModel.class, search.SearchCriteriaViewModelFactory.create()).put(app.search3.MapSearchViewModel2.class, search.MapSearchListViewModelFactory.create()).put(app.search3.MapSearchViewModel3.class, search.MapSearchResultsViewModelFactory.create()).put(app.search3.FavouritesViewModel.class, search.FavouritesViewModelFactory.create()).put(app.map.viewmodel.ListingInfoWindowViewModel.class, viewmodel.ListingInfoWindowViewModelFactory.create()).put(app.map.viewmodel.GroupListingInfoViewModel.class, viewmodel.GroupListingInfoViewModelFactory.create()).put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, viewmodel.DevelopmentInfoWindowViewModelFactory.create()).put(app.search3.MapSearchViewModel.class, search.MapSearchViewModelFactory.create()).put(app.search.viewmodel.SearchSuggestionsViewModel.class, viewmodel.SearchSuggestionsViewModelFactory.create()).put(app.viewmodels.DevelopmentViewModel.class, viewmodel.DevelopmentViewModelFactory.create()).put(app.viewmodel.HomeViewModel.class, viewmodel.HomeViewModelFactory.create()).put(app.viewmodel.FavouritesViewModel.class, viewmodel.FavouritesViewModelFactory.create()).put(app.viewmodel.EnquiriesViewModel.class, viewmodel.EnquiriesViewModelFactory.create()).put(app.search3.UserEnquiriesViewModel.class, search.UserEnquiriesViewModelFactory.create()).put(ralrinia.ListingValleTiaViewModel.class, viewmodel.ListingValleTiaViewModelFactory.create()).put(app.di.ListingSummaryViewModel.class, app.di.ListingSummaryViewModelFactory.create()).put(app.di.ListingDetailsViewModel.class, app.di.ListingDetailsViewModelFactory.create()).put(app.di.ListingDetailViewModel.class, app.di.ListingDetailViewModelFactory.create()).put(app.listing.details.ListingDetailsViewModel.class, viewmodel.ListingDetailsViewModelFactory.create()).put(app.search4.HomeViewModel.class, search.HomeViewModelFactory.create()).put(app.search4.SearchFilterViewModel.class, search.SearchFilterViewModelFactory.create()).put(app.search4.SearchViewModel.class, search.SearchViewModelFactory.create()).put(ralrinia.ValleTiaViewModel.class, viewmodel.ValleTiaViewModelFactory.create()).put(app.viewmodels.GroupedListingsViewModel.class, viewmodel.GroupedListingsViewModelFactory.create()).put(app.viewmodels.ReportViewModel.class, viewmodel.ReportViewModelFactory.create()).put(app.di.ListingContactViewModel.class, app.di.ListingContactViewModelFactory.create()).put(app.viewmodels.ContactMessageViewModel.class, viewmodel.ContactMessageViewModelFactory.create()).build();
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
  private static final class AlertsContainerInjector implements AlertsContainerFragmentSubcomponentContract {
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
      return ImmutableMap.builderWithExpectedSize(42).put(app.viewmodels.SearchResultsViewModel.class, viewmodel.SearchResultsViewModelFactory.create()).put(app.viewmodels.NotificationsViewModel.class, viewmodel.NotificationsViewModelFactory.create()).put(app.viewmodels.SearchViewModel.class, viewmodel.SearchViewModelFactory.create()).put(app.viewmodel2.ProfileViewModel.class, viewmodel.ProfileViewModelFactory.create()).put(app.viewmodels.SettingsViewModel.class, viewmodel.SettingsViewModelFactory.create()).put(app.viewmodels.IntegrityViewModel.class, viewmodel.IntegrityViewModelFactory.create()).put(app.viewmodel2.LoginViewModel.class, viewmodel.LoginViewModelFactory.create()).put(app.viewmodels.ContactUsViewModel.class, viewmodel.ContactUsViewModelFactory.create()).put(app.viewmodel.SavedSearchesViewModel.class, viewmodel.SavedSearchesViewModelFactory.create()).put(app.search3.TravelTimeViewModel.class, search.TravelTimeViewModelFactory.create()).put(app.search3.SearchAreaMapViewModel.class, search.SearchAreaMapViewModelFactory.create()).put(app.search3.SearchAreaViewModel.class, search.SearchAreaViewModelFactory.create()).put(app.search3.PhoneMapResultsViewModel.class, search.PhoneMapResultsViewModelFactory.create()).put(app.search3.SearchCriteriaViewModel.class, search.SearchCriteriaViewModelFactory.create()).put(app.search3.MapSearchViewModel2.class, search.MapSearchListViewModelFactory.create()).put(app.search3.MapSearchViewModel3.class, search.MapSearchResultsViewModelFactory.create()).put(app.search3.FavouritesViewModel.class, search.FavouritesViewModelFactory.create()).put(app.map.viewmodel.ListingInfoWindowViewModel.class, viewmodel.ListingInfoWindowViewModelFactory.create()).put(app.map.viewmodel.GroupListingInfoViewModel.class, viewmodel.GroupListingInfoViewModelFactory.create()).put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, viewmodel.DevelopmentInfoWindowViewModelFactory.create()).put(app.search3.MapSearchViewModel.class, search.MapSearchViewModelFactory.create()).put(app.search.viewmodel.SearchSuggestionsViewModel.class, viewmodel.SearchSuggestionsViewModelFactory.create()).put(app.viewmodels.DevelopmentViewModel.class, viewmodel.DevelopmentViewModelFactory.create()).put(app.viewmodel.HomeViewModel.class, viewmodel.HomeViewModelFactory.create()).put(app.viewmodel.FavouritesViewModel.class, viewmodel.FavouritesViewModelFactory.create()).put(app.viewmodel.EnquiriesViewModel.class, viewmodel.EnquiriesViewModelFactory.create()).put(app.search3.UserEnquiriesViewModel.class, search.UserEnquiriesViewModelFactory.create()).put(ralrinia.ListingValleTiaViewModel.class, viewmodel.ListingValleTiaViewModelFactory.create()).put(app.di.ListingSummaryViewModel.class, app.di.ListingSummaryViewModelFactory.create()).put(app.di.ListingDetailsViewModel.class, app.di.ListingDetailsViewModelFactory.create()).put(app.di.ListingDetailViewModel.class, app.di.ListingDetailViewModelFactory.create()).put(app.listing.details.ListingDetailsViewModel.class, viewmodel.ListingDetailsViewModelFactory.create()).put(app.search4.HomeViewModel.class, search.HomeViewModelFactory.create()).put(app.search4.SearchFilterViewModel.class, search.SearchFilterViewModelFactory.create()).put(app.search4.SearchViewModel.class, search.SearchViewModelFactory.create()).put(ralrinia.ValleTiaViewModel.class, viewmodel.ValleTiaViewModelFactory.create()).put(app.viewmodels.GroupedListingsViewModel.class, viewmodel.GroupedListingsViewModelFactory.create()).put(app.viewmodels.ReportViewModel.class, viewmodel.ReportViewModelFactory.create()).put(app.di.ListingContactViewModel.class, app.di.ListingContactViewModelFactory.create()).put(app.viewmodels.ContactMessageViewModel.class, viewmodel.ContactMessageViewModelFactory.create()).build();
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
  private static final class AutoCompleteInjector implements AutoCompleteFragmentSubcomponentContract {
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
      return ImmutableMap.builderWithExpectedSize(42).put(app.viewmodels.SearchResultsViewModel.class, viewmodel.SearchResultsViewModelFactory.create()).put(app.viewmodels.NotificationsViewModel.class, viewmodel.NotificationsViewModelFactory.create()).put(app.viewmodels.SearchViewModel.class, viewmodel.SearchViewModelFactory.create()).put(app.viewmodel2.ProfileViewModel.class, viewmodel.ProfileViewModelFactory.create()).put(app.viewmodels.SettingsViewModel.class, viewmodel.SettingsViewModelFactory.create()).put(app.viewmodels.IntegrityViewModel.class, viewmodel.IntegrityViewModelFactory.create()).put(app.viewmodel2.LoginViewModel.class, viewmodel.LoginViewModelFactory.create()).put(app.viewmodels.ContactUsViewModel.class, viewmodel.ContactUsViewModelFactory.create()).put(app.viewmodel.SavedSearchesViewModel.class, viewmodel.SavedSearchesViewModelFactory.create()).put(app.search3.TravelTimeViewModel.class, search.TravelTimeViewModelFactory.create()).put(app.search3.SearchAreaMapViewModel.class, search.SearchAreaMapViewModelFactory.create()).put(app.search3.SearchAreaViewModel.class, search.SearchAreaViewModelFactory.create()).put(app.search3.PhoneMapResultsViewModel.class, search.PhoneMapResultsViewModelFactory.create()).put(app.search3.SearchCriteriaViewModel.class, search.SearchCriteriaViewModelFactory.create()).put(app.search3.MapSearchViewModel2.class, search.MapSearchListViewModelFactory.create()).put(app.search3.MapSearchViewModel3.class, search.MapSearchResultsViewModelFactory.create()).put(app.search3.FavouritesViewModel.class, search.FavouritesViewModelFactory.create()).put(app.map.viewmodel.ListingInfoWindowViewModel.class, viewmodel.ListingInfoWindowViewModelFactory.create()).put(app.map.viewmodel.GroupListingInfoViewModel.class, viewmodel.GroupListingInfoViewModelFactory.create()).put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, viewmodel.DevelopmentInfoWindowViewModelFactory.create()).put(app.search3.MapSearchViewModel.class, search.MapSearchViewModelFactory.create()).put(app.search.viewmodel.SearchSuggestionsViewModel.class, viewmodel.SearchSuggestionsViewModelFactory.create()).put(app.viewmodels.DevelopmentViewModel.class, viewmodel.DevelopmentViewModelFactory.create()).put(app.viewmodel.HomeViewModel.class, viewmodel.HomeViewModelFactory.create()).put(app.viewmodel.FavouritesViewModel.class, viewmodel.FavouritesViewModelFactory.create()).put(app.viewmodel.EnquiriesViewModel.class, viewmodel.EnquiriesViewModelFactory.create()).put(app.search3.UserEnquiriesViewModel.class, search.UserEnquiriesViewModelFactory.create()).put(ralrinia.ListingValleTiaViewModel.class, viewmodel.ListingValleTiaViewModelFactory.create()).put(app.di.ListingSummaryViewModel.class, app.di.ListingSummaryViewModelFactory.create()).put(app.di.ListingDetailsViewModel.class, app.di.ListingDetailsViewModelFactory.create()).put(app.di.ListingDetailViewModel.class, app.di.ListingDetailViewModelFactory.create()).put(app.listing.details.ListingDetailsViewModel.class, viewmodel.ListingDetailsViewModelFactory.create()).put(app.search4.HomeViewModel.class, search.HomeViewModelFactory.create()).put(app.search4.SearchFilterViewModel.class, search.SearchFilterViewModelFactory.create()).put(app.search4.SearchViewModel.class, search.SearchViewModelFactory.create()).put(ralrinia.ValleTiaViewModel.class, viewmodel.ValleTiaViewModelFactory.create()).put(app.viewmodels.GroupedListingsViewModel.class, viewmodel.GroupedListingsViewModelFactory.create()).put(app.viewmodels.ReportViewModel.class, viewmodel.ReportViewModelFactory.create()).put(app.di.ListingContactViewModel.class, app.di.ListingContactViewModelFactory.create()).put(app.viewmodels.ContactMessageViewModel.class, viewmodel.ContactMessageViewModelFactory.create()).build();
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
   * Injector for DevelopmentFragment. The factory is handed to
   * com.seltazo.view.impl.DevelopmentFragmentInjector.
   */
  private static final class DevelopmentFragmentInjector implements DevelopmentFragmentSubcomponentContract {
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
      // The factory is built before com.seltazo.view.impl.DevelopmentFragmentInjector is called, so
      // a failing map build leaves the fragment untouched.
      com.seltazo.view.impl.DevelopmentFragmentInjector.injectViewModelFactory(developmentFragment, createViewModelFactory());
      return developmentFragment;
    }

    // Every view model class paired with the provider that creates it.
    private Map getMapOfClassOfAndProviderOfViewModel() {
      // The same 42 entries as the other injectors. A repeated key or a null value makes build()
      // throw on every injection of DevelopmentFragment. An edit here reaches only this fragment.
      return ImmutableMap.builderWithExpectedSize(42).put(app.viewmodels.SearchResultsViewModel.class, viewmodel.SearchResultsViewModelFactory.create()).put(app.viewmodels.NotificationsViewModel.class, viewmodel.NotificationsViewModelFactory.create()).put(app.viewmodels.SearchViewModel.class, viewmodel.SearchViewModelFactory.create()).put(app.viewmodel2.ProfileViewModel.class, viewmodel.ProfileViewModelFactory.create()).put(app.viewmodels.SettingsViewModel.class, viewmodel.SettingsViewModelFactory.create()).put(app.viewmodels.IntegrityViewModel.class, viewmodel.IntegrityViewModelFactory.create()).put(app.viewmodel2.LoginViewModel.class, viewmodel.LoginViewModelFactory.create()).put(app.viewmodels.ContactUsViewModel.class, viewmodel.ContactUsViewModelFactory.create()).put(app.viewmodel.SavedSearchesViewModel.class, viewmodel.SavedSearchesViewModelFactory.create()).put(app.search3.TravelTimeViewModel.class, search.TravelTimeViewModelFactory.create()).put(app.search3.SearchAreaMapViewModel.class, search.SearchAreaMapViewModelFactory.create()).put(app.search3.SearchAreaViewModel.class, search.SearchAreaViewModelFactory.create()).put(app.search3.PhoneMapResultsViewModel.class, search.PhoneMapResultsViewModelFactory.create()).put(app.search3.SearchCriteriaViewModel.class, search.SearchCriteriaViewModelFactory.create()).put(app.search3.MapSearchViewModel2.class, search.MapSearchListViewModelFactory.create()).put(app.search3.MapSearchViewModel3.class, search.MapSearchResultsViewModelFactory.create()).put(app.search3.FavouritesViewModel.class, search.FavouritesViewModelFactory.create()).put(app.map.viewmodel.ListingInfoWindowViewModel.class, viewmodel.ListingInfoWindowViewModelFactory.create()).put(app.map.viewmodel.GroupListingInfoViewModel.class, viewmodel.GroupListingInfoViewModelFactory.create()).put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, viewmodel.DevelopmentInfoWindowViewModelFactory.create()).put(app.search3.MapSearchViewModel.class, search.MapSearchViewModelFactory.create()).put(app.search.viewmodel.SearchSuggestionsViewModel.class, viewmodel.SearchSuggestionsViewModelFactory.create()).put(app.viewmodels.DevelopmentViewModel.class, viewmodel.DevelopmentViewModelFactory.create()).put(app.viewmodel.HomeViewModel.class, viewmodel.HomeViewModelFactory.create()).put(app.viewmodel.FavouritesViewModel.class, viewmodel.FavouritesViewModelFactory.create()).put(app.viewmodel.EnquiriesViewModel.class, viewmodel.EnquiriesViewModelFactory.create()).put(app.search3.UserEnquiriesViewModel.class, search.UserEnquiriesViewModelFactory.create()).put(ralrinia.ListingValleTiaViewModel.class, viewmodel.ListingValleTiaViewModelFactory.create()).put(app.di.ListingSummaryViewModel.class, app.di.ListingSummaryViewModelFactory.create()).put(app.di.ListingDetailsViewModel.class, app.di.ListingDetailsViewModelFactory.create()).put(app.di.ListingDetailViewModel.class, app.di.ListingDetailViewModelFactory.create()).put(app.listing.details.ListingDetailsViewModel.class, viewmodel.ListingDetailsViewModelFactory.create()).put(app.search4.HomeViewModel.class, search.HomeViewModelFactory.create()).put(app.search4.SearchFilterViewModel.class, search.SearchFilterViewModelFactory.create()).put(app.search4.SearchViewModel.class, search.SearchViewModelFactory.create()).put(ralrinia.ValleTiaViewModel.class, viewmodel.ValleTiaViewModelFactory.create()).put(app.viewmodels.GroupedListingsViewModel.class, viewmodel.GroupedListingsViewModelFactory.create()).put(app.viewmodels.ReportViewModel.class, viewmodel.ReportViewModelFactory.create()).put(app.di.ListingContactViewModel.class, app.di.ListingContactViewModelFactory.create()).put(app.viewmodels.ContactMessageViewModel.class, viewmodel.ContactMessageViewModelFactory.create()).build();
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
   * Injector for GroupListingInfoWindowFragment. The factory is handed to GroupListingInfoWindowFragmentInjector.
   */
  private static final class GroupListingInfoWindowInjector implements GroupListingInfoWindowFragmentSubcomponentContract {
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
      // The factory is built before GroupListingInfoWindowFragmentInjector is called, so a failing map build leaves the
      // fragment untouched.
      GroupListingInfoWindowFragmentInjector.injectViewModelFactory(groupListingInfoWindowFragment, createViewModelFactory());
      return groupListingInfoWindowFragment;
    }

    // Every view model class paired with the provider that creates it.
    private Map getMapOfClassOfAndProviderOfViewModel() {
      // The same 42 entries as the other injectors. A repeated key or a null value makes build()
      // throw on every injection of GroupListingInfoWindowFragment. Keep this list in step with
      // the other copies.
      return ImmutableMap.builderWithExpectedSize(42).put(app.viewmodels.SearchResultsViewModel.class, viewmodel.SearchResultsViewModelFactory.create()).put(app.viewmodels.NotificationsViewModel.class, viewmodel.NotificationsViewModelFactory.create()).put(app.viewmodels.SearchViewModel.class, viewmodel.SearchViewModelFactory.create()).put(app.viewmodel2.ProfileViewModel.class, viewmodel.ProfileViewModelFactory.create()).put(app.viewmodels.SettingsViewModel.class, viewmodel.SettingsViewModelFactory.create()).put(app.viewmodels.IntegrityViewModel.class, viewmodel.IntegrityViewModelFactory.create()).put(app.viewmodel2.LoginViewModel.class, viewmodel.LoginViewModelFactory.create()).put(app.viewmodels.ContactUsViewModel.class, viewmodel.ContactUsViewModelFactory.create()).put(app.viewmodel.SavedSearchesViewModel.class, viewmodel.SavedSearchesViewModelFactory.create()).put(app.search3.TravelTimeViewModel.class, search.TravelTimeViewModelFactory.create()).put(app.search3.SearchAreaMapViewModel.class, search.SearchAreaMapViewModelFactory.create()).put(app.search3.SearchAreaViewModel.class, search.SearchAreaViewModelFactory.create()).put(app.search3.PhoneMapResultsViewModel.class, search.PhoneMapResultsViewModelFactory.create()).put(app.search3.SearchCriteriaViewModel.class, search.SearchCriteriaViewModelFactory.create()).put(app.search3.MapSearchViewModel2.class, search.MapSearchListViewModelFactory.create()).put(app.search3.MapSearchViewModel3.class, search.MapSearchResultsViewModelFactory.create()).put(app.search3.FavouritesViewModel.class, search.FavouritesViewModelFactory.create()).put(app.map.viewmodel.ListingInfoWindowViewModel.class, viewmodel.ListingInfoWindowViewModelFactory.create()).put(app.map.viewmodel.GroupListingInfoViewModel.class, viewmodel.GroupListingInfoViewModelFactory.create()).put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, viewmodel.DevelopmentInfoWindowViewModelFactory.create()).put(app.search3.MapSearchViewModel.class, search.MapSearchViewModelFactory.create()).put(app.search.viewmodel.SearchSuggestionsViewModel.class, viewmodel.SearchSuggestionsViewModelFactory.create()).put(app.viewmodels.DevelopmentViewModel.class, viewmodel.DevelopmentViewModelFactory.create()).put(app.viewmodel.HomeViewModel.class, viewmodel.HomeViewModelFactory.create()).put(app.viewmodel.FavouritesViewModel.class, viewmodel.FavouritesViewModelFactory.create()).put(app.viewmodel.EnquiriesViewModel.class, viewmodel.EnquiriesViewModelFactory.create()).put(app.search3.UserEnquiriesViewModel.class, search.UserEnquiriesViewModelFactory.create()).put(ralrinia.ListingValleTiaViewModel.class, viewmodel.ListingValleTiaViewModelFactory.create()).put(app.di.ListingSummaryViewModel.class, app.di.ListingSummaryViewModelFactory.create()).put(app.di.ListingDetailsViewModel.class, app.di.ListingDetailsViewModelFactory.create()).put(app.di.ListingDetailViewModel.class, app.di.ListingDetailViewModelFactory.create()).put(app.listing.details.ListingDetailsViewModel.class, viewmodel.ListingDetailsViewModelFactory.create()).put(app.search4.HomeViewModel.class, search.HomeViewModelFactory.create()).put(app.search4.SearchFilterViewModel.class, search.SearchFilterViewModelFactory.create()).put(app.search4.SearchViewModel.class, search.SearchViewModelFactory.create()).put(ralrinia.ValleTiaViewModel.class, viewmodel.ValleTiaViewModelFactory.create()).put(app.viewmodels.GroupedListingsViewModel.class, viewmodel.GroupedListingsViewModelFactory.create()).put(app.viewmodels.ReportViewModel.class, viewmodel.ReportViewModelFactory.create()).put(app.di.ListingContactViewModel.class, app.di.ListingContactViewModelFactory.create()).put(app.viewmodels.ContactMessageViewModel.class, viewmodel.ContactMessageViewModelFactory.create()).build();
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
   * Injector for DevelopmentInfoWindowFragment. The factory is handed to DevelopmentInfoWindowFragmentInjector.
   */
  private static final class DevelopmentInfoWindowInjector implements DevelopmentInfoWindowFragmentSubcomponentContract {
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
      // The factory is built before DevelopmentInfoWindowFragmentInjector is called, so a failing map build leaves
      // the fragment untouched.
      DevelopmentInfoWindowFragmentInjector.injectViewModelFactory(developmentInfoWindowFragment, createViewModelFactory());
      return developmentInfoWindowFragment;
    }

    // Every view model class paired with the provider that creates it.
    private Map getMapOfClassOfAndProviderOfViewModel() {
      // The same 42 entries as the other injectors. A repeated key or a null value makes build()
      // throw on every injection of DevelopmentInfoWindowFragment. An edit here reaches only this
      // fragment.
      return ImmutableMap.builderWithExpectedSize(42).put(app.viewmodels.SearchResultsViewModel.class, viewmodel.SearchResultsViewModelFactory.create()).put(app.viewmodels.NotificationsViewModel.class, viewmodel.NotificationsViewModelFactory.create()).put(app.viewmodels.SearchViewModel.class, viewmodel.SearchViewModelFactory.create()).put(app.viewmodel2.ProfileViewModel.class, viewmodel.ProfileViewModelFactory.create()).put(app.viewmodels.SettingsViewModel.class, viewmodel.SettingsViewModelFactory.create()).put(app.viewmodels.IntegrityViewModel.class, viewmodel.IntegrityViewModelFactory.create()).put(app.viewmodel2.LoginViewModel.class, viewmodel.LoginViewModelFactory.create()).put(app.viewmodels.ContactUsViewModel.class, viewmodel.ContactUsViewModelFactory.create()).put(app.viewmodel.SavedSearchesViewModel.class, viewmodel.SavedSearchesViewModelFactory.create()).put(app.search3.TravelTimeViewModel.class, search.TravelTimeViewModelFactory.create()).put(app.search3.SearchAreaMapViewModel.class, search.SearchAreaMapViewModelFactory.create()).put(app.search3.SearchAreaViewModel.class, search.SearchAreaViewModelFactory.create()).put(app.search3.PhoneMapResultsViewModel.class, search.PhoneMapResultsViewModelFactory.create()).put(app.search3.SearchCriteriaViewModel.class, search.SearchCriteriaViewModelFactory.create()).put(app.search3.MapSearchViewModel2.class, search.MapSearchListViewModelFactory.create()).put(app.search3.MapSearchViewModel3.class, search.MapSearchResultsViewModelFactory.create()).put(app.search3.FavouritesViewModel.class, search.FavouritesViewModelFactory.create()).put(app.map.viewmodel.ListingInfoWindowViewModel.class, viewmodel.ListingInfoWindowViewModelFactory.create()).put(app.map.viewmodel.GroupListingInfoViewModel.class, viewmodel.GroupListingInfoViewModelFactory.create()).put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, viewmodel.DevelopmentInfoWindowViewModelFactory.create()).put(app.search3.MapSearchViewModel.class, search.MapSearchViewModelFactory.create()).put(app.search.viewmodel.SearchSuggestionsViewModel.class, viewmodel.SearchSuggestionsViewModelFactory.create()).put(app.viewmodels.DevelopmentViewModel.class, viewmodel.DevelopmentViewModelFactory.create()).put(app.viewmodel.HomeViewModel.class, viewmodel.HomeViewModelFactory.create()).put(app.viewmodel.FavouritesViewModel.class, viewmodel.FavouritesViewModelFactory.create()).put(app.viewmodel.EnquiriesViewModel.class, viewmodel.EnquiriesViewModelFactory.create()).put(app.search3.UserEnquiriesViewModel.class, search.UserEnquiriesViewModelFactory.create()).put(ralrinia.ListingValleTiaViewModel.class, viewmodel.ListingValleTiaViewModelFactory.create()).put(app.di.ListingSummaryViewModel.class, app.di.ListingSummaryViewModelFactory.create()).put(app.di.ListingDetailsViewModel.class, app.di.ListingDetailsViewModelFactory.create()).put(app.di.ListingDetailViewModel.class, app.di.ListingDetailViewModelFactory.create()).put(app.listing.details.ListingDetailsViewModel.class, viewmodel.ListingDetailsViewModelFactory.create()).put(app.search4.HomeViewModel.class, search.HomeViewModelFactory.create()).put(app.search4.SearchFilterViewModel.class, search.SearchFilterViewModelFactory.create()).put(app.search4.SearchViewModel.class, search.SearchViewModelFactory.create()).put(ralrinia.ValleTiaViewModel.class, viewmodel.ValleTiaViewModelFactory.create()).put(app.viewmodels.GroupedListingsViewModel.class, viewmodel.GroupedListingsViewModelFactory.create()).put(app.viewmodels.ReportViewModel.class, viewmodel.ReportViewModelFactory.create()).put(app.di.ListingContactViewModel.class, app.di.ListingContactViewModelFactory.create()).put(app.viewmodels.ContactMessageViewModel.class, viewmodel.ContactMessageViewModelFactory.create()).build();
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

// Injectors that hand each fragment a view model factory built from the full view model provider map.
  /**
   * Gives a ListingInfoWindowFragment its view model factory through ListingInfoWindowFragmentInjector. All seven
   * injector classes in this file hold the same 42 entries in the same order. A view model added
   * to only one list can be built only by fragments injected through that class.
   */
  private static final class FragmentInjector implements ListingInfoWindowFragmentSubcomponentContract {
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
      ListingInfoWindowFragmentInjector.injectViewModelFactory(fragment, createModule());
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
          .put(app.viewmodels.SearchResultsViewModel.class, viewmodel.SearchResultsViewModelFactory.create())
          .put(app.viewmodels.NotificationsViewModel.class, viewmodel.NotificationsViewModelFactory.create())
          .put(app.viewmodels.SearchViewModel.class, viewmodel.SearchViewModelFactory.create())
          .put(app.viewmodel2.ProfileViewModel.class, viewmodel.ProfileViewModelFactory.create())
          .put(app.viewmodels.SettingsViewModel.class, viewmodel.SettingsViewModelFactory.create())
          .put(app.viewmodels.IntegrityViewModel.class, viewmodel.IntegrityViewModelFactory.create())
          .put(app.viewmodel2.LoginViewModel.class, viewmodel.LoginViewModelFactory.create())
          .put(app.viewmodels.ContactUsViewModel.class, viewmodel.ContactUsViewModelFactory.create())
          .put(app.viewmodel.SavedSearchesViewModel.class, viewmodel.SavedSearchesViewModelFactory.create())
          .put(app.search3.TravelTimeViewModel.class, search.TravelTimeViewModelFactory.create())
          .put(app.search3.SearchAreaMapViewModel.class, search.SearchAreaMapViewModelFactory.create())
          .put(app.search3.SearchAreaViewModel.class, search.SearchAreaViewModelFactory.create())
          .put(app.search3.PhoneMapResultsViewModel.class, search.PhoneMapResultsViewModelFactory.create())
          .put(app.search3.SearchCriteriaViewModel.class, search.SearchCriteriaViewModelFactory.create())
          .put(app.search3.MapSearchViewModel2.class, search.MapSearchListViewModelFactory.create())
          .put(app.search3.MapSearchViewModel3.class, search.MapSearchResultsViewModelFactory.create())
          .put(app.search3.FavouritesViewModel.class, search.FavouritesViewModelFactory.create())
          .put(app.map.viewmodel.ListingInfoWindowViewModel.class, viewmodel.ListingInfoWindowViewModelFactory.create())
          .put(app.map.viewmodel.GroupListingInfoViewModel.class, viewmodel.GroupListingInfoViewModelFactory.create())
          .put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, viewmodel.DevelopmentInfoWindowViewModelFactory.create())
          .put(app.search3.MapSearchViewModel.class, search.MapSearchViewModelFactory.create())
          .put(app.search.viewmodel.SearchSuggestionsViewModel.class, viewmodel.SearchSuggestionsViewModelFactory.create())
          .put(app.viewmodels.DevelopmentViewModel.class, viewmodel.DevelopmentViewModelFactory.create())
          .put(app.viewmodel.HomeViewModel.class, viewmodel.HomeViewModelFactory.create())
          .put(app.viewmodel.FavouritesViewModel.class, viewmodel.FavouritesViewModelFactory.create())
          .put(app.viewmodel.EnquiriesViewModel.class, viewmodel.EnquiriesViewModelFactory.create())
          .put(app.search3.UserEnquiriesViewModel.class, search.UserEnquiriesViewModelFactory.create())
          .put(ralrinia.ListingValleTiaViewModel.class, viewmodel.ListingValleTiaViewModelFactory.create())
          .put(app.di.ListingSummaryViewModel.class, app.di.ListingSummaryViewModelFactory.create())
          .put(app.di.ListingDetailsViewModel.class, app.di.ListingDetailsViewModelFactory.create())
          .put(app.di.ListingDetailViewModel.class, app.di.ListingDetailViewModelFactory.create())
          .put(app.listing.details.ListingDetailsViewModel.class, viewmodel.ListingDetailsViewModelFactory.create())
          .put(app.search4.HomeViewModel.class, search.HomeViewModelFactory.create())
          .put(app.search4.SearchFilterViewModel.class, search.SearchFilterViewModelFactory.create())
          .put(app.search4.SearchViewModel.class, search.SearchViewModelFactory.create())
          .put(ralrinia.ValleTiaViewModel.class, viewmodel.ValleTiaViewModelFactory.create())
          .put(app.viewmodels.GroupedListingsViewModel.class, viewmodel.GroupedListingsViewModelFactory.create())
          .put(app.viewmodels.ReportViewModel.class, viewmodel.ReportViewModelFactory.create())
          .put(app.di.ListingContactViewModel.class, app.di.ListingContactViewModelFactory.create())
          .put(app.viewmodels.ContactMessageViewModel.class, viewmodel.ContactMessageViewModelFactory.create())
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
   * Gives a MapSearchEventsFragment its factory through BaseMapFragmentInjector. This is the same
   * injector used by the overlay, mapped results and map search fragments.
   */
  private static final class MapSearchEventsFragmentSubcomponent implements MapSearchEventsFragmentSubcomponentContract {
    private final MapSearchEventsFragmentSubcomponent self = this;
    private final AppComponentImpl parent;

    private MapSearchEventsFragmentSubcomponent(AppComponentImpl parent, MapSearchEventsFragment fragment) {
      this.parent = parent;
    }

    /**
     * A fresh map and factory are built per call, as for the other fragments in this file.
     */
    private MapSearchEventsFragment injectMapSearchEventsFragment(MapSearchEventsFragment fragment) {
      BaseMapFragmentInjector.injectViewModelFactory(fragment, createModule());
      return fragment;
    }

    /**
     * Same 42 entries in the same order as the list for ListingInfoWindowFragment. Keep the two in
     * step, and keep the size hint equal to the count.
     */
    private Map buildProviders() {
      return ImmutableMap.builderWithExpectedSize(42)
          .put(app.viewmodels.SearchResultsViewModel.class, viewmodel.SearchResultsViewModelFactory.create())
          .put(app.viewmodels.NotificationsViewModel.class, viewmodel.NotificationsViewModelFactory.create())
          .put(app.viewmodels.SearchViewModel.class, viewmodel.SearchViewModelFactory.create())
          .put(app.viewmodel2.ProfileViewModel.class, viewmodel.ProfileViewModelFactory.create())
          .put(app.viewmodels.SettingsViewModel.class, viewmodel.SettingsViewModelFactory.create())
          .put(app.viewmodels.IntegrityViewModel.class, viewmodel.IntegrityViewModelFactory.create())
          .put(app.viewmodel2.LoginViewModel.class, viewmodel.LoginViewModelFactory.create())
          .put(app.viewmodels.ContactUsViewModel.class, viewmodel.ContactUsViewModelFactory.create())
          .put(app.viewmodel.SavedSearchesViewModel.class, viewmodel.SavedSearchesViewModelFactory.create())
          .put(app.search3.TravelTimeViewModel.class, search.TravelTimeViewModelFactory.create())
          .put(app.search3.SearchAreaMapViewModel.class, search.SearchAreaMapViewModelFactory.create())
          .put(app.search3.SearchAreaViewModel.class, search.SearchAreaViewModelFactory.create())
          .put(app.search3.PhoneMapResultsViewModel.class, search.PhoneMapResultsViewModelFactory.create())
          .put(app.search3.SearchCriteriaViewModel.class, search.SearchCriteriaViewModelFactory.create())
          .put(app.search3.MapSearchViewModel2.class, search.MapSearchListViewModelFactory.create())
          .put(app.search3.MapSearchViewModel3.class, search.MapSearchResultsViewModelFactory.create())
          .put(app.search3.FavouritesViewModel.class, search.FavouritesViewModelFactory.create())
          .put(app.map.viewmodel.ListingInfoWindowViewModel.class, viewmodel.ListingInfoWindowViewModelFactory.create())
          .put(app.map.viewmodel.GroupListingInfoViewModel.class, viewmodel.GroupListingInfoViewModelFactory.create())
          .put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, viewmodel.DevelopmentInfoWindowViewModelFactory.create())
          .put(app.search3.MapSearchViewModel.class, search.MapSearchViewModelFactory.create())
          .put(app.search.viewmodel.SearchSuggestionsViewModel.class, viewmodel.SearchSuggestionsViewModelFactory.create())
          .put(app.viewmodels.DevelopmentViewModel.class, viewmodel.DevelopmentViewModelFactory.create())
          .put(app.viewmodel.HomeViewModel.class, viewmodel.HomeViewModelFactory.create())
          .put(app.viewmodel.FavouritesViewModel.class, viewmodel.FavouritesViewModelFactory.create())
          .put(app.viewmodel.EnquiriesViewModel.class, viewmodel.EnquiriesViewModelFactory.create())
          .put(app.search3.UserEnquiriesViewModel.class, search.UserEnquiriesViewModelFactory.create())
          .put(ralrinia.ListingValleTiaViewModel.class, viewmodel.ListingValleTiaViewModelFactory.create())
          .put(app.di.ListingSummaryViewModel.class, app.di.ListingSummaryViewModelFactory.create())
          .put(app.di.ListingDetailsViewModel.class, app.di.ListingDetailsViewModelFactory.create())
          .put(app.di.ListingDetailViewModel.class, app.di.ListingDetailViewModelFactory.create())
          .put(app.listing.details.ListingDetailsViewModel.class, viewmodel.ListingDetailsViewModelFactory.create())
          .put(app.search4.HomeViewModel.class, search.HomeViewModelFactory.create())
          .put(app.search4.SearchFilterViewModel.class, search.SearchFilterViewModelFactory.create())
          .put(app.search4.SearchViewModel.class, search.SearchViewModelFactory.create())
          .put(ralrinia.ValleTiaViewModel.class, viewmodel.ValleTiaViewModelFactory.create())
          .put(app.viewmodels.GroupedListingsViewModel.class, viewmodel.GroupedListingsViewModelFactory.create())
          .put(app.viewmodels.ReportViewModel.class, viewmodel.ReportViewModelFactory.create())
          .put(app.di.ListingContactViewModel.class, app.di.ListingContactViewModelFactory.create())
          .put(app.viewmodels.ContactMessageViewModel.class, viewmodel.ContactMessageViewModelFactory.create())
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
   * BaseMapFragmentInjector like the other map fragments.
   */
  private static final class MapComponentInjector implements MapOverlayFragmentSubcomponentContract {
    private final MapComponentInjector self = this;
    private final AppComponentImpl parent;

    private MapComponentInjector(AppComponentImpl parent, MapOverlayFragment fragment) {
      this.parent = parent;
    }

    /**
     * Each call gives the overlay its own new factory and provider map.
     */
    private MapOverlayFragment injectMapFragment(MapOverlayFragment fragment) {
      BaseMapFragmentInjector.injectViewModelFactory(fragment, createModule());
      return fragment;
    }

    /**
     * Same 42 entries and order as the other injectors. Build throws on a duplicate class, so take
     * care when merging entries from another list.
     */
    private Map buildProviders() {
      return ImmutableMap.builderWithExpectedSize(42)
          .put(app.viewmodels.SearchResultsViewModel.class, viewmodel.SearchResultsViewModelFactory.create())
          .put(app.viewmodels.NotificationsViewModel.class, viewmodel.NotificationsViewModelFactory.create())
          .put(app.viewmodels.SearchViewModel.class, viewmodel.SearchViewModelFactory.create())
          .put(app.viewmodel2.ProfileViewModel.class, viewmodel.ProfileViewModelFactory.create())
          .put(app.viewmodels.SettingsViewModel.class, viewmodel.SettingsViewModelFactory.create())
          .put(app.viewmodels.IntegrityViewModel.class, viewmodel.IntegrityViewModelFactory.create())
          .put(app.viewmodel2.LoginViewModel.class, viewmodel.LoginViewModelFactory.create())
          .put(app.viewmodels.ContactUsViewModel.class, viewmodel.ContactUsViewModelFactory.create())
          .put(app.viewmodel.SavedSearchesViewModel.class, viewmodel.SavedSearchesViewModelFactory.create())
          .put(app.search3.TravelTimeViewModel.class, search.TravelTimeViewModelFactory.create())
          .put(app.search3.SearchAreaMapViewModel.class, search.SearchAreaMapViewModelFactory.create())
          .put(app.search3.SearchAreaViewModel.class, search.SearchAreaViewModelFactory.create())
          .put(app.search3.PhoneMapResultsViewModel.class, search.PhoneMapResultsViewModelFactory.create())
          .put(app.search3.SearchCriteriaViewModel.class, search.SearchCriteriaViewModelFactory.create())
          .put(app.search3.MapSearchViewModel2.class, search.MapSearchListViewModelFactory.create())
          .put(app.search3.MapSearchViewModel3.class, search.MapSearchResultsViewModelFactory.create())
          .put(app.search3.FavouritesViewModel.class, search.FavouritesViewModelFactory.create())
          .put(app.map.viewmodel.ListingInfoWindowViewModel.class, viewmodel.ListingInfoWindowViewModelFactory.create())
          .put(app.map.viewmodel.GroupListingInfoViewModel.class, viewmodel.GroupListingInfoViewModelFactory.create())
          .put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, viewmodel.DevelopmentInfoWindowViewModelFactory.create())
          .put(app.search3.MapSearchViewModel.class, search.MapSearchViewModelFactory.create())
          .put(app.search.viewmodel.SearchSuggestionsViewModel.class, viewmodel.SearchSuggestionsViewModelFactory.create())
          .put(app.viewmodels.DevelopmentViewModel.class, viewmodel.DevelopmentViewModelFactory.create())
          .put(app.viewmodel.HomeViewModel.class, viewmodel.HomeViewModelFactory.create())
          .put(app.viewmodel.FavouritesViewModel.class, viewmodel.FavouritesViewModelFactory.create())
          .put(app.viewmodel.EnquiriesViewModel.class, viewmodel.EnquiriesViewModelFactory.create())
          .put(app.search3.UserEnquiriesViewModel.class, search.UserEnquiriesViewModelFactory.create())
          .put(ralrinia.ListingValleTiaViewModel.class, viewmodel.ListingValleTiaViewModelFactory.create())
          .put(app.di.ListingSummaryViewModel.class, app.di.ListingSummaryViewModelFactory.create())
          .put(app.di.ListingDetailsViewModel.class, app.di.ListingDetailsViewModelFactory.create())
          .put(app.di.ListingDetailViewModel.class, app.di.ListingDetailViewModelFactory.create())
          .put(app.listing.details.ListingDetailsViewModel.class, viewmodel.ListingDetailsViewModelFactory.create())
          .put(app.search4.HomeViewModel.class, search.HomeViewModelFactory.create())
          .put(app.search4.SearchFilterViewModel.class, search.SearchFilterViewModelFactory.create())
          .put(app.search4.SearchViewModel.class, search.SearchViewModelFactory.create())
          .put(ralrinia.ValleTiaViewModel.class, viewmodel.ValleTiaViewModelFactory.create())
          .put(app.viewmodels.GroupedListingsViewModel.class, viewmodel.GroupedListingsViewModelFactory.create())
          .put(app.viewmodels.ReportViewModel.class, viewmodel.ReportViewModelFactory.create())
          .put(app.di.ListingContactViewModel.class, app.di.ListingContactViewModelFactory.create())
          .put(app.viewmodels.ContactMessageViewModel.class, viewmodel.ContactMessageViewModelFactory.create())
          .put(viewmodels.MapOverlayViewModel.class, search.MapOverlayViewModelFactory.create())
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
   * Gives a MappedResultsFragment its factory through BaseMapFragmentInjector. The private method
   * below is named for map results but takes a MappedResultsFragment.
   */
  private static final class MappedResultsFragmentSubcomponent implements MappedResultsFragmentSubcomponentContract {
    private final MappedResultsFragmentSubcomponent self = this;
    private final AppComponentImpl parent;

    private MappedResultsFragmentSubcomponent(AppComponentImpl parent, MappedResultsFragment fragment) {
      this.parent = parent;
    }

    /**
     * A new map and factory are created on every call, so no factory is shared between injections.
     */
    private MappedResultsFragment injectMapResultsFragment(MappedResultsFragment fragment) {
      BaseMapFragmentInjector.injectViewModelFactory(fragment, createModule());
      return fragment;
    }

    /**
     * Same 42 entries and order as the other injectors. The size hint must match the count here
     * too.
     */
    private Map buildProviders() {
      return ImmutableMap.builderWithExpectedSize(42)
          .put(app.viewmodels.SearchResultsViewModel.class, viewmodel.SearchResultsViewModelFactory.create())
          .put(app.viewmodels.NotificationsViewModel.class, viewmodel.NotificationsViewModelFactory.create())
          .put(app.viewmodels.SearchViewModel.class, viewmodel.SearchViewModelFactory.create())
          .put(app.viewmodel2.ProfileViewModel.class, viewmodel.ProfileViewModelFactory.create())
          .put(app.viewmodels.SettingsViewModel.class, viewmodel.SettingsViewModelFactory.create())
          .put(app.viewmodels.IntegrityViewModel.class, viewmodel.IntegrityViewModelFactory.create())
          .put(app.viewmodel2.LoginViewModel.class, viewmodel.LoginViewModelFactory.create())
          .put(app.viewmodels.ContactUsViewModel.class, viewmodel.ContactUsViewModelFactory.create())
          .put(app.viewmodel.SavedSearchesViewModel.class, viewmodel.SavedSearchesViewModelFactory.create())
          .put(app.search3.TravelTimeViewModel.class, search.TravelTimeViewModelFactory.create())
          .put(app.search3.SearchAreaMapViewModel.class, search.SearchAreaMapViewModelFactory.create())
          .put(app.search3.SearchAreaViewModel.class, search.SearchAreaViewModelFactory.create())
          .put(app.search3.PhoneMapResultsViewModel.class, search.PhoneMapResultsViewModelFactory.create())
          .put(app.search3.SearchCriteriaViewModel.class, search.SearchCriteriaViewModelFactory.create())
          .put(app.search3.MapSearchViewModel2.class, search.MapSearchListViewModelFactory.create())
          .put(app.search3.MapSearchViewModel3.class, search.MapSearchResultsViewModelFactory.create())
          .put(app.search3.FavouritesViewModel.class, search.FavouritesViewModelFactory.create())
          .put(app.map.viewmodel.ListingInfoWindowViewModel.class, viewmodel.ListingInfoWindowViewModelFactory.create())
          .put(app.map.viewmodel.GroupListingInfoViewModel.class, viewmodel.GroupListingInfoViewModelFactory.create())
          .put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, viewmodel.DevelopmentInfoWindowViewModelFactory.create())
          .put(app.search3.MapSearchViewModel.class, search.MapSearchViewModelFactory.create())
          .put(app.search.viewmodel.SearchSuggestionsViewModel.class, viewmodel.SearchSuggestionsViewModelFactory.create())
          .put(app.viewmodels.DevelopmentViewModel.class, viewmodel.DevelopmentViewModelFactory.create())
          .put(app.viewmodel.HomeViewModel.class, viewmodel.HomeViewModelFactory.create())
          .put(app.viewmodel.FavouritesViewModel.class, viewmodel.FavouritesViewModelFactory.create())
          .put(app.viewmodel.EnquiriesViewModel.class, viewmodel.EnquiriesViewModelFactory.create())
          .put(app.search3.UserEnquiriesViewModel.class, search.UserEnquiriesViewModelFactory.create())
          .put(ralrinia.ListingValleTiaViewModel.class, viewmodel.ListingValleTiaViewModelFactory.create())
          .put(app.di.ListingSummaryViewModel.class, app.di.ListingSummaryViewModelFactory.create())
          .put(app.di.ListingDetailsViewModel.class, app.di.ListingDetailsViewModelFactory.create())
          .put(app.di.ListingDetailViewModel.class, app.di.ListingDetailViewModelFactory.create())
          .put(app.listing.details.ListingDetailsViewModel.class, viewmodel.ListingDetailsViewModelFactory.create())
          .put(app.search4.HomeViewModel.class, search.HomeViewModelFactory.create())
          .put(app.search4.SearchFilterViewModel.class, search.SearchFilterViewModelFactory.create())
          .put(app.search4.SearchViewModel.class, search.SearchViewModelFactory.create())
          .put(ralrinia.ValleTiaViewModel.class, viewmodel.ValleTiaViewModelFactory.create())
          .put(app.viewmodels.GroupedListingsViewModel.class, viewmodel.GroupedListingsViewModelFactory.create())
          .put(app.viewmodels.ReportViewModel.class, viewmodel.ReportViewModelFactory.create())
          .put(app.di.ListingContactViewModel.class, app.di.ListingContactViewModelFactory.create())
          .put(app.viewmodels.ContactMessageViewModel.class, viewmodel.ContactMessageViewModelFactory.create())
          .put(viewmodels.MappedResultsViewModel.class, search.MappedResultsViewModelFactory.create())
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
   * Gives a MapSearchFragment its factory through BaseMapFragmentInjector.
   */
  private static final class MapSearchFragmentSubcomponent implements MapSearchFragmentSubcomponentContract {
    private final MapSearchFragmentSubcomponent self = this;
    private final AppComponentImpl parent;

    private MapSearchFragmentSubcomponent(AppComponentImpl parent, MapSearchFragment fragment) {
      this.parent = parent;
    }

    /**
     * Each injection gets its own new factory built from a new provider map.
     */
    private MapSearchFragment injectMapSearchFragment(MapSearchFragment fragment) {
      BaseMapFragmentInjector.injectViewModelFactory(fragment, createModule());
      return fragment;
    }

    /**
     * Same 42 entries and order as the other injectors. Any change made here has to be repeated in
     * the other six lists.
     */
    private Map buildProviders() {
      return ImmutableMap.builderWithExpectedSize(42)
          .put(app.viewmodels.SearchResultsViewModel.class, viewmodel.SearchResultsViewModelFactory.create())
          .put(app.viewmodels.NotificationsViewModel.class, viewmodel.NotificationsViewModelFactory.create())
          .put(app.viewmodels.SearchViewModel.class, viewmodel.SearchViewModelFactory.create())
          .put(app.viewmodel2.ProfileViewModel.class, viewmodel.ProfileViewModelFactory.create())
          .put(app.viewmodels.SettingsViewModel.class, viewmodel.SettingsViewModelFactory.create())
          .put(app.viewmodels.IntegrityViewModel.class, viewmodel.IntegrityViewModelFactory.create())
          .put(app.viewmodel2.LoginViewModel.class, viewmodel.LoginViewModelFactory.create())
          .put(app.viewmodels.ContactUsViewModel.class, viewmodel.ContactUsViewModelFactory.create())
          .put(app.viewmodel.SavedSearchesViewModel.class, viewmodel.SavedSearchesViewModelFactory.create())
          .put(app.search3.TravelTimeViewModel.class, search.TravelTimeViewModelFactory.create())
          .put(app.search3.SearchAreaMapViewModel.class, search.SearchAreaMapViewModelFactory.create())
          .put(app.search3.SearchAreaViewModel.class, search.SearchAreaViewModelFactory.create())
          .put(app.search3.PhoneMapResultsViewModel.class, search.PhoneMapResultsViewModelFactory.create())
          .put(app.search3.SearchCriteriaViewModel.class, search.SearchCriteriaViewModelFactory.create())
          .put(app.search3.MapSearchViewModel2.class, search.MapSearchListViewModelFactory.create())
          .put(app.search3.MapSearchViewModel3.class, search.MapSearchResultsViewModelFactory.create())
          .put(app.search3.FavouritesViewModel.class, search.FavouritesViewModelFactory.create())
          .put(app.map.viewmodel.ListingInfoWindowViewModel.class, viewmodel.ListingInfoWindowViewModelFactory.create())
          .put(app.map.viewmodel.GroupListingInfoViewModel.class, viewmodel.GroupListingInfoViewModelFactory.create())
          .put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, viewmodel.DevelopmentInfoWindowViewModelFactory.create())
          .put(app.search3.MapSearchViewModel.class, search.MapSearchViewModelFactory.create())
          .put(app.search.viewmodel.SearchSuggestionsViewModel.class, viewmodel.SearchSuggestionsViewModelFactory.create())
          .put(app.viewmodels.DevelopmentViewModel.class, viewmodel.DevelopmentViewModelFactory.create())
          .put(app.viewmodel.HomeViewModel.class, viewmodel.HomeViewModelFactory.create())
          .put(app.viewmodel.FavouritesViewModel.class, viewmodel.FavouritesViewModelFactory.create())
          .put(app.viewmodel.EnquiriesViewModel.class, viewmodel.EnquiriesViewModelFactory.create())
          .put(app.search3.UserEnquiriesViewModel.class, search.UserEnquiriesViewModelFactory.create())
          .put(ralrinia.ListingValleTiaViewModel.class, viewmodel.ListingValleTiaViewModelFactory.create())
          .put(app.di.ListingSummaryViewModel.class, app.di.ListingSummaryViewModelFactory.create())
          .put(app.di.ListingDetailsViewModel.class, app.di.ListingDetailsViewModelFactory.create())
          .put(app.di.ListingDetailViewModel.class, app.di.ListingDetailViewModelFactory.create())
          .put(app.listing.details.ListingDetailsViewModel.class, viewmodel.ListingDetailsViewModelFactory.create())
          .put(app.search4.HomeViewModel.class, search.HomeViewModelFactory.create())
          .put(app.search4.SearchFilterViewModel.class, search.SearchFilterViewModelFactory.create())
          .put(app.search4.SearchViewModel.class, search.SearchViewModelFactory.create())
          .put(ralrinia.ValleTiaViewModel.class, viewmodel.ValleTiaViewModelFactory.create())
          .put(app.viewmodels.GroupedListingsViewModel.class, viewmodel.GroupedListingsViewModelFactory.create())
          .put(app.viewmodels.ReportViewModel.class, viewmodel.ReportViewModelFactory.create())
          .put(app.di.ListingContactViewModel.class, app.di.ListingContactViewModelFactory.create())
          .put(app.viewmodels.ContactMessageViewModel.class, viewmodel.ContactMessageViewModelFactory.create())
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
   * other map fragments, this one does not use BaseMapFragmentInjector.
   */
  private static final class MapAreaSearchFragmentSubcomponent implements MapAreaSearchFragmentSubcomponentContract {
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
          .put(app.viewmodels.SearchResultsViewModel.class, viewmodel.SearchResultsViewModelFactory.create())
          .put(app.viewmodels.NotificationsViewModel.class, viewmodel.NotificationsViewModelFactory.create())
          .put(app.viewmodels.SearchViewModel.class, viewmodel.SearchViewModelFactory.create())
          .put(app.viewmodel2.ProfileViewModel.class, viewmodel.ProfileViewModelFactory.create())
          .put(app.viewmodels.SettingsViewModel.class, viewmodel.SettingsViewModelFactory.create())
          .put(app.viewmodels.IntegrityViewModel.class, viewmodel.IntegrityViewModelFactory.create())
          .put(app.viewmodel2.LoginViewModel.class, viewmodel.LoginViewModelFactory.create())
          .put(app.viewmodels.ContactUsViewModel.class, viewmodel.ContactUsViewModelFactory.create())
          .put(app.viewmodel.SavedSearchesViewModel.class, viewmodel.SavedSearchesViewModelFactory.create())
          .put(app.search3.TravelTimeViewModel.class, search.TravelTimeViewModelFactory.create())
          .put(app.search3.SearchAreaMapViewModel.class, search.SearchAreaMapViewModelFactory.create())
          .put(app.search3.SearchAreaViewModel.class, search.SearchAreaViewModelFactory.create())
          .put(app.search3.PhoneMapResultsViewModel.class, search.PhoneMapResultsViewModelFactory.create())
          .put(app.search3.SearchCriteriaViewModel.class, search.SearchCriteriaViewModelFactory.create())
          .put(app.search3.MapSearchViewModel2.class, search.MapSearchListViewModelFactory.create())
          .put(app.search3.MapSearchViewModel3.class, search.MapSearchResultsViewModelFactory.create())
          .put(app.search3.FavouritesViewModel.class, search.FavouritesViewModelFactory.create())
          .put(app.map.viewmodel.ListingInfoWindowViewModel.class, viewmodel.ListingInfoWindowViewModelFactory.create())
          .put(app.map.viewmodel.GroupListingInfoViewModel.class, viewmodel.GroupListingInfoViewModelFactory.create())
          .put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, viewmodel.DevelopmentInfoWindowViewModelFactory.create())
          .put(app.search3.MapSearchViewModel.class, search.MapSearchViewModelFactory.create())
          .put(app.search.viewmodel.SearchSuggestionsViewModel.class, viewmodel.SearchSuggestionsViewModelFactory.create())
          .put(app.viewmodels.DevelopmentViewModel.class, viewmodel.DevelopmentViewModelFactory.create())
          .put(app.viewmodel.HomeViewModel.class, viewmodel.HomeViewModelFactory.create())
          .put(app.viewmodel.FavouritesViewModel.class, viewmodel.FavouritesViewModelFactory.create())
          .put(app.viewmodel.EnquiriesViewModel.class, viewmodel.EnquiriesViewModelFactory.create())
          .put(app.search3.UserEnquiriesViewModel.class, search.UserEnquiriesViewModelFactory.create())
          .put(ralrinia.ListingValleTiaViewModel.class, viewmodel.ListingValleTiaViewModelFactory.create())
          .put(app.di.ListingSummaryViewModel.class, app.di.ListingSummaryViewModelFactory.create())
          .put(app.di.ListingDetailsViewModel.class, app.di.ListingDetailsViewModelFactory.create())
          .put(app.di.ListingDetailViewModel.class, app.di.ListingDetailViewModelFactory.create())
          .put(app.listing.details.ListingDetailsViewModel.class, viewmodel.ListingDetailsViewModelFactory.create())
          .put(app.search4.HomeViewModel.class, search.HomeViewModelFactory.create())
          .put(app.search4.SearchFilterViewModel.class, search.SearchFilterViewModelFactory.create())
          .put(app.search4.SearchViewModel.class, search.SearchViewModelFactory.create())
          .put(ralrinia.ValleTiaViewModel.class, viewmodel.ValleTiaViewModelFactory.create())
          .put(app.viewmodels.GroupedListingsViewModel.class, viewmodel.GroupedListingsViewModelFactory.create())
          .put(app.viewmodels.ReportViewModel.class, viewmodel.ReportViewModelFactory.create())
          .put(app.di.ListingContactViewModel.class, app.di.ListingContactViewModelFactory.create())
          .put(app.viewmodels.ContactMessageViewModel.class, viewmodel.ContactMessageViewModelFactory.create())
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
  private static final class SavedSearchesFragmentSubcomponent implements SavedSearchesFragmentSubcomponentContract {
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
          .put(app.viewmodels.SearchResultsViewModel.class, viewmodel.SearchResultsViewModelFactory.create())
          .put(app.viewmodels.NotificationsViewModel.class, viewmodel.NotificationsViewModelFactory.create())
          .put(app.viewmodels.SearchViewModel.class, viewmodel.SearchViewModelFactory.create())
          .put(app.viewmodel2.ProfileViewModel.class, viewmodel.ProfileViewModelFactory.create())
          .put(app.viewmodels.SettingsViewModel.class, viewmodel.SettingsViewModelFactory.create())
          .put(app.viewmodels.IntegrityViewModel.class, viewmodel.IntegrityViewModelFactory.create())
          .put(app.viewmodel2.LoginViewModel.class, viewmodel.LoginViewModelFactory.create())
          .put(app.viewmodels.ContactUsViewModel.class, viewmodel.ContactUsViewModelFactory.create())
          .put(app.viewmodel.SavedSearchesViewModel.class, viewmodel.SavedSearchesViewModelFactory.create())
          .put(app.search3.TravelTimeViewModel.class, search.TravelTimeViewModelFactory.create())
          .put(app.search3.SearchAreaMapViewModel.class, search.SearchAreaMapViewModelFactory.create())
          .put(app.search3.SearchAreaViewModel.class, search.SearchAreaViewModelFactory.create())
          .put(app.search3.PhoneMapResultsViewModel.class, search.PhoneMapResultsViewModelFactory.create())
          .put(app.search3.SearchCriteriaViewModel.class, search.SearchCriteriaViewModelFactory.create())
          .put(app.search3.MapSearchViewModel2.class, search.MapSearchListViewModelFactory.create())
          .put(app.search3.MapSearchViewModel3.class, search.MapSearchResultsViewModelFactory.create())
          .put(app.search3.FavouritesViewModel.class, search.FavouritesViewModelFactory.create())
          .put(app.map.viewmodel.ListingInfoWindowViewModel.class, viewmodel.ListingInfoWindowViewModelFactory.create())
          .put(app.map.viewmodel.GroupListingInfoViewModel.class, viewmodel.GroupListingInfoViewModelFactory.create())
          .put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, viewmodel.DevelopmentInfoWindowViewModelFactory.create())
          .put(app.search3.MapSearchViewModel.class, search.MapSearchViewModelFactory.create())
          .put(app.search.viewmodel.SearchSuggestionsViewModel.class, viewmodel.SearchSuggestionsViewModelFactory.create())
          .put(app.viewmodels.DevelopmentViewModel.class, viewmodel.DevelopmentViewModelFactory.create())
          .put(app.viewmodel.HomeViewModel.class, viewmodel.HomeViewModelFactory.create())
          .put(app.viewmodel.FavouritesViewModel.class, viewmodel.FavouritesViewModelFactory.create())
          .put(app.viewmodel.EnquiriesViewModel.class, viewmodel.EnquiriesViewModelFactory.create())
          .put(app.search3.UserEnquiriesViewModel.class, search.UserEnquiriesViewModelFactory.create())
          .put(ralrinia.ListingValleTiaViewModel.class, viewmodel.ListingValleTiaViewModelFactory.create())
          .put(app.di.ListingSummaryViewModel.class, app.di.ListingSummaryViewModelFactory.create())
          .put(app.di.ListingDetailsViewModel.class, app.di.ListingDetailsViewModelFactory.create())
          .put(app.di.ListingDetailViewModel.class, app.di.ListingDetailViewModelFactory.create())
          .put(app.listing.details.ListingDetailsViewModel.class, viewmodel.ListingDetailsViewModelFactory.create())
          .put(app.search4.HomeViewModel.class, search.HomeViewModelFactory.create())
          .put(app.search4.SearchFilterViewModel.class, search.SearchFilterViewModelFactory.create())
          .put(app.search4.SearchViewModel.class, search.SearchViewModelFactory.create())
          .put(ralrinia.ValleTiaViewModel.class, viewmodel.ValleTiaViewModelFactory.create())
          .put(app.viewmodels.GroupedListingsViewModel.class, viewmodel.GroupedListingsViewModelFactory.create())
          .put(app.viewmodels.ReportViewModel.class, viewmodel.ReportViewModelFactory.create())
          .put(app.di.ListingContactViewModel.class, app.di.ListingContactViewModelFactory.create())
          .put(app.viewmodels.ContactMessageViewModel.class, viewmodel.ContactMessageViewModelFactory.create())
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

/**
 * Holds one nested component per fragment type. Each one hands its fragment a
 * ViewModelProviderFactory built over a map from view model class to provider. The nested
 * components differ only in the fragment type they accept and the Injector that receives the
 * factory.
 */
    /**
     * Serves ValleTiaFragment. Its provider map has the same 42 entries as every other
     * nested component here, so any of those view models can be resolved through the factory this
     * fragment receives.
     */
    private static final class ValleTiaFragmentSubcomponent implements ValleTiaFragmentSubcomponentContract {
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
         * ListingContactViewModel) map to instance() of ListingDetailViewModelFactory, ListingSummaryViewModelFactory,
         * ListingDetailsViewModelFactory and ListingContactViewModelFactory, not to a matching Provider. Only the
         * key class ties an entry to its view model.
         */
        private Map providerMap() {
            // The expected size of 42 equals the number of put calls below, so the builder never
            // has to grow. The figure only sizes the builder; a different count still builds.
            // Because build() throws IllegalArgumentException on a repeated key and put throws
            // NullPointerException on a null key or value, adding a class twice or a provider that
            // returns null fails on each inject call, not at compile time.
            return ImmutableMap.builderWithExpectedSize(42)
                    .put(app.viewmodels.SearchResultsViewModel.class, viewmodel.SearchResultsViewModelFactory.create())
                    .put(app.viewmodels.NotificationsViewModel.class, viewmodel.NotificationsViewModelFactory.create())
                    .put(app.viewmodels.SearchViewModel.class, viewmodel.SearchViewModelFactory.create())
                    .put(app.viewmodel2.ProfileViewModel.class, viewmodel.ProfileViewModelFactory.create())
                    .put(app.viewmodels.SettingsViewModel.class, viewmodel.SettingsViewModelFactory.create())
                    .put(app.viewmodels.IntegrityViewModel.class, viewmodel.IntegrityViewModelFactory.create())
                    .put(app.viewmodel2.LoginViewModel.class, viewmodel.LoginViewModelFactory.create())
                    .put(app.viewmodels.ContactUsViewModel.class, viewmodel.ContactUsViewModelFactory.create())
                    .put(app.viewmodel.SavedSearchesViewModel.class, viewmodel.SavedSearchesViewModelFactory.create())
                    .put(app.search3.TravelTimeViewModel.class, search.TravelTimeViewModelFactory.create())
                    .put(app.search3.SearchAreaMapViewModel.class, search.SearchAreaMapViewModelFactory.create())
                    .put(app.search3.SearchAreaViewModel.class, search.SearchAreaViewModelFactory.create())
                    .put(app.search3.PhoneMapResultsViewModel.class, search.PhoneMapResultsViewModelFactory.create())
                    .put(app.search3.SearchCriteriaViewModel.class, search.SearchCriteriaViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel2.class, search.MapSearchListViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel3.class, search.MapSearchResultsViewModelFactory.create())
                    .put(app.search3.FavouritesViewModel.class, search.FavouritesViewModelFactory.create())
                    .put(app.map.viewmodel.ListingInfoWindowViewModel.class, viewmodel.ListingInfoWindowViewModelFactory.create())
                    .put(app.map.viewmodel.GroupListingInfoViewModel.class, viewmodel.GroupListingInfoViewModelFactory.create())
                    .put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, viewmodel.DevelopmentInfoWindowViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel.class, search.MapSearchViewModelFactory.create())
                    .put(app.search.viewmodel.SearchSuggestionsViewModel.class, viewmodel.SearchSuggestionsViewModelFactory.create())
                    .put(app.viewmodels.DevelopmentViewModel.class, viewmodel.DevelopmentViewModelFactory.create())
                    .put(app.viewmodel.HomeViewModel.class, viewmodel.HomeViewModelFactory.create())
                    .put(app.viewmodel.FavouritesViewModel.class, viewmodel.FavouritesViewModelFactory.create())
                    .put(app.viewmodel.EnquiriesViewModel.class, viewmodel.EnquiriesViewModelFactory.create())
                    .put(app.search3.UserEnquiriesViewModel.class, search.UserEnquiriesViewModelFactory.create())
                    .put(ralrinia.ListingValleTiaViewModel.class, viewmodel.ListingValleTiaViewModelFactory.create())
                    .put(app.di.ListingSummaryViewModel.class, app.di.ListingSummaryViewModelFactory.create())
                    .put(app.di.ListingDetailsViewModel.class, app.di.ListingDetailsViewModelFactory.create())
                    .put(app.di.ListingDetailViewModel.class, app.di.ListingDetailViewModelFactory.create())
                    .put(app.listing.details.ListingDetailsViewModel.class, viewmodel.ListingDetailsViewModelFactory.create())
                    .put(app.search4.HomeViewModel.class, search.HomeViewModelFactory.create())
                    .put(app.search4.SearchFilterViewModel.class, search.SearchFilterViewModelFactory.create())
                    .put(app.search4.SearchViewModel.class, search.SearchViewModelFactory.create())
                    .put(ralrinia.ValleTiaViewModel.class, viewmodel.ValleTiaViewModelFactory.create())
                    .put(app.viewmodels.GroupedListingsViewModel.class, viewmodel.GroupedListingsViewModelFactory.create())
                    .put(app.viewmodels.ReportViewModel.class, viewmodel.ReportViewModelFactory.create())
                    .put(app.di.ListingContactViewModel.class, app.di.ListingContactViewModelFactory.create())
                    .put(app.viewmodels.ContactMessageViewModel.class, viewmodel.ContactMessageViewModelFactory.create())
                    .build();
        }

    }

    /**
     * Serves ContactUsFragment. Its provider map matches the other nested components entry for
     * entry. A view model added to only one of these maps can be resolved only from fragments
     * served by that component.
     */
    private static final class ContactUsFragmentSubcomponent implements ContactUsFragmentSubcomponentContract {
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
                    .put(app.viewmodels.SearchResultsViewModel.class, viewmodel.SearchResultsViewModelFactory.create())
                    .put(app.viewmodels.NotificationsViewModel.class, viewmodel.NotificationsViewModelFactory.create())
                    .put(app.viewmodels.SearchViewModel.class, viewmodel.SearchViewModelFactory.create())
                    .put(app.viewmodel2.ProfileViewModel.class, viewmodel.ProfileViewModelFactory.create())
                    .put(app.viewmodels.SettingsViewModel.class, viewmodel.SettingsViewModelFactory.create())
                    .put(app.viewmodels.IntegrityViewModel.class, viewmodel.IntegrityViewModelFactory.create())
                    .put(app.viewmodel2.LoginViewModel.class, viewmodel.LoginViewModelFactory.create())
                    .put(app.viewmodels.ContactUsViewModel.class, viewmodel.ContactUsViewModelFactory.create())
                    .put(app.viewmodel.SavedSearchesViewModel.class, viewmodel.SavedSearchesViewModelFactory.create())
                    .put(app.search3.TravelTimeViewModel.class, search.TravelTimeViewModelFactory.create())
                    .put(app.search3.SearchAreaMapViewModel.class, search.SearchAreaMapViewModelFactory.create())
                    .put(app.search3.SearchAreaViewModel.class, search.SearchAreaViewModelFactory.create())
                    .put(app.search3.PhoneMapResultsViewModel.class, search.PhoneMapResultsViewModelFactory.create())
                    .put(app.search3.SearchCriteriaViewModel.class, search.SearchCriteriaViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel2.class, search.MapSearchListViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel3.class, search.MapSearchResultsViewModelFactory.create())
                    .put(app.search3.FavouritesViewModel.class, search.FavouritesViewModelFactory.create())
                    .put(app.map.viewmodel.ListingInfoWindowViewModel.class, viewmodel.ListingInfoWindowViewModelFactory.create())
                    .put(app.map.viewmodel.GroupListingInfoViewModel.class, viewmodel.GroupListingInfoViewModelFactory.create())
                    .put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, viewmodel.DevelopmentInfoWindowViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel.class, search.MapSearchViewModelFactory.create())
                    .put(app.search.viewmodel.SearchSuggestionsViewModel.class, viewmodel.SearchSuggestionsViewModelFactory.create())
                    .put(app.viewmodels.DevelopmentViewModel.class, viewmodel.DevelopmentViewModelFactory.create())
                    .put(app.viewmodel.HomeViewModel.class, viewmodel.HomeViewModelFactory.create())
                    .put(app.viewmodel.FavouritesViewModel.class, viewmodel.FavouritesViewModelFactory.create())
                    .put(app.viewmodel.EnquiriesViewModel.class, viewmodel.EnquiriesViewModelFactory.create())
                    .put(app.search3.UserEnquiriesViewModel.class, search.UserEnquiriesViewModelFactory.create())
                    .put(ralrinia.ListingValleTiaViewModel.class, viewmodel.ListingValleTiaViewModelFactory.create())
                    .put(app.di.ListingSummaryViewModel.class, app.di.ListingSummaryViewModelFactory.create())
                    .put(app.di.ListingDetailsViewModel.class, app.di.ListingDetailsViewModelFactory.create())
                    .put(app.di.ListingDetailViewModel.class, app.di.ListingDetailViewModelFactory.create())
                    .put(app.listing.details.ListingDetailsViewModel.class, viewmodel.ListingDetailsViewModelFactory.create())
                    .put(app.search4.HomeViewModel.class, search.HomeViewModelFactory.create())
                    .put(app.search4.SearchFilterViewModel.class, search.SearchFilterViewModelFactory.create())
                    .put(app.search4.SearchViewModel.class, search.SearchViewModelFactory.create())
                    .put(ralrinia.ValleTiaViewModel.class, viewmodel.ValleTiaViewModelFactory.create())
                    .put(app.viewmodels.GroupedListingsViewModel.class, viewmodel.GroupedListingsViewModelFactory.create())
                    .put(app.viewmodels.ReportViewModel.class, viewmodel.ReportViewModelFactory.create())
                    .put(app.di.ListingContactViewModel.class, app.di.ListingContactViewModelFactory.create())
                    .put(app.viewmodels.ContactMessageViewModel.class, viewmodel.ContactMessageViewModelFactory.create())
                    .build();
        }

    }


    /**
     * Serves ValleTiaFragment2. Like ValleTiaFragment, it receives the full shared set
     * of view model providers, not a bond-calculator subset.
     */
    private static final class ValleTiaFragment2Subcomponent implements ValleTiaFragment2SubcomponentContract {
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
                    .put(app.viewmodels.SearchResultsViewModel.class, viewmodel.SearchResultsViewModelFactory.create())
                    .put(app.viewmodels.NotificationsViewModel.class, viewmodel.NotificationsViewModelFactory.create())
                    .put(app.viewmodels.SearchViewModel.class, viewmodel.SearchViewModelFactory.create())
                    .put(app.viewmodel2.ProfileViewModel.class, viewmodel.ProfileViewModelFactory.create())
                    .put(app.viewmodels.SettingsViewModel.class, viewmodel.SettingsViewModelFactory.create())
                    .put(app.viewmodels.IntegrityViewModel.class, viewmodel.IntegrityViewModelFactory.create())
                    .put(app.viewmodel2.LoginViewModel.class, viewmodel.LoginViewModelFactory.create())
                    .put(app.viewmodels.ContactUsViewModel.class, viewmodel.ContactUsViewModelFactory.create())
                    .put(app.viewmodel.SavedSearchesViewModel.class, viewmodel.SavedSearchesViewModelFactory.create())
                    .put(app.search3.TravelTimeViewModel.class, search.TravelTimeViewModelFactory.create())
                    .put(app.search3.SearchAreaMapViewModel.class, search.SearchAreaMapViewModelFactory.create())
                    .put(app.search3.SearchAreaViewModel.class, search.SearchAreaViewModelFactory.create())
                    .put(app.search3.PhoneMapResultsViewModel.class, search.PhoneMapResultsViewModelFactory.create())
                    .put(app.search3.SearchCriteriaViewModel.class, search.SearchCriteriaViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel2.class, search.MapSearchListViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel3.class, search.MapSearchResultsViewModelFactory.create())
                    .put(app.search3.FavouritesViewModel.class, search.FavouritesViewModelFactory.create())
                    .put(app.map.viewmodel.ListingInfoWindowViewModel.class, viewmodel.ListingInfoWindowViewModelFactory.create())
                    .put(app.map.viewmodel.GroupListingInfoViewModel.class, viewmodel.GroupListingInfoViewModelFactory.create())
                    .put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, viewmodel.DevelopmentInfoWindowViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel.class, search.MapSearchViewModelFactory.create())
                    .put(app.search.viewmodel.SearchSuggestionsViewModel.class, viewmodel.SearchSuggestionsViewModelFactory.create())
                    .put(app.viewmodels.DevelopmentViewModel.class, viewmodel.DevelopmentViewModelFactory.create())
                    .put(app.viewmodel.HomeViewModel.class, viewmodel.HomeViewModelFactory.create())
                    .put(app.viewmodel.FavouritesViewModel.class, viewmodel.FavouritesViewModelFactory.create())
                    .put(app.viewmodel.EnquiriesViewModel.class, viewmodel.EnquiriesViewModelFactory.create())
                    .put(app.search3.UserEnquiriesViewModel.class, search.UserEnquiriesViewModelFactory.create())
                    .put(ralrinia.ListingValleTiaViewModel.class, viewmodel.ListingValleTiaViewModelFactory.create())
                    .put(app.di.ListingSummaryViewModel.class, app.di.ListingSummaryViewModelFactory.create())
                    .put(app.di.ListingDetailsViewModel.class, app.di.ListingDetailsViewModelFactory.create())
                    .put(app.di.ListingDetailViewModel.class, app.di.ListingDetailViewModelFactory.create())
                    .put(app.listing.details.ListingDetailsViewModel.class, viewmodel.ListingDetailsViewModelFactory.create())
                    .put(app.search4.HomeViewModel.class, search.HomeViewModelFactory.create())
                    .put(app.search4.SearchFilterViewModel.class, search.SearchFilterViewModelFactory.create())
                    .put(app.search4.SearchViewModel.class, search.SearchViewModelFactory.create())
                    .put(ralrinia.ValleTiaViewModel.class, viewmodel.ValleTiaViewModelFactory.create())
                    .put(app.viewmodels.GroupedListingsViewModel.class, viewmodel.GroupedListingsViewModelFactory.create())
                    .put(app.viewmodels.ReportViewModel.class, viewmodel.ReportViewModelFactory.create())
                    .put(app.di.ListingContactViewModel.class, app.di.ListingContactViewModelFactory.create())
                    .put(app.viewmodels.ContactMessageViewModel.class, viewmodel.ContactMessageViewModelFactory.create())
                    .build();
        }

    }

    /**
     * Serves BondAffordabilityFragment. The map is identical to the other nested components' maps,
     * so this fragment can request any of the 42 view model classes, not just bond-related ones.
     */
    private static final class BondAffordabilityFragmentSubcomponent implements FragmentSubcomponentContract {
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
                    .put(app.viewmodels.SearchResultsViewModel.class, viewmodel.SearchResultsViewModelFactory.create())
                    .put(app.viewmodels.NotificationsViewModel.class, viewmodel.NotificationsViewModelFactory.create())
                    .put(app.viewmodels.SearchViewModel.class, viewmodel.SearchViewModelFactory.create())
                    .put(app.viewmodel2.ProfileViewModel.class, viewmodel.ProfileViewModelFactory.create())
                    .put(app.viewmodels.SettingsViewModel.class, viewmodel.SettingsViewModelFactory.create())
                    .put(app.viewmodels.IntegrityViewModel.class, viewmodel.IntegrityViewModelFactory.create())
                    .put(app.viewmodel2.LoginViewModel.class, viewmodel.LoginViewModelFactory.create())
                    .put(app.viewmodels.ContactUsViewModel.class, viewmodel.ContactUsViewModelFactory.create())
                    .put(app.viewmodel.SavedSearchesViewModel.class, viewmodel.SavedSearchesViewModelFactory.create())
                    .put(app.search3.TravelTimeViewModel.class, search.TravelTimeViewModelFactory.create())
                    .put(app.search3.SearchAreaMapViewModel.class, search.SearchAreaMapViewModelFactory.create())
                    .put(app.search3.SearchAreaViewModel.class, search.SearchAreaViewModelFactory.create())
                    .put(app.search3.PhoneMapResultsViewModel.class, search.PhoneMapResultsViewModelFactory.create())
                    .put(app.search3.SearchCriteriaViewModel.class, search.SearchCriteriaViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel2.class, search.MapSearchListViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel3.class, search.MapSearchResultsViewModelFactory.create())
                    .put(app.search3.FavouritesViewModel.class, search.FavouritesViewModelFactory.create())
                    .put(app.map.viewmodel.ListingInfoWindowViewModel.class, viewmodel.ListingInfoWindowViewModelFactory.create())
                    .put(app.map.viewmodel.GroupListingInfoViewModel.class, viewmodel.GroupListingInfoViewModelFactory.create())
                    .put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, viewmodel.DevelopmentInfoWindowViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel.class, search.MapSearchViewModelFactory.create())
                    .put(app.search.viewmodel.SearchSuggestionsViewModel.class, viewmodel.SearchSuggestionsViewModelFactory.create())
                    .put(app.viewmodels.DevelopmentViewModel.class, viewmodel.DevelopmentViewModelFactory.create())
                    .put(app.viewmodel.HomeViewModel.class, viewmodel.HomeViewModelFactory.create())
                    .put(app.viewmodel.FavouritesViewModel.class, viewmodel.FavouritesViewModelFactory.create())
                    .put(app.viewmodel.EnquiriesViewModel.class, viewmodel.EnquiriesViewModelFactory.create())
                    .put(app.search3.UserEnquiriesViewModel.class, search.UserEnquiriesViewModelFactory.create())
                    .put(ralrinia.ListingValleTiaViewModel.class, viewmodel.ListingValleTiaViewModelFactory.create())
                    .put(app.di.ListingSummaryViewModel.class, app.di.ListingSummaryViewModelFactory.create())
                    .put(app.di.ListingDetailsViewModel.class, app.di.ListingDetailsViewModelFactory.create())
                    .put(app.di.ListingDetailViewModel.class, app.di.ListingDetailViewModelFactory.create())
                    .put(app.listing.details.ListingDetailsViewModel.class, viewmodel.ListingDetailsViewModelFactory.create())
                    .put(app.search4.HomeViewModel.class, search.HomeViewModelFactory.create())
                    .put(app.search4.SearchFilterViewModel.class, search.SearchFilterViewModelFactory.create())
                    .put(app.search4.SearchViewModel.class, search.SearchViewModelFactory.create())
                    .put(ralrinia.ValleTiaViewModel.class, viewmodel.ValleTiaViewModelFactory.create())
                    .put(app.viewmodels.GroupedListingsViewModel.class, viewmodel.GroupedListingsViewModelFactory.create())
                    .put(app.viewmodels.ReportViewModel.class, viewmodel.ReportViewModelFactory.create())
                    .put(app.di.ListingContactViewModel.class, app.di.ListingContactViewModelFactory.create())
                    .put(app.viewmodels.ContactMessageViewModel.class, viewmodel.ContactMessageViewModelFactory.create())
                    .build();
        }

    }

    /**
     * Serves ValleTiaFragment3 through BondCalculatorFragment3Component, under the name
     * CallbackInjector. Its body follows the same pattern as the other nested components.
     */
    private static final class CallbackInjector implements ValleTiaFragment3SubcomponentContract {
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
                    .put(app.viewmodels.SearchResultsViewModel.class, viewmodel.SearchResultsViewModelFactory.create())
                    .put(app.viewmodels.NotificationsViewModel.class, viewmodel.NotificationsViewModelFactory.create())
                    .put(app.viewmodels.SearchViewModel.class, viewmodel.SearchViewModelFactory.create())
                    .put(app.viewmodel2.ProfileViewModel.class, viewmodel.ProfileViewModelFactory.create())
                    .put(app.viewmodels.SettingsViewModel.class, viewmodel.SettingsViewModelFactory.create())
                    .put(app.viewmodels.IntegrityViewModel.class, viewmodel.IntegrityViewModelFactory.create())
                    .put(app.viewmodel2.LoginViewModel.class, viewmodel.LoginViewModelFactory.create())
                    .put(app.viewmodels.ContactUsViewModel.class, viewmodel.ContactUsViewModelFactory.create())
                    .put(app.viewmodel.SavedSearchesViewModel.class, viewmodel.SavedSearchesViewModelFactory.create())
                    .put(app.search3.TravelTimeViewModel.class, search.TravelTimeViewModelFactory.create())
                    .put(app.search3.SearchAreaMapViewModel.class, search.SearchAreaMapViewModelFactory.create())
                    .put(app.search3.SearchAreaViewModel.class, search.SearchAreaViewModelFactory.create())
                    .put(app.search3.PhoneMapResultsViewModel.class, search.PhoneMapResultsViewModelFactory.create())
                    .put(app.search3.SearchCriteriaViewModel.class, search.SearchCriteriaViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel2.class, search.MapSearchListViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel3.class, search.MapSearchResultsViewModelFactory.create())
                    .put(app.search3.FavouritesViewModel.class, search.FavouritesViewModelFactory.create())
                    .put(app.map.viewmodel.ListingInfoWindowViewModel.class, viewmodel.ListingInfoWindowViewModelFactory.create())
                    .put(app.map.viewmodel.GroupListingInfoViewModel.class, viewmodel.GroupListingInfoViewModelFactory.create())
                    .put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, viewmodel.DevelopmentInfoWindowViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel.class, search.MapSearchViewModelFactory.create())
                    .put(app.search.viewmodel.SearchSuggestionsViewModel.class, viewmodel.SearchSuggestionsViewModelFactory.create())
                    .put(app.viewmodels.DevelopmentViewModel.class, viewmodel.DevelopmentViewModelFactory.create())
                    .put(app.viewmodel.HomeViewModel.class, viewmodel.HomeViewModelFactory.create())
                    .put(app.viewmodel.FavouritesViewModel.class, viewmodel.FavouritesViewModelFactory.create())
                    .put(app.viewmodel.EnquiriesViewModel.class, viewmodel.EnquiriesViewModelFactory.create())
                    .put(app.search3.UserEnquiriesViewModel.class, search.UserEnquiriesViewModelFactory.create())
                    .put(ralrinia.ListingValleTiaViewModel.class, viewmodel.ListingValleTiaViewModelFactory.create())
                    .put(app.di.ListingSummaryViewModel.class, app.di.ListingSummaryViewModelFactory.create())
                    .put(app.di.ListingDetailsViewModel.class, app.di.ListingDetailsViewModelFactory.create())
                    .put(app.di.ListingDetailViewModel.class, app.di.ListingDetailViewModelFactory.create())
                    .put(app.listing.details.ListingDetailsViewModel.class, viewmodel.ListingDetailsViewModelFactory.create())
                    .put(app.search4.HomeViewModel.class, search.HomeViewModelFactory.create())
                    .put(app.search4.SearchFilterViewModel.class, search.SearchFilterViewModelFactory.create())
                    .put(app.search4.SearchViewModel.class, search.SearchViewModelFactory.create())
                    .put(ralrinia.ValleTiaViewModel.class, viewmodel.ValleTiaViewModelFactory.create())
                    .put(app.viewmodels.GroupedListingsViewModel.class, viewmodel.GroupedListingsViewModelFactory.create())
                    .put(app.viewmodels.ReportViewModel.class, viewmodel.ReportViewModelFactory.create())
                    .put(app.di.ListingContactViewModel.class, app.di.ListingContactViewModelFactory.create())
                    .put(app.viewmodels.ContactMessageViewModel.class, viewmodel.ContactMessageViewModelFactory.create())
                    .build();
        }

    }

    /**
     * Serves PhoneAlertsFragment. It receives the full shared map of view model providers, like
     * every other fragment served here.
     */
    private static final class PhoneAlertsFragmentSubcomponent implements PhoneAlertsFragmentSubcomponentContract {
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
                    .put(app.viewmodels.SearchResultsViewModel.class, viewmodel.SearchResultsViewModelFactory.create())
                    .put(app.viewmodels.NotificationsViewModel.class, viewmodel.NotificationsViewModelFactory.create())
                    .put(app.viewmodels.SearchViewModel.class, viewmodel.SearchViewModelFactory.create())
                    .put(app.viewmodel2.ProfileViewModel.class, viewmodel.ProfileViewModelFactory.create())
                    .put(app.viewmodels.SettingsViewModel.class, viewmodel.SettingsViewModelFactory.create())
                    .put(app.viewmodels.IntegrityViewModel.class, viewmodel.IntegrityViewModelFactory.create())
                    .put(app.viewmodel2.LoginViewModel.class, viewmodel.LoginViewModelFactory.create())
                    .put(app.viewmodels.ContactUsViewModel.class, viewmodel.ContactUsViewModelFactory.create())
                    .put(app.viewmodel.SavedSearchesViewModel.class, viewmodel.SavedSearchesViewModelFactory.create())
                    .put(app.search3.TravelTimeViewModel.class, search.TravelTimeViewModelFactory.create())
                    .put(app.search3.SearchAreaMapViewModel.class, search.SearchAreaMapViewModelFactory.create())
                    .put(app.search3.SearchAreaViewModel.class, search.SearchAreaViewModelFactory.create())
                    .put(app.search3.PhoneMapResultsViewModel.class, search.PhoneMapResultsViewModelFactory.create())
                    .put(app.search3.SearchCriteriaViewModel.class, search.SearchCriteriaViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel2.class, search.MapSearchListViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel3.class, search.MapSearchResultsViewModelFactory.create())
                    .put(app.search3.FavouritesViewModel.class, search.FavouritesViewModelFactory.create())
                    .put(app.map.viewmodel.ListingInfoWindowViewModel.class, viewmodel.ListingInfoWindowViewModelFactory.create())
                    .put(app.map.viewmodel.GroupListingInfoViewModel.class, viewmodel.GroupListingInfoViewModelFactory.create())
                    .put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, viewmodel.DevelopmentInfoWindowViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel.class, search.MapSearchViewModelFactory.create())
                    .put(app.search.viewmodel.SearchSuggestionsViewModel.class, viewmodel.SearchSuggestionsViewModelFactory.create())
                    .put(app.viewmodels.DevelopmentViewModel.class, viewmodel.DevelopmentViewModelFactory.create())
                    .put(app.viewmodel.HomeViewModel.class, viewmodel.HomeViewModelFactory.create())
                    .put(app.viewmodel.FavouritesViewModel.class, viewmodel.FavouritesViewModelFactory.create())
                    .put(app.viewmodel.EnquiriesViewModel.class, viewmodel.EnquiriesViewModelFactory.create())
                    .put(app.search3.UserEnquiriesViewModel.class, search.UserEnquiriesViewModelFactory.create())
                    .put(ralrinia.ListingValleTiaViewModel.class, viewmodel.ListingValleTiaViewModelFactory.create())
                    .put(app.di.ListingSummaryViewModel.class, app.di.ListingSummaryViewModelFactory.create())
                    .put(app.di.ListingDetailsViewModel.class, app.di.ListingDetailsViewModelFactory.create())
                    .put(app.di.ListingDetailViewModel.class, app.di.ListingDetailViewModelFactory.create())
                    .put(app.listing.details.ListingDetailsViewModel.class, viewmodel.ListingDetailsViewModelFactory.create())
                    .put(app.search4.HomeViewModel.class, search.HomeViewModelFactory.create())
                    .put(app.search4.SearchFilterViewModel.class, search.SearchFilterViewModelFactory.create())
                    .put(app.search4.SearchViewModel.class, search.SearchViewModelFactory.create())
                    .put(ralrinia.ValleTiaViewModel.class, viewmodel.ValleTiaViewModelFactory.create())
                    .put(app.viewmodels.GroupedListingsViewModel.class, viewmodel.GroupedListingsViewModelFactory.create())
                    .put(app.viewmodels.ReportViewModel.class, viewmodel.ReportViewModelFactory.create())
                    .put(app.di.ListingContactViewModel.class, app.di.ListingContactViewModelFactory.create())
                    .put(app.viewmodels.ContactMessageViewModel.class, viewmodel.ContactMessageViewModelFactory.create())
                    .build();
        }

    }

    /**
     * Serves SearchResultsFragment. Its map holds the same 42 entries as the other nested
     * components, including the search, map-search and listing view models.
     */
    private static final class SearchResultsFragmentSubcomponent implements SearchResultsFragmentSubcomponentContract {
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
                    .put(app.viewmodels.SearchResultsViewModel.class, viewmodel.SearchResultsViewModelFactory.create())
                    .put(app.viewmodels.NotificationsViewModel.class, viewmodel.NotificationsViewModelFactory.create())
                    .put(app.viewmodels.SearchViewModel.class, viewmodel.SearchViewModelFactory.create())
                    .put(app.viewmodel2.ProfileViewModel.class, viewmodel.ProfileViewModelFactory.create())
                    .put(app.viewmodels.SettingsViewModel.class, viewmodel.SettingsViewModelFactory.create())
                    .put(app.viewmodels.IntegrityViewModel.class, viewmodel.IntegrityViewModelFactory.create())
                    .put(app.viewmodel2.LoginViewModel.class, viewmodel.LoginViewModelFactory.create())
                    .put(app.viewmodels.ContactUsViewModel.class, viewmodel.ContactUsViewModelFactory.create())
                    .put(app.viewmodel.SavedSearchesViewModel.class, viewmodel.SavedSearchesViewModelFactory.create())
                    .put(app.search3.TravelTimeViewModel.class, search.TravelTimeViewModelFactory.create())
                    .put(app.search3.SearchAreaMapViewModel.class, search.SearchAreaMapViewModelFactory.create())
                    .put(app.search3.SearchAreaViewModel.class, search.SearchAreaViewModelFactory.create())
                    .put(app.search3.PhoneMapResultsViewModel.class, search.PhoneMapResultsViewModelFactory.create())
                    .put(app.search3.SearchCriteriaViewModel.class, search.SearchCriteriaViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel2.class, search.MapSearchListViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel3.class, search.MapSearchResultsViewModelFactory.create())
                    .put(app.search3.FavouritesViewModel.class, search.FavouritesViewModelFactory.create())
                    .put(app.map.viewmodel.ListingInfoWindowViewModel.class, viewmodel.ListingInfoWindowViewModelFactory.create())
                    .put(app.map.viewmodel.GroupListingInfoViewModel.class, viewmodel.GroupListingInfoViewModelFactory.create())
                    .put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, viewmodel.DevelopmentInfoWindowViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel.class, search.MapSearchViewModelFactory.create())
                    .put(app.search.viewmodel.SearchSuggestionsViewModel.class, viewmodel.SearchSuggestionsViewModelFactory.create())
                    .put(app.viewmodels.DevelopmentViewModel.class, viewmodel.DevelopmentViewModelFactory.create())
                    .put(app.viewmodel.HomeViewModel.class, viewmodel.HomeViewModelFactory.create())
                    .put(app.viewmodel.FavouritesViewModel.class, viewmodel.FavouritesViewModelFactory.create())
                    .put(app.viewmodel.EnquiriesViewModel.class, viewmodel.EnquiriesViewModelFactory.create())
                    .put(app.search3.UserEnquiriesViewModel.class, search.UserEnquiriesViewModelFactory.create())
                    .put(ralrinia.ListingValleTiaViewModel.class, viewmodel.ListingValleTiaViewModelFactory.create())
                    .put(app.di.ListingSummaryViewModel.class, app.di.ListingSummaryViewModelFactory.create())
                    .put(app.di.ListingDetailsViewModel.class, app.di.ListingDetailsViewModelFactory.create())
                    .put(app.di.ListingDetailViewModel.class, app.di.ListingDetailViewModelFactory.create())
                    .put(app.listing.details.ListingDetailsViewModel.class, viewmodel.ListingDetailsViewModelFactory.create())
                    .put(app.search4.HomeViewModel.class, search.HomeViewModelFactory.create())
                    .put(app.search4.SearchFilterViewModel.class, search.SearchFilterViewModelFactory.create())
                    .put(app.search4.SearchViewModel.class, search.SearchViewModelFactory.create())
                    .put(ralrinia.ValleTiaViewModel.class, viewmodel.ValleTiaViewModelFactory.create())
                    .put(app.viewmodels.GroupedListingsViewModel.class, viewmodel.GroupedListingsViewModelFactory.create())
                    .put(app.viewmodels.ReportViewModel.class, viewmodel.ReportViewModelFactory.create())
                    .put(app.di.ListingContactViewModel.class, app.di.ListingContactViewModelFactory.create())
                    .put(app.viewmodels.ContactMessageViewModel.class, viewmodel.ContactMessageViewModelFactory.create())
                    .build();
        }

    }

// Injectors that hand each activity a view-model factory built from the shared provider map.
  /**
   * This injects a TabValleTiaActivity with a view-model factory. Its provider map is one of
   * six identical copies, one per subcomponent in this file. Each activity's factory sees only its
   * own subcomponent's copy. An entry added to some copies but not others reaches only those
   * activities.
   */
  private static final class TabValleTiaActivitySubcomponent implements TabValleTiaActivitySubcomponentContract {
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
      .put(app.viewmodels.SearchResultsViewModel.class, viewmodel.SearchResultsViewModelFactory.create())
      .put(app.viewmodels.NotificationsViewModel.class, viewmodel.NotificationsViewModelFactory.create())
      .put(app.viewmodels.SearchViewModel.class, viewmodel.SearchViewModelFactory.create())
      .put(app.viewmodel2.ProfileViewModel.class, viewmodel.ProfileViewModelFactory.create())
      .put(app.viewmodels.SettingsViewModel.class, viewmodel.SettingsViewModelFactory.create())
      .put(app.viewmodels.IntegrityViewModel.class, viewmodel.IntegrityViewModelFactory.create())
      .put(app.viewmodel2.LoginViewModel.class, viewmodel.LoginViewModelFactory.create())
      .put(app.viewmodels.ContactUsViewModel.class, viewmodel.ContactUsViewModelFactory.create())
      .put(app.viewmodel.SavedSearchesViewModel.class, viewmodel.SavedSearchesViewModelFactory.create())
      .put(app.search3.TravelTimeViewModel.class, search.TravelTimeViewModelFactory.create())
      .put(app.search3.SearchAreaMapViewModel.class, search.SearchAreaMapViewModelFactory.create())
      .put(app.search3.SearchAreaViewModel.class, search.SearchAreaViewModelFactory.create())
      .put(app.search3.PhoneMapResultsViewModel.class, search.PhoneMapResultsViewModelFactory.create())
      .put(app.search3.SearchCriteriaViewModel.class, search.SearchCriteriaViewModelFactory.create())
      .put(app.search3.MapSearchViewModel2.class, search.MapSearchListViewModelFactory.create())
      .put(app.search3.MapSearchViewModel3.class, search.MapSearchResultsViewModelFactory.create())
      .put(app.search3.FavouritesViewModel.class, search.FavouritesViewModelFactory.create())
      .put(app.map.viewmodel.ListingInfoWindowViewModel.class, viewmodel.ListingInfoWindowViewModelFactory.create())
      .put(app.map.viewmodel.GroupListingInfoViewModel.class, viewmodel.GroupListingInfoViewModelFactory.create())
      .put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, viewmodel.DevelopmentInfoWindowViewModelFactory.create())
      .put(app.search3.MapSearchViewModel.class, search.MapSearchViewModelFactory.create())
      .put(app.search.viewmodel.SearchSuggestionsViewModel.class, viewmodel.SearchSuggestionsViewModelFactory.create())
      .put(app.viewmodels.DevelopmentViewModel.class, viewmodel.DevelopmentViewModelFactory.create())
      .put(app.viewmodel.HomeViewModel.class, viewmodel.HomeViewModelFactory.create())
      .put(app.viewmodel.FavouritesViewModel.class, viewmodel.FavouritesViewModelFactory.create())
      .put(app.viewmodel.EnquiriesViewModel.class, viewmodel.EnquiriesViewModelFactory.create())
      .put(app.search3.UserEnquiriesViewModel.class, search.UserEnquiriesViewModelFactory.create())
      .put(ralrinia.ListingValleTiaViewModel.class, viewmodel.ListingValleTiaViewModelFactory.create())
      .put(app.di.ListingSummaryViewModel.class, app.di.ListingSummaryViewModelFactory.create())
      .put(app.di.ListingDetailsViewModel.class, app.di.ListingDetailsViewModelFactory.create())
      .put(app.di.ListingDetailViewModel.class, app.di.ListingDetailViewModelFactory.create())
      .put(app.listing.details.ListingDetailsViewModel.class, viewmodel.ListingDetailsViewModelFactory.create())
      .put(app.search4.HomeViewModel.class, search.HomeViewModelFactory.create())
      .put(app.search4.SearchFilterViewModel.class, search.SearchFilterViewModelFactory.create())
      .put(app.search4.SearchViewModel.class, search.SearchViewModelFactory.create())
      .put(ralrinia.ValleTiaViewModel.class, viewmodel.ValleTiaViewModelFactory.create())
      .put(app.viewmodels.GroupedListingsViewModel.class, viewmodel.GroupedListingsViewModelFactory.create())
      .put(app.viewmodels.ReportViewModel.class, viewmodel.ReportViewModelFactory.create())
      .put(app.di.ListingContactViewModel.class, app.di.ListingContactViewModelFactory.create())
      .put(app.viewmodels.ContactMessageViewModel.class, viewmodel.ContactMessageViewModelFactory.create())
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
  private static final class ValleTiaActivitySubcomponent implements ValleTiaActivitySubcomponentContract {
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
      .put(app.viewmodels.SearchResultsViewModel.class, viewmodel.SearchResultsViewModelFactory.create())
      .put(app.viewmodels.NotificationsViewModel.class, viewmodel.NotificationsViewModelFactory.create())
      .put(app.viewmodels.SearchViewModel.class, viewmodel.SearchViewModelFactory.create())
      .put(app.viewmodel2.ProfileViewModel.class, viewmodel.ProfileViewModelFactory.create())
      .put(app.viewmodels.SettingsViewModel.class, viewmodel.SettingsViewModelFactory.create())
      .put(app.viewmodels.IntegrityViewModel.class, viewmodel.IntegrityViewModelFactory.create())
      .put(app.viewmodel2.LoginViewModel.class, viewmodel.LoginViewModelFactory.create())
      .put(app.viewmodels.ContactUsViewModel.class, viewmodel.ContactUsViewModelFactory.create())
      .put(app.viewmodel.SavedSearchesViewModel.class, viewmodel.SavedSearchesViewModelFactory.create())
      .put(app.search3.TravelTimeViewModel.class, search.TravelTimeViewModelFactory.create())
      .put(app.search3.SearchAreaMapViewModel.class, search.SearchAreaMapViewModelFactory.create())
      .put(app.search3.SearchAreaViewModel.class, search.SearchAreaViewModelFactory.create())
      .put(app.search3.PhoneMapResultsViewModel.class, search.PhoneMapResultsViewModelFactory.create())
      .put(app.search3.SearchCriteriaViewModel.class, search.SearchCriteriaViewModelFactory.create())
      .put(app.search3.MapSearchViewModel2.class, search.MapSearchListViewModelFactory.create())
      .put(app.search3.MapSearchViewModel3.class, search.MapSearchResultsViewModelFactory.create())
      .put(app.search3.FavouritesViewModel.class, search.FavouritesViewModelFactory.create())
      .put(app.map.viewmodel.ListingInfoWindowViewModel.class, viewmodel.ListingInfoWindowViewModelFactory.create())
      .put(app.map.viewmodel.GroupListingInfoViewModel.class, viewmodel.GroupListingInfoViewModelFactory.create())
      .put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, viewmodel.DevelopmentInfoWindowViewModelFactory.create())
      .put(app.search3.MapSearchViewModel.class, search.MapSearchViewModelFactory.create())
      .put(app.search.viewmodel.SearchSuggestionsViewModel.class, viewmodel.SearchSuggestionsViewModelFactory.create())
      .put(app.viewmodels.DevelopmentViewModel.class, viewmodel.DevelopmentViewModelFactory.create())
      .put(app.viewmodel.HomeViewModel.class, viewmodel.HomeViewModelFactory.create())
      .put(app.viewmodel.FavouritesViewModel.class, viewmodel.FavouritesViewModelFactory.create())
      .put(app.viewmodel.EnquiriesViewModel.class, viewmodel.EnquiriesViewModelFactory.create())
      .put(app.search3.UserEnquiriesViewModel.class, search.UserEnquiriesViewModelFactory.create())
      .put(ralrinia.ListingValleTiaViewModel.class, viewmodel.ListingValleTiaViewModelFactory.create())
      .put(app.di.ListingSummaryViewModel.class, app.di.ListingSummaryViewModelFactory.create())
      .put(app.di.ListingDetailsViewModel.class, app.di.ListingDetailsViewModelFactory.create())
      .put(app.di.ListingDetailViewModel.class, app.di.ListingDetailViewModelFactory.create())
      .put(app.listing.details.ListingDetailsViewModel.class, viewmodel.ListingDetailsViewModelFactory.create())
      .put(app.search4.HomeViewModel.class, search.HomeViewModelFactory.create())
      .put(app.search4.SearchFilterViewModel.class, search.SearchFilterViewModelFactory.create())
      .put(app.search4.SearchViewModel.class, search.SearchViewModelFactory.create())
      .put(ralrinia.ValleTiaViewModel.class, viewmodel.ValleTiaViewModelFactory.create())
      .put(app.viewmodels.GroupedListingsViewModel.class, viewmodel.GroupedListingsViewModelFactory.create())
      .put(app.viewmodels.ReportViewModel.class, viewmodel.ReportViewModelFactory.create())
      .put(app.di.ListingContactViewModel.class, app.di.ListingContactViewModelFactory.create())
      .put(app.viewmodels.ContactMessageViewModel.class, viewmodel.ContactMessageViewModelFactory.create())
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
      .put(app.viewmodels.SearchResultsViewModel.class, viewmodel.SearchResultsViewModelFactory.create())
      .put(app.viewmodels.NotificationsViewModel.class, viewmodel.NotificationsViewModelFactory.create())
      .put(app.viewmodels.SearchViewModel.class, viewmodel.SearchViewModelFactory.create())
      .put(app.viewmodel2.ProfileViewModel.class, viewmodel.ProfileViewModelFactory.create())
      .put(app.viewmodels.SettingsViewModel.class, viewmodel.SettingsViewModelFactory.create())
      .put(app.viewmodels.IntegrityViewModel.class, viewmodel.IntegrityViewModelFactory.create())
      .put(app.viewmodel2.LoginViewModel.class, viewmodel.LoginViewModelFactory.create())
      .put(app.viewmodels.ContactUsViewModel.class, viewmodel.ContactUsViewModelFactory.create())
      .put(app.viewmodel.SavedSearchesViewModel.class, viewmodel.SavedSearchesViewModelFactory.create())
      .put(app.search3.TravelTimeViewModel.class, search.TravelTimeViewModelFactory.create())
      .put(app.search3.SearchAreaMapViewModel.class, search.SearchAreaMapViewModelFactory.create())
      .put(app.search3.SearchAreaViewModel.class, search.SearchAreaViewModelFactory.create())
      .put(app.search3.PhoneMapResultsViewModel.class, search.PhoneMapResultsViewModelFactory.create())
      .put(app.search3.SearchCriteriaViewModel.class, search.SearchCriteriaViewModelFactory.create())
      .put(app.search3.MapSearchViewModel2.class, search.MapSearchListViewModelFactory.create())
      .put(app.search3.MapSearchViewModel3.class, search.MapSearchResultsViewModelFactory.create())
      .put(app.search3.FavouritesViewModel.class, search.FavouritesViewModelFactory.create())
      .put(app.map.viewmodel.ListingInfoWindowViewModel.class, viewmodel.ListingInfoWindowViewModelFactory.create())
      .put(app.map.viewmodel.GroupListingInfoViewModel.class, viewmodel.GroupListingInfoViewModelFactory.create())
      .put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, viewmodel.DevelopmentInfoWindowViewModelFactory.create())
      .put(app.search3.MapSearchViewModel.class, search.MapSearchViewModelFactory.create())
      .put(app.search.viewmodel.SearchSuggestionsViewModel.class, viewmodel.SearchSuggestionsViewModelFactory.create())
      .put(app.viewmodels.DevelopmentViewModel.class, viewmodel.DevelopmentViewModelFactory.create())
      .put(app.viewmodel.HomeViewModel.class, viewmodel.HomeViewModelFactory.create())
      .put(app.viewmodel.FavouritesViewModel.class, viewmodel.FavouritesViewModelFactory.create())
      .put(app.viewmodel.EnquiriesViewModel.class, viewmodel.EnquiriesViewModelFactory.create())
      .put(app.search3.UserEnquiriesViewModel.class, search.UserEnquiriesViewModelFactory.create())
      .put(ralrinia.ListingValleTiaViewModel.class, viewmodel.ListingValleTiaViewModelFactory.create())
      .put(app.di.ListingSummaryViewModel.class, app.di.ListingSummaryViewModelFactory.create())
      .put(app.di.ListingDetailsViewModel.class, app.di.ListingDetailsViewModelFactory.create())
      .put(app.di.ListingDetailViewModel.class, app.di.ListingDetailViewModelFactory.create())
      .put(app.listing.details.ListingDetailsViewModel.class, viewmodel.ListingDetailsViewModelFactory.create())
      .put(app.search4.HomeViewModel.class, search.HomeViewModelFactory.create())
      .put(app.search4.SearchFilterViewModel.class, search.SearchFilterViewModelFactory.create())
      .put(app.search4.SearchViewModel.class, search.SearchViewModelFactory.create())
      .put(ralrinia.ValleTiaViewModel.class, viewmodel.ValleTiaViewModelFactory.create())
      .put(app.viewmodels.GroupedListingsViewModel.class, viewmodel.GroupedListingsViewModelFactory.create())
      .put(app.viewmodels.ReportViewModel.class, viewmodel.ReportViewModelFactory.create())
      .put(app.di.ListingContactViewModel.class, app.di.ListingContactViewModelFactory.create())
      .put(app.viewmodels.ContactMessageViewModel.class, viewmodel.ContactMessageViewModelFactory.create())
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
      .put(app.viewmodels.SearchResultsViewModel.class, viewmodel.SearchResultsViewModelFactory.create())
      .put(app.viewmodels.NotificationsViewModel.class, viewmodel.NotificationsViewModelFactory.create())
      .put(app.viewmodels.SearchViewModel.class, viewmodel.SearchViewModelFactory.create())
      .put(app.viewmodel2.ProfileViewModel.class, viewmodel.ProfileViewModelFactory.create())
      .put(app.viewmodels.SettingsViewModel.class, viewmodel.SettingsViewModelFactory.create())
      .put(app.viewmodels.IntegrityViewModel.class, viewmodel.IntegrityViewModelFactory.create())
      .put(app.viewmodel2.LoginViewModel.class, viewmodel.LoginViewModelFactory.create())
      .put(app.viewmodels.ContactUsViewModel.class, viewmodel.ContactUsViewModelFactory.create())
      .put(app.viewmodel.SavedSearchesViewModel.class, viewmodel.SavedSearchesViewModelFactory.create())
      .put(app.search3.TravelTimeViewModel.class, search.TravelTimeViewModelFactory.create())
      .put(app.search3.SearchAreaMapViewModel.class, search.SearchAreaMapViewModelFactory.create())
      .put(app.search3.SearchAreaViewModel.class, search.SearchAreaViewModelFactory.create())
      .put(app.search3.PhoneMapResultsViewModel.class, search.PhoneMapResultsViewModelFactory.create())
      .put(app.search3.SearchCriteriaViewModel.class, search.SearchCriteriaViewModelFactory.create())
      .put(app.search3.MapSearchViewModel2.class, search.MapSearchListViewModelFactory.create())
      .put(app.search3.MapSearchViewModel3.class, search.MapSearchResultsViewModelFactory.create())
      .put(app.search3.FavouritesViewModel.class, search.FavouritesViewModelFactory.create())
      .put(app.map.viewmodel.ListingInfoWindowViewModel.class, viewmodel.ListingInfoWindowViewModelFactory.create())
      .put(app.map.viewmodel.GroupListingInfoViewModel.class, viewmodel.GroupListingInfoViewModelFactory.create())
      .put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, viewmodel.DevelopmentInfoWindowViewModelFactory.create())
      .put(app.search3.MapSearchViewModel.class, search.MapSearchViewModelFactory.create())
      .put(app.search.viewmodel.SearchSuggestionsViewModel.class, viewmodel.SearchSuggestionsViewModelFactory.create())
      .put(app.viewmodels.DevelopmentViewModel.class, viewmodel.DevelopmentViewModelFactory.create())
      .put(app.viewmodel.HomeViewModel.class, viewmodel.HomeViewModelFactory.create())
      .put(app.viewmodel.FavouritesViewModel.class, viewmodel.FavouritesViewModelFactory.create())
      .put(app.viewmodel.EnquiriesViewModel.class, viewmodel.EnquiriesViewModelFactory.create())
      .put(app.search3.UserEnquiriesViewModel.class, search.UserEnquiriesViewModelFactory.create())
      .put(ralrinia.ListingValleTiaViewModel.class, viewmodel.ListingValleTiaViewModelFactory.create())
      .put(app.di.ListingSummaryViewModel.class, app.di.ListingSummaryViewModelFactory.create())
      .put(app.di.ListingDetailsViewModel.class, app.di.ListingDetailsViewModelFactory.create())
      .put(app.di.ListingDetailViewModel.class, app.di.ListingDetailViewModelFactory.create())
      .put(app.listing.details.ListingDetailsViewModel.class, viewmodel.ListingDetailsViewModelFactory.create())
      .put(app.search4.HomeViewModel.class, search.HomeViewModelFactory.create())
      .put(app.search4.SearchFilterViewModel.class, search.SearchFilterViewModelFactory.create())
      .put(app.search4.SearchViewModel.class, search.SearchViewModelFactory.create())
      .put(ralrinia.ValleTiaViewModel.class, viewmodel.ValleTiaViewModelFactory.create())
      .put(app.viewmodels.GroupedListingsViewModel.class, viewmodel.GroupedListingsViewModelFactory.create())
      .put(app.viewmodels.ReportViewModel.class, viewmodel.ReportViewModelFactory.create())
      .put(app.di.ListingContactViewModel.class, app.di.ListingContactViewModelFactory.create())
      .put(app.viewmodels.ContactMessageViewModel.class, viewmodel.ContactMessageViewModelFactory.create())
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
      .put(app.viewmodels.SearchResultsViewModel.class, viewmodel.SearchResultsViewModelFactory.create())
      .put(app.viewmodels.NotificationsViewModel.class, viewmodel.NotificationsViewModelFactory.create())
      .put(app.viewmodels.SearchViewModel.class, viewmodel.SearchViewModelFactory.create())
      .put(app.viewmodel2.ProfileViewModel.class, viewmodel.ProfileViewModelFactory.create())
      .put(app.viewmodels.SettingsViewModel.class, viewmodel.SettingsViewModelFactory.create())
      .put(app.viewmodels.IntegrityViewModel.class, viewmodel.IntegrityViewModelFactory.create())
      .put(app.viewmodel2.LoginViewModel.class, viewmodel.LoginViewModelFactory.create())
      .put(app.viewmodels.ContactUsViewModel.class, viewmodel.ContactUsViewModelFactory.create())
      .put(app.viewmodel.SavedSearchesViewModel.class, viewmodel.SavedSearchesViewModelFactory.create())
      .put(app.search3.TravelTimeViewModel.class, search.TravelTimeViewModelFactory.create())
      .put(app.search3.SearchAreaMapViewModel.class, search.SearchAreaMapViewModelFactory.create())
      .put(app.search3.SearchAreaViewModel.class, search.SearchAreaViewModelFactory.create())
      .put(app.search3.PhoneMapResultsViewModel.class, search.PhoneMapResultsViewModelFactory.create())
      .put(app.search3.SearchCriteriaViewModel.class, search.SearchCriteriaViewModelFactory.create())
      .put(app.search3.MapSearchViewModel2.class, search.MapSearchListViewModelFactory.create())
      .put(app.search3.MapSearchViewModel3.class, search.MapSearchResultsViewModelFactory.create())
      .put(app.search3.FavouritesViewModel.class, search.FavouritesViewModelFactory.create())
      .put(app.map.viewmodel.ListingInfoWindowViewModel.class, viewmodel.ListingInfoWindowViewModelFactory.create())
      .put(app.map.viewmodel.GroupListingInfoViewModel.class, viewmodel.GroupListingInfoViewModelFactory.create())
      .put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, viewmodel.DevelopmentInfoWindowViewModelFactory.create())
      .put(app.search3.MapSearchViewModel.class, search.MapSearchViewModelFactory.create())
      .put(app.search.viewmodel.SearchSuggestionsViewModel.class, viewmodel.SearchSuggestionsViewModelFactory.create())
      .put(app.viewmodels.DevelopmentViewModel.class, viewmodel.DevelopmentViewModelFactory.create())
      .put(app.viewmodel.HomeViewModel.class, viewmodel.HomeViewModelFactory.create())
      .put(app.viewmodel.FavouritesViewModel.class, viewmodel.FavouritesViewModelFactory.create())
      .put(app.viewmodel.EnquiriesViewModel.class, viewmodel.EnquiriesViewModelFactory.create())
      .put(app.search3.UserEnquiriesViewModel.class, search.UserEnquiriesViewModelFactory.create())
      .put(ralrinia.ListingValleTiaViewModel.class, viewmodel.ListingValleTiaViewModelFactory.create())
      .put(app.di.ListingSummaryViewModel.class, app.di.ListingSummaryViewModelFactory.create())
      .put(app.di.ListingDetailsViewModel.class, app.di.ListingDetailsViewModelFactory.create())
      .put(app.di.ListingDetailViewModel.class, app.di.ListingDetailViewModelFactory.create())
      .put(app.listing.details.ListingDetailsViewModel.class, viewmodel.ListingDetailsViewModelFactory.create())
      .put(app.search4.HomeViewModel.class, search.HomeViewModelFactory.create())
      .put(app.search4.SearchFilterViewModel.class, search.SearchFilterViewModelFactory.create())
      .put(app.search4.SearchViewModel.class, search.SearchViewModelFactory.create())
      .put(ralrinia.ValleTiaViewModel.class, viewmodel.ValleTiaViewModelFactory.create())
      .put(app.viewmodels.GroupedListingsViewModel.class, viewmodel.GroupedListingsViewModelFactory.create())
      .put(app.viewmodels.ReportViewModel.class, viewmodel.ReportViewModelFactory.create())
      .put(app.di.ListingContactViewModel.class, app.di.ListingContactViewModelFactory.create())
      .put(app.viewmodels.ContactMessageViewModel.class, viewmodel.ContactMessageViewModelFactory.create())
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
      .put(app.viewmodels.SearchResultsViewModel.class, viewmodel.SearchResultsViewModelFactory.create())
      .put(app.viewmodels.NotificationsViewModel.class, viewmodel.NotificationsViewModelFactory.create())
      .put(app.viewmodels.SearchViewModel.class, viewmodel.SearchViewModelFactory.create())
      .put(app.viewmodel2.ProfileViewModel.class, viewmodel.ProfileViewModelFactory.create())
      .put(app.viewmodels.SettingsViewModel.class, viewmodel.SettingsViewModelFactory.create())
      .put(app.viewmodels.IntegrityViewModel.class, viewmodel.IntegrityViewModelFactory.create())
      .put(app.viewmodel2.LoginViewModel.class, viewmodel.LoginViewModelFactory.create())
      .put(app.viewmodels.ContactUsViewModel.class, viewmodel.ContactUsViewModelFactory.create())
      .put(app.viewmodel.SavedSearchesViewModel.class, viewmodel.SavedSearchesViewModelFactory.create())
      .put(app.search3.TravelTimeViewModel.class, search.TravelTimeViewModelFactory.create())
      .put(app.search3.SearchAreaMapViewModel.class, search.SearchAreaMapViewModelFactory.create())
      .put(app.search3.SearchAreaViewModel.class, search.SearchAreaViewModelFactory.create())
      .put(app.search3.PhoneMapResultsViewModel.class, search.PhoneMapResultsViewModelFactory.create())
      .put(app.search3.SearchCriteriaViewModel.class, search.SearchCriteriaViewModelFactory.create())
      .put(app.search3.MapSearchViewModel2.class, search.MapSearchListViewModelFactory.create())
      .put(app.search3.MapSearchViewModel3.class, search.MapSearchResultsViewModelFactory.create())
      .put(app.search3.FavouritesViewModel.class, search.FavouritesViewModelFactory.create())
      .put(app.map.viewmodel.ListingInfoWindowViewModel.class, viewmodel.ListingInfoWindowViewModelFactory.create())
      .put(app.map.viewmodel.GroupListingInfoViewModel.class, viewmodel.GroupListingInfoViewModelFactory.create())
      .put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, viewmodel.DevelopmentInfoWindowViewModelFactory.create())
      .put(app.search3.MapSearchViewModel.class, search.MapSearchViewModelFactory.create())
      .put(app.search.viewmodel.SearchSuggestionsViewModel.class, viewmodel.SearchSuggestionsViewModelFactory.create())
      .put(app.viewmodels.DevelopmentViewModel.class, viewmodel.DevelopmentViewModelFactory.create())
      .put(app.viewmodel.HomeViewModel.class, viewmodel.HomeViewModelFactory.create())
      .put(app.viewmodel.FavouritesViewModel.class, viewmodel.FavouritesViewModelFactory.create())
      .put(app.viewmodel.EnquiriesViewModel.class, viewmodel.EnquiriesViewModelFactory.create())
      .put(app.search3.UserEnquiriesViewModel.class, search.UserEnquiriesViewModelFactory.create())
      .put(ralrinia.ListingValleTiaViewModel.class, viewmodel.ListingValleTiaViewModelFactory.create())
      .put(app.di.ListingSummaryViewModel.class, app.di.ListingSummaryViewModelFactory.create())
      .put(app.di.ListingDetailsViewModel.class, app.di.ListingDetailsViewModelFactory.create())
      .put(app.di.ListingDetailViewModel.class, app.di.ListingDetailViewModelFactory.create())
      .put(app.listing.details.ListingDetailsViewModel.class, viewmodel.ListingDetailsViewModelFactory.create())
      .put(app.search4.HomeViewModel.class, search.HomeViewModelFactory.create())
      .put(app.search4.SearchFilterViewModel.class, search.SearchFilterViewModelFactory.create())
      .put(app.search4.SearchViewModel.class, search.SearchViewModelFactory.create())
      .put(ralrinia.ValleTiaViewModel.class, viewmodel.ValleTiaViewModelFactory.create())
      .put(app.viewmodels.GroupedListingsViewModel.class, viewmodel.GroupedListingsViewModelFactory.create())
      .put(app.viewmodels.ReportViewModel.class, viewmodel.ReportViewModelFactory.create())
      .put(app.di.ListingContactViewModel.class, app.di.ListingContactViewModelFactory.create())
      .put(app.viewmodels.ContactMessageViewModel.class, viewmodel.ContactMessageViewModelFactory.create())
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
      .put(app.viewmodels.SearchResultsViewModel.class, viewmodel.SearchResultsViewModelFactory.create())
      .put(app.viewmodels.NotificationsViewModel.class, viewmodel.NotificationsViewModelFactory.create())
      .put(app.viewmodels.SearchViewModel.class, viewmodel.SearchViewModelFactory.create())
      .put(app.viewmodel2.ProfileViewModel.class, viewmodel.ProfileViewModelFactory.create())
      .put(app.viewmodels.SettingsViewModel.class, viewmodel.SettingsViewModelFactory.create())
      .put(app.viewmodels.IntegrityViewModel.class, viewmodel.IntegrityViewModelFactory.create())
      .put(app.viewmodel2.LoginViewModel.class, viewmodel.LoginViewModelFactory.create())
      .put(app.viewmodels.ContactUsViewModel.class, viewmodel.ContactUsViewModelFactory.create())
      .put(app.viewmodel.SavedSearchesViewModel.class, viewmodel.SavedSearchesViewModelFactory.create())
      .put(app.search3.TravelTimeViewModel.class, search.TravelTimeViewModelFactory.create())
      .put(app.search3.SearchAreaMapViewModel.class, search.SearchAreaMapViewModelFactory.create())
      .put(app.search3.SearchAreaViewModel.class, search.SearchAreaViewModelFactory.create())
      .put(app.search3.PhoneMapResultsViewModel.class, search.PhoneMapResultsViewModelFactory.create())
      .put(app.search3.SearchCriteriaViewModel.class, search.SearchCriteriaViewModelFactory.create())
      .put(app.search3.MapSearchViewModel2.class, search.MapSearchListViewModelFactory.create())
      .put(app.search3.MapSearchViewModel3.class, search.MapSearchResultsViewModelFactory.create())
      .put(app.search3.FavouritesViewModel.class, search.FavouritesViewModelFactory.create())
      .put(app.map.viewmodel.ListingInfoWindowViewModel.class, viewmodel.ListingInfoWindowViewModelFactory.create())
      .put(app.map.viewmodel.GroupListingInfoViewModel.class, viewmodel.GroupListingInfoViewModelFactory.create())
      .put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, viewmodel.DevelopmentInfoWindowViewModelFactory.create())
      .put(app.search3.MapSearchViewModel.class, search.MapSearchViewModelFactory.create())
      .put(app.search.viewmodel.SearchSuggestionsViewModel.class, viewmodel.SearchSuggestionsViewModelFactory.create())
      .put(app.viewmodels.DevelopmentViewModel.class, viewmodel.DevelopmentViewModelFactory.create())
      .put(app.viewmodel.HomeViewModel.class, viewmodel.HomeViewModelFactory.create())
      .put(app.viewmodel.FavouritesViewModel.class, viewmodel.FavouritesViewModelFactory.create())
      .put(app.viewmodel.EnquiriesViewModel.class, viewmodel.EnquiriesViewModelFactory.create())
      .put(app.search3.UserEnquiriesViewModel.class, search.UserEnquiriesViewModelFactory.create())
      .put(ralrinia.ListingValleTiaViewModel.class, viewmodel.ListingValleTiaViewModelFactory.create())
      .put(app.di.ListingSummaryViewModel.class, app.di.ListingSummaryViewModelFactory.create())
      .put(app.di.ListingDetailsViewModel.class, app.di.ListingDetailsViewModelFactory.create())
      .put(app.di.ListingDetailViewModel.class, app.di.ListingDetailViewModelFactory.create())
      .put(app.listing.details.ListingDetailsViewModel.class, viewmodel.ListingDetailsViewModelFactory.create())
      .put(app.search4.HomeViewModel.class, search.HomeViewModelFactory.create())
      .put(app.search4.SearchFilterViewModel.class, search.SearchFilterViewModelFactory.create())
      .put(app.search4.SearchViewModel.class, search.SearchViewModelFactory.create())
      .put(ralrinia.ValleTiaViewModel.class, viewmodel.ValleTiaViewModelFactory.create())
      .put(app.viewmodels.GroupedListingsViewModel.class, viewmodel.GroupedListingsViewModelFactory.create())
      .put(app.viewmodels.ReportViewModel.class, viewmodel.ReportViewModelFactory.create())
      .put(app.di.ListingContactViewModel.class, app.di.ListingContactViewModelFactory.create())
      .put(app.viewmodels.ContactMessageViewModel.class, viewmodel.ContactMessageViewModelFactory.create())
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
  /**
   * This injects a TabAreaSearchActivity through TabAreaSearchActivityInjector, using the same
   * provider map as every other subcomponent here.
   */
  private static final class TabAreaSearchActivityComponent implements TabAreaSearchActivitySubcomponentContract {
    private final TabAreaSearchActivityComponent self = this;

    private final AppComponent parent;

    private TabAreaSearchActivityComponent(AppComponent parent,
        TabAreaSearchActivity activity) {
      this.parent = parent;

    }

    private TabAreaSearchActivity injectInto(TabAreaSearchActivity activity) {
      TabAreaSearchActivityInjector.injectViewModelFactory(activity, newFactory());
      return activity;
    }


    /**
     * This is another copy of the shared map. A class put twice makes build() throw when this
     * activity is injected.
     */
    private Map providerMap() {
      return
      ImmutableMap.builderWithExpectedSize(42)
      .put(app.viewmodels.SearchResultsViewModel.class, viewmodel.SearchResultsViewModelFactory.create())
      .put(app.viewmodels.NotificationsViewModel.class, viewmodel.NotificationsViewModelFactory.create())
      .put(app.viewmodels.SearchViewModel.class, viewmodel.SearchViewModelFactory.create())
      .put(app.viewmodel2.ProfileViewModel.class, viewmodel.ProfileViewModelFactory.create())
      .put(app.viewmodels.SettingsViewModel.class, viewmodel.SettingsViewModelFactory.create())
      .put(app.viewmodels.IntegrityViewModel.class, viewmodel.IntegrityViewModelFactory.create())
      .put(app.viewmodel2.LoginViewModel.class, viewmodel.LoginViewModelFactory.create())
      .put(app.viewmodels.ContactUsViewModel.class, viewmodel.ContactUsViewModelFactory.create())
      .put(app.viewmodel.SavedSearchesViewModel.class, viewmodel.SavedSearchesViewModelFactory.create())
      .put(app.search3.TravelTimeViewModel.class, search.TravelTimeViewModelFactory.create())
      .put(app.search3.SearchAreaMapViewModel.class, search.SearchAreaMapViewModelFactory.create())
      .put(app.search3.SearchAreaViewModel.class, search.SearchAreaViewModelFactory.create())
      .put(app.search3.PhoneMapResultsViewModel.class, search.PhoneMapResultsViewModelFactory.create())
      .put(app.search3.SearchCriteriaViewModel.class, search.SearchCriteriaViewModelFactory.create())
      .put(app.search3.MapSearchViewModel2.class, search.MapSearchListViewModelFactory.create())
      .put(app.search3.MapSearchViewModel3.class, search.MapSearchResultsViewModelFactory.create())
      .put(app.search3.FavouritesViewModel.class, search.FavouritesViewModelFactory.create())
      .put(app.map.viewmodel.ListingInfoWindowViewModel.class, viewmodel.ListingInfoWindowViewModelFactory.create())
      .put(app.map.viewmodel.GroupListingInfoViewModel.class, viewmodel.GroupListingInfoViewModelFactory.create())
      .put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, viewmodel.DevelopmentInfoWindowViewModelFactory.create())
      .put(app.search3.MapSearchViewModel.class, search.MapSearchViewModelFactory.create())
      .put(app.search.viewmodel.SearchSuggestionsViewModel.class, viewmodel.SearchSuggestionsViewModelFactory.create())
      .put(app.viewmodels.DevelopmentViewModel.class, viewmodel.DevelopmentViewModelFactory.create())
      .put(app.viewmodel.HomeViewModel.class, viewmodel.HomeViewModelFactory.create())
      .put(app.viewmodel.FavouritesViewModel.class, viewmodel.FavouritesViewModelFactory.create())
      .put(app.viewmodel.EnquiriesViewModel.class, viewmodel.EnquiriesViewModelFactory.create())
      .put(app.search3.UserEnquiriesViewModel.class, search.UserEnquiriesViewModelFactory.create())
      .put(ralrinia.ListingValleTiaViewModel.class, viewmodel.ListingValleTiaViewModelFactory.create())
      .put(app.di.ListingSummaryViewModel.class, app.di.ListingSummaryViewModelFactory.create())
      .put(app.di.ListingDetailsViewModel.class, app.di.ListingDetailsViewModelFactory.create())
      .put(app.di.ListingDetailViewModel.class, app.di.ListingDetailViewModelFactory.create())
      .put(app.listing.details.ListingDetailsViewModel.class, viewmodel.ListingDetailsViewModelFactory.create())
      .put(app.search4.HomeViewModel.class, search.HomeViewModelFactory.create())
      .put(app.search4.SearchFilterViewModel.class, search.SearchFilterViewModelFactory.create())
      .put(app.search4.SearchViewModel.class, search.SearchViewModelFactory.create())
      .put(ralrinia.ValleTiaViewModel.class, viewmodel.ValleTiaViewModelFactory.create())
      .put(app.viewmodels.GroupedListingsViewModel.class, viewmodel.GroupedListingsViewModelFactory.create())
      .put(app.viewmodels.ReportViewModel.class, viewmodel.ReportViewModelFactory.create())
      .put(app.di.ListingContactViewModel.class, app.di.ListingContactViewModelFactory.create())
      .put(app.viewmodels.ContactMessageViewModel.class, viewmodel.ContactMessageViewModelFactory.create())
      .build();
    }


    /**
     * A new map and factory are built for every injection.
     */
    private ViewModelProviderFactory newFactory() {
      return new ViewModelProviderFactory(providerMap());
    }

    /**
     * The cast requires a TabAreaSearchActivity. Any other type throws ClassCastException.
     */
    @Override
    public void inject(Object arg0) {
      injectActivity((TabAreaSearchActivity) arg0);
    }

    public void injectActivity(TabAreaSearchActivity activity) {
      injectInto(activity);
    }

  }
  /**
   * This injects a PhoneAreaSearchActivity through PhoneAreaSearchActivityInjector, using the same
   * provider map as every other subcomponent here.
   */
  private static final class PhoneAreaSearchActivityComponent implements PhoneAreaSearchActivitySubcomponentContract {
    private final PhoneAreaSearchActivityComponent self = this;

    private final AppComponent parent;

    private PhoneAreaSearchActivityComponent(AppComponent parent,
        PhoneAreaSearchActivity activity) {
      this.parent = parent;

    }

    private PhoneAreaSearchActivity injectInto(PhoneAreaSearchActivity activity) {
      PhoneAreaSearchActivityInjector.injectViewModelFactory(activity, newFactory());
      return activity;
    }


    /**
     * This is another copy of the shared map. A class put twice makes build() throw when this
     * activity is injected.
     */
    private Map providerMap() {
      return
      ImmutableMap.builderWithExpectedSize(42)
      .put(app.viewmodels.SearchResultsViewModel.class, viewmodel.SearchResultsViewModelFactory.create())
      .put(app.viewmodels.NotificationsViewModel.class, viewmodel.NotificationsViewModelFactory.create())
      .put(app.viewmodels.SearchViewModel.class, viewmodel.SearchViewModelFactory.create())
      .put(app.viewmodel2.ProfileViewModel.class, viewmodel.ProfileViewModelFactory.create())
      .put(app.viewmodels.SettingsViewModel.class, viewmodel.SettingsViewModelFactory.create())
      .put(app.viewmodels.IntegrityViewModel.class, viewmodel.IntegrityViewModelFactory.create())
      .put(app.viewmodel2.LoginViewModel.class, viewmodel.LoginViewModelFactory.create())
      .put(app.viewmodels.ContactUsViewModel.class, viewmodel.ContactUsViewModelFactory.create())
      .put(app.viewmodel.SavedSearchesViewModel.class, viewmodel.SavedSearchesViewModelFactory.create())
      .put(app.search3.TravelTimeViewModel.class, search.TravelTimeViewModelFactory.create())
      .put(app.search3.SearchAreaMapViewModel.class, search.SearchAreaMapViewModelFactory.create())
      .put(app.search3.SearchAreaViewModel.class, search.SearchAreaViewModelFactory.create())
      .put(app.search3.PhoneMapResultsViewModel.class, search.PhoneMapResultsViewModelFactory.create())
      .put(app.search3.SearchCriteriaViewModel.class, search.SearchCriteriaViewModelFactory.create())
      .put(app.search3.MapSearchViewModel2.class, search.MapSearchListViewModelFactory.create())
      .put(app.search3.MapSearchViewModel3.class, search.MapSearchResultsViewModelFactory.create())
      .put(app.search3.FavouritesViewModel.class, search.FavouritesViewModelFactory.create())
      .put(app.map.viewmodel.ListingInfoWindowViewModel.class, viewmodel.ListingInfoWindowViewModelFactory.create())
      .put(app.map.viewmodel.GroupListingInfoViewModel.class, viewmodel.GroupListingInfoViewModelFactory.create())
      .put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, viewmodel.DevelopmentInfoWindowViewModelFactory.create())
      .put(app.search3.MapSearchViewModel.class, search.MapSearchViewModelFactory.create())
      .put(app.search.viewmodel.SearchSuggestionsViewModel.class, viewmodel.SearchSuggestionsViewModelFactory.create())
      .put(app.viewmodels.DevelopmentViewModel.class, viewmodel.DevelopmentViewModelFactory.create())
      .put(app.viewmodel.HomeViewModel.class, viewmodel.HomeViewModelFactory.create())
      .put(app.viewmodel.FavouritesViewModel.class, viewmodel.FavouritesViewModelFactory.create())
      .put(app.viewmodel.EnquiriesViewModel.class, viewmodel.EnquiriesViewModelFactory.create())
      .put(app.search3.UserEnquiriesViewModel.class, search.UserEnquiriesViewModelFactory.create())
      .put(ralrinia.ListingValleTiaViewModel.class, viewmodel.ListingValleTiaViewModelFactory.create())
      .put(app.di.ListingSummaryViewModel.class, app.di.ListingSummaryViewModelFactory.create())
      .put(app.di.ListingDetailsViewModel.class, app.di.ListingDetailsViewModelFactory.create())
      .put(app.di.ListingDetailViewModel.class, app.di.ListingDetailViewModelFactory.create())
      .put(app.listing.details.ListingDetailsViewModel.class, viewmodel.ListingDetailsViewModelFactory.create())
      .put(app.search4.HomeViewModel.class, search.HomeViewModelFactory.create())
      .put(app.search4.SearchFilterViewModel.class, search.SearchFilterViewModelFactory.create())
      .put(app.search4.SearchViewModel.class, search.SearchViewModelFactory.create())
      .put(ralrinia.ValleTiaViewModel.class, viewmodel.ValleTiaViewModelFactory.create())
      .put(app.viewmodels.GroupedListingsViewModel.class, viewmodel.GroupedListingsViewModelFactory.create())
      .put(app.viewmodels.ReportViewModel.class, viewmodel.ReportViewModelFactory.create())
      .put(app.di.ListingContactViewModel.class, app.di.ListingContactViewModelFactory.create())
      .put(app.viewmodels.ContactMessageViewModel.class, viewmodel.ContactMessageViewModelFactory.create())
      .build();
    }


    /**
     * A new map and factory are built for every injection.
     */
    private ViewModelProviderFactory newFactory() {
      return new ViewModelProviderFactory(providerMap());
    }

    /**
     * The cast requires a PhoneAreaSearchActivity. Any other type throws ClassCastException.
     */
    @Override
    public void inject(Object arg0) {
      injectActivity((PhoneAreaSearchActivity) arg0);
    }

    public void injectActivity(PhoneAreaSearchActivity activity) {
      injectInto(activity);
    }

  }
  /**
   * This injects a TabAreaSearchDialogActivity through TabAreaSearchDialogActivityInjector, using the same
   * provider map as every other subcomponent here.
   */
  private static final class TabAreaSearchDialogActivityComponent implements TabAreaSearchDialogActivitySubcomponentContract {
    private final TabAreaSearchDialogActivityComponent self = this;

    private final AppComponent parent;

    private TabAreaSearchDialogActivityComponent(AppComponent parent,
        TabAreaSearchDialogActivity activity) {
      this.parent = parent;

    }

    private TabAreaSearchDialogActivity injectInto(TabAreaSearchDialogActivity activity) {
      TabAreaSearchDialogActivityInjector.injectViewModelFactory(activity, newFactory());
      return activity;
    }


    /**
     * This is another copy of the shared map. A class put twice makes build() throw when this
     * activity is injected.
     */
    private Map providerMap() {
      return
      ImmutableMap.builderWithExpectedSize(42)
      .put(app.viewmodels.SearchResultsViewModel.class, viewmodel.SearchResultsViewModelFactory.create())
      .put(app.viewmodels.NotificationsViewModel.class, viewmodel.NotificationsViewModelFactory.create())
      .put(app.viewmodels.SearchViewModel.class, viewmodel.SearchViewModelFactory.create())
      .put(app.viewmodel2.ProfileViewModel.class, viewmodel.ProfileViewModelFactory.create())
      .put(app.viewmodels.SettingsViewModel.class, viewmodel.SettingsViewModelFactory.create())
      .put(app.viewmodels.IntegrityViewModel.class, viewmodel.IntegrityViewModelFactory.create())
      .put(app.viewmodel2.LoginViewModel.class, viewmodel.LoginViewModelFactory.create())
      .put(app.viewmodels.ContactUsViewModel.class, viewmodel.ContactUsViewModelFactory.create())
      .put(app.viewmodel.SavedSearchesViewModel.class, viewmodel.SavedSearchesViewModelFactory.create())
      .put(app.search3.TravelTimeViewModel.class, search.TravelTimeViewModelFactory.create())
      .put(app.search3.SearchAreaMapViewModel.class, search.SearchAreaMapViewModelFactory.create())
      .put(app.search3.SearchAreaViewModel.class, search.SearchAreaViewModelFactory.create())
      .put(app.search3.PhoneMapResultsViewModel.class, search.PhoneMapResultsViewModelFactory.create())
      .put(app.search3.SearchCriteriaViewModel.class, search.SearchCriteriaViewModelFactory.create())
      .put(app.search3.MapSearchViewModel2.class, search.MapSearchListViewModelFactory.create())
      .put(app.search3.MapSearchViewModel3.class, search.MapSearchResultsViewModelFactory.create())
      .put(app.search3.FavouritesViewModel.class, search.FavouritesViewModelFactory.create())
      .put(app.map.viewmodel.ListingInfoWindowViewModel.class, viewmodel.ListingInfoWindowViewModelFactory.create())
      .put(app.map.viewmodel.GroupListingInfoViewModel.class, viewmodel.GroupListingInfoViewModelFactory.create())
      .put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, viewmodel.DevelopmentInfoWindowViewModelFactory.create())
      .put(app.search3.MapSearchViewModel.class, search.MapSearchViewModelFactory.create())
      .put(app.search.viewmodel.SearchSuggestionsViewModel.class, viewmodel.SearchSuggestionsViewModelFactory.create())
      .put(app.viewmodels.DevelopmentViewModel.class, viewmodel.DevelopmentViewModelFactory.create())
      .put(app.viewmodel.HomeViewModel.class, viewmodel.HomeViewModelFactory.create())
      .put(app.viewmodel.FavouritesViewModel.class, viewmodel.FavouritesViewModelFactory.create())
      .put(app.viewmodel.EnquiriesViewModel.class, viewmodel.EnquiriesViewModelFactory.create())
      .put(app.search3.UserEnquiriesViewModel.class, search.UserEnquiriesViewModelFactory.create())
      .put(ralrinia.ListingValleTiaViewModel.class, viewmodel.ListingValleTiaViewModelFactory.create())
      .put(app.di.ListingSummaryViewModel.class, app.di.ListingSummaryViewModelFactory.create())
      .put(app.di.ListingDetailsViewModel.class, app.di.ListingDetailsViewModelFactory.create())
      .put(app.di.ListingDetailViewModel.class, app.di.ListingDetailViewModelFactory.create())
      .put(app.listing.details.ListingDetailsViewModel.class, viewmodel.ListingDetailsViewModelFactory.create())
      .put(app.search4.HomeViewModel.class, search.HomeViewModelFactory.create())
      .put(app.search4.SearchFilterViewModel.class, search.SearchFilterViewModelFactory.create())
      .put(app.search4.SearchViewModel.class, search.SearchViewModelFactory.create())
      .put(ralrinia.ValleTiaViewModel.class, viewmodel.ValleTiaViewModelFactory.create())
      .put(app.viewmodels.GroupedListingsViewModel.class, viewmodel.GroupedListingsViewModelFactory.create())
      .put(app.viewmodels.ReportViewModel.class, viewmodel.ReportViewModelFactory.create())
      .put(app.di.ListingContactViewModel.class, app.di.ListingContactViewModelFactory.create())
      .put(app.viewmodels.ContactMessageViewModel.class, viewmodel.ContactMessageViewModelFactory.create())
      .build();
    }


    /**
     * A new map and factory are built for every injection.
     */
    private ViewModelProviderFactory newFactory() {
      return new ViewModelProviderFactory(providerMap());
    }

    /**
     * The cast requires a TabAreaSearchDialogActivity. Any other type throws ClassCastException.
     */
    @Override
    public void inject(Object arg0) {
      injectActivity((TabAreaSearchDialogActivity) arg0);
    }

    public void injectActivity(TabAreaSearchDialogActivity activity) {
      injectInto(activity);
    }

  }
  /**
   * This injects a LocationActivity through LocationActivityInjector, using the same
   * provider map as every other subcomponent here.
   */
  private static final class LocationActivityComponent implements LocationActivitySubcomponentContract {
    private final LocationActivityComponent self = this;

    private final AppComponent parent;

    private LocationActivityComponent(AppComponent parent,
        LocationActivity activity) {
      this.parent = parent;

    }

    private LocationActivity injectInto(LocationActivity activity) {
      LocationActivityInjector.injectViewModelFactory(activity, newFactory());
      return activity;
    }


    /**
     * This is another copy of the shared map. A class put twice makes build() throw when this
     * activity is injected.
     */
    private Map providerMap() {
      return
      ImmutableMap.builderWithExpectedSize(42)
      .put(app.viewmodels.SearchResultsViewModel.class, viewmodel.SearchResultsViewModelFactory.create())
      .put(app.viewmodels.NotificationsViewModel.class, viewmodel.NotificationsViewModelFactory.create())
      .put(app.viewmodels.SearchViewModel.class, viewmodel.SearchViewModelFactory.create())
      .put(app.viewmodel2.ProfileViewModel.class, viewmodel.ProfileViewModelFactory.create())
      .put(app.viewmodels.SettingsViewModel.class, viewmodel.SettingsViewModelFactory.create())
      .put(app.viewmodels.IntegrityViewModel.class, viewmodel.IntegrityViewModelFactory.create())
      .put(app.viewmodel2.LoginViewModel.class, viewmodel.LoginViewModelFactory.create())
      .put(app.viewmodels.ContactUsViewModel.class, viewmodel.ContactUsViewModelFactory.create())
      .put(app.viewmodel.SavedSearchesViewModel.class, viewmodel.SavedSearchesViewModelFactory.create())
      .put(app.search3.TravelTimeViewModel.class, search.TravelTimeViewModelFactory.create())
      .put(app.search3.SearchAreaMapViewModel.class, search.SearchAreaMapViewModelFactory.create())
      .put(app.search3.SearchAreaViewModel.class, search.SearchAreaViewModelFactory.create())
      .put(app.search3.PhoneMapResultsViewModel.class, search.PhoneMapResultsViewModelFactory.create())
      .put(app.search3.SearchCriteriaViewModel.class, search.SearchCriteriaViewModelFactory.create())
      .put(app.search3.MapSearchViewModel2.class, search.MapSearchListViewModelFactory.create())
      .put(app.search3.MapSearchViewModel3.class, search.MapSearchResultsViewModelFactory.create())
      .put(app.search3.FavouritesViewModel.class, search.FavouritesViewModelFactory.create())
      .put(app.map.viewmodel.ListingInfoWindowViewModel.class, viewmodel.ListingInfoWindowViewModelFactory.create())
      .put(app.map.viewmodel.GroupListingInfoViewModel.class, viewmodel.GroupListingInfoViewModelFactory.create())
      .put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, viewmodel.DevelopmentInfoWindowViewModelFactory.create())
      .put(app.search3.MapSearchViewModel.class, search.MapSearchViewModelFactory.create())
      .put(app.search.viewmodel.SearchSuggestionsViewModel.class, viewmodel.SearchSuggestionsViewModelFactory.create())
      .put(app.viewmodels.DevelopmentViewModel.class, viewmodel.DevelopmentViewModelFactory.create())
      .put(app.viewmodel.HomeViewModel.class, viewmodel.HomeViewModelFactory.create())
      .put(app.viewmodel.FavouritesViewModel.class, viewmodel.FavouritesViewModelFactory.create())
      .put(app.viewmodel.EnquiriesViewModel.class, viewmodel.EnquiriesViewModelFactory.create())
      .put(app.search3.UserEnquiriesViewModel.class, search.UserEnquiriesViewModelFactory.create())
      .put(ralrinia.ListingValleTiaViewModel.class, viewmodel.ListingValleTiaViewModelFactory.create())
      .put(app.di.ListingSummaryViewModel.class, app.di.ListingSummaryViewModelFactory.create())
      .put(app.di.ListingDetailsViewModel.class, app.di.ListingDetailsViewModelFactory.create())
      .put(app.di.ListingDetailViewModel.class, app.di.ListingDetailViewModelFactory.create())
      .put(app.listing.details.ListingDetailsViewModel.class, viewmodel.ListingDetailsViewModelFactory.create())
      .put(app.search4.HomeViewModel.class, search.HomeViewModelFactory.create())
      .put(app.search4.SearchFilterViewModel.class, search.SearchFilterViewModelFactory.create())
      .put(app.search4.SearchViewModel.class, search.SearchViewModelFactory.create())
      .put(ralrinia.ValleTiaViewModel.class, viewmodel.ValleTiaViewModelFactory.create())
      .put(app.viewmodels.GroupedListingsViewModel.class, viewmodel.GroupedListingsViewModelFactory.create())
      .put(app.viewmodels.ReportViewModel.class, viewmodel.ReportViewModelFactory.create())
      .put(app.di.ListingContactViewModel.class, app.di.ListingContactViewModelFactory.create())
      .put(app.viewmodels.ContactMessageViewModel.class, viewmodel.ContactMessageViewModelFactory.create())
      .build();
    }


    /**
     * A new map and factory are built for every injection.
     */
    private ViewModelProviderFactory newFactory() {
      return new ViewModelProviderFactory(providerMap());
    }

    /**
     * The cast requires a LocationActivity. Any other type throws ClassCastException.
     */
    @Override
    public void inject(Object arg0) {
      injectActivity((LocationActivity) arg0);
    }

    public void injectActivity(LocationActivity activity) {
      injectInto(activity);
    }

  }
  /**
   * This injects a BrowseActivity through BrowseActivityInjector, using the same
   * provider map as every other subcomponent here.
   */
  private static final class BrowseActivityComponent implements BrowseActivitySubcomponentContract {
    private final BrowseActivityComponent self = this;

    private final AppComponent parent;

    private BrowseActivityComponent(AppComponent parent,
        BrowseActivity activity) {
      this.parent = parent;

    }

    private BrowseActivity injectInto(BrowseActivity activity) {
      BrowseActivityInjector.injectViewModelFactory(activity, newFactory());
      return activity;
    }


    /**
     * This is another copy of the shared map. A class put twice makes build() throw when this
     * activity is injected.
     */
    private Map providerMap() {
      return
      ImmutableMap.builderWithExpectedSize(42)
      .put(app.viewmodels.SearchResultsViewModel.class, viewmodel.SearchResultsViewModelFactory.create())
      .put(app.viewmodels.NotificationsViewModel.class, viewmodel.NotificationsViewModelFactory.create())
      .put(app.viewmodels.SearchViewModel.class, viewmodel.SearchViewModelFactory.create())
      .put(app.viewmodel2.ProfileViewModel.class, viewmodel.ProfileViewModelFactory.create())
      .put(app.viewmodels.SettingsViewModel.class, viewmodel.SettingsViewModelFactory.create())
      .put(app.viewmodels.IntegrityViewModel.class, viewmodel.IntegrityViewModelFactory.create())
      .put(app.viewmodel2.LoginViewModel.class, viewmodel.LoginViewModelFactory.create())
      .put(app.viewmodels.ContactUsViewModel.class, viewmodel.ContactUsViewModelFactory.create())
      .put(app.viewmodel.SavedSearchesViewModel.class, viewmodel.SavedSearchesViewModelFactory.create())
      .put(app.search3.TravelTimeViewModel.class, search.TravelTimeViewModelFactory.create())
      .put(app.search3.SearchAreaMapViewModel.class, search.SearchAreaMapViewModelFactory.create())
      .put(app.search3.SearchAreaViewModel.class, search.SearchAreaViewModelFactory.create())
      .put(app.search3.PhoneMapResultsViewModel.class, search.PhoneMapResultsViewModelFactory.create())
      .put(app.search3.SearchCriteriaViewModel.class, search.SearchCriteriaViewModelFactory.create())
      .put(app.search3.MapSearchViewModel2.class, search.MapSearchListViewModelFactory.create())
      .put(app.search3.MapSearchViewModel3.class, search.MapSearchResultsViewModelFactory.create())
      .put(app.search3.FavouritesViewModel.class, search.FavouritesViewModelFactory.create())
      .put(app.map.viewmodel.ListingInfoWindowViewModel.class, viewmodel.ListingInfoWindowViewModelFactory.create())
      .put(app.map.viewmodel.GroupListingInfoViewModel.class, viewmodel.GroupListingInfoViewModelFactory.create())
      .put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, viewmodel.DevelopmentInfoWindowViewModelFactory.create())
      .put(app.search3.MapSearchViewModel.class, search.MapSearchViewModelFactory.create())
      .put(app.search.viewmodel.SearchSuggestionsViewModel.class, viewmodel.SearchSuggestionsViewModelFactory.create())
      .put(app.viewmodels.DevelopmentViewModel.class, viewmodel.DevelopmentViewModelFactory.create())
      .put(app.viewmodel.HomeViewModel.class, viewmodel.HomeViewModelFactory.create())
      .put(app.viewmodel.FavouritesViewModel.class, viewmodel.FavouritesViewModelFactory.create())
      .put(app.viewmodel.EnquiriesViewModel.class, viewmodel.EnquiriesViewModelFactory.create())
      .put(app.search3.UserEnquiriesViewModel.class, search.UserEnquiriesViewModelFactory.create())
      .put(ralrinia.ListingValleTiaViewModel.class, viewmodel.ListingValleTiaViewModelFactory.create())
      .put(app.di.ListingSummaryViewModel.class, app.di.ListingSummaryViewModelFactory.create())
      .put(app.di.ListingDetailsViewModel.class, app.di.ListingDetailsViewModelFactory.create())
      .put(app.di.ListingDetailViewModel.class, app.di.ListingDetailViewModelFactory.create())
      .put(app.listing.details.ListingDetailsViewModel.class, viewmodel.ListingDetailsViewModelFactory.create())
      .put(app.search4.HomeViewModel.class, search.HomeViewModelFactory.create())
      .put(app.search4.SearchFilterViewModel.class, search.SearchFilterViewModelFactory.create())
      .put(app.search4.SearchViewModel.class, search.SearchViewModelFactory.create())
      .put(ralrinia.ValleTiaViewModel.class, viewmodel.ValleTiaViewModelFactory.create())
      .put(app.viewmodels.GroupedListingsViewModel.class, viewmodel.GroupedListingsViewModelFactory.create())
      .put(app.viewmodels.ReportViewModel.class, viewmodel.ReportViewModelFactory.create())
      .put(app.di.ListingContactViewModel.class, app.di.ListingContactViewModelFactory.create())
      .put(app.viewmodels.ContactMessageViewModel.class, viewmodel.ContactMessageViewModelFactory.create())
      .build();
    }


    /**
     * A new map and factory are built for every injection.
     */
    private ViewModelProviderFactory newFactory() {
      return new ViewModelProviderFactory(providerMap());
    }

    /**
     * The cast requires a BrowseActivity. Any other type throws ClassCastException.
     */
    @Override
    public void inject(Object arg0) {
      injectActivity((BrowseActivity) arg0);
    }

    public void injectActivity(BrowseActivity activity) {
      injectInto(activity);
    }

  }
  /**
   * This injects a AuthenticationActivity through AuthenticationActivityInjector, using the same
   * provider map as every other subcomponent here.
   */
  private static final class AuthenticationActivityComponent implements AuthenticationActivitySubcomponentContract {
    private final AuthenticationActivityComponent self = this;

    private final AppComponent parent;

    private AuthenticationActivityComponent(AppComponent parent,
        AuthenticationActivity activity) {
      this.parent = parent;

    }

    private AuthenticationActivity injectInto(AuthenticationActivity activity) {
      AuthenticationActivityInjector.injectViewModelFactory(activity, newFactory());
      return activity;
    }


    /**
     * This is another copy of the shared map. A class put twice makes build() throw when this
     * activity is injected.
     */
    private Map providerMap() {
      return
      ImmutableMap.builderWithExpectedSize(42)
      .put(app.viewmodels.SearchResultsViewModel.class, viewmodel.SearchResultsViewModelFactory.create())
      .put(app.viewmodels.NotificationsViewModel.class, viewmodel.NotificationsViewModelFactory.create())
      .put(app.viewmodels.SearchViewModel.class, viewmodel.SearchViewModelFactory.create())
      .put(app.viewmodel2.ProfileViewModel.class, viewmodel.ProfileViewModelFactory.create())
      .put(app.viewmodels.SettingsViewModel.class, viewmodel.SettingsViewModelFactory.create())
      .put(app.viewmodels.IntegrityViewModel.class, viewmodel.IntegrityViewModelFactory.create())
      .put(app.viewmodel2.LoginViewModel.class, viewmodel.LoginViewModelFactory.create())
      .put(app.viewmodels.ContactUsViewModel.class, viewmodel.ContactUsViewModelFactory.create())
      .put(app.viewmodel.SavedSearchesViewModel.class, viewmodel.SavedSearchesViewModelFactory.create())
      .put(app.search3.TravelTimeViewModel.class, search.TravelTimeViewModelFactory.create())
      .put(app.search3.SearchAreaMapViewModel.class, search.SearchAreaMapViewModelFactory.create())
      .put(app.search3.SearchAreaViewModel.class, search.SearchAreaViewModelFactory.create())
      .put(app.search3.PhoneMapResultsViewModel.class, search.PhoneMapResultsViewModelFactory.create())
      .put(app.search3.SearchCriteriaViewModel.class, search.SearchCriteriaViewModelFactory.create())
      .put(app.search3.MapSearchViewModel2.class, search.MapSearchListViewModelFactory.create())
      .put(app.search3.MapSearchViewModel3.class, search.MapSearchResultsViewModelFactory.create())
      .put(app.search3.FavouritesViewModel.class, search.FavouritesViewModelFactory.create())
      .put(app.map.viewmodel.ListingInfoWindowViewModel.class, viewmodel.ListingInfoWindowViewModelFactory.create())
      .put(app.map.viewmodel.GroupListingInfoViewModel.class, viewmodel.GroupListingInfoViewModelFactory.create())
      .put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, viewmodel.DevelopmentInfoWindowViewModelFactory.create())
      .put(app.search3.MapSearchViewModel.class, search.MapSearchViewModelFactory.create())
      .put(app.search.viewmodel.SearchSuggestionsViewModel.class, viewmodel.SearchSuggestionsViewModelFactory.create())
      .put(app.viewmodels.DevelopmentViewModel.class, viewmodel.DevelopmentViewModelFactory.create())
      .put(app.viewmodel.HomeViewModel.class, viewmodel.HomeViewModelFactory.create())
      .put(app.viewmodel.FavouritesViewModel.class, viewmodel.FavouritesViewModelFactory.create())
      .put(app.viewmodel.EnquiriesViewModel.class, viewmodel.EnquiriesViewModelFactory.create())
      .put(app.search3.UserEnquiriesViewModel.class, search.UserEnquiriesViewModelFactory.create())
      .put(ralrinia.ListingValleTiaViewModel.class, viewmodel.ListingValleTiaViewModelFactory.create())
      .put(app.di.ListingSummaryViewModel.class, app.di.ListingSummaryViewModelFactory.create())
      .put(app.di.ListingDetailsViewModel.class, app.di.ListingDetailsViewModelFactory.create())
      .put(app.di.ListingDetailViewModel.class, app.di.ListingDetailViewModelFactory.create())
      .put(app.listing.details.ListingDetailsViewModel.class, viewmodel.ListingDetailsViewModelFactory.create())
      .put(app.search4.HomeViewModel.class, search.HomeViewModelFactory.create())
      .put(app.search4.SearchFilterViewModel.class, search.SearchFilterViewModelFactory.create())
      .put(app.search4.SearchViewModel.class, search.SearchViewModelFactory.create())
      .put(ralrinia.ValleTiaViewModel.class, viewmodel.ValleTiaViewModelFactory.create())
      .put(app.viewmodels.GroupedListingsViewModel.class, viewmodel.GroupedListingsViewModelFactory.create())
      .put(app.viewmodels.ReportViewModel.class, viewmodel.ReportViewModelFactory.create())
      .put(app.di.ListingContactViewModel.class, app.di.ListingContactViewModelFactory.create())
      .put(app.viewmodels.ContactMessageViewModel.class, viewmodel.ContactMessageViewModelFactory.create())
      .build();
    }


    /**
     * A new map and factory are built for every injection.
     */
    private ViewModelProviderFactory newFactory() {
      return new ViewModelProviderFactory(providerMap());
    }

    /**
     * The cast requires a AuthenticationActivity. Any other type throws ClassCastException.
     */
    @Override
    public void inject(Object arg0) {
      injectActivity((AuthenticationActivity) arg0);
    }

    public void injectActivity(AuthenticationActivity activity) {
      injectInto(activity);
    }

  }
  /**
   * This injects a DevToolsActivity through DevToolsActivityInjector, using the same
   * provider map as every other subcomponent here.
   */
  private static final class DevToolsActivityComponent implements DevToolsActivitySubcomponentContract {
    private final DevToolsActivityComponent self = this;

    private final AppComponent parent;

    private DevToolsActivityComponent(AppComponent parent,
        DevToolsActivity activity) {
      this.parent = parent;

    }

    private DevToolsActivity injectInto(DevToolsActivity activity) {
      DevToolsActivityInjector.injectViewModelFactory(activity, newFactory());
      return activity;
    }


    /**
     * This is another copy of the shared map. A class put twice makes build() throw when this
     * activity is injected.
     */
    private Map providerMap() {
      return
      ImmutableMap.builderWithExpectedSize(42)
      .put(app.viewmodels.SearchResultsViewModel.class, viewmodel.SearchResultsViewModelFactory.create())
      .put(app.viewmodels.NotificationsViewModel.class, viewmodel.NotificationsViewModelFactory.create())
      .put(app.viewmodels.SearchViewModel.class, viewmodel.SearchViewModelFactory.create())
      .put(app.viewmodel2.ProfileViewModel.class, viewmodel.ProfileViewModelFactory.create())
      .put(app.viewmodels.SettingsViewModel.class, viewmodel.SettingsViewModelFactory.create())
      .put(app.viewmodels.IntegrityViewModel.class, viewmodel.IntegrityViewModelFactory.create())
      .put(app.viewmodel2.LoginViewModel.class, viewmodel.LoginViewModelFactory.create())
      .put(app.viewmodels.ContactUsViewModel.class, viewmodel.ContactUsViewModelFactory.create())
      .put(app.viewmodel.SavedSearchesViewModel.class, viewmodel.SavedSearchesViewModelFactory.create())
      .put(app.search3.TravelTimeViewModel.class, search.TravelTimeViewModelFactory.create())
      .put(app.search3.SearchAreaMapViewModel.class, search.SearchAreaMapViewModelFactory.create())
      .put(app.search3.SearchAreaViewModel.class, search.SearchAreaViewModelFactory.create())
      .put(app.search3.PhoneMapResultsViewModel.class, search.PhoneMapResultsViewModelFactory.create())
      .put(app.search3.SearchCriteriaViewModel.class, search.SearchCriteriaViewModelFactory.create())
      .put(app.search3.MapSearchViewModel2.class, search.MapSearchListViewModelFactory.create())
      .put(app.search3.MapSearchViewModel3.class, search.MapSearchResultsViewModelFactory.create())
      .put(app.search3.FavouritesViewModel.class, search.FavouritesViewModelFactory.create())
      .put(app.map.viewmodel.ListingInfoWindowViewModel.class, viewmodel.ListingInfoWindowViewModelFactory.create())
      .put(app.map.viewmodel.GroupListingInfoViewModel.class, viewmodel.GroupListingInfoViewModelFactory.create())
      .put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, viewmodel.DevelopmentInfoWindowViewModelFactory.create())
      .put(app.search3.MapSearchViewModel.class, search.MapSearchViewModelFactory.create())
      .put(app.search.viewmodel.SearchSuggestionsViewModel.class, viewmodel.SearchSuggestionsViewModelFactory.create())
      .put(app.viewmodels.DevelopmentViewModel.class, viewmodel.DevelopmentViewModelFactory.create())
      .put(app.viewmodel.HomeViewModel.class, viewmodel.HomeViewModelFactory.create())
      .put(app.viewmodel.FavouritesViewModel.class, viewmodel.FavouritesViewModelFactory.create())
      .put(app.viewmodel.EnquiriesViewModel.class, viewmodel.EnquiriesViewModelFactory.create())
      .put(app.search3.UserEnquiriesViewModel.class, search.UserEnquiriesViewModelFactory.create())
      .put(ralrinia.ListingValleTiaViewModel.class, viewmodel.ListingValleTiaViewModelFactory.create())
      .put(app.di.ListingSummaryViewModel.class, app.di.ListingSummaryViewModelFactory.create())
      .put(app.di.ListingDetailsViewModel.class, app.di.ListingDetailsViewModelFactory.create())
      .put(app.di.ListingDetailViewModel.class, app.di.ListingDetailViewModelFactory.create())
      .put(app.listing.details.ListingDetailsViewModel.class, viewmodel.ListingDetailsViewModelFactory.create())
      .put(app.search4.HomeViewModel.class, search.HomeViewModelFactory.create())
      .put(app.search4.SearchFilterViewModel.class, search.SearchFilterViewModelFactory.create())
      .put(app.search4.SearchViewModel.class, search.SearchViewModelFactory.create())
      .put(ralrinia.ValleTiaViewModel.class, viewmodel.ValleTiaViewModelFactory.create())
      .put(app.viewmodels.GroupedListingsViewModel.class, viewmodel.GroupedListingsViewModelFactory.create())
      .put(app.viewmodels.ReportViewModel.class, viewmodel.ReportViewModelFactory.create())
      .put(app.di.ListingContactViewModel.class, app.di.ListingContactViewModelFactory.create())
      .put(app.viewmodels.ContactMessageViewModel.class, viewmodel.ContactMessageViewModelFactory.create())
      .build();
    }


    /**
     * A new map and factory are built for every injection.
     */
    private ViewModelProviderFactory newFactory() {
      return new ViewModelProviderFactory(providerMap());
    }

    /**
     * The cast requires a DevToolsActivity. Any other type throws ClassCastException.
     */
    @Override
    public void inject(Object arg0) {
      injectActivity((DevToolsActivity) arg0);
    }

    public void injectActivity(DevToolsActivity activity) {
      injectInto(activity);
    }

  }

/**
 * Injectors and injector factories that hand screens their view model factory.
 */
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
                    .put(app.viewmodels.SearchResultsViewModel.class, viewmodel.SearchResultsViewModelFactory.create())
                    .put(app.viewmodels.NotificationsViewModel.class, viewmodel.NotificationsViewModelFactory.create())
                    .put(app.viewmodels.SearchViewModel.class, viewmodel.SearchViewModelFactory.create())
                    .put(app.viewmodel2.ProfileViewModel.class, viewmodel.ProfileViewModelFactory.create())
                    .put(app.viewmodels.SettingsViewModel.class, viewmodel.SettingsViewModelFactory.create())
                    .put(app.viewmodels.IntegrityViewModel.class, viewmodel.IntegrityViewModelFactory.create())
                    .put(app.viewmodel2.LoginViewModel.class, viewmodel.LoginViewModelFactory.create())
                    .put(app.viewmodels.ContactUsViewModel.class, viewmodel.ContactUsViewModelFactory.create())
                    .put(app.viewmodel.SavedSearchesViewModel.class, viewmodel.SavedSearchesViewModelFactory.create())
                    .put(app.search3.TravelTimeViewModel.class, search.TravelTimeViewModelFactory.create())
                    .put(app.search3.SearchAreaMapViewModel.class, search.SearchAreaMapViewModelFactory.create())
                    .put(app.search3.SearchAreaViewModel.class, search.SearchAreaViewModelFactory.create())
                    .put(app.search3.PhoneMapResultsViewModel.class, search.PhoneMapResultsViewModelFactory.create())
                    .put(app.search3.SearchCriteriaViewModel.class, search.SearchCriteriaViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel2.class, search.MapSearchListViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel3.class, search.MapSearchResultsViewModelFactory.create())
                    .put(app.search3.FavouritesViewModel.class, search.FavouritesViewModelFactory.create())
                    .put(app.map.viewmodel.ListingInfoWindowViewModel.class, viewmodel.ListingInfoWindowViewModelFactory.create())
                    .put(app.map.viewmodel.GroupListingInfoViewModel.class, viewmodel.GroupListingInfoViewModelFactory.create())
                    .put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, viewmodel.DevelopmentInfoWindowViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel.class, search.MapSearchViewModelFactory.create())
                    .put(app.search.viewmodel.SearchSuggestionsViewModel.class, viewmodel.SearchSuggestionsViewModelFactory.create())
                    .put(app.viewmodels.DevelopmentViewModel.class, viewmodel.DevelopmentViewModelFactory.create())
                    .put(app.viewmodel.HomeViewModel.class, viewmodel.HomeViewModelFactory.create())
                    .put(app.viewmodel.FavouritesViewModel.class, viewmodel.FavouritesViewModelFactory.create())
                    .put(app.viewmodel.EnquiriesViewModel.class, viewmodel.EnquiriesViewModelFactory.create())
                    .put(app.search3.UserEnquiriesViewModel.class, search.UserEnquiriesViewModelFactory.create())
                    .put(ralrinia.ListingValleTiaViewModel.class, viewmodel.ListingValleTiaViewModelFactory.create())
                    .put(app.di.ListingSummaryViewModel.class, app.di.ListingSummaryViewModelFactory.create())
                    .put(app.di.ListingDetailsViewModel.class, app.di.ListingDetailsViewModelFactory.create())
                    .put(app.di.ListingDetailViewModel.class, app.di.ListingDetailViewModelFactory.create())
                    .put(app.listing.details.ListingDetailsViewModel.class, viewmodel.ListingDetailsViewModelFactory.create())
                    .put(app.search4.HomeViewModel.class, search.HomeViewModelFactory.create())
                    .put(app.search4.SearchFilterViewModel.class, search.SearchFilterViewModelFactory.create())
                    .put(app.search4.SearchViewModel.class, search.SearchViewModelFactory.create())
                    .put(ralrinia.ValleTiaViewModel.class, viewmodel.ValleTiaViewModelFactory.create())
                    .put(app.viewmodels.GroupedListingsViewModel.class, viewmodel.GroupedListingsViewModelFactory.create())
                    .put(app.viewmodels.ReportViewModel.class, viewmodel.ReportViewModelFactory.create())
                    .put(app.di.ListingContactViewModel.class, app.di.ListingContactViewModelFactory.create())
                    .put(app.viewmodels.ContactMessageViewModel.class, viewmodel.ContactMessageViewModelFactory.create())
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
                    .put(app.viewmodels.SearchResultsViewModel.class, viewmodel.SearchResultsViewModelFactory.create())
                    .put(app.viewmodels.NotificationsViewModel.class, viewmodel.NotificationsViewModelFactory.create())
                    .put(app.viewmodels.SearchViewModel.class, viewmodel.SearchViewModelFactory.create())
                    .put(app.viewmodel2.ProfileViewModel.class, viewmodel.ProfileViewModelFactory.create())
                    .put(app.viewmodels.SettingsViewModel.class, viewmodel.SettingsViewModelFactory.create())
                    .put(app.viewmodels.IntegrityViewModel.class, viewmodel.IntegrityViewModelFactory.create())
                    .put(app.viewmodel2.LoginViewModel.class, viewmodel.LoginViewModelFactory.create())
                    .put(app.viewmodels.ContactUsViewModel.class, viewmodel.ContactUsViewModelFactory.create())
                    .put(app.viewmodel.SavedSearchesViewModel.class, viewmodel.SavedSearchesViewModelFactory.create())
                    .put(app.search3.TravelTimeViewModel.class, search.TravelTimeViewModelFactory.create())
                    .put(app.search3.SearchAreaMapViewModel.class, search.SearchAreaMapViewModelFactory.create())
                    .put(app.search3.SearchAreaViewModel.class, search.SearchAreaViewModelFactory.create())
                    .put(app.search3.PhoneMapResultsViewModel.class, search.PhoneMapResultsViewModelFactory.create())
                    .put(app.search3.SearchCriteriaViewModel.class, search.SearchCriteriaViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel2.class, search.MapSearchListViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel3.class, search.MapSearchResultsViewModelFactory.create())
                    .put(app.search3.FavouritesViewModel.class, search.FavouritesViewModelFactory.create())
                    .put(app.map.viewmodel.ListingInfoWindowViewModel.class, viewmodel.ListingInfoWindowViewModelFactory.create())
                    .put(app.map.viewmodel.GroupListingInfoViewModel.class, viewmodel.GroupListingInfoViewModelFactory.create())
                    .put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, viewmodel.DevelopmentInfoWindowViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel.class, search.MapSearchViewModelFactory.create())
                    .put(app.search.viewmodel.SearchSuggestionsViewModel.class, viewmodel.SearchSuggestionsViewModelFactory.create())
                    .put(app.viewmodels.DevelopmentViewModel.class, viewmodel.DevelopmentViewModelFactory.create())
                    .put(app.viewmodel.HomeViewModel.class, viewmodel.HomeViewModelFactory.create())
                    .put(app.viewmodel.FavouritesViewModel.class, viewmodel.FavouritesViewModelFactory.create())
                    .put(app.viewmodel.EnquiriesViewModel.class, viewmodel.EnquiriesViewModelFactory.create())
                    .put(app.search3.UserEnquiriesViewModel.class, search.UserEnquiriesViewModelFactory.create())
                    .put(ralrinia.ListingValleTiaViewModel.class, viewmodel.ListingValleTiaViewModelFactory.create())
                    .put(app.di.ListingSummaryViewModel.class, app.di.ListingSummaryViewModelFactory.create())
                    .put(app.di.ListingDetailsViewModel.class, app.di.ListingDetailsViewModelFactory.create())
                    .put(app.di.ListingDetailViewModel.class, app.di.ListingDetailViewModelFactory.create())
                    .put(app.listing.details.ListingDetailsViewModel.class, viewmodel.ListingDetailsViewModelFactory.create())
                    .put(app.search4.HomeViewModel.class, search.HomeViewModelFactory.create())
                    .put(app.search4.SearchFilterViewModel.class, search.SearchFilterViewModelFactory.create())
                    .put(app.search4.SearchViewModel.class, search.SearchViewModelFactory.create())
                    .put(ralrinia.ValleTiaViewModel.class, viewmodel.ValleTiaViewModelFactory.create())
                    .put(app.viewmodels.GroupedListingsViewModel.class, viewmodel.GroupedListingsViewModelFactory.create())
                    .put(app.viewmodels.ReportViewModel.class, viewmodel.ReportViewModelFactory.create())
                    .put(app.di.ListingContactViewModel.class, app.di.ListingContactViewModelFactory.create())
                    .put(app.viewmodels.ContactMessageViewModel.class, viewmodel.ContactMessageViewModelFactory.create())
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
                    .put(app.viewmodels.SearchResultsViewModel.class, viewmodel.SearchResultsViewModelFactory.create())
                    .put(app.viewmodels.NotificationsViewModel.class, viewmodel.NotificationsViewModelFactory.create())
                    .put(app.viewmodels.SearchViewModel.class, viewmodel.SearchViewModelFactory.create())
                    .put(app.viewmodel2.ProfileViewModel.class, viewmodel.ProfileViewModelFactory.create())
                    .put(app.viewmodels.SettingsViewModel.class, viewmodel.SettingsViewModelFactory.create())
                    .put(app.viewmodels.IntegrityViewModel.class, viewmodel.IntegrityViewModelFactory.create())
                    .put(app.viewmodel2.LoginViewModel.class, viewmodel.LoginViewModelFactory.create())
                    .put(app.viewmodels.ContactUsViewModel.class, viewmodel.ContactUsViewModelFactory.create())
                    .put(app.viewmodel.SavedSearchesViewModel.class, viewmodel.SavedSearchesViewModelFactory.create())
                    .put(app.search3.TravelTimeViewModel.class, search.TravelTimeViewModelFactory.create())
                    .put(app.search3.SearchAreaMapViewModel.class, search.SearchAreaMapViewModelFactory.create())
                    .put(app.search3.SearchAreaViewModel.class, search.SearchAreaViewModelFactory.create())
                    .put(app.search3.PhoneMapResultsViewModel.class, search.PhoneMapResultsViewModelFactory.create())
                    .put(app.search3.SearchCriteriaViewModel.class, search.SearchCriteriaViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel2.class, search.MapSearchListViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel3.class, search.MapSearchResultsViewModelFactory.create())
                    .put(app.search3.FavouritesViewModel.class, search.FavouritesViewModelFactory.create())
                    .put(app.map.viewmodel.ListingInfoWindowViewModel.class, viewmodel.ListingInfoWindowViewModelFactory.create())
                    .put(app.map.viewmodel.GroupListingInfoViewModel.class, viewmodel.GroupListingInfoViewModelFactory.create())
                    .put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, viewmodel.DevelopmentInfoWindowViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel.class, search.MapSearchViewModelFactory.create())
                    .put(app.search.viewmodel.SearchSuggestionsViewModel.class, viewmodel.SearchSuggestionsViewModelFactory.create())
                    .put(app.viewmodels.DevelopmentViewModel.class, viewmodel.DevelopmentViewModelFactory.create())
                    .put(app.viewmodel.HomeViewModel.class, viewmodel.HomeViewModelFactory.create())
                    .put(app.viewmodel.FavouritesViewModel.class, viewmodel.FavouritesViewModelFactory.create())
                    .put(app.viewmodel.EnquiriesViewModel.class, viewmodel.EnquiriesViewModelFactory.create())
                    .put(app.search3.UserEnquiriesViewModel.class, search.UserEnquiriesViewModelFactory.create())
                    .put(ralrinia.ListingValleTiaViewModel.class, viewmodel.ListingValleTiaViewModelFactory.create())
                    .put(app.di.ListingSummaryViewModel.class, app.di.ListingSummaryViewModelFactory.create())
                    .put(app.di.ListingDetailsViewModel.class, app.di.ListingDetailsViewModelFactory.create())
                    .put(app.di.ListingDetailViewModel.class, app.di.ListingDetailViewModelFactory.create())
                    .put(app.listing.details.ListingDetailsViewModel.class, viewmodel.ListingDetailsViewModelFactory.create())
                    .put(app.search4.HomeViewModel.class, search.HomeViewModelFactory.create())
                    .put(app.search4.SearchFilterViewModel.class, search.SearchFilterViewModelFactory.create())
                    .put(app.search4.SearchViewModel.class, search.SearchViewModelFactory.create())
                    .put(ralrinia.ValleTiaViewModel.class, viewmodel.ValleTiaViewModelFactory.create())
                    .put(app.viewmodels.GroupedListingsViewModel.class, viewmodel.GroupedListingsViewModelFactory.create())
                    .put(app.viewmodels.ReportViewModel.class, viewmodel.ReportViewModelFactory.create())
                    .put(app.di.ListingContactViewModel.class, app.di.ListingContactViewModelFactory.create())
                    .put(app.viewmodels.ContactMessageViewModel.class, viewmodel.ContactMessageViewModelFactory.create())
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
                    .put(app.viewmodels.SearchResultsViewModel.class, viewmodel.SearchResultsViewModelFactory.create())
                    .put(app.viewmodels.NotificationsViewModel.class, viewmodel.NotificationsViewModelFactory.create())
                    .put(app.viewmodels.SearchViewModel.class, viewmodel.SearchViewModelFactory.create())
                    .put(app.viewmodel2.ProfileViewModel.class, viewmodel.ProfileViewModelFactory.create())
                    .put(app.viewmodels.SettingsViewModel.class, viewmodel.SettingsViewModelFactory.create())
                    .put(app.viewmodels.IntegrityViewModel.class, viewmodel.IntegrityViewModelFactory.create())
                    .put(app.viewmodel2.LoginViewModel.class, viewmodel.LoginViewModelFactory.create())
                    .put(app.viewmodels.ContactUsViewModel.class, viewmodel.ContactUsViewModelFactory.create())
                    .put(app.viewmodel.SavedSearchesViewModel.class, viewmodel.SavedSearchesViewModelFactory.create())
                    .put(app.search3.TravelTimeViewModel.class, search.TravelTimeViewModelFactory.create())
                    .put(app.search3.SearchAreaMapViewModel.class, search.SearchAreaMapViewModelFactory.create())
                    .put(app.search3.SearchAreaViewModel.class, search.SearchAreaViewModelFactory.create())
                    .put(app.search3.PhoneMapResultsViewModel.class, search.PhoneMapResultsViewModelFactory.create())
                    .put(app.search3.SearchCriteriaViewModel.class, search.SearchCriteriaViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel2.class, search.MapSearchListViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel3.class, search.MapSearchResultsViewModelFactory.create())
                    .put(app.search3.FavouritesViewModel.class, search.FavouritesViewModelFactory.create())
                    .put(app.map.viewmodel.ListingInfoWindowViewModel.class, viewmodel.ListingInfoWindowViewModelFactory.create())
                    .put(app.map.viewmodel.GroupListingInfoViewModel.class, viewmodel.GroupListingInfoViewModelFactory.create())
                    .put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, viewmodel.DevelopmentInfoWindowViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel.class, search.MapSearchViewModelFactory.create())
                    .put(app.search.viewmodel.SearchSuggestionsViewModel.class, viewmodel.SearchSuggestionsViewModelFactory.create())
                    .put(app.viewmodels.DevelopmentViewModel.class, viewmodel.DevelopmentViewModelFactory.create())
                    .put(app.viewmodel.HomeViewModel.class, viewmodel.HomeViewModelFactory.create())
                    .put(app.viewmodel.FavouritesViewModel.class, viewmodel.FavouritesViewModelFactory.create())
                    .put(app.viewmodel.EnquiriesViewModel.class, viewmodel.EnquiriesViewModelFactory.create())
                    .put(app.search3.UserEnquiriesViewModel.class, search.UserEnquiriesViewModelFactory.create())
                    .put(ralrinia.ListingValleTiaViewModel.class, viewmodel.ListingValleTiaViewModelFactory.create())
                    .put(app.di.ListingSummaryViewModel.class, app.di.ListingSummaryViewModelFactory.create())
                    .put(app.di.ListingDetailsViewModel.class, app.di.ListingDetailsViewModelFactory.create())
                    .put(app.di.ListingDetailViewModel.class, app.di.ListingDetailViewModelFactory.create())
                    .put(app.listing.details.ListingDetailsViewModel.class, viewmodel.ListingDetailsViewModelFactory.create())
                    .put(app.search4.HomeViewModel.class, search.HomeViewModelFactory.create())
                    .put(app.search4.SearchFilterViewModel.class, search.SearchFilterViewModelFactory.create())
                    .put(app.search4.SearchViewModel.class, search.SearchViewModelFactory.create())
                    .put(ralrinia.ValleTiaViewModel.class, viewmodel.ValleTiaViewModelFactory.create())
                    .put(app.viewmodels.GroupedListingsViewModel.class, viewmodel.GroupedListingsViewModelFactory.create())
                    .put(app.viewmodels.ReportViewModel.class, viewmodel.ReportViewModelFactory.create())
                    .put(app.di.ListingContactViewModel.class, app.di.ListingContactViewModelFactory.create())
                    .put(app.viewmodels.ContactMessageViewModel.class, viewmodel.ContactMessageViewModelFactory.create())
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
                    .put(app.viewmodels.SearchResultsViewModel.class, viewmodel.SearchResultsViewModelFactory.create())
                    .put(app.viewmodels.NotificationsViewModel.class, viewmodel.NotificationsViewModelFactory.create())
                    .put(app.viewmodels.SearchViewModel.class, viewmodel.SearchViewModelFactory.create())
                    .put(app.viewmodel2.ProfileViewModel.class, viewmodel.ProfileViewModelFactory.create())
                    .put(app.viewmodels.SettingsViewModel.class, viewmodel.SettingsViewModelFactory.create())
                    .put(app.viewmodels.IntegrityViewModel.class, viewmodel.IntegrityViewModelFactory.create())
                    .put(app.viewmodel2.LoginViewModel.class, viewmodel.LoginViewModelFactory.create())
                    .put(app.viewmodels.ContactUsViewModel.class, viewmodel.ContactUsViewModelFactory.create())
                    .put(app.viewmodel.SavedSearchesViewModel.class, viewmodel.SavedSearchesViewModelFactory.create())
                    .put(app.search3.TravelTimeViewModel.class, search.TravelTimeViewModelFactory.create())
                    .put(app.search3.SearchAreaMapViewModel.class, search.SearchAreaMapViewModelFactory.create())
                    .put(app.search3.SearchAreaViewModel.class, search.SearchAreaViewModelFactory.create())
                    .put(app.search3.PhoneMapResultsViewModel.class, search.PhoneMapResultsViewModelFactory.create())
                    .put(app.search3.SearchCriteriaViewModel.class, search.SearchCriteriaViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel2.class, search.MapSearchListViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel3.class, search.MapSearchResultsViewModelFactory.create())
                    .put(app.search3.FavouritesViewModel.class, search.FavouritesViewModelFactory.create())
                    .put(app.map.viewmodel.ListingInfoWindowViewModel.class, viewmodel.ListingInfoWindowViewModelFactory.create())
                    .put(app.map.viewmodel.GroupListingInfoViewModel.class, viewmodel.GroupListingInfoViewModelFactory.create())
                    .put(app.map.viewmodel.DevelopmentInfoWindowViewModel.class, viewmodel.DevelopmentInfoWindowViewModelFactory.create())
                    .put(app.search3.MapSearchViewModel.class, search.MapSearchViewModelFactory.create())
                    .put(app.search.viewmodel.SearchSuggestionsViewModel.class, viewmodel.SearchSuggestionsViewModelFactory.create())
                    .put(app.viewmodels.DevelopmentViewModel.class, viewmodel.DevelopmentViewModelFactory.create())
                    .put(app.viewmodel.HomeViewModel.class, viewmodel.HomeViewModelFactory.create())
                    .put(app.viewmodel.FavouritesViewModel.class, viewmodel.FavouritesViewModelFactory.create())
                    .put(app.viewmodel.EnquiriesViewModel.class, viewmodel.EnquiriesViewModelFactory.create())
                    .put(app.search3.UserEnquiriesViewModel.class, search.UserEnquiriesViewModelFactory.create())
                    .put(ralrinia.ListingValleTiaViewModel.class, viewmodel.ListingValleTiaViewModelFactory.create())
                    .put(app.di.ListingSummaryViewModel.class, app.di.ListingSummaryViewModelFactory.create())
                    .put(app.di.ListingDetailsViewModel.class, app.di.ListingDetailsViewModelFactory.create())
                    .put(app.di.ListingDetailViewModel.class, app.di.ListingDetailViewModelFactory.create())
                    .put(app.listing.details.ListingDetailsViewModel.class, viewmodel.ListingDetailsViewModelFactory.create())
                    .put(app.search4.HomeViewModel.class, search.HomeViewModelFactory.create())
                    .put(app.search4.SearchFilterViewModel.class, search.SearchFilterViewModelFactory.create())
                    .put(app.search4.SearchViewModel.class, search.SearchViewModelFactory.create())
                    .put(ralrinia.ValleTiaViewModel.class, viewmodel.ValleTiaViewModelFactory.create())
                    .put(app.viewmodels.GroupedListingsViewModel.class, viewmodel.GroupedListingsViewModelFactory.create())
                    .put(app.viewmodels.ReportViewModel.class, viewmodel.ReportViewModelFactory.create())
                    .put(app.di.ListingContactViewModel.class, app.di.ListingContactViewModelFactory.create())
                    .put(app.viewmodels.ContactMessageViewModel.class, viewmodel.ContactMessageViewModelFactory.create())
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
     * Creates a new BuySearchFragmentInjector per BuySearchFragment, with this factory's
     * component.
     */
    private static final class BuySearchFragmentInjectorFactory implements BuySearchFragmentMembersInjector.Factory {
        private final AppComponentImpl component;

        private BuySearchFragmentInjectorFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public BuySearchFragmentMembersInjector create(BuySearchFragment fragment) {
            // Throws NullPointerException for a null fragment before construction.
            Preconditions.checkNotNull(fragment);
            return new BuySearchMembersInjector(component, fragment);
        }
    }

    /**
     * Creates a new SearchTabFragmentInjector per SearchTabFragment. Nothing is reused between
     * calls.
     */
    private static final class SearchTabFragmentInjectorFactory implements SearchTabFragmentMembersInjector.Factory {
        private final AppComponentImpl component;

        private SearchTabFragmentInjectorFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public SearchTabFragmentMembersInjector create(SearchTabFragment fragment) {
            // Null check precedes construction, so a null fragment never reaches the injector.
            Preconditions.checkNotNull(fragment);
            return new SearchTabMembersInjector(component, fragment);
        }
    }

    /**
     * Creates a new DevelopmentSearchFragmentInjector per DevelopmentSearchFragment, sharing this
     * factory's component.
     */
    private static final class DevelopmentSearchFragmentInjectorFactory implements DevelopmentSearchFragmentMembersInjector.Factory {
        private final AppComponentImpl component;

        private DevelopmentSearchFragmentInjectorFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public DevelopmentSearchFragmentMembersInjector create(DevelopmentSearchFragment fragment) {
            // Throws NullPointerException for a null fragment before construction.
            Preconditions.checkNotNull(fragment);
            return new DevelopmentSearchMembersInjector(component, fragment);
        }
    }

    /**
     * Creates a new BaseSearchFragmentInjector per BaseSearchFragment. Each create call returns a
     * new instance.
     */
    private static final class BaseSearchFragmentInjectorFactory implements BaseSearchFragmentMembersInjector.Factory {
        private final AppComponentImpl component;

        private BaseSearchFragmentInjectorFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public BaseSearchFragmentMembersInjector create(BaseSearchFragment fragment) {
            // A null fragment stops here with NullPointerException.
            Preconditions.checkNotNull(fragment);
            return new RentSearchMembersInjector(component, fragment);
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
     * Creates a new AgencyDetailInjector per AgencyDetailFragment, passing the component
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
            return new AgencyDetailInjector(component, fragment);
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
            return new DialogInjector(component, fragment);
        }
    }

// Factories that create the injector subcomponent for each activity and fragment.
    /**
     * Builds the injector for a ListingNotAvailableFragment. Every factory in this file has the
     * same shape. It keeps the app component it was given and makes a new subcomponent per call,
     * so no injector state carries over between instances.
     */
    private static final class ListingNotAvailableFragmentSubcomponentFactory implements app.subcomponents.ListingNotAvailableFragmentSubcomponentContract.ListingNotAvailableFragmentSubcomponentFactoryContract {
        /**
         * This is the parent shared by every subcomponent this factory makes. It is final, so it
         * is set once at construction.
         */
        private final AppComponentImpl component;

        /**
         * The constructor is private, so only code inside ActivityInjectors can create the
         * factory. The component is stored as given.
         */
        private ListingNotAvailableFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        /**
         * This is the untyped entry point. It hands over to the typed method below, so both paths
         * share one null check.
         */
        @Override
        public AndroidInjector create(Object instance) {
            // The cast runs before the null check. An instance of any other class fails here with
            // ClassCastException. Null passes the cast and is rejected one step later in
            // createSubcomponent. Every create method in this file behaves the same way.
            return createSubcomponent((ListingNotAvailableFragment) instance);
        }

        /**
         * This is the typed entry point. Callers that already hold a ListingNotAvailableFragment
         * get compile-time checking here instead of the cast in create.
         */
        public app.subcomponents.ListingNotAvailableFragmentSubcomponentContract createSubcomponent(ListingNotAvailableFragment fragment) {
            // Null is rejected with NullPointerException before anything is built, so no
            // subcomponent is ever created around a missing fragment. The same guard opens every
            // createSubcomponent below.
            Preconditions.checkNotNull(fragment);
            // A new subcomponent is built on each call. Two calls for the same fragment give two
            // separate objects that share only the parent component.
            return new ListingNotAvailableInjector(component, fragment);
        }
    }

    /**
     * Builds the injector for a ListingValleTiaFragment. The cast and null handling match
     * the factory above.
     */
    private static final class ListingValleTiaFragmentSubcomponentFactory implements app.subcomponents.ListingValleTiaFragmentSubcomponentContract.ListingValleTiaFragmentSubcomponentFactoryContract {
        private final AppComponentImpl component;

        private ListingValleTiaFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((ListingValleTiaFragment) instance);
        }

        public app.subcomponents.ListingValleTiaFragmentSubcomponentContract createSubcomponent(ListingValleTiaFragment fragment) {
            Preconditions.checkNotNull(fragment);
            // The object built is a ValleTiaFragmentInjector, not a class named after
            // ListingValleTiaFragment. Whatever is returned here must stay assignable to
            // ListingValleTiaFragmentSubcomponentContract, because that is the declared
            // result type.
            return new ValleTiaViewInjector(component, fragment);
        }
    }

    /**
     * Builds the injector for a BaseListingFragment. The cast in create also accepts any subclass
     * of BaseListingFragment, and such an instance gets this same injector.
     */
    private static final class BaseListingFragmentSubcomponentFactory implements app.subcomponents.BaseListingFragmentSubcomponentContract.BaseListingFragmentSubcomponentFactoryContract {
        private final AppComponentImpl component;

        private BaseListingFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((BaseListingFragment) instance);
        }

        public app.subcomponents.BaseListingFragmentSubcomponentContract createSubcomponent(BaseListingFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new BaseListingInjector(component, fragment);
        }
    }

    /**
     * Builds the injector for a ListingMapFragment. A new MapViewInjector is made per call.
     */
    private static final class ListingMapFragmentSubcomponentFactory implements app.subcomponents.ListingMapFragmentSubcomponentContract.ListingMapFragmentSubcomponentFactoryContract {
        private final AppComponentImpl component;

        private ListingMapFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((ListingMapFragment) instance);
        }

        public app.subcomponents.ListingMapFragmentSubcomponentContract createSubcomponent(ListingMapFragment fragment) {
            Preconditions.checkNotNull(fragment);
            // The object built is a MapViewInjector. It must implement
            // ListingMapFragmentSubcomponentContract, or this return stops compiling.
            return new MapViewInjector(component, fragment);
        }
    }

    /**
     * Builds the injector for an EnquiredPropertiesFragment, one per call.
     */
    private static final class EnquiredPropertiesFragmentSubcomponentFactory implements app.subcomponents.EnquiredPropertiesFragmentSubcomponentContract.EnquiredPropertiesFragmentSubcomponentFactoryContract {
        private final AppComponentImpl component;

        private EnquiredPropertiesFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((EnquiredPropertiesFragment) instance);
        }

        public app.subcomponents.EnquiredPropertiesFragmentSubcomponentContract createSubcomponent(EnquiredPropertiesFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new EnquiredPropertiesInjector(component, fragment);
        }
    }

    /**
     * Builds the injector for a SavedPropertiesFragment, one per call.
     */
    private static final class SavedPropertiesFragmentSubcomponentFactory implements app.subcomponents.SavedPropertiesFragmentSubcomponentContract.SavedPropertiesFragmentSubcomponentFactoryContract {
        private final AppComponentImpl component;

        private SavedPropertiesFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((SavedPropertiesFragment) instance);
        }

        public app.subcomponents.SavedPropertiesFragmentSubcomponentContract createSubcomponent(SavedPropertiesFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new SavedPropertiesInjector(component, fragment);
        }
    }

    /**
     * Builds the injector for an AlertsContainerFragment, one per call.
     */
    private static final class AlertsContainerFragmentSubcomponentFactory implements app.subcomponents.AlertsContainerFragmentSubcomponentContract.AlertsContainerFragmentSubcomponentFactoryContract {
        private final AppComponentImpl component;

        private AlertsContainerFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((AlertsContainerFragment) instance);
        }

        public app.subcomponents.AlertsContainerFragmentSubcomponentContract createSubcomponent(AlertsContainerFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new AlertsContainerInjector(component, fragment);
        }
    }

    /**
     * Builds the injector for an AutoCompleteFragment, one per call.
     */
    private static final class AutoCompleteFragmentSubcomponentFactory implements app.subcomponents.AutoCompleteFragmentSubcomponentContract.AutoCompleteFragmentSubcomponentFactoryContract {
        private final AppComponentImpl component;

        private AutoCompleteFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((AutoCompleteFragment) instance);
        }

        public app.subcomponents.AutoCompleteFragmentSubcomponentContract createSubcomponent(AutoCompleteFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new AutoCompleteInjector(component, fragment);
        }
    }

    /**
     * Builds the injector for a DevelopmentFragment, one per call.
     */
    private static final class DevelopmentFragmentSubcomponentFactory implements app.subcomponents.DevelopmentFragmentSubcomponentContract.DevelopmentFragmentSubcomponentFactoryContract {
        private final AppComponentImpl component;

        private DevelopmentFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((DevelopmentFragment) instance);
        }

        public app.subcomponents.DevelopmentFragmentSubcomponentContract createSubcomponent(DevelopmentFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new DevelopmentFragmentInjector(component, fragment);
        }
    }

    /**
     * Builds the injector for a GroupListingInfoWindowFragment, one per call.
     */
    private static final class GroupListingInfoWindowFragmentSubcomponentFactory implements app.subcomponents.GroupListingInfoWindowFragmentSubcomponentContract.GroupListingInfoWindowFragmentSubcomponentFactoryContract {
        private final AppComponentImpl component;

        private GroupListingInfoWindowFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((GroupListingInfoWindowFragment) instance);
        }

        public app.subcomponents.GroupListingInfoWindowFragmentSubcomponentContract createSubcomponent(GroupListingInfoWindowFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new GroupListingInfoWindowInjector(component, fragment);
        }
    }

    /**
     * Builds the injector for a DevelopmentInfoWindowFragment, one per call.
     */
    private static final class DevelopmentInfoWindowFragmentSubcomponentFactory implements app.subcomponents.DevelopmentInfoWindowFragmentSubcomponentContract.DevelopmentInfoWindowFragmentSubcomponentFactoryContract {
        private final AppComponentImpl component;

        private DevelopmentInfoWindowFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((DevelopmentInfoWindowFragment) instance);
        }

        public app.subcomponents.DevelopmentInfoWindowFragmentSubcomponentContract createSubcomponent(DevelopmentInfoWindowFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new DevelopmentInfoWindowInjector(component, fragment);
        }
    }

    /**
     * Builds the injector for a ListingInfoWindowFragment. The object it makes is named
     * FragmentInjector.
     */
    private static final class ListingInfoWindowFragmentSubcomponentFactory implements app.subcomponents.ListingInfoWindowFragmentSubcomponentContract.ListingInfoWindowFragmentSubcomponentFactoryContract {
        private final AppComponentImpl component;

        private ListingInfoWindowFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((ListingInfoWindowFragment) instance);
        }

        public app.subcomponents.ListingInfoWindowFragmentSubcomponentContract createSubcomponent(ListingInfoWindowFragment fragment) {
            Preconditions.checkNotNull(fragment);
            // The object built is a FragmentInjector for a ListingInfoWindowFragment. Renaming or
            // retyping it must keep it assignable to
            // ListingInfoWindowFragmentSubcomponentContract.
            return new FragmentInjector(component, fragment);
        }
    }

    /**
     * Builds the injector for a MapSearchEventsFragment, one per call.
     */
    private static final class MapSearchEventsFragmentSubcomponentFactory implements app.subcomponents.MapSearchEventsFragmentSubcomponentContract.MapSearchEventsFragmentSubcomponentFactoryContract {
        private final AppComponentImpl component;

        private MapSearchEventsFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((MapSearchEventsFragment) instance);
        }

        public app.subcomponents.MapSearchEventsFragmentSubcomponentContract createSubcomponent(MapSearchEventsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new MapSearchEventsFragmentSubcomponent(component, fragment);
        }
    }

    /**
     * Builds the injector for a MapOverlayFragment. The object it makes is a MapComponentInjector.
     */
    private static final class MapOverlayFragmentSubcomponentFactory implements app.subcomponents.MapOverlayFragmentSubcomponentContract.MapOverlayFragmentSubcomponentFactoryContract {
        private final AppComponentImpl component;

        private MapOverlayFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((MapOverlayFragment) instance);
        }

        public app.subcomponents.MapOverlayFragmentSubcomponentContract createSubcomponent(MapOverlayFragment fragment) {
            Preconditions.checkNotNull(fragment);
            // The object built is a MapComponentInjector. It must implement
            // MapOverlayFragmentSubcomponentContract.
            return new MapComponentInjector(component, fragment);
        }
    }

    /**
     * Builds the injector for a MappedResultsFragment, one per call.
     */
    private static final class MappedResultsFragmentSubcomponentFactory implements app.subcomponents.MappedResultsFragmentSubcomponentContract.MappedResultsFragmentSubcomponentFactoryContract {
        private final AppComponentImpl component;

        private MappedResultsFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((MappedResultsFragment) instance);
        }

        public app.subcomponents.MappedResultsFragmentSubcomponentContract createSubcomponent(MappedResultsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new MappedResultsFragmentSubcomponent(component, fragment);
        }
    }

    /**
     * Builds the injector for a MapSearchFragment, one per call.
     */
    private static final class MapSearchFragmentSubcomponentFactory implements app.subcomponents.MapSearchFragmentSubcomponentContract.MapSearchFragmentSubcomponentFactoryContract {
        private final AppComponentImpl component;

        private MapSearchFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((MapSearchFragment) instance);
        }

        public app.subcomponents.MapSearchFragmentSubcomponentContract createSubcomponent(MapSearchFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new MapSearchFragmentSubcomponent(component, fragment);
        }
    }

    /**
     * Builds the injector for a MapAreaSearchFragment, one per call.
     */
    private static final class MapAreaSearchFragmentSubcomponentFactory implements app.subcomponents.MapAreaSearchFragmentSubcomponentContract.MapAreaSearchFragmentSubcomponentFactoryContract {
        private final AppComponentImpl component;

        private MapAreaSearchFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((MapAreaSearchFragment) instance);
        }

        public app.subcomponents.MapAreaSearchFragmentSubcomponentContract createSubcomponent(MapAreaSearchFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new MapAreaSearchFragmentSubcomponent(component, fragment);
        }
    }

    /**
     * Builds the injector for a SavedSearchesFragment, one per call.
     */
    private static final class SavedSearchesFragmentSubcomponentFactory implements app.subcomponents.SavedSearchesFragmentSubcomponentContract.SavedSearchesFragmentSubcomponentFactoryContract {
        private final AppComponentImpl component;

        private SavedSearchesFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((SavedSearchesFragment) instance);
        }

        public app.subcomponents.SavedSearchesFragmentSubcomponentContract createSubcomponent(SavedSearchesFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new SavedSearchesFragmentSubcomponent(component, fragment);
        }
    }

    /**
     * Builds the injector for a ContactUsFragment, one per call.
     */
    private static final class ContactUsFragmentSubcomponentFactory implements app.subcomponents.ContactUsFragmentSubcomponentContract.ContactUsFragmentSubcomponentFactoryContract {
        private final AppComponentImpl component;

        private ContactUsFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((ContactUsFragment) instance);
        }

        public app.subcomponents.ContactUsFragmentSubcomponentContract createSubcomponent(ContactUsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ContactUsFragmentSubcomponent(component, fragment);
        }
    }

    /**
     * Builds the injector for a ValleTiaFragment. It is kept separate from the factories for
     * ValleTiaFragment2, ValleTiaFragment3 and ListingValleTiaFragment. Each of
     * those has its own cast, so one factory cannot stand in for another.
     */
    private static final class ValleTiaFragmentSubcomponentFactory implements app.subcomponents.ValleTiaFragmentSubcomponentContract.ValleTiaFragmentSubcomponentFactoryContract {
        private final AppComponentImpl component;

        private ValleTiaFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((ValleTiaFragment) instance);
        }

        public app.subcomponents.ValleTiaFragmentSubcomponentContract createSubcomponent(ValleTiaFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ValleTiaFragmentSubcomponent(component, fragment);
        }
    }

    /**
     * FragmentSubcomponentImpl is a factory for BondAffordabilityFragment, whatever its name
     * suggests. It implements the BondAffordabilityFragment factory contract and builds a
     * BondAffordabilityFragmentSubcomponent on each call.
     */
    private static final class FragmentSubcomponentImpl implements FragmentSubcomponentContract.Factory {
        private final AppComponentImpl component;

        private FragmentSubcomponentImpl(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((BondAffordabilityFragment) instance);
        }

        public FragmentSubcomponentContract createSubcomponent(BondAffordabilityFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new BondAffordabilityFragmentSubcomponent(component, fragment);
        }
    }

    /**
     * Builds the injector for a ValleTiaFragment3. The object it makes is a
     * CallbackInjector.
     */
    private static final class ValleTiaFragment3SubcomponentFactory implements app.subcomponents.ValleTiaFragment3SubcomponentContract.ValleTiaFragment3SubcomponentFactoryContract {
        private final AppComponentImpl component;

        private ValleTiaFragment3SubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((ValleTiaFragment3) instance);
        }

        public app.subcomponents.ValleTiaFragment3SubcomponentContract createSubcomponent(ValleTiaFragment3 fragment) {
            Preconditions.checkNotNull(fragment);
            // The object built is a CallbackInjector. It must implement
            // ValleTiaFragment3SubcomponentContract.
            return new CallbackInjector(component, fragment);
        }
    }

    /**
     * Builds the injector for a ValleTiaFragment2, one per call.
     */
    private static final class ValleTiaFragment2SubcomponentFactory implements app.subcomponents.ValleTiaFragment2SubcomponentContract.ValleTiaFragment2SubcomponentFactoryContract {
        private final AppComponentImpl component;

        private ValleTiaFragment2SubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((ValleTiaFragment2) instance);
        }

        public app.subcomponents.ValleTiaFragment2SubcomponentContract createSubcomponent(ValleTiaFragment2 fragment) {
            Preconditions.checkNotNull(fragment);
            return new ValleTiaFragment2Subcomponent(component, fragment);
        }
    }

    /**
     * Builds the injector for a PhoneAlertsFragment, one per call.
     */
    private static final class PhoneAlertsFragmentSubcomponentFactory implements app.subcomponents.PhoneAlertsFragmentSubcomponentContract.PhoneAlertsFragmentSubcomponentFactoryContract {
        private final AppComponentImpl component;

        private PhoneAlertsFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((PhoneAlertsFragment) instance);
        }

        public app.subcomponents.PhoneAlertsFragmentSubcomponentContract createSubcomponent(PhoneAlertsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new PhoneAlertsFragmentSubcomponent(component, fragment);
        }
    }

    /**
     * Builds the injector for a SearchResultsFragment, one per call.
     */
    private static final class SearchResultsFragmentSubcomponentFactory implements app.subcomponents.SearchResultsFragmentSubcomponentContract.SearchResultsFragmentSubcomponentFactoryContract {
        private final AppComponentImpl component;

        private SearchResultsFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((SearchResultsFragment) instance);
        }

        public app.subcomponents.SearchResultsFragmentSubcomponentContract createSubcomponent(SearchResultsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new SearchResultsFragmentSubcomponent(component, fragment);
        }
    }

    /**
     * Builds the injector for a TabValleTiaActivity. Activity factories follow the same
     * steps as the fragment factories above, with the null check applied to the activity.
     */
    private static final class TabValleTiaActivitySubcomponentFactory implements app.subcomponents.TabValleTiaActivitySubcomponentContract.TabValleTiaActivitySubcomponentFactoryContract {
        private final AppComponentImpl component;

        private TabValleTiaActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((TabValleTiaActivity) instance);
        }

        public app.subcomponents.TabValleTiaActivitySubcomponentContract createSubcomponent(TabValleTiaActivity activity) {
            Preconditions.checkNotNull(activity);
            return new TabValleTiaActivitySubcomponent(component, activity);
        }
    }

    /**
     * Builds the injector for a ValleTiaActivity. Its cast rejects TabValleTiaActivity
     * unless that class is a subtype of ValleTiaActivity.
     */
    private static final class ValleTiaActivitySubcomponentFactory implements app.subcomponents.ValleTiaActivitySubcomponentContract.ValleTiaActivitySubcomponentFactoryContract {
        private final AppComponentImpl component;

        private ValleTiaActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((ValleTiaActivity) instance);
        }

        public app.subcomponents.ValleTiaActivitySubcomponentContract createSubcomponent(ValleTiaActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ValleTiaActivitySubcomponent(component, activity);
        }
    }

    /**
     * Builds the injector for a TabAuthenticationActivity, one per call.
     */
    private static final class TabAuthenticationActivitySubcomponentFactory implements app.subcomponents.TabAuthenticationActivitySubcomponentContract.TabAuthenticationActivitySubcomponentFactoryContract {
        private final AppComponentImpl component;

        private TabAuthenticationActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((TabAuthenticationActivity) instance);
        }

        public app.subcomponents.TabAuthenticationActivitySubcomponentContract createSubcomponent(TabAuthenticationActivity activity) {
            Preconditions.checkNotNull(activity);
            return new TabAuthenticationActivitySubcomponent(component, activity);
        }
    }

    /**
     * Builds the injector for a PhoneSearchActivity, one per call.
     */
    private static final class PhoneSearchActivitySubcomponentFactory implements app.subcomponents.PhoneSearchActivitySubcomponentContract.PhoneSearchActivitySubcomponentFactoryContract {
        private final AppComponentImpl component;

        private PhoneSearchActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((PhoneSearchActivity) instance);
        }

        public app.subcomponents.PhoneSearchActivitySubcomponentContract createSubcomponent(PhoneSearchActivity activity) {
            Preconditions.checkNotNull(activity);
            return new PhoneSearchActivitySubcomponent(component, activity);
        }
    }

    /**
     * Builds the injector for a PhoneMapActivity, one per call.
     */
    private static final class PhoneMapActivitySubcomponentFactory implements app.subcomponents.PhoneMapActivitySubcomponentContract.PhoneMapActivitySubcomponentFactoryContract {
        private final AppComponentImpl component;

        private PhoneMapActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((PhoneMapActivity) instance);
        }

        public app.subcomponents.PhoneMapActivitySubcomponentContract createSubcomponent(PhoneMapActivity activity) {
            Preconditions.checkNotNull(activity);
            return new PhoneMapActivitySubcomponent(component, activity);
        }
    }

    /**
     * Builds the injector for a TabSavedActivity, one per call.
     */
    private static final class TabSavedActivitySubcomponentFactory implements app.subcomponents.TabSavedActivitySubcomponentContract.TabSavedActivitySubcomponentFactoryContract {
        private final AppComponentImpl component;

        private TabSavedActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((TabSavedActivity) instance);
        }

        public app.subcomponents.TabSavedActivitySubcomponentContract createSubcomponent(TabSavedActivity activity) {
            Preconditions.checkNotNull(activity);
            return new TabSavedActivitySubcomponent(component, activity);
        }
    }

    /**
     * Builds the injector for a PhoneMappedResultsActivity, one per call.
     */
    private static final class PhoneMappedResultsActivitySubcomponentFactory implements app.subcomponents.PhoneMappedResultsActivitySubcomponentContract.PhoneMappedResultsActivitySubcomponentFactoryContract {
        private final AppComponentImpl component;

        private PhoneMappedResultsActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((PhoneMappedResultsActivity) instance);
        }

        public app.subcomponents.PhoneMappedResultsActivitySubcomponentContract createSubcomponent(PhoneMappedResultsActivity activity) {
            Preconditions.checkNotNull(activity);
            return new PhoneMappedResultsActivitySubcomponent(component, activity);
        }
    }

    /**
     * Builds the injector for a TabAreaSearchActivity, one per call.
     */
    private static final class TabAreaSearchActivitySubcomponentFactory implements app.subcomponents.TabAreaSearchActivitySubcomponentContract.TabAreaSearchActivitySubcomponentFactoryContract {
        private final AppComponentImpl component;

        private TabAreaSearchActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((TabAreaSearchActivity) instance);
        }

        public app.subcomponents.TabAreaSearchActivitySubcomponentContract createSubcomponent(TabAreaSearchActivity activity) {
            Preconditions.checkNotNull(activity);
            // The built type ends in Component rather than Subcomponent. It must still implement
            // TabAreaSearchActivitySubcomponentContract.
            return new TabAreaSearchActivityComponent(component, activity);
        }
    }

    /**
     * Builds the injector for a PhoneAreaSearchActivity, one per call.
     */
    private static final class PhoneAreaSearchActivitySubcomponentFactory implements app.subcomponents.PhoneAreaSearchActivitySubcomponentContract.PhoneAreaSearchActivitySubcomponentFactoryContract {
        private final AppComponentImpl component;

        private PhoneAreaSearchActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((PhoneAreaSearchActivity) instance);
        }

        public app.subcomponents.PhoneAreaSearchActivitySubcomponentContract createSubcomponent(PhoneAreaSearchActivity activity) {
            Preconditions.checkNotNull(activity);
            return new PhoneAreaSearchActivityComponent(component, activity);
        }
    }

    /**
     * Builds the injector for a TabAreaSearchDialogActivity, one per call.
     */
    private static final class TabAreaSearchDialogActivitySubcomponentFactory implements app.subcomponents.TabAreaSearchDialogActivitySubcomponentContract.TabAreaSearchDialogActivitySubcomponentFactoryContract {
        private final AppComponentImpl component;

        private TabAreaSearchDialogActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((TabAreaSearchDialogActivity) instance);
        }

        public app.subcomponents.TabAreaSearchDialogActivitySubcomponentContract createSubcomponent(TabAreaSearchDialogActivity activity) {
            Preconditions.checkNotNull(activity);
            return new TabAreaSearchDialogActivityComponent(component, activity);
        }
    }

    /**
     * Builds the injector for a LocationActivity, one per call.
     */
    private static final class LocationActivitySubcomponentFactory implements app.subcomponents.LocationActivitySubcomponentContract.LocationActivitySubcomponentFactoryContract {
        private final AppComponentImpl component;

        private LocationActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((LocationActivity) instance);
        }

        public app.subcomponents.LocationActivitySubcomponentContract createSubcomponent(LocationActivity activity) {
            Preconditions.checkNotNull(activity);
            return new LocationActivityComponent(component, activity);
        }
    }

    /**
     * ActivitySubcomponentImpl is a factory for BrowseActivity. It implements the BrowseActivity
     * factory contract and builds a BrowseActivityComponent on each call.
     */
    private static final class ActivitySubcomponentImpl implements app.subcomponents.BrowseActivitySubcomponentContract.BrowseActivitySubcomponentFactoryContract {
        private final AppComponentImpl component;

        private ActivitySubcomponentImpl(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((BrowseActivity) instance);
        }

        public app.subcomponents.BrowseActivitySubcomponentContract createSubcomponent(BrowseActivity activity) {
            Preconditions.checkNotNull(activity);
            // The built type ends in Component rather than Subcomponent. It still has to implement
            // BrowseActivitySubcomponentContract.
            return new BrowseActivityComponent(component, activity);
        }
    }

    /**
     * Builds the injector for an AuthenticationActivity. Its cast is separate from the one for
     * TabAuthenticationActivity.
     */
    private static final class AuthenticationActivitySubcomponentFactory implements app.subcomponents.AuthenticationActivitySubcomponentContract.AuthenticationActivitySubcomponentFactoryContract {
        private final AppComponentImpl component;

        private AuthenticationActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((AuthenticationActivity) instance);
        }

        public app.subcomponents.AuthenticationActivitySubcomponentContract createSubcomponent(AuthenticationActivity activity) {
            Preconditions.checkNotNull(activity);
            return new AuthenticationActivityComponent(component, activity);
        }
    }

    /**
     * Builds the injector for a DevToolsActivity, one per call.
     */
    private static final class DevToolsActivitySubcomponentFactory implements app.subcomponents.DevToolsActivitySubcomponentContract.DevToolsActivitySubcomponentFactoryContract {
        private final AppComponentImpl component;

        private DevToolsActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((DevToolsActivity) instance);
        }

        public app.subcomponents.DevToolsActivitySubcomponentContract createSubcomponent(DevToolsActivity activity) {
            Preconditions.checkNotNull(activity);
            return new DevToolsActivityComponent(component, activity);
        }
    }

    /**
     * Builds the injector for a SettingsActivity. The object it makes is a
     * SettingsActivityInjector.
     */
    private static final class SettingsActivitySubcomponentFactory implements app.subcomponents.SettingsActivitySubcomponentContract.SettingsActivitySubcomponentFactoryContract {
        private final AppComponentImpl component;

        private SettingsActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((SettingsActivity) instance);
        }

        public app.subcomponents.SettingsActivitySubcomponentContract createSubcomponent(SettingsActivity activity) {
            Preconditions.checkNotNull(activity);
            return new SettingsActivityInjectorImpl(component, activity);
        }
    }

    /**
     * Builds the injector for a TabProfileActivity. The object it makes is a
     * TabProfileActivityInjector.
     */
    private static final class TabProfileActivitySubcomponentFactory implements app.subcomponents.TabProfileActivitySubcomponentContract.TabProfileActivitySubcomponentFactoryContract {
        private final AppComponentImpl component;

        private TabProfileActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((TabProfileActivity) instance);
        }

        public app.subcomponents.TabProfileActivitySubcomponentContract createSubcomponent(TabProfileActivity activity) {
            Preconditions.checkNotNull(activity);
            return new TabProfileActivityInjector(component, activity);
        }
    }

    /**
     * Builds the injector for a ProfileActivity. The object it makes is a ProfileActivityInjector.
     */
    private static final class ProfileActivitySubcomponentFactory implements app.subcomponents.ProfileActivitySubcomponentContract.ProfileActivitySubcomponentFactoryContract {
        private final AppComponentImpl component;

        private ProfileActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((ProfileActivity) instance);
        }

        public app.subcomponents.ProfileActivitySubcomponentContract createSubcomponent(ProfileActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ProfileActivityInjectorImpl(component, activity);
        }
    }

    /**
     * Builds the injector for a LauncherActivityTab. The object it makes is a
     * LauncherActivityTabInjector.
     */
    private static final class LauncherActivityTabSubcomponentFactory implements app.subcomponents.LauncherActivityTabSubcomponentContract.LauncherActivityTabSubcomponentFactoryContract {
        private final AppComponentImpl component;

        private LauncherActivityTabSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((LauncherActivityTab) instance);
        }

        public app.subcomponents.LauncherActivityTabSubcomponentContract createSubcomponent(LauncherActivityTab activity) {
            Preconditions.checkNotNull(activity);
            return new LauncherActivityTabInjector(component, activity);
        }
    }

    /**
     * Builds the injector for a LauncherActivityPhone. The object it makes is a
     * LauncherActivityPhoneInjector.
     */
    private static final class LauncherActivityPhoneSubcomponentFactory implements app.subcomponents.LauncherActivityPhoneSubcomponentContract.LauncherActivityPhoneSubcomponentFactoryContract {
        private final AppComponentImpl component;

        private LauncherActivityPhoneSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((LauncherActivityPhone) instance);
        }

        public app.subcomponents.LauncherActivityPhoneSubcomponentContract createSubcomponent(LauncherActivityPhone activity) {
            Preconditions.checkNotNull(activity);
            return new LauncherActivityPhoneInjector(component, activity);
        }
    }
}
