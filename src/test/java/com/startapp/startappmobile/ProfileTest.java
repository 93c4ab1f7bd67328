/*
 * Drives the personal profile screen against the backend the tests share. Each test signs a fresh
 * account in and opens the profile activity. It then acts on the views through Robolectric and
 * reads the user back two ways: from the server with a POST to "user", and from the local
 * PreferenceManager store. The tests cover saving the form and picking a birth date, the photo
 * flow from chooser result through preview dialog, upload and image fetch, and the refusals for a
 * blank occupation and a cancelled pick.
 */
package com.startapp.startappmobile;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.startapp.startappmobile.data.PreferenceManager;
import com.startapp.startappmobile.data.UserPref;
import com.startapp.startappmobile.view.personalprofile.PersonalActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 9, jobs 1-2: the personal profile form and the profile photo. */
public class ProfileTest extends AppTest {
    /**
     * Shared by all tests of the class; being static, it keeps growing across test methods, so the
     * third sign-in of a run gets the suffix 3 and the phone "08120003".
     */
    private static int n;

    /**
     * Signs up and signs in a user whose email and phone both end in the new counter value; a
     * first name "Ab" on the first call gives the email prefix "ab1" and the phone "08120001", so
     * accounts made by different tests never collide on email or phone.
     */
    private static UserPref signIn(String first) throws Exception {
        n++;
        return signUpAndSignIn(first, "Tester", first.toLowerCase() + n + "@mail.com", "0812000" + n);
    }

    /**
     * Reads the account as the server holds it, not as the app cached it; the sign-in token
     * authorises the POST and the reply's "data" member is the user object.
     */
    private static JsonObject serverUser(UserPref u) throws Exception {
        return json(call("POST", "user", u.getToken(), null)).getAsJsonObject("data");
    }

    /**
     * Builds the activity through its whole lifecycle, then runs queued work with idle() so that
     * the form is filled before a test reads any field.
     */
    private static PersonalActivity open() {
        PersonalActivity a = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        idle();
        return a;
    }

    @Test
    public void profileLoadsSavesAndPicksBirthDate() throws Exception {
        UserPref me = signIn("Rina");
        PersonalActivity a = open();
        // The form starts from the signed-in user; before any pick, the birth date is shown with
        // slashes.
        assertEquals("Rina", text(a, R.id.firstname));
        assertEquals("1990/01/01", text(a, R.id.tanggallahir));
        assertEquals("0 skill(s)", text(a, R.id.skill));
        assertEquals("0 interest(s)", text(a, R.id.interest));

        // DatePicker months count from zero, so updateDate(2000, 2, 5) is 5 March; after the pick
        // the field shows "2000-03-05" with dashes, unlike the slashes of the loaded value.
        click(a, R.id.tanggallahir);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2000, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("2000-03-05", text(a, R.id.tanggallahir));

        ((EditText) a.findViewById(R.id.firstname)).setText("Rini");
        ((EditText) a.findViewById(R.id.institusi)).setText("Teacher");
        // The save must reach both sides: the server record and the locally stored user are
        // checked, so a change that writes only one of them fails.
        click(a, R.id.btnSimpan);
        assertEquals("Data has been saved!", ShadowToast.getTextOfLatestToast());
        JsonObject saved = serverUser(me);
        assertEquals("Rini", saved.get("first_name").getAsString());
        assertEquals("Teacher", saved.get("pekerjaan").getAsString());
        assertEquals("2000-03-05", saved.get("tanggal_lahir").getAsString());
        assertEquals("Rini", new PreferenceManager(a).getUser().getFirstName());
    }

    @Test
    public void pickedPhotoIsPreviewedCompressedAndUploaded() throws Exception {
        UserPref me = signIn("Budi");
        PersonalActivity a = open();
        // The picture button starts an activity for result; its intent is kept so the result can
        // be routed back to that same request.
        click(a, R.id.iButtonPictUser);
        Intent chooser = shadowOf(a).getNextStartedActivityForResult().intent;

        // A real 64×48 JPEG in the app's files directory gives the activity a file Uri it can open
        // and decode.
        File picked = new File(RuntimeEnvironment.getApplication().getFilesDir(), "me.jpg");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", picked);
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        idle();
        // The picked image is first shown in an alert titled "Your Image"; only its positive
        // button leads on to compression and upload.
        AlertDialog preview = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Your Image", shadowOf(preview).getTitle().toString());
        preview.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // The server keeps the uploaded file name in the user's photo field and serves the bytes
        // under image/user/<id>/<name>; the local user must carry the same name.
        String photo = serverUser(me).get("photo").getAsString();
        assertTrue(photo.endsWith(".jpg"));
        assertEquals(photo, new PreferenceManager(a).getUser().getPicture());
        assertFalse(call("GET", "image/user/" + me.getUserId() + "/" + photo, null, null).isEmpty());
        assertEquals("Data has been saved!", ShadowToast.getTextOfLatestToast());

        // Opened again, the profile shows the uploaded picture, which Glide fetches from the server.
        ImageView avatar = open().findViewById(R.id.imageView16);
        // Polls at most 200 times, 25 ms apart (about five seconds), running queued main-thread
        // work each round, because Glide finishes the load asynchronously.
        for (int i = 0; i < 200 && avatar.getDrawable() == null; i++) {
            Thread.sleep(25);
            idle();
        }
        assertTrue(avatar.getDrawable() instanceof BitmapDrawable);
    }

    // --- rules the profile jobs rest on

    @Test
    public void saveNeedsFirstNameLastNameAndOccupation() throws Exception {
        UserPref me = signIn("Sari");
        // A single space as occupation counts as empty, so the save is refused even though the
        // first name changed, and the server keeps the original first name.
        PersonalActivity a = open();
        ((EditText) a.findViewById(R.id.institusi)).setText(" ");
        ((EditText) a.findViewById(R.id.firstname)).setText("Changed");
        click(a, R.id.btnSimpan);
        assertEquals("Fill all data!", ShadowToast.getTextOfLatestToast());
        assertEquals("Sari", serverUser(me).get("first_name").getAsString());
    }

    @Test
    public void cancelledPickChangesNothing() throws Exception {
        UserPref me = signIn("Dewi");
        PersonalActivity a = open();
        click(a, R.id.iButtonPictUser);
        Intent chooser = shadowOf(a).getNextStartedActivityForResult().intent;
        // A cancelled chooser result with no data must show no preview dialog and leave the
        // server's photo field at its initial empty string.
        shadowOf(a).receiveResult(chooser, Activity.RESULT_CANCELED, null);
        idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("", serverUser(me).get("photo").getAsString());
    }
}
