/*
 * Plays an animated cleaning sequence: rings and a turbine bitmap grow in and spin, a list of
 * drawables flies from the outer ring into the centre while halos pulse, and then everything
 * collapses. The stages IDLE, INIT, ROTATE, CLEAN, FINISH and DONE advance through setState.
 * setState stamps start times, and every progress function measures against them using the shared
 * currentTime. onDraw refreshes currentTime, fires the timed INIT to ROTATE and FINISH to DONE
 * moves, draws the layers back to front and invalidates itself until the state is DONE. setItems
 * loads the items and then requests CLEAN, while callers start the sequence with setState(INIT)
 * from IDLE.
 */
package com.lemon.sweetcandy.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.lemon.sweetcandy.R;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import zyc.DensityUtils;
import zyc.TaskExecutor;

public class MakeCleanView extends View {

    /**
     * setState accepts each stage only after the one before it. INIT is accepted only from IDLE.
     * Asking for IDLE through setState is ignored, so IDLE is reached only at construction or
     * after an out-of-order INIT.
     */
    public enum State {
        IDLE, INIT, ROTATE, CLEAN, FINISH, DONE
    }

    /**
     * Receives true once when DONE is reached, after which the listener is dropped. Receives false
     * when INIT is requested while the view is not IDLE.
     */
    public interface OnFinishListener {
        void onFinished(boolean completed);
    }

    private State state = State.IDLE;
    private OnFinishListener onFinishListener;

    // sizes
    private float outerRadius, middleRadius, innerRadius;
    /**
     * All radii and line widths are pixel sizes read from dimension resources in initResources.
     */
    private float outerLineWidth, middleLineWidth, innerLineWidth;
    private float haloRadius;

    private float innerCircleRadius;
    private float middleCircleRadius;
    private float outerCircleRadius;

    private float haloCurrentRadius;

    // 动画时间点（相对于开始的比例）
    private float ratioStart = 0.25f;
    private float ratioMid = 0.5f;
    private float ratioLate = 0.75f;
    private float ratioEnd = 1f;

    // bitmaps
    private Bitmap turbineBitmap, scanBitmap;
    /**
     * Integer halves of the bitmap sizes serve as rotation and scale pivots and centre each bitmap
     * on the view. For example, an odd width of 101 gives 50.
     */
    private int turbineHalfWidth, turbineHalfHeight;
    private int scanHalfWidth, scanHalfHeight;

    // Paints
    private Paint fillPaint, ringPaint;
    /**
     * Indexes 0 and 1 are white strokes with no stroke width set, so they use the Paint default.
     * Index 2 is the filled core, and haloStartTimes uses the same indexes.
     */
    private Paint[] haloPaints = new Paint[3];

    /**
     * The unit that the ratio fields scale. Intro, clean and sweep progress all divide elapsed
     * time by it, so 0.25 of a phase is 200 ms.
     */
    private static final int PHASE_DURATION_MS = 800;
    private static final int INTRO_DURATION_MS = 800;
    private static final int FADE_IN_MS = 300;
    /**
     * FINISH turns into DONE once this long has passed since sweepStartTime.
     */
    private static final int CENTER_RING_DURATION_MS = 800;
    /**
     * Each halo repeats on this cycle and is visible only in the first half, which is 1000 ms.
     */
    private static final int HALO_PERIOD_MS = 2000;
    private static final int HALO_CORE_COLOR = 0xFF21A1F1;
    private static final int RING_COLOR = 0xFF49A4DE;
    private static final int OUTER_RING_COLOR = 0x65FFFFFF;
    private static final int MIDDLE_RING_COLOR = 0x4AFFFFFF;
    private static final int INNER_RING_COLOR = 0xD9FFFFFF;
    private static final int FILL_COLOR_A = 0x1AFFFFFF;
    private static final int FILL_COLOR_B = 0x1AFFFFFF;
    private static final int INNER_FILL_COLOR = 0xFF0072BC;

    /**
     * The shared clock, set in onDraw and setState. Every progress function and every CleanItem
     * reads it, so it must be refreshed before they run.
     */
    private long currentTime;
    /**
     * rotateStartTime drives intro scale and alpha, and the INIT to ROTATE switch fires 800 ms
     * after it.
     */
    private long rotateStartTime;
    /**
     * cleanStartTime drives only the outer ring's scale during INIT.
     */
    private long cleanStartTime;
    private long fadeStartTime; //淡入开始时间
    /**
     * sweepStartTime is the origin of every FINISH fade and shrink.
     */
    private long sweepStartTime;

    private long[] haloStartTimes = new long[3];

    /**
     * Grows by a per-frame step and is never wrapped, so the spin speed depends on the frame rate.
     */
    private float rotationAngle = 0;

    private Path linePath = new Path();
    /**
     * A scratch matrix shared by all bitmap and item draws. Each user resets it before building
     * its transform.
     */
    private Matrix matrix = new Matrix();
    /**
     * Kept in ascending startTime order, which drawItems relies on. drawItems also removes
     * finished items from this list.
     */
    private LinkedList<CleanItem> items = new LinkedList<>();
    private int centerX, centerY;

    /**
     * centerPoint is half the item size, the centre of a drawable whose bounds start at 0,0.
     * targetPoint is the top-left offset that centres an item on the view.
     */
    private final PointF centerPoint = new PointF();
    private final PointF targetPoint = new PointF();

    /**
     * Both constructors load the sizes, bitmaps and paints before any drawing.
     */
    public MakeCleanView(Context context) {
        super(context);
        initResources(context);
    }

    public MakeCleanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initResources(context);
    }

    /**
     * Fraction of FADE_IN_MS elapsed since fadeStartTime, clamped to 0..1. For example, 150 ms
     * after the start gives 0.5.
     */
    private double getFadeProgress() {
        double progress = (currentTime - fadeStartTime) / (float) FADE_IN_MS;
        if (progress < 0) {
            progress = 0;
        } else if (progress > 1) {
            progress = 1;
        }
        return progress;
    }

    /**
     * Reads pixel dimensions and prepares bitmaps and paints. Both drawable resources must be
     * BitmapDrawable, or the cast throws ClassCastException.
     */
    private void initResources(Context context) {
        Resources res = context.getResources();
        outerRadius = res.getDimensionPixelSize(R.dimen.lock_screen_outer_radius_width);
        middleRadius = res.getDimensionPixelSize(R.dimen.lock_screen_middle_radius_width);
        innerRadius = res.getDimensionPixelSize(R.dimen.lock_screen_inner_radius_width);

        outerLineWidth = res.getDimensionPixelSize(R.dimen.lock_screen_outer_line_width);
        middleLineWidth = res.getDimensionPixelSize(R.dimen.lock_screen_middle_line_width);
        innerLineWidth = res.getDimensionPixelSize(R.dimen.lock_screen_inner_line_width);

        haloRadius = res.getDimensionPixelSize(R.dimen.lock_screen_halo_radius_width);

        turbineBitmap = ((BitmapDrawable) res.getDrawable(R.drawable.lock_screen_turbine)).getBitmap();
        scanBitmap = ((BitmapDrawable) res.getDrawable(R.drawable.lock_screen_scan)).getBitmap();

        turbineHalfWidth = turbineBitmap.getWidth() / 2;
        turbineHalfHeight = turbineBitmap.getHeight() / 2;
        scanHalfWidth = scanBitmap.getWidth() / 2;
        scanHalfHeight = scanBitmap.getHeight() / 2;

        // fillPaint is shared by the circles and bitmaps. Its style, colour and alpha are set
        // again before each use.
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setColor(RING_COLOR);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(outerLineWidth);

        haloPaints[0] = new Paint(Paint.ANTI_ALIAS_FLAG);
        haloPaints[0].setColor(Color.WHITE);
        haloPaints[0].setStyle(Paint.Style.STROKE);
        haloPaints[1] = new Paint(Paint.ANTI_ALIAS_FLAG);
        haloPaints[1].setColor(Color.WHITE);
        haloPaints[1].setStyle(Paint.Style.STROKE);

        haloPaints[2] = new Paint(Paint.ANTI_ALIAS_FLAG);
        haloPaints[2].setColor(HALO_CORE_COLOR);
        haloPaints[2].setStyle(Paint.Style.FILL);
    }

    /**
     * True when no items remain or the last item, which starts latest, has finished its 800 ms
     * flight.
     */
    private boolean isItemsExpired() {
        return items.isEmpty() || currentTime - items.getLast().startTime > CleanItem.DURATION_MS;
    }

    /**
     * Only in CLEAN does each item that has started get drawn, moving toward the centre while it
     * shrinks and spins. Finished items are pruned, and the view moves to FINISH once the last
     * item is done.
     */
    private void drawItems(Canvas canvas) {
        switch (state) {
            case IDLE:
            case INIT:
            case ROTATE:
            case FINISH:
            case DONE:
                return;
            case CLEAN:
                break;
        }
        Iterator<CleanItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            CleanItem item = iterator.next();
            // Later items start later still, so the loop stops at the first future item. The
            // expiry check is skipped because unstarted items remain.
            if (item.startTime > currentTime) {
                return;
            }
            if (currentTime - item.startTime > CleanItem.DURATION_MS) {
                iterator.remove();
                continue;
            }
            PointF point = item.getPosition();
            matrix.reset();
            // The item is scaled and rotated about its own centre, then translated, so it spins in
            // place while it travels.
            matrix.setScale(item.getScale(), item.getScale(), centerPoint.x, centerPoint.y);
            matrix.postRotate(item.getRotation(), centerPoint.x, centerPoint.y);
            matrix.postTranslate(point.x, point.y);
            canvas.save();
            canvas.concat(matrix);
            item.drawable.draw(canvas);
            canvas.restore();
        }
        // An empty list also counts as expired, so an empty setItems moves straight to FINISH.
        if (isItemsExpired()) {
            setState(State.FINISH);
        }
    }

    /**
     * Draws the four diameters across the outer ring. They are opaque in ROTATE and CLEAN, and in
     * FINISH they fade out using getRingAlpha.
     */
    private void drawLines(Canvas canvas) {
        float alpha;
        switch (state) {
            case IDLE:
            case INIT:
            case DONE:
                return;
            case ROTATE:
            case CLEAN:
                break;
            case FINISH:
                alpha = (float) getRingAlpha();
                ringPaint.setAlpha((int) (alpha * 255));
                break;
        }
        canvas.drawPath(linePath, ringPaint);
    }

    /**
     * Each of the three halos grows from the centre up to haloRadius while fading. Their staggered
     * start times make them pulse in turn.
     */
    private void drawHalos(Canvas canvas) {
        switch (state) {
            case IDLE:
            case INIT:
            case ROTATE:
            case FINISH:
            case DONE:
                return;
            case CLEAN:
                break;
        }
        for (int i = 0; i < haloStartTimes.length; i++) {
            double scale, alpha;
            scale = getHaloScale(i);
            alpha = getHaloAlpha(i);
            // A scale of 0 draws a zero-radius circle, which keeps hidden halos invisible.
            haloCurrentRadius = (float) ((haloRadius) * scale);
            haloPaints[i].setAlpha((int) (255 * alpha));
            canvas.drawCircle(centerX, centerY, haloCurrentRadius, haloPaints[i]);
        }
    }

    /**
     * The filled inner disc and its ring grow in during INIT and use the sweep scale and alpha in
     * FINISH.
     */
    private void drawInnerCircle(Canvas canvas) {
        double scale = 1;
        double alpha = 1;
        switch (state) {
            case IDLE:
            case DONE:
                return;
            case INIT:
                scale = getIntroScale();
                alpha = getIntroAlpha();
                break;
            case ROTATE:
            case CLEAN:
                break;
            case FINISH:
                scale = getSweepScale();
                alpha = getSweepAlpha();
                break;
        }
        // Alpha must be set after setColor, because setColor also replaces the paint's alpha.
        final int paintAlpha = (int) (255 * alpha);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(INNER_FILL_COLOR);
        fillPaint.setAlpha(paintAlpha);
        innerCircleRadius = (float) (innerRadius * scale);
        canvas.drawCircle(centerX, centerY, innerCircleRadius, fillPaint);
        // The outline reuses the same radius, so the disc and its ring always scale together.
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setColor(INNER_RING_COLOR);
        fillPaint.setAlpha(paintAlpha);
        fillPaint.setStrokeWidth(innerLineWidth);
        canvas.drawCircle(centerX, centerY, innerCircleRadius, fillPaint);
    }

    /**
     * No separate alpha is set, so the alpha comes from the colour constants. In FINISH the middle
     * ring shrinks to nothing over the first half of the sweep.
     */
    private void drawMiddleCircle(Canvas canvas) {
        double scale = 1;
        switch (state) {
            case IDLE:
            case DONE:
                return;
            case INIT:
                scale = getIntroScale();
                break;
            case ROTATE:
            case CLEAN:
                break;
            case FINISH:
                scale = getMiddleScale();
                break;
        }
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(FILL_COLOR_A);
        middleCircleRadius = (float) (middleRadius * scale);
        canvas.drawCircle(centerX, centerY, middleCircleRadius, fillPaint);
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setColor(MIDDLE_RING_COLOR);
        fillPaint.setStrokeWidth(middleLineWidth);
        canvas.drawCircle(centerX, centerY, middleCircleRadius, fillPaint);
    }

    /**
     * During INIT this uses getCleanScale, measured from cleanStartTime. The outer ring therefore
     * starts growing 200 ms before the intro-scaled layers.
     */
    private void drawOuterCircle(Canvas canvas) {

            double scale = 1;
        switch (state) {
            case IDLE:
            case DONE:
                return;
            case INIT:
                scale = getCleanScale();
                break;
            case ROTATE:
            case CLEAN:
                break;
            case FINISH:
                scale = getOuterScale();
                break;
        }
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(FILL_COLOR_B);
        outerCircleRadius = (float) (outerRadius * scale);
        canvas.drawCircle(centerX, centerY, outerCircleRadius, fillPaint);
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setColor(OUTER_RING_COLOR);
        fillPaint.setStrokeWidth(outerLineWidth);
        canvas.drawCircle(centerX, centerY, outerCircleRadius, fillPaint);
    }

    /**
     * The scan bitmap is centred on the view.
     */
    private void drawScan(Canvas canvas) {
        switch (state) {
            case INIT:
                // In INIT the scan bitmap is unrotated and fades in from fadeStartTime, 400 ms
                // after INIT began, by drawing with fillPaint's alpha.
                fillPaint.setAlpha((int) (getFadeProgress() * 255));
                matrix.reset();
                break;
            case ROTATE:
            case CLEAN:
                matrix.reset();
                matrix.postRotate(rotationAngle, scanHalfWidth, scanHalfHeight);
                matrix.postTranslate(centerX - scanHalfWidth, centerY - scanHalfHeight);
                // A null paint draws the bitmap fully opaque while it spins.
                canvas.drawBitmap(scanBitmap, matrix, null);
                return;
            case IDLE:
            case DONE:
                return;
            case FINISH:
                // In FINISH the scan keeps its current angle and fades over the first half of the
                // sweep.
                fillPaint.setAlpha((int) (getScanAlpha() * 255));
                matrix.reset();
                matrix.postRotate(rotationAngle, scanHalfWidth, scanHalfHeight);
                break;
        }
        matrix.postTranslate(centerX - scanHalfWidth, centerY - scanHalfHeight);
        canvas.drawBitmap(scanBitmap, matrix, fillPaint);
    }

    /**
     * The turbine pops in with the intro scale and alpha, spins opaque during ROTATE and CLEAN,
     * and in FINISH swells and then shrinks and fades.
     */
    private void drawTurbine(Canvas canvas) {
        double scale, alpha;
        float t;
        switch (state) {
            case INIT:
                scale = getIntroScale();
                alpha = getIntroAlpha();
                fillPaint.setAlpha((int) (alpha * 255));
                matrix.reset();
                matrix.setScale((float) scale, (float) scale, turbineHalfWidth, turbineHalfHeight);
                break;
            case ROTATE:
            case CLEAN:
                matrix.reset();
                matrix.postRotate(rotationAngle, turbineHalfWidth, turbineHalfHeight);
                matrix.postTranslate(centerX - turbineHalfWidth, centerY - turbineHalfHeight);
                canvas.drawBitmap(turbineBitmap, matrix, null);
                return;
            case IDLE:
            case DONE:
                return;
            case FINISH:
                scale = getSweepScale();
                alpha = getSweepAlpha();
                // t is the fraction of the sweep phase elapsed. It decides whether rotation is
                // still applied.
                t = (currentTime - sweepStartTime) / (float) PHASE_DURATION_MS;
                fillPaint.setAlpha((int) (alpha * 255));
                matrix.reset();
                matrix.setScale((float) scale, (float) scale, turbineHalfWidth, turbineHalfHeight);
                if (t <= ratioMid) {
                    // 前半段继续旋转
                    matrix.postRotate(rotationAngle, turbineHalfWidth, turbineHalfHeight);
                }
                break;
        }
        matrix.postTranslate(centerX - turbineHalfWidth, centerY - turbineHalfHeight);
        canvas.drawBitmap(turbineBitmap, matrix, fillPaint);
    }

    // =============================================
    // 动画计算区

    private double getHaloAlpha(int coreIndex) {
        // Java's % keeps the sign of the dividend, so before a halo's start time localTime is
        // negative. The p < 0 branch then hides that halo.
        float localTime = (currentTime - haloStartTimes[coreIndex]) % (HALO_PERIOD_MS);
        float p = localTime / (float) HALO_PERIOD_MS;
        if (p < 0 || p >= 0.5) {
            return 0;
        }

        // Alpha falls linearly across the visible half. For example, 500 ms into the period gives
        // p = 0.25 and alpha 0.5.
        float k = p / 0.5f;
        return 1 - k;
    }

    /**
     * Radius factor that rises from 0 to 1 over the first 1000 ms of each period. It is 0 for the
     * rest of the period.
     */
    private double getHaloScale(int coreIndex) {
        float localTime = (currentTime - haloStartTimes[coreIndex]) % (HALO_PERIOD_MS);
        float p = localTime / (float) HALO_PERIOD_MS;
        if (p < 0 || p >= 0.5) {
            return 0;
        }

        float k = p / 0.5f;
        return k;
    }

    /**
     * Fades from 1 to 0 over the first 400 ms of FINISH. For example, 200 ms in gives 0.5.
     */
    private double getRingAlpha() {
        float t = (currentTime - sweepStartTime) / (float) PHASE_DURATION_MS;
        if (t < 0 || t > ratioMid) {
            return 0;
        }
        float k = t / ratioMid;
        return 1 - k;
    }

    /**
     * Opaque until 600 ms into FINISH, then fades to 0 by 800 ms. For example, t = 0.875 gives
     * 0.5.
     */
    private double getSweepAlpha() {
        float t = (currentTime - sweepStartTime) / (float) PHASE_DURATION_MS;
        if (t < 0) {
            return 0;
        } else if (t <= ratioLate) {
            return 1;
        } else if (t <= ratioEnd) {
            float k = (t - ratioLate) / (ratioEnd - ratioLate);
            return 1 - k;
        } else {
            return 0;
        }
    }

    /**
     * Holds 1 until t = 0.5, rises to 1.2 by t = 0.75, then drops to 0 by t = 1. For example, t =
     * 0.875 gives r = 0.6 and a scale of 0.6.
     */
    private double getSweepScale() {
        float t = (currentTime - sweepStartTime) / (float) PHASE_DURATION_MS;
        if (t < 0) {
            return 0;
        } else if (t <= ratioMid) {
            return 1;
        } else if (t <= ratioLate) {
            float r = (t - ratioMid) * 0.20000005f / (ratioLate - ratioMid);
            return 1 + r;
        } else if (t <= ratioEnd) {
            float r = (t - ratioLate) * 1.2f / (ratioEnd - ratioLate);
            return 1.2f - r;
        } else {
            return 0;
        }
    }

    /**
     * Shrinks linearly from 1 to 0 over the first half of the sweep.
     */
    private double getMiddleScale() {
        float t = (currentTime - sweepStartTime) / (float) PHASE_DURATION_MS;
        if (t < 0 || t > ratioMid) {
            return 0;
        }
        float k = t / ratioMid;
        return 1 - k;
    }

    /**
     * There is no lower bound check, so before the sweep starts it returns 1. It shrinks from 1 to
     * 0 between t = 0.5 and t = 1.
     */
    private double getOuterScale() {
        float t = (currentTime - sweepStartTime) / (float) PHASE_DURATION_MS;
        if (t <= ratioMid) {
            return 1;
        } else if (t <= ratioEnd) {
            float k = (t - ratioMid) / (ratioEnd - ratioMid);
            return 1 - k;
        } else {
            return 0;
        }
    }

    /**
     * Scan opacity, falling from 1 to 0 over the first half of the sweep.
     */
    private double getScanAlpha() {
        float t = (currentTime - sweepStartTime) / (float) PHASE_DURATION_MS;
        if (t < 0 || t > ratioMid) {
            return 0;
        }
        float k = t / ratioMid;
        return 1 - k;
    }

    /**
     * Clamped fraction of FADE_IN_MS elapsed since rotateStartTime, used as the intro opacity.
     */
    private double getIntroAlpha() {
        float progress = (currentTime - rotateStartTime) / (float) FADE_IN_MS;
        if (progress < 0) {
            progress = 0;
        } else if (progress > 1) {
            progress = 1;
        }
        return progress;
    }

    /**
     * Overshoot curve: 0 to 1.2, down to about 0.9, up to 1.1, then settles at 1. For example, t =
     * 0.125 gives 1.2 × 0.5 = 0.6, and t = 0.375 gives 1.2 − 0.15 = 1.05.
     */
    private double getIntroScale() {
        float t = (currentTime - rotateStartTime) / (float) PHASE_DURATION_MS;
        if (t < 0) {
            return 0;
        } else if (t < ratioStart) {
            return 1.2f * (t / ratioStart);
        } else if (t < ratioMid) {
            float r = (t - ratioStart) * 0.30000007f / (ratioMid - ratioStart);
            return 1.2f - r;
        } else if (t < ratioLate) {
            float r = (t - ratioMid) * 0.20000005f / (ratioLate - ratioMid);
            return r + 0.9f;

        } else if (t < ratioEnd) {
            float r = (t - ratioLate) * 0.100000024f / (ratioEnd - ratioLate);
            return 1.1f - r;
        } else {
            return 1;
        }
    }

    /**
     * Same shape as the intro scale but measured from cleanStartTime, with a larger bounce. It
     * goes 0 to 1.2, about 0.9, back to 1.2, then ends at 1.
     */
    private double getCleanScale() {
        float t = (currentTime - cleanStartTime) / (float) PHASE_DURATION_MS;
        if (t < 0) {
            return 0;
        } else if (t < ratioStart) {
            return 1.2f * (t / ratioStart);
        } else if (t < ratioMid) {
            float r = (t - ratioStart) * 0.30000007f / (ratioMid - ratioStart);
            return 1.2f - r;
        } else if (t < ratioLate) {
            float r = (t - ratioMid) * 0.30000007f / (ratioLate - ratioMid);
            return r + 0.9f;

        } else if (t < ratioEnd) {
            float r = (t - ratioLate) * 0.20000005f / (ratioEnd - ratioLate);
            return 1.2f - r;
        } else {
            return 1;
        }
    }

    @SuppressWarnings("unused")
    public State getState() {
        return state;
    }

    /**
     * The listener is cleared after it receives true. It must be set again for each run.
     */
    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    /**
     * Builds the items away from the view, then on the view's thread replaces the item list and
     * requests CLEAN.
     */
    public void setItems(final List<Drawable> drawables) {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The fixed 50 dp item size converted to pixels. It becomes both the drawable
                // bounds and centerPoint.
                int size = DensityUtils.dip2px(getContext(), CleanItem.ITEM_SIZE);
                final LinkedList<CleanItem> itemList = new LinkedList<>();
                for (Drawable drawable : drawables) {
                    // Null drawables are skipped, so the item count can be smaller than the list.
                    if (drawable == null) {
                        continue;
                    }
                    CleanItem item = new CleanItem();
                    item.drawable = drawable;
                    drawable.setBounds(0, 0, size, size);
                    itemList.add(item);
                }
                // post runs the swap on the UI thread, where onDraw also reads items.
                post(new Runnable() {
                    @Override
                    public void run() {
                        items.clear();
                        items.addAll(itemList);
                        centerPoint.set(size / 2, size / 2);
                        // Uses the centre from the latest onSizeChanged, so the view needs its
                        // size before this runs.
                        targetPoint.set(centerX - centerPoint.x, centerY - centerPoint.y);
                        // If the view is not yet in ROTATE, this request is retried.
                        setState(State.CLEAN);
                    }
                });
            }
        });
    }

    /**
     * The only way stages change. Requests that are out of order are dropped, except that CLEAN is
     * retried and INIT resets the view to IDLE. Accepted changes trigger a redraw.
     */
    public void setState(final State newState) {
        if (this.state == newState) {
            return;
        }
        // Refreshed first so the start times recorded below match this moment.
        currentTime = SystemClock.elapsedRealtime();
        switch (newState) {
            case IDLE:
                return;
            case INIT:
                // 只能从 IDLE 进入，否则回到 IDLE
                if (this.state != State.IDLE) {
                    // The state is not changed to INIT, and invalidate is not called.
                    if (onFinishListener != null) {
                        onFinishListener.onFinished(false);
                    }
                    this.state = State.IDLE;
                    return;
                }
                // For example, calling at time T gives cleanStartTime T, rotateStartTime T+200 and
                // fadeStartTime T+400. ROTATE then follows once onDraw sees more than 800 ms past
                // T+200.
                cleanStartTime = currentTime;
                rotateStartTime = (long) (cleanStartTime + INTRO_DURATION_MS * ratioStart);
                fadeStartTime = (long) (rotateStartTime + INTRO_DURATION_MS * ratioStart);
                break;
            case ROTATE:
                if (this.state != State.INIT) {
                    return;
                }
                break;
            case CLEAN:
                if (this.state != State.ROTATE) {
                    // Re-posts itself every 500 ms (800 × 0.625) while the state is neither ROTATE
                    // nor CLEAN.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setState(State.CLEAN);
                        }
                    }, (long) (PHASE_DURATION_MS*0.625));
                    return;
                }
                // Items launch 200 ms apart from points on the outer ring stepped 60° apart, so a
                // seventh item reuses the first angle. For example, item 0 starts at the ring's
                // right edge, offset by half the item size.
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).startTime = currentTime + i * 200;
                    items.get(i).startPosition.set(
                            centerX + (float) (outerRadius * Math.cos(-Math.PI / 3 * i) - centerPoint.x),
                            centerY + (float) (outerRadius * Math.sin(-Math.PI / 3 * i) - centerPoint.y));
                }
                // Halos start 0, 400 and 800 ms after CLEAN begins, so within the 2000 ms period
                // their pulses overlap.
                haloStartTimes[0] = currentTime;
                haloStartTimes[1] = haloStartTimes[0] + 400;
                haloStartTimes[2] = haloStartTimes[1] + 400;
                break;
            case FINISH:
                if (this.state != State.CLEAN) {
                    return;
                }
                sweepStartTime = currentTime;
                break;
            case DONE:
                if (this.state != State.FINISH) {
                    return;
                }
                // The listener is cleared so completion is reported only once.
                if (onFinishListener != null) {
                    onFinishListener.onFinished(true);
                    onFinishListener = null;
                }
                break;
        }
        this.state = newState;
        invalidate();
    }

    /**
     * Drops the listener without calling it.
     */
    public void clearOnFinishListener() {
        onFinishListener = null;
    }

    /**
     * Every frame redraws the whole scene and then calls invalidate. This continues until the
     * state is DONE, which returns before invalidate and stops the loop.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (state == State.IDLE) {
            return;
        }
        currentTime = SystemClock.elapsedRealtime();
        float step = 0;
        // The timed moves run unconditionally, because setState ignores them unless the view is in
        // INIT or FINISH respectively.
        if (currentTime - rotateStartTime > INTRO_DURATION_MS) {
            setState(State.ROTATE);
        }
        if (currentTime - sweepStartTime > CENTER_RING_DURATION_MS) {
            setState(State.DONE);
        }
        // The degrees added per frame depend on the stage: 0 in INIT, 8 in ROTATE, 12 in CLEAN and
        // 10 in FINISH.
        switch (state) {
            case INIT:
                break;
            case ROTATE:
                step = 8;
                break;
            case CLEAN:
                step = 12;
                break;
            case FINISH:
                step = 10;
                break;
            default:
                return;
        }
        rotationAngle += step;
        // Drawing runs back to front, so items and the turbine end up above the rings and halos.
        drawHalos(canvas);
        drawLines(canvas);
        drawOuterCircle(canvas);
        drawScan(canvas);
        drawMiddleCircle(canvas);
        drawInnerCircle(canvas);
        drawTurbine(canvas);
        drawItems(canvas);
        invalidate();
    }

    /**
     * Recomputes the centre and the diameter path whenever the view is resized.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Halves by shifting. For example, a width of 1081 gives 540.
        centerX = w >> 1;
        centerY = h >> 1;
        // 重新计算线段图形
        PointF[] points = new PointF[8];
        // Eight points on the outer ring, 45° apart. Point i and point i + 4 are opposite each
        // other.
        for (int i = 0; i < 8; i++) {
            float x = centerX + (float) (outerRadius * Math.cos(i * Math.PI / 4));
            float y = centerY + (float) (outerRadius * Math.sin(i * Math.PI / 4));
            points[i] = new PointF(x, y);
        }
        linePath.reset();
        // Joining each of the first four points to its opposite draws four diameters through the
        // centre.
        for (int i = 0; i < 4; i++) {
            linePath.moveTo(points[i].x, points[i].y);
            linePath.lineTo(points[i + 4].x, points[i + 4].y);
        }

    }

    /**
     * An inner class, so its progress reads the view's currentTime and its path ends at the view's
     * targetPoint.
     */
    public class CleanItem {
        public static final int DURATION_MS = 800;
        public static final int ITEM_SIZE = 50;
        public Drawable drawable;
        public long startTime;
        public PointF startPosition = new PointF();
        public PointF currentPosition = new PointF();

        /**
         * Fraction of DURATION_MS since this item's startTime, clamped to 0..1.
         */
        public double getProgress() {
            double progress = (currentTime - startTime) / (float) DURATION_MS;
            if (progress < 0) {
                progress = 0;
            } else if (progress > 1) {
                progress = 1;
            }
            return progress;
        }

        /**
         * Linear path from startPosition to targetPoint. The same PointF is reused, so the
         * returned object changes on the next call.
         */
        public PointF getPosition() {
            double progress = getProgress();
            float x = (float) ((targetPoint.x - startPosition.x) * progress + startPosition.x);
            float y = (float) ((targetPoint.y - startPosition.y) * progress + startPosition.y);
            currentPosition.set(x, y);
            return currentPosition;
        }

        /**
         * One full turn over the flight, for example 180° at progress 0.5.
         */
        public float getRotation() {
            return (float) (getProgress() * 360);
        }

        /**
         * Shrinks from full size to nothing as progress goes from 0 to 1.
         */
        public float getScale() {
            return (float) (1 - getProgress());
        }
    }

}
