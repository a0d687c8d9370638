/*
 * Binds the mapped-results toolbar layout, whose root is a custom toolbar view, and exposes a
 * results button and a results text. The inflate overloads inflate the layout and hand the root to
 * bind. bind looks up both children in order and constructs the binding only when both exist, so
 * neither field is ever null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import com.seltazo.component.view.MappedResultsToolbarView;

public final class MappedResultsToolbarBinding implements ViewBinding {
    @NonNull
    private final MappedResultsToolbarView rootView;

    @NonNull
    public final Button resultsButton;

    @NonNull
    public final TextView resultsText;

    private MappedResultsToolbarBinding(@NonNull MappedResultsToolbarView rootView, @NonNull Button resultsButton, @NonNull TextView resultsText) {
        this.rootView = rootView;
        this.resultsButton = resultsButton;
        this.resultsText = resultsText;
    }

    @Override
    @NonNull
    public MappedResultsToolbarView getRoot() {
        return rootView;
    }

    @NonNull
    public static MappedResultsToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root stays detached and gets no container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MappedResultsToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches. addView below does that and throws if attachToParent is
        // true with a null parent.
        View root = inflater.inflate(LayoutIds.mapped_results_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MappedResultsToolbarBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // resultsButton is checked before resultsText. If the button is present but the text is
        // missing, id ends as ViewIds.resultsText and the exception names that resource while the
        // found button is dropped.
        missingId: {
            id = ViewIds.resultsButton;
            Button resultsButton = ViewBindings.findChildViewById(rootView, id);
            if (resultsButton == null) {
                break missingId;
            }

            id = ViewIds.resultsText;
            TextView resultsText = ViewBindings.findChildViewById(rootView, id);
            if (resultsText == null) {
                break missingId;
            }

            // The cast requires the layout root to be a MappedResultsToolbarView, or it throws
            // ClassCastException.
            return new MappedResultsToolbarBinding((MappedResultsToolbarView) rootView, resultsButton, resultsText);
        }
        // getResourceName converts the failed ID into its readable resource name and throws
        // Resources.NotFoundException if the ID is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
