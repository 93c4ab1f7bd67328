/*
 * Robolectric tests drive a community's members tab and its join request screen. Each test first
 * builds its data on the server: it signs users up, makes a community, and adds memberships either
 * as active members or as pending requests. The screens are then opened with a chosen user signed
 * in and tapped through their rows, dialogs and menu. Each outcome is checked twice: once on what
 * the views show, and once on what the server returns through raw calls made with a user's token.
 */
package com.startapp.startappmobile;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.startapp.startappmobile.data.UserPref;
import com.startapp.startappmobile.data.local.People;
import com.startapp.startappmobile.view.communityprofile.CommunityScrollingActivity;
import com.startapp.startappmobile.view.communityprofile.member.MembersFragmentActivity;
import com.startapp.startappmobile.view.friendsprofile.FriendActivity;
import com.startapp.startappmobile.view.membership.MemberRequestActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The members tab (issue 11 job 5) and the join requests (job 6). */
public class MembersTest extends CommunityAppTest {

    @Test
    public void theAdminSeesMembersOpensOneAndRemovesOne() throws Exception {
        // Joko creates the community and so is its admin. Kiki then joins with the status ACTIVE
        // and Joko passed in, and the later count of two rows bears out a full membership.
        UserPref joko = signUpAndSignIn("Joko", "Widodo", "joko@members.test", "0814001");
        int kid = newCommunity(joko, "Solo Cyclists");
        UserPref kiki = signUpAndSignIn("Kiki", "Amalia", "kiki@members.test", "0814002");
        join(kiki, kid, joko, "ACTIVE");
        // Signing Joko back in makes the screen treat the viewer as admin, so row taps ask in a
        // dialog and the join request menu item exists.
        signIn(joko);

        CommunityScrollingActivity activity = openCommunity(kid, "Solo Cyclists");
        // Index 3 is where the members tab sits in the community screen.
        MembersFragmentActivity members = tab(activity, 3, MembersFragmentActivity.class);
        View hor = members.getView().findViewById(R.id.rv_members_fragment);
        View ver = members.getView().findViewById(R.id.rv_members_fragment_ver);
        // The admin is row 0 and Kiki row 1, in both the horizontal and the vertical list, which
        // show the same members.
        assertEquals(2, rows(hor));
        assertEquals("Kiki Amalia", text(row(hor, 1), R.id.tvmembername));
        assertEquals("Kiki Amalia", text(row(ver, 1), R.id.tvmembernamever));

        // For the admin, tapping a vertical row opens a dialog. Its positive button opens the
        // member's profile and its negative button removes the member.
        row(ver, 1).performClick();
        AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Member Info", shadowOf(info).getTitle().toString());
        info.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent profile = nextStarted(activity);
        assertEquals(FriendActivity.class.getName(), profile.getComponent().getClassName());
        // The profile screen receives the member as a People parcel whose id is the user id
        // written as a string.
        assertEquals(String.valueOf(kiki.getUserId()), profile.<People>getParcelableExtra("FRIEND").getId());

        row(ver, 1).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // idle lets the remove request and its reply run before the lists are counted.
        idle();
        assertEquals("Sukses menghapus member!", ShadowToast.getTextOfLatestToast());
        // After the removal both lists drop to one row, the admin alone, and the server's own
        // member list no longer names Kiki.
        assertEquals(1, rows(ver));
        assertEquals(1, rows(hor));
        assertFalse(call("GET", "komunitas/members/" + kid, joko.getToken(), null).contains("Kiki"));

        // onCreatePanelMenu fills a RoboMenu the way the options menu would be filled, so the
        // request item can be looked up and clicked.
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        assertTrue(menu.findItem(R.id.membersreq) != null);
        shadowOf(activity).clickMenuItem(R.id.membersreq);
        Intent requests = nextStarted(activity);
        assertEquals(MemberRequestActivity.class.getName(), requests.getComponent().getClassName());
        // The request screen gets the community id as a string extra, not an int.
        assertEquals(String.valueOf(kid), requests.getStringExtra("IDKOMUNITAS"));
    }

    @Test
    public void aMemberOpensProfilesDirectlyAndHasNoRequestMenu() throws Exception {
        UserPref lina = signUpAndSignIn("Lina", "Marlina", "lina@members.test", "0814003");
        int kid = newCommunity(lina, "Bogor Bakers");
        UserPref mira = signUpAndSignIn("Mira", "Lestari", "mira@members.test", "0814004");
        join(mira, kid, lina, "ACTIVE");

        // No signIn follows the join, so Mira stays signed in as a plain member and a row tap
        // needs no dialog.
        CommunityScrollingActivity activity = openCommunity(kid, "Bogor Bakers");
        MembersFragmentActivity members = tab(activity, 3, MembersFragmentActivity.class);
        // Row 0 is the admin, Lina, and a member's tap goes straight to her profile.
        row(members.getView().findViewById(R.id.rv_members_fragment_ver), 0).performClick();
        assertEquals(String.valueOf(lina.getUserId()), nextStarted(activity).<People>getParcelableExtra("FRIEND").getId());
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        // A member's options menu has no join request item.
        assertNull(menu.findItem(R.id.membersreq));
    }

    @Test
    public void theAdminAcceptsAndDeclinesJoinRequests() throws Exception {
        UserPref nina = signUpAndSignIn("Nina", "Admin", "nina@members.test", "0814005");
        int kid = newCommunity(nina, "Malang Divers");
        UserPref oki = signUpAndSignIn("Oki", "Setiawan", "oki@members.test", "0814006");
        UserPref putri = signUpAndSignIn("Putri", "Ayu", "putri@members.test", "0814007");
        // Joining with null for both the admin and the status leaves Oki and Putri as pending
        // requests. These are the two rows the request screen lists, in the order they asked.
        join(oki, kid, null, null);
        join(putri, kid, null, null);
        signIn(nina);

        // The id travels as a string extra, the same form the members menu sends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberRequestActivity.class).putExtra("IDKOMUNITAS", String.valueOf(kid));
        MemberRequestActivity activity = Robolectric.buildActivity(MemberRequestActivity.class, intent).setup().get();
        idle();
        View list = activity.findViewById(R.id.rvrequestjoin);
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeLayoutreq);
        assertEquals(2, rows(list));
        assertEquals("Oki Setiawan", text(row(list, 0), R.id.tvmembernameverreq));

        // Accepting removes the row, Putri moves up to row 0, and the refresh spinner is off
        // again.
        row(list, 0).findViewById(R.id.btnaccreqjoin).performClick();
        idle();
        assertEquals("Successed!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows(list));
        assertFalse(swipe.isRefreshing());
        assertEquals("Putri Ayu", text(row(list, 0), R.id.tvmembernameverreq));

        // Declining also removes its row, which leaves the list empty.
        row(list, 0).findViewById(R.id.btnrejectreqjoin).performClick();
        idle();
        assertEquals(0, rows(list));
        assertFalse(swipe.isRefreshing());
        // The server confirms both outcomes: Oki's role is now MEMBER, while Putri's is NOT
        // MEMBER.
        assertTrue(call("GET", "komunitas/user-role/" + kid, oki.getToken(), null).contains("\"data\":\"MEMBER\""));
        assertTrue(call("GET", "komunitas/user-role/" + kid, putri.getToken(), null).contains("NOT MEMBER"));
    }

    @Test
    public void aRequesterWithoutAPhotoGetsThePlaceholderOnAReusedRow() throws Exception {
        UserPref rina = signUpAndSignIn("Rina", "Admin", "rina@members.test", "0814008");
        int kid = newCommunity(rina, "Bogor Birders");
        // An 8 by 8 PNG written to the app's cache gives Sari a real file path for her photo.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sari.png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", photo);
        // Sari is registered through the raw API so her account can carry that photo path. The
        // password is sent as an MD5 hash, and logging in with it yields her token.
        call("POST", "register", null, "{\"first_name\":\"Sari\",\"last_name\":\"Dewi\",\"photo\":\"" + photo.getPath()
                + "\",\"password\":\"" + md5("secret") + "\",\"email\":\"sari@members.test\"}");
        String sari = json(call("POST", "login", null, "{\"email\":\"sari@members.test\",\"password\":\"" + md5("secret") + "\"}"))
                .getAsJsonObject("data").get("token").getAsString();
        // With that token Sari asks to join, and Tono then asks with an account made without a
        // photo.
        call("POST", "komunitas/member/insert", sari, "{\"id_komunitas\":" + kid + "}");
        join(signUpAndSignIn("Tono", "Wijaya", "tono@members.test", "0814009"), kid, null, null);
        signIn(rina);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberRequestActivity.class).putExtra("IDKOMUNITAS", String.valueOf(kid));
        View list = Robolectric.buildActivity(MemberRequestActivity.class, intent).setup().get().findViewById(R.id.rvrequestjoin);
        idle();
        ImageView first = row(list, 0).findViewById(R.id.ivphotomemberverreq);
        // The photo arrives asynchronously. The loop therefore polls up to 200 times, 25 ms apart
        // (about five seconds), until the first row holds a bitmap.
        for (int i = 0; i < 200 && !(first.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(25);
            idle();
        }
        assertTrue(first.getDrawable() instanceof BitmapDrawable);

        // Accepting Sari moves Tono into row 0. The row that showed Sari's bitmap must now show
        // the GradientDrawable placeholder, not her old photo.
        row(list, 0).findViewById(R.id.btnaccreqjoin).performClick();
        idle();
        assertEquals("Tono Wijaya", text(row(list, 0), R.id.tvmembernameverreq));
        assertTrue(((ImageView) row(list, 0).findViewById(R.id.ivphotomemberverreq)).getDrawable() instanceof GradientDrawable);
    }
}
