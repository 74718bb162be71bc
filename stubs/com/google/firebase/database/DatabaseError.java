package com.google.firebase.database;

/**
 * Stand-in for a Firebase read error; the in-memory database never fails.
 */
public class DatabaseError {
}
