package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoAdTest {

    @Test
    public void loadedAdShowsOnceRewardsAndCloses() {
        Robolectric.buildActivity(AppActivity.class).setup();
        assertFalse(RewardVideoAd.canShowAd());

        RewardVideoAd.loadAd();
        idle();
        assertTrue(RewardVideoAd.canShowAd());

        RewardVideoAd.showAd();
        idle();
        List<String> scripts = scripts();
        assertEquals(2, scripts.size());
        String id = scripts.get(0).replaceAll("\\D", "");
        assertEquals("window.xm.native_onRewardVideoRewarded(" + id + ", \"\" , \"\");", scripts.get(0));
        assertEquals("window.xm.native_onRewardVideoClosed(" + id + ");", scripts.get(1));

        RewardVideoAd.showAd();
        idle();
        assertEquals("window.xm.native_onRewardVideoLoadFailed(" + id + ",1);", scripts().get(2));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> scripts() {
        List<String> scripts = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG)) {
            scripts.add(item.msg);
        }
        return scripts;
    }
}
