package com.app.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.lemon.sweetcandy.DuCandyCooProvider;
import com.lemon.sweetcandy.activity.ZYCRCAActivity;
import com.lemon.sweetcandy.activity.ZYCScLsSCActivity;
import com.lemon.sweetcandy.ui.MakeCleanView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {

    /**
     * Moves the main looper's clock on by the given time and runs the tasks that fall due.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A press at (x0, y0) released at (x1, y1) after the given time: the views time it by the wall clock. */
    private static void swipe(View view, float x0, float y0, float x1, float y1, long millis) throws Exception {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x0, y0, 0));
        // The move shares the press time and already carries the end point, so the view knows the
        // distance before the release.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_MOVE, x1, y1, 0));
        // Real time has to pass, because the views time the swipe by the wall clock.
        Thread.sleep(millis);
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x1, y1, 0));
    }

    /** Rows of the screen, where the view now stands, that differ when the view is hidden. */
    private static int rowsDrawnBy(View screen, View view) {
        // Both positions are window coordinates; subtracting the screen's origin maps the view
        // onto the screen's bitmap.
        int[] at = new int[2];
        int[] origin = new int[2];
        view.getLocationInWindow(at);
        screen.getLocationInWindow(origin);
        Bitmap shown = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shown));
        view.setVisibility(View.INVISIBLE);
        Bitmap hidden = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(hidden));
        // Made visible again, so the view is left as it was found.
        view.setVisibility(View.VISIBLE);
        int rows = 0;
        for (int y = at[1] - origin[1]; y < at[1] - origin[1] + view.getHeight(); y++) {
            for (int x = at[0] - origin[0]; x < at[0] - origin[0] + view.getWidth(); x++) {
                if (shown.getPixel(x, y) != hidden.getPixel(x, y)) {
                    rows++;
                    // One differing pixel is enough to count the row, and each row counts once.
                    break;
                }
            }
        }
        return rows;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void slideUpLockScreenRunsTheCleanAnimationAndFinishesOnALongSwipeFromTheBottom() throws Exception {
        Activity lock = Robolectric.buildActivity(ZYCScLsSCActivity.class).setup().get();
        MakeCleanView cleanView = lock.findViewById(R.id.clean_view);
        assertEquals(MakeCleanView.State.INIT, cleanView.getState());
        View screen = lock.findViewById(R.id.lock_screen);
        // Five pixels above the bottom edge, so the swipe starts inside the screen.
        int bottom = screen.getHeight() - 5;
        View arrow = lock.findViewById(R.id.screen_lock_slide_image);
        arrow.setTranslationY(-90);
        // Raised, the arrow still draws whole: every row but its clear top one.
        assertEquals(arrow.getHeight() - 1, rowsDrawnBy(screen, arrow));

        // A long swipe that starts 200 px above the bottom and a 100 px swipe from the bottom both
        // leave the screen open.
        swipe(screen, 100, bottom - 200, 100, bottom - 600, 300);
        swipe(screen, 100, bottom, 100, bottom - 100, 300);
        assertFalse(lock.isFinishing());
        // 320 px from the bottom in 50 ms finishes it.
        swipe(screen, 100, bottom, 100, bottom - 320, 50);
        assertTrue(lock.isFinishing());
    }

    @Test
    public void rightSlideLockScreenFinishesOnAFastRightSwipe() throws Exception {
        Activity lock = Robolectric.buildActivity(ZYCRCAActivity.class).setup().get();
        View slider = lock.findViewById(R.id.right_slide_layout);
        // The same 290 px to the right finishes only when fast: 1000 ms is too slow and 50 ms is
        // enough.
        swipe(slider, 10, 10, 300, 10, 1000);
        assertFalse(lock.isFinishing());
        swipe(slider, 10, 10, 300, 10, 50);
        assertTrue(lock.isFinishing());
    }

    @Test
    public void cleanAnimationReachesDoneAndReportsOnce() throws Exception {
        Activity lock = Robolectric.buildActivity(ZYCScLsSCActivity.class).setup().get();
        MakeCleanView cleanView = lock.findViewById(R.id.clean_view);
        List<Boolean> results = new ArrayList<>();
        cleanView.setOnFinishListener(results::add);
        Canvas canvas = new Canvas(Bitmap.createBitmap(cleanView.getWidth(), cleanView.getHeight(), Bitmap.Config.ARGB_8888));
        // At most 200 frames, each 5 ms of real time and 50 ms of looper time, about ten seconds
        // in all, stopping early at DONE.
        for (int frame = 0; frame < 200 && cleanView.getState() != MakeCleanView.State.DONE; frame++) {
            Thread.sleep(5);
            idle(50);
            cleanView.draw(canvas);
        }
        assertEquals(MakeCleanView.State.DONE, cleanView.getState());
        // One more draw after DONE must not report a second time.
        cleanView.draw(canvas);
        assertEquals("[true]", results.toString());

        // A run that has reported has no listener left: asked to start again, it just goes idle.
        cleanView.setState(MakeCleanView.State.INIT);
        assertEquals(MakeCleanView.State.IDLE, cleanView.getState());
        // A run cut off in ROTATE that gets a new listener reports false once when restarted, then
        // goes idle.
        cleanView.setState(MakeCleanView.State.INIT);
        cleanView.setState(MakeCleanView.State.ROTATE);
        cleanView.setOnFinishListener(results::add);
        cleanView.setState(MakeCleanView.State.INIT);
        assertEquals("[true, false]", results.toString());
        assertEquals(MakeCleanView.State.IDLE, cleanView.getState());
    }

    @Test
    public void candyProviderGivesTheLatestAndTheEarlierShowTimes() throws Exception {
        long first = System.currentTimeMillis();
        Robolectric.buildActivity(ZYCScLsSCActivity.class).setup();
        // The pause keeps the second screen's time strictly after the first one's.
        Thread.sleep(10);
        long second = System.currentTimeMillis();
        Robolectric.buildActivity(ZYCScLsSCActivity.class).setup();
        // The provider is created only after both screens have recorded their times, under the
        // authority the uri uses.
        Robolectric.setupContentProvider(DuCandyCooProvider.class, "com.app.booster.candy");

        Uri uri = Uri.parse("content://com.app.booster.candy");
        Bundle latest = RuntimeEnvironment.getApplication().getContentResolver()
                .call(uri, DuCandyCooProvider.METHOD_GET_TIME_STAMP, null, null);
        Bundle earlier = RuntimeEnvironment.getApplication().getContentResolver()
                .call(uri, DuCandyCooProvider.METHOD_GET_LAST_TIME_STAMP, null, null);
        long latestTime = latest.getLong(DuCandyCooProvider.KEY_TIME_STAMP);
        long earlierTime = earlier.getLong(DuCandyCooProvider.KEY_LAST_TIME_STAMP);
        // The first screen's time is the earlier one and the second's is the latest: first <=
        // earlier < second <= latest.
        assertTrue(first <= earlierTime && earlierTime < second && second <= latestTime);
        // A method the provider does not know gives a null bundle.
        assertNull(RuntimeEnvironment.getApplication().getContentResolver().call(uri, "unknown", null, null));
    }
}
