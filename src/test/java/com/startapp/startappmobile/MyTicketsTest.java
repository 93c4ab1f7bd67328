/*
 * Robolectric tests of the my tickets grid, fed through the raw API. An admin makes a community
 * with events, another user buys tickets with a chosen status, and then the screen is opened. The
 * tests check colours and text, the event a tap opens, swipe reloading, a failed load, and a load
 * that ends after the screen is gone. Users are numbered from one shared counter so their accounts
 * never clash, and cells are read only after a forced layout.
 */
package com.startapp.startappmobile;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.startapp.startappmobile.data.UserPref;
import com.startapp.startappmobile.data.local.Events;
import com.startapp.startappmobile.view.event.DisplayEventsActivity;
import com.startapp.startappmobile.view.mytickets.Myctickets_Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** Issue 12, job 6: my tickets. */
public class MyTicketsTest extends AppTest {
    /**
     * The counter is raised before each user is made, so the third call puts 3 into both the email
     * and the phone number, keeping each account distinct within the run.
     */
    private static int n;

    private static UserPref user(String first) throws Exception {
        n++;
        return signUpAndSignIn(first, "Tester", first.toLowerCase() + n + "@mail.com", "0815000" + n);
    }

    /** The admin makes a community with one event per name; returns the event ids. */
    private static int[] events(UserPref admin, String... names) throws Exception {
        // The insert reply's message field holds the new community id, which is then spliced into
        // each event body as id_komunitas.
        String kid = json(call("POST", "komunitas/insert", admin.getToken(), "{\"nama\":\"Club\"}")).get("message").getAsString();
        for (String name : names) {
            // Every event gets the same price, quota and future times; only the name differs.
            call("POST", "komunitas/event/insert", admin.getToken(), "{\"id_komunitas\":" + kid + ",\"nama\":\"" + name
                    + "\",\"harga\":15000,\"kuota\":10,\"event_start\":\"2030-01-01 10:00:00\",\"event_end\":\"2030-01-01 12:00:00\"}");
        }
        // Ids are read back in the order the server lists the events. The tests take that order to
        // match the names, so ev[0] is the first name given.
        JsonArray list = json(call("GET", "komunitas/event/" + kid, admin.getToken(), null)).getAsJsonArray("data");
        int[] ids = new int[list.size()];
        for (int i = 0; i < ids.length; i++) ids[i] = list.get(i).getAsJsonObject().get("ID").getAsInt();
        return ids;
    }

    private static void buy(UserPref u, int eventId, String status) throws Exception {
        // The ticket body is a JSON array with one entry. Its status is sent as given, so a ticket
        // can be made PAID or UNPAID without any payment.
        call("POST", "komunitas/event/insert-tiket", u.getToken(),
                "[{\"user_id\":" + u.getUserId() + ",\"event_id\":" + eventId + ",\"tanggal_bayar\":\"\",\"jumlah_uang\":15000,\"status\":\"" + status + "\"}]");
    }

    private static View cell(RecyclerView rv, int pos) {
        // Robolectric does not lay views out on its own. The list is therefore measured and laid
        // out at exactly 1080 by 1920 first; without a layout no view holder would be bound, and
        // the lookup would return null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static Myctickets_Activity open() {
        // setup takes the screen through to resumed, and idle lets its ticket load finish before
        // the test reads the grid.
        Myctickets_Activity a = Robolectric.buildActivity(Myctickets_Activity.class).setup().get();
        idle();
        return a;
    }

    @Test
    public void gridShowsPaidAndUnpaidTicketsAndATicketOpensItsEvent() throws Exception {
        UserPref admin = user("Admin");
        int[] ev = events(admin, "Gig", "Talk");
        UserPref me = user("Me");
        buy(me, ev[0], "PAID");
        buy(me, ev[1], "UNPAID");

        Myctickets_Activity a = open();
        RecyclerView rv = a.findViewById(R.id.rv_my_tikets);
        assertEquals(2, rv.getAdapter().getItemCount());
        TextView paid = cell(rv, 0).findViewById(R.id.tvstatustickets);
        TextView unpaid = cell(rv, 1).findViewById(R.id.tvstatustickets);
        assertEquals("PAID", paid.getText().toString());
        // Paid status text is pure green and unpaid status text is pure red.
        assertEquals(Color.parseColor("#00ff00"), paid.getCurrentTextColor());
        assertEquals("UNPAID", unpaid.getText().toString());
        assertEquals(Color.parseColor("#ff0000"), unpaid.getCurrentTextColor());
        assertEquals("Gig", ((TextView) cell(rv, 0).findViewById(R.id.tveventnametickets)).getText().toString());

        // The ticket is fetched straight from the server so its id and community id can be
        // compared with the extras the tap sends.
        JsonObject ticket = json(call("GET", "komunitas/event/my-tiket", me.getToken(), null)).getAsJsonArray("data").get(0).getAsJsonObject();
        cell(rv, 0).performClick();
        Intent open = nextStarted(a);
        assertEquals(DisplayEventsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Gig", open.<Events>getParcelableExtra("EVENTS").getEventtitle());
        assertEquals("MEMBER", open.getStringExtra("ROLE"));
        assertEquals(ticket.getAsJsonObject("event").get("id_komunitas").getAsString(), open.getStringExtra("IDKOMUNITAS"));
        // The default of -1 makes a missing TIKETID fail the check instead of matching by chance.
        assertEquals(ticket.get("id").getAsInt(), open.getIntExtra("TIKETID", -1));
    }

    @Test
    public void swipeReloadsTheGrid() throws Exception {
        UserPref admin = user("Admin");
        int[] ev = events(admin, "Run", "Swim");
        UserPref me = user("Me");
        buy(me, ev[0], "PAID");
        Myctickets_Activity a = open();
        RecyclerView rv = a.findViewById(R.id.rv_my_tikets);
        assertEquals(1, rv.getAdapter().getItemCount());

        buy(me, ev[1], "UNPAID");
        SwipeRefreshLayout swipe = a.findViewById(R.id.swipeLayouttickets);
        // SwipeRefreshLayout offers no public way to fire its listener, so the private mListener
        // field is read by reflection and its onRefresh is called, as a pull would do.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        idle();
        // The reload picks up the second ticket, bought after the screen opened, and the spinner
        // ends off.
        assertEquals(2, rv.getAdapter().getItemCount());
        assertFalse(swipe.isRefreshing());
    }

    // --- rules the job rests on

    @Test
    public void failedLoadShowsTheMessageAndStopsTheSpinner() throws Exception {
        UserPref me = user("Me");
        // Me is signed in again with the same id and email but 'expired' among the credentials, so
        // the server refuses the ticket request.
        signIn(
                new UserPref(me.getUserId(), "Me", "Tester", me.getEmail(), "expired", ""));
        Myctickets_Activity a = open();
        // On failure a toast appears, the grid stays empty and the spinner is stopped.
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.rv_my_tikets)).getAdapter().getItemCount());
        assertFalse(((SwipeRefreshLayout) a.findViewById(R.id.swipeLayouttickets)).isRefreshing());
    }

    @Test
    public void aLoadStillRunningWhenTheScreenClosesReachesItNoMore() throws Exception {
        UserPref me = user("Me");
        signIn(new UserPref(me.getUserId(), "Me", "Tester", me.getEmail(), "expired", ""));
        // The held requests run only after the screen is destroyed. The absence of any toast then
        // shows the late reply reached no screen.
        List<Runnable> inFlight = holdRequests();
        ActivityController<Myctickets_Activity> screen = Robolectric.buildActivity(Myctickets_Activity.class).setup();
        screen.pause().stop().destroy();
        run(inFlight);
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
