/*
 * Stand-in for Firebase's user-agent publisher (short name c_2), built from the registered library
 * versions and the shared registrar, keeping both.
 */

package c.b.c.s;

import java.util.Set;

public final class c_2 {

    public final Set<e_2> versions;
    public final d_2 registrar;

    public c_2(Set<e_2> versions, d_2 registrar) {
        this.versions = versions;
        this.registrar = registrar;
    }
}
