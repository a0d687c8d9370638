/*
 * Holds typed references to the views of the search_details layout, whose root is a
 * SearchDetailsView, so callers reach its ten text views without doing their own lookups. Both
 * inflate methods create the view tree and hand it to bind. bind can also be called directly on a
 * tree inflated elsewhere: it resolves each required child by id and builds the instance through
 * the private constructor. All fields are final and set once, so a binding stays tied to the tree
 * it was built from, and each inflate or bind yields a new instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import com.seltazo.view.impl.SearchDetailsView;

public final class SearchDetailsBinding implements ViewBinding {
    /**
     * Same object as searchDetailsView; getRoot returns it with its concrete type rather than
     * plain View.
     */
    @NonNull
    private final SearchDetailsView rootView;

    @NonNull
    public final TextView availabilityText;

    @NonNull
    public final TextView roomsText;

    @NonNull
    public final TextView displayFiltersText;

    @NonNull
    public final TextView erfSizeText;

    @NonNull
    public final TextView floorSizeText;

    @NonNull
    public final TextView developmentsText;

    @NonNull
    public final TextView parkingText;

    @NonNull
    public final TextView propertyTypesText;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final TextView noOtherFiltersMessage;

    @NonNull
    public final SearchDetailsView searchDetailsView;

    /**
     * Private, so instances come only from bind, which has already checked that every argument was
     * found.
     */
    private SearchDetailsBinding(@NonNull SearchDetailsView rootView, @NonNull TextView availabilityText, @NonNull TextView roomsText, @NonNull TextView displayFiltersText, @NonNull TextView erfSizeText, @NonNull TextView floorSizeText, @NonNull TextView developmentsText, @NonNull TextView parkingText, @NonNull TextView propertyTypesText, @NonNull TextView summaryText, @NonNull TextView noOtherFiltersMessage, @NonNull SearchDetailsView searchDetailsView) {
        this.rootView = rootView;
        this.availabilityText = availabilityText;
        this.roomsText = roomsText;
        this.displayFiltersText = displayFiltersText;
        this.erfSizeText = erfSizeText;
        this.floorSizeText = floorSizeText;
        this.developmentsText = developmentsText;
        this.parkingText = parkingText;
        this.propertyTypesText = propertyTypesText;
        this.summaryText = summaryText;
        this.noOtherFiltersMessage = noOtherFiltersMessage;
        this.searchDetailsView = searchDetailsView;
    }

    @Override
    @NonNull
    public SearchDetailsView getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root gets no layout params from a container and stays detached
     * until the caller adds it.
     */
    @NonNull
    public static SearchDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
     * view.
     */
    @NonNull
    public static SearchDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // while leaving attachment to the next step. The returned root is therefore this layout's
        // own root, not parent.
        View root = inflater.inflate(LayoutIds.search_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so a missing child id throws with the view already added to
        // parent.
        return bind(root);
    }

    /**
     * Accepts any view whose descendants include the ten required ids; the root itself must be a
     * SearchDetailsView, or the casts below throw ClassCastException.
     */
    @NonNull
    public static SearchDetailsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Breaking out of this labeled block skips the return and falls to the error path, with id
        // still holding the id that was not found. The first missing view in lookup order is the
        // one reported.
        missingId: {
            id = ViewIds.availabilityText;
            // findChildViewById returns null when no descendant has the id. The result is assigned
            // to the declared type, so a view of another class under this id fails with
            // ClassCastException rather than taking the null path.
            TextView availabilityText = ViewBindings.findChildViewById(rootView, id);
            if (availabilityText == null) {
                break missingId;
            }

            id = ViewIds.roomsText;
            TextView roomsText = ViewBindings.findChildViewById(rootView, id);
            if (roomsText == null) {
                break missingId;
            }

            id = ViewIds.displayFiltersText;
            TextView displayFiltersText = ViewBindings.findChildViewById(rootView, id);
            if (displayFiltersText == null) {
                break missingId;
            }

            id = ViewIds.erfSizeText;
            TextView erfSizeText = ViewBindings.findChildViewById(rootView, id);
            if (erfSizeText == null) {
                break missingId;
            }

            id = ViewIds.floorSizeText;
            TextView floorSizeText = ViewBindings.findChildViewById(rootView, id);
            if (floorSizeText == null) {
                break missingId;
            }

            id = ViewIds.developmentsText;
            TextView developmentsText = ViewBindings.findChildViewById(rootView, id);
            if (developmentsText == null) {
                break missingId;
            }

            id = ViewIds.parkingText;
            TextView parkingText = ViewBindings.findChildViewById(rootView, id);
            if (parkingText == null) {
                break missingId;
            }

            id = ViewIds.propertyTypesText;
            TextView propertyTypesText = ViewBindings.findChildViewById(rootView, id);
            if (propertyTypesText == null) {
                break missingId;
            }

            id = ViewIds.summaryText;
            TextView summaryText = ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }

            id = ViewIds.noOtherFiltersMessage;
            TextView noOtherFiltersMessage = ViewBindings.findChildViewById(rootView, id);
            if (noOtherFiltersMessage == null) {
                break missingId;
            }

            // The root view carries this id (an include may rename it): the field is the root.
            SearchDetailsView searchDetailsView = (SearchDetailsView) rootView;

            // rootView is cast twice, and both fields end up referencing the same object. Nothing
            // is looked up for searchDetailsView, so it can never cause the missing-id error; a
            // wrong root type fails only here, after all ten lookups succeed.
            return new SearchDetailsBinding((SearchDetailsView) rootView, availabilityText, roomsText, displayFiltersText, erfSizeText, floorSizeText, developmentsText, parkingText, propertyTypesText, summaryText, noOtherFiltersMessage, searchDetailsView);
        }
        // getResourceName turns the numeric id into its full resource name, so a missing roomsText
        // is reported by the name of its id rather than by a number.
        String missingId = rootView.getResources().getResourceName(id);
        // The method throws instead of returning null, so callers never receive a partially filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
