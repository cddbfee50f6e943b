/*
 * Stand-in for Firebase Messaging: there is no push server here, so subscribing only records the
 * topic in this process.
 */

package com.google.firebase.messaging;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import c.b.b.b.k.h;

public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public final Set<String> topics = ConcurrentHashMap.newKeySet();

    public static FirebaseMessaging b() {
        return INSTANCE;
    }

    public h<Void> a(String topic) {
        topics.add(topic);
        return new h<>();
    }
}
