// Stand-in for Firebase Realtime Database (not served here): an in-process database, nothing leaves the process.
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
