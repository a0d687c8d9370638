/*
 * Binds a linear layout holding a selection error view and back, next and submit buttons. bind
 * finds the four in that order and constructs the binding only when all of them exist; otherwise
 * it throws, naming the first absent id. inflate always inflates detached, attaches by hand only
 * when asked, and then binds.
 */
package bindings;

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

public final class ReportListingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as a plain View, so callers get only View methods, such as setting visibility.
     */
    @NonNull
    public final View selectionError;

    @NonNull
    public final Button backButton;

    @NonNull
    public final Button nextButton;

    @NonNull
    public final Button submitButton;

    private ReportListingBinding(@NonNull LinearLayout rootView, @NonNull View selectionError, @NonNull Button backButton, @NonNull Button nextButton, @NonNull Button submitButton) {
        this.rootView = rootView;
        this.selectionError = selectionError;
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportListingBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportListingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent requires a non-null parent; a null one makes addView throw a
        // NullPointerException.
        View root = inflater.inflate(LayoutIds.report_listing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportListingBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id tracks the lookup in progress. If the next button is missing, the exception names it,
        // after the error view and back button were found.
        missingId: {
            id = ViewIds.selectionError;
            View selectionError = ViewBindings.findChildViewById(rootView, id);
            if (selectionError == null) {
                break missingId;
            }

            id = ViewIds.backButton;
            Button backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = ViewIds.nextButton;
            Button nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = ViewIds.submitButton;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a LinearLayout.
            return new ReportListingBinding((LinearLayout) rootView, selectionError, backButton, nextButton, submitButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as a NullPointerException, with the full resource name of the missing view
        // appended to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
