package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import app.account2.SearchRepositoryImpl;
import app.viewmodel2.LoginViewModel;
import com.seltazo.App;
import com.seltazo.AppPrefs;
import com.seltazo.core.models.PropertyType;
import com.seltazo.core.models.UserFavouriteSummary;
import com.seltazo.service.ServiceWorker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import start.Jobs;

/** The launch from the manifest's launcher, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @After
    public void finishWhatWasLaunched() {
        Jobs.finish();
    }

    @Test
    public void launchEndsOnTheHomeScreen() throws Exception {
        Jobs.prepare();
        Activity shown = Jobs.follow(Jobs.launch(Jobs.launcher()),
                a -> a.getClass().getSimpleName().equals("PhoneSearchActivity"), 30);
        assertEquals("PhoneSearchActivity", shown.getClass().getSimpleName());
    }

    @Test
    public void launchSyncsTheInitializationData() throws Exception {
        Application app = Jobs.prepare();
        Jobs.follow(Jobs.launch(Jobs.launcher()), a -> a.getClass().getSimpleName().equals("PhoneSearchActivity"), 30);
        assertEquals("[Any]", typeNames());

        // the job the launch scheduled, started as the system starts it once a network is there
        JobInfo job = null;
        for (JobInfo pending : app.getSystemService(JobScheduler.class).getAllPendingJobs()) {
            job = pending.getService().getClassName().equals(ServiceWorker.class.getName()) ? pending : job;
        }
        assertTrue("sync scheduled", job != null);
        runJob(job);

        // the server's property types (data.json), stored after "Any"
        assertTrue(typeNames(), Jobs.await(() -> typeNames().equals(
                "[Any, House, Apartment / Flat, Townhouse, Vacant Land / Plot, Farm, Commercial]"), 20));
    }

    /** After an upgrade the launch stays on its splash until the sync it scheduled is done. */
    @Test
    public void launchAfterAnUpgradeWaitsForTheSync() throws Exception {
        Application app = Jobs.prepare();
        // the app upgraded to version code 2 after it last ran as 1
        PackageInfo installed = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        installed.setLongVersionCode(2);
        Method update = App.class.getDeclaredMethod("updateStartStatus"); // as App.onCreate runs it
        update.setAccessible(true);
        update.invoke(app);

        Activity splash = Jobs.follow(Jobs.launch(Jobs.launcher()), a -> !app.getSystemService(JobScheduler.class).getAllPendingJobs().isEmpty(), 30);
        splash = Jobs.follow(splash, a -> false, 5); // its sync scheduled, a launch that went on would leave the splash in this time: staying has no mark
        assertEquals("LauncherActivityPhone", splash.getClass().getSimpleName());
        runJob(app.getSystemService(JobScheduler.class).getAllPendingJobs().get(0));
        Activity shown = Jobs.follow(splash, a -> a.getClass().getSimpleName().equals("PhoneSearchActivity"), 30);
        assertEquals("PhoneSearchActivity", shown.getClass().getSimpleName());
    }

    /**
     * A sign-in kept under the older version's preference keys is moved by the sync, which then
     * sends the favourites kept on the device to the account.
     */
    @Test
    public void syncAfterAnOlderVersionsSignInSendsTheFavourites() throws Exception {
        Application app = Jobs.prepare();
        LoginViewModel login = new LoginViewModel();
        login.setCredentialsAndAutoLogin("demo@example.com", "secret123");
        assertTrue(Jobs.await(() -> login.getLoginSuccess().getValue() != null, 20));
        // the user id as the older version kept it
        SharedPreferences prefs = AppPrefs.INSTANCE.getSharedPreferences();
        prefs.edit().putInt("USERID", prefs.getInt("UserCredentials.userId", -1)).remove("UserCredentials.userId").commit();
        UserFavouriteSummary.toggleFavourite("P1006", null, true, null);

        ServiceWorker.Companion.schedulePerformSync(app, false);
        runJob(app.getSystemService(JobScheduler.class).getAllPendingJobs().get(0));
        assertTrue(Jobs.await(() -> Jobs.serverLog().matches("(?s).*POST /mobile/v23/users/favourites/(P24-)?P1006 200.*"), 20));
    }


    /** Starts the job as the system starts it once a network is there. */
    private static void runJob(JobInfo job) {
        Robolectric.setupService(ServiceWorker.class).onStartJob(new JobParameters(
                null, null, job.getId(), job.getExtras(), null, null, 0, false, false, false, null, null, null));
    }

    private static String typeNames() {
        List<String> names = new ArrayList<>();
        for (PropertyType type : new SearchRepositoryImpl().getPropertyTypes()) {
            names.add(type.getName());
        }
        return names.toString();
    }
}
