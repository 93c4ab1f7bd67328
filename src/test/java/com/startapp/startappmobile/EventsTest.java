/*
 * Exercises a community's events against the test server. The tests create an event with the date
 * and time pickers, open events from the new and last lists, edit and delete one, buy a ticket,
 * reopen a bought ticket, and check validation, failed purchases, closed screens and time zones.
 * They use the inherited community id, community name and admin. The helpers events() and event()
 * read the community's stored events with the admin's token, so the assertions check server state
 * and not only screen text. asMember() and editForm() rebuild the intents the list and the detail
 * screen would send.
 */
package com.startapp.startappmobile;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.startapp.startappmobile.data.UserPref;
import com.startapp.startappmobile.data.local.Events;
import com.startapp.startappmobile.view.communityprofile.CommunityScrollingActivity;
import com.startapp.startappmobile.view.communityprofile.event.EventsFragmentActivity;
import com.startapp.startappmobile.view.event.CreateEventsActivity;
import com.startapp.startappmobile.view.event.DisplayEventsActivity;
import com.startapp.startappmobile.view.mytickets.Myctickets_Activity;
import com.startapp.startappmobile.view.mytickets.PaymentDirectionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.TimeZone;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 12 items 4 and 5: a community's events, and buying a ticket for one. */
public class EventsTest extends CommunityContentTest {
    // ---------------------------------------------------------------- jobs

    @Test
    public void theAdminCreatesAnEventWithThePickersAndItOpensFromTheList() throws Exception {
        // The profile is opened by the admin, and tab index 2 holds the events and the add-event
        // menu item.
        CommunityScrollingActivity profile = openCommunity(kid, community);
        tab(profile, 2, EventsFragmentActivity.class);
        shadowOf(profile).clickMenuItem(R.id.addevent);
        CreateEventsActivity form = open(CreateEventsActivity.class, nextStarted(profile));
        type(form, R.id.edtjudulevent, "Hackathon");
        type(form, R.id.edtkontenevent, "Build things");
        // Both pickers choose 10 January 2030; the start is set to 09:30 and the end to 17:00.
        pickDateAndTime(form, R.id.edtstartevent, 9, 30);
        pickDateAndTime(form, R.id.edtendtevent, 17, 0);
        // The price is typed without separators, and the detail screen later shows 150000 as "Rp.
        // 150.000,00".
        type(form, R.id.edthargaevent, "150000");
        type(form, R.id.edtkuotaevet, "20");
        click(form, R.id.btnSimpanEvent);
        assertEquals("success", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        // Only the date, hour and minute of the stored start are compared, so seconds and any zone
        // suffix do not affect the check.
        assertTrue(event().get("event_start").getAsString().startsWith("2030-01-10T09:30:"));

        // The profile is reopened so its new-events list loads the event just created, which is
        // expected at row 0.
        profile = openCommunity(kid, community);
        row(profile.findViewById(R.id.rv_newevents_fragment), 0).performClick();
        DisplayEventsActivity shown = open(DisplayEventsActivity.class, nextStarted(profile));
        assertEquals("Hackathon", text(shown, R.id.tvnamaevent));
        assertEquals("Thu, 10 01 2030 09:30 AM", text(shown, R.id.tvstartdate));
        // Dates show the day name, day, month number, year and 12-hour time, so the 17:00 end
        // appears as "05:00 PM".
        assertEquals("Thu, 10 01 2030 05:00 PM", text(shown, R.id.tvenddate));
        assertEquals("Rp. 150.000,00", text(shown, R.id.tvhargaevent));
        assertEquals("20", text(shown, R.id.tvjumlahpeserta));
        assertEquals("OPEN REGISTRATION", text(shown, R.id.textView22));
    }

    @Test
    public void aLastEventOpensWithTheRoleAndTheCommunity() throws Exception {
        CommunityScrollingActivity profile = openCommunity(kid, community);
        tab(profile, 2, EventsFragmentActivity.class);
        // The started intent carries the viewer's role and the community id along with the event.
        row(profile.findViewById(R.id.rv_lastevents_fragment), 0).performClick();
        Intent opened = nextStarted(profile);
        assertEquals("ADMIN", opened.getStringExtra("ROLE"));
        assertEquals(String.valueOf(kid), opened.getStringExtra("IDKOMUNITAS"));
        // Row 0 of the last-events list is an event this test did not create.
        assertEquals("Gathering Programmer Android dan Web StartApp.", text(open(DisplayEventsActivity.class, opened), R.id.tvnamaevent));
    }

    @Test
    public void theAdminEditsAnEventKeepingItsDatesAndDeletesIt() throws Exception {
        newEvent(admin, kid, "Meetup");
        // The start is saved before editing to show that saving without touching the pickers keeps
        // the stored date.
        String start = event().get("event_start").getAsString();
        CreateEventsActivity form = editForm();
        type(form, R.id.edtjudulevent, "Renamed");
        type(form, R.id.edtkontenevent, "Talks and food");
        click(form, R.id.btnSimpanEvent);
        assertEquals("success", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        assertEquals("Renamed", event().get("nama").getAsString());
        assertEquals(start, event().get("event_start").getAsString());

        form = editForm();
        click(form, R.id.BtnHapusEvent);
        // Deleting waits for the confirm dialog, and the deletion happens only after its positive
        // button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(form.isFinishing());
        assertEquals(0, events().size());
    }

    @Test
    public void aMemberBuysATicketAndIsShownWhatToPay() throws Exception {
        newEvent(admin, kid, "Meetup");
        // The buyer signs in last, so the detail screen opened with the member intent acts for the
        // buyer.
        UserPref budi = signUpAndSignIn("Budi", "Buyer", "budi" + n + "@content.id", "0842" + n);
        DisplayEventsActivity shown = open(DisplayEventsActivity.class, asMember());
        click(shown, R.id.btnbuyticket);
        // Buying also needs a confirm dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Ticket has been booked", ShadowToast.getTextOfLatestToast());
        assertEquals("You have bought the ticket!", text(shown, R.id.btnbuyticket));
        // After booking, the button is relabelled and made unclickable, so a second purchase
        // cannot start from it.
        assertFalse(shown.findViewById(R.id.btnbuyticket).isClickable());
        PaymentDirectionActivity pay = open(PaymentDirectionActivity.class, nextStarted(shown));
        // Removing non-digits also keeps the two decimal zeros, so a total shown as "Rp.
        // 50.000,00" compares as 5000000. The same total is passed as the plain int 50000 in the
        // bought-ticket test.
        assertEquals("5000000", text(pay, R.id.tvTotalPay).replaceAll("\\D", ""));
        // The server's own ticket list for the buyer must hold exactly one entry.
        assertEquals(1, json(call("GET", "komunitas/event/my-tiket", budi.getToken(), null)).getAsJsonArray("data").size());
    }

    @Test
    public void aBoughtTicketOpensFromMyTicketsLockedWithItsQrCode() throws Exception {
        int eventId = newEvent(admin, kid, "Meetup");
        UserPref budi = signUpAndSignIn("Budi", "Buyer", "budi" + n + "@content.id", "0842" + n);
        buyTicket(budi, eventId);
        // My tickets is opened with an empty intent and lists the tickets of the signed-in buyer.
        Myctickets_Activity tickets = open(Myctickets_Activity.class, new Intent());
        row(tickets.findViewById(R.id.rv_my_tikets), 0).performClick();
        DisplayEventsActivity shown = open(DisplayEventsActivity.class, nextStarted(tickets));
        // A ticket opened from My tickets shows different wording ("this ticket") from the one
        // just bought ("the ticket").
        assertEquals("You have bought this ticket!", text(shown, R.id.btnbuyticket));
        assertFalse(shown.findViewById(R.id.btnbuyticket).isClickable());
        click(shown, R.id.btnshowQR);
        AlertDialog qr = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(((ImageView) qr.findViewById(R.id.imageQrCode)).getDrawable());
        click(shown, R.id.textView40);
        // textView40 starts the payment directions with the total as an int extra named "total".
        assertEquals(50000, nextStarted(shown).getIntExtra("total", 0));
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void emptyFieldsAskToFillAllDataAndOnlyTheAdminGetsTheEditMenu() throws Exception {
        // An INSERT form is opened with only a title typed, so the empty date and price fields
        // must stop the save.
        CreateEventsActivity form = open(CreateEventsActivity.class, new Intent()
                .putExtra("IDKOMUNITAS", String.valueOf(kid)).putExtra("TYPE", "INSERT"));
        type(form, R.id.edtjudulevent, "No dates");
        click(form, R.id.btnSimpanEvent);
        assertEquals("Fill all data!", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        // The failed save leaves no event on the server.
        assertEquals(0, events().size());

        newEvent(admin, kid, "Meetup");
        DisplayEventsActivity shown = open(DisplayEventsActivity.class, asMember());
        // With the MEMBER role the toolbar menu has no edit item.
        assertNull(((Toolbar) shown.findViewById(R.id.toolbar)).getMenu().findItem(R.id.editevents));
    }

    @Test
    public void aCancelledOrRefusedPurchaseLeavesTheButtonToBuy() throws Exception {
        int eventId = newEvent(admin, kid, "Meetup");
        signUpAndSignIn("Budi", "Buyer", "budi" + n + "@content.id", "0842" + n);
        DisplayEventsActivity shown = open(DisplayEventsActivity.class, asMember());
        click(shown, R.id.btnbuyticket);
        // Cancelling the first purchase changes nothing. The event is then deleted on the server,
        // so the second, confirmed purchase fails.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // The delete endpoint takes the event id and then the community id.
        call("POST", "komunitas/event/delete/" + eventId + "/" + kid, admin.getToken(), null);
        click(shown, R.id.btnbuyticket);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Event not found", ShadowToast.getTextOfLatestToast());
        assertEquals("Buy ticket", text(shown, R.id.btnbuyticket));
        assertTrue(shown.findViewById(R.id.btnbuyticket).isClickable());
        // After the failure the button is restored and no payment screen is started.
        assertNull(nextStarted(shown));
    }

    @Test
    public void eventsStillLoadingWhenTheCommunityClosesReachItNoMore() throws Exception {
        newEvent(admin, kid, "Meetup");
        // The pending request work is collected in inFlight and delivered by run. The first run
        // lets the screen load, and the second delivers work that was still queued when the screen
        // was destroyed.
        List<Runnable> inFlight = holdRequests();
        ActivityController<CommunityScrollingActivity> screen = Robolectric.buildActivity(CommunityScrollingActivity.class, communityIntent(kid, community)).setup();
        run(inFlight);
        // The fragment is taken before the screen is destroyed so that its adapter can be
        // inspected afterwards.
        EventsFragmentActivity events = tab(screen.get(), 2, EventsFragmentActivity.class);
        screen.pause().stop().destroy();
        run(inFlight);
        // The late results must not reach the destroyed screen's list, so its adapter stays empty.
        assertEquals(0, events.getAdapternew().getItemCount());
    }

    @Test
    public void aUtcTimeShowsInTheDevicesZone() throws Exception {
        newEvent(admin, kid, "Meetup");
        JsonObject utc = event();
        // The start is replaced with a UTC instant. In Asia/Jakarta (UTC+7), 02:30Z must show as
        // 09:30 AM.
        utc.addProperty("event_start", "2030-01-10T02:30:00Z");
        TimeZone zone = TimeZone.getDefault();
        // The default time zone is global to the JVM, so it is restored in finally and other tests
        // keep their zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Jakarta"));
        try {
            DisplayEventsActivity shown = open(DisplayEventsActivity.class, asMember().putExtra("EVENTS", new Gson().fromJson(utc, Events.class)));
            assertEquals("Thu, 10 01 2030 09:30 AM", text(shown, R.id.tvstartdate));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    // ---------------------------------------------------------------- helpers

    private JsonArray events() throws Exception {
        // The server wraps the community's events in a "data" array.
        return json(call("GET", "komunitas/event/" + kid, admin.getToken(), null)).getAsJsonArray("data");
    }

    private JsonObject event() throws Exception {
        // This fails on an empty list, so it is only called after an event exists.
        return events().get(0).getAsJsonObject();
    }

    /** The intent the events list gives a member for the first event. */
    private Intent asMember() throws Exception {
        // Gson turns the stored JSON into Events, so its field names must match those of Events.
        return new Intent().putExtra("EVENTS", new Gson().fromJson(event(), Events.class)).putExtra("ROLE", "MEMBER")
                .putExtra("IDKOMUNITAS", String.valueOf(kid));
    }

    /** The admin opens the event and chooses edit. */
    private CreateEventsActivity editForm() throws Exception {
        // Putting ROLE again replaces the MEMBER value set by asMember.
        DisplayEventsActivity shown = open(DisplayEventsActivity.class, asMember().putExtra("ROLE", "ADMIN"));
        shadowOf(shown).clickMenuItem(R.id.editevents);
        // Choosing edit finishes the detail screen and starts the form.
        assertTrue(shown.isFinishing());
        return open(CreateEventsActivity.class, nextStarted(shown));
    }

    /** Taps the field, picks 10 January 2030 and then the time. */
    private static void pickDateAndTime(Activity form, int field, int hour, int minute) {
        click(form, field);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are 0-based, so 0 means January.
        date.updateDate(2030, 0, 10);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the date is expected to open the time picker, which is then the latest
        // dialog.
        idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }
}
