/*
 * Gives typed access to the favourite_add_property_tile layout, rooted at an
 * AddFavouriteListingTileView, with three required children: an InputTextView, a Button and a
 * plain View. inflate produces the tree and calls bind. bind looks each child up by id in turn. It
 * either returns a binding that holds all of them or throws, naming the first one it could not
 * find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import com.seltazo.component.view.InputTextView;
import com.seltazo.core.adapters.viewHolders.AddFavouriteListingTileView;

public final class AddFavouriteListingBinding implements ViewBinding {
    @NonNull
    private final AddFavouriteListingTileView rootView;

    @NonNull
    public final InputTextView favouriteInput;

    @NonNull
    public final Button addButton;

    @NonNull
    public final View signInPrompt;

    private AddFavouriteListingBinding(@NonNull AddFavouriteListingTileView rootView, @NonNull InputTextView favouriteInput, @NonNull Button addButton, @NonNull View signInPrompt) {
        this.rootView = rootView;
        this.favouriteInput = favouriteInput;
        this.addButton = addButton;
        this.signInPrompt = signInPrompt;
    }

    @Override
    @NonNull
    public AddFavouriteListingTileView getRoot() {
        return rootView;
    }

    @NonNull
    public static AddFavouriteListingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddFavouriteListingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent while not attaching gives the root the parent's layout params. It
        // also keeps the root as the return value, which is what bind needs.
        View root = inflater.inflate(LayoutIds.favourite_add_property_tile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddFavouriteListingBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // Lookups run in field order, and id always holds the one being tried, so after a
            // break it names the missing view. For example, if favouriteInput and addButton are
            // found but signInPrompt is not, the exception reports signInPrompt's resource name.
            id = ViewIds.favouriteInput;
            InputTextView favouriteInput = ViewBindings.findChildViewById(rootView, id);
            if (favouriteInput == null) {
                break missingId;
            }

            id = ViewIds.addButton;
            Button addButton = ViewBindings.findChildViewById(rootView, id);
            if (addButton == null) {
                break missingId;
            }

            // signInPrompt is typed as a plain View, so any view class under this id passes.
            id = ViewIds.signInPrompt;
            View signInPrompt = ViewBindings.findChildViewById(rootView, id);
            if (signInPrompt == null) {
                break missingId;
            }

            return new AddFavouriteListingBinding((AddFavouriteListingTileView) rootView, favouriteInput, addButton, signInPrompt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
