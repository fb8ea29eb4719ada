/*
 * Center-style feed ad view. It inflates a fixed layout into itself, caches the child views, and
 * fills them from an MMFeedAd in renderAd. The real close button destroys the ad through
 * MiNativeAd using the id its creator sets, so id must be assigned before a click. renderAd shows
 * either the fake or the real close control, never both, and updateAdAfterClick switches to the
 * real one. Images load through Glide tied to the main activity.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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

public class MiCenterAdView extends FrameLayout implements IMiAdView {

    /**
     * Set by renderAd to the ad this view is currently showing.
     */
    public MMFeedAd feedAd;
    /**
     * Assigned by MiNativeAd after construction; while it is null, the close button's destroy call
     * does nothing.
     */
    public String id;

    // 广告view
    public final View adView;
    // 广告logo
    public final ImageView adIconImageView;
    // 广告描述
    public final TextView contentView;
    // gif图片
    public final ImageView gifImageView;
    // 广告图片
    public final ImageView adImageView;
    // 视频容器
    public final FrameLayout videoLayout;
    // 广告行动点
    public final TextView ctaView;
    // 模拟关闭广告的按钮
    public final ImageView closeImageView;
    // 真正的关闭广告的按钮
    public final ImageButton closeButton;


    public MiCenterAdView(@NonNull Context context) {
        this(context, null);
    }

    public MiCenterAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MiCenterAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * All shorter constructors end here; the four-argument FrameLayout constructor exists only
     * from API 21.
     */
    public MiCenterAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // 加载布局
        adView = LayoutInflater.from(context).inflate(R.layout.mio_center_ad, this, true);

        // With attachToRoot true, inflate returns this view itself, so adView is this view and
        // these lookups search the inflated children.
        contentView = findViewById(R.id.content_text);  // 找到广告内容
        gifImageView = findViewById(R.id.gif_image_view);   // 找到gif图片
        adImageView = findViewById(R.id.image_view); // 找到图片控件
        videoLayout = findViewById(R.id.video_container); //  找到容器

        adIconImageView = findViewById(R.id.ad_icon);    // 找到广告logo
        ctaView = findViewById(R.id.cta_text); // 找到行动按钮

        closeImageView = findViewById(R.id.close_image);    // 模拟的关闭广告
        closeButton = findViewById(R.id.close_button);    // 真正的关闭广告

        // 设置关闭广告按钮
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes this view from its parent and destroys the ad, both on the UI thread.
                MiNativeAd.destoryNativeAd(id);
            }
        });
        // The scale animation is attached to the imageView child here, and renderAd later loads
        // that child's image.
        Animation loadAnimation = AnimationUtils.loadAnimation(AppActivity.getMainActivity(), R.anim.scale);
        ImageView imageView = this.findViewById(R.id.imageView);
        imageView.setAnimation(loadAnimation);
    }

    /**
     * Shows exactly one close control. The shown caller passes false, so the real close button is
     * visible from the start.
     */
    @Override
    public void renderAd(MMFeedAd feedAd, boolean showFakeClose) {

        this.feedAd = feedAd;

        // 设置广告描述
        contentView.setText(feedAd.getDescription());
        // 设置广告行动点 - 按钮文字内容
        ctaView.setText(feedAd.getCTAText());

        // Glide.with on the activity ties these loads to its lifecycle; the logo loads itself
        // again on error.
        Glide.with(mainContext())
                .load(R.drawable.adlogo)
                .error(R.drawable.adlogo)
                .into(adIconImageView);

        // GIF
        Glide.with(mainContext())
                .asGif()
                .load(R.drawable.native_cover)
                .into(gifImageView);

        Glide.with(mainContext())
                .load(R.drawable.bnt_rad01)
                .error(R.drawable.bnt_rad01)
                .into((ImageView) this.findViewById(R.id.imageView));

        // 显示逻辑
        // 模拟关闭按钮
        closeImageView.setVisibility(showFakeClose ? VISIBLE : GONE);
        // 真正的关闭广告
        // 该按钮在可见时，点击后会关闭广告
        closeButton.setVisibility(showFakeClose ? GONE : VISIBLE);

        // 显示，视频（类型5）
        if (feedAd.getPatternType() == 5) {
            // Pattern type 5 shows the SDK's video view filling the container and hides the still
            // image.
            videoLayout.setVisibility(VISIBLE);
            adImageView.setVisibility(GONE);
            // 视频组件
            View videoView = feedAd.getVideoView(mainContext());
            videoLayout.addView(videoView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            // 其他，图片
            videoLayout.setVisibility(GONE);
            // Any other type shows only the first image in the list, with 20-pixel rounded
            // corners.
            adImageView.setVisibility(VISIBLE);

            // 加上圆角属性
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20));

            // 根据图片信息加载图片资源
            Glide.with(mainContext())
                    .load(feedAd.getImageList().get(0).getUrl())
                    .apply(options)
                    .into(adImageView);
        }
    }

    @Override
    public void updateAdAfterClick() {
        // Called after a click on a center ad: hides the fake close and shows the real one, which
        // then destroys the ad.
        closeImageView.setVisibility(GONE);
        closeButton.setVisibility(VISIBLE);
    }


    private Context mainContext() {
        // The main activity, not this view's own context, is used for Glide and for the video
        // view.
        return AppActivity.getMainActivity();
    }
}
