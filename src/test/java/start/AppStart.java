/*
 * Runs the app once from its launcher activity and reports what it ends on, for a shell script
 * rather than as an assertion test. It writes the api.port server address into the app's saved
 * settings and prepares the host. It then loops: idle the main looper and launch any activity the
 * app has started. The loop stops after four quiet seconds or when start.seconds (default 20) runs
 * out. It prints each started activity, the final one with its visible texts, and optionally a PNG
 * of its window.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.FileOutputStream;

/**
 * The start command's runner (not a test: ./start.sh runs it by name). Points the app's own
 * environment setting at the stand-in server, launches the manifest's launcher (optionally with a
 * link and the tablet configuration), follows each activity the app starts, and prints the activity
 * showing at the end with its visible texts. System properties: api.port, start.url, start.tablet,
 * start.shot (a PNG path, written where the graphics mode allows).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Set before anything is launched, so every activity is created with the large landscape
        // configuration.
        if (Boolean.getBoolean("start.tablet")) {
            RuntimeEnvironment.setQualifiers("sw800dp-w1280dp-h800dp-xlarge-land");
        }
        Application app = RuntimeEnvironment.getApplication();
        // commit, unlike apply, writes synchronously, so the settings are stored before any
        // activity is created.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putInt("SearchService.environment", 4)
                .putString("SearchService.url", "http://127.0.0.1:" + System.getProperty("api.port") + "/")
                .commit();
        Host.prepare(app);

        String url = System.getProperty("start.url", "");
        // With no start.url the launcher's MAIN intent is sent; otherwise an ACTION_VIEW with the
        // link, still aimed at the launcher activity by its explicit class name.
        Intent intent = url.isEmpty()
                ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setClassName(app, "com.seltazo.view.impl.LauncherActivityStart");
        Activity shown = launch(intent);
        // quietSince restarts at each launch, so the loop ends four seconds after the last
        // activity started, or at the start.seconds limit. For example, launches at 0s and 3s end
        // it near 7s.
        long quietSince = System.currentTimeMillis();
        long end = quietSince + Long.getLong("start.seconds", 20) * 1000;
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 4000) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                shown = launch(next);
                quietSince = System.currentTimeMillis();
            } else {
                // The short sleep gives background threads time to post their results before the
                // looper is idled again.
                Thread.sleep(100);
            }
        }
        // One last idle runs whatever the final launch posted before its texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("SHOWING: " + (shown == null ? "nothing" : shown.getClass().getName()));
        if (shown != null) {
            View root = shown.getWindow().getDecorView();
            printTexts(root);
            String shot = System.getProperty("start.shot", "");
            // The root has width 0 when its window was never laid out with a size, as in graphics
            // modes that do not measure. Then no screenshot is written.
            if (!shot.isEmpty() && root.getWidth() > 0) {
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                try (FileOutputStream out = new FileOutputStream(shot)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("SCREENSHOT: " + shot);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> type =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("STARTED: " + type.getName() + (intent.getData() != null ? " " + intent.getData() : ""));
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        Activity activity = controller.get();
        // A finishing activity counts as nothing shown. A launcher that starts another screen and
        // finishes itself therefore leaves shown null until that intent is launched.
        return activity.isFinishing() ? null : activity;
    }

    private static void printTexts(View view) {
        // Hidden subtrees are skipped whole. Each text is trimmed and its newlines become spaces,
        // so every TEXT line stands for one view.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                System.out.println("TEXT: " + text.toString().trim().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
