package com.app.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lemon.sweetcandy.ad.extra.BaseCardView;
import com.lemon.sweetcandy.ad.extra.SBAMCardView;
import com.lemon.sweetcandy.ad.extra.SBCardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import zyc.AdData;
import zyc.AdListener;

/**
 * Native graphics draws real pixels, which the pixel checks below need.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdCardTest {

    /** An ad whose listener the test can reach, as the ad SDK would on a click. */
    private static class ClickableAd extends AdData {
        final List<AdListener> listeners = new ArrayList<>();

        ClickableAd(String title, String callToAction, String iconUrl, String imageUrl) {
            super(title, callToAction, iconUrl, imageUrl);
        }

        @Override
        public void setAdListener(AdListener adListener) {
            super.setAdListener(adListener);
            // Keeps every listener, so the test can fire the one set last.
            listeners.add(adListener);
        }
    }

    /** A 48x24 image: red on the left, blue on the right, with a white top-left corner. */
    private static String image(Application app) throws Exception {
        // 48 wide and 24 high, with a 2x2 white corner that is easy to test against.
        Bitmap bitmap = Bitmap.createBitmap(48, 24, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        canvas.drawRect(0, 0, 24, 24, paint);
        paint.setColor(Color.BLUE);
        canvas.drawRect(24, 0, 48, 24, paint);
        paint.setColor(Color.WHITE);
        canvas.drawRect(0, 0, 2, 2, paint);
        File file = new File(app.getFilesDir(), "ad.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A file URI, so the image loads from local storage with no network.
        return "file://" + file.getAbsolutePath();
    }

    private static int clicks(BaseCardView card, ClickableAd ad) {
        int[] clicks = {0};
        card.setListener(() -> clicks[0]++);
        card.refresh();
        // Fires the latest listener, the one in place after refresh; one call must count as one
        // click.
        ad.listeners.get(ad.listeners.size() - 1).onAdClick();
        return clicks[0];
    }

    @Test
    public void cardsShowTheAdAndReportItsClick() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The icon loads from a drawable resource rather than a file.
        String icon = "drawable://" + R.drawable.app_icon;
        ClickableAd ad = new ClickableAd("Great app", "Install", icon, image(app));

        SBCardView card = new SBCardView(app, ad);
        assertEquals("Great app", ((TextView) card.findViewById(R.id.tv_ad_title)).getText().toString());
        assertEquals("Install", ((TextView) card.findViewById(R.id.btn_click)).getText().toString());
        ImageView bigImage = card.findViewById(R.id.ic_big_image);
        View background = card.findViewById(R.id.ic_big_image_bg);
        // Waits until the background view is gone, for at most 200 rounds of 10 ms, about 2 s.
        // Each round runs the main looper's queued work.
        for (int i = 0; i < 200 && background.getVisibility() != View.GONE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Bitmap shown = ((BitmapDrawable) bigImage.getDrawable()).getBitmap();
        // (22, 12) lies in the red half, 2 px from the blue edge, so it must stay pure red. The
        // source pixel at (0, 0) is white, so it must not show as white.
        assertEquals(Color.RED, shown.getPixel(22, 12));
        assertNotEquals(Color.WHITE, shown.getPixel(0, 0));
        assertEquals(1, clicks(card, ad));

        ClickableAd other = new ClickableAd("Other app", "Open", icon, image(app));
        SBAMCardView amCard = new SBAMCardView(app, other);
        assertEquals("Other app", ((TextView) amCard.findViewById(R.id.tv_ad_title)).getText().toString());
        assertEquals("Open", ((TextView) amCard.findViewById(R.id.btn_click)).getText().toString());
        assertEquals(View.VISIBLE, amCard.findViewById(R.id.big_image_layout).getVisibility());
        assertEquals(1, clicks(amCard, other));

        // A card cannot be built without an ad.
        assertThrows(IllegalArgumentException.class, () -> new SBCardView(app, null));
    }
}
