/*
 * Drives the app's real screens under Robolectric against a server whose request log
 * Jobs.serverLog() exposes. Each test calls Jobs.prepare() to get the Application and opens
 * screens through the app's navigator from a throwaway host activity. It launches the intent the
 * navigator started with Jobs.launch and polls for outcomes with Jobs.await, which returns whether
 * the condition came true within the given limit. Helpers at the bottom type into input views, tap
 * with the looper advanced past click debouncing, and read dialogs, menu rows and field errors.
 * The static SYNCS subscriber and syncsBefore are shared by every test, and each signIn resets the
 * baseline that syncAnswered compares against.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.material.textfield.TextInputLayout;
import com.seltazo.ContactUsActivity;
import com.seltazo.component.navigationbar.P24BottomNavigationBar;
import com.seltazo.component.view.InputTextView;
import com.seltazo.core.utilities.IntentFactory;
import com.seltazo.core.utilities.NavigatorProvider;
import com.seltazo.view.impl.PhoneSearchActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.account2.AccountRepository;
import app.ids.ResourceIds;
import app.ids.ViewIds;
import app.session.CredentialsManagerImpl;
import start.Jobs;

/**
 * The account jobs, each from the screen the app opens: sign in (and a wrong password), register,
 * forgot and reset a password, edit the profile, settings that persist, the contact-us form, and
 * Google sign-in through its stand-in (no account signed in), activating a new account, changing the
 * password in the profile, and signing out from the home screen's menu (with the alerts badge).
 * Users: demo@, reset@, profile@, alerts@, secure@ and leave@example.com in stubs/server/data.json, and the
 * ones registered here.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * JUnit runs this after every test, passing or failing, and hands cleanup of what the test
     * launched to Jobs.finish.
     */
    @After
    public void finishWhatWasLaunched() {
        Jobs.finish();
    }

    /**
     * Success is judged four ways: the sign-in screen finishes, the stored credentials and account
     * name belong to the user, the log shows the login answered 200, and the follow-up
     * saved-search sync arrives.
     */
    @Test
    public void signIn() throws Exception {
        Application app = Jobs.prepare();
        Activity auth = signIn(app, "demo@example.com", "secret123");
        assertTrue(Jobs.await(auth::isFinishing, 20));
        assertEquals("demo@example.com", new CredentialsManagerImpl().getCredentials().getUsername());
        assertEquals("Demo User", new AccountRepository().getName());
        // Log lines read as method, path and status, so this matches only a login that answered
        // 200.
        assertTrue(Jobs.serverLog().contains("POST /mobile/v23/auth/login-user 200"));
        syncAnswered();
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() throws Exception {
        Application app = Jobs.prepare();
        Activity auth = signIn(app, "demo@example.com", "not-the-password");
        TextView message = auth.findViewById(ViewIds.errorLabel);
        // The error arrives asynchronously, so the wait is for the label to be shown with text,
        // not just for it to exist.
        assertTrue(Jobs.await(() -> message.isShown() && message.getText().length() > 0, 20));
        assertEquals("Incorrect email address or password", message.getText().toString());
        assertFalse(auth.isFinishing());
        // A refused sign-in stores no credentials.
        assertEquals(null, new CredentialsManagerImpl().getCredentials());
    }

    @Test
    public void googleSignInWithNoAccountKeepsTheScreen() throws Exception {
        Application app = Jobs.prepare();
        Activity auth = openSignIn();
        String words = Jobs.texts(auth.getWindow().getDecorView());
        // The expected string lists the screen's labels in order, one per line, as Jobs.texts
        // returns them, so both the labels and their order are checked.
        assertTrue(words.contains("E-mail\nPassword\nSign in\nRegister with this email\nClose\nSign in with Google\nForgot password?"));
        assertFalse(words.contains("Filters"));
        tap(auth.findViewById(ViewIds.actionButton));
        // Tapping the action button starts Google sign-in for a result. That intent is taken from
        // the shadow and answered with RESULT_CANCELED and no data.
        android.content.Intent google = shadowOf(auth).getNextStartedActivityForResult().intent;
        shadowOf(auth).receiveResult(google, Activity.RESULT_CANCELED, null);
        // The app answers with a dialog about missing permissions and keeps the sign-in screen
        // open.
        assertTrue(Jobs.await(() -> dialogTexts().contains("The required permissions have not been granted"), 10));
        assertFalse(auth.isFinishing());
    }

    @Test
    public void register() throws Exception {
        Application app = Jobs.prepare();
        Activity auth = openSignIn();
        // Registration starts on the sign-in screen: the e-mail alone plus continue brings up the
        // registration form with its second input.
        type(auth, ViewIds.auth, "new.user@example.com");
        tap(auth.findViewById(ViewIds.continueButton));
        assertTrue(Jobs.await(() -> auth.findViewById(ViewIds.formSecondInput) != null, 10));
        assertEquals("new.user@example.com", ((InputTextView) auth.findViewById(ViewIds.firstInput)).getText());
        type(auth, ViewIds.formSecondInput, "newsecret1");
        tap(withText(auth, "Submit"));
        // Registration is confirmed by a dialog, and the server log records an activation token
        // for the new account.
        assertTrue(Jobs.await(() -> dialogTexts().contains(app.getString(ResourceIds.ALERT_DIALOG_MESSAGE)), 20));
        assertTrue(Jobs.serverLog().contains("POST /mobile/v23/users/register 200"));
        assertTrue(Jobs.serverLog().contains("activation token for new.user@example.com"));
    }

    @Test
    public void forgotAndResetPassword() throws Exception {
        Application app = Jobs.prepare();
        Activity auth = openSignIn();
        tap(auth.findViewById(ViewIds.forgotPasswordButton));
        assertTrue(Jobs.await(() -> auth.findViewById(ViewIds.resetButton) != null, 10));
        type(auth, ViewIds.auth, "reset@example.com");
        tap(auth.findViewById(ViewIds.resetButton));
        assertTrue(Jobs.await(() -> dialogTexts().contains(app.getString(ResourceIds.EXIT_MESSAGE)), 20));
        // The token is the run of non-space characters after the colon in the reset-password log
        // line; group(1) feeds it to the link intent below.
        Matcher token = Pattern.compile("reset-password token for reset@example.com: (\\S+)").matcher(Jobs.serverLog());
        assertTrue(token.find());

        // The link in the e-mail opens the reset form with its token.
        Activity reset = Jobs.launch(new IntentFactory().createUrlIntent(app, token.group(1)));
        // The reset form is ready once its second field exists. Both fields then get the same new
        // password.
        assertTrue(Jobs.await(() -> reset.findViewById(ViewIds.secondInput) != null, 10));
        type(reset, ViewIds.firstInput, "brandnew1");
        type(reset, ViewIds.secondInput, "brandnew1");
        tap(reset.findViewById(ViewIds.submitButton));
        assertTrue(Jobs.await(() -> dialogTexts().contains(app.getString(ResourceIds.RETRY_MESSAGE)), 20));
        assertTrue(Jobs.serverLog().contains("PUT /mobile/v23/users/change-password 200"));

        Activity again = signIn(app, "reset@example.com", "brandnew1");
        assertTrue(Jobs.await(again::isFinishing, 20));
        syncAnswered();
    }

    /** Signed in, the sign-in screen opened again offers the forgot form filled with the account's e-mail. */
    @Test
    public void forgotPasswordAfterSignInIsFilledWithTheEmail() throws Exception {
        Application app = Jobs.prepare();
        Activity auth = signIn(app, "demo@example.com", "secret123");
        assertTrue(Jobs.await(auth::isFinishing, 20));
        Activity again = openSignIn();
        tap(again.findViewById(ViewIds.forgotPasswordButton));
        assertTrue(Jobs.await(() -> again.findViewById(ViewIds.resetButton) != null, 10));
        // The forgot form's e-mail field comes filled with the signed-in account's e-mail.
        assertEquals("demo@example.com", ((InputTextView) again.findViewById(ViewIds.auth)).getText());
    }

    @Test
    public void editProfile() throws Exception {
        Application app = Jobs.prepare();
        Activity auth = signIn(app, "profile@example.com", "secret456");
        assertTrue(Jobs.await(auth::isFinishing, 20));
        Activity profile = openProfile(app);
        assertEquals("Pat", ((InputTextView) profile.findViewById(ViewIds.firstName)).getText());
        type(profile, ViewIds.firstName, "Patricia");
        tap(withText(profile, "Save"));
        // Saving reports through a toast, so the wait compares the latest toast with the
        // profileUpdatedMessage string.
        assertTrue(Jobs.await(() -> app.getString(ResourceIds.profileUpdatedMessage).equals(ShadowToast.getTextOfLatestToast()), 20));
        // The account name becomes the new first name joined with the surname already stored, as
        // the expected value shows.
        assertEquals("Patricia Profile", new AccountRepository().getName());

        // Opened again, the profile shows what the server now holds.
        profile.finish();
        Activity again = openProfile(app);
        assertEquals("Patricia", ((InputTextView) again.findViewById(ViewIds.firstName)).getText());
    }

    @Test
    public void settingsChangesSurviveReopening() throws Exception {
        Application app = Jobs.prepare();
        // The settings intent the navigator starts is recorded by Robolectric, then taken from the
        // application's shadow and launched.
        NavigatorProvider.getNavigator().openSettings(host());
        Activity settings = Jobs.launch(shadowOf(app).getNextStartedActivity());
        CompoundButton push = settings.findViewById(ViewIds.pushSwitch);
        assertTrue(Jobs.texts(settings.getWindow().getDecorView()).contains("Push notifications\nE-mail notifications\nLog out\nClear data\nDelete account\nTheme"));
        // The switch starts in whatever state is stored, so the test flips it and expects the
        // opposite rather than a fixed value.
        boolean pushWas = push.isChecked();
        // onScreen scrolls the settings until the theme button is fully in the window, before it
        // is clicked.
        assertTrue(onScreen(settings.findViewById(ViewIds.themeButton)));
        push.performClick();
        settings.findViewById(ViewIds.themeButton).performClick();
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        // The assertions below expect row 1 of the chooser to give the dark theme label and
        // MODE_NIGHT_YES.
        chooser.getListView().performItemClick(null, 1, 1);
        chooser.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Finishing the screen before reopening makes the second check read the stored values
        // rather than the live views.
        settings.finish();

        NavigatorProvider.getNavigator().openSettings(host());
        Activity again = Jobs.launch(shadowOf(app).getNextStartedActivity());
        // The switch may update after the screen loads, so this waits for the flipped state. The
        // assertion below fails if it never comes.
        Jobs.await(() -> ((CompoundButton) again.findViewById(ViewIds.pushSwitch)).isChecked() != pushWas, 20);
        assertEquals(!pushWas, ((CompoundButton) again.findViewById(ViewIds.pushSwitch)).isChecked());
        assertEquals(app.getString(ResourceIds.themeDark), ((TextView) again.findViewById(ViewIds.themeLabel)).getText().toString());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    /**
     * A stored theme that is none of the chooser's rows (here a night mode, not a theme id): the
     * chooser opens with no row chosen, and OK just closes it, leaving the theme as it was.
     */
    @Test
    public void themeChooserOkWithNoRowChosenJustCloses() throws Exception {
        Application app = Jobs.prepare();
        // commit() writes synchronously, so the value is stored before settings reads it at
        // launch. A night mode is stored where the chooser expects a theme id, so no row matches
        // it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("DARK_MODE_KEY", AppCompatDelegate.MODE_NIGHT_YES).commit();
        NavigatorProvider.getNavigator().openSettings(host());
        Activity settings = Jobs.launch(shadowOf(app).getNextStartedActivity());
        TextView label = settings.findViewById(ViewIds.themeLabel);
        assertTrue(Jobs.await(() -> label.getText().length() > 0, 20));
        String shown = label.getText().toString();
        assertTrue(onScreen(settings.findViewById(ViewIds.themeButton)));
        settings.findViewById(ViewIds.themeButton).performClick();
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        // OK with no row chosen: the dialog must close, and neither the label nor the stored value
        // may change.
        tap(chooser.getButton(AlertDialog.BUTTON_POSITIVE));
        assertFalse(chooser.isShowing());
        assertEquals(shown, label.getText().toString());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, PreferenceManager.getDefaultSharedPreferences(app).getInt("DARK_MODE_KEY", -1));
    }

    /**
     * A long press on the version in Settings opens the dev tools on the stored environment (the
     * custom URL); choosing another one stores it and offers a restart.
     */
    @Test
    public void devToolsSwitchTheEnvironment() throws Exception {
        Application app = Jobs.prepare();
        // Jobs.follow starts from the launcher activity and follows the screens it opens until the
        // home search screen appears.
        Activity home = Jobs.follow(Jobs.launch(Jobs.launcher()), a -> a instanceof PhoneSearchActivity, 30);
        NavigatorProvider.getNavigator().openSettings(home);
        Activity settings = Jobs.launch(shadowOf(app).getNextStartedActivity());
        // onScreen scrolls the version label fully into view, so the long press reaches it.
        assertTrue(onScreen(settings.findViewById(ViewIds.versionLabel)));
        settings.findViewById(ViewIds.versionLabel).performLongClick();
        Activity tools = Jobs.launch(shadowOf(app).getNextStartedActivity());
        Spinner environments = tools.findViewById(com.seltazo.R.id.environmentSpinner);
        // The spinner is filled after the tools screen opens, so this waits for it to show the
        // stored TEST entry. The asserts below fail if that never happens.
        Jobs.await(() -> onScreen(environments) && "TEST".equals(String.valueOf(environments.getSelectedItem())), 20);
        assertTrue(onScreen(environments));
        assertEquals("TEST", environments.getSelectedItem().toString());
        // Choosing position 1 stores the choice and opens the dialog. Here the stored int equals
        // the chosen position.
        environments.setSelection(1);
        assertTrue(Jobs.await(() -> dialogTexts().contains(app.getString(res.StringRes.dialog_alert_app_data_error)), 10));
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(app).getInt("SearchService.environment", -1));
    }

    /** The home menu's enquiry row opens the contact form: a bad e-mail is refused, then the form sends. */
    @Test
    public void contactUsFromTheHomeMenu() throws Exception {
        Application app = Jobs.prepare();
        Activity home = Jobs.follow(Jobs.launch(Jobs.launcher()), a -> a instanceof PhoneSearchActivity, 30);
        ExpandableListView menu = openMenu(home);
        // group() returns the flat list position that performItemClick needs, not the group index.
        int enquiry = group(menu, "Contact us");
        menu.performItemClick(null, enquiry, menu.getItemIdAtPosition(enquiry));
        // The contact form is a dialog, and it is ready once its save button can be found.
        assertTrue(Jobs.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(ViewIds.FormSaveButton) != null, 10));
        Dialog form = ShadowDialog.getLatestDialog();
        // As contactUsIsFilledFromTheAccount confirms, FormNotesInput takes the name,
        // FormPhoneInput the e-mail, FormCityInput the phone number and FormAddressInput the
        // message.
        typeIn(form, ViewIds.FormNotesInput, "Demo User");
        // An e-mail with no dot after the @; the check below expects emailError on this field.
        typeIn(form, ViewIds.FormPhoneInput, "demo@example");
        typeIn(form, ViewIds.FormCityInput, "0825550000");
        typeIn(form, ViewIds.FormAddressInput, "The map does not show my suburb.");
        tap(form.findViewById(ViewIds.FormSaveButton));
        // The error is read from the TextInputLayout around the e-mail field.
        assertTrue(Jobs.await(() -> app.getString(ResourceIds.emailError).equals(error(form.findViewById(ViewIds.FormPhoneInput))), 20));
        typeIn(form, ViewIds.FormPhoneInput, "demo@example.com");
        tap(form.findViewById(ViewIds.FormSaveButton));
        // A sent form shows its footer, and the log then holds the contact-us call answered 200.
        assertTrue(Jobs.await(() -> form.findViewById(ViewIds.FormFooterLayout).isShown(), 20));
        assertTrue(Jobs.serverLog().contains("POST /mobile/v23/general/contact-us 200"));
    }

    /** Signed in, the contact form comes filled from the account: name, e-mail and phone each under its caption. */
    @Test
    public void contactUsIsFilledFromTheAccount() throws Exception {
        Application app = Jobs.prepare();
        Activity auth = signIn(app, "demo@example.com", "secret123");
        assertTrue(Jobs.await(auth::isFinishing, 20));
        // ContactUsActivity is launched directly. It shows the form as a dialog, already filled
        // from the signed-in account.
        Jobs.launch(new android.content.Intent(app, ContactUsActivity.class));
        Dialog form = ShadowDialog.getLatestDialog();
        assertEquals("Demo User", ((InputTextView) form.findViewById(ViewIds.FormNotesInput)).getText());
        assertEquals("demo@example.com", ((InputTextView) form.findViewById(ViewIds.FormPhoneInput)).getText());
        assertEquals("0825550000", ((InputTextView) form.findViewById(ViewIds.FormCityInput)).getText());
        typeIn(form, ViewIds.FormAddressInput, "Please add my suburb to the map.");
        tap(form.findViewById(ViewIds.FormSaveButton));
        assertTrue(Jobs.await(() -> form.findViewById(ViewIds.FormFooterLayout).isShown(), 20));
    }

    @Test
    public void contactUsRefusesAnEmptyName() throws Exception {
        Application app = Jobs.prepare();
        // Counts the contact-us calls logged before this test acts, so only a call made here would
        // change the count.
        int sent = count(Jobs.serverLog(), "contact-us");
        Jobs.launch(new android.content.Intent(app, ContactUsActivity.class));
        Dialog form = ShadowDialog.getLatestDialog();
        typeIn(form, ViewIds.FormPhoneInput, "demo@example.com");
        typeIn(form, ViewIds.FormCityInput, "0825550000");
        typeIn(form, ViewIds.FormAddressInput, "A message without a name.");
        tap(form.findViewById(ViewIds.FormSaveButton));
        // There is no wait here: the empty name is refused on the tap itself, before any request
        // is made.
        assertEquals(app.getString(ResourceIds.nameRequired), error(form.findViewById(ViewIds.FormNotesInput)));
        // The form stays on its scrolling body rather than switching to the sent footer.
        assertTrue(form.findViewById(ViewIds.FormScrollView).isShown());
        assertEquals(sent, count(Jobs.serverLog(), "contact-us"));
    }

    /**
     * A new account can't sign in until it is activated: the sign-in screen's activation step sends
     * the account's e-mail, and then it signs in.
     */
    @Test
    public void activateAfterRegister() throws Exception {
        Application app = Jobs.prepare();
        Activity register = openSignIn();
        type(register, ViewIds.auth, "active.user@example.com");
        tap(register.findViewById(ViewIds.continueButton));
        assertTrue(Jobs.await(() -> register.findViewById(ViewIds.formSecondInput) != null, 10));
        type(register, ViewIds.formSecondInput, "activeuser1");
        tap(withText(register, "Submit"));
        assertTrue(Jobs.await(() -> dialogTexts().contains(app.getString(ResourceIds.ALERT_DIALOG_MESSAGE)), 20));

        Activity auth = signIn(app, "active.user@example.com", "activeuser1");
        // Signing in before activation shows a dialog that contains the account's e-mail.
        assertTrue(Jobs.await(() -> dialogTexts().contains("active.user@example.com"), 20));
        ShadowDialog.getLatestDialog().dismiss();
        // Once the dialog is dismissed, the close button leads to the activation step. There the
        // form's second input exists but is hidden, and the first input holds the e-mail.
        tap(auth.findViewById(ViewIds.closeButton));
        assertTrue(Jobs.await(() -> auth.findViewById(ViewIds.formSecondInput) != null
                && !auth.findViewById(ViewIds.formSecondInput).isShown(), 10));
        assertEquals("active.user@example.com", ((InputTextView) auth.findViewById(ViewIds.firstInput)).getText());
        tap(withText(auth, "Submit"));
        // Activation is confirmed by the CONNECTION_TOAST string shown as a toast and by the
        // activate call answered 200.
        assertTrue(Jobs.await(() -> app.getString(ResourceIds.CONNECTION_TOAST).equals(ShadowToast.getTextOfLatestToast()), 20));
        assertTrue(Jobs.serverLog().contains("POST /mobile/v23/users/activate 200"));

        Activity again = signIn(app, "active.user@example.com", "activeuser1");
        assertTrue(Jobs.await(again::isFinishing, 20));
        syncAnswered();
    }

    /** The profile's password form changes the password: the new one signs in, and the account keeps its e-mail. */
    @Test
    public void changePasswordInTheProfile() throws Exception {
        Application app = Jobs.prepare();
        Activity auth = signIn(app, "secure@example.com", "secret321");
        assertTrue(Jobs.await(auth::isFinishing, 20));
        changePassword(openProfile(app), "secret321", "changed987");
        assertTrue(Jobs.await(() -> app.getString(ResourceIds.passwordUpdatedMessage).equals(ShadowToast.getTextOfLatestToast()), 20));
        assertTrue(Jobs.serverLog().contains("PUT /mobile/v23/users/profile/password 200"));
        // Changing the password leaves the stored user name as it was.
        assertEquals("secure@example.com", new CredentialsManagerImpl().getCredentials().getUsername());

        Activity again = signIn(app, "secure@example.com", "changed987");
        assertTrue(Jobs.await(again::isFinishing, 20));
        syncAnswered();
    }

    /** A wrong current password is refused with the server's message, and the password stays. */
    @Test
    public void passwordChangeWithAWrongCurrentPasswordIsRefused() throws Exception {
        Application app = Jobs.prepare();
        Activity auth = signIn(app, "profile@example.com", "secret456");
        assertTrue(Jobs.await(auth::isFinishing, 20));
        changePassword(openProfile(app), "not-the-password", "changed987");
        // The refusal shows the server's own message as a toast. Signing in with the old password
        // afterwards proves the password was kept.
        assertTrue(Jobs.await(() -> "Current password is incorrect".equals(ShadowToast.getTextOfLatestToast()), 20));

        Activity again = signIn(app, "profile@example.com", "secret456");
        assertTrue(Jobs.await(again::isFinishing, 20));
        syncAnswered();
    }

    /** Settings' delete-account button, once confirmed, deletes the account: it no longer signs in. */
    @Test
    public void deleteAccountFromSettings() throws Exception {
        Application app = Jobs.prepare();
        Activity auth = signIn(app, "leave@example.com", "secret654");
        assertTrue(Jobs.await(auth::isFinishing, 20));
        NavigatorProvider.getNavigator().openSettings(host());
        Activity settings = Jobs.launch(shadowOf(app).getNextStartedActivity());
        tap(settings.findViewById(ViewIds.deleteAccountButton));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The test waits first for the deletion request, then for the local sign-out that follows
        // it.
        assertTrue(Jobs.await(() -> Jobs.serverLog().contains("DELETE /mobile/v23/users 200"), 20));
        assertTrue(Jobs.await(() -> new CredentialsManagerImpl().getCredentials() == null, 10));

        Activity again = signIn(app, "leave@example.com", "secret654");
        TextView message = again.findViewById(ViewIds.errorLabel);
        assertTrue(Jobs.await(() -> message.isShown() && message.getText().length() > 0, 20));
    }

    /**
     * Signed in with an alert that has new listings, the home screen's bottom bar marks its alerts
     * tab; its menu tab opens the menu, whose sign-out row signs the user out.
     */
    @Test
    public void signOutFromTheHomeMenu() throws Exception {
        Application app = Jobs.prepare();
        Activity auth = signIn(app, "alerts@example.com", "secret789");
        assertTrue(Jobs.await(auth::isFinishing, 20));
        Activity home = Jobs.follow(Jobs.launch(Jobs.launcher()), a -> a instanceof PhoneSearchActivity, 30);
        P24BottomNavigationBar bar = home.findViewById(ViewIds.navBarView);
        // This user has an alert with new listings, so a badge appears somewhere inside the bottom
        // bar; badgeShown searches the bar's views for it.
        assertTrue(Jobs.await(() -> badgeShown(bar), 20));

        ExpandableListView menu = openMenu(home);
        int signOut = group(menu, "Sign out");
        menu.performItemClick(null, signOut, menu.getItemIdAtPosition(signOut));
        assertTrue(Jobs.await(() -> new CredentialsManagerImpl().getCredentials() == null, 10));
        assertEquals(app.getString(ResourceIds.loggedOut), ShadowToast.getTextOfLatestToast());
        // After sign-out, the menu no longer lists the sign-out row.
        assertEquals(-1, group(menu, "Sign out"));
    }

    /** The sign-in screen as the app opens it (its navigator's openAuthentication). */
    private static Activity openSignIn() throws Exception {
        // Robolectric records the started intent instead of opening the screen, so the intent is
        // taken from the application's shadow and launched.
        NavigatorProvider.getNavigator().openAuthentication(host());
        Activity auth = Jobs.launch(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The wait's result is not asserted. Callers fail later if the sign-in views are missing.
        Jobs.await(() -> auth.findViewById(ViewIds.signInButton) != null, 10);
        return auth;
    }

    /** The profile as the app opens it (its navigator's saved-search-list entry, the account screen). */
    private static Activity openProfile(Application app) throws Exception {
        NavigatorProvider.getNavigator().navigateToSavedSearchList(host());
        Activity profile = Jobs.launch(shadowOf(app).getNextStartedActivity());
        Jobs.await(() -> profile.findViewById(ViewIds.firstName) != null, 20);
        System.out.println("PROFILE: " + Jobs.texts(profile.getWindow().getDecorView()));
        return profile;
    }

    /** The profile's password form (its button on the profile), filled in and sent. */
    private static void changePassword(Activity profile, String current, String next) {
        // The second input takes the current password, and the third and first both take the new
        // one.
        tap(withText(profile, "Change password"));
        type(profile, ViewIds.input_form_second_input, current);
        type(profile, ViewIds.input_form_third_input, next);
        type(profile, ViewIds.input_form_first_input, next);
        tap(withText(profile, "Save password"));
    }

    /** Signs in on the sign-in screen (the user has allowed notifications, so it closes at once). */
    private static Activity signIn(Application app, String email, String password) throws Exception {
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        Activity auth = openSignIn();
        type(auth, ViewIds.auth, email);
        type(auth, ViewIds.authPassword, password);
        // EventBus refuses to register the same subscriber twice, so SYNCS is registered only on
        // the first sign-in of the run.
        if (!EventBus.getDefault().isRegistered(SYNCS)) EventBus.getDefault().register(SYNCS);
        // Taken before the tap, so syncAnswered counts only syncs after this sign-in: with 3
        // answered before, it waits for a fourth.
        syncsBefore = SYNCS.taken;
        tap(auth.findViewById(ViewIds.signInButton));
        return auth;
    }

    /** Once signed in, the saved searches' sync that the closing sign-in screen started has answered. */
    private static void syncAnswered() throws Exception {
        assertTrue(Jobs.await(() -> SYNCS.taken > syncsBefore, 20));
    }

    /** The saved searches' syncs the app has answered, and their count when a sign-in was tapped. */
    private static final AlertsSyncTest.Answers SYNCS = new AlertsSyncTest.Answers();
    /**
     * Static like SYNCS, so it holds the baseline from the latest signIn in any test.
     */
    private static int syncsBefore;

    /** The home screen's menu, opened from the bottom bar's last tab. */
    private static ExpandableListView openMenu(Activity home) {
        // The bottom bar's items sit in the navigation library's item container, and the last
        // child is the tab that opens the menu.
        ViewGroup tabs = home.findViewById(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container);
        tap(tabs.getChildAt(tabs.getChildCount() - 1));
        return home.findViewById(ViewIds.menuList);
    }

    /** The position of the menu row with the title, or -1 when the menu doesn't show it. */
    private static int group(ExpandableListView menu, String title) {
        // Matches group rows by their MenuItem title; child rows are never examined.
        ExpandableListAdapter rows = menu.getExpandableListAdapter();
        for (int i = 0; i < rows.getGroupCount(); i++) {
            if (title.equals(String.valueOf(((MenuItem) rows.getGroup(i)).getTitle()))) {
                // Turns the group index into a flat position, which counts the visible children of
                // expanded groups above it. With group 0 expanded showing 2 children, group 1 sits
                // at flat position 3.
                return menu.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(i));
            }
        }
        return -1;
    }

    /** The unread badge on the bottom bar's alerts tab. */
    private static boolean badgeShown(View view) {
        // A badge is any shown view whose class simple name contains Badge. The search goes depth
        // first through the children and stops at the first hit.
        if (view.getClass().getSimpleName().contains("Badge") && view.isShown()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (badgeShown(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** An activity of the app's task to start screens from (the navigator needs an activity context). */
    private static Activity host() {
        // Returns a new plain Activity on each call, taken through create, start and resume by
        // setup().
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The shown control with this word (a button's text). */
    private static View withText(Activity activity, String word) {
        return Jobs.byWord(activity.getWindow().getDecorView(), word);
    }

    private static void type(Activity activity, int id, String text) {
        ((InputTextView) activity.findViewById(id)).setText(text);
    }

    private static void typeIn(Dialog dialog, int id, String text) {
        ((InputTextView) dialog.findViewById(id)).setText(text);
    }

    /** Whether the view, once the user scrolls its screen (where it scrolls) down to it, lies wholly on the screen. */
    private static boolean onScreen(View view) {
        // Walks up every ancestor, and at each ScrollView scrolls so the view's bottom meets the
        // scroll view's bottom edge.
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v.getParent() instanceof android.widget.ScrollView) {
                android.widget.ScrollView scroll = (android.widget.ScrollView) v.getParent();
                android.graphics.Rect rect = new android.graphics.Rect();
                view.getDrawingRect(rect);
                scroll.offsetDescendantRectToMyCoords(view, rect);
                // A view whose bottom lies at 1500 inside an 800-high scroll view gives
                // scrollTo(0, 700). A view near the top gives a negative target, which ScrollView
                // clamps to 0.
                scroll.scrollTo(0, rect.bottom - scroll.getHeight());
            }
        }
        // Running the queued main-looper work lets scrolling and layout settle before the position
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Fully on screen means shown, of nonzero height, not above the window's top and not past
        // the root view's bottom.
        return view.isShown() && view.getHeight() > 0 && at[1] >= 0 && at[1] + view.getHeight() <= view.getRootView().getHeight();
    }

    /** A tap: the click, then the time the app's click debouncing waits. */
    private static void tap(View view) {
        view.performClick();
        // Advances the main looper's clock by 1100 ms and runs the work posted in that span, so
        // the next tap lands after the debounce window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    private static String error(View input) {
        // Uses the first TextInputLayout at or under the input, and returns its error text, or
        // null when none is set.
        TextInputLayout layout = find(input, TextInputLayout.class);
        return layout.getError() == null ? null : layout.getError().toString();
    }

    @SuppressWarnings("unchecked")
    private static <T> T find(View view, Class<T> type) {
        // A depth-first search that includes the view itself and returns the first match, or null
        // when nothing matches.
        if (type.isInstance(view)) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }


    private static int count(String text, String part) {
        // Pattern.quote makes the part literal, and the limit -1 keeps trailing empty pieces, so a
        // text ending in the part still counts. One match gives 2 pieces, hence 1.
        return text.split(Pattern.quote(part), -1).length - 1;
    }

    private static String dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns an empty string when no dialog is showing, so the contains() checks polled by
        // Jobs.await stay false instead of throwing.
        return dialog == null || !dialog.isShowing() ? "" : Jobs.texts(dialog.getWindow().getDecorView());
    }
}
