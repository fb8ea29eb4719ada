// Stand-in for the Xiaomi ad SDK (an ad service, not rebuilt): a feed ad loader for one tag id.
// load answers on the main thread with config.adCount ads made from the request, an image
// creative and a video creative by turns, image first; a blank tag id gets an error. Nothing
// serves the creatives' images here.
package com.xiaomi.ad.mediation.feedad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdImage;

import java.util.ArrayList;
import java.util.List;

public class MMAdFeed {
    private final String tagId;
    private int loads;

    public MMAdFeed(Context context, String tagId) {
        this.tagId = tagId;
    }

    public void onCreate() {
    }

    public void load(final MMAdConfig config, final FeedAdListener listener) {
        final int number = ++loads;
        final int patternType = number % 2 == 1 ? MMFeedAd.PATTERN_IMAGE : MMFeedAd.PATTERN_VIDEO;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (tagId == null || tagId.trim().isEmpty()) {
                    listener.onFeedAdLoadError(MMAdError.blankTagId(tagId));
                    return;
                }
                List<MMFeedAd> ads = new ArrayList<>();
                for (int i = 0; i < config.adCount; i++) {
                    String creative = tagId + "_" + number + "_" + i;
                    MMAdImage image = new MMAdImage("file:///android_asset/creatives/" + creative + "_"
                            + config.imageWidth + "x" + config.imageHeight + ".jpg");
                    ads.add(new MMFeedAd("Ad " + creative, "Feed ad for tag id " + tagId, "Open",
                            patternType, image));
                }
                listener.onFeedAdLoaded(ads);
            }
        });
    }

    public interface FeedAdListener {
        void onFeedAdLoaded(List<MMFeedAd> list);

        void onFeedAdLoadError(MMAdError error);
    }
}
