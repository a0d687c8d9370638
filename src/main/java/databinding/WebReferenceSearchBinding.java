/*
 * Binds the web reference search layout: a search button and an InputTextView for the listing
 * number under a LinearLayout root. inflate builds it from LayoutIds.web_reference_search and
 * optionally adds it to a parent. It then passes the root to bind, which must find both views or
 * throws with the name of the one it could not find.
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
import com.seltazo.component.view.InputTextView;

public final class WebReferenceSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button searchButton;

    @NonNull
    public final InputTextView listingNumber;

    private WebReferenceSearchBinding(@NonNull LinearLayout rootView, @NonNull Button searchButton, @NonNull InputTextView listingNumber) {
        this.rootView = rootView;
        this.searchButton = searchButton;
        this.listingNumber = listingNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebReferenceSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from one and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebReferenceSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent here only supplies layout params; when attachToParent is true, the addView
        // below needs it to be non-null.
        View root = inflater.inflate(LayoutIds.web_reference_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebReferenceSearchBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // searchButton is checked before listingNumber, so a layout lacking both reports the
            // search button.
            id = ViewIds.searchButton;
            Button searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) {
                break missingId;
            }

            id = ViewIds.listingNumber;
            // The result is assigned as InputTextView, so a view of another class under this id
            // fails with ClassCastException rather than the missing-view error.
            InputTextView listingNumber = ViewBindings.findChildViewById(rootView, id);
            if (listingNumber == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; a layout with another root class throws
            // ClassCastException here.
            return new WebReferenceSearchBinding((LinearLayout) rootView, searchButton, listingNumber);
        }
        // id still holds the view whose lookup failed, and its resource name goes into the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
