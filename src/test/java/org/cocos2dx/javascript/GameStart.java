/*
 * Drives the app as the game's scripts would, printing visibility and canShowAd along the way: a
 * native ad, a center ad, a load on an empty tag id and then a reward video. Each call is followed
 * by idle because the ad loaders answer through posts to the main looper. Views are added and
 * scripts handed back only once those posts run.
 */
package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.HostSupport.idle;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, its host here, and makes the calls that the game's scripts
 * make. Run it as the README says; each script handed back shows in the log.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {

    @Test
    public void start() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);

        MiNativeAd.initNativeAd("101");
        MiNativeAd.requestShowNativeAd("101", "native");
        idle();
        // The newest ad view is the last child of the content frame.
        View nativeView = content.getChildAt(content.getChildCount() - 1);
        nativeView.performClick();
        idle();
        System.out.println("native ad shown after its click: " + nativeView.isShown());

        MiNativeAd.initNativeAd("102");
        MiNativeAd.requestShowNativeAd("102", "center");
        idle();
        MiCenterAdView centerView = (MiCenterAdView) content.getChildAt(content.getChildCount() - 1);
        centerView.ctaView.performClick();
        idle();
        System.out.println("center ad shown after its click: " + centerView.isShown());
        MiNativeAd.destoryNativeAd("102");
        idle();
        System.out.println("center ad shown after destoryNativeAd: " + centerView.isShown());

        // An empty tag id gets a load error, so no view is added.
        MiNativeAd.initNativeAd("");
        MiNativeAd.requestShowNativeAd("", "native");
        idle();

        System.out.println("canShowAd before load: " + RewardVideoAd.canShowAd());
        RewardVideoAd.loadAd();
        idle();
        System.out.println("canShowAd after load: " + RewardVideoAd.canShowAd());
        // idle plays the posted video, and its scripts reach the log.
        RewardVideoAd.showAd();
        idle();
    }
}
