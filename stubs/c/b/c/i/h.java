/*
 * Stand-in for a reference of Firebase's realtime database (short name h). There is no server here:
 * the data is kept in this process, one value per path ("/feedbacks/key"). b() gives the root,
 * a(child) a child reference, and a(value) stores the value at the path, replacing what was there.
 */

package c.b.c.i;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class h {

    public static final Map<String, Object> values = new ConcurrentHashMap<>();

    private final String path;

    private h(String path) {
        this.path = path;
    }

    public static h b() {
        return new h("");
    }

    public h a(String child) {
        return new h(path + "/" + child);
    }

    public c.b.b.b.k.h<Void> a(Object value) {
        values.keySet().removeIf(key -> key.startsWith(path + "/"));
        values.put(path, value);
        return new c.b.b.b.k.h<>();
    }
}
