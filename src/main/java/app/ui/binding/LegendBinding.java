/*
 * Binds the legend layout: a LinearLayout root holding a body view, a button and a close view.
 * bind resolves the three children in a fixed order and throws NullPointerException naming the
 * first ID it cannot find. LegendSliderBinding also calls bind on an included legend subtree, so
 * this lookup runs both for a standalone inflation and inside the slider.
 */
package app.ui.binding;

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

public final class LegendBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View legendBody;

    @NonNull
    public final Button legendOpenButton;

    @NonNull
    public final View legendClose;

    private LegendBinding(@NonNull LinearLayout rootView, @NonNull View legendBody, @NonNull Button legendOpenButton, @NonNull View legendClose) {
        this.rootView = rootView;
        this.legendBody = legendBody;
        this.legendOpenButton = legendOpenButton;
        this.legendClose = legendClose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LegendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LegendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used for LayoutParams but not attached here; attachToParent true requires
        // a non-null parent, or addView throws NullPointerException.
        View root = inflater.inflate(LayoutIds.legend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LegendBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The order legendBody, legendOpenButton, legendClose decides which ID is reported when
        // several are absent; for example, if both the button and the close view are missing, only
        // legendOpenButton appears in the message.
        missingId: {
            id = ViewIds.legendBody;
            View legendBody = ViewBindings.findChildViewById(rootView, id);
            if (legendBody == null) {
                break missingId;
            }

            id = ViewIds.legendOpenButton;
            Button legendOpenButton = ViewBindings.findChildViewById(rootView, id);
            if (legendOpenButton == null) {
                break missingId;
            }

            id = ViewIds.legendClose;
            View legendClose = ViewBindings.findChildViewById(rootView, id);
            if (legendClose == null) {
                break missingId;
            }

            return new LegendBinding((LinearLayout) rootView, legendBody, legendOpenButton, legendClose);
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message,
        // and can itself throw Resources.NotFoundException for an ID these resources do not know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
