package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.seltazo.R;

/** The development screen (DevelopmentFragment): name, address, description and the units. */
public final class FragmentDevelopmentBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView developmentName;

    @NonNull
    public final TextView developmentAddress;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final LinearLayout unitsContainer;

    private FragmentDevelopmentBinding(@NonNull ScrollView rootView, @NonNull TextView developmentName,
            @NonNull TextView developmentAddress, @NonNull TextView descriptionText, @NonNull LinearLayout unitsContainer) {
        this.rootView = rootView;
        this.developmentName = developmentName;
        this.developmentAddress = developmentAddress;
        this.descriptionText = descriptionText;
        this.unitsContainer = unitsContainer;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevelopmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_development, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevelopmentBinding bind(@NonNull View rootView) {
        return new FragmentDevelopmentBinding((ScrollView) rootView,
                ViewBindings.findChildViewById(rootView, R.id.developmentName),
                ViewBindings.findChildViewById(rootView, R.id.developmentAddress),
                ViewBindings.findChildViewById(rootView, R.id.descriptionText),
                ViewBindings.findChildViewById(rootView, R.id.unitsContainer));
    }
}
