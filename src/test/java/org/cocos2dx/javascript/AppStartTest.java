/*
 * Checks start-up: the application is MiApplication and its init listener logs first, and a built
 * AppActivity becomes the main activity with reward video loading ready.
 */
package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.HostSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationStartsTheGameCenterSdk() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MiApplication);
        // The tag names MiApplication's first anonymous class, and the first entry under it must
        // read exactly the label.
        assertEquals("finishInitProcess: ",
                ShadowLog.getLogsForTag(MiApplication.class.getName() + "$1").get(0).msg);
    }

    @Test
    public void mainActivityBecomesMainAndSetsUpRewardVideo() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        assertSame(activity, AppActivity.getMainActivity());

        RewardVideoAd.loadAd();
        // The load answers through a main-looper post, so canShowAd turns true only after idle.
        idle();
        assertTrue(RewardVideoAd.canShowAd());
    }
}
