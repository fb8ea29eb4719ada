// Stand-in for the Xiaomi ad SDK (an ad service, not rebuilt): one feed ad. registerView reports
// the ad shown and makes each click view and CTA view report a click when tapped; destroy
// releases those views. The video view is a plain black view in place of a player.
package com.xiaomi.ad.mediation.feedad;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdImage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MMFeedAd {
    public static final int PATTERN_IMAGE = 1;
    public static final int PATTERN_VIDEO = 5;

    private final String title;
    private final String description;
    private final String ctaText;
    private final int patternType;
    private final List<MMAdImage> imageList;
    private final List<View> registeredViews = new ArrayList<>();

    public MMFeedAd(String title, String description, String ctaText, int patternType, MMAdImage image) {
        this.title = title;
        this.description = description;
        this.ctaText = ctaText;
        this.patternType = patternType;
        this.imageList = Collections.singletonList(image);
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCTAText() {
        return ctaText;
    }

    public int getPatternType() {
        return patternType;
    }

    public List<MMAdImage> getImageList() {
        return imageList;
    }

    public View getVideoView(Context context) {
        View videoView = new View(context);
        videoView.setBackgroundColor(Color.BLACK);
        return videoView;
    }

    public void registerView(Context context, ViewGroup container, View adView, List<View> clickViews,
                             List<View> ctaViews, FrameLayout.LayoutParams layoutParams,
                             final FeedAdInteractionListener listener, Object videoListener) {
        List<View> views = new ArrayList<>(clickViews);
        views.addAll(ctaViews);
        for (View view : views) {
            // A null view cannot be tapped: it is passed over.
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAdClicked(MMFeedAd.this);
                    }
                });
                registeredViews.add(view);
            }
        }
        listener.onAdShown(this);
    }

    public void destroy() {
        for (View view : registeredViews) {
            view.setOnClickListener(null);
        }
        registeredViews.clear();
    }

    public interface FeedAdInteractionListener {
        void onAdShown(MMFeedAd ad);

        void onAdClicked(MMFeedAd ad);

        void onAdError(MMFeedAd ad, MMAdError error);
    }
}
