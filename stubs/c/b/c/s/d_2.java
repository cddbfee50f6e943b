/*
 * Stand-in for the shared registrar of Firebase's user-agent publisher (short name d_2); b() gives
 * the one instance.
 */

package c.b.c.s;

public final class d_2 {

    private static final d_2 INSTANCE = new d_2();

    public static d_2 b() {
        return INSTANCE;
    }
}
