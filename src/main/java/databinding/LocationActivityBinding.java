/*
 * Binds the location_activity layout: thirteen required views under a LinearLayout root, typed as
 * four plain Views, four LinearLayouts, two Buttons and three TextViews. inflate builds the tree
 * and defers to bind, which walks the thirteen IDs in declaration order. The first absent ID
 * aborts with a NullPointerException naming that resource. Otherwise every reference is stored in
 * a final field, so callers need no further lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class LocationActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as a plain View, so bind accepts any view class for this ID; callers that need a
     * subtype must cast it themselves.
     */
    @NonNull
    public final View loadingView;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final Button travelTimeButton;

    /**
     * buttonNormal and buttonSatellite are typed View rather than Button, so their XML elements
     * may be any view class without breaking bind.
     */
    @NonNull
    public final View buttonNormal;

    @NonNull
    public final View buttonSatellite;

    @NonNull
    public final Button streetViewButton;

    @NonNull
    public final View resultsPane;

    @NonNull
    public final LinearLayout wayPointsContainer;

    @NonNull
    public final LinearLayout summaryContainer;

    @NonNull
    public final TextView routeDescription;

    @NonNull
    public final TextView rideTime;

    @NonNull
    public final TextView rideDistance;

    @NonNull
    public final LinearLayout mapContainer;

    /**
     * The parameters follow the order in which bind finds the views, and the call in bind passes
     * them positionally, so adding or removing a view means changing the field, this signature and
     * that call together.
     */
    private LocationActivityBinding(@NonNull LinearLayout rootView, @NonNull View loadingView, @NonNull LinearLayout contentContainer, @NonNull Button travelTimeButton, @NonNull View buttonNormal, @NonNull View buttonSatellite, @NonNull Button streetViewButton, @NonNull View resultsPane, @NonNull LinearLayout wayPointsContainer, @NonNull LinearLayout summaryContainer, @NonNull TextView routeDescription, @NonNull TextView rideTime, @NonNull TextView rideDistance, @NonNull LinearLayout mapContainer) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.contentContainer = contentContainer;
        this.travelTimeButton = travelTimeButton;
        this.buttonNormal = buttonNormal;
        this.buttonSatellite = buttonSatellite;
        this.streetViewButton = streetViewButton;
        this.resultsPane = resultsPane;
        this.wayPointsContainer = wayPointsContainer;
        this.summaryContainer = summaryContainer;
        this.routeDescription = routeDescription;
        this.rideTime = rideTime;
        this.rideDistance = rideDistance;
        this.mapContainer = mapContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocationActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // The null parent means the inflated root gets no layout params from its XML attributes;
        // whatever container it is later added to supplies them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocationActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater uses parent only to create layout params. Attaching happens through
        // addView, so root stays the inflated LinearLayout that bind casts rather than the parent.
        View root = inflater.inflate(LayoutIds.location_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocationActivityBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Worked case: if only summaryContainer is missing, the first eight lookups succeed and id
        // is left at ViewIds.summaryContainer. routeDescription, rideTime, rideDistance and
        // mapContainer are never searched, so fixing one ID can reveal another missing one on the
        // next run.
        missingId: {
            id = ViewIds.loadingView;
            View loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = ViewIds.contentContainer;
            LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = ViewIds.travelTimeButton;
            Button travelTimeButton = ViewBindings.findChildViewById(rootView, id);
            if (travelTimeButton == null) {
                break missingId;
            }

            id = ViewIds.buttonNormal;
            View buttonNormal = ViewBindings.findChildViewById(rootView, id);
            if (buttonNormal == null) {
                break missingId;
            }

            id = ViewIds.buttonSatellite;
            View buttonSatellite = ViewBindings.findChildViewById(rootView, id);
            if (buttonSatellite == null) {
                break missingId;
            }

            id = ViewIds.streetViewButton;
            Button streetViewButton = ViewBindings.findChildViewById(rootView, id);
            if (streetViewButton == null) {
                break missingId;
            }

            id = ViewIds.resultsPane;
            View resultsPane = ViewBindings.findChildViewById(rootView, id);
            if (resultsPane == null) {
                break missingId;
            }

            id = ViewIds.wayPointsContainer;
            LinearLayout wayPointsContainer = ViewBindings.findChildViewById(rootView, id);
            if (wayPointsContainer == null) {
                break missingId;
            }

            id = ViewIds.summaryContainer;
            LinearLayout summaryContainer = ViewBindings.findChildViewById(rootView, id);
            if (summaryContainer == null) {
                break missingId;
            }

            id = ViewIds.routeDescription;
            TextView routeDescription = ViewBindings.findChildViewById(rootView, id);
            if (routeDescription == null) {
                break missingId;
            }

            id = ViewIds.rideTime;
            TextView rideTime = ViewBindings.findChildViewById(rootView, id);
            if (rideTime == null) {
                break missingId;
            }

            id = ViewIds.rideDistance;
            TextView rideDistance = ViewBindings.findChildViewById(rootView, id);
            if (rideDistance == null) {
                break missingId;
            }

            id = ViewIds.mapContainer;
            LinearLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
            if (mapContainer == null) {
                break missingId;
            }

            // All thirteen lookups must succeed to reach this line, so none of the stored child
            // references is null.
            return new LocationActivityBinding((LinearLayout) rootView, loadingView, contentContainer, travelTimeButton, buttonNormal, buttonSatellite, streetViewButton, resultsPane, wayPointsContainer, summaryContainer, routeDescription, rideTime, rideDistance, mapContainer);
        }
        // getResourceName maps the numeric ID back to its package:type/entry name so the message
        // is readable; it runs only on this failure path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
