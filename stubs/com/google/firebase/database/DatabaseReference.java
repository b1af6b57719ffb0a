// Stand-in for Firebase Realtime Database's reference to a node: each read takes the JSON file
// named by "firebase.database.json" as it is then (no property: an empty database) and answers on
// the main thread after the caller returns.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class DatabaseReference {

    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            String file = System.getProperty("firebase.database.json");
            DataSnapshot root;
            try {
                root = new DataSnapshot(file == null ? new JSONObject()
                        : new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)));
            } catch (Exception e) {
                listener.onCancelled(new DatabaseError(file + ": " + e.getMessage()));
                return;
            }
            listener.onDataChange(root.child(path));
        });
    }
}
