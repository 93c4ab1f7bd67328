/*
 * Tests the chat screens against the realtime database, which the base class resets before each
 * test. A test signs in as one of two fixed users, opens ChattingActivity with the partner's email
 * in the "email" extra, and sends through the text field and the fab. It then reads RecyclerView
 * rows after forcing a layout. Activities opened earlier stay alive, so one test can watch both
 * sides of a conversation after switching the stored user.
 */
package com.startapp.startappmobile;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;
import com.startapp.startappmobile.data.UserPref;
import com.startapp.startappmobile.data.local.ShowChatting;
import com.startapp.startappmobile.view.chatting.ChattingActivity;
import com.startapp.startappmobile.view.chatting.ListChattingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Issue 10, jobs 5-6: the chat list and chatting over the realtime database. */
public class ChatTest extends AppTest {
    /**
     * These users are only stored locally through signIn and are never registered on the server;
     * the chat screens under test use their emails.
     */
    private static final UserPref ANI = new UserPref(1, "Ani", "Lestari", "ani.l@mail.com", "t1", "");
    private static final UserPref JOKO = new UserPref(2, "Joko", "Susilo", "joko.s@mail.com", "t2", "");

    private static void signInAs(UserPref u) {
        signIn(u);
    }

    /**
     * The idle after setup lets database results queued on the main looper arrive before the
     * caller asserts on the list.
     */
    private static ChattingActivity chatWith(UserPref partner) {
        ChattingActivity a = Robolectric.buildActivity(ChattingActivity.class,
                new Intent().putExtra("email", partner.getEmail())).setup().get();
        idle();
        return a;
    }

    private static void send(ChattingActivity a, String message) {
        ((EditText) a.findViewById(R.id.editTextpesan)).setText(message);
        click(a, R.id.fab);
    }

    /**
     * findViewHolderForAdapterPosition returns null until the RecyclerView is measured and laid
     * out, so this forces an exact 1080x1920 layout first; a row that does not fit that height
     * would still have no holder.
     */
    private static View row(RecyclerView rv, int pos) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static String rowText(RecyclerView rv, int pos, int id) {
        return ((TextView) row(rv, pos).findViewById(id)).getText().toString();
    }

    @Test
    public void chattingStartsTheConversationAndBothSidesSeeTheMessages() {
        signInAs(ANI);
        ChattingActivity ani = chatWith(JOKO);
        assertTrue(ani.findViewById(R.id.fab).isEnabled());
        send(ani, "Hello Joko");
        RecyclerView mine = ani.findViewById(R.id.recyclerViewpesan);
        assertEquals(1, mine.getAdapter().getItemCount());
        // The sender sees its own message labelled "You", while the partner sees the sender's
        // email, as checked further down.
        assertEquals("You", rowText(mine, 0, R.id.name_text));
        // Sending clears the input field.
        assertEquals("", text(ani, R.id.editTextpesan));

        // Ani's activity is not destroyed here, so her adapter is still listening when Joko
        // replies.
        signInAs(JOKO);
        ChattingActivity joko = chatWith(ANI);
        RecyclerView theirs = joko.findViewById(R.id.recyclerViewpesan);
        assertEquals(1, theirs.getAdapter().getItemCount());
        assertEquals(ANI.getEmail(), rowText(theirs, 0, R.id.name_text));
        assertEquals("Hello Joko", rowText(theirs, 0, R.id.message_text));
        send(joko, "Hi Ani");
        assertEquals(2, theirs.getAdapter().getItemCount());
        assertEquals("You", rowText(theirs, 1, R.id.name_text));
        // Ani's earlier screen receives Joko's reply, taking its count from 1 to 2.
        assertEquals(2, mine.getAdapter().getItemCount());
        assertEquals("Hi Ani", rowText(mine, 1, R.id.message_text));
    }

    @Test
    public void chatListShowsMyConversationsAndOpensOne() {
        signInAs(ANI);
        send(chatWith(JOKO), "See you at nine");
        // Writes a conversation between two other users so the list must filter it out. The key
        // replaces dots with '*' and joins both emails with "()", as the literal shows; the
        // expected count of 1 proves it is skipped.
        FirebaseDatabase.getInstance().getReference().child("ChattingList").child("x@mail*com()y@mail*com")
                .setValue(new ShowChatting("x@mail*com()y@mail*com", "x@mail.com", "y@mail.com", "", "", "Not mine", "now"));

        ListChattingActivity a = Robolectric.buildActivity(ListChattingActivity.class).setup().get();
        idle();
        RecyclerView rv = a.findViewById(R.id.rvlistchatting);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals(JOKO.getEmail(), rowText(rv, 0, R.id.txtNamechatting));
        assertEquals("See you at nine", rowText(rv, 0, R.id.txtmessagechat));
        // The date text depends on the time of sending, so only its presence is checked.
        assertFalse(rowText(rv, 0, R.id.txtdatechat).isEmpty());
        row(rv, 0).performClick();
        Intent open = nextStarted(a);
        assertEquals(ChattingActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(JOKO.getEmail(), open.getStringExtra("email"));
    }

    @Test
    public void closedChatScreensStopFollowingTheDatabase() {
        signInAs(ANI);
        ActivityController<ListChattingActivity> list = Robolectric.buildActivity(ListChattingActivity.class).setup();
        ActivityController<ChattingActivity> chat = Robolectric.buildActivity(ChattingActivity.class,
                new Intent().putExtra("email", JOKO.getEmail())).setup();
        idle();
        // The controllers keep their activity objects after destroy, so get() can still read the
        // adapters below.
        list.pause().stop().destroy();
        chat.pause().stop().destroy();
        signInAs(JOKO);
        send(chatWith(ANI), "Hi Ani");
        // Zero rows after Joko's message shows the destroyed screens no longer receive database
        // updates.
        assertEquals(0, ((RecyclerView) list.get().findViewById(R.id.rvlistchatting)).getAdapter().getItemCount());
        assertEquals(0, ((RecyclerView) chat.get().findViewById(R.id.recyclerViewpesan)).getAdapter().getItemCount());
    }

    // --- rules the chat jobs rest on

    @Test
    public void emptyMessageIsNotSent() {
        signInAs(ANI);
        ChattingActivity a = chatWith(JOKO);
        // With empty text nothing is posted, and the fresh list screen below shows no conversation
        // entry was written either.
        send(a, "");
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.recyclerViewpesan)).getAdapter().getItemCount());
        ListChattingActivity list = Robolectric.buildActivity(ListChattingActivity.class).setup().get();
        idle();
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.rvlistchatting)).getAdapter().getItemCount());
    }

    @Test
    public void partnerListsTheChatUnderTheOtherEmailWithTheLastMessage() {
        signInAs(ANI);
        ChattingActivity ani = chatWith(JOKO);
        send(ani, "First");
        send(ani, "Second");
        signInAs(JOKO);
        ListChattingActivity a = Robolectric.buildActivity(ListChattingActivity.class).setup().get();
        idle();
        RecyclerView rv = a.findViewById(R.id.rvlistchatting);
        assertEquals(ANI.getEmail(), rowText(rv, 0, R.id.txtNamechatting));
        assertEquals("Second", rowText(rv, 0, R.id.txtmessagechat));
        row(rv, 0).performClick();
        assertEquals(ANI.getEmail(), nextStarted(a).getStringExtra("email"));
    }
}
