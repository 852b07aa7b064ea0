/* Stand-in for the ads SDK's reward item. */
package com.google.android.gms.ads.rewarded;

/**
 * Has no amount or type, unlike the SDK's RewardItem.
 */
public class RewardItem {
}
