package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.config.RemoteConfigProvider;
import app.events.SavedSearchChanges;
import app.ids.ViewIds;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.seltazo.component.view.InputTextView;
import com.seltazo.view.impl.savedScreen.SavedScreenActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import start.Jobs;

/** A signed-in user's alerts, synced with the account each time the saved searches open (CLEAR_USER_ALERTS on). */
@RunWith(RobolectricTestRunner.class)
public class AlertsSyncTest {

    @After
    public void finishWhatWasLaunched() {
        Jobs.finish();
    }

    /** alerts@example.com has one alert (Rosebank): after signing in and three openings it is listed once. */
    @Test
    public void eachSyncKeepsTheAccountsAlertOnce() throws Exception {
        Application app = Jobs.prepare();
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        RemoteConfigProvider.Factory.obtain(); // its own defaults first, then the server's value over them
        assertTrue(Jobs.await(() -> config.getAll().containsKey("CLEAR_USER_ALERTS"), 10));
        Map<String, Object> values = new HashMap<>();
        config.getAll().forEach((key, value) -> values.put(key, value.asString()));
        values.put("CLEAR_USER_ALERTS", "true");
        assertTrue(Jobs.await(config.setDefaultsAsync(values)::isComplete, 10));
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");

        Activity home = Jobs.follow(Jobs.launch(Jobs.launcher()), a -> a.getClass().getSimpleName().equals("PhoneSearchActivity"), 30);
        Activity alerts = Jobs.follow(tab(home, 3), a -> a.getClass().getSimpleName().equals("PhoneAlertsActivity"), 10);
        Activity auth = Jobs.follow(tap(alerts.findViewById(ViewIds.frameActionButton)),
                a -> a.getClass().getSimpleName().equals("AuthenticationActivity"), 10);
        ((InputTextView) auth.findViewById(ViewIds.auth)).setText("alerts@example.com");
        ((InputTextView) auth.findViewById(ViewIds.authPassword)).setText("secret789");
        Answers answers = new Answers();
        EventBus.getDefault().register(answers);
        tap(auth.findViewById(ViewIds.signInButton));
        assertTrue(Jobs.await(() -> syncs() == 1, 20));

        for (int opening = 1; opening <= 3; opening++) {
            SavedScreenActivity saved = (SavedScreenActivity) Jobs.follow(tab(home, 2),
                    a -> a instanceof SavedScreenActivity, 10);
            saved.getViewPager().setCurrentItem(1);
            View searches = saved.getPagerAdapter().getItem(1).requireView();
            int synced = opening + 1;
            assertTrue(Jobs.await(() -> syncs() == synced, 20));
            Jobs.await(() -> answers.taken >= synced, 20); // the sync's answer taken (its SavedSearchChanges), stored and listed
            assertEquals(Jobs.texts(searches), 1, Jobs.texts(searches).split("Rosebank", -1).length - 1);
            home = Jobs.follow(tab(saved, 0), a -> a.getClass().getSimpleName().equals("PhoneSearchActivity"), 10);
        }
    }

    /** The syncs' answers the app has taken: each posts its SavedSearchChanges. */
    public static class Answers {
        int taken;

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onChanges(SavedSearchChanges changes) {
            taken++;
        }
    }

    /** Taps the bottom bar's tab at the position; returns the activity it was tapped on. */
    private static Activity tab(Activity screen, int position) {
        ViewGroup tabs = screen.findViewById(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container);
        return tap(tabs.getChildAt(position));
    }

    /** Taps the view; returns the activity it was tapped on. */
    private static Activity tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Context context = view.getContext();
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    /** How many times the app has synced the alerts with the account. */
    private static int syncs() {
        try {
            return Files.readString(Paths.get("target/stand-in-server.log")).split("POST /mobile/v23/users/sync-alerts", -1).length - 1;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
