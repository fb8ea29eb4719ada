// Stand-in for the Xiaomi ad SDK (an ad service, not rebuilt): what an ad request asks for.
package com.xiaomi.ad.mediation;

import android.app.Activity;

public class MMAdConfig {
    public int adCount;
    public int imageWidth;
    public int imageHeight;
    public int viewWidth;
    public int viewHeight;
    public int rewardCount;
    public String rewardName;
    public String userId;
    public boolean supportDeeplink;
    private Activity feedActivity;
    private Activity rewardVideoActivity;

    public void setFeedActivity(Activity activity) {
        feedActivity = activity;
    }

    public void setRewardVideoActivity(Activity activity) {
        rewardVideoActivity = activity;
    }
}
