/*
 * Stand-in for the ad SDK's rewarded-ad type (short name b_2); c.b.b.b.g.a.ug is the rewarded ad.
 */

package c.b.b.b.a.y;

public interface b_2 {
}
