/*
 * Gives typed access to the transfer_duty layout: a LinearLayout root with a spinner and a close
 * button. Both inflate overloads inflate the layout and hand its root to bind. bind finds each
 * child by id and builds the binding only when both children are present.
 */
package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class TransferDutyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatSpinner transferDutySpinner;

    @NonNull
    public final Button closeButton;

    private TransferDutyBinding(@NonNull LinearLayout rootView, @NonNull AppCompatSpinner transferDutySpinner, @NonNull Button closeButton) {
        this.rootView = rootView;
        this.transferDutySpinner = transferDutySpinner;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransferDutyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransferDutyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout's own root rather than the
        // parent, which is the view bind expects.
        View root = inflater.inflate(LayoutIds.transfer_duty, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransferDutyBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each step stores its id before the lookup, so a break leaves id naming the missing view;
        // if the spinner is found but the close button is not, id is ViewIds.closeButton.
        missingId: {
            id = ViewIds.transferDutySpinner;
            AppCompatSpinner transferDutySpinner = ViewBindings.findChildViewById(rootView, id);
            if (transferDutySpinner == null) {
                break missingId;
            }

            id = ViewIds.closeButton;
            Button closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            return new TransferDutyBinding((LinearLayout) rootView, transferDutySpinner, closeButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
