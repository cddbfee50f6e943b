/*
 * Stand-in for the ad SDK's ad request (short name e_2), made by its builder a_2. Its field a is the
 * request form that the interstitial's loader takes; this stand-in's request carries nothing more,
 * so the form is the request itself.
 */

package c.b.b.b.a;

public class e_2 {

    public final e_2 a = this;

    public static class a_2 {

        public e_2 a() {
            return new e_2();
        }
    }
}
