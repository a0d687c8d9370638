/*
 * Concrete binding for the image card. Its constructor maps the inflated tree into a five-slot
 * array, hands three of the slots to the base-class fields, binds an included layout if one is
 * present, and marks the binding dirty. setVariable stores nothing and onFieldChange reports no
 * change, so executeBindings only clears the dirty flags, and hasPendingBindings reports whether
 * that has happened since the last invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ids.ViewIds;

public class ImageCardBindingImpl extends ImageCardBinding {
    /**
     * Shared by all instances and filled once by the static block before any constructor runs.
     */
    private static final SparseIntArray idToIndex = new SparseIntArray();
    /**
     * -1 sets every bit, so the binding counts as pending until executeBindings() clears it.
     */
    private long dirtyFlags = -1;
    private final MapBinding includedBinding;
    private final LinearLayout rootLayout;

    // Slot of each id-bound view in the mapped bindings array
    static {
        idToIndex.put(ViewIds.cardPrimaryImage, 2);
        idToIndex.put(ViewIds.cardImage, 3);
        idToIndex.put(ViewIds.cardTitle, 4);
    }

    public ImageCardBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills an array of five slots; the ids in idToIndex land in slots 2 to 4, and
        // the private constructor reads slot 0 as the root layout and slot 1 as the included view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, idToIndex));
    }

    private ImageCardBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slot 3 (cardImage) becomes image, slot 2 (cardPrimaryImage) becomes primaryImage, and
        // slot 4 (cardTitle) becomes titleText; the casts fail if those views have other types.
        super(bindingComponent, view, 0, (ImageView) objArr[3], (ImageView) objArr[2], (TextView) objArr[4]);
        Object includedView = objArr[1];
        // An empty slot leaves includedBinding null instead of throwing.
        this.includedBinding = includedView != null ? MapBinding.bind((View) includedView) : null;
        this.rootLayout = (LinearLayout) objArr[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Sets dirtyFlags to 1 and requests a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    public void invalidateAll() {
        // Only the flag write is locked; requestRebind() runs outside the lock.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and stores nothing, so every call reports success.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
