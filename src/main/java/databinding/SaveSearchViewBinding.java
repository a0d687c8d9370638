/*
 * Binds the save-search layout: a name EditText plus an included criteria section that has its own
 * binding class. bind finds the EditText, then finds the included root as a plain View and hands
 * it to CriteriaLayoutBinding.bind, nesting that binding inside this one. Callers reach the
 * included section's views through criteriaLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import app.ui.binding.CriteriaLayoutBinding;

public final class SaveSearchViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText searchNameInput;

    /**
     * Built from the view found under ViewIds.criteriaLayout; it is not that raw view itself.
     */
    @NonNull
    public final CriteriaLayoutBinding criteriaLayout;

    private SaveSearchViewBinding(@NonNull LinearLayout rootView, @NonNull EditText searchNameInput, @NonNull CriteriaLayoutBinding criteriaLayout) {
        this.rootView = rootView;
        this.searchNameInput = searchNameInput;
        this.criteriaLayout = criteriaLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SaveSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SaveSearchViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.save_search_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SaveSearchViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = ViewIds.searchNameInput;
            EditText searchNameInput = ViewBindings.findChildViewById(rootView, id);
            if (searchNameInput == null) {
                break missingId;
            }

            id = ViewIds.criteriaLayout;
            // Looked up as a plain View, because only the nested binding needs its concrete type.
            View criteriaLayout = ViewBindings.findChildViewById(rootView, id);
            if (criteriaLayout == null) {
                break missingId;
            }
            // An exception thrown by the nested bind propagates as it is, instead of producing the
            // missing-id message below.
            CriteriaLayoutBinding binding_criteriaLayout = CriteriaLayoutBinding.bind(criteriaLayout);

            // The root is cast without a check and must be a LinearLayout.
            return new SaveSearchViewBinding((LinearLayout) rootView, searchNameInput, binding_criteriaLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
