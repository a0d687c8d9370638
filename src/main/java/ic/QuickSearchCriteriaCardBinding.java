/*
 * Gives typed access to the criteria description TextView of a quick search criteria card, whose
 * root is a LinearLayout. inflate creates the tree from the quick_search_criteria_card layout and
 * passes it to bind. bind finds the single TextView by id, and when it is absent throws a
 * NullPointerException naming that id.
 */
package ic;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class QuickSearchCriteriaCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView criteriaDescription;

    private QuickSearchCriteriaCardBinding(@NonNull LinearLayout rootView, @NonNull TextView criteriaDescription) {
        this.rootView = rootView;
        this.criteriaDescription = criteriaDescription;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuickSearchCriteriaCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuickSearchCriteriaCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false keeps parent only for layout params. The view is
        // added by hand below, so a true flag with a null parent fails on addView.
        View root = inflater.inflate(LayoutIds.quick_search_criteria_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuickSearchCriteriaCardBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // There is only one lookup, so criteriaDescription is the only id that can reach the
        // exception.
        missingId: {
            id = ViewIds.criteriaDescription;
            TextView criteriaDescription = ViewBindings.findChildViewById(rootView, id);
            if (criteriaDescription == null) {
                break missingId;
            }

            // A root that is not a LinearLayout makes this cast throw ClassCastException.
            return new QuickSearchCriteriaCardBinding((LinearLayout) rootView, criteriaDescription);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
