/*
 * Binds a layout of twenty-four views to single-letter public fields: four
 * CalculatorInputTextViews, one TextInputEditText, two Buttons, three LinearLayouts and fourteen
 * TextViews. Unlike the labelled-block bindings in this package, every lookup runs in the
 * constructor through the generic find helper, which throws on the first id it cannot resolve. Ids
 * and the layout come straight from R rather than the LayoutIds and ViewIds holders.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;
import com.google.android.material.textfield.TextInputEditText;
import com.seltazo.component.view.CalculatorInputTextView;

/**
 * Binding of the additional-payment calculator form (valletia/ValleTiaFragment): the four amount
 * inputs b-e, the interest rate x, the calculate (K) and hide (O) buttons, the input (N), result (P)
 * and error (M) panels, and the result texts.
 */
public final class SearchTileContract implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull public final CalculatorInputTextView b;
    @NonNull public final CalculatorInputTextView c;
    @NonNull public final CalculatorInputTextView d;
    @NonNull public final CalculatorInputTextView e;
    @NonNull public final TextInputEditText x;
    @NonNull public final Button K;
    @NonNull public final Button O;
    @NonNull public final LinearLayout M;
    @NonNull public final LinearLayout N;
    @NonNull public final LinearLayout P;
    @NonNull public final TextView L;
    @NonNull public final TextView J;
    @NonNull public final TextView y;
    @NonNull public final TextView z;
    @NonNull public final TextView f;
    @NonNull public final TextView i;
    @NonNull public final TextView j;
    @NonNull public final TextView o;
    @NonNull public final TextView g;
    @NonNull public final TextView p;
    @NonNull public final TextView u;
    @NonNull public final TextView v;
    @NonNull public final TextView w;
    @NonNull public final TextView r;

    /**
     * The assignments run in declaration order, and the first id that find cannot resolve aborts
     * the constructor, so no half-built instance escapes.
     */
    private SearchTileContract(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        b = find(rootView, R.id.b);
        c = find(rootView, R.id.c);
        d = find(rootView, R.id.d);
        e = find(rootView, R.id.e);
        x = find(rootView, R.id.x);
        K = find(rootView, R.id.K);
        O = find(rootView, R.id.O);
        M = find(rootView, R.id.M);
        N = find(rootView, R.id.N);
        P = find(rootView, R.id.P);
        L = find(rootView, R.id.L);
        J = find(rootView, R.id.J);
        y = find(rootView, R.id.y);
        z = find(rootView, R.id.z);
        f = find(rootView, R.id.f);
        i = find(rootView, R.id.i);
        j = find(rootView, R.id.j);
        o = find(rootView, R.id.o);
        g = find(rootView, R.id.g);
        p = find(rootView, R.id.p);
        u = find(rootView, R.id.u);
        v = find(rootView, R.id.v);
        w = find(rootView, R.id.w);
        r = find(rootView, R.id.r);
    }

    /**
     * T is inferred from the field being assigned. After type erasure, a view of the wrong class
     * throws ClassCastException at that assignment rather than inside this method.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // Uses the same message format as the other bindings, built on each failing call
            // instead of at one shared exit.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchTileContract inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated against parent only for its layout params; attaching is a separate step.
        View root = inflater.inflate(R.layout.search_tile_contract, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchTileContract bind(@NonNull View rootView) {
        // All lookups happen in the constructor. A root that is not a LinearLayout throws
        // ClassCastException before any child is searched.
        return new SearchTileContract((LinearLayout) rootView);
    }
}
