/*
 * Stand-in for Firebase's realtime database. There is no server here: the data is kept in this
 * process, one value per path ("/feedbacks/key"). getReference(path) gives a reference to a path.
 */

package com.google.firebase.database;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public final Map<String, Object> values = new ConcurrentHashMap<>();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, "/" + path);
    }
}
