/*
 * Drives the interest and skill screens under Robolectric against the server. Each test signs up a
 * fresh account, opens InterestActivity or MySkillsActivity with its list passed as an intent
 * extra, and walks the category dialogs or the searchable skill list. It then confirms in an
 * AlertDialog and checks the toast, the on-screen list and what the server's user record now
 * holds. Screens hand over by intents, so a test reads the next started intent and builds the
 * following activity from it.
 */
package com.startapp.startappmobile;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.startapp.startappmobile.data.UserPref;
import com.startapp.startappmobile.data.local.Interest;
import com.startapp.startappmobile.data.local.Skill;
import com.startapp.startappmobile.view.personalprofile.InterestActivity;
import com.startapp.startappmobile.view.personalprofile.PersonalActivity;
import com.startapp.startappmobile.view.personalprofile.skills.MySkillsActivity;
import com.startapp.startappmobile.view.personalprofile.skills.SkillsFromDbActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 9, jobs 3-4: interests and skills. */
public class InterestsSkillsTest extends AppTest {
    /**
     * Static and never reset, so emails and phones stay distinct across the class.
     */
    private static int n;

    private static UserPref signIn(String first) throws Exception {
        n++;
        // The first name is lowercased and suffixed with the counter, so the fourth account gets
        // suffix 4 in both its email and its phone.
        return signUpAndSignIn(first, "Tester", first.toLowerCase() + n + "@mail.com", "0813000" + n);
    }

    private static JsonArray serverList(UserPref u, String key) throws Exception {
        // POSTs to "user" with the account's token and reads the named array, "interests" or
        // "skills", from the returned data object.
        return json(call("POST", "user", u.getToken(), null))
                .getAsJsonObject("data").getAsJsonArray(key);
    }

    /** Lays the list out and taps the row at pos. */
    private static void tapRow(RecyclerView rv, int pos) {
        // Measures and lays the list out first so the holder at pos exists; idle afterwards lets
        // the tap's dialog or request settle.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
        idle();
    }

    private static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        idle();
    }

    private static RecyclerView dialogList() {
        // The category and subcategory dialogs both use rv_cat, so this reads whichever dialog
        // came last.
        return (RecyclerView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.rv_cat);
    }

    @Test
    public void addInterestThroughCategoryAndSubcategoryThenBackToProfile() throws Exception {
        UserPref me = signIn("Ina");
        InterestActivity a = Robolectric.buildActivity(InterestActivity.class,
                new Intent().putParcelableArrayListExtra("INTERESTS", new ArrayList<Interest>())).setup().get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.textView35).getVisibility());
        assertEquals("You dont have an interest!", ShadowToast.getTextOfLatestToast());

        click(a, R.id.fabinsert);
        assertEquals("Categories", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        tapRow(dialogList(), 0);                      // Tech
        assertEquals("Subcategories", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        tapRow(dialogList(), 0);                      // Tech (id 34)
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Tech will be added!", shadowOf(confirm).getMessage().toString());
        // The positive button saves the interest for the signed-in account.
        press(confirm, DialogInterface.BUTTON_POSITIVE);

        assertEquals("Success!", ShadowToast.getTextOfLatestToast());
        // The screen's own list grows to one item without being rebuilt.
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.rv_interest)).getAdapter().getItemCount());
        JsonArray saved = serverList(me, "interests");
        assertEquals(1, saved.size());
        assertEquals("Tech", saved.get(0).getAsJsonObject().get("interest").getAsString());
        // The topic id is stored and returned as the string "34".
        assertEquals("34", saved.get(0).getAsJsonObject().get("id_topic").getAsString());

        a.onBackPressed();
        // Going back opens PersonalActivity with a new intent.
        assertEquals(PersonalActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    @Test
    public void addSkillFromSearchedListThenBackToMySkills() throws Exception {
        UserPref me = signIn("Eko");
        MySkillsActivity mine = Robolectric.buildActivity(MySkillsActivity.class,
                new Intent().putParcelableArrayListExtra("SKILLS", new ArrayList<Skill>())).setup().get();
        assertEquals(View.VISIBLE, mine.findViewById(R.id.textView36).getVisibility());
        click(mine, R.id.fabinsertskills);
        Intent next = nextStarted(mine);
        assertEquals(SkillsFromDbActivity.class.getName(), next.getComponent().getClassName());

        SkillsFromDbActivity a = Robolectric.buildActivity(SkillsFromDbActivity.class, next).setup().get();
        idle();
        RecyclerView rv = a.findViewById(R.id.rv_skillsfromdb);
        assertTrue(rv.getAdapter().getItemCount() > 1);
        ((EditText) a.findViewById(R.id.edtsearchskills)).setText("Photo");
        assertEquals(1, rv.getAdapter().getItemCount());
        tapRow(rv, 0);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Photographer will be added!", shadowOf(confirm).getMessage().toString());
        press(confirm, DialogInterface.BUTTON_POSITIVE);

        // After a successful add, a second dialog asks whether to add another skill.
        assertEquals("Skill has been added", ShadowToast.getTextOfLatestToast());
        AlertDialog more = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Add another skill?", shadowOf(more).getMessage().toString());
        // Negative declines another skill and returns to MySkillsActivity.
        press(more, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Photographer", serverList(me, "skills").get(0).getAsJsonObject().get("skill").getAsString());

        Intent back = nextStarted(a);
        assertEquals(MySkillsActivity.class.getName(), back.getComponent().getClassName());
        // Built only from the returned intent, so the new skill has to travel in its extras for
        // the list to hold one item.
        MySkillsActivity updated = Robolectric.buildActivity(MySkillsActivity.class, back).setup().get();
        assertEquals(View.GONE, updated.findViewById(R.id.textView36).getVisibility());
        RecyclerView list = updated.findViewById(R.id.rvmyskills);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    // --- rules the interest and skill jobs rest on

    @Test
    public void upFromSkillListReopensMySkillsWithTheSavedSkills() throws Exception {
        UserPref me = signIn("Tono");
        // addskill takes a JSON array of skill objects, each naming the user and a topic id.
        call("POST", "addskill", me.getToken(), "[{\"skill\":\"Photographer\",\"id_user\":" + me.getUserId() + ",\"id_topic\":\"3\"}]");
        // Built with no extras; pressing up must still send back the skills saved on the server.
        SkillsFromDbActivity a = Robolectric.buildActivity(SkillsFromDbActivity.class).setup().get();
        idle();
        shadowOf(a).clickMenuItem(android.R.id.home);
        idle();
        Intent back = nextStarted(a);
        assertEquals(MySkillsActivity.class.getName(), back.getComponent().getClassName());
        ArrayList<Skill> skills = back.getParcelableArrayListExtra("SKILLS");
        assertEquals("Photographer", skills.get(0).getSkill());
    }

    @Test
    public void leavingWhileCategoriesLoadOpensNoDialog() throws Exception {
        signIn("Lia");
        ActivityController<InterestActivity> screen = Robolectric.buildActivity(InterestActivity.class,
                new Intent().putParcelableArrayListExtra("INTERESTS", new ArrayList<Interest>())).setup();
        screen.get().findViewById(R.id.fabinsert).performClick();
        // The screen is destroyed before idle lets the category load finish, so a late answer must
        // not open a dialog.
        screen.pause().stop().destroy();
        idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void interestsFromTheProfileAreListedWithoutEmptyMessage() throws Exception {
        signIn("Rudi");
        ArrayList<Interest> list = new ArrayList<>();
        // Only "Music" is checked later, as the row's text and in the tap toast.
        list.add(new Interest(1, "", "", null, "Music", "1", "21"));
        InterestActivity a = Robolectric.buildActivity(InterestActivity.class,
                new Intent().putParcelableArrayListExtra("INTERESTS", list)).setup().get();
        assertEquals(View.GONE, a.findViewById(R.id.textView35).getVisibility());
        RecyclerView rv = a.findViewById(R.id.rv_interest);
        tapRow(rv, 0);
        assertEquals("Music", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtNameinterest)).getText().toString());
        // Tapping a row toasts the chosen interest's name.
        assertEquals("You Choose Music", ShadowToast.getTextOfLatestToast());
    }
}
