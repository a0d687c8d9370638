/*
 * Builds a server data file whose only app version entry is the manifest's version with a past
 * expiry date, and starts the server with it. It then launches the app and follows the activities
 * it starts until the upgrade screen is in front. Finally it checks that the screen's visible
 * texts give the expiry date and the upgrade action.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import start.Jobs;

/** The launch when the server's data says this version (the manifest's 1.0.0.0) has expired. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {

    @After
    public void finishWhatWasLaunched() {
        Jobs.finish();
    }

    @Test
    public void anExpiredVersionEndsOnTheUpgradeScreen() throws Exception {
        JSONObject data = new JSONObject(Files.readString(new File("stubs/server/data.json").toPath()));
        // The whole appVersions list is replaced, so the server's data holds just this one entry
        // while the rest of the file is kept as read.
        data.put("appVersions", new JSONArray().put(
                new JSONObject().put("version", "1.0.0.0").put("expiryDate", "2024-01-31")));
        File file = File.createTempFile("expired", ".json");
        file.deleteOnExit();
        Files.writeString(file.toPath(), data.toString());
        // Jobs.prepare passes these arguments on only while no server has started in this JVM, so
        // this call must come before anything else in the class starts one.
        Jobs.prepare("--data", file.getPath());

        Activity shown = Jobs.follow(Jobs.launch(Jobs.launcher()),
                a -> a.getClass().getSimpleName().equals("UpgradeActivity"), 30);
        assertEquals("UpgradeActivity", shown.getClass().getSimpleName());
        String texts = Jobs.texts(shown.getWindow().getDecorView());
        assertTrue(texts, texts.contains("This version expired on 2024-01-31.") && texts.contains("Upgrade now"));
    }
}
