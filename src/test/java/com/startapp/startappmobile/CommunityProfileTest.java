/*
 * Checks the community profile screen as seen by three kinds of users: an outsider who can send a
 * join request, the community's creator who is shown as admin, and a user whose session token the
 * server rejects. Each test first builds its users and community on the server and then opens the
 * screen. The role the screen shows is expected to belong to the user who signed in most recently.
 */
package com.startapp.startappmobile;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.startapp.startappmobile.data.UserPref;
import com.startapp.startappmobile.view.communityprofile.CommunityScrollingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The community profile (issue 11 job 4): header, role, tabs and joining. */
public class CommunityProfileTest extends CommunityAppTest {

    @Test
    public void aNonMemberSeesTheProfileAndJoins() throws Exception {
        UserPref gita = signUpAndSignIn("Gita", "Admin", "gita@profile.test", "0813001");
        int kid = newCommunity(gita, "Surabaya Hikers");
        // A second user signs up after the community exists, so the screen is opened by someone
        // who has not joined it.
        UserPref hadi = signUpAndSignIn("Hadi", "Guest", "hadi@profile.test", "0813002");

        CommunityScrollingActivity activity = openCommunity(kid, "Surabaya Hikers");
        assertEquals("Surabaya Hikers", text(activity, R.id.txtTitleAppbar));
        assertEquals("NOT MEMBER", activity.getrolemember());
        TabLayout tabs = activity.findViewById(R.id.tabs);
        // Four tabs are expected, with News at index 0 and Members at index 3.
        assertEquals(4, tabs.getTabCount());
        assertEquals("News", tabs.getTabAt(0).getText().toString());
        assertEquals("Members", tabs.getTabAt(3).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fab).getVisibility());

        // Tapping the join button hides it at once and shows a toast.
        click(activity, R.id.fab);
        assertEquals(View.GONE, activity.findViewById(R.id.fab).getVisibility());
        assertEquals("Your request to join has been sent to the admin", ShadowToast.getTextOfLatestToast());
        // The request is also checked on the server by listing join requests with the admin's
        // token. The response must contain the applicant's id written as "ID":<id>.
        assertTrue(call("GET", "komunitas/member/join-requests/" + kid, gita.getToken(), null).contains("\"ID\":" + hadi.getUserId()));
    }

    @Test
    public void theAdminGetsTheRoleAndNoJoinButton() throws Exception {
        UserPref indah = signUpAndSignIn("Indah", "Sari", "indah@profile.test", "0813003");
        int kid = newCommunity(indah, "Medan Chess");
        CommunityScrollingActivity activity = openCommunity(kid, "Medan Chess");
        assertEquals("ADMIN", activity.getrolemember());
        assertEquals(View.GONE, activity.findViewById(R.id.fab).getVisibility());
        assertEquals(4, ((TabLayout) activity.findViewById(R.id.tabs)).getTabCount());
    }

    @Test
    public void aFailedRoleRequestIsReported() throws Exception {
        UserPref joni = signUpAndSignIn("Joni", "Lubis", "joni@profile.test", "0813004");
        int kid = newCommunity(joni, "Medan Runners");
        // Signing in again with the token "ended-session" keeps the user id but makes the role
        // request fail.
        signIn(new UserPref(joni.getUserId(), "Joni", "Lubis", "joni@profile.test", "ended-session", ""));
        CommunityScrollingActivity activity = openCommunity(kid, "Medan Runners");
        // When the role request fails, no tabs are set up and the toast carries the 401 status.
        assertEquals(0, ((TabLayout) activity.findViewById(R.id.tabs)).getTabCount());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("401"));
    }
}
