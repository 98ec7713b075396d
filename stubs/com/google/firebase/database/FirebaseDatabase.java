/*
 * Stand-in for the Firebase Realtime Database SDK, which no registry serves here: one tree for the
 * process, held in memory as JSON. It starts from the JSON file named by -Dfirebase.data, in the
 * shape of a database export, or empty.
 */
package com.google.firebase.database;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.File;
import java.io.IOException;

public class FirebaseDatabase {

    static final ObjectMapper mapper = new ObjectMapper()
            .setSerializationInclusion(JsonInclude.Include.NON_NULL)
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    private static FirebaseDatabase instance;
    final ObjectNode root;

    private FirebaseDatabase(ObjectNode root) {
        this.root = root;
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            String data = System.getProperty("firebase.data");
            try {
                instance = new FirebaseDatabase(data == null ? mapper.createObjectNode()
                        : (ObjectNode) mapper.readTree(new File(data)));
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read " + data, e);
            }
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, new String[0]).child(path);
    }
}
