package c.b.b.b.a.y;

/**
 * Stand-in for the ad SDK's rewarded-ad type (short name b_2); c.b.b.b.g.a.ug is the rewarded ad.
 */
public interface b_2 {
}
