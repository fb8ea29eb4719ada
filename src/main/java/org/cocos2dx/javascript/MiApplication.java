/*
 * Initializes the Xiaomi game-center SDK when the application process starts, before any activity
 * exists. It builds app info from an id and key and passes it to MiCommplatform.Init. The listener
 * only logs when init finishes and ignores the splash-end event.
 */
package org.cocos2dx.javascript;

import android.app.Application;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.List;

public class MiApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        MiAppInfo appInfo = new MiAppInfo();
        appInfo.setAppId("YOUR_MI_APP_ID");
        appInfo.setAppKey("YOUR_MI_APP_KEY");

        MiCommplatform.Init(this, appInfo, new OnInitProcessListener() {
            @Override
            public void finishInitProcess(List<String> list, int i) {
                Log.d(getClass().getName(), "finishInitProcess: ");
            }

            @Override
            public void onMiSplashEnd() {

            }
        });
    }
}
