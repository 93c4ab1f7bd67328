/*
 * Immutable forum record of id, name and description that can travel in a Parcel: writeToParcel
 * writes the three strings, and CREATOR rebuilds an instance from them.
 */
package com.startapp.startappmobile.data.local;

import android.os.Parcel;
import android.os.Parcelable;

public class Forums implements Parcelable {
    private final String id;
    private final String forumname;
    private final String forumdesch;

    public Forums(String id, String forumname, String forumdesch) {
        this.id = id;
        this.forumname = forumname;
        this.forumdesch = forumdesch;
    }

    public String getId() {
        return id;
    }

    public String getForumname() {
        return forumname;
    }

    public String getForumdesch() {
        return forumdesch;
    }

    @Override
    public int describeContents() {
        // Zero flags, since the parcel carries only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(forumname);
        dest.writeString(forumdesch);
    }

    public static final Creator<Forums> CREATOR = new Creator<Forums>() {
        @Override
        public Forums createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the three reads match the write order id,
            // forumname, forumdesch; reordering either side swaps fields.
            return new Forums(in.readString(), in.readString(), in.readString());
        }

        @Override
        public Forums[] newArray(int size) {
            return new Forums[size];
        }
    };
}
