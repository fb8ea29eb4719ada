// Stand-in for the Xiaomi ad SDK (an ad service, not rebuilt): what a reward video gives.
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
    public final String name;
    public final int count;

    public MMAdReward(String name, int count) {
        this.name = name;
        this.count = count;
    }

    @Override
    public String toString() {
        return "MMAdReward{name=" + name + ", count=" + count + "}";
    }
}
