/*
 * Drives a signed-in user's home screen under Robolectric. Before each test, signIn signs up a new
 * account and stores a latitude of its own. The test then seeds the server with people at chosen
 * offsets north of that spot, and with communities owned by the account, before building
 * HomeActivity. All list reads force a layout of the RecyclerView rv_home_user and are taken after
 * switching tabs, so count, row, rowText and names report whichever list that view holds. Searches
 * and the distance dialog are driven through the keyboard action and the dialog buttons, and each
 * action is followed by idle so server answers land before the asserts.
 */
package com.startapp.startappmobile;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.startapp.startappmobile.data.PreferenceManager;
import com.startapp.startappmobile.data.UserPref;
import com.startapp.startappmobile.data.local.GetFriends;
import com.startapp.startappmobile.data.local.KomunitasByUser;
import com.startapp.startappmobile.data.local.News;
import com.startapp.startappmobile.data.local.People;
import com.startapp.startappmobile.view.chatting.ListChattingActivity;
import com.startapp.startappmobile.view.community.mycommunity.MyCommunityActivity;
import com.startapp.startappmobile.view.communityprofile.CommunityScrollingActivity;
import com.startapp.startappmobile.view.daftarteman.FriendlistActivity;
import com.startapp.startappmobile.view.friendrequest.RequestActivity;
import com.startapp.startappmobile.view.friendsprofile.FriendActivity;
import com.startapp.startappmobile.view.home.HomeActivity;
import com.startapp.startappmobile.view.mytickets.Myctickets_Activity;
import com.startapp.startappmobile.view.news.DisplayNewsActivity;
import com.startapp.startappmobile.view.opening.LandingActivity;
import com.startapp.startappmobile.view.personalprofile.PersonalActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 8: the home screen of a signed-in user (people nearby, search, distance, communities, categories, menu). */
public class HomeTest extends AppTest {
    /**
     * Static and never reset; it keeps emails and each test's latitude apart across the whole
     * class.
     */
    private static int n = 0;
    /** This test's spot: 5 degrees (~550 km) away from the people other tests place. */
    private double lat;
    /**
     * The signed-in account; community() posts with its token, so it owns every community a test
     * creates.
     */
    private UserPref me;

    @Before
    public void signIn() throws Exception {
        // The bump comes before lat is set: n = 1 gives -62.5 + 5 = -57.5, and n = 2 gives -52.5.
        n++;
        lat = -62.5 + n * 5;
        me = signUpAndSignIn("Me", "Home", "me" + n + "@home.id", "0811" + n);
        // Longitude is 100.0 here and for every seeded person, so distances depend on the latitude
        // difference alone.
        prefs().saveLatitudeLongitude(String.valueOf(lat), "100.0");
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void peopleNearbyComeFromTheStoredLocationAndDistanceAndOpenTheirProfile() throws Exception {
        // Stored before the screen is built, so the first load already uses 20 km.
        prefs().saveDistanceSetting(20);
        JsonObject budi = person("Budi", 0.1);   // ~11 km
        person("Far", 0.3);                       // ~33 km, beyond 20
        HomeActivity home = home();
        // Of the two seeded people, only the one about 11 km away is within 20 km.
        assertEquals(1, count(home));
        assertEquals("Budi Test", rowText(home, 0, R.id.txtName));
        row(home, 0).performClick();
        Intent started = nextStarted(home);
        assertEquals(FriendActivity.class.getName(), started.getComponent().getClassName());
        // The profile gets the server's numeric ID as a string inside the People extra.
        assertEquals(budi.get("ID").getAsString(), ((People) started.getParcelableExtra("FRIEND")).getId());
    }

    @Test
    public void searchPeopleByNameWithTheKeyboardAndOpenTheProfile() throws Exception {
        JsonObject budi = person("Budi", 0.1);
        person("Andi", 0.1);
        HomeActivity home = home();
        assertEquals(2, count(home));
        // The lowercase "bud" must match "Budi", so matching ignores case.
        search(home, "bud");
        assertEquals(1, count(home));
        assertEquals("Budi Test", rowText(home, 0, R.id.txtName));
        row(home, 0).performClick();
        assertEquals(budi.get("ID").getAsString(), ((People) nextStarted(home).getParcelableExtra("FRIEND")).getId());
        // An empty query brings back both nearby people.
        search(home, "");
        assertEquals(2, count(home));
    }

    @Test
    public void theDistanceDialogSavesAndReloadsOrCancels() throws Exception {
        person("Near", 0.1);
        person("Mid", 0.3);
        HomeActivity home = home();
        assertEquals(2, count(home));
        AlertDialog dialog = distanceDialog(home);
        EditText input = (EditText) shadowOf(dialog).getView();
        // With no distance stored, the dialog starts at 50.
        assertEquals("50", input.getText().toString());
        input.setText("20");
        // Positive saves 20 and reloads, so the person about 33 km away drops out.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(20, prefs().getDistanceSetting());
        assertEquals(1, count(home));
        assertEquals("Near Test", rowText(home, 0, R.id.txtName));

        dialog = distanceDialog(home);
        ((EditText) shadowOf(dialog).getView()).setText("5");
        // Negative with 5 typed only closes the dialog; the stored setting stays 20.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(20, prefs().getDistanceSetting());
    }

    @Test
    public void communitiesByKeywordNewsWithoutOneAndTheirScreens() throws Exception {
        // The counter suffix makes the name unique, so a search in this test cannot match
        // communities left by other tests.
        int kid = community("Runners" + n, "Sport");
        call("POST", "komunitas/news/insert", me.getToken(),
                "{\"id_komunitas\":" + kid + ",\"judul\":\"Race day\",\"konten\":\"Sunday 6am\",\"kategori\":\"Info\"}");
        HomeActivity home = home();
        // With no keyword, the community tab lists news from the user's communities; only the news
        // just posted is expected.
        click(home, R.id.navigation_komunitas);
        assertEquals(1, count(home));
        assertEquals("Race day", rowText(home, 0, R.id.tvnewstitle));
        row(home, 0).performClick();
        Intent news = nextStarted(home);
        assertEquals(DisplayNewsActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("Race day", ((News) news.getParcelableExtra("NEWS")).getJudul());
        assertEquals(String.valueOf(kid), news.getStringExtra("IDKOMUNITAS"));
        // ROLE only has to be present; its value is not checked.
        assertTrue(news.hasExtra("ROLE"));

        // A lowercase keyword must find the community that was named with a capital letter.
        search(home, "runners" + n);
        assertEquals(1, count(home));
        assertEquals("Runners" + n, rowText(home, 0, R.id.txtNamesc));
        row(home, 0).performClick();
        Intent profile = nextStarted(home);
        assertEquals(CommunityScrollingActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(kid, ((KomunitasByUser) profile.getParcelableExtra("komunitas")).getID());
    }

    @Test
    public void categoriesFilterListTheirCommunitiesAndClearRestoresTheGrid() throws Exception {
        community("Choir" + n, "Music");
        HomeActivity home = home();
        click(home, R.id.navigation_kategori);
        // The category grid is counted before filtering so that clearing can be compared with it.
        int all = count(home);
        assertTrue(all > 1);
        // Uppercase "MUS" must match the single category "Music".
        search(home, "MUS");
        assertEquals(1, count(home));
        assertEquals("Music", rowText(home, 0, R.id.textView30));
        assertEquals(View.GONE, home.findViewById(R.id.pbHome).getVisibility());
        // Tapping a category lists its communities and shows the clear button.
        row(home, 0).performClick();
        idle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.btnclearsearching).getVisibility());
        assertTrue(names(home, R.id.txtNamesc).contains("Choir" + n));
        // Clearing restores the full grid and hides the button again.
        click(home, R.id.btnclearsearching);
        assertEquals(all, count(home));
        assertEquals(View.GONE, home.findViewById(R.id.btnclearsearching).getVisibility());
    }

    @Test
    public void theMenuOpensEachScreenAndTheFriendList() throws Exception {
        // Two degrees is about 220 km, well outside the 50 km default, so the friend in the list
        // must come from the friendship and not from nearness.
        JsonObject friend = person("Sari", 2.0);
        call("GET", "add-friend/" + friend.get("ID").getAsInt(), me.getToken(), null);
        // person() returns the login data, so its token lets the friend accept the request.
        call("GET", "accept-friend/" + me.getUserId(), friend.get("token").getAsString(), null);
        HomeActivity home = home();
        assertEquals(PersonalActivity.class.getName(), menu(home, R.id.menu_profile));
        assertEquals(RequestActivity.class.getName(), menu(home, R.id.menu_requests));
        assertEquals(ListChattingActivity.class.getName(), menu(home, R.id.menu_chats));
        assertEquals(Myctickets_Activity.class.getName(), menu(home, R.id.menu_tickets));
        assertEquals(MyCommunityActivity.class.getName(), menu(home, R.id.menu_communities));
        // Opened separately from the menu helper so the extras of the started intent can be
        // checked.
        shadowOf(home).clickMenuItem(R.id.menu_friends);
        idle();
        Intent friends = nextStarted(home);
        assertEquals(FriendlistActivity.class.getName(), friends.getComponent().getClassName());
        ArrayList<GetFriends> list = friends.getParcelableArrayListExtra("FRIENDS");
        assertEquals(1, list.size());
        assertEquals("Sari", list.get(0).getFirst_name());
    }

    @Test
    public void logOutClearsTheUserAndReturnsToTheLandingScreen() throws Exception {
        HomeActivity home = home();
        assertEquals(LandingActivity.class.getName(), menu(home, R.id.menu_logout));
        // Logging out must leave an empty token in the stored user and finish the screen.
        assertEquals("", prefs().getUser().getToken());
        assertTrue(home.isFinishing());
    }

    // ---------------------------------------------------------------- rules: people nearby

    @Test
    public void anUnsetDistanceUsesFiftyKilometres() throws Exception {
        person("Forty", 0.36);   // ~40 km
        person("Sixty", 0.54);   // ~60 km
        HomeActivity home = home();
        // signIn stores no distance, so the 50 km default is expected to keep only the person at
        // about 40 km.
        assertEquals(1, count(home));
        assertEquals("Forty Test", rowText(home, 0, R.id.txtName));
    }

    @Test
    public void aNameSearchKeepsToTheDistance() throws Exception {
        person("Budi", 0.1);
        person("Budiman", 0.6);   // ~67 km
        HomeActivity home = home();
        search(home, "budi");
        // A name search still applies the distance, so the match at about 67 km is left out.
        assertEquals(1, count(home));
        assertEquals("Budi Test", rowText(home, 0, R.id.txtName));
    }

    @Test
    public void aBlankNameReloadsPeopleNearby() throws Exception {
        person("Budi", 0.1);
        person("Andi", 0.2);
        HomeActivity home = home();
        search(home, "budi");
        assertEquals(1, count(home));
        // Whitespace alone counts as blank and reloads the full nearby list.
        search(home, "   ");
        assertEquals(2, count(home));
    }

    @Test
    public void aLocationFixIsStoredAndReloadsPeopleNearby() throws Exception {
        // Moves the stored spot away so nobody is nearby at first; granting the location
        // permission before building lets the screen ask for updates.
        prefs().saveLatitudeLongitude("0", "0");
        person("Budi", 0.1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        HomeActivity home = home();
        assertEquals(0, count(home));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(100.0);
        fix.setTime(System.currentTimeMillis());
        // The simulated fix must be written to preferences as String.valueOf(lat) and must trigger
        // a new nearby load.
        shadowOf(home.getLocationManager()).simulateLocation(fix);
        idle();
        assertEquals(String.valueOf(lat), prefs().getLatitude());
        assertEquals(1, count(home));
    }

    @Test
    public void aRefusedRequestShowsItsErrorAndStopsTheProgress() throws Exception {
        // Signs in with the token "expired" while keeping the real user id, so the server rejects
        // the nearby request.
        signIn(new UserPref(me.getUserId(), "Me", "Home", me.getEmail(), "expired", ""));
        HomeActivity home = home();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("nearest teman: "));
        assertEquals(View.GONE, home.findViewById(R.id.pbHome).getVisibility());
    }

    @Test
    public void aKeyOtherThanSearchLeavesTheProgressOff() throws Exception {
        HomeActivity home = home();
        ((EditText) home.findViewById(R.id.editTextpesan)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        assertEquals(View.GONE, home.findViewById(R.id.pbHome).getVisibility());
    }

    @Test
    public void aRecycledRowWithoutAPictureShowsThePlaceholderNotTheLastPhoto() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.jpg");
        // Writes a real 64x48 JPEG whose path is stored as the photo, so the first matching row
        // loads an actual bitmap.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        person("Budi", 0.1, photo.getPath());
        community("Pictured" + n, "Art", photo.getPath());
        // Six more rows without pictures make the list longer than one row, so rows get recycled
        // while scrolling.
        for (int i = 0; i < 6; i++) {
            person("Budi" + i, 0.2, "");
            community("Pictured" + n + "Plain" + i, "Art", "");
        }
        HomeActivity home = home();
        // Once the photographed row's view has been reused, it must no longer hold that bitmap.
        assertFalse(reusedPicture(home, "budi", R.id.imageViewPhoto) instanceof BitmapDrawable);
        click(home, R.id.navigation_komunitas);
        assertFalse(reusedPicture(home, "pictured" + n, R.id.imgCommunitysc) instanceof BitmapDrawable);
    }

    // ---------------------------------------------------------------- helpers

    /** Searches, waits for the first row's photo, then scrolls a list one row high until a later row reuses that row. */
    private static Drawable reusedPicture(HomeActivity home, String keyword, int id) throws Exception {
        // Filters to the keyword so the row with the photo comes first.
        search(home, keyword);
        ImageView image = row(home, 0).findViewById(id);
        // Polls for up to 200 x 25 ms = 5 s, because the photo loads on another thread and idle
        // alone may not wait for it.
        for (int i = 0; i < 200 && !(image.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(25);
            idle();
        }
        assertTrue(image.getDrawable() instanceof BitmapDrawable);
        RecyclerView rv = home.findViewById(R.id.rv_home_user);
        int h = rv.getChildAt(0).getHeight();
        // Shrinking the list to one row high leaves a single holder on screen, so every scroll
        // makes the RecyclerView rebind that view to a later row.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, h);
        RecyclerView.ViewHolder holder = null;
        // Scrolls one row at a time, at most six times, until the holder containing the original
        // ImageView is bound to position 1 or later.
        for (int i = 0; i < 6 && (holder == null || holder.getAdapterPosition() < 1); i++) {
            rv.scrollBy(0, h);
            holder = rv.findContainingViewHolder(image);
        }
        assertTrue(holder != null && holder.getAdapterPosition() > 0);
        return image.getDrawable();
    }

    /**
     * A new PreferenceManager on the application context for each call, so reads see what the
     * screen stored.
     */
    private static PreferenceManager prefs() {
        return new PreferenceManager(RuntimeEnvironment.getApplication());
    }

    /** Registers "<first> Test" and places them dLat degrees north of this test's spot; returns its login data. */
    private JsonObject person(String first, double dLat) throws Exception {
        // An empty photo string registers the person without a picture.
        return person(first, dLat, "");
    }

    private JsonObject person(String first, double dLat, String photo) throws Exception {
        // The email uses the lowercased first name plus the counter, so the same first name can be
        // registered again in another test.
        String email = first.toLowerCase() + n + "@home.id";
        // The JSON is built by concatenation, so names and photo paths must not contain quotes;
        // the password is sent as an md5 hash of "secret".
        call("POST", "register", null, "{\"first_name\":\"" + first + "\",\"last_name\":\"Test\",\"password\":\""
                + md5("secret") + "\",\"email\":\"" + email + "\",\"phone\":\"-\",\"photo\":\"" + photo + "\"}");
        JsonObject user = json(call("POST", "login", null,
                "{\"email\":\"" + email + "\",\"password\":\"" + md5("secret") + "\"}")).getAsJsonObject("data");
        // The location is posted with the person's own token at this test's latitude plus dLat.
        call("POST", "insert-location", user.get("token").getAsString(),
                "{\"latitude\":" + (lat + dLat) + ",\"longitude\":100.0}");
        return user;
    }

    /** Creates a community with the signed-in user as its admin; returns its id. */
    private int community(String name, String field) throws Exception {
        return community(name, field, "");
    }

    private int community(String name, String field, String picture) throws Exception {
        JsonObject answer = json(call("POST", "komunitas/insert", me.getToken(),
                "{\"nama\":\"" + name + "\",\"bidang\":\"" + field + "\",\"gambar\":\"" + picture + "\"}"));
        // The new community's id comes back as the "message" string; parseInt throws
        // NumberFormatException if it is not a number.
        return Integer.parseInt(answer.get("message").getAsString());
    }

    private static HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        return home;
    }

    private static void search(HomeActivity home, String text) {
        EditText box = home.findViewById(R.id.editTextpesan);
        box.setText(text);
        // Running the editor action triggers the search; the tests never rely on the text change
        // alone.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    private static AlertDialog distanceDialog(HomeActivity home) {
        // Clicking searchButton is expected to open the distance dialog, which must be showing.
        click(home, R.id.searchButton);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static String menu(HomeActivity home, int item) {
        shadowOf(home).clickMenuItem(item);
        idle();
        // Returns the class name of the activity that the menu item started.
        return nextStarted(home).getComponent().getClassName();
    }

    private static RecyclerView list(HomeActivity home) {
        RecyclerView rv = home.findViewById(R.id.rv_home_user);
        // A 6000-pixel-high layout is enough to give every row in these tests' short lists a
        // holder; rows outside the laid-out area would return null in row.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        return rv;
    }

    private static int count(HomeActivity home) {
        // Counts from the adapter, so rows that are not laid out are still included.
        return list(home).getAdapter().getItemCount();
    }

    private static View row(HomeActivity home, int position) {
        return list(home).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(HomeActivity home, int position, int id) {
        return ((android.widget.TextView) row(home, position).findViewById(id)).getText().toString();
    }

    private static List<String> names(HomeActivity home, int id) {
        List<String> out = new ArrayList<>();
        // count is recomputed on every loop, and each call lays the list out again.
        for (int i = 0; i < count(home); i++) out.add(rowText(home, i, id));
        return out;
    }
}
