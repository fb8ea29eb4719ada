/*
 * Checks one reward video cycle: nothing can show before a load, a loaded ad can, and showing it
 * twice yields three scripts in order.
 */
package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.HostSupport.idle;
import static org.cocos2dx.javascript.HostSupport.scripts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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

        // Both calls come before idle, so neither post has run yet.
        RewardVideoAd.showAd();
        RewardVideoAd.showAd();
        idle();
        List<String> scripts = scripts();
        assertEquals(3, scripts.size());
        // The id is read back because it comes from a counter shared by all loaders. The id holds
        // the script's only digits, so "...Rewarded(3, "" , "");" gives "3".
        String id = scripts.get(0).replaceAll("\\D", "");
        assertEquals("window.xm.native_onRewardVideoRewarded(" + id + ", \"\" , \"\");", scripts.get(0));
        assertEquals("window.xm.native_onRewardVideoClosed(" + id + ");", scripts.get(1));
        assertEquals("window.xm.native_onRewardVideoLoadFailed(" + id + ",1);", scripts.get(2));
    }
}
