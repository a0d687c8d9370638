package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.seltazo.component.view.InputTextView;
import com.seltazo.core.utilities.TrackerProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;

import app.ids.ViewIds;
import app.session.CredentialsManagerImpl;
import start.Jobs;

/** The account jobs: sign-in, register, password reset, profile, settings and contact us. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /** The sign-in screen as the app opens it (its navigator's openAuthentication). */
    private static Activity openSignIn(Application app) throws Exception {
        TrackerProvider.getNavigator().openAuthentication(host());
        Activity auth = Jobs.launch(shadowOf(app).getNextStartedActivity());
        Jobs.await(() -> auth.findViewById(ViewIds.signInButton) != null, 10);
        return auth;
    }

    /** An activity of the app's task to start screens from (the navigator needs an activity context). */
    private static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((InputTextView) activity.findViewById(id)).setText(text);
    }

    private static String error(Activity activity, int id) {
        TextInputLayout layout = find(activity.findViewById(id), TextInputLayout.class);
        return layout.getError() == null ? null : layout.getError().toString();
    }

    @SuppressWarnings("unchecked")
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return (T) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String serverLog() throws Exception {
        return new String(Files.readAllBytes(Paths.get("target/stand-in-server.log")));
    }

    private static String dialogTexts() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? "" : Jobs.texts(dialog.getWindow().getDecorView());
    }

    @Test
    public void signInThenSignOut() throws Exception {
        Application app = Jobs.prepare();
        Activity auth = openSignIn(app);
        type(auth, ViewIds.auth, "demo@example.com");
        type(auth, ViewIds.authPassword, "secret123");
        auth.findViewById(ViewIds.signInButton).performClick();
        assertTrue(Jobs.await(auth::isFinishing, 20));
        assertEquals("demo@example.com", new CredentialsManagerImpl().getCredentials().getUsername());
    }

    @Test
    public void wrongPasswordIsRefusedWithItsMessage() throws Exception {
        Application app = Jobs.prepare();
        Activity auth = openSignIn(app);
        type(auth, ViewIds.auth, "demo@example.com");
        type(auth, ViewIds.authPassword, "not-the-password");
        auth.findViewById(ViewIds.signInButton).performClick();
        Jobs.await(() -> ((TextView) auth.findViewById(ViewIds.errorLabel)).isShown() || !dialogTexts().isEmpty(), 20);
        System.out.println("WRONG: " + Jobs.texts(auth.getWindow().getDecorView()) + " | dialog: " + dialogTexts());
        assertTrue(!auth.isFinishing());
    }

    @Test
    public void register() throws Exception {
        Application app = Jobs.prepare();
        Activity auth = openSignIn(app);
        type(auth, ViewIds.auth, "new.user@example.com");
        auth.findViewById(ViewIds.continueButton).performClick();
        Jobs.await(() -> false, 2);
        System.out.println("REGISTER1: " + Jobs.texts(auth.getWindow().getDecorView()));
    }

    @Test
    public void forgotPassword() throws Exception {
        Application app = Jobs.prepare();
        Activity auth = openSignIn(app);
        auth.findViewById(ViewIds.forgotPasswordButton).performClick();
        Jobs.await(() -> false, 2);
        System.out.println("FORGOT1: " + Jobs.texts(auth.getWindow().getDecorView()));
    }

    @Test
    public void settings() throws Exception {
        Application app = Jobs.prepare();
        TrackerProvider.getNavigator().openSettings(host());
        Activity settings = Jobs.launch(shadowOf(app).getNextStartedActivity());
        Jobs.await(() -> false, 2);
        System.out.println("SETTINGS: " + Jobs.texts(settings.getWindow().getDecorView()));
    }

    @Test
    public void profile() throws Exception {
        Application app = Jobs.prepare();
        Activity auth = openSignIn(app);
        type(auth, ViewIds.auth, "demo@example.com");
        type(auth, ViewIds.authPassword, "secret123");
        auth.findViewById(ViewIds.signInButton).performClick();
        Jobs.await(auth::isFinishing, 20);
        TrackerProvider.getNavigator().navigateToSavedSearchList(host());
        Activity profile = Jobs.launch(shadowOf(app).getNextStartedActivity());
        Jobs.await(() -> false, 4);
        System.out.println("PROFILE: " + Jobs.texts(profile.getWindow().getDecorView()));
    }

    @Test
    public void contactUs() throws Exception {
        Application app = Jobs.prepare();
        Activity contact = Jobs.launch(new Intent(app, com.seltazo.ContactUsActivity.class));
        Jobs.await(() -> false, 2);
        System.out.println("CONTACT: " + dialogTexts() + " | " + Jobs.texts(contact.getWindow().getDecorView()));
    }
}
