// Stand-in for Firebase Realtime Database (not served here): an in-process database, nothing leaves the process.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;

/** A path in the process's one database. */
public class DatabaseReference {

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        // Unlike the SDK, no path characters such as '.' or '#' are rejected.
        return new DatabaseReference(database, FirebaseDatabase.normalise(path + "/" + pathString));
    }

    /**
     * Stores the value here (null removes it). The returned task succeeds later on the main thread.
     */
    public Task<Void> setValue(Object value) {
        return database.write(path, value);
    }

    /** The listener gets the value stored here now, later on the main thread, and nothing after. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.read(path, listener);
    }
}
