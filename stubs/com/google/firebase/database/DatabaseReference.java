/*
 * Stand-in for the Firebase Realtime Database SDK (see FirebaseDatabase): a path in the in-memory
 * tree. Writes take effect at once; a single-value read answers later on the main looper.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Arrays;
import java.util.Map;

public class DatabaseReference {

    private static long lastPush;
    private final FirebaseDatabase db;
    private final String[] path;

    DatabaseReference(FirebaseDatabase db, String[] path) {
        this.db = db;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        String[] keys = Arrays.stream(pathString.split("/")).filter(k -> !k.isEmpty()).toArray(String[]::new);
        String[] joined = Arrays.copyOf(path, path.length + keys.length);
        System.arraycopy(keys, 0, joined, path.length, keys.length);
        return new DatabaseReference(db, joined);
    }

    /** A new child whose key sorts after every key pushed before it. */
    public DatabaseReference push() {
        synchronized (DatabaseReference.class) {
            lastPush = Math.max(System.currentTimeMillis(), lastPush + 1);
            return child(String.format("-%015d", lastPush));
        }
    }

    public String getKey() {
        return path.length == 0 ? null : path[path.length - 1];
    }

    /** Stores a String, number, Boolean, Map or bean (null fields left out); null removes the node. */
    public void setValue(Object value) {
        JsonNode node = FirebaseDatabase.mapper.valueToTree(value);
        ObjectNode parent = db.root;
        for (int i = 0; i < path.length - 1; i++) {
            JsonNode next = parent.get(path[i]);
            parent = next instanceof ObjectNode ? (ObjectNode) next : parent.putObject(path[i]);
        }
        if (node == null || node.isNull()) {
            parent.remove(getKey());
        } else {
            parent.set(getKey(), node);
        }
    }

    public void updateChildren(Map<String, Object> update) {
        for (Map.Entry<String, Object> entry : update.entrySet()) {
            child(entry.getKey()).setValue(entry.getValue());
        }
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            JsonNode node = db.root;
            for (String key : path) {
                node = node.path(key);
            }
            listener.onDataChange(new DataSnapshot(node.deepCopy()));
        });
    }
}
