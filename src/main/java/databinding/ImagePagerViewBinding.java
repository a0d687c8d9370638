/*
 * Binds the image-pager layout, whose root is an ImagePagerView. It exposes a ViewPager, next and
 * previous buttons, a placeholder image and a counter text. inflate creates the tree and hands it
 * to bind. bind looks the five children up by id in order and returns a populated binding, or
 * throws for the first one it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import com.seltazo.component.imagePager.ImagePagerView;

public final class ImagePagerViewBinding implements ViewBinding {
    @NonNull
    private final ImagePagerView rootView;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final Button nextButton;

    @NonNull
    public final Button previousButton;

    @NonNull
    public final ImageView placeholder;

    @NonNull
    public final TextView counter;

    /**
     * Private, so every instance is built by bind after each lookup has succeeded.
     */
    private ImagePagerViewBinding(@NonNull ImagePagerView rootView, @NonNull ViewPager pager, @NonNull Button nextButton, @NonNull Button previousButton, @NonNull ImageView placeholder, @NonNull TextView counter) {
        this.rootView = rootView;
        this.pager = pager;
        this.nextButton = nextButton;
        this.previousButton = previousButton;
        this.placeholder = placeholder;
        this.counter = counter;
    }

    @Override
    @NonNull
    public ImagePagerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ImagePagerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImagePagerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout params only; the root is added by hand, so attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(LayoutIds.image_pager_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImagePagerViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // The pager field is filled from ViewIds.imageViewPager, not from an id named after
            // the field. A missing pager is therefore reported under that id's name.
            id = ViewIds.imageViewPager;
            // The target type comes from the assignment, so a view with this id that is not a
            // ViewPager fails with ClassCastException.
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = ViewIds.nextButton;
            Button nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = ViewIds.previousButton;
            Button previousButton = ViewBindings.findChildViewById(rootView, id);
            if (previousButton == null) {
                break missingId;
            }

            id = ViewIds.placeholder;
            ImageView placeholder = ViewBindings.findChildViewById(rootView, id);
            if (placeholder == null) {
                break missingId;
            }

            id = ViewIds.counter;
            TextView counter = ViewBindings.findChildViewById(rootView, id);
            if (counter == null) {
                break missingId;
            }

            // The root must be an ImagePagerView, or this cast throws ClassCastException. getRoot
            // then returns it with that type.
            return new ImagePagerViewBinding((ImagePagerView) rootView, pager, nextButton, previousButton, placeholder, counter);
        }
        // id still holds the last id tried, which is the one that failed, so the exception names
        // only the first missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
