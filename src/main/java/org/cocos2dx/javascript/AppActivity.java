package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The launcher activity. The ad classes reach it through getMainActivity, and it sets up the
 * reward video loader.
 */
public class AppActivity extends Cocos2dxActivity {
    private static AppActivity mainActivity;

    public static AppActivity getMainActivity() {
        return mainActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = this;
        RewardVideoAd.initRewardAd(this);
    }
}
