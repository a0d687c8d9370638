/*
 * Holds the data binding of a row whose linear layout root contains a title text view.
 * Construction maps the inflated views into a two-slot array, with slot 0 for the root and slot 1
 * for the title. It then marks everything dirty and requests a rebind. With no variables, a rebind
 * only clears the dirty flag.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ids.ResourceIdsGamma;
import app.ids.ViewIds;

/** Data binding of the navigation menu's child row (layout list_group_child, no variables). */
public class ListGroupChildBinding extends ViewDataBinding {
    /**
     * Maps the title's view id to its slot index in the array that mapBindings fills; the root
     * takes slot 0 without an entry here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.titleText, 1);
    }

    /**
     * Starts with every bit set and is reset to 0x1 by invalidateAll; any nonzero value means a
     * rebind is pending. Reads and writes synchronize on this.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    public final TextView titleText;

    public ListGroupChildBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the number of slots: the root plus the title text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ListGroupChildBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleText = (TextView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears whatever tag the root view carries; setRootTag then stores this binding on root
        // so it can be found again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ListGroupChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListGroupChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListGroupChildBinding>inflateInternal(inflater, ResourceIdsGamma.listGroupChild,
                root, attachToRoot, component);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and value without storing anything, since the layout declares no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, executing only clears the flags, so hasPendingBindings returns
        // false afterward.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
