package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.function.Predicate;

/**
 * For the job tests: the stand-in server (stubs/server/server.py, one per test JVM), the app's own
 * environment setting pointed at it, the host device prepared, and the app's activities followed
 * as it starts them, as the start command does.
 */
public final class Jobs {

    private static int port;
    private static String[] serverArgs = {};
    private static final java.util.List<org.robolectric.android.controller.ActivityController<? extends Activity>> launched = new java.util.ArrayList<>();

    private Jobs() {
    }

    /**
     * The port of the stand-in server, started on first use (with the arguments given to
     * {@link #prepare(String...)}) and stopped when the JVM ends; each test class has its own JVM.
     */
    public static synchronized int serverPort() throws Exception {
        if (port == 0) {
            File portFile = File.createTempFile("stand-in", ".port");
            portFile.delete();
            java.util.List<String> command = new java.util.ArrayList<>(java.util.Arrays.asList(
                    "python3", "stubs/server/server.py", "--port", "0", "--port-file", portFile.getPath()));
            command.addAll(java.util.Arrays.asList(serverArgs));
            Process server = new ProcessBuilder(command)
                    .redirectErrorStream(true).redirectOutput(new File("target/stand-in-server.log")).start();
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
            for (int i = 0; i < 100 && (!portFile.exists() || portFile.length() == 0); i++) {
                Thread.sleep(100);
            }
            port = Integer.parseInt(Files.readString(portFile.toPath()).trim());
        }
        return port;
    }

    /**
     * The app pointed at the stand-in server, on a prepared host; call first in each test. Server
     * arguments (e.g. "--data", file) count only before the server's first start in this JVM.
     */
    public static Application prepare(String... args) throws Exception {
        if (port == 0) {
            serverArgs = args;
        }
        // An exception on a background thread is printed (Crashlytics hands it on to this handler
        // instead of ending the test JVM with System.exit).
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            System.err.println("Uncaught on " + thread.getName());
            e.printStackTrace();
        });
        // The app's event bus outlives a test, but Robolectric empties the main looper after each one: a
        // delivery the bus had queued there from a background thread went with it, and the bus, waiting on
        // it, handed no later background post to the main thread (a heart's FavouriteState never reached
        // the saved list). Its main-thread handler is sent that message again.
        java.lang.reflect.Field poster = org.greenrobot.eventbus.EventBus.class.getDeclaredField("mainThreadPoster");
        poster.setAccessible(true);
        android.os.Handler bus = (android.os.Handler) poster.get(org.greenrobot.eventbus.EventBus.getDefault());
        bus.sendMessage(bus.obtainMessage());
        Application app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putInt("SearchService.environment", 4)
                .putString("SearchService.url", "http://127.0.0.1:" + serverPort() + "/")
                .commit();
        Host.prepare(app);
        return app;
    }

    /** What the device's launcher sends to start the app (the manifest's launcher activity). */
    public static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.seltazo", "com.seltazo.view.impl.LauncherActivityStart");
    }

    /** Creates, starts and resumes the activity the intent names; {@link #finish()} closes it. */
    @SuppressWarnings("unchecked")
    public static Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> type =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        launched.add(Robolectric.buildActivity(type, intent).setup());
        return launched.get(launched.size() - 1).get();
    }

    /** The last screen launched is paused and resumed, as when the user leaves for another app and comes back. */
    public static void pauseAndResumeLast() {
        launched.get(launched.size() - 1).pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Call last in each test: the screens it launched are closed (paused, stopped and destroyed, last first),
     * as when the user leaves the app, so none of their work still under way reaches the next test's set-up.
     */
    public static void finish() {
        for (int i = launched.size() - 1; i >= 0; i--) {
            launched.get(i).close();
        }
        launched.clear();
    }

    /**
     * Runs the main looper, launching each activity the app starts, until {@code done} holds for the
     * activity in front (or the time is up); returns that activity.
     */
    public static Activity follow(Activity front, Predicate<Activity> done, long seconds) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        long end = System.currentTimeMillis() + seconds * 1000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                front = launch(next);
            } else if (done.test(front)) {
                return front;
            } else {
                Thread.sleep(50);
            }
        }
        return front;
    }

    /** Waits (running the main looper) until the condition holds or the time is up. */
    public static boolean await(java.util.function.BooleanSupplier condition, long seconds) throws Exception {
        long end = System.currentTimeMillis() + seconds * 1000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** The texts of the shown text views under the view, joined by newlines. */
    /** What the stand-in server has logged so far: one line a request, with its status. */
    public static String serverLog() {
        try {
            return new String(Files.readAllBytes(new File("target/stand-in-server.log").toPath()));
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.append(text.toString().trim()).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The shown control that reads the word (its text or description, whole), or the tappable view around that text. */
    public static View byWord(View root, String word) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        for (View v : found) {
            CharSequence says = v instanceof TextView && ((TextView) v).getText().length() > 0 ? ((TextView) v).getText() : v.getContentDescription();
            for (View c = v; says != null && word.equalsIgnoreCase(says.toString().trim()) && v.isShown(); c = (View) c.getParent()) {
                if (c.isClickable()) return c;
                if (!(c.getParent() instanceof View)) break;
            }
        }
        throw new AssertionError("no control reads " + word);
    }

    /** Opens the home's menu tab, expands the group with that title and taps its child row; answers the row's title. */
    public static String tapMenuRow(Activity home, String groupTitle, int child) {
        ViewGroup tabs = home.findViewById(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container);
        tabs.getChildAt(tabs.getChildCount() - 1).performClick();
        android.widget.ExpandableListView menu = home.findViewById(app.ids.ViewIds.menuList);
        android.widget.ExpandableListAdapter rows = menu.getExpandableListAdapter();
        int g = 0;
        while (!groupTitle.equals(String.valueOf(((android.view.MenuItem) rows.getGroup(g)).getTitle()))) g++;
        int group = menu.getFlatListPosition(android.widget.ExpandableListView.getPackedPositionForGroup(g));
        menu.performItemClick(null, group, menu.getItemIdAtPosition(group));
        int row = menu.getFlatListPosition(android.widget.ExpandableListView.getPackedPositionForChild(g, child));
        menu.performItemClick(rows.getChildView(g, child, false, null, menu), row, rows.getChildId(g, child));
        return String.valueOf(((android.view.MenuItem) rows.getChild(g, child)).getTitle());
    }
}
