// Stand-in for Firebase Realtime Database (not served here): an in-process database, nothing leaves the process.
package com.google.firebase.database;

/** Why a listener was cancelled. The in-process database never cancels one. */
public class DatabaseError {

    private final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
