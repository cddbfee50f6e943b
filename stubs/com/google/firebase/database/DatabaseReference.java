/*
 * Stand-in for a reference of Firebase's realtime database: child(name) gives a child reference, and
 * setValue(value) stores the value at the path, replacing what was there.
 */

package com.google.firebase.database;

import com.google.android.gms.tasks.Task;

public class DatabaseReference {

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String child) {
        return new DatabaseReference(database, path + "/" + child);
    }

    public Task<Void> setValue(Object value) {
        database.values.keySet().removeIf(key -> key.startsWith(path + "/"));
        database.values.put(path, value);
        return new Task<>();
    }
}
