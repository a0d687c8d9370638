package app.injection;

import valletia.BondAffordabilityFragment;
import valletia.ValleTiaFragment;
import valletia.ValleTiaFragment2;
import valletia.ValleTiaFragment3;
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
import com.seltazo.view.impl.LauncherActivityPhone;
import com.seltazo.view.impl.LauncherActivityTab;
import com.seltazo.view.impl.ListingValleTiaFragment;
import com.seltazo.view.impl.ListingInfoWindowFragment;
import com.seltazo.view.impl.ListingNotAvailableFragment;
import com.seltazo.view.impl.LocationActivity;
import com.seltazo.view.impl.PhoneAlertsFragment;
import com.seltazo.view.impl.PhoneAreaSearchActivity;
import com.seltazo.view.impl.PhoneMapActivity;
import com.seltazo.view.impl.PhoneMappedResultsActivity;
import com.seltazo.view.impl.PhoneSearchActivity;
import com.seltazo.view.impl.ProfileActivity;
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
import com.seltazo.view.impl.savedScreen.EnquiredPropertiesFragment;
import com.seltazo.view.impl.savedScreen.SavedPropertiesFragment;
import com.seltazo.view.impl.savedScreen.SavedSearchesFragment;
import com.seltazo.view.impl.savedScreen.TabSavedActivity;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import app.search2.MapSearchEventsFragment;

// Factories that create the injector subcomponent for each activity and fragment.
public abstract class ActivityInjectors {

    /**
     * Builds the injector for a ListingNotAvailableFragment. Every factory in this file has the
     * same shape. It keeps the app component it was given and makes a new subcomponent per call,
     * so no injector state carries over between instances.
     */
    private static final class ListingNotAvailableFragmentSubcomponentFactory implements subcomponents.ListingNotAvailableFragmentSubcomponentContract.ListingNotAvailableFragmentSubcomponentFactoryContract {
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
        public subcomponents.ListingNotAvailableFragmentSubcomponentContract createSubcomponent(ListingNotAvailableFragment fragment) {
            // Null is rejected with NullPointerException before anything is built, so no
            // subcomponent is ever created around a missing fragment. The same guard opens every
            // createSubcomponent below.
            Preconditions.checkNotNull(fragment);
            // A new subcomponent is built on each call. Two calls for the same fragment give two
            // separate objects that share only the parent component.
            return new ListingNotAvailableFragmentSubcomponent(component, fragment);
        }
    }

    /**
     * Builds the injector for a ListingValleTiaFragment. The cast and null handling match
     * the factory above.
     */
    private static final class ListingValleTiaFragmentSubcomponentFactory implements subcomponents.ListingValleTiaFragmentSubcomponentContract.ListingValleTiaFragmentSubcomponentFactoryContract {
        private final AppComponentImpl component;

        private ListingValleTiaFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((ListingValleTiaFragment) instance);
        }

        public subcomponents.ListingValleTiaFragmentSubcomponentContract createSubcomponent(ListingValleTiaFragment fragment) {
            Preconditions.checkNotNull(fragment);
            // The object built is a ValleTiaFragmentInjector, not a class named after
            // ListingValleTiaFragment. Whatever is returned here must stay assignable to
            // ListingValleTiaFragmentSubcomponentContract, because that is the declared
            // result type.
            return new ValleTiaFragmentInjector(component, fragment);
        }
    }

    /**
     * Builds the injector for a BaseListingFragment. The cast in create also accepts any subclass
     * of BaseListingFragment, and such an instance gets this same injector.
     */
    private static final class BaseListingFragmentSubcomponentFactory implements subcomponents.BaseListingFragmentSubcomponentContract.BaseListingFragmentSubcomponentFactoryContract {
        private final AppComponentImpl component;

        private BaseListingFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((BaseListingFragment) instance);
        }

        public subcomponents.BaseListingFragmentSubcomponentContract createSubcomponent(BaseListingFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new BaseListingFragmentSubcomponent(component, fragment);
        }
    }

    /**
     * Builds the injector for a ListingMapFragment. A new MapViewInjector is made per call.
     */
    private static final class ListingMapFragmentSubcomponentFactory implements subcomponents.ListingMapFragmentSubcomponentContract.ListingMapFragmentSubcomponentFactoryContract {
        private final AppComponentImpl component;

        private ListingMapFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((ListingMapFragment) instance);
        }

        public subcomponents.ListingMapFragmentSubcomponentContract createSubcomponent(ListingMapFragment fragment) {
            Preconditions.checkNotNull(fragment);
            // The object built is a MapViewInjector. It must implement
            // ListingMapFragmentSubcomponentContract, or this return stops compiling.
            return new MapViewInjector(component, fragment);
        }
    }

    /**
     * Builds the injector for an EnquiredPropertiesFragment, one per call.
     */
    private static final class EnquiredPropertiesFragmentSubcomponentFactory implements subcomponents.EnquiredPropertiesFragmentSubcomponentContract.EnquiredPropertiesFragmentSubcomponentFactoryContract {
        private final AppComponentImpl component;

        private EnquiredPropertiesFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((EnquiredPropertiesFragment) instance);
        }

        public subcomponents.EnquiredPropertiesFragmentSubcomponentContract createSubcomponent(EnquiredPropertiesFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new EnquiredPropertiesFragmentSubcomponent(component, fragment);
        }
    }

    /**
     * Builds the injector for a SavedPropertiesFragment, one per call.
     */
    private static final class SavedPropertiesFragmentSubcomponentFactory implements subcomponents.SavedPropertiesFragmentSubcomponentContract.SavedPropertiesFragmentSubcomponentFactoryContract {
        private final AppComponentImpl component;

        private SavedPropertiesFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((SavedPropertiesFragment) instance);
        }

        public subcomponents.SavedPropertiesFragmentSubcomponentContract createSubcomponent(SavedPropertiesFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new SavedPropertiesFragmentSubcomponent(component, fragment);
        }
    }

    /**
     * Builds the injector for an AlertsContainerFragment, one per call.
     */
    private static final class AlertsContainerFragmentSubcomponentFactory implements subcomponents.AlertsContainerFragmentSubcomponentContract.AlertsContainerFragmentSubcomponentFactoryContract {
        private final AppComponentImpl component;

        private AlertsContainerFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((AlertsContainerFragment) instance);
        }

        public subcomponents.AlertsContainerFragmentSubcomponentContract createSubcomponent(AlertsContainerFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new AlertsContainerFragmentSubcomponent(component, fragment);
        }
    }

    /**
     * Builds the injector for an AutoCompleteFragment, one per call.
     */
    private static final class AutoCompleteFragmentSubcomponentFactory implements subcomponents.AutoCompleteFragmentSubcomponentContract.AutoCompleteFragmentSubcomponentFactoryContract {
        private final AppComponentImpl component;

        private AutoCompleteFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((AutoCompleteFragment) instance);
        }

        public subcomponents.AutoCompleteFragmentSubcomponentContract createSubcomponent(AutoCompleteFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new AutoCompleteFragmentSubcomponent(component, fragment);
        }
    }

    /**
     * Builds the injector for a DevelopmentFragment, one per call.
     */
    private static final class DevelopmentFragmentSubcomponentFactory implements subcomponents.DevelopmentFragmentSubcomponentContract.DevelopmentFragmentSubcomponentFactoryContract {
        private final AppComponentImpl component;

        private DevelopmentFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((DevelopmentFragment) instance);
        }

        public subcomponents.DevelopmentFragmentSubcomponentContract createSubcomponent(DevelopmentFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new DevelopmentFragmentSubcomponent(component, fragment);
        }
    }

    /**
     * Builds the injector for a GroupListingInfoWindowFragment, one per call.
     */
    private static final class GroupListingInfoWindowFragmentSubcomponentFactory implements subcomponents.GroupListingInfoWindowFragmentSubcomponentContract.GroupListingInfoWindowFragmentSubcomponentFactoryContract {
        private final AppComponentImpl component;

        private GroupListingInfoWindowFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((GroupListingInfoWindowFragment) instance);
        }

        public subcomponents.GroupListingInfoWindowFragmentSubcomponentContract createSubcomponent(GroupListingInfoWindowFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new GroupListingInfoWindowFragmentSubcomponent(component, fragment);
        }
    }

    /**
     * Builds the injector for a DevelopmentInfoWindowFragment, one per call.
     */
    private static final class DevelopmentInfoWindowFragmentSubcomponentFactory implements subcomponents.DevelopmentInfoWindowFragmentSubcomponentContract.DevelopmentInfoWindowFragmentSubcomponentFactoryContract {
        private final AppComponentImpl component;

        private DevelopmentInfoWindowFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((DevelopmentInfoWindowFragment) instance);
        }

        public subcomponents.DevelopmentInfoWindowFragmentSubcomponentContract createSubcomponent(DevelopmentInfoWindowFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new DevelopmentInfoWindowFragmentSubcomponent(component, fragment);
        }
    }

    /**
     * Builds the injector for a ListingInfoWindowFragment. The object it makes is named
     * FragmentInjector.
     */
    private static final class ListingInfoWindowFragmentSubcomponentFactory implements subcomponents.ListingInfoWindowFragmentSubcomponentContract.ListingInfoWindowFragmentSubcomponentFactoryContract {
        private final AppComponentImpl component;

        private ListingInfoWindowFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((ListingInfoWindowFragment) instance);
        }

        public subcomponents.ListingInfoWindowFragmentSubcomponentContract createSubcomponent(ListingInfoWindowFragment fragment) {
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
    private static final class MapSearchEventsFragmentSubcomponentFactory implements subcomponents.MapSearchEventsFragmentSubcomponentContract.MapSearchEventsFragmentSubcomponentFactoryContract {
        private final AppComponentImpl component;

        private MapSearchEventsFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((MapSearchEventsFragment) instance);
        }

        public subcomponents.MapSearchEventsFragmentSubcomponentContract createSubcomponent(MapSearchEventsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new MapSearchEventsFragmentSubcomponent(component, fragment);
        }
    }

    /**
     * Builds the injector for a MapOverlayFragment. The object it makes is a MapComponentInjector.
     */
    private static final class MapOverlayFragmentSubcomponentFactory implements subcomponents.MapOverlayFragmentSubcomponentContract.MapOverlayFragmentSubcomponentFactoryContract {
        private final AppComponentImpl component;

        private MapOverlayFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((MapOverlayFragment) instance);
        }

        public subcomponents.MapOverlayFragmentSubcomponentContract createSubcomponent(MapOverlayFragment fragment) {
            Preconditions.checkNotNull(fragment);
            // The object built is a MapComponentInjector. It must implement
            // MapOverlayFragmentSubcomponentContract.
            return new MapComponentInjector(component, fragment);
        }
    }

    /**
     * Builds the injector for a MappedResultsFragment, one per call.
     */
    private static final class MappedResultsFragmentSubcomponentFactory implements subcomponents.MappedResultsFragmentSubcomponentContract.MappedResultsFragmentSubcomponentFactoryContract {
        private final AppComponentImpl component;

        private MappedResultsFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((MappedResultsFragment) instance);
        }

        public subcomponents.MappedResultsFragmentSubcomponentContract createSubcomponent(MappedResultsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new MappedResultsFragmentSubcomponent(component, fragment);
        }
    }

    /**
     * Builds the injector for a MapSearchFragment, one per call.
     */
    private static final class MapSearchFragmentSubcomponentFactory implements subcomponents.MapSearchFragmentSubcomponentContract.MapSearchFragmentSubcomponentFactoryContract {
        private final AppComponentImpl component;

        private MapSearchFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((MapSearchFragment) instance);
        }

        public subcomponents.MapSearchFragmentSubcomponentContract createSubcomponent(MapSearchFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new MapSearchFragmentSubcomponent(component, fragment);
        }
    }

    /**
     * Builds the injector for a MapAreaSearchFragment, one per call.
     */
    private static final class MapAreaSearchFragmentSubcomponentFactory implements subcomponents.MapAreaSearchFragmentSubcomponentContract.MapAreaSearchFragmentSubcomponentFactoryContract {
        private final AppComponentImpl component;

        private MapAreaSearchFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((MapAreaSearchFragment) instance);
        }

        public subcomponents.MapAreaSearchFragmentSubcomponentContract createSubcomponent(MapAreaSearchFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new MapAreaSearchFragmentSubcomponent(component, fragment);
        }
    }

    /**
     * Builds the injector for a SavedSearchesFragment, one per call.
     */
    private static final class SavedSearchesFragmentSubcomponentFactory implements subcomponents.SavedSearchesFragmentSubcomponentContract.SavedSearchesFragmentSubcomponentFactoryContract {
        private final AppComponentImpl component;

        private SavedSearchesFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((SavedSearchesFragment) instance);
        }

        public subcomponents.SavedSearchesFragmentSubcomponentContract createSubcomponent(SavedSearchesFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new SavedSearchesFragmentSubcomponent(component, fragment);
        }
    }

    /**
     * Builds the injector for a ContactUsFragment, one per call.
     */
    private static final class ContactUsFragmentSubcomponentFactory implements subcomponents.ContactUsFragmentSubcomponentContract.ContactUsFragmentSubcomponentFactoryContract {
        private final AppComponentImpl component;

        private ContactUsFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((ContactUsFragment) instance);
        }

        public subcomponents.ContactUsFragmentSubcomponentContract createSubcomponent(ContactUsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ContactUsFragmentSubcomponent(component, fragment);
        }
    }

    /**
     * Builds the injector for a ValleTiaFragment. It is kept separate from the factories for
     * ValleTiaFragment2, ValleTiaFragment3 and ListingValleTiaFragment. Each of
     * those has its own cast, so one factory cannot stand in for another.
     */
    private static final class ValleTiaFragmentSubcomponentFactory implements subcomponents.ValleTiaFragmentSubcomponentContract.ValleTiaFragmentSubcomponentFactoryContract {
        private final AppComponentImpl component;

        private ValleTiaFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((ValleTiaFragment) instance);
        }

        public subcomponents.ValleTiaFragmentSubcomponentContract createSubcomponent(ValleTiaFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ValleTiaFragmentSubcomponent(component, fragment);
        }
    }

    /**
     * FragmentSubcomponentImpl is a factory for BondAffordabilityFragment, whatever its name
     * suggests. It implements the BondAffordabilityFragment factory contract and builds a
     * BondAffordabilityFragmentSubcomponent on each call.
     */
    private static final class FragmentSubcomponentImpl implements subcomponents.BondAffordabilityFragmentSubcomponentContract.BondAffordabilityFragmentSubcomponentFactoryContract {
        private final AppComponentImpl component;

        private FragmentSubcomponentImpl(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((BondAffordabilityFragment) instance);
        }

        public subcomponents.BondAffordabilityFragmentSubcomponentContract createSubcomponent(BondAffordabilityFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new BondAffordabilityFragmentSubcomponent(component, fragment);
        }
    }

    /**
     * Builds the injector for a ValleTiaFragment3. The object it makes is a
     * CallbackInjector.
     */
    private static final class ValleTiaFragment3SubcomponentFactory implements subcomponents.ValleTiaFragment3SubcomponentContract.ValleTiaFragment3SubcomponentFactoryContract {
        private final AppComponentImpl component;

        private ValleTiaFragment3SubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((ValleTiaFragment3) instance);
        }

        public subcomponents.ValleTiaFragment3SubcomponentContract createSubcomponent(ValleTiaFragment3 fragment) {
            Preconditions.checkNotNull(fragment);
            // The object built is a CallbackInjector. It must implement
            // ValleTiaFragment3SubcomponentContract.
            return new CallbackInjector(component, fragment);
        }
    }

    /**
     * Builds the injector for a ValleTiaFragment2, one per call.
     */
    private static final class ValleTiaFragment2SubcomponentFactory implements subcomponents.ValleTiaFragment2SubcomponentContract.ValleTiaFragment2SubcomponentFactoryContract {
        private final AppComponentImpl component;

        private ValleTiaFragment2SubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((ValleTiaFragment2) instance);
        }

        public subcomponents.ValleTiaFragment2SubcomponentContract createSubcomponent(ValleTiaFragment2 fragment) {
            Preconditions.checkNotNull(fragment);
            return new ValleTiaFragment2Subcomponent(component, fragment);
        }
    }

    /**
     * Builds the injector for a PhoneAlertsFragment, one per call.
     */
    private static final class PhoneAlertsFragmentSubcomponentFactory implements subcomponents.PhoneAlertsFragmentSubcomponentContract.PhoneAlertsFragmentSubcomponentFactoryContract {
        private final AppComponentImpl component;

        private PhoneAlertsFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((PhoneAlertsFragment) instance);
        }

        public subcomponents.PhoneAlertsFragmentSubcomponentContract createSubcomponent(PhoneAlertsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new PhoneAlertsFragmentSubcomponent(component, fragment);
        }
    }

    /**
     * Builds the injector for a SearchResultsFragment, one per call.
     */
    private static final class SearchResultsFragmentSubcomponentFactory implements subcomponents.SearchResultsFragmentSubcomponentContract.SearchResultsFragmentSubcomponentFactoryContract {
        private final AppComponentImpl component;

        private SearchResultsFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((SearchResultsFragment) instance);
        }

        public subcomponents.SearchResultsFragmentSubcomponentContract createSubcomponent(SearchResultsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new SearchResultsFragmentSubcomponent(component, fragment);
        }
    }

    /**
     * Builds the injector for a TabValleTiaActivity. Activity factories follow the same
     * steps as the fragment factories above, with the null check applied to the activity.
     */
    private static final class TabValleTiaActivitySubcomponentFactory implements subcomponents.TabValleTiaActivitySubcomponentContract.TabValleTiaActivitySubcomponentFactoryContract {
        private final AppComponentImpl component;

        private TabValleTiaActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((TabValleTiaActivity) instance);
        }

        public subcomponents.TabValleTiaActivitySubcomponentContract createSubcomponent(TabValleTiaActivity activity) {
            Preconditions.checkNotNull(activity);
            return new TabValleTiaActivitySubcomponent(component, activity);
        }
    }

    /**
     * Builds the injector for a ValleTiaActivity. Its cast rejects TabValleTiaActivity
     * unless that class is a subtype of ValleTiaActivity.
     */
    private static final class ValleTiaActivitySubcomponentFactory implements subcomponents.ValleTiaActivitySubcomponentContract.ValleTiaActivitySubcomponentFactoryContract {
        private final AppComponentImpl component;

        private ValleTiaActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((ValleTiaActivity) instance);
        }

        public subcomponents.ValleTiaActivitySubcomponentContract createSubcomponent(ValleTiaActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ValleTiaActivitySubcomponent(component, activity);
        }
    }

    /**
     * Builds the injector for a TabAuthenticationActivity, one per call.
     */
    private static final class TabAuthenticationActivitySubcomponentFactory implements subcomponents.TabAuthenticationActivitySubcomponentContract.TabAuthenticationActivitySubcomponentFactoryContract {
        private final AppComponentImpl component;

        private TabAuthenticationActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((TabAuthenticationActivity) instance);
        }

        public subcomponents.TabAuthenticationActivitySubcomponentContract createSubcomponent(TabAuthenticationActivity activity) {
            Preconditions.checkNotNull(activity);
            return new TabAuthenticationActivitySubcomponent(component, activity);
        }
    }

    /**
     * Builds the injector for a PhoneSearchActivity, one per call.
     */
    private static final class PhoneSearchActivitySubcomponentFactory implements subcomponents.PhoneSearchActivitySubcomponentContract.PhoneSearchActivitySubcomponentFactoryContract {
        private final AppComponentImpl component;

        private PhoneSearchActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((PhoneSearchActivity) instance);
        }

        public subcomponents.PhoneSearchActivitySubcomponentContract createSubcomponent(PhoneSearchActivity activity) {
            Preconditions.checkNotNull(activity);
            return new PhoneSearchActivitySubcomponent(component, activity);
        }
    }

    /**
     * Builds the injector for a PhoneMapActivity, one per call.
     */
    private static final class PhoneMapActivitySubcomponentFactory implements subcomponents.PhoneMapActivitySubcomponentContract.PhoneMapActivitySubcomponentFactoryContract {
        private final AppComponentImpl component;

        private PhoneMapActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((PhoneMapActivity) instance);
        }

        public subcomponents.PhoneMapActivitySubcomponentContract createSubcomponent(PhoneMapActivity activity) {
            Preconditions.checkNotNull(activity);
            return new PhoneMapActivitySubcomponent(component, activity);
        }
    }

    /**
     * Builds the injector for a TabSavedActivity, one per call.
     */
    private static final class TabSavedActivitySubcomponentFactory implements subcomponents.TabSavedActivitySubcomponentContract.TabSavedActivitySubcomponentFactoryContract {
        private final AppComponentImpl component;

        private TabSavedActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((TabSavedActivity) instance);
        }

        public subcomponents.TabSavedActivitySubcomponentContract createSubcomponent(TabSavedActivity activity) {
            Preconditions.checkNotNull(activity);
            return new TabSavedActivitySubcomponent(component, activity);
        }
    }

    /**
     * Builds the injector for a PhoneMappedResultsActivity, one per call.
     */
    private static final class PhoneMappedResultsActivitySubcomponentFactory implements subcomponents.PhoneMappedResultsActivitySubcomponentContract.PhoneMappedResultsActivitySubcomponentFactoryContract {
        private final AppComponentImpl component;

        private PhoneMappedResultsActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((PhoneMappedResultsActivity) instance);
        }

        public subcomponents.PhoneMappedResultsActivitySubcomponentContract createSubcomponent(PhoneMappedResultsActivity activity) {
            Preconditions.checkNotNull(activity);
            return new PhoneMappedResultsActivitySubcomponent(component, activity);
        }
    }

    /**
     * Builds the injector for a TabAreaSearchActivity, one per call.
     */
    private static final class TabAreaSearchActivitySubcomponentFactory implements subcomponents.TabAreaSearchActivitySubcomponentContract.TabAreaSearchActivitySubcomponentFactoryContract {
        private final AppComponentImpl component;

        private TabAreaSearchActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((TabAreaSearchActivity) instance);
        }

        public subcomponents.TabAreaSearchActivitySubcomponentContract createSubcomponent(TabAreaSearchActivity activity) {
            Preconditions.checkNotNull(activity);
            // The built type ends in Component rather than Subcomponent. It must still implement
            // TabAreaSearchActivitySubcomponentContract.
            return new TabAreaSearchActivityComponent(component, activity);
        }
    }

    /**
     * Builds the injector for a PhoneAreaSearchActivity, one per call.
     */
    private static final class PhoneAreaSearchActivitySubcomponentFactory implements subcomponents.PhoneAreaSearchActivitySubcomponentContract.PhoneAreaSearchActivitySubcomponentFactoryContract {
        private final AppComponentImpl component;

        private PhoneAreaSearchActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((PhoneAreaSearchActivity) instance);
        }

        public subcomponents.PhoneAreaSearchActivitySubcomponentContract createSubcomponent(PhoneAreaSearchActivity activity) {
            Preconditions.checkNotNull(activity);
            return new PhoneAreaSearchActivityComponent(component, activity);
        }
    }

    /**
     * Builds the injector for a TabAreaSearchDialogActivity, one per call.
     */
    private static final class TabAreaSearchDialogActivitySubcomponentFactory implements subcomponents.TabAreaSearchDialogActivitySubcomponentContract.TabAreaSearchDialogActivitySubcomponentFactoryContract {
        private final AppComponentImpl component;

        private TabAreaSearchDialogActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((TabAreaSearchDialogActivity) instance);
        }

        public subcomponents.TabAreaSearchDialogActivitySubcomponentContract createSubcomponent(TabAreaSearchDialogActivity activity) {
            Preconditions.checkNotNull(activity);
            return new TabAreaSearchDialogActivityComponent(component, activity);
        }
    }

    /**
     * Builds the injector for a LocationActivity, one per call.
     */
    private static final class LocationActivitySubcomponentFactory implements subcomponents.LocationActivitySubcomponentContract.LocationActivitySubcomponentFactoryContract {
        private final AppComponentImpl component;

        private LocationActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((LocationActivity) instance);
        }

        public subcomponents.LocationActivitySubcomponentContract createSubcomponent(LocationActivity activity) {
            Preconditions.checkNotNull(activity);
            return new LocationActivityComponent(component, activity);
        }
    }

    /**
     * ActivitySubcomponentImpl is a factory for BrowseActivity. It implements the BrowseActivity
     * factory contract and builds a BrowseActivityComponent on each call.
     */
    private static final class ActivitySubcomponentImpl implements subcomponents.BrowseActivitySubcomponentContract.BrowseActivitySubcomponentFactoryContract {
        private final AppComponentImpl component;

        private ActivitySubcomponentImpl(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((BrowseActivity) instance);
        }

        public subcomponents.BrowseActivitySubcomponentContract createSubcomponent(BrowseActivity activity) {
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
    private static final class AuthenticationActivitySubcomponentFactory implements subcomponents.AuthenticationActivitySubcomponentContract.AuthenticationActivitySubcomponentFactoryContract {
        private final AppComponentImpl component;

        private AuthenticationActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((AuthenticationActivity) instance);
        }

        public subcomponents.AuthenticationActivitySubcomponentContract createSubcomponent(AuthenticationActivity activity) {
            Preconditions.checkNotNull(activity);
            return new AuthenticationActivityComponent(component, activity);
        }
    }

    /**
     * Builds the injector for a DevToolsActivity, one per call.
     */
    private static final class DevToolsActivitySubcomponentFactory implements subcomponents.DevToolsActivitySubcomponentContract.DevToolsActivitySubcomponentFactoryContract {
        private final AppComponentImpl component;

        private DevToolsActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((DevToolsActivity) instance);
        }

        public subcomponents.DevToolsActivitySubcomponentContract createSubcomponent(DevToolsActivity activity) {
            Preconditions.checkNotNull(activity);
            return new DevToolsActivityComponent(component, activity);
        }
    }

    /**
     * Builds the injector for a SettingsActivity. The object it makes is a
     * SettingsActivityInjector.
     */
    private static final class SettingsActivitySubcomponentFactory implements subcomponents.SettingsActivitySubcomponentContract.SettingsActivitySubcomponentFactoryContract {
        private final AppComponentImpl component;

        private SettingsActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((SettingsActivity) instance);
        }

        public subcomponents.SettingsActivitySubcomponentContract createSubcomponent(SettingsActivity activity) {
            Preconditions.checkNotNull(activity);
            return new SettingsActivityInjector(component, activity);
        }
    }

    /**
     * Builds the injector for a TabProfileActivity. The object it makes is a
     * TabProfileActivityInjector.
     */
    private static final class TabProfileActivitySubcomponentFactory implements subcomponents.TabProfileActivitySubcomponentContract.TabProfileActivitySubcomponentFactoryContract {
        private final AppComponentImpl component;

        private TabProfileActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((TabProfileActivity) instance);
        }

        public subcomponents.TabProfileActivitySubcomponentContract createSubcomponent(TabProfileActivity activity) {
            Preconditions.checkNotNull(activity);
            return new TabProfileActivityInjector(component, activity);
        }
    }

    /**
     * Builds the injector for a ProfileActivity. The object it makes is a ProfileActivityInjector.
     */
    private static final class ProfileActivitySubcomponentFactory implements subcomponents.ProfileActivitySubcomponentContract.ProfileActivitySubcomponentFactoryContract {
        private final AppComponentImpl component;

        private ProfileActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((ProfileActivity) instance);
        }

        public subcomponents.ProfileActivitySubcomponentContract createSubcomponent(ProfileActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ProfileActivityInjector(component, activity);
        }
    }

    /**
     * Builds the injector for a LauncherActivityTab. The object it makes is a
     * LauncherActivityTabInjector.
     */
    private static final class LauncherActivityTabSubcomponentFactory implements subcomponents.LauncherActivityTabSubcomponentContract.LauncherActivityTabSubcomponentFactoryContract {
        private final AppComponentImpl component;

        private LauncherActivityTabSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((LauncherActivityTab) instance);
        }

        public subcomponents.LauncherActivityTabSubcomponentContract createSubcomponent(LauncherActivityTab activity) {
            Preconditions.checkNotNull(activity);
            return new LauncherActivityTabInjector(component, activity);
        }
    }

    /**
     * Builds the injector for a LauncherActivityPhone. The object it makes is a
     * LauncherActivityPhoneInjector.
     */
    private static final class LauncherActivityPhoneSubcomponentFactory implements subcomponents.LauncherActivityPhoneSubcomponentContract.LauncherActivityPhoneSubcomponentFactoryContract {
        private final AppComponentImpl component;

        private LauncherActivityPhoneSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((LauncherActivityPhone) instance);
        }

        public subcomponents.LauncherActivityPhoneSubcomponentContract createSubcomponent(LauncherActivityPhone activity) {
            Preconditions.checkNotNull(activity);
            return new LauncherActivityPhoneInjector(component, activity);
        }
    }
}
