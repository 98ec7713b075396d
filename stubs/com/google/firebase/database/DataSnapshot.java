/*
 * Stand-in for the Firebase Realtime Database SDK (see FirebaseDatabase): a copy of one node as it
 * was when read.
 */
package com.google.firebase.database;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.List;

public class DataSnapshot {

    private final JsonNode node;

    DataSnapshot(JsonNode node) {
        this.node = node;
    }

    public DataSnapshot child(String path) {
        JsonNode found = node;
        for (String k : path.split("/")) {
            found = found.path(k);
        }
        return new DataSnapshot(found);
    }

    /** The children in key order. */
    public Iterable<DataSnapshot> getChildren() {
        List<String> keys = new ArrayList<>();
        node.fieldNames().forEachRemaining(keys::add);
        keys.sort(null);
        List<DataSnapshot> children = new ArrayList<>();
        for (String k : keys) {
            children.add(new DataSnapshot(node.get(k)));
        }
        return children;
    }

    /** A String, number, Boolean or Map; null where the node is missing. */
    public Object getValue() {
        return getValue(Object.class);
    }

    /** Fills a bean through its no-argument constructor and setters; unknown keys are ignored. */
    public <T> T getValue(Class<T> valueType) {
        if (node.isMissingNode()) {
            return null;
        }
        return FirebaseDatabase.mapper.convertValue(node, valueType);
    }
}
