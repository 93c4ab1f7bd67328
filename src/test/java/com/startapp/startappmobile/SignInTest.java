/*
 * Checks the sign-in screen's three ways in (email and password, Google, Facebook) and their
 * failures against the shared backend. Every success path ends in assertSignedIn. It requires that
 * exactly one activity starts and that it is HomeActivity, that the sign-in screen finishes, that
 * the email is stored locally and that the server accepts the stored token. Google and Facebook
 * are played through answer(), which takes the activity the screen started for result, checks its
 * action and returns a chosen result code and data Intent. Accounts are created directly on the
 * server with the MD5 hash of the password.
 */
package com.startapp.startappmobile;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.startapp.startappmobile.data.PreferenceManager;
import com.startapp.startappmobile.data.UserPref;
import com.startapp.startappmobile.view.home.HomeActivity;
import com.startapp.startappmobile.view.signin.SigninActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/** Issue 7, jobs 3-5: sign in with email and password, with Google and with Facebook. */
public class SignInTest extends AppTest {

    // ---------------------------------------------------------------- jobs

    @Test
    public void emailSignInStoresTheUserAndOpensHomeOnce() throws Exception {
        // The account holds md5 of the password, so typing the plain password signs in only
        // because the screen hashes it the same way before calling the server.
        account("Ana", "ana@signin.id", "0813001", md5("secret"));
        SigninActivity signin = signin();
        type(signin, "ana@signin.id", "secret");
        click(signin, R.id.btnLogin);
        assertSignedIn(signin, "ana@signin.id");
    }

    @Test
    public void googleSignInVerifiesTheIdTokenAndOpensHome() throws Exception {
        account("Gina", "gina@signin.id", "0813002", md5("secret"));
        SigninActivity signin = signin();
        click(signin, R.id.btnGoogle);
        // The email in the result is what the server uses to find the account, so it must match
        // the one registered above.
        answer(signin, GoogleSignInApi.ACTION_SIGN_IN, Activity.RESULT_OK,
                new Intent().putExtra(GoogleSignInApi.EXTRA_EMAIL, "gina@signin.id"));
        assertSignedIn(signin, "gina@signin.id");
    }

    @Test
    public void facebookSignInRegistersANewUserWithoutGenderThenOpensHome() throws Exception {
        // No account exists beforehand, so the Facebook path shows the register toast, creates the
        // account and then signs it in; verify-user afterwards reports the email as taken.
        SigninActivity signin = signin();
        facebook(signin, "fina@signin.id");
        assertTrue(ShadowToast.showedToast("Register process!"));
        assertSignedIn(signin, "fina@signin.id");
        assertTrue(call("GET", "verify-user/fina@signin.id", null, null).contains("\"data\":true"));
    }

    @Test
    public void facebookSignInLogsAKnownUserIn() throws Exception {
        // The phone "-" is skipped by the server's phone check, and the password is the hash of
        // "Facebook"; the Facebook path must send that same hash, or this known user would not get
        // past login to the home screen.
        account("Fabi", "fabi@signin.id", "-", md5("Facebook"));
        SigninActivity signin = signin();
        facebook(signin, "fabi@signin.id");
        assertTrue(ShadowToast.showedToast("Login process!"));
        assertSignedIn(signin, "fabi@signin.id");
    }

    // ---------------------------------------------------------------- rules and error paths

    @Test
    public void emptyFieldsAskForEmailAndPassword() {
        SigninActivity signin = signin();
        // A password of a single space counts as empty, so nothing is sent and no activity starts.
        type(signin, "ana@signin.id", " ");
        click(signin, R.id.btnLogin);
        assertEquals("Input your email and password!", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(signin));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStoresNothing() throws Exception {
        account("Wira", "wira@signin.id", "0813003", md5("secret"));
        SigninActivity signin = signin();
        type(signin, "wira@signin.id", "wrong");
        click(signin, R.id.btnLogin);
        // The toast shows the server's own message; the login button must be enabled again for a
        // retry, and nothing may be stored locally.
        assertEquals("Wrong email or password!", ShadowToast.getTextOfLatestToast());
        assertTrue(signin.findViewById(R.id.btnLogin).isEnabled());
        assertFalse(prefs().isUserExist());
        assertNull(nextStarted(signin));
    }

    @Test
    public void googleFailuresShowAMessage() {
        SigninActivity signin = signin();
        click(signin, R.id.btnGoogle);
        // Two failure kinds in a row: a cancelled Google result, then an email the server does not
        // know, whose server message is shown as is.
        answer(signin, GoogleSignInApi.ACTION_SIGN_IN, Activity.RESULT_CANCELED, null);
        assertEquals("Fail Login Google", ShadowToast.getTextOfLatestToast());
        click(signin, R.id.btnGoogle);
        answer(signin, GoogleSignInApi.ACTION_SIGN_IN, Activity.RESULT_OK,
                new Intent().putExtra(GoogleSignInApi.EXTRA_EMAIL, "nobody@signin.id"));
        assertEquals("No account uses this Google email, please sign up first", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().isUserExist());
    }

    @Test
    public void facebookFailuresGiveTheFormBackWithAMessage() throws Exception {
        SigninActivity signin = signin();
        click(signin, R.id.btnFacebook);
        // The result is fed in by hand rather than through answer(), so that the main looper can
        // be stepped one task at a time. Stepping stops as soon as the screen has built its
        // registration parameters, and only then is the server stopped.
        ShadowActivity.IntentForResult started = shadowOf(signin).getNextStartedActivityForResult();
        shadowOf(signin).receiveResult(started.intent, Activity.RESULT_OK, new Intent()
                .putExtra("id", "1002").putExtra("first_name", "Fa").putExtra("last_name", "Off").putExtra("email", "off@signin.id"));
        while (signin.userparams == null) shadowOf(getMainLooper()).runOneTask();   // up to the email check, which passes
        // With the server down, the pending registration fails with a connection error naming
        // 127.0.0.1. The next Facebook attempt fails already at the email check. The finally block
        // restarts the server for later tests even when an assertion fails.
        server.stop();
        try {
            idle();                                               // the registration fails
            assertTrue(ShadowToast.getTextOfLatestToast().contains("127.0.0.1"));
            facebook(signin, "off@signin.id");                    // the email check fails
            assertEquals("Register error!", ShadowToast.getTextOfLatestToast());
            assertTrue(signin.findViewById(R.id.btnLogin).isEnabled());
            assertFalse(prefs().isUserExist());
        } finally {
            startServer();
        }
    }

    // ---------------------------------------------------------------- helpers

    private static SigninActivity signin() {
        return Robolectric.buildActivity(SigninActivity.class).setup().get();
    }

    /**
     * Registers over HTTP without any token, so the account exists before the screen is used; the
     * body is built by string concatenation, so the arguments must not contain quotes.
     */
    private static void account(String first, String email, String phone, String hashedPassword) throws Exception {
        call("POST", "register", null, "{\"first_name\":\"" + first + "\",\"last_name\":\"Test\",\"password\":\""
                + hashedPassword + "\",\"phone\":\"" + phone + "\",\"email\":\"" + email + "\"}");
    }

    private static void type(SigninActivity signin, String email, String password) {
        ((EditText) signin.findViewById(R.id.edtUsername)).setText(email);
        ((EditText) signin.findViewById(R.id.edtPassword)).setText(password);
    }

    /** Plays the sign-in screen the stand-in started for result. */
    private static void answer(SigninActivity signin, String action, int resultCode, Intent data) {
        ShadowActivity.IntentForResult started = shadowOf(signin).getNextStartedActivityForResult();
        // Checking the action makes sure the screen launched the expected sign-in flow before the
        // result is returned to its intent.
        assertEquals(action, nextStarted(signin).getAction());
        shadowOf(signin).receiveResult(started.intent, resultCode, data);
        idle();
    }

    /** Signs in with Facebook as a user whose profile has no gender. */
    private static void facebook(SigninActivity signin, String email) {
        click(signin, R.id.btnFacebook);
        answer(signin, LoginManager.ACTION_SIGN_IN, Activity.RESULT_OK, new Intent()
                .putExtra("id", "1001").putExtra("first_name", "Fa").putExtra("last_name", "Book").putExtra("email", email));
    }

    private static void assertSignedIn(SigninActivity signin, String email) throws Exception {
        // Exactly one activity may start: the first must be HomeActivity and the second lookup
        // must be null, which catches a screen that opens home twice.
        assertEquals(HomeActivity.class.getName(), nextStarted(signin).getComponent().getClassName());
        assertNull(nextStarted(signin));
        assertTrue(signin.isFinishing());
        // The stored token must be one the server accepts, and the user data it returns must
        // contain the email.
        UserPref user = prefs().getUser();
        assertEquals(email, user.getEmail());
        assertTrue(call("POST", "user", user.getToken(), null).contains(email));
    }

    /**
     * A new PreferenceManager on the application context reads the same stored user that the
     * activities wrote.
     */
    private static PreferenceManager prefs() {
        return new PreferenceManager(RuntimeEnvironment.getApplication());
    }
}
