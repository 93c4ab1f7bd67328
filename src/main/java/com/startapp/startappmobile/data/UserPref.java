/*
 * Immutable record of one user's id, first and last name, email, token and picture. The
 * constructor stores each of the six arguments as given, and the getters return them unchanged, so
 * changing any value takes a new instance.
 */
package com.startapp.startappmobile.data;

/**
 * All fields are non-null and required; userId is an Int.
 */
public class UserPref {
    /**
     * A primitive int, so unlike the five String fields it can never hold null.
     */
    private final int userId;
    private final String firstName;
    private final String lastName;
    private final String email;
    private final String token;
    private final String picture;

    public UserPref(int userId, String firstName, String lastName, String email, String token, String picture) {
        this.userId = userId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.token = token;
        this.picture = picture;
    }

    public int getUserId() {
        return userId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getToken() {
        return token;
    }

    public String getPicture() {
        return picture;
    }
}
