package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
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
        content.getChildAt(content.getChildCount() - 1).performClick();
        idle();

        MiNativeAd.initNativeAd("102");
        MiNativeAd.requestShowNativeAd("102", "center");
        idle();
        ((MiCenterAdView) content.getChildAt(content.getChildCount() - 1)).ctaView.performClick();
        idle();
        MiNativeAd.destoryNativeAd("102");
        idle();

        MiNativeAd.initNativeAd("");
        MiNativeAd.requestShowNativeAd("", "native");
        idle();

        System.out.println("canShowAd before load: " + RewardVideoAd.canShowAd());
        RewardVideoAd.loadAd();
        idle();
        System.out.println("canShowAd after load: " + RewardVideoAd.canShowAd());
        RewardVideoAd.showAd();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
