// Stand-in for Firebase Realtime Database (not served here): an in-process database, nothing leaves the process.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.Map;

/**
 * The one database of the process. Each path holds its own value: writing a path leaves its
 * parent and children as they were. Reads and write results are never run inside the call that
 * causes them: they are posted to the main thread and run there in the order they arose.
 */
public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    /**
     * Flat map from path to value; in the SDK, reading a parent returns its children, and writing
     * it replaces them.
     */
    private final Map<String, Object> values = new HashMap<>();

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /** Returns a reference to the root, the path "". */
    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, normalise(path));
    }

    /** Drops empty segments, so "/a//b/" and "a/b" name the same path and "/" is the root "". */
    static String normalise(String path) {
        StringBuilder normalised = new StringBuilder();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                if (normalised.length() > 0) {
                    normalised.append('/');
                }
                normalised.append(segment);
            }
        }
        return normalised.toString();
    }

    /**
     * Stores the value at the path (null removes it), then posts the task's success.
     */
    synchronized Task<Void> write(String path, Object value) {
        if (value == null) {
            values.remove(path);
        } else {
            values.put(path, value);
        }
        TaskCompletionSource<Void> result = new TaskCompletionSource<>();
        post(() -> result.setResult(null));
        return result.getTask();
    }

    /** Posts the listener the value stored at the path now, without registering it. */
    synchronized void read(String path, ValueEventListener listener) {
        DataSnapshot snapshot = new DataSnapshot(values.get(path));
        post(() -> listener.onDataChange(snapshot));
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
