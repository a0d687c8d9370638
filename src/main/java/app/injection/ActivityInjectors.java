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
            return new GroupedListingsFragmentInjector(component, fragment);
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
        public AppComponentBuilder setApplication(Application application) {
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
                    return new BrowseActivitySubcomponentFactory(appComponentImpl);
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
                    return new FragmentSubcomponentFactory(appComponentImpl);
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
                    return new ListingContainerFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            agencyDetailFragmentProvider = new Provider() {
                @Override
                public AgencyDetailFragmentSubcomponentContract.Factory get() {
                    return new AgencyDetailFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            searchFilterFragmentProvider = new Provider() {
                @Override
                public SearchFilterFragmentSubcomponentContract.Factory get() {
                    return new SearchFilterFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            baseSearchFragmentProvider = new Provider() {
                @Override
                public BaseSearchFragmentSubcomponentContract.Factory get() {
                    return new BaseSearchFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            developmentSearchFragmentProvider = new Provider() {
                @Override
                public DevelopmentSearchFragmentSubcomponentContract.Factory get() {
                    return new DevelopmentSearchFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            searchTabFragmentProvider = new Provider() {
                @Override
                public SearchTabFragmentSubcomponentContract.Factory get() {
                    return new SearchTabFragmentSubcomponentFactory(appComponentImpl);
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
                    return new BuySearchFragmentSubcomponentFactory(appComponentImpl);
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
}
