/*
 * Stand-in for the component container of Firebase's common runtime (short name e_2), which the
 * runtime hands to each factory: c(type) gives the set of the registered instances of that type.
 */

package c.b.c.h;

import java.util.Set;

public interface e_2 {

    <T> Set<T> c(Class<T> type);
}
