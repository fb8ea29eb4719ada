/*
 * Manages Xiaomi feed ads keyed by a string id for the JavaScript game layer. initNativeAd creates
 * a loader for each id. requestShowNativeAd first destroys any ad already shown for that id, then
 * loads one ad and reports the load or the error back to JavaScript. A loaded ad is rendered on
 * the UI thread as a native or center view at the bottom of the activity content, cached by id,
 * and registered for clicks. A click either destroys the ad or switches its close button, and
 * destoryNativeAd removes the view and clears the cache entries.
 */
package org.cocos2dx.javascript;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;
import com.dalnorex.game.pcdr.mi.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * mAdFeeds holds one loader per id from initNativeAd. mFeedAds maps an id to its rendered ad until
 * that ad is destroyed, and mNativeAdViews maps that ad to its view.
 */
public class MiNativeAd {
    private static String LOG_TAG = "MiNativeAd";
    /**
     * This map is read and written on the caller's thread; the other two maps change only inside
     * UI-thread runnables.
     */
    private static HashMap<String, MMAdFeed> mAdFeeds = new HashMap<String, MMAdFeed>();
    private static HashMap<String, MMFeedAd> mFeedAds = new HashMap<String, MMFeedAd>();
    private static Map<MMFeedAd, FrameLayout> mNativeAdViews = new HashMap<MMFeedAd, FrameLayout>();

    /**
     * A second call with the same id replaces the stored loader in the map.
     */
    public static void initNativeAd(String id) {
        MMAdFeed adFeed = new MMAdFeed(AppActivity.getMainActivity(), id);
        adFeed.onCreate();
        mAdFeeds.put(id, adFeed);
    }

    public static void requestShowNativeAd(String id, String adType) {
        // This destroy is posted to the UI thread, so the old view is gone before this load's
        // render runnable runs.
        MiNativeAd.destoryNativeAd(id);
        MMAdFeed adFeed = mAdFeeds.get(id);
        if (adFeed != null) {
            MMAdConfig adConfig = new MMAdConfig();
            // Requests a single ad at 500x300.
            adConfig.imageWidth = 500;
            adConfig.imageHeight = 300;
            adConfig.adCount = 1;
            adConfig.setFeedActivity(AppActivity.getMainActivity());
            adFeed.load(adConfig, new MMAdFeed.FeedAdListener() {
                @Override
                public void onFeedAdLoaded(List<MMFeedAd> list) {
                    // The id is inserted unquoted, so id 123 yields
                    // native_onNativeVideoLoaded(123). This call runs even when the list is empty.
                    NativeUtils.evalJavaScriptString("window.xm.native_onNativeVideoLoaded(" + id + ");");

                    if (list.size() > 0) {
                        // Only the first ad is used, and this caller always passes showFakeClose
                        // as false.
                        renderAd(list.get(0), adType, id, false);
                    }
                }

                @Override
                public void onFeedAdLoadError(MMAdError mmAdError) {
                    // 错误信息作为转义后的JS字符串传入
                    String errorArg = mmAdError.errorMessage == null ? "null"
                            : "'" + mmAdError.errorMessage.replace("\\", "\\\\").replace("'", "\\'")
                            .replace("\n", "\\n").replace("\r", "\\r") + "'";
                    // A message such as it's odd becomes 'it\'s odd', and a null message becomes
                    // the bare literal null, so the JavaScript call stays well formed.
                    NativeUtils.evalJavaScriptString("window.xm.native_onNativeVideoLoadError(" + id + ", " + errorArg + ");");
                }
            });
        } else {
            Log.d(LOG_TAG, "native ad " + id + " not init");
        }

    }

    /**
     * A null or blank adType, such as "  ", becomes "native".
     */
    private static void renderAd(MMFeedAd mmFeedAd, String adType, String id, boolean showFakeClose) {
        if (mmFeedAd == null) {
            return;
        }
        String adTypeReal = adType;
        if (adType == null || adType.trim().isEmpty()) {
            adTypeReal = "native";
        }

        Log.d(LOG_TAG, "Start render ad: " + adTypeReal);
        final String finalAdType = adTypeReal;
        try {
            // Views are built and attached on the UI thread. The catch sees only exceptions thrown
            // while posting, or while running inline when already on that thread.
            AppActivity.getMainActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);

                    // Returns null for any type other than native or center (for example banner);
                    // then nothing is cached or registered.
                    FrameLayout adView = internalRenderAd(mmFeedAd, id, finalAdType, showFakeClose, layoutParams);
                    if (adView == null) {
                        return;
                    }
                    // 添加到缓存
                    mFeedAds.put(id, mmFeedAd);

                    // Both maps are filled before registration so that a later click or close can
                    // find the ad by id and the view by ad.
                    mNativeAdViews.put(mmFeedAd, adView);

                    // 展示广告
                    Log.d(LOG_TAG, "Render ad view: " + adView);

                    List<View> adClickArrView = new ArrayList<>();
                    adClickArrView.add(adView);

                    List<View> adCTAArrView = new ArrayList<>();
                    adCTAArrView.add(adView.findViewById(R.id.cta_text));

                    // The whole view is the click area and cta_text is the call-to-action; the
                    // same layoutParams used to add the view are passed along.
                    mmFeedAd.registerView(AppActivity.getMainActivity(),
                            adView, adView, adClickArrView,
                            adCTAArrView, layoutParams,
                            new MMFeedAd.FeedAdInteractionListener() {
                                @Override
                                public void onAdShown(MMFeedAd mmFeedAd) {
                                    Log.d(LOG_TAG, "onAdShown");
                                }

                                @Override
                                public void onAdClicked(MMFeedAd mmFeedAd) {
                                    Log.d(LOG_TAG, "onAdClicked");
                                    // A native ad closes on click; a center ad switches to its
                                    // real close button instead.
                                    if (finalAdType.equals("native")) {
                                        MiNativeAd.destoryNativeAd(id);
                                    } else {
                                        MiNativeAd.changeNativeView(mmFeedAd);
                                    }
                                }

                                @Override
                                public void onAdError(MMFeedAd mmFeedAd, MMAdError mmAdError) {
                                    Log.d(LOG_TAG, "onAdError");
                                }
                            }, null);
                }
            });
        } catch (Exception e) {
            Log.d(LOG_TAG, e.toString());
        }
    }

    /**
     * Adds the view to android.R.id.content at the bottom, full width and content height; the two
     * branches differ only in view class.
     */
    private static FrameLayout internalRenderAd(MMFeedAd mmFeedAd, String id, String adType, boolean showFakeClose, FrameLayout.LayoutParams layoutParams) {
        ViewGroup contentViewGroup = AppActivity.getMainActivity().findViewById(android.R.id.content);
        Log.d(LOG_TAG, "Start internal render ad: " + adType);
        if (adType.equals("native")) {
            MiNativeAdView adView = new MiNativeAdView(AppActivity.getMainActivity());

            adView.id = id;
            // 广告view-设置内容显示-合并布局和广告数据
            adView.renderAd(mmFeedAd, showFakeClose);

            // （可选）传入子视图容器布局参数
            layoutParams.gravity = Gravity.BOTTOM;
            // 主动设置广告的初始位置

            adView.setLayoutParams(layoutParams);

            // 添加到当前界面
            contentViewGroup.addView(adView);
            return adView;
        } else if (adType.equals("center")) {
            MiCenterAdView adView = new MiCenterAdView(AppActivity.getMainActivity());

            // Set before rendering so that the close button can destroy this ad by id.
            adView.id = id;
            // 广告view-设置内容显示-合并布局和广告数据
            adView.renderAd(mmFeedAd, showFakeClose);

            // （可选）传入子视图容器布局参数
            layoutParams.gravity = Gravity.BOTTOM;
            // 主动设置广告的初始位置

            adView.setLayoutParams(layoutParams);

            // 添加到当前界面
            contentViewGroup.addView(adView);
            return adView;
        } else {
            return null;
        }
    }

    /**
     * Reached only for center ads, so the stored view is a MiCenterAdView and the IMiAdView cast
     * holds.
     */
    private static void changeNativeView(MMFeedAd mmFeedAd) {
        if (mmFeedAd != null) {
            AppActivity.getMainActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The ad may already be destroyed by the time this runs, so the map is checked
                    // first.
                    if (mNativeAdViews.containsKey(mmFeedAd)) {
                        IMiAdView adView = (IMiAdView) mNativeAdViews.get(mmFeedAd);
                        adView.updateAdAfterClick();
                    }
                }
            });
        }
    }

    /**
     * An unknown or already destroyed id does nothing, and a null id posts nothing.
     */
    public static void destoryNativeAd(String id) {
        if (id != null) {
            AppActivity.getMainActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mFeedAds.containsKey(id)) {
                        MMFeedAd mmFeedAd = mFeedAds.get(id);

                        // 隐藏视图
                        if (mNativeAdViews.containsKey(mmFeedAd)) {
                            FrameLayout adView = mNativeAdViews.get(mmFeedAd);
                            adView.setVisibility(View.GONE);
                            ((ViewGroup) adView.getParent()).removeView(adView);
                            // 从缓存删除
                            mNativeAdViews.remove(mmFeedAd);
                        }

                        // mmFeedAd的所有状态属于不可用，需要重新获取。
                        mmFeedAd.destroy();
                        // Removing the id makes later destroy calls for it do nothing.
                        mFeedAds.remove(id);
                    }
                }
            });
        }
    }
}
