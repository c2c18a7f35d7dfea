/*
 * A full-screen lock page that unlocks on an upward swipe begun near its bottom edge. Its XML
 * children page_content and arrow_layout are looked up after inflation, and while the finger moves
 * up they follow it as the arrow hint's animation pauses. On release, a swipe that is long enough,
 * or long and fast enough, hides the page, notifies the listener and finishes the hosting
 * Activity. Otherwise both children snap back and the arrow resumes.
 */
package com.lemon.sweetcandy;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import zyc.DensityUtils;
import zyc.LogHelper;

/**
 * 用于锁屏页面
 */
public class SlideUpLockScreen extends RelativeLayout {


    /**
     * 按下时的时间，用于计算滑动速率
     */
    private long downTime;
    /**
     * 按下时y坐标
     */
    private int downY;
    /**
     * 可滑动的高度，以底部移动离底部的距离为基准
     */
    private final int minSlideY, slideStep;

    private View contentView;
    private UpSlideLinearLayout arrowLayout;
    private OnUnlockListener unlockListener;

    public SlideUpLockScreen(Context context) {
        this(context, null);
    }

    public SlideUpLockScreen(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideUpLockScreen(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // minSlideY is the screen height less the bottom margin, compared against presses in this
        // view's own coordinates: with 1920 px and a 300 px margin it is 1620, so only presses
        // below y 1620 can drag.
        int totalHeight = DensityUtils.getScreenHeight(getContext());
        minSlideY = totalHeight - getContext().getResources().getDimensionPixelSize(R.dimen.ad_margin_bottom);
        slideStep = totalHeight / 6;
    }

    public void setUnlockListener(OnUnlockListener unlockListener) {
        this.unlockListener = unlockListener;
    }


    /**
     * The layout must supply both ids, because the move and up steps below use the children they
     * name.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        arrowLayout = findViewById(R.id.arrow_layout);
        contentView = findViewById(R.id.page_content);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = (int) event.getY();
                downTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                int moveDistanceY = (int) event.getY() - downY;
                if (contentView != null && moveDistanceY < 0) {
                    if (downY > minSlideY) {
                        contentView.setTranslationY(moveDistanceY);
                        arrowLayout.pauseAnimation();
                        arrowLayout.setTranslationY(moveDistanceY);
                    }

                }
                break;
            case MotionEvent.ACTION_UP:
                moveDistanceY = (int) event.getY() - downY;
                float second = (System.currentTimeMillis() - downTime) / 1000f;
                // Unlock needs more than 500 px up, or more than 300 px at over 360 px/s: 400 px
                // in 0.8 s gives 500 px/s and unlocks, while 400 px in 1.5 s gives about 267 and
                // snaps back.
                if (moveDistanceY < 0 && second > 0) {
                    if (downY > minSlideY) {
                        float speed = Math.abs(moveDistanceY / second);
                        LogHelper.log("UpSlideRelativeLayout", speed + "=" + moveDistanceY + "/" + second);
                        if ((Math.abs(moveDistanceY) > 300 && speed > 360) || Math.abs(moveDistanceY) > 500) {
                            // Hiding the page first keeps it from flashing back before the
                            // Activity closes, and the early return skips the reset below.
                            setAlpha(0f);
                            if (unlockListener != null) {
                                unlockListener.onUnlock();
                            }
                            Activity activity = (Activity) getContext();
                            if (null != activity && !activity.isFinishing() && !activity.isDestroyed()) {
                                activity.finish();
                            }
                            return true;
                        }
                    }
                }
                // Reached by any release that does not unlock, including taps, downward drags and
                // presses above minSlideY.
                contentView.setTranslationY(0);
                arrowLayout.resumeAnimation();
                arrowLayout.setTranslationY(0);
                break;
            default:
                break;
        }

        return true;
    }

    public interface OnUnlockListener {
        void onUnlock();
    }
}
