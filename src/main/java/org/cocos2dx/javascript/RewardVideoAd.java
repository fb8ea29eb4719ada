/*
 * Drives Xiaomi mediation reward video ads through static state shared by the game. initRewardAd
 * creates the loader bound to the activity, loadAd requests an ad whose result the load listener
 * stores in mAd, canShowAd checks for a held ad, and showAd attaches the interaction listener and
 * plays it. Playback events are forwarded to JavaScript on window.xm via NativeUtils. Calls must
 * run in the order init, load, then show.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

public class RewardVideoAd {
    private static String TAG =  "RewardVideoAd";
    // reward video ad tag id
    private static String AD_VER_TAG_ID = "YOUR_REWARD_VIDEO_TAG_ID";

    private static AppActivity mActivity;
    private static MMAdRewardVideo mAdRewardVideo;
    /**
     * Holds the loaded ad between loadAd and showAd; LiveData setValue must run on the main
     * thread, so the listeners that call it rely on being invoked there.
     */
    private static MutableLiveData<MMRewardVideoAd> mAd = new MutableLiveData<>();
    private static MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();

    private static MMAdRewardVideo.RewardVideoAdListener mRewardVideoAdListener = new MMAdRewardVideo.RewardVideoAdListener() {
        @Override
        public void onRewardVideoAdLoaded(MMRewardVideoAd ad) {
            // A null loaded ad is treated as a failure and posted to mAdError with code -100
            // instead of being stored.
            if (ad != null) {
                mAd.setValue(ad);
                Log.d(TAG, "onRewardVideoAdLoaded true");
            } else {
                mAdError.setValue(new MMAdError(-100));
                Log.d(TAG, "onRewardVideoAdLoaded false");
            }
        }

        @Override
        public void onRewardVideoAdLoadError(MMAdError error) {
            Log.d(TAG, "onRewardVideoAdLoadError: " + error);
            mAdError.setValue(error);
        }
    };

    private static MMRewardVideoAd.RewardVideoAdInteractionListener rewardListener = new MMRewardVideoAd.RewardVideoAdInteractionListener() {
        @Override
        public void onAdShown(MMRewardVideoAd mad) {
            Log.d(TAG, "onAdShown " + (mad.mAdId));
            mAd.setValue(null);
        }

        @Override
        public void onAdClicked(MMRewardVideoAd mad) {
            Log.d(TAG, "onAdClicked " + (mad.mAdId));
        }

        @Override
        public void onAdError(MMRewardVideoAd mad, MMAdError error) {
            Log.d(TAG, "onAdError " + (error));
            // A playback error is reported through the JavaScript load-failed callback, with the
            // ad id and a second argument of 1.
            NativeUtils.evalJavaScriptString("window.xm.native_onRewardVideoLoadFailed("+mad.mAdId+",1);");
        }

        @Override
        public void onAdVideoComplete(MMRewardVideoAd mad) {
            Log.d(TAG, "onAdVideoComplete " + (mad.mAdId));
        }

        @Override
        public void onAdClosed(MMRewardVideoAd mad) {
            Log.d(TAG, "onAdClosed " + (mad.mAdId));
            NativeUtils.evalJavaScriptString("window.xm.native_onRewardVideoClosed("+mad.mAdId+");");

        }

        @Override
        public void onAdReward(MMRewardVideoAd mad, MMAdReward reward) {
            Log.d(TAG, "onAdReward" + mad.mAdId + "," + reward);
            // Only the ad id is forwarded; the reward object is logged, and both trailing
            // arguments are empty strings.
            NativeUtils.evalJavaScriptString("window.xm.native_onRewardVideoRewarded("+mad.mAdId+", \"\" , \"\");");
        }

        @Override
        public void onAdVideoSkipped(MMRewardVideoAd mad) {
            Log.d(TAG, "onAdVideoSkipped " + (mad.mAdId));
        }
    };

    public static void initRewardAd(AppActivity activity) {
        Log.d(TAG, "initRewardAd");
        mActivity = activity;
        // Must run before loadAd, which uses mAdRewardVideo directly; onCreate is called once,
        // right after construction.
        mAdRewardVideo = new MMAdRewardVideo(mActivity, AD_VER_TAG_ID);
        mAdRewardVideo.onCreate();
    }

    public static void loadAd() {
        Log.d(TAG, "nativeUtils_loadAd ");
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;//稿件图片的高度, int 值，单位为像素
        adConfig.imageWidth = 1080;//稿件图片的宽度, int 值，单位为像素
        adConfig.viewWidth = 1080;//视频的宽度, int 值，单位为像素
        adConfig.viewHeight = 1920;//视频的高度, int 值，单位为像素
        adConfig.rewardCount=5;//激励量
        adConfig.rewardName="金币";//激励类型
        adConfig.userId="test1234";// 用户id
        adConfig.setRewardVideoActivity(mActivity);
        mAdRewardVideo.load(adConfig, mRewardVideoAdListener);

    }

    public static void showAd() {
        // Once the ad is shown, mAd is cleared, so canShowAd stays false until a later load sets a
        // new value.
        mAd.getValue().setInteractionListener(rewardListener);
        mAd.getValue().showAd(mActivity);
    }

    public static boolean canShowAd() {

        return mAd.getValue() != null;
    }
}
