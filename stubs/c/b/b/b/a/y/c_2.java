/*
 * Stand-in for the ad SDK's rewarded-ad listener (short name c_2); a(int) is a failed load and
 * a(mg) an earned reward.
 */

package c.b.b.b.a.y;

import c.b.b.b.g.a.mg;

public interface c_2 {

    void A();

    void B();

    void I();

    void L();

    void a(int errorCode);

    void a(mg rewardItem);

    void l();

    void m();
}
