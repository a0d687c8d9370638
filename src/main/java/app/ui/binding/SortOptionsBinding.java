/*
 * Binds a PhoneSortSearchResultsButton view that contains nine sort choices, each a RadioButton
 * with a matching RelativeLayout, plus a CardView. bind casts the root first, then looks up the
 * nineteen children in a fixed order. The root is stored twice: once as the private root behind
 * getRoot and once as the public sortButton, and both refer to one object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;

import com.seltazo.component.view.PhoneSortSearchResultsButton;

public final class SortOptionsBinding implements ViewBinding {

    /**
     * This is the same object as sortButton. It is private so that getRoot is the typed accessor
     * the ViewBinding interface requires.
     */
    private final PhoneSortSearchResultsButton rootButton;
    /**
     * This field is not a child lookup. bind passes the root itself here, so any state set on
     * sortButton changes the root view.
     */
    public final PhoneSortSearchResultsButton sortButton;
    /**
     * Radio buttons and layouts are separate fields numbered 1 to 9. Only the shared number pairs
     * radioOptionN with layoutOptionN, so callers must match them by name.
     */
    public final RadioButton radioOption1;
    public final RadioButton radioOption2;
    public final CardView cardView;
    public final RadioButton radioOption3;
    public final RelativeLayout layoutOption1;
    public final RelativeLayout layoutOption2;
    public final RelativeLayout layoutOption3;
    public final RadioButton radioOption4;
    public final RelativeLayout layoutOption4;
    public final RadioButton radioOption5;
    public final RelativeLayout layoutOption5;
    public final RadioButton radioOption6;
    public final RelativeLayout layoutOption6;
    public final RadioButton radioOption7;
    public final RelativeLayout layoutOption7;
    public final RadioButton radioOption8;
    public final RelativeLayout layoutOption8;
    public final RadioButton radioOption9;
    public final RelativeLayout layoutOption9;

    /**
     * The first two parameters receive the same view. Radio and layout parameters alternate
     * irregularly, so the order must match bind's call exactly: two same-typed arguments swapped
     * would compile and misbind.
     */
    private SortOptionsBinding(
        @NonNull PhoneSortSearchResultsButton rootView,
        @NonNull PhoneSortSearchResultsButton sortButton,
        @NonNull RadioButton radioOption1,
        @NonNull RadioButton radioOption2,
        @NonNull CardView cardView,
        @NonNull RadioButton radioOption3,
        @NonNull RelativeLayout layoutOption1,
        @NonNull RelativeLayout layoutOption2,
        @NonNull RelativeLayout layoutOption3,
        @NonNull RadioButton radioOption4,
        @NonNull RelativeLayout layoutOption4,
        @NonNull RadioButton radioOption5,
        @NonNull RelativeLayout layoutOption5,
        @NonNull RadioButton radioOption6,
        @NonNull RelativeLayout layoutOption6,
        @NonNull RadioButton radioOption7,
        @NonNull RelativeLayout layoutOption7,
        @NonNull RadioButton radioOption8,
        @NonNull RelativeLayout layoutOption8,
        @NonNull RadioButton radioOption9,
        @NonNull RelativeLayout layoutOption9
    ) {
        this.rootButton = rootView;
        this.sortButton = sortButton;
        this.radioOption1 = radioOption1;
        this.radioOption2 = radioOption2;
        this.cardView = cardView;
        this.radioOption3 = radioOption3;
        this.layoutOption1 = layoutOption1;
        this.layoutOption2 = layoutOption2;
        this.layoutOption3 = layoutOption3;
        this.radioOption4 = radioOption4;
        this.layoutOption4 = layoutOption4;
        this.radioOption5 = radioOption5;
        this.layoutOption5 = layoutOption5;
        this.radioOption6 = radioOption6;
        this.layoutOption6 = layoutOption6;
        this.radioOption7 = radioOption7;
        this.layoutOption7 = layoutOption7;
        this.radioOption8 = radioOption8;
        this.layoutOption8 = layoutOption8;
        this.radioOption9 = radioOption9;
        this.layoutOption9 = layoutOption9;
    }

    @Override
    @NonNull
    public PhoneSortSearchResultsButton getRoot() {
        return rootButton;
    }

    @NonNull
    public static SortOptionsBinding bind(@NonNull View rootView) {
        // The cast comes before the labelled block. A root of the wrong class therefore throws
        // ClassCastException before any child is searched, whereas the other bind methods here
        // cast last.
        PhoneSortSearchResultsButton sortButton = (PhoneSortSearchResultsButton) rootView;
        int id;
        // A null from any lookup breaks to the throw, with id holding the id that was searched. A
        // normal end of the block is impossible because it ends in a return.
        missingId: {
            // The lookups interleave radios, the card and the layouts in the order written. That
            // order decides which id is reported when several are missing.
            id = ViewIds.radioOption1;
            RadioButton radioOption1 = ViewBindings.findChildViewById(rootView, id);
            if (radioOption1 == null) {
                break missingId;
            }

            id = ViewIds.radioOption2;
            RadioButton radioOption2 = ViewBindings.findChildViewById(rootView, id);
            if (radioOption2 == null) {
                break missingId;
            }

            id = ViewIds.cardView;
            // This is the AndroidX CardView. The typed assignment casts the found view, so a view
            // of another class under this id throws ClassCastException.
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = ViewIds.radioOption3;
            RadioButton radioOption3 = ViewBindings.findChildViewById(rootView, id);
            if (radioOption3 == null) {
                break missingId;
            }

            // Example: if radioOption1, radioOption2, cardView and radioOption3 are present but
            // layoutOption1 is absent, id is ViewIds.layoutOption1 at the break. The message names
            // it, and the fourteen lookups after it are skipped.
            id = ViewIds.layoutOption1;
            RelativeLayout layoutOption1 = ViewBindings.findChildViewById(rootView, id);
            if (layoutOption1 == null) {
                break missingId;
            }

            id = ViewIds.layoutOption2;
            RelativeLayout layoutOption2 = ViewBindings.findChildViewById(rootView, id);
            if (layoutOption2 == null) {
                break missingId;
            }

            id = ViewIds.layoutOption3;
            RelativeLayout layoutOption3 = ViewBindings.findChildViewById(rootView, id);
            if (layoutOption3 == null) {
                break missingId;
            }

            id = ViewIds.radioOption4;
            RadioButton radioOption4 = ViewBindings.findChildViewById(rootView, id);
            if (radioOption4 == null) {
                break missingId;
            }

            id = ViewIds.layoutOption4;
            RelativeLayout layoutOption4 = ViewBindings.findChildViewById(rootView, id);
            if (layoutOption4 == null) {
                break missingId;
            }

            id = ViewIds.radioOption5;
            RadioButton radioOption5 = ViewBindings.findChildViewById(rootView, id);
            if (radioOption5 == null) {
                break missingId;
            }

            id = ViewIds.layoutOption5;
            RelativeLayout layoutOption5 = ViewBindings.findChildViewById(rootView, id);
            if (layoutOption5 == null) {
                break missingId;
            }

            id = ViewIds.radioOption6;
            RadioButton radioOption6 = ViewBindings.findChildViewById(rootView, id);
            if (radioOption6 == null) {
                break missingId;
            }

            id = ViewIds.layoutOption6;
            RelativeLayout layoutOption6 = ViewBindings.findChildViewById(rootView, id);
            if (layoutOption6 == null) {
                break missingId;
            }

            id = ViewIds.radioOption7;
            RadioButton radioOption7 = ViewBindings.findChildViewById(rootView, id);
            if (radioOption7 == null) {
                break missingId;
            }

            id = ViewIds.layoutOption7;
            RelativeLayout layoutOption7 = ViewBindings.findChildViewById(rootView, id);
            if (layoutOption7 == null) {
                break missingId;
            }

            id = ViewIds.radioOption8;
            RadioButton radioOption8 = ViewBindings.findChildViewById(rootView, id);
            if (radioOption8 == null) {
                break missingId;
            }

            id = ViewIds.layoutOption8;
            RelativeLayout layoutOption8 = ViewBindings.findChildViewById(rootView, id);
            if (layoutOption8 == null) {
                break missingId;
            }

            id = ViewIds.radioOption9;
            RadioButton radioOption9 = ViewBindings.findChildViewById(rootView, id);
            if (radioOption9 == null) {
                break missingId;
            }

            id = ViewIds.layoutOption9;
            RelativeLayout layoutOption9 = ViewBindings.findChildViewById(rootView, id);
            if (layoutOption9 == null) {
                break missingId;
            }

            // The already-cast root is passed twice, filling both rootView and sortButton.
            return new SortOptionsBinding(
                sortButton,
                sortButton,
                radioOption1,
                radioOption2,
                cardView,
                radioOption3,
                layoutOption1,
                layoutOption2,
                layoutOption3,
                radioOption4,
                layoutOption4,
                radioOption5,
                layoutOption5,
                radioOption6,
                layoutOption6,
                radioOption7,
                layoutOption7,
                radioOption8,
                layoutOption8,
                radioOption9,
                layoutOption9
            );
        }
        // This throw is reached only through a break. The root cast has already succeeded, so the
        // failure here is always a missing child.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
