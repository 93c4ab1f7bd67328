/*
 * Tests RegisterActivity in INSERT and UPDATE modes. Each test types text fields, chooses category
 * and region from list dialogs checked by title, and answers the gallery with an image file
 * written to the cache. It then saves with btnSimpan, expects a "Success!" toast, and reads the
 * stored community back from the server to check each field.
 */
package com.startapp.startappmobile;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.util.Base64;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.startapp.startappmobile.data.UserPref;
import com.startapp.startappmobile.data.local.KomunitasByUser;
import com.startapp.startappmobile.view.community.add.RegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Creating a community (issue 11 job 2) and editing it from its settings (job 3). */
public class CommunityFormTest extends CommunityAppTest {
    /**
     * Base64 text that pickLogo decodes and writes as the logo file.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==";

    @Test
    public void createsACommunityWithCategoryRegionAndLogo() throws Exception {
        UserPref dewi = signUpAndSignIn("Dewi", "Lestari", "dewi@form.test", "0812001");
        // INSERT mode starts with no community extra, so every field is filled by the test.
        RegisterActivity activity = open("INSERT", null);
        ((EditText) activity.findViewById(R.id.edtNama)).setText("Bandung Coders");
        ((EditText) activity.findViewById(R.id.edtAlamat)).setText("Jl. Dago 10");

        click(activity, R.id.edtBidang);
        pick("Categories", 0);                       // Tech -> its subcategories
        pick("Subcategories", 0);                    // Tech, then confirm
        // The positive button confirms the subcategory choice and closes the category picker.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        click(activity, R.id.edtProvinsi);
        pick("Province", 1);                         // JAWA BARAT
        click(activity, R.id.edtKabupaten);
        pick("Regency", 0);                          // KOTA BANDUNG
        click(activity, R.id.edtKecamatan);
        pick("District", 1);                         // SUKAJADI
        click(activity, R.id.edtKecamatan);          // a second tap lists the regency's districts again
        // The reopened district dialog lists 2 rows, one more than the row index picked next.
        assertEquals(2, rows(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.rv_cat)));
        pick("District", 1);
        pickLogo(activity);

        click(activity, R.id.btnSimpan);
        assertEquals("Success!", ShadowToast.getTextOfLatestToast());
        // The community is found by searching for its name, since the form does not return the new
        // id.
        JsonObject k = community(dewi, "Bandung Coders");
        assertEquals("Tech", k.get("bidang").getAsString());
        assertEquals("JAWA BARAT", k.get("provinsi").getAsString());
        assertEquals("KOTA BANDUNG", k.get("kabupaten").getAsString());
        assertEquals("SUKAJADI", k.get("kecamatan").getAsString());
        // A non-empty gambar value shows the picked logo was uploaded and stored.
        assertFalse(k.get("gambar").getAsString().isEmpty());
    }

    @Test
    public void editsACommunityAndUploadsTheNewLogo() throws Exception {
        UserPref eko = signUpAndSignIn("Eko", "Prasetyo", "eko@form.test", "0812002");
        int kid = newCommunity(eko, "Jogja Makers");
        // The extra's address is empty, so the "Jl. Merdeka 1" shown next can only come from the
        // community that newCommunity stored on the server.
        RegisterActivity activity = open("UPDATE", new KomunitasByUser(kid, "Jogja Makers", "", "", "", "ADMIN"));
        assertEquals("Jl. Merdeka 1", ((EditText) activity.findViewById(R.id.edtAlamat)).getText().toString());

        ((EditText) activity.findViewById(R.id.edtNama)).setText("Jogja Makers Guild");
        pickLogo(activity);
        click(activity, R.id.btnSimpan);
        assertEquals("Success!", ShadowToast.getTextOfLatestToast());
        JsonObject k = json(call("GET", "komunitas/" + kid, eko.getToken(), null)).getAsJsonObject("data");
        assertEquals("Jogja Makers Guild", k.get("nama").getAsString());
        // The category set by newCommunity survives an edit that only changes the name and logo.
        assertEquals("Tech", k.get("bidang").getAsString());
        assertFalse(k.get("gambar").getAsString().isEmpty());
    }

    @Test
    public void savesWithoutALogoAndAsksForTheProvinceFirst() throws Exception {
        UserPref fitri = signUpAndSignIn("Fitri", "Ayu", "fitri@form.test", "0812003");
        RegisterActivity activity = open("INSERT", null);
        // Without a province, the regency and district pickers only show a toast and no dialog.
        click(activity, R.id.edtKabupaten);
        assertEquals("Choose your province and your region first!", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.edtKecamatan);
        assertEquals("Choose your province and your region first!", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.edtNama)).setText("Plain Club");
        click(activity, R.id.btnSimpan);
        assertEquals("Success!", ShadowToast.getTextOfLatestToast());
        // Saving without picking a logo stores an empty gambar.
        assertEquals("", community(fitri, "Plain Club").get("gambar").getAsString());
    }

    /**
     * The "type" extra selects the mode, and the community extra is added only when one is given,
     * as in UPDATE.
     */
    private static RegisterActivity open(String type, KomunitasByUser komunitas) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class).putExtra("type", type);
        if (komunitas != null) intent.putExtra("komunitas", (Parcelable) komunitas);
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** Taps a row of the list dialog now shown, after checking its title. */
    private static void pick(String title, int position) {
        // The title check makes sure the dialog tapped is the one expected, not an older dialog
        // still latest after a step failed to open a new one.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        row(dialog.findViewById(R.id.rv_cat), position).performClick();
        idle();
    }

    /** Plays the gallery: answers the picker with a small PNG file. */
    private static void pickLogo(Activity activity) throws Exception {
        click(activity, R.id.imgLogo);
        // Each call writes the same cache file again, so repeated picks overwrite it.
        File file = new File(activity.getCacheDir(), "logo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(Base64.decode(PNG, Base64.DEFAULT));
        }
        // getNextStartedActivityForResult takes the picker request started by tapping the logo,
        // and receiveResult answers that same intent with RESULT_OK and the file's Uri.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
    }

    private static JsonObject community(UserPref admin, String name) throws Exception {
        // Spaces are encoded for the path, so "Bandung Coders" becomes "Bandung%20Coders". The
        // first search hit's ID is used, which relies on the name being unique on this server.
        int id = json(call("GET", "komunitas/search/" + name.replace(" ", "%20"), admin.getToken(), null))
                .getAsJsonArray("data").get(0).getAsJsonObject().get("ID").getAsInt();
        return json(call("GET", "komunitas/" + id, admin.getToken(), null)).getAsJsonObject("data");
    }
}
