// Stand-in for the Firebase Realtime Database reference (see FirebaseDatabase).
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class DatabaseReference {

    private final String dataFile;

    DatabaseReference(String dataFile) {
        this.dataFile = dataFile;
    }

    /** Reads the tree and hands it to the listener on the main thread. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        // The file is read once, but Firebase calls the listener again on every later change.
        new Thread(() -> {
            try {
                String json = new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8);
                DataSnapshot snapshot = new DataSnapshot(JsonParser.parseString(json));
                main.post(() -> listener.onDataChange(snapshot));
            } catch (IOException | RuntimeException e) {
                main.post(() -> listener.onCancelled(new DatabaseError(e.toString())));
            }
        }).start();
        return listener;
    }
}
