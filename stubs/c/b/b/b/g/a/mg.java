/*
 * Stand-in for the ad SDK's reward item (short name mg); no reward is ever paid here.
 */

package c.b.b.b.g.a;

public interface mg {
}
