/*
 * Drives the friend screens under Robolectric against the server reached through the shared call
 * helper. Each test signs up fresh accounts and sets up requests or friendships with direct server
 * calls. It then builds the profile, friend-list or request activity, taps rows and dialog
 * buttons, and checks both the views and what the server reports afterwards. One static counter
 * feeds every account, so emails and phones differ across all tests in the class.
 */
package com.startapp.startappmobile;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.startapp.startappmobile.data.UserPref;
import com.startapp.startappmobile.data.local.GetFriends;
import com.startapp.startappmobile.data.local.InterestInt;
import com.startapp.startappmobile.data.local.People;
import com.startapp.startappmobile.view.chatting.ChattingActivity;
import com.startapp.startappmobile.view.daftarteman.FriendlistActivity;
import com.startapp.startappmobile.view.friendrequest.RequestActivity;
import com.startapp.startappmobile.view.friendsprofile.FriendActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 10, jobs 1-4: a friend's profile, adding a friend, the friend list and friend requests. */
public class FriendsTest extends AppTest {
    /**
     * Static and never reset, so every account in the class gets its own suffix, even when tests
     * reuse a first name such as the repeated "Me" account.
     */
    private static int n;

    /**
     * The counter is bumped before the credentials are built, so the third call gives suffix 3 to
     * both the email and the phone number. The tests treat the account created last as the one the
     * app acts for, as the request check in the add-friend test shows.
     */
    private static UserPref user(String first) throws Exception {
        n++;
        return signUpAndSignIn(first, "Tester", first.toLowerCase() + n + "@mail.com", "0814000" + n);
    }

    /**
     * Two steps in this order: a sends the request with its own token, then b accepts it by naming
     * a's id with b's token.
     */
    private static void befriend(UserPref a, UserPref b) throws Exception {
        call("GET", "add-friend/" + b.getUserId(), a.getToken(), null);
        call("GET", "accept-friend/" + a.getUserId(), b.getToken(), null);
    }

    /**
     * Takes the "data" array from the JSON answer of a GET sent with the user's token; if the key
     * is absent, Gson's getAsJsonArray gives null.
     */
    private static JsonArray serverList(String path, UserPref u) throws Exception {
        return json(call("GET", path, u.getToken(), null)).getAsJsonArray("data");
    }

    private static FriendActivity profile(UserPref friend) {
        // Only the id is real: the People extra carries blank fields and one placeholder interest,
        // so anything else the profile shows must come from loading that id.
        People p = new People(String.valueOf(friend.getUserId()), "", "", "",
                Collections.singletonList(new InterestInt(0, "", "", "", "", 0, "")), 0.0);
        // setup runs create, start and resume; the idle that follows lets the screen's loads
        // deliver before any view is read.
        FriendActivity a = Robolectric.buildActivity(FriendActivity.class, new Intent().putExtra("FRIEND", p)).setup().get();
        idle();
        return a;
    }

    private static View row(RecyclerView rv, int pos) {
        // A fixed 1080x1920 measure and layout make the RecyclerView create view holders; without
        // this pass findViewHolderForAdapterPosition returns null and reading itemView throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static void press(int which) {
        // Acts on whichever dialog was shown last, so it must follow the click that opened it;
        // idle lets the button's request and its toast finish.
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        idle();
    }

    @Test
    public void friendProfileShowsDataThumbnailsAndOpensTheFullList() throws Exception {
        UserPref budi = user("Budi");
        // Address and job are set on the server before the profile opens, so the screen has to
        // fetch them rather than read them from the intent.
        call("POST", "update", budi.getToken(), "{\"alamat\":\"Jl. Mawar 1\",\"pekerjaan\":\"Chef\"}");
        call("POST", "addinterest", budi.getToken(), "{\"id_user\":" + budi.getUserId()
                + ",\"interests\":[{\"id_topic\":\"21\",\"interest\":\"Music\"},{\"id_topic\":\"1\",\"interest\":\"Art\"}]}");
        // Five friends, four thumbnails: the label below is expected to read 5 - 4 = "+1".
        for (int i = 0; i < 5; i++) befriend(user("Pal" + i), budi);
        // Created last, so the acting account is neither the profile owner nor one of the five
        // friends.
        user("Me");

        FriendActivity a = profile(budi);
        assertEquals("Budi Tester", text(a, R.id.tvNamateman));
        assertEquals("Jl. Mawar 1", text(a, R.id.tvAlamatteman));
        assertEquals("Chef", text(a, R.id.tvpekerjaanteman));
        // Interests are expected in the order they were posted, each with a leading dash and a
        // trailing space.
        assertEquals("-Music -Art ", text(a, R.id.tvInterestteman));
        for (int id : new int[]{R.id.imageView7, R.id.imageView8, R.id.imageView9, R.id.imageView10}) {
            assertEquals(View.VISIBLE, a.findViewById(id).getVisibility());
        }
        assertEquals("+1", text(a, R.id.textView8));
        click(a, R.id.textView8);
        Intent list = nextStarted(a);
        assertEquals(FriendlistActivity.class.getName(), list.getComponent().getClassName());
        // The list handed on holds all five friends, not only the four shown as thumbnails.
        assertEquals(5, list.<GetFriends>getParcelableArrayListExtra("FRIENDS").size());

        click(a, R.id.btnkirimpesan);
        Intent chat = nextStarted(a);
        assertEquals(ChattingActivity.class.getName(), chat.getComponent().getClassName());
        // The email extra must begin with the lowercased first name, which is how user builds
        // addresses.
        assertTrue(chat.getStringExtra("email").startsWith("budi"));
    }

    @Test
    public void addFriendAsksForConfirmationThenSendsTheRequest() throws Exception {
        UserPref tono = user("Tono");
        UserPref me = user("Me");
        FriendActivity a = profile(tono);
        assertEquals(View.VISIBLE, a.findViewById(R.id.btnaddteman).getVisibility());
        click(a, R.id.btnaddteman);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure to add Tono Tester as a friend?", shadowOf(confirm).getMessage().toString());
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Friend request has been sent", ShadowToast.getTextOfLatestToast());
        // Read from the recipient's side: the sender's id must be the only pending request, under
        // the key "ID".
        JsonArray requests = serverList("get-friends-request", tono);
        assertEquals(1, requests.size());
        assertEquals(me.getUserId(), requests.get(0).getAsJsonObject().get("ID").getAsInt());
    }

    @Test
    public void friendListRowOpensThatFriendsProfile() throws Exception {
        // Only signs someone in; the list comes entirely from the intent, so ids 41 and 42 need
        // not exist on the server.
        user("Me");
        ArrayList<GetFriends> friends = new ArrayList<>();
        friends.add(new GetFriends(41, "Ani", "Lestari", ""));
        friends.add(new GetFriends(42, "Joko", "Susilo", ""));
        FriendlistActivity a = Robolectric.buildActivity(FriendlistActivity.class,
                new Intent().putParcelableArrayListExtra("FRIENDS", friends)).setup().get();
        RecyclerView rv = a.findViewById(R.id.rvlistteman);
        assertEquals(2, rv.getAdapter().getItemCount());
        // Position 1 checks that each click is bound to its own row and not always to the first.
        View second = row(rv, 1);
        assertEquals("Joko Susilo", ((TextView) second.findViewById(R.id.txtNameteman)).getText().toString().trim());
        second.performClick();
        Intent open = nextStarted(a);
        assertEquals(FriendActivity.class.getName(), open.getComponent().getClassName());
        // The int id 42 reaches the profile as the string "42" inside People.
        assertEquals("42", open.<People>getParcelableExtra("FRIEND").getId());
    }

    @Test
    public void friendRequestsAreAcceptedAndIgnored() throws Exception {
        UserPref ani = user("Ani");
        UserPref joko = user("Joko");
        UserPref me = user("Me");
        call("GET", "add-friend/" + me.getUserId(), ani.getToken(), null);
        call("GET", "add-friend/" + me.getUserId(), joko.getToken(), null);

        // Built with no extras, so the requests must be loaded for the signed-in account.
        RequestActivity a = Robolectric.buildActivity(RequestActivity.class).setup().get();
        idle();
        RecyclerView rv = a.findViewById(R.id.rvlistteman);
        assertEquals(2, rv.getAdapter().getItemCount());
        row(rv, 0).performClick();
        assertEquals("Accept as friend?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Success!", ShadowToast.getTextOfLatestToast());
        // After accepting, the screen is expected to restart itself through an intent rather than
        // refresh in place.
        Intent reload = nextStarted(a);
        assertEquals(RequestActivity.class.getName(), reload.getComponent().getClassName());

        // Building a fresh activity from that intent stands in for the restart; one request should
        // remain.
        RequestActivity b = Robolectric.buildActivity(RequestActivity.class, reload).setup().get();
        idle();
        RecyclerView rv2 = b.findViewById(R.id.rvlistteman);
        assertEquals(1, rv2.getAdapter().getItemCount());
        row(rv2, 0).performClick();
        // The negative button ignores the remaining request, and the toast still reads "Success!".
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Success!", ShadowToast.getTextOfLatestToast());

        // End state: exactly one friend, the one accepted from row 0, and no pending requests, so
        // ignoring removes the request without making a friend.
        JsonArray friends = serverList("get-friends/" + me.getUserId(), me);
        assertEquals(1, friends.size());
        assertEquals(ani.getUserId(), friends.get(0).getAsJsonObject().get("ID").getAsInt());
        assertEquals(0, serverList("get-friends-request", me).size());
    }

    // --- rules the friend jobs rest on

    @Test
    public void addButtonIsHiddenForAFriend() throws Exception {
        UserPref rina = user("Rina");
        UserPref me = user("Me");
        // me sends the request and rina accepts it, so the profile is opened by an existing
        // friend.
        befriend(me, rina);
        FriendActivity a = profile(rina);
        assertEquals(View.GONE, a.findViewById(R.id.btnaddteman).getVisibility());
    }

    @Test
    public void profileWithoutFriendsSaysNoFriends() throws Exception {
        UserPref lone = user("Lone");
        user("Me");
        FriendActivity a = profile(lone);
        // Only the ending is checked; with no friends the first thumbnail must also be GONE.
        assertTrue(text(a, R.id.textView13).endsWith(" no friends!"));
        assertEquals(View.GONE, a.findViewById(R.id.imageView7).getVisibility());
    }

    @Test
    public void requestAnsweredElsewhereShowsFailed() throws Exception {
        UserPref sari = user("Sari");
        UserPref me = user("Me");
        call("GET", "add-friend/" + me.getUserId(), sari.getToken(), null);
        RequestActivity a = Robolectric.buildActivity(RequestActivity.class).setup().get();
        idle();
        // The request is accepted directly on the server after the list has loaded, so the row
        // still shows it and accepting it again from the screen must give "Failed!".
        call("GET", "accept-friend/" + sari.getUserId(), me.getToken(), null);
        row((RecyclerView) a.findViewById(R.id.rvlistteman), 0).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Failed!", ShadowToast.getTextOfLatestToast());
    }
}
