package com.google.firebase.database;

/**
 * Stand-in for the Firebase listener of a path's value.
 */
public interface ValueEventListener {
    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
