/* Stand-in for the ads SDK's reward listener. */
package e4;

public interface o_2 {
    void a(v4.a_2 rewardItem);
}
