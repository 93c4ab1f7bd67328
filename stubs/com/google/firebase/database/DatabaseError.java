// Stand-in for Firebase Realtime Database's DatabaseError (com.google.firebase.database); the
// in-memory stand-in never cancels a listener, so nothing creates one today.
package com.google.firebase.database;

public class DatabaseError {
    private String message;

    public String getMessage() {
        return message;
    }
}
