/*
 * Binds the auto-complete fragment layout: an AutoCompletionView and three buttons under a
 * LinearLayout root. Either inflate overload inflates the layout and passes its root to bind. bind
 * looks up the four views in order, throws with the name of the first absent one, and otherwise
 * builds the binding through the private constructor. Callers then reach the views as final
 * fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import com.seltazo.component.tokenAutoComplete.AutoCompletionView;

public final class FragmentAutoCompleteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed exactly as AutoCompletionView. A view with this ID of another class fails at the
     * assignment in bind with ClassCastException.
     */
    @NonNull
    public final AutoCompletionView autoCompletionView;

    @NonNull
    public final Button focusButton;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final Button clearButton;

    private FragmentAutoCompleteBinding(@NonNull LinearLayout rootView, @NonNull AutoCompletionView autoCompletionView, @NonNull Button focusButton, @NonNull Button saveButton, @NonNull Button clearButton) {
        this.rootView = rootView;
        this.autoCompletionView = autoCompletionView;
        this.focusButton = focusButton;
        this.saveButton = saveButton;
        this.clearButton = clearButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAutoCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAutoCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is left to the addView below, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(LayoutIds.fragment_auto_complete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAutoCompleteBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The ID is stored before every lookup. If saveButton is missing, autoCompletionView and
        // focusButton have been found, and the message names saveButton.
        missingId: {
            id = ViewIds.autoCompletionView;
            AutoCompletionView autoCompletionView = ViewBindings.findChildViewById(rootView, id);
            if (autoCompletionView == null) {
                break missingId;
            }

            id = ViewIds.focusButton;
            Button focusButton = ViewBindings.findChildViewById(rootView, id);
            if (focusButton == null) {
                break missingId;
            }

            id = ViewIds.saveButton;
            Button saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = ViewIds.clearButton;
            Button clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            // The cast needs a LinearLayout root; another root type throws ClassCastException.
            return new FragmentAutoCompleteBinding((LinearLayout) rootView, autoCompletionView, focusButton, saveButton, clearButton);
        }
        // Reached only by a break, so id always names an absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
