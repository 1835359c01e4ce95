// Stand-in for a Firebase Realtime Database snapshot (see FirebaseDatabase): one node of the tree.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

public class DataSnapshot {

    private final JsonElement node;

    DataSnapshot(JsonElement node) {
        this.node = node == null ? JsonNull.INSTANCE : node;
    }

    public DataSnapshot child(String path) {
        // A slash path stays one key here, unlike Firebase's nested lookup.
        return new DataSnapshot(node.isJsonObject() ? node.getAsJsonObject().get(path) : null);
    }

    public <T> T getValue(Class<T> type) {
        return node.isJsonNull() ? null : new Gson().fromJson(node, type);
    }
}
