/*
 * Stand-in for the task completion listener of Google's task library (short name c_2).
 */

package c.b.b.b.k;

public interface c_2<T> {

    void a(h<T> task);
}
