/*
 * Tests native and center ads through the calls the game's scripts make. The show helper inits a
 * tag id, requests the ad, runs the main looper and returns the newest child of the activity's
 * content frame. Assertions read the view's fields, its place in the frame and the scripts logged
 * for the engine.
 */
package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.HostSupport.idle;
import static org.cocos2dx.javascript.HostSupport.scripts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalnorex.game.pcdr.mi.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MiNativeAdTest {
    private ViewGroup content;

    @Before
    public void setUp() {
        content = Robolectric.buildActivity(AppActivity.class).setup().get().findViewById(android.R.id.content);
    }

    @Test
    public void nativeAdShowsAtTheBottomWithTheAdsTexts() {
        MiNativeAdView view = (MiNativeAdView) show("11", "native");
        // Exactly one script is handed back, with the tag id written unquoted as the argument of
        // the loaded call.
        assertEquals(List.of("window.xm.native_onNativeVideoLoaded(11);"), scripts());
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity);
        // On the first load for tag id 11 the loader names the creative 11_1_0, so the title is
        // "Ad 11_1_0", the text "Feed ad for tag id 11" and the CTA "Open".
        assertEquals(view.feedAd.getTitle(), view.titleView.getText().toString());
        assertEquals(view.feedAd.getDescription(), view.contentView.getText().toString());
        assertEquals(view.feedAd.getCTAText(), view.ctaView.getText().toString());
        // An odd-numbered load gives an image creative, so the image shows; the close image stays
        // invisible but keeps its space.
        assertEquals(View.VISIBLE, view.adImageView.getVisibility());
        assertEquals(View.VISIBLE, view.closeButton.getVisibility());
        assertEquals(View.INVISIBLE, view.closeImageView.getVisibility());
    }

    @Test
    public void centerAdShowsWithItsAnimatedButton() {
        MiCenterAdView view = (MiCenterAdView) show("12", "center");
        assertEquals(List.of("window.xm.native_onNativeVideoLoaded(12);"), scripts());
        assertEquals(view.feedAd.getDescription(), view.contentView.getText().toString());
        assertEquals(view.feedAd.getCTAText(), view.ctaView.getText().toString());
        // An animation is attached to the image as soon as the ad shows.
        assertNotNull(view.findViewById(R.id.imageView).getAnimation());
    }

    @Test
    public void clickDestroysNativeAdAndSwapsCenterAdsCloseControls() {
        View nativeView = show("13", "native");
        nativeView.performClick();
        idle();
        assertEquals(View.GONE, nativeView.getVisibility());

        MiCenterAdView centerView = (MiCenterAdView) show("14", "center");
        // Setting the opposite state first makes the CTA click's swap observable; unlike the
        // native ad, the center view itself stays shown.
        centerView.closeImageView.setVisibility(View.VISIBLE);
        centerView.closeButton.setVisibility(View.GONE);
        centerView.ctaView.performClick();
        idle();
        assertEquals(View.VISIBLE, centerView.getVisibility());
        assertEquals(View.GONE, centerView.closeImageView.getVisibility());
        assertEquals(View.VISIBLE, centerView.closeButton.getVisibility());
    }

    @Test
    public void closeButtonAndScriptsCloseTheAd() {
        MiNativeAdView nativeView = (MiNativeAdView) show("15", "native");
        nativeView.closeButton.performClick();
        idle();
        assertEquals(View.GONE, nativeView.getVisibility());
        assertNull(nativeView.getParent());

        View centerView = show("16", "center");
        MiNativeAd.destoryNativeAd("16");
        idle();
        assertEquals(View.GONE, centerView.getVisibility());
        // The ad is destroyed: its views no longer report taps.
        centerView.setVisibility(View.VISIBLE);
        // performClick returns false when no OnClickListener runs; destroying the ad clears the
        // listeners that registerView set on its views.
        assertFalse(centerView.performClick());
    }

    @Test
    public void loadErrorReachesTheScriptsEscaped() {
        MiNativeAd.initNativeAd(" ");
        MiNativeAd.requestShowNativeAd(" ", "native");
        idle();
        // The blank id is passed in raw, leaving a space as the first argument, while each single
        // quote in the loader's message "no ad for tag id ' '" is escaped as \' inside the quoted
        // string.
        assertEquals(List.of("window.xm.native_onNativeVideoLoadError( , 'no ad for tag id \\' \\'');"), scripts());
        assertEquals(0, content.getChildCount());
    }

    @Test
    public void adTypeAndIdBranches() {
        assertTrue(show("17", null) instanceof MiNativeAdView);
        int shown = content.getChildCount();
        // An unknown ad type adds no view, yet the loaded script for 18 is still expected below.
        show("18", "popup");
        assertEquals(shown, content.getChildCount());

        // A request or destroy for an id never initialised, and a destroy for null, add no view
        // and send no script.
        MiNativeAd.requestShowNativeAd("never-initialised", "native");
        MiNativeAd.destoryNativeAd("never-initialised");
        MiNativeAd.destoryNativeAd(null);
        idle();
        assertEquals(List.of("window.xm.native_onNativeVideoLoaded(17);", "window.xm.native_onNativeVideoLoaded(18);"),
                scripts());
        assertEquals(shown, content.getChildCount());
    }

    @Test
    public void secondLoadReplacesTheAdWithAVideoCreative() {
        View first = show("19", "native");
        // The same tag id's second load is even-numbered, so it gives a video creative. The first
        // view is hidden and detached, and the new one shows the video view in videoLayout with
        // its image hidden.
        MiNativeAd.requestShowNativeAd("19", "native");
        idle();
        MiNativeAdView video = (MiNativeAdView) content.getChildAt(content.getChildCount() - 1);
        assertEquals(View.GONE, first.getVisibility());
        assertNull(first.getParent());
        assertEquals(View.VISIBLE, video.videoLayout.getVisibility());
        assertEquals(1, video.videoLayout.getChildCount());
        assertEquals(View.GONE, video.adImageView.getVisibility());
    }

    private View show(String id, String adType) {
        MiNativeAd.initNativeAd(id);
        MiNativeAd.requestShowNativeAd(id, adType);
        idle();
        return content.getChildCount() == 0 ? null : content.getChildAt(content.getChildCount() - 1);
    }
}
