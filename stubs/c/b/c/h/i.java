/*
 * Stand-in for the component factory interface of Firebase's common runtime (short name i): a(...)
 * builds a component from the container that the runtime hands in.
 */

package c.b.c.h;

public interface i {

    Object a(e_2 container);
}
