/*
 * Covers community forums and their chat, both stored in the Firebase Realtime Database. Forums
 * live under ForumList/<community id>/<key> with "forumname" and "desc", and their messages under
 * ChattingForumDetail/<key>. The helpers write and read these paths directly: forum() seeds a
 * forum as the create screen would, and read() takes one snapshot through a listener. Tests can
 * therefore set up state and then check what the screens stored or removed. chatIntent() builds
 * the admin's chat intent from the stored forum, and chat() opens it.
 */
package com.startapp.startappmobile;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.inputmethod.CompletionInfo;
import android.widget.EditText;

import com.dravilor.widget.SocialTextView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.startapp.startappmobile.data.UserPref;
import com.startapp.startappmobile.data.local.ForumChatList;
import com.startapp.startappmobile.data.local.Forums;
import com.startapp.startappmobile.view.communityprofile.CommunityScrollingActivity;
import com.startapp.startappmobile.view.communityprofile.forum.ForumFragmentActivity;
import com.startapp.startappmobile.view.forum.CreateForumActivity;
import com.startapp.startappmobile.view.forum.ForumChatActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 12 items 2 and 3: a community's forums and their live chat. */
public class ForumTest extends CommunityContentTest {
    // ---------------------------------------------------------------- jobs

    @Test
    public void theAdminCreatesAForumThatOpensFromTheList() {
        CommunityScrollingActivity profile = openCommunity(kid, community);
        // Tab index 1 holds the forum list and the add-forum menu item.
        tab(profile, 1, ForumFragmentActivity.class);
        shadowOf(profile).clickMenuItem(R.id.addforum);
        CreateForumActivity form = open(CreateForumActivity.class, nextStarted(profile));
        // editText is the forum name and editText2 the description.
        type(form, R.id.editText, "Meetups");
        type(form, R.id.editText2, "Plan the next one");
        click(form, R.id.btnaddforum);
        assertEquals("Forum has been created!", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());

        // The profile is not reopened, so the new forum must reach the open list through the
        // database.
        View row = row(profile.findViewById(R.id.rv_forum_fragment), 0);
        assertEquals("Meetups", text(row, R.id.tvforumname));
        row.performClick();
        Intent chat = nextStarted(profile);
        assertEquals(ForumChatActivity.class.getName(), chat.getComponent().getClassName());
        // The started chat gets the whole forum, description included, as the FORUMINFO
        // parcelable.
        assertEquals("Plan the next one", ((Forums) chat.getParcelableExtra("FORUMINFO")).getForumdesch());
    }

    @Test
    public void theAdminEditsAForumAndDeletesItWithItsMessages() {
        String key = forum("Old name");
        // A message is stored under the forum so the delete can be shown to remove the forum's
        // messages too.
        db().child("ChattingForumDetail").child(key).child("m1").setValue(message("Budi", "hello"));
        ForumChatActivity chat = chat(key);
        // The edit and delete menu items are available because chatIntent passes the ADMIN role.
        shadowOf(chat).clickMenuItem(R.id.editforum);
        CreateForumActivity form = open(CreateForumActivity.class, nextStarted(chat));
        // The edit form opens already filled with the stored name.
        assertEquals("Old name", text(form, R.id.editText));
        type(form, R.id.editText, "New name");
        click(form, R.id.btnaddforum);
        assertEquals("Forum hase been changed!", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        assertEquals("New name", ((Map<?, ?>) read("ForumList/" + kid + "/" + key)).get("forumname"));

        shadowOf(chat).clickMenuItem(R.id.deleteforum);
        // Opening the delete dialog alone removes nothing.
        assertEquals("New name", ((Map<?, ?>) read("ForumList/" + kid + "/" + key)).get("forumname"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Forum hase been deleted!", ShadowToast.getTextOfLatestToast());
        assertTrue(chat.isFinishing());
        assertNull(read("ForumList/" + kid + "/" + key));
        // Both the forum entry and its message branch are gone after the confirmed delete.
        assertNull(read("ChattingForumDetail/" + key));
    }

    @Test
    public void membersChatLiveReplyToAMessageAndGetMentionSuggestions() throws Exception {
        UserPref budi = signUpAndSignIn("Budi", "Member", "budi" + n + "@content.id", "0832" + n);
        // The member joins as ACTIVE and the admin signs back in, so the chat is opened by the
        // admin.
        join(budi, kid, admin, "ACTIVE");
        signIn(admin);
        String key = forum("Chat");
        ForumChatActivity chat = chat(key);
        db().child("ChattingForumDetail").child(key).push().setValue(message(budi.getEmail(), "Who comes?"));
        idle();
        assertEquals("Budi Member", rowText(chat, 0, R.id.name_text));

        send(chat, "Hi all");
        // The signed-in user's own message is labelled "You" instead of a name.
        assertEquals("You", rowText(chat, 1, R.id.name_text));
        assertEquals("Hi all", rowText(chat, 1, R.id.message_text));

        // A long press on a message offers a reply; confirming it shows the reply bar with the
        // quoted sender's name.
        row(chat.findViewById(R.id.recyclerViewForumchat), 0).performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(View.VISIBLE, chat.findViewById(R.id.replylayout).getVisibility());
        assertEquals("Budi Member", text(chat, R.id.textViewnamareply));
        send(chat, "Me");
        // Sending the reply hides the reply bar again, and the new row quotes the original text in
        // message_textrep.
        assertEquals(View.GONE, chat.findViewById(R.id.replylayout).getVisibility());
        assertEquals("Who comes?", rowText(chat, 2, R.id.message_textrep));
        // The third stored message is the reply. It is stored under the sender's full name, with a
        // "replyto" map holding the quoted message.
        Map<?, ?> stored = (Map<?, ?>) ((Map<?, ?>) read("ChattingForumDetail/" + key)).values().toArray()[2];
        assertEquals("Ani Admin", stored.get("name"));
        assertEquals("Who comes?", ((Map<?, ?>) stored.get("replyto")).get("message"));

        SocialTextView box = chat.findViewById(R.id.textViewauto);
        // Before any mention is typed, the suggestion adapter holds two entries.
        assertEquals(2, box.getAdapter().getCount());
        box.setText("see you @b");
        box.setSelection(box.length());
        // The caret is put at the end and "u" is appended, so the box sees typing that turns "@b"
        // into "@bu" and filters on it.
        box.append("u");
        // The loop polls up to 100 times, 10 ms apart, until the filter leaves at most one
        // suggestion.
        for (int i = 0; i < 100 && box.getAdapter().getCount() > 1; i++) {
            Thread.sleep(10);   // the filter runs on its own thread
            idle();
        }
        // Suggestions are names with the space removed.
        assertEquals("BudiMember", box.getAdapter().getItem(0).toString());
        box.showDropDown();     // Robolectric keeps the window's visibility GONE, so the widget does not open it itself
        box.onCommitCompletion(new CompletionInfo(0, 0, null));
        // Committing the first completion replaces "@bu" with the full mention followed by a
        // space.
        assertEquals("see you @BudiMember ", box.getText().toString());
    }

    @Test
    public void anotherMembersMessageInAReusedRowHasTheOthersBubble() {
        String key = forum("Bubbles");
        ForumChatActivity chat = chat(key);
        send(chat, "Hi");
        // The first row is the user's own message, so the second row may reuse its view.
        assertEquals("You", rowText(chat, 0, R.id.name_text));
        db().child("ChattingForumDetail").child(key).push().setValue(message("budi@mail.com", "Hello"));
        idle();
        assertEquals("Budi Member", rowText(chat, 1, R.id.name_text));
        View bubble = row(chat.findViewById(R.id.recyclerViewForumchat), 1).findViewById(R.id.message);
        // The other member's bubble is expected to have a ColorDrawable background even in a
        // reused row.
        assertTrue(bubble.getBackground() instanceof ColorDrawable);
    }

    @Test
    public void closedForumScreensStopFollowingTheDatabase() {
        String key = forum("Quiet");
        ActivityController<CommunityScrollingActivity> profile = Robolectric.buildActivity(CommunityScrollingActivity.class, communityIntent(kid, community)).setup();
        idle();
        // Laying out the decor view gives the forum list its rows, and the list view is kept to be
        // checked after the screens close.
        layout(profile.get().getWindow().getDecorView());
        View forums = tab(profile.get(), 1, ForumFragmentActivity.class).getView().findViewById(R.id.rv_forum_fragment);
        ActivityController<ForumChatActivity> chat = Robolectric.buildActivity(ForumChatActivity.class, chatIntent(key)).setup();
        idle();
        profile.pause().stop().destroy();
        chat.pause().stop().destroy();
        // A new forum and a new message are written only after both screens are destroyed.
        forum("Later");
        db().child("ChattingForumDetail").child(key).push().setValue(message("budi@mail.com", "Anyone?"));
        idle();
        assertEquals(1, rows(forums));
        // The list keeps its single row and the chat stays empty, so neither screen took the later
        // writes.
        assertEquals(0, rows(chat.get().findViewById(R.id.recyclerViewForumchat)));
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void fillAllDataKeepsTheFormAndItsInput() {
        CreateForumActivity form = open(CreateForumActivity.class, new Intent()
                .putExtra("TYPE", "INSERT").putExtra("IDKOMUNITAS", String.valueOf(kid)));
        type(form, R.id.editText, "Only a name");
        click(form, R.id.btnaddforum);
        assertEquals("Fill all data!", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        // The failed save keeps what was typed in the form.
        assertEquals("Only a name", text(form, R.id.editText));
        // Nothing is written under the community's forum list.
        assertNull(read("ForumList/" + kid));
    }

    @Test
    public void cancellingTheDeleteKeepsTheForumAndAnEmptyMessageIsNotSent() {
        String key = forum("Stays");
        ForumChatActivity chat = chat(key);
        shadowOf(chat).clickMenuItem(R.id.deleteforum);
        // The negative button cancels the delete, so the chat stays open and the forum is kept.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(chat.isFinishing());
        assertEquals("Stays", ((Map<?, ?>) read("ForumList/" + kid + "/" + key)).get("forumname"));
        send(chat, "");
        // An empty text is not sent, so the forum still has no message branch.
        assertNull(read("ChattingForumDetail/" + key));
    }

    // ---------------------------------------------------------------- helpers

    private static DatabaseReference db() {
        return FirebaseDatabase.getInstance().getReference();
    }

    /** A forum written the way CreateForumActivity writes one; returns its key. */
    private String forum(String name) {
        // push() creates a new unique key under the community, and the name and description are
        // written as separate children.
        DatabaseReference forum = db().child("ForumList").child(String.valueOf(kid)).push();
        forum.child("desc").setValue("About " + name);
        forum.child("forumname").setValue(name);
        return forum.getKey();
    }

    private static ForumChatList message(String email, String text) {
        // Each seeded message has the same fixed fields apart from the email and the text.
        return new ForumChatList("", "Budi Member", text, email, "", "", "1 Jan 2030", null);
    }

    /** The stored value at a path, read once through a listener. */
    private static Object read(String path) {
        // The value is held in an array so the anonymous listener can set it. It stays null when
        // nothing is stored at the path, which the tests use to prove deletion.
        Object[] value = new Object[1];
        db().child(path).addValueEventListener(new ValueEventListener() {
            @Override public void onDataChange(DataSnapshot snapshot) { value[0] = snapshot.getValue(); }
            @Override public void onCancelled(DatabaseError error) { }
        });
        // The value is read after idle, by which point the listener has run.
        idle();
        return value[0];
    }

    private ForumChatActivity chat(String key) {
        return open(ForumChatActivity.class, chatIntent(key));
    }

    private Intent chatIntent(String key) {
        Map<?, ?> stored = (Map<?, ?>) read("ForumList/" + kid + "/" + key);
        // The Forums object is built from the key and the stored name and description.
        Forums forum = new Forums(key, (String) stored.get("forumname"), (String) stored.get("desc"));
        // The ADMIN role makes the edit and delete menu items available.
        return new Intent().putExtra("FORUMINFO", forum).putExtra("ROLE", "ADMIN")
                .putExtra("IDKOMUNITAS", String.valueOf(kid));
    }

    private static void send(ForumChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.textViewauto)).setText(text);
        click(chat, R.id.fabforumchat);
    }

    private static String rowText(ForumChatActivity chat, int position, int id) {
        return text(row(chat.findViewById(R.id.recyclerViewForumchat), position), id);
    }
}
