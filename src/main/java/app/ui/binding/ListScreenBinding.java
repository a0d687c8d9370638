/*
 * Binds a list screen whose root is a LinearLayout. The root holds two RecyclerViews, header and
 * footer layouts, a NestedScrollView, a progress bar, two buttons, three text views and a
 * SwipeRefreshLayout. inflate builds the tree and passes it to bind. bind finds the views in a
 * fixed chain and throws a NullPointerException naming the first required one that is absent. The
 * swipe refresh view is the only child allowed to be missing. After a successful bind every other
 * field is non-null, but swipeRefresh can be null and needs a check before use.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltazo.component.appCompat.SupportButton;

import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class ListScreenBinding implements ViewBinding {
    public final Button button;

    public final RecyclerView primaryList;

    public final ProgressBar progressBar;

    public final LinearLayout footerLayout;

    public final LinearLayout headerLayout;

    private final LinearLayout rootLayout;

    public final RecyclerView secondaryList;

    public final NestedScrollView scrollContainer;

    public final TextView subtitleText;

    public final SupportButton supportButton;

    public final TextView detailText;

    public final TextView titleText;

    /**
     * Null when the layout has no view with the swipe refresh id, because bind stores whatever the
     * lookup returned.
     */
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * The arguments follow this order, not the field order. Several parameters share a type: two
     * RecyclerViews, two LinearLayouts and three TextViews. A swapped argument would still compile
     * but would bind the wrong view.
     */
    private ListScreenBinding(LinearLayout rootLayout, RecyclerView primaryList, RecyclerView secondaryList, LinearLayout headerLayout, NestedScrollView scrollContainer, ProgressBar progressBar, LinearLayout footerLayout, Button button, SupportButton supportButton, SwipeRefreshLayout swipeRefresh, TextView titleText, TextView subtitleText, TextView detailText) {
        this.rootLayout = rootLayout;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.headerLayout = headerLayout;
        this.scrollContainer = scrollContainer;
        this.progressBar = progressBar;
        this.footerLayout = footerLayout;
        this.button = button;
        this.supportButton = supportButton;
        this.swipeRefresh = swipeRefresh;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

    public static ListScreenBinding bind(View rootView) {
        // _id always names the view being checked, and the throw reports it. For example, a
        // missing footer stops the chain after the progress bar and the message names
        // list_screen_footer.
        int _id = ViewIds.list_screen_primary_list;
        RecyclerView view = (RecyclerView) ViewBindings.findChildViewById(rootView, _id);
        if (view != null) {
            _id = ViewIds.list_screen_secondary_list;
            RecyclerView view2 = (RecyclerView) ViewBindings.findChildViewById(rootView, _id);
            if (view2 != null) {
                _id = ViewIds.list_screen_header;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, _id);
                if (linearLayout != null) {
                    _id = ViewIds.list_screen_scroll;
                    NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, _id);
                    if (nestedScrollView != null) {
                        _id = ViewIds.list_screen_progress;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, _id);
                        if (progressBar != null) {
                            _id = ViewIds.list_screen_footer;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, _id);
                            if (linearLayout2 != null) {
                                _id = ViewIds.list_screen_button;
                                Button button = (Button) ViewBindings.findChildViewById(rootView, _id);
                                if (button != null) {
                                    _id = ViewIds.list_screen_support_button;
                                    SupportButton supportButton = (SupportButton) ViewBindings.findChildViewById(rootView, _id);
                                    if (supportButton != null) {
                                        // Optional view: may be null
                                        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, ViewIds.list_screen_swipe_refresh);
                                        // The swipe refresh lookup just above neither sets _id nor
                                        // checks for null. A missing refresh layout therefore
                                        // never stops the chain and never appears in an error
                                        // message. Tracking resumes here with the title.
                                        _id = ViewIds.list_screen_title;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, _id);
                                        if (textView != null) {
                                            _id = ViewIds.list_screen_subtitle;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, _id);
                                            if (textView2 != null) {
                                                _id = ViewIds.list_screen_detail;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, _id);
                                                if (textView3 != null) {
                                                    // The root must be a LinearLayout, or this cast
                                                    // throws ClassCastException. refreshLayout is passed
                                                    // on even when it is null.
                                                    return new ListScreenBinding((LinearLayout) rootView, view, view2, linearLayout, nestedScrollView, progressBar, linearLayout2, button, supportButton, refreshLayout, textView, textView2, textView3);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String _res = rootView.getResources().getResourceName(_id);
        throw new NullPointerException("Missing required view with ID: ".concat(_res));
    }

    public static ListScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach set to false makes inflate return the new view, which bind needs as its root.
        // parent supplies the layout params and must be non-null when attachToParent is true.
        View view = inflater.inflate(LayoutIds.list_screen, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
