package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for a Firebase database path ('/'-separated): reads, writes and listeners on the tree
 * of FirebaseDatabase. Listeners are called at once, on the caller's thread, and added ones again
 * after each write at, below or above their path; null removes a value.
 */
public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path.replaceAll("^/+|/+$", "");
    }

    @SuppressWarnings("unchecked")
    public void setValue(Object value) {
        Map<String, Object> node = database.root;
        String[] keys = path.split("/+");
        for (int i = 0; i < keys.length - 1; i++) {
            Object child = node.get(keys[i]);
            if (!(child instanceof Map)) node.put(keys[i], child = new TreeMap<String, Object>());
            node = (Map<String, Object>) child;
        }
        if (value == null) node.remove(keys[keys.length - 1]);
        else node.put(keys[keys.length - 1], value);
        for (Map.Entry<ValueEventListener, DatabaseReference> entry : new ArrayList<>(database.listeners.entrySet())) {
            String written = path + "/", listened = entry.getValue().path + "/";
            if (written.startsWith(listened) || listened.startsWith(written)) entry.getValue().deliver(entry.getKey());
        }
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        deliver(listener);
    }

    public void addValueEventListener(ValueEventListener listener) {
        database.listeners.put(listener, this);
        deliver(listener);
    }

    public void removeEventListener(ValueEventListener listener) {
        database.listeners.remove(listener);
    }

    private void deliver(ValueEventListener listener) {
        Object node = database.root;
        for (String key : path.split("/+")) node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        listener.onDataChange(new DataSnapshot(node));
    }
}
