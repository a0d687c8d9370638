/*
 * Binds the leave-time layout. Its root is a custom TravelTimeLeaveTimeView, so getRoot returns
 * that type instead of a LinearLayout. bind finds two RadioButtons and then two AppCompatSpinners,
 * in field order, and throws on the first id it cannot find. The binding only holds references: it
 * sets no listeners, adapters or grouping between the radio buttons.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import com.seltazo.component.view.TravelTimeLeaveTimeView;

public final class TravelTimeLeaveTimeBinding implements ViewBinding {
    /**
     * Typed as TravelTimeLeaveTimeView; bind casts the root to it without a check.
     */
    @NonNull
    private final TravelTimeLeaveTimeView rootView;

    @NonNull
    public final RadioButton leaveNowRadio;

    @NonNull
    public final RadioButton customTimeRadio;

    @NonNull
    public final AppCompatSpinner hourSpinner;

    @NonNull
    public final AppCompatSpinner meridiemSpinner;

    private TravelTimeLeaveTimeBinding(@NonNull TravelTimeLeaveTimeView rootView, @NonNull RadioButton leaveNowRadio, @NonNull RadioButton customTimeRadio, @NonNull AppCompatSpinner hourSpinner, @NonNull AppCompatSpinner meridiemSpinner) {
        this.rootView = rootView;
        this.leaveNowRadio = leaveNowRadio;
        this.customTimeRadio = customTimeRadio;
        this.hourSpinner = hourSpinner;
        this.meridiemSpinner = meridiemSpinner;
    }

    @Override
    @NonNull
    public TravelTimeLeaveTimeView getRoot() {
        return rootView;
    }

    @NonNull
    public static TravelTimeLeaveTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate: no parent, so the root gets no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TravelTimeLeaveTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is kept separate from inflation so that bind always gets the layout root
        // itself.
        View root = inflater.inflate(LayoutIds.travel_time_leave_time, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws a NullPointerException here, before
            // any lookup.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TravelTimeLeaveTimeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // id is updated before each lookup so that a break leaves it pointing at the view that
            // was not found.
            id = ViewIds.leaveNowRadio;
            RadioButton leaveNowRadio = ViewBindings.findChildViewById(rootView, id);
            if (leaveNowRadio == null) {
                break missingId;
            }

            id = ViewIds.customTimeRadio;
            RadioButton customTimeRadio = ViewBindings.findChildViewById(rootView, id);
            if (customTimeRadio == null) {
                break missingId;
            }

            id = ViewIds.hourSpinner;
            // Both spinners are looked up as AppCompatSpinner; a plain Spinner under this id
            // throws ClassCastException at the assignment.
            AppCompatSpinner hourSpinner = ViewBindings.findChildViewById(rootView, id);
            if (hourSpinner == null) {
                break missingId;
            }

            id = ViewIds.meridiemSpinner;
            AppCompatSpinner meridiemSpinner = ViewBindings.findChildViewById(rootView, id);
            if (meridiemSpinner == null) {
                break missingId;
            }

            // The cast comes after all four lookups, so a root of another class throws
            // ClassCastException even when every child was found.
            return new TravelTimeLeaveTimeBinding((TravelTimeLeaveTimeView) rootView, leaveNowRadio, customTimeRadio, hourSpinner, meridiemSpinner);
        }
        // Runs only after a break and turns the failing id into its resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
