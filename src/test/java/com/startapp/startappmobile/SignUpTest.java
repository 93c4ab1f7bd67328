/*
 * Exercises the sign-up screen: its local checks (required fields, a chosen sex, matching
 * passwords), the server's refusal of a used email or phone, the confirmation dialog, the
 * registration call and the move to sign-in. fill() sets every text field and the sex spinner, and
 * date() writes a birth date straight into its field, so each test changes only what it examines.
 * After a confirmed registration, the test logs in over HTTP with the hashed password to see what
 * the server stored. A local shadowOf overload gives ShadowAlertDialog so that dialog titles and
 * messages can be read.
 */
package com.startapp.startappmobile;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.startapp.startappmobile.view.signin.SigninActivity;
import com.startapp.startappmobile.view.signup.SignupActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Issue 7, job 6: sign up (the screen's checks, the confirmation, the registration, then sign-in). */
public class SignUpTest extends AppTest {

    // ---------------------------------------------------------------- job

    @Test
    public void signUpConfirmsRegistersAndOpensSignIn() throws Exception {
        SignupActivity signup = signup();
        fill(signup, "Sari", "sari@signup.id", "0814001", "secret", "secret", 2);
        click(signup, R.id.edtanggal);
        DatePickerDialog picker = (DatePickerDialog) ShadowAlertDialog.getLatestAlertDialog();
        // DatePicker months count from zero, so month 4 is May; the field then shows "1995/05/17"
        // with slashes.
        picker.updateDate(1995, 4, 17);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("1995/05/17", text(signup, R.id.edtanggal));

        click(signup, R.id.conti);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to continue your registration with these data?", shadowOf(confirm).getMessage().toString());
        // The registration starts from the confirmation's neutral button, not its positive one.
        confirm.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();

        assertEquals("Registration success, please sign in", ShadowToast.getTextOfLatestToast());
        Intent next = nextStarted(signup);
        assertEquals(SigninActivity.class.getName(), next.getComponent().getClassName());
        // The sign-in screen is opened with FLAG_ACTIVITY_SINGLE_TOP, checked by masking the
        // intent's flags.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
        // Logging in directly shows that the server stored spinner position 2 as "Female", along
        // with the picked date and the phone.
        String login = call("POST", "login", null, "{\"email\":\"sari@signup.id\",\"password\":\"" + md5("secret") + "\"}");
        assertTrue(login.contains("\"Female\"") && login.contains("\"1995/05/17\"") && login.contains("\"0814001\""));
    }

    // ---------------------------------------------------------------- the checks

    @Test
    public void everyFieldAndTheSexAreRequired() {
        SignupActivity signup = signup();
        fill(signup, "Budi", "budi@signup.id", "0814002", "secret", "secret", 0);
        date(signup);
        click(signup, R.id.conti);
        // With the spinner on its hint, both the sex prompt and the general fill-all toast appear,
        // the general one last.
        assertTrue(ShadowToast.showedToast("Choose your sex"));
        assertEquals("Fill all data!", ShadowToast.getTextOfLatestToast());

        // Clearing the toast record lets showedToast see only the second click. With sex chosen
        // but the last name empty, only the general message appears and no confirmation opens.
        ShadowToast.reset();
        ((Spinner) signup.findViewById(R.id.spinner)).setSelection(1);
        ((EditText) signup.findViewById(R.id.privacy)).setText("");
        click(signup, R.id.conti);
        assertFalse(ShadowToast.showedToast("Choose your sex"));
        assertEquals("Fill all data!", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void thePasswordsMustMatch() {
        SignupActivity signup = signup();
        // The passwords differ only in letter case, so the screen's comparison must be
        // case-sensitive.
        fill(signup, "Citra", "citra@signup.id", "0814003", "secret", "secreT", 1);
        date(signup);
        click(signup, R.id.conti);
        assertEquals("Wrong Password!", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void anEmailOrPhoneInUseIsRefused() throws Exception {
        signUpAndSignIn("Dewi", "Used", "dewi@signup.id", "0814004");
        SignupActivity signup = signup();
        fill(signup, "Dewi", "dewi@signup.id", "0814005", "secret", "secret", 2);
        date(signup);
        click(signup, R.id.conti);
        // The email is refused first while the phone is still new; the assertion matches the exact
        // text, including its double exclamation mark. Focus moves to the offending field.
        assertEquals("Email has been used by another account!!", ShadowToast.getTextOfLatestToast());
        assertTrue(signup.findViewById(R.id.email).hasFocus());

        ((EditText) signup.findViewById(R.id.email)).setText("dewi2@signup.id");
        ((EditText) signup.findViewById(R.id.telepon)).setText("0814004");
        click(signup, R.id.conti);
        // After a fresh email, the reused phone is refused with its own message and focus moves to
        // the phone field; no confirmation dialog opens for either refusal.
        assertEquals("Phone number has been used by another account!", ShadowToast.getTextOfLatestToast());
        assertTrue(signup.findViewById(R.id.telepon).hasFocus());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void cancellingTheConfirmationRegistersNothing() throws Exception {
        SignupActivity signup = signup();
        fill(signup, "Eko", "eko@signup.id", "0814006", "secret", "secret", 1);
        date(signup);
        click(signup, R.id.conti);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Confirmation!", shadowOf(confirm).getTitle().toString());
        // The negative button closes the dialog without starting any activity, and verify-user
        // confirms that the email was never registered.
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(confirm.isShowing());
        assertNull(nextStarted(signup));
        assertTrue(call("GET", "verify-user/eko@signup.id", null, null).contains("\"data\":false"));
    }

    @Test
    public void aRegistrationThatCannotReachTheServerEndsTheProgress() throws Exception {
        SignupActivity signup = signup();
        fill(signup, "Fajar", "fajar@signup.id", "0814007", "secret", "secret", 1);
        date(signup);
        click(signup, R.id.conti);
        // The server is stopped after the confirmation opens but before it is confirmed, so the
        // registration call itself fails. The progress bar must then be gone and the password
        // field cleared. The finally block restarts the server.
        server.stop();
        try {
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
            idle();
            assertEquals(View.GONE, signup.findViewById(R.id.pbMoviesu).getVisibility());
            assertEquals("", text(signup, R.id.pass));
            assertNull(nextStarted(signup));
        } finally {
            startServer();
        }
    }

    @Test
    public void theSignInLinkOpensSignIn() {
        SignupActivity signup = signup();
        // The link opens sign-in and finishes the sign-up screen.
        click(signup, R.id.textView4);
        assertEquals(SigninActivity.class.getName(), nextStarted(signup).getComponent().getClassName());
        assertTrue(signup.isFinishing());
    }

    // ---------------------------------------------------------------- helpers

    private static SignupActivity signup() {
        return Robolectric.buildActivity(SignupActivity.class).setup().get();
    }

    /** Fills the form; sex is the spinner position (0 = the "Jenis Kelamin" hint, 1 = Male, 2 = Female). */
    private static void fill(SignupActivity signup, String first, String email, String phone, String pass, String repass, int sex) {
        ((EditText) signup.findViewById(R.id.contactus)).setText(first);
        ((EditText) signup.findViewById(R.id.privacy)).setText("Test");
        ((EditText) signup.findViewById(R.id.email)).setText(email);
        ((EditText) signup.findViewById(R.id.telepon)).setText(phone);
        ((EditText) signup.findViewById(R.id.pass)).setText(pass);
        ((EditText) signup.findViewById(R.id.repass)).setText(repass);
        ((Spinner) signup.findViewById(R.id.spinner)).setSelection(sex);
    }

    /**
     * Bypasses the picker and writes the date in the same slash format the picker produces.
     */
    private static void date(SignupActivity signup) {
        ((EditText) signup.findViewById(R.id.edtanggal)).setText("1990/01/02");
    }

    /**
     * Shadows.shadowOf is not statically imported in this class, so this overload provides the
     * dialog's ShadowAlertDialog for reading its title and message.
     */
    private static org.robolectric.shadows.ShadowAlertDialog shadowOf(AlertDialog dialog) {
        return org.robolectric.Shadows.shadowOf(dialog);
    }
}
