// Stand-in for Firebase Realtime Database (not served here): an in-process database, nothing leaves the process.
package com.google.firebase.database;

/** The value a path held when an event was raised (null when nothing was stored there). */
public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /** Returns the value if it is an instance of valueType, else null. */
    public <T> T getValue(Class<T> valueType) {
        // Other types give null here; the SDK converts or throws.
        return valueType.isInstance(value) ? valueType.cast(value) : null;
    }
}
