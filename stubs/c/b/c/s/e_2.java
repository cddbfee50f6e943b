/*
 * Stand-in for a library version of Firebase's user-agent publisher (short name e_2).
 */

package c.b.c.s;

public final class e_2 {

    public final String name;
    public final String version;

    public e_2(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
