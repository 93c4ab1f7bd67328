package com.startapp.startappmobile;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.startapp.startappmobile.data.PreferenceManager;
import com.startapp.startappmobile.data.UserPref;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import backend.BackendServer;
import com.google.firebase.database.FirebaseDatabase;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * Base of the job tests: the stand-in server runs for each test class and the app points at it;
 * network calls run on the calling thread and their results arrive when the main looper idles.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static BackendServer server;

    @BeforeClass
    public static void startServer() {
        server = BackendServer.start(0);
        System.setProperty("startapp.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void runNetworkOnCallingThread() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        FirebaseDatabase.reset();
    }

    /** Runs what is queued on the main thread, network results included. */
    protected static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** Holds the network requests sent from now on, until run lets them through. */
    protected static List<Runnable> holdRequests() {
        List<Runnable> inFlight = new ArrayList<>();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(inFlight::add));
        return inFlight;
    }

    /** Lets the held requests reach the server and their answers arrive. */
    protected static void run(List<Runnable> inFlight) {
        List<Runnable> sent = new ArrayList<>(inFlight);
        inFlight.clear();
        for (Runnable request : sent) request.run();
        idle();
    }

    /** Sends a request to the stand-in server as the app would and returns the body. */
    protected static String call(String method, String path, String token, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("token", token);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        java.io.InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        try (Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }

    protected static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }

    /** Registers an account on the server and stores it as the signed-in user, as sign-in does. */
    protected static UserPref signUpAndSignIn(String first, String last, String email, String phone) throws Exception {
        call("POST", "register", null, "{\"first_name\":\"" + first + "\",\"last_name\":\"" + last
                + "\",\"password\":\"" + md5("secret") + "\",\"tanggal_lahir\":\"1990/01/01\",\"gender\":\"Laki-laki\",\"phone\":\""
                + phone + "\",\"email\":\"" + email + "\"}");
        JsonObject user = json(call("POST", "login", null,
                "{\"email\":\"" + email + "\",\"password\":\"" + md5("secret") + "\"}")).getAsJsonObject("data");
        UserPref pref = new UserPref(user.get("ID").getAsInt(), first, last, email, user.get("token").getAsString(), "");
        signIn(pref);
        return pref;
    }

    protected static JsonObject json(String body) {
        return new JsonParser().parse(body).getAsJsonObject();
    }

    /** Stores the user as the signed-in one, as sign-in does. */
    protected static void signIn(UserPref user) {
        new PreferenceManager(RuntimeEnvironment.getApplication()).storeUser(user);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        idle();
    }
}
