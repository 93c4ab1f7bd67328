/*
 * Robolectric tests of a community's news screens, run against the server using the inherited
 * admin, community id and counter. The job tests follow the whole path: the admin picks a category
 * and then a subcategory through chained dialogs, saves, opens the item from the community's list,
 * edits it from its own screen and deletes it. The rule tests cover saves refused for empty fields
 * or a non-admin user, the missing edit menu for members, a missing or UTC date, and a category
 * reply that arrives after the form is closed.
 */
package com.startapp.startappmobile;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.startapp.startappmobile.data.UserPref;
import com.startapp.startappmobile.data.local.News;
import com.startapp.startappmobile.view.communityprofile.CommunityScrollingActivity;
import com.startapp.startappmobile.view.news.CreateNewsActivity;
import com.startapp.startappmobile.view.news.DisplayNewsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 12 item 1: a community's news, read by its members and written by its admin. */
public class NewsTest extends CommunityContentTest {
    // ---------------------------------------------------------------- jobs

    @Test
    public void theAdminWritesNewsWithACategoryAndItOpensFromTheList() throws Exception {
        // The admin opens the community and starts a news form from its menu; open turns the
        // started intent into a live form.
        CommunityScrollingActivity profile = openCommunity(kid, community);
        shadowOf(profile).clickMenuItem(R.id.addnews);
        CreateNewsActivity form = open(CreateNewsActivity.class, nextStarted(profile));
        // The category field opens a dialog of categories. Picking one opens a dialog of its
        // subcategories, and the second pick asks for confirmation.
        click(form, R.id.editcategorynews);
        pick(ShadowAlertDialog.getLatestAlertDialog(), 0);          // Tech
        pick(ShadowAlertDialog.getLatestAlertDialog(), 1);          // its subcategory Career & Business
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Career & Business as the category?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The confirmed subcategory, not its parent category, fills the field and is what the
        // server stores as kategori.
        assertEquals("Career & Business", text(form, R.id.editcategorynews));
        type(form, R.id.edtjudulberita, "Meetup moved");
        type(form, R.id.edtkontenberita, "Now on Friday.");
        // Saving shows the success text and closes the form.
        click(form, R.id.btnSimpanBerita);
        assertEquals("success", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        assertEquals("Career & Business", news().get(0).getAsJsonObject().get("kategori").getAsString());

        // The profile is opened again so its news list is reloaded with the new item.
        profile = openCommunity(kid, community);
        row(profile.findViewById(R.id.rv_news_fragments), 0).performClick();
        DisplayNewsActivity shown = open(DisplayNewsActivity.class, nextStarted(profile));
        assertEquals("Meetup moved", text(shown, R.id.tvjudulberita));
        assertEquals("Ani Admin", text(shown, R.id.tveditorberita));
        assertEquals("Now on Friday.", text(shown, R.id.tvkontenberita));
        // The date line is a space and a bar, a short weekday, then day, month and year as
        // numbers, and a 12-hour time with AM or PM. This is the same shape as the fixed value
        // checked in the time zone test.
        assertTrue(text(shown, R.id.tvtanggalberita).matches(" \\| \\w{3}, \\d\\d \\d\\d \\d{4} \\d\\d:\\d\\d [AP]M"));
    }

    @Test
    public void theAdminEditsNewsFromItsScreenAndDeletesIt() throws Exception {
        // The news is made through the API, so only the edit path goes through the screens.
        write("Old title");
        CreateNewsActivity form = editForm();
        assertEquals("Old title", text(form, R.id.edtjudulberita));
        type(form, R.id.edtjudulberita, "New title");
        click(form, R.id.btnSimpanBerita);
        // An update has its own toast text and also closes the form, after which the server holds
        // the new title.
        assertEquals("News has been updated", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        assertEquals("New title", news().get(0).getAsJsonObject().get("judul").getAsString());

        form = editForm();
        // Deleting asks first; only the positive button sends the delete, after which the server's
        // list is empty.
        click(form, R.id.btnDeleteBerita);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("News has been deleted", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        assertEquals(0, news().size());
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void emptyFieldsAskToFillAllDataAndSendNothing() throws Exception {
        // The form is opened for insert and no category is picked, so the save is refused and the
        // form stays open.
        CreateNewsActivity form = open(CreateNewsActivity.class, new Intent()
                .putExtra("IDKOMUNITAS", String.valueOf(kid)).putExtra("TYPE", "INSERT"));
        type(form, R.id.edtjudulberita, "No category");
        type(form, R.id.edtkontenberita, "text");
        click(form, R.id.btnSimpanBerita);
        assertEquals("Fill all data!", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        write("Kept");
        form = editForm();
        // Clearing the content of an existing news item is refused the same way, and the server
        // still has exactly one item.
        type(form, R.id.edtkontenberita, "");
        click(form, R.id.btnSimpanBerita);
        assertEquals("Fill all data!", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertEquals(1, news().size());
    }

    @Test
    public void onlyTheAdminGetsTheEditMenuAndTheServerRefusesOthers() throws Exception {
        write("Admins only");
        // Read with the MEMBER role, the news screen's toolbar has no edit item.
        DisplayNewsActivity shown = open(DisplayNewsActivity.class, reading("MEMBER"));
        assertNull(((Toolbar) shown.findViewById(R.id.toolbar)).getMenu().findItem(R.id.editnews));

        CreateNewsActivity form = editForm();
        // Another user is signed in after the admin's form is already open, so the save goes out
        // as that user. The server refuses it and its message is shown, the form stays open with
        // the progress bar hidden, and the title is unchanged.
        signUpAndSignIn("Budi", "Member", "budi" + n + "@content.id", "0822" + n);
        type(form, R.id.edtjudulberita, "Taken over");
        click(form, R.id.btnSimpanBerita);
        assertEquals("Only the community admin can edit news", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertEquals(View.GONE, form.findViewById(R.id.progressBarInsertNews).getVisibility());
        assertEquals("Admins only", news().get(0).getAsJsonObject().get("judul").getAsString());
    }

    @Test
    public void aNewsWithoutADateOpensWithoutOne() throws Exception {
        write("Undated");
        JsonObject item = news().get(0).getAsJsonObject();
        // CreatedAt is removed before the item becomes a News parcel, so the date line must come
        // out empty rather than fail.
        item.remove("CreatedAt");
        DisplayNewsActivity shown = open(DisplayNewsActivity.class, reading("MEMBER").putExtra("NEWS", new Gson().fromJson(item, News.class)));
        assertEquals("Undated", text(shown, R.id.tvjudulberita));
        assertEquals("", text(shown, R.id.tvtanggalberita));
    }

    @Test
    public void aUtcTimeIsShownInTheDevicesZone() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // The default zone is switched to UTC+7 and restored in finally, so later tests keep their
        // own zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Jakarta"));
        try {
            write("Timed");
            JsonObject item = news().get(0).getAsJsonObject();
            // 07:30 UTC plus seven hours is 14:30, which the screen shows in 12-hour form as 02:30
            // PM.
            item.addProperty("CreatedAt", "2026-12-18T07:30:00Z");
            DisplayNewsActivity shown = open(DisplayNewsActivity.class, reading("MEMBER").putExtra("NEWS", new Gson().fromJson(item, News.class)));
            assertEquals(" | Fri, 18 12 2026 02:30 PM", text(shown, R.id.tvtanggalberita));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void aCategoryAnswerAfterTheFormIsClosedOpensNoDialog() throws Exception {
        // The category tap is made and the form is destroyed before idle lets the reply through,
        // so no dialog may open for that reply.
        ActivityController<CreateNewsActivity> form = Robolectric.buildActivity(CreateNewsActivity.class, new Intent()
                .putExtra("IDKOMUNITAS", String.valueOf(kid)).putExtra("TYPE", "INSERT")).setup();
        idle();
        form.get().findViewById(R.id.editcategorynews).performClick();
        form.pause().stop().destroy();
        idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    // ---------------------------------------------------------------- helpers

    private void write(String title) throws Exception {
        // Every news item written here has status ACTIVE, category Tech, an empty image and the
        // body Body; only the title varies.
        call("POST", "komunitas/news/insert", admin.getToken(), "{\"id_komunitas\":" + kid + ",\"judul\":\"" + title
                + "\",\"konten\":\"Body\",\"gambar\":\"\",\"status\":\"ACTIVE\",\"kategori\":\"Tech\"}");
    }

    private JsonArray news() throws Exception {
        // Reads the community's news through the API as the admin, giving the server's view to
        // assert on.
        return json(call("GET", "komunitas/news/" + kid, admin.getToken(), null)).getAsJsonArray("data");
    }

    /** The intent the news list gives for the first news. */
    private Intent reading(String role) throws Exception {
        // The server's JSON item is parsed straight into a News parcel, so the screen receives
        // what the list would pass it.
        return new Intent().putExtra("NEWS", new Gson().fromJson(news().get(0), News.class)).putExtra("ROLE", role)
                .putExtra("IDKOMUNITAS", String.valueOf(kid));
    }

    /** The admin opens the first news and chooses edit. */
    private CreateNewsActivity editForm() throws Exception {
        // The screen must be read as ADMIN for the edit item to exist. Choosing that item finishes
        // the news screen and starts the form, which is then opened from the started intent.
        DisplayNewsActivity shown = open(DisplayNewsActivity.class, reading("ADMIN"));
        shadowOf(shown).clickMenuItem(R.id.editnews);
        assertTrue(shown.isFinishing());
        return open(CreateNewsActivity.class, nextStarted(shown));
    }

    /** Taps a row of a category or subcategory dialog. */
    private static void pick(AlertDialog dialog, int position) {
        // Both dialogs list their choices in rv_cat. idle after the tap lets the next dialog open
        // before the caller looks for it.
        row(dialog.findViewById(R.id.rv_cat), position).performClick();
        idle();
    }
}
