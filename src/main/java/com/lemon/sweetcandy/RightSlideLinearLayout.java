/*
 * A swipe-right-to-unlock strip. The constructor inflates an inner layout, wires its hint text and
 * image, and starts an endless nudge on the image. Touches drag the inner view sideways by the
 * finger's offset from the down point. On release, a rightward swipe that is both long and fast
 * finishes the hosting Activity, and every release or cancel snaps the view back. Setters restyle
 * the hint, and goHome sends the user to the launcher.
 */
package com.lemon.sweetcandy;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import zyc.LogHelper;

/**
 * 向右滑动解锁的锁屏
 */
public class RightSlideLinearLayout extends LinearLayout {


    /**
     * 按下时x坐标
     */
    private int downX;


    private LinearLayout slideView;
    private View slideImage;
    private TextView unlockText;
    private ObjectAnimator anim;


    /**
     * 滑过的偏移量
     */
    private int offsetX;


    /**
     * 按下时的时间，用于计算滑动速率
     */
    private long downTime;

    public RightSlideLinearLayout(Context context) {
        this(context, null);
    }

    public RightSlideLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RightSlideLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated without a parent and then added, so the layout root's own layout params are
        // dropped; the findViewById calls below then search this new child.
        slideView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.linearlayout_right_slide, null);
        addView(slideView);
        unlockText = findViewById(R.id.tv_unlock);
        slideImage = findViewById(R.id.screen_lock_slide_image);
        // Nudges the hint image 30 pixels right and back every 1.5 seconds, repeating while shown.
        anim = ObjectAnimator.ofFloat(slideImage, "translationX", 0f, 30f, 0f);
        anim.setDuration(1500);
        anim.setRepeatCount(ValueAnimator.INFINITE);
        anim.setInterpolator(new LinearInterpolator());
        anim.start();
    }

    public void resetTextPadding() {
        unlockText.setPadding(0, 0, 0, 0);
    }

    /** The endless nudge stops with the screen, so the view and its activity can go. */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        anim.cancel();
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start the launcher from any Context, not only an Activity.
     */
    public void goHome() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        getContext().startActivity(intent);
    }

    public void setSlideImageVisibility(int visibility) {
        slideImage.setVisibility(visibility);
    }

    public void setUnlockTextColor(int color) {
        unlockText.setTextColor(color);
    }

    public void setUnlockTextValue(String unlockTextStr) {
        unlockText.setText(unlockTextStr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                downTime = System.currentTimeMillis();
                break;
            // Only the inner view is translated, so this layout's bounds and the touch coordinates
            // measured against them stay fixed while dragging.
            case MotionEvent.ACTION_MOVE:
                //获取移动时的x相对于刚开始按下时的偏移量
                offsetX = (int) event.getX() - downX;
                slideView.setTranslationX(offsetX);
                break;
            case MotionEvent.ACTION_UP:
                //获取移动时的x相对于刚开始按下时的偏移量
                offsetX = (int) event.getX() - downX;
                // Elapsed time in seconds; the check below skips a zero duration, which would make
                // the speed division meaningless, and any leftward or zero offset.
                float second = (System.currentTimeMillis() - downTime) / 1000f;
                if (offsetX > 0 && second > 0) {
                    float speed = offsetX / second;
                    LogHelper.log("StatsReportHelper", speed + "=" + offsetX + "/" + second);
                    // Unlock needs more than 200 px and more than 600 px/s: 300 px in 0.4 s gives
                    // 750 and finishes, while 300 px in 0.6 s gives 500 and only snaps back.
                    if (offsetX > 200 && speed > 600) {
                        // The view must be hosted with an Activity as its Context, or this cast
                        // throws.
                        Activity activity = (Activity) getContext();
                        activity.finish();
                    }
                }
                // Runs after a finish too, so the strip always returns to rest on release.
                slideView.setTranslationX(0);
                break;
            case MotionEvent.ACTION_CANCEL:
                slideView.setTranslationX(0);
                break;
            default:
                break;
        }
        // Claiming every event, including ACTION_DOWN, keeps the move and up events coming to this
        // view.
        return true;
    }
}
