// Stand-in for the Xiaomi ad SDK (an ad service, not rebuilt): a reward video loader for one tag
// id. load answers on the main thread with a new ad, numbered one more than the last, holding the
// config's reward; a blank tag id gets an error.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMAdRewardVideo {
    private static int lastAdId;
    private final String tagId;

    public MMAdRewardVideo(Context context, String tagId) {
        this.tagId = tagId;
    }

    public void onCreate() {
    }

    public void load(final MMAdConfig config, final RewardVideoAdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (tagId == null || tagId.trim().isEmpty()) {
                    listener.onRewardVideoAdLoadError(MMAdError.blankTagId(tagId));
                } else {
                    listener.onRewardVideoAdLoaded(new MMRewardVideoAd(++lastAdId,
                            new MMAdReward(config.rewardName, config.rewardCount)));
                }
            }
        });
    }

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoaded(MMRewardVideoAd ad);

        void onRewardVideoAdLoadError(MMAdError error);
    }
}
