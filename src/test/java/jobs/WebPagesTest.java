/*
 * Two end-to-end checks of the home screen's menu, run under Robolectric with a paused main
 * looper. Nothing posted to the main thread runs until Jobs idles it. An activity the app starts
 * is only recorded, so each test takes the next intent and launches it itself. Each test prepares
 * the app against the local server, follows activities to the home screen and taps a row of the
 * Help group. It then launches the captured web view intent and reads the URL its web view loaded.
 * The @After close keeps the launched activities' pending work out of the next test.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.seltazo.view.impl.WebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.Collections;
import java.util.Map;

import app.ids.ViewIds;
import start.Jobs;

/**
 * From the home screen, the help row under the menu's "Help" group opens the help page in the app's
 * web view; a link tapped there opens outside the app. Its premium row opens or downloads the premium page.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WebPagesTest {

    @After
    public void finishWhatWasLaunched() {
        Jobs.finish();
    }

    @Test
    public void helpOpensInTheWebViewAndItsLinksOpenOutside() throws Exception {
        Application app = Jobs.prepare();
        Activity home = Jobs.follow(Jobs.launch(Jobs.launcher()),
                a -> a.getClass().getSimpleName().equals("PhoneSearchActivity"), 30);
        assertEquals("PhoneSearchActivity", home.getClass().getSimpleName());
        // Child 0 of the Help group is checked by its title, so a reordering of the menu fails
        // here before any page is opened.
        assertEquals("Edit help", Jobs.tapMenuRow(home, "Help", 0));

        // Robolectric only records the started intent, and reading it takes it off the queue; the
        // activity is created only when it is launched on the next lines.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        Activity page = Jobs.launch(next);
        // The web view is taken as the first child of the content frame, so this works only while
        // the activity's whole content is that WebView.
        WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://www.listings.example/help", shadowOf(web).getLastLoadedUrl());

        Uri link = Uri.parse("https://www.listings.example/contact");
        // The client is called directly with a made-up request carrying a user gesture. The next
        // assertions require it to start an outside ACTION_VIEW intent for the link rather than
        // load it in place.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, tap(link));
        Intent out = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals(link, out.getData());
    }

    /**
     * Help > Premium opens the premium listings page in the web view; with ENABLE_DOWNLOAD on (as
     * the remote config server sets it) the page is downloaded under its file name instead.
     */
    @Test
    public void premiumOpensItsPageOrDownloadsIt() throws Exception {
        Application app = Jobs.prepare();
        Activity home = Jobs.follow(Jobs.launch(Jobs.launcher()),
                a -> a.getClass().getSimpleName().equals("PhoneSearchActivity"), 30);
        // These steps repeat Jobs.tapMenuRow inline because the adapter, the flat row position and
        // the group index are needed again for the second tap below.
        ViewGroup tabs = home.findViewById(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container);
        tabs.getChildAt(tabs.getChildCount() - 1).performClick();
        ExpandableListView menu = home.findViewById(ViewIds.menuList);
        ExpandableListAdapter rows = menu.getExpandableListAdapter();
        int help = 0;
        while (!"Help".equals(String.valueOf(((MenuItem) rows.getGroup(help)).getTitle()))) help++;
        // Clicking the group's flat position expands it, so its child rows get flat positions of
        // their own.
        int group = menu.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(help));
        menu.performItemClick(null, group, menu.getItemIdAtPosition(group));
        assertEquals("Premium", String.valueOf(((MenuItem) rows.getChild(help, 2)).getTitle()));
        int row = menu.getFlatListPosition(ExpandableListView.getPackedPositionForChild(help, 2));
        menu.performItemClick(rows.getChildView(help, 2, false, null, menu), row, rows.getChildId(help, 2));

        Activity page = Jobs.launch(shadowOf(app).getNextStartedActivity());
        WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://www.listings.example/premium-listings", shadowOf(web).getLastLoadedUrl());

        // The current remote config values are copied as strings into a defaults map with only
        // ENABLE_DOWNLOAD changed to true. The other keys keep the values read here.
        com.google.firebase.remoteconfig.FirebaseRemoteConfig config = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
        Map<String, Object> values = new java.util.HashMap<>();
        config.getAll().forEach((key, value) -> values.put(key, value.asString()));
        values.put("ENABLE_DOWNLOAD", "true");
        com.google.android.gms.tasks.Task<Void> set = config.setDefaultsAsync(values);
        // await idles the main looper while polling for the defaults task to complete, for up to
        // 10 seconds.
        Jobs.await(set::isComplete, 10);
        menu.performItemClick(rows.getChildView(help, 2, false, null, menu), row, rows.getChildId(help, 2));
        org.robolectric.shadows.ShadowDownloadManager downloads = shadowOf(app.getSystemService(android.app.DownloadManager.class));
        // Exactly one request is expected, so the first tap, made before the flag was set, must
        // not have queued a download. The title asserted is the URL's last path segment plus .pdf:
        // premium-listings becomes premium-listings.pdf.
        assertEquals(1, downloads.getRequestCount());
        android.app.DownloadManager.Request request = downloads.getRequest(downloads.getRequestCount() - 1);
        assertEquals(Uri.parse("https://www.listings.example/premium-listings"), shadowOf(request).getUri());
        assertEquals("premium-listings.pdf", shadowOf(request).getTitle());
    }

    /**
     * Describes a link tap as a web view reports it: main frame, not a redirect, with a user
     * gesture, GET and no headers.
     */
    private static WebResourceRequest tap(Uri url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return url; }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }
}
