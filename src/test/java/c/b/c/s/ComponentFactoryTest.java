/*
 * Checks that b_2.a.a builds a c_2 whose versions are the very set the container returns for
 * e_2.class, and whose registrar is the object d_2.b() returns.
 */
package c.b.c.s;

import static org.junit.Assert.assertSame;

import java.util.Collections;
import java.util.Set;

import org.junit.Test;

public class ComponentFactoryTest {

    @Test
    public void publisherIsBuiltFromTheContainersVersionsAndTheSharedRegistrar() {
        final Set<e_2> versions = Collections.singleton(new e_2("fire-core", "19.3.0"));
        c_2 publisher = (c_2) b_2.a.a(new c.b.c.h.e_2() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> Set<T> c(Class<T> type) {
                // Any other type gets an empty set.
                return type == e_2.class ? (Set<T>) versions : Collections.<T>emptySet();
            }
        });
        assertSame(versions, publisher.versions);
        assertSame(d_2.b(), publisher.registrar);
    }
}
