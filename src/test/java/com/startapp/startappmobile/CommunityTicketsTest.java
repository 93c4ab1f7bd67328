/*
 * Follows the admin's path to a community's tickets: profile, events tab, menu item, a grid of
 * tickets per event, the buyers of one event, and finally a buyer's friend profile. Robolectric
 * only records the activities a screen starts, so each next screen is built by hand from the
 * intent the previous one started. A second test opens the ticket screen directly as a plain
 * member and expects a refusal and an empty grid.
 */
package com.startapp.startappmobile;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.startapp.startappmobile.data.UserPref;
import com.startapp.startappmobile.data.local.People;
import com.startapp.startappmobile.view.communityprofile.CommunityScrollingActivity;
import com.startapp.startappmobile.view.communityprofile.event.EventsFragmentActivity;
import com.startapp.startappmobile.view.communityprofile.event.viewtickets.CommunityTicketsActivity;
import com.startapp.startappmobile.view.communityprofile.event.viewtickets.DisplayTicketOnCommunityActivity;
import com.startapp.startappmobile.view.friendsprofile.FriendActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The community's tickets from the events tab's admin menu (issue 12 item 7). */
public class CommunityTicketsTest extends CommunityAppTest {

    @Test
    public void theAdminSeesTicketsPerEventAndTheBuyers() throws Exception {
        UserPref rina = signUpAndSignIn("Rina", "Admin", "rina@tickets.test", "0815001");
        int kid = newCommunity(rina, "Bali Surfers");
        int party = newEvent(rina, kid, "Beach Party");
        // A second event with no buyers gives the grid two rows and provides the empty case that
        // is clicked below.
        newEvent(rina, kid, "Board Repair");
        UserPref sari = signUpAndSignIn("Sari", "Dewi", "sari@tickets.test", "0815002");
        buyTicket(sari, party);
        // The ticket is bought as the buyer, then the admin signs back in so the ticket screens
        // are opened by the admin.
        signIn(rina);

        CommunityScrollingActivity profile = openCommunity(kid, "Bali Surfers");
        // Tab index 2 is the events tab, and the tickets menu item is clicked while that tab is
        // showing.
        tab(profile, 2, EventsFragmentActivity.class);
        shadowOf(profile).clickMenuItem(R.id.tiketkomunitas);
        Intent intent = nextStarted(profile);
        // The community id travels as a String extra under "IDKOMUNITAS", not as an int.
        assertEquals(String.valueOf(kid), intent.getStringExtra("IDKOMUNITAS"));
        CommunityTicketsActivity activity = Robolectric.buildActivity(CommunityTicketsActivity.class, intent).setup().get();
        // Running the looper lets the queued ticket request finish before the grid is read.
        idle();
        View grid = activity.findViewById(R.id.rv_my_tikets_com);
        assertEquals(2, rows(grid));
        assertEquals("Beach Party", text(row(grid, 0), R.id.tveventnametickets));
        // The status puts the registration state and the buyer count on two lines, so one buyer
        // gives "OPEN\n1 partisipan!".
        assertEquals("OPEN\n1 partisipan!", text(row(grid, 0), R.id.tvstatustickets));

        // The event without buyers answers the click with a "No tickets" toast.
        row(grid, 1).performClick();
        assertEquals("No tickets", ShadowToast.getTextOfLatestToast());
        row(grid, 0).performClick();
        DisplayTicketOnCommunityActivity buyers = Robolectric.buildActivity(DisplayTicketOnCommunityActivity.class, nextStarted(activity)).setup().get();
        View list = buyers.findViewById(R.id.rv_my_tikets_on_com);
        assertEquals(1, rows(list));
        assertEquals("Sari Dewi", text(row(list, 0), R.id.tvnamaonticket));
        assertEquals("PAID", text(row(list, 0), R.id.tvstatusonticket));

        row(list, 0).performClick();
        // Tapping a buyer opens a dialog with a menu list whose first entry leads to that buyer's
        // profile.
        ListView menu = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.lvmenudialog);
        // The list is laid out first so it has row views that the item click can use.
        layout(menu);
        shadowOf(menu).performItemClick(0);
        Intent friend = nextStarted(buyers);
        assertEquals(FriendActivity.class.getName(), friend.getComponent().getClassName());
        // The FRIEND extra is a People parcelable whose id is the buyer's user id as a String.
        assertEquals(String.valueOf(sari.getUserId()), friend.<People>getParcelableExtra("FRIEND").getId());
    }

    @Test
    public void aMemberCannotSeeTheTickets() throws Exception {
        UserPref tono = signUpAndSignIn("Tono", "Admin", "tono@tickets.test", "0815003");
        int kid = newCommunity(tono, "Lombok Runners");
        UserPref umar = signUpAndSignIn("Umar", "Member", "umar@tickets.test", "0815004");
        // The second user joins with status ACTIVE, so the refusal below comes from not being the
        // admin rather than from not belonging.
        join(umar, kid, tono, "ACTIVE");

        // The screen is opened directly with only the community id, without going through the
        // profile menu.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommunityTicketsActivity.class).putExtra("IDKOMUNITAS", String.valueOf(kid));
        CommunityTicketsActivity activity = Robolectric.buildActivity(CommunityTicketsActivity.class, intent).setup().get();
        idle();
        assertEquals("Only the community admin can see the tickets", ShadowToast.getTextOfLatestToast());
        // After the refusal the grid stays empty.
        assertEquals(0, rows(activity.findViewById(R.id.rv_my_tikets_com)));
    }
}
