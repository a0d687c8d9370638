/*
 * Binds the listing_show_day_view layout: a LinearLayout root with a Button field attendButton and
 * two TextViews, showDayDate and showDayTime. Instances come only from bind, reached directly or
 * through inflate, and hold references found once at bind time.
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

public final class ListingShowDayViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button attendButton;

    @NonNull
    public final TextView showDayDate;

    @NonNull
    public final TextView showDayTime;

    private ListingShowDayViewBinding(@NonNull LinearLayout rootView, @NonNull Button attendButton, @NonNull TextView showDayDate, @NonNull TextView showDayTime) {
        this.rootView = rootView;
        this.attendButton = attendButton;
        this.showDayDate = showDayDate;
        this.showDayTime = showDayTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListingShowDayViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the returned root is detached and is not
        // shown until the caller adds it to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListingShowDayViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.listing_show_day_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListingShowDayViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run attendButton, showDayDate, showDayTime; a missing attendButton is reported
        // even when both TextViews are also absent, since the block exits on the first null.
        missingId: {
            id = ViewIds.attendButton;
            Button attendButton = ViewBindings.findChildViewById(rootView, id);
            if (attendButton == null) {
                break missingId;
            }

            id = ViewIds.showDayDate;
            TextView showDayDate = ViewBindings.findChildViewById(rootView, id);
            if (showDayDate == null) {
                break missingId;
            }

            id = ViewIds.showDayTime;
            TextView showDayTime = ViewBindings.findChildViewById(rootView, id);
            if (showDayTime == null) {
                break missingId;
            }

            return new ListingShowDayViewBinding((LinearLayout) rootView, attendButton, showDayDate, showDayTime);
        }
        // Reached only through a break, so id is always the ID of a view for which
        // findChildViewById returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
