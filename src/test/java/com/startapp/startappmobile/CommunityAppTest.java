package com.startapp.startappmobile;

import android.content.Intent;
import android.os.Parcelable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.startapp.startappmobile.data.UserPref;
import com.startapp.startappmobile.data.local.KomunitasByUser;
import com.startapp.startappmobile.view.communityprofile.CommunityScrollingActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Small helpers shared by the community job tests (area C1): server set-up and list rows. */
abstract class CommunityAppTest extends AppTest {

    /** Creates a community with the user as its admin and returns its id. */
    static int newCommunity(UserPref admin, String name) throws Exception {
        return Integer.parseInt(json(call("POST", "komunitas/insert", admin.getToken(),
                "{\"nama\":\"" + name + "\",\"alamat\":\"Jl. Merdeka 1\",\"bidang\":\"Tech\"}")).get("message").getAsString());
    }

    /** The user asks to join; with an admin given, the admin then sets the member's status. */
    static void join(UserPref user, int kid, UserPref admin, String status) throws Exception {
        call("POST", "komunitas/member/insert", user.getToken(), "{\"id_komunitas\":" + kid + "}");
        if (admin != null) call("POST", "komunitas/member/update-status", admin.getToken(),
                "{\"userid\":" + user.getUserId() + ",\"id_komunitas\":" + kid + ",\"status\":\"" + status + "\"}");
    }

    /** Creates an event of the community and returns its id. */
    static int newEvent(UserPref admin, int kid, String name) throws Exception {
        call("POST", "komunitas/event/insert", admin.getToken(), "{\"id_komunitas\":" + kid + ",\"nama\":\"" + name
                + "\",\"harga\":50000,\"kuota\":10,\"status\":\"OPEN\",\"event_start\":\"2030-01-01 10:00:00\",\"event_end\":\"2030-01-01 12:00:00\"}");
        int id = 0;
        for (JsonElement e : json(call("GET", "komunitas/event/" + kid, admin.getToken(), null)).getAsJsonArray("data"))
            if (e.getAsJsonObject().get("nama").getAsString().equals(name)) id = e.getAsJsonObject().get("ID").getAsInt();
        return id;
    }

    /** The user buys a paid ticket of the event and gets its id. */
    static int buyTicket(UserPref buyer, int eventId) throws Exception {
        call("POST", "komunitas/event/insert-tiket", buyer.getToken(),
                "[{\"user_id\":" + buyer.getUserId() + ",\"event_id\":" + eventId + ",\"status\":\"PAID\",\"tanggal_bayar\":\"2029-12-01 09:00:00\"}]");
        JsonArray mine = json(call("GET", "komunitas/event/my-tiket", buyer.getToken(), null)).getAsJsonArray("data");
        return mine.get(mine.size() - 1).getAsJsonObject().get("ID").getAsInt();
    }

    static CommunityScrollingActivity openCommunity(int kid, String name) {
        CommunityScrollingActivity activity = Robolectric.buildActivity(CommunityScrollingActivity.class, communityIntent(kid, name)).setup().get();
        idle();
        layout(activity.getWindow().getDecorView());
        return activity;
    }

    /** The intent that opens a community's profile, as the community lists give it. */
    static Intent communityIntent(int kid, String name) {
        return new Intent(RuntimeEnvironment.getApplication(), CommunityScrollingActivity.class)
                .putExtra("komunitas", (Parcelable) new KomunitasByUser(kid, name, "Jl. Merdeka 1", "", "", ""));
    }

    /** Selects a tab of the community profile and returns its fragment. */
    static <T extends Fragment> T tab(CommunityScrollingActivity activity, int index, Class<T> type) {
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(index).select();
        layout(activity.getWindow().getDecorView());
        idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    static View row(View list, int position) {
        layout(list);
        return ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view, int id) {
        return ((android.widget.TextView) view.findViewById(id)).getText().toString();
    }

    static int rows(View list) {
        return ((RecyclerView) list).getAdapter().getItemCount();
    }

    /** Pulls the list down, as a swipe does. */
    static void swipe(View layout) {
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(layout, "mListener").onRefresh();
        idle();
    }
}
