// Stand-in for the Xiaomi game-center SDK (a sign-in service, not rebuilt): Init keeps the app
// info and answers the listener with finishInitProcess, then onMiSplashEnd. It signs nobody in.
package com.xiaomi.gamecenter.sdk;

import android.content.Context;

import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.ArrayList;

public class MiCommplatform {
    private static MiAppInfo appInfo;

    public static void Init(Context context, MiAppInfo info, OnInitProcessListener listener) {
        appInfo = info;
        listener.finishInitProcess(new ArrayList<String>(), 0);
        listener.onMiSplashEnd();
    }
}
