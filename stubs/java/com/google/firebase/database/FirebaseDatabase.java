// Stand-in for the Firebase Realtime Database (not served; see README, Stand-ins): the database
// tree is read from the JSON file named by the setting "firebase.data".
package com.google.firebase.database;

public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        // Points at a local JSON file, not a server.
        return new DatabaseReference(System.getProperty("firebase.data", "stubs/data/firebase.json"));
    }
}
