/*
 * Tests ticket check-in from ScannerActivity. Server-side helpers create a community, an event and
 * a paid ticket, and the admin is signed in again. The scanner is opened through the community
 * profile's menu, and scanning is played by handing handleResult a QR result whose text is the
 * ticket id. The outcome is read from the latest toast and, for success, from the server's ticket
 * list.
 */
package com.startapp.startappmobile;

import android.content.Intent;
import android.hardware.Camera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.startapp.startappmobile.data.UserPref;
import com.startapp.startappmobile.view.communityprofile.CommunityScrollingActivity;
import com.startapp.startappmobile.view.communityprofile.scanner.ScannerActivity;

import me.dm7.barcodescanner.core.CameraWrapper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Checking a ticket in by scanning its QR code (issue 12 item 8). */
public class CheckInTest extends CommunityAppTest {

    @Test
    public void theAdminScansATicketAndItIsCheckedIn() throws Exception {
        UserPref vina = signUpAndSignIn("Vina", "Admin", "vina@checkin.test", "0816001");
        int kid = newCommunity(vina, "Makassar Jazz");
        // signUpAndSignIn stores the buyer as the signed-in user, so the admin must be signed in
        // again before the scanner opens.
        int ticket = buyTicket(signUpAndSignIn("Wawan", "Buyer", "wawan@checkin.test", "0816002"), newEvent(vina, kid, "Jazz Night"));
        signIn(vina);

        ScannerActivity scanner = openScanner(kid, "Makassar Jazz");
        scan(scanner, String.valueOf(ticket));
        assertEquals("Check-in success", ShadowToast.getTextOfLatestToast());
        // After a successful check-in, the community's ticket list carries a string value under
        // "checkin".
        assertTrue(call("GET", "komunitas/event/community-ticket/" + kid, vina.getToken(), null).contains("\"checkin\":\""));

        // A second scan of the same ticket must be refused with the earlier check-in time.
        scan(scanner, String.valueOf(ticket));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("This ticket was checked in at "));
    }

    @Test
    public void unknownTicketsAndNonAdminsAreRefused() throws Exception {
        UserPref yani = signUpAndSignIn("Yani", "Admin", "yani@checkin.test", "0816003");
        int kid = newCommunity(yani, "Padang Cooks");
        UserPref zul = signUpAndSignIn("Zul", "Buyer", "zul@checkin.test", "0816004");
        int ticket = buyTicket(zul, newEvent(yani, kid, "Rendang Class"));
        signIn(yani);

        ScannerActivity scanner = openScanner(kid, "Padang Cooks");
        // This id is expected to match no ticket of this community, so it gives the not-found
        // message.
        scan(scanner, "999999");
        assertEquals("Ticket not found in this community", ShadowToast.getTextOfLatestToast());

        // The scanner stays open while the stored user changes to the buyer, so the admin check
        // uses whoever is signed in at scan time.
        signIn(zul);
        scan(scanner, String.valueOf(ticket));
        assertEquals("Only the community admin can check tickets in", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingTheScannerReleasesTheCameraAndComingBackTakesItAgain() throws Exception {
        int kid = newCommunity(signUpAndSignIn("Ayu", "Admin", "ayu@checkin.test", "0816005"), "Medan Chess");
        CommunityScrollingActivity profile = openCommunity(kid, "Medan Chess");
        shadowOf(profile).clickMenuItem(R.id.action_scan_qr);
        ActivityController<ScannerActivity> screen = Robolectric.buildActivity(ScannerActivity.class, nextStarted(profile)).setup();
        // The camera opens on the scanner view's own thread, so it is fetched by polling rather
        // than read right after setup.
        Camera camera = camera(screen.get());
        screen.pause();
        assertTrue(shadowOf(camera).isReleased());
        screen.resume();
        // After resume the camera is looked up again, because a new one may have been opened; it
        // must not be released.
        assertFalse(shadowOf(camera(screen.get())).isReleased());
    }

    /** Waits for the scanner view to open the camera on its own thread. */
    private static Camera camera(ScannerActivity scanner) throws InterruptedException {
        // Up to 100 rounds of idle plus a 20 ms sleep give the camera about two seconds to open.
        // mCameraWrapper is a private field of the scanner view read by reflection, and it stays
        // null until the camera is open.
        for (int i = 0; i < 100; i++) {
            idle();
            CameraWrapper wrapper = ReflectionHelpers.getField(scanner.getMScannerView(), "mCameraWrapper");
            if (wrapper != null) return wrapper.mCamera;
            Thread.sleep(20);
        }
        throw new AssertionError("the camera did not open");
    }

    /** Opens the scanner from the community's menu. */
    private static ScannerActivity openScanner(int kid, String name) {
        CommunityScrollingActivity profile = openCommunity(kid, name);
        shadowOf(profile).clickMenuItem(R.id.action_scan_qr);
        // Using the intent the profile actually started keeps the scanner's extras the same as in
        // the app.
        Intent intent = nextStarted(profile);
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class, intent).setup().get();
        idle();
        return scanner;
    }

    /** Plays the camera: the scanner view hands the decoded ticket id to the activity. */
    private static void scan(ScannerActivity scanner, String text) {
        // The raw bytes and result points are null because the activity is given only the decoded
        // text.
        scanner.handleResult(new Result(text, null, null, BarcodeFormat.QR_CODE));
        idle();
    }
}
