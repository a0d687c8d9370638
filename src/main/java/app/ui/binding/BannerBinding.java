/*
 * Binds the banner layout: a title text, a date text and an inner container under a LinearLayout
 * root. The inflate overloads produce the tree and pass it to bind. bind resolves the three
 * children by id and throws a NullPointerException naming the first one absent, so fields are set
 * only on success.
 */
package app.ui.binding;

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

public final class BannerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView bannerDate;

    @NonNull
    public final LinearLayout bannerContainer;

    @NonNull
    public final TextView bannerTitle;

    /**
     * Private, so instances come only from bind, after every view has been checked.
     */
    private BannerBinding(@NonNull LinearLayout rootView, @NonNull TextView bannerDate, @NonNull LinearLayout bannerContainer, @NonNull TextView bannerTitle) {
        this.rootView = rootView;
        this.bannerDate = bannerDate;
        this.bannerContainer = bannerContainer;
        this.bannerTitle = bannerTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached, with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, using parent only for layout params, then adds the root when
        // asked. That path needs a non-null parent.
        View root = inflater.inflate(LayoutIds.banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookup order is date, container, title. A layout missing both the date and the title
        // reports only ViewIds.bannerDate, because the first break ends the search.
        missingId: {
            id = ViewIds.bannerDate;
            TextView bannerDate = ViewBindings.findChildViewById(rootView, id);
            if (bannerDate == null) {
                break missingId;
            }

            id = ViewIds.bannerContainer;
            LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (bannerContainer == null) {
                break missingId;
            }

            id = ViewIds.bannerTitle;
            TextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
            if (bannerTitle == null) {
                break missingId;
            }

            return new BannerBinding((LinearLayout) rootView, bannerDate, bannerContainer, bannerTitle);
        }
        // The message holds the full resource name of the missing id, produced by getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
