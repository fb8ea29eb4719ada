/*
 * Contract for ad views: render a loaded feed ad, then change state after a click.
 */
package org.cocos2dx.javascript;

import android.view.View;
import android.widget.TextView;

import com.xiaomi.ad.mediation.feedad.MMFeedAd;

// 原生广告view接口
public interface IMiAdView {
    View adView = null;
    TextView ctaView = null;

    void renderAd(MMFeedAd feedAd, boolean showFakeClose);

    void updateAdAfterClick();
}
