// Stand-in for the Xiaomi ad SDK (an ad service, not rebuilt): one reward video. showAd plays it
// plainly on the main thread: shown, video complete, reward, closed. An ad can be shown once; a
// second showAd answers with an error.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.ad.mediation.MMAdError;

public class MMRewardVideoAd {
    public final int mAdId;
    private final MMAdReward reward;
    private RewardVideoAdInteractionListener listener;
    private boolean shown;

    public MMRewardVideoAd(int adId, MMAdReward reward) {
        this.mAdId = adId;
        this.reward = reward;
    }

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (shown) {
                    listener.onAdError(MMRewardVideoAd.this, new MMAdError(-2, "ad " + mAdId + " was shown already"));
                    return;
                }
                shown = true;
                listener.onAdShown(MMRewardVideoAd.this);
                listener.onAdVideoComplete(MMRewardVideoAd.this);
                listener.onAdReward(MMRewardVideoAd.this, reward);
                listener.onAdClosed(MMRewardVideoAd.this);
            }
        });
    }

    public interface RewardVideoAdInteractionListener {
        void onAdShown(MMRewardVideoAd ad);

        void onAdClicked(MMRewardVideoAd ad);

        void onAdError(MMRewardVideoAd ad, MMAdError error);

        void onAdVideoComplete(MMRewardVideoAd ad);

        void onAdClosed(MMRewardVideoAd ad);

        void onAdReward(MMRewardVideoAd ad, MMAdReward reward);

        void onAdVideoSkipped(MMRewardVideoAd ad);
    }
}
