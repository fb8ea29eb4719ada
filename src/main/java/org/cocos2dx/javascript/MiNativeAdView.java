/*
 * Renders one Xiaomi mediation feed ad into this frame layout. renderAd inflates a large or small
 * layout into the view, binds the ad's title, description and call-to-action text, and loads
 * bundled drawables with Glide. It then fills either a video container or an image view, depending
 * on the ad's pattern type. The close control shown depends on the layout size, and
 * updateAdAfterClick later switches to the close button. All inflation and image loading use the
 * main activity as context, and tapping the close button passes this view's id to MiNativeAd for
 * destruction.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;
import com.dalnorex.game.pcdr.mi.R;

public class MiNativeAdView extends FrameLayout implements IMiAdView {

    public FrameLayout videoLayout;
    public TextView titleView;
    public TextView contentView;
    public ImageView gifImageView;
    public ImageView adImageView;
    public ImageView adIconImageView;
    public ImageButton closeButton;
    public ImageView closeImageView;
    public TextView ctaView;
    public MMFeedAd feedAd;
    /**
     * Set by renderAd; since the layout is inflated with attachToRoot true, inflate returns this
     * view itself rather than the layout's root.
     */
    public View adView;
    /**
     * Read when the close button is tapped, not when the listener is wired, so the caller may
     * assign it after renderAd as long as it is set before any tap.
     */
    public String id;

    public MiNativeAdView(@NonNull Context context) {
        this(context, null);
    }

    public MiNativeAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MiNativeAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public MiNativeAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void renderAd(MMFeedAd feedAd,boolean isLarge) {
        this.feedAd = feedAd;
        adView = LayoutInflater.from(mainContext()).inflate(isLarge ? R.layout.mio_native_ad : R.layout.mio_native_ad_small, this, true);
        titleView = findViewById(R.id.title_text);
        contentView = findViewById(R.id.content_text);
        gifImageView = findViewById(R.id.gif_image_view);
        adImageView = findViewById(R.id.image_view);
        videoLayout = findViewById(R.id.video_container);
        adIconImageView = findViewById(R.id.ad_icon);
        ctaView = findViewById(R.id.cta_text);
        closeImageView = findViewById(R.id.close_image);
        closeButton = findViewById(R.id.close_button);
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
               MiNativeAd.destoryNativeAd(id);
            }
        });

        titleView.setText(feedAd.getTitle());
        contentView.setText(feedAd.getDescription());
        ctaView.setText(feedAd.getCTAText());

        Glide.with(mainContext()).load(R.drawable.adlogo).error(R.drawable.adlogo).into(adIconImageView);
        Glide.with(mainContext()).load(R.drawable.mio_close).error(R.drawable.mio_close).into(closeImageView);
        Glide.with(mainContext()).load(R.drawable.mio_close).error(R.drawable.mio_close).into(closeButton);

        ImageView  imageview = findViewById(R.id.imageView);
        Glide.with(mainContext()).load(R.drawable.bnt_rad01).error(R.drawable.bnt_rad01).into(imageview);
        Glide.with(mainContext()).asGif().load(R.drawable.native_cover).into(gifImageView);
        // Large layouts show the close image and small ones the close button; for example isLarge
        // false makes the image INVISIBLE, which hides it but keeps its space in the layout.
        closeImageView.setVisibility(isLarge ? VISIBLE : INVISIBLE);
        closeButton.setVisibility(!isLarge ? VISIBLE : INVISIBLE);
        int patternType = feedAd.getPatternType();
        switch (patternType) {
            case 5:
                // 视频
                videoLayout.setVisibility(View.VISIBLE);
                adImageView.setVisibility(View.GONE);
                View videoView = feedAd.getVideoView(mainContext());
                videoLayout.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                break;
            default:
                // 图片
                videoLayout.setVisibility(View.GONE);
                adImageView.setVisibility(View.VISIBLE);
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20));
                // Only the first entry of the ad's image list is used, so a non-video ad needs at
                // least one image; corners are rounded with a 20-pixel radius.
                Glide.with(mainContext()).load(feedAd.getImageList().get(0).getUrl()).apply(options).into(adImageView);
                break;
        }
    }

    @Override
    public void updateAdAfterClick(){
        // Whichever layout size was rendered, afterwards only the close button stays visible, and
        // GONE also removes the close image from the layout.
        closeImageView.setVisibility(View.GONE);
        closeButton.setVisibility(View.VISIBLE);
    }

    /**
     * Uses the main activity instead of this view's own context, so that activity must exist
     * whenever an ad is rendered.
     */
    private Context mainContext() {
        return AppActivity.getMainActivity();
    }
}
