/*
 * Binds a LinearLayout screen that holds a FrameLayout, a Toolbar and a WebView, searched in that
 * order, and throws with the id of the first one absent. Both inflate overloads build the tree
 * from LayoutIds.webViewToolbar. The one-argument overload gives a detached root with no parent
 * layout params; the three-argument overload can append the root to a parent before binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import app.ids.LayoutIds;
import app.ids.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebViewToolbarBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final FrameLayout frame;

    public final Toolbar toolbar;

    public final WebView webView;

    private WebViewToolbarBinding(LinearLayout linearLayout, FrameLayout frameLayout, Toolbar toolbar2, WebView webView2) {
        this.rootView = linearLayout;
        this.frame = frameLayout;
        this.toolbar = toolbar2;
        this.webView = webView2;
    }

    /**
     * If the frame is missing, i keeps the frame id and neither the toolbar nor the WebView is
     * searched.
     */
    public static WebViewToolbarBinding bind(View view) {
        int i = ViewIds.webFrame;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
        if (frameLayout != null) {
            int i2 = ViewIds.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, i2);
            if (toolbar != null) {
                int i3 = ViewIds.webView;
                WebView webView = (WebView) ViewBindings.findChildViewById(view, i3);
                if (webView != null) {
                    return new WebViewToolbarBinding((LinearLayout) view, frameLayout, toolbar, webView);
                }
                // The frame and toolbar were found but the WebView was not, so i names the WebView
                // for the message.
                i = i3;
            } else {
                i = i2;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static WebViewToolbarBinding inflate(LayoutInflater layoutInflater) {
        // A null parent with attach false skips addView, and the inflated root gets no layout
        // params from a parent.
        return inflate(layoutInflater, null, false);
    }

    public static WebViewToolbarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(LayoutIds.webViewToolbar, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
