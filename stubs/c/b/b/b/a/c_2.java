/*
 * Stand-in for the ad SDK's ad listener (short name c_2): d() when an ad has loaded, a(errorCode)
 * when a load failed; both do nothing unless overridden.
 */

package c.b.b.b.a;

public class c_2 {

    public void d() {
    }

    public void a(int errorCode) {
    }
}
