/*
 * This Robolectric test covers the signed-in user's community list. It builds one community Budi
 * owns and one he has joined, then checks the rows and their settings button by role, the screens
 * each tap starts, and a swipe reload after a third community is made.
 */
package com.startapp.startappmobile;

import android.content.Intent;
import android.view.View;

import com.startapp.startappmobile.data.UserPref;
import com.startapp.startappmobile.data.local.KomunitasByUser;
import com.startapp.startappmobile.view.community.add.RegisterActivity;
import com.startapp.startappmobile.view.community.mycommunity.MyCommunityActivity;
import com.startapp.startappmobile.view.communityprofile.CommunityScrollingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class MyCommunitiesTest extends CommunityAppTest {

    @Test
    public void listsMyCommunitiesWithRolesAndOpensThem() throws Exception {
        UserPref ana = signUpAndSignIn("Ana", "Admin", "ana@my.test", "0811001");
        int coffee = newCommunity(ana, "Kopi Club");
        UserPref budi = signUpAndSignIn("Budi", "Santoso", "budi@my.test", "0811002");
        newCommunity(budi, "Budi Runners");
        join(budi, coffee, ana, "ACTIVE");

        MyCommunityActivity activity = Robolectric.buildActivity(MyCommunityActivity.class).setup().get();
        idle();
        View list = activity.findViewById(R.id.rv_my_community);
        // The list is Budi's: his own community comes first with its settings button shown, and
        // the one he joined comes second with the button gone.
        assertEquals(2, rows(list));
        View admin = row(list, 0), member = row(list, 1);
        assertEquals("Budi Runners", text(admin, R.id.txtName));
        assertEquals(View.VISIBLE, admin.findViewById(R.id.btnSetting).getVisibility());
        assertEquals("Kopi Club", text(member, R.id.txtName));
        assertEquals(View.GONE, member.findViewById(R.id.btnSetting).getVisibility());

        member.performClick();
        Intent open = nextStarted(activity);
        assertEquals(CommunityScrollingActivity.class.getName(), open.getComponent().getClassName());
        // The tapped community reaches the profile screen as a KomunitasByUser parcel carrying its
        // id.
        assertEquals(coffee, open.<KomunitasByUser>getParcelableExtra("komunitas").getID());

        admin.findViewById(R.id.btnSetting).performClick();
        Intent edit = nextStarted(activity);
        assertEquals(RegisterActivity.class.getName(), edit.getComponent().getClassName());
        // Settings opens the community form in UPDATE mode, while the fab opens the same form in
        // INSERT mode.
        assertEquals("UPDATE", edit.getStringExtra("type"));

        click(activity, R.id.fab);
        assertEquals("INSERT", nextStarted(activity).getStringExtra("type"));

        newCommunity(budi, "Budi Readers");
        // The new community exists only on the server until the swipe reloads the list. It then
        // lands last, at index 2, and the spinner must stop.
        swipe(activity.findViewById(R.id.swipeLayout));
        assertEquals(3, rows(list));
        assertEquals("Budi Readers", text(row(list, 2), R.id.txtName));
        assertFalse(((android.support.v4.widget.SwipeRefreshLayout) activity.findViewById(R.id.swipeLayout)).isRefreshing());
    }
}
