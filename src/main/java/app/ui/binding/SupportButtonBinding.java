/*
 * Binds a LinearLayout section holding a SupportButton, two TextViews and an inner LinearLayout.
 * It has no inflate method: InputFormBinding.bind finds this section inside its own layout and
 * passes its root here, so any exception from bind propagates out of that outer bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltazo.component.appCompat.SupportButton;

import app.ids.ViewIds;

public final class SupportButtonBinding implements ViewBinding {
    private final LinearLayout root;
    public final SupportButton supportButton;
    public final TextView firstText;
    public final TextView secondText;
    public final LinearLayout container;

    private SupportButtonBinding(
            LinearLayout root,
            SupportButton supportButton,
            TextView firstText,
            TextView secondText,
            LinearLayout container) {
        this.root = root;
        this.supportButton = supportButton;
        this.firstText = firstText;
        this.secondText = secondText;
        this.container = container;
    }

    public static SupportButtonBinding bind(View view) {
        // Lookups run in the order button, first text, second text, container, and the first null
        // stops the chain.
        int id = ViewIds.supportButton;
        SupportButton supportButton = (SupportButton) ViewBindings.findChildViewById(view, id);
        if (supportButton == null) {
        } else {
            id = ViewIds.firstText;
            TextView firstText = (TextView) ViewBindings.findChildViewById(view, id);
            if (firstText == null) {
            } else {
                id = ViewIds.secondText;
                TextView secondText = (TextView) ViewBindings.findChildViewById(view, id);
                if (secondText == null) {
                } else {
                    id = ViewIds.container;
                    LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (container == null) {
                    } else {
                        // container is a child LinearLayout distinct from root, which is the
                        // passed view cast to LinearLayout.
                        return new SupportButtonBinding((LinearLayout) view, supportButton, firstText, secondText, container);
                    }
                }
            }
        }
        // The message names only this section's missing id, not the id under which the section was
        // included.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
