/*
 * An arrow hint for the slide-up lock page. It inflates its own layout and loops an animation that
 * lifts the hint image 120 px while fading it to 40 percent opacity each second. SlideUpLockScreen
 * pauses the loop while the user drags and resumes it on release, and detaching cancels it.
 */
package com.lemon.sweetcandy;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

/**
 * 用于锁屏页面
 */
public class UpSlideLinearLayout extends LinearLayout {

    private View slideView;
    private AnimatorSet animatorSet;

    public UpSlideLinearLayout(Context context) {
        this(context, null);
    }

    public UpSlideLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UpSlideLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        slideView = LayoutInflater.from(getContext()).inflate(R.layout.linearlayout_up_slide, null);
        addView(slideView);
        View slideImage = findViewById(R.id.screen_lock_slide_image);
        ObjectAnimator animUp = ObjectAnimator.ofFloat(slideImage, "translationY", 0f, -120f);
        animUp.setRepeatCount(ValueAnimator.INFINITE);
        ObjectAnimator animDimming = ObjectAnimator.ofFloat(slideImage, "alpha", 1f, 0.4f);
        animDimming.setRepeatCount(ValueAnimator.INFINITE);
        animatorSet = new AnimatorSet();
        // Both child animators repeat on their own, so the set runs until cancelled; the set's
        // one-second duration and linear timing apply to each child.
        animatorSet.playTogether(animUp, animDimming);
        animatorSet.setDuration(1000L);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.start();
    }

    /** The endless animation stops with the screen, so the view and its activity can go. */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        animatorSet.cancel();
    }

    /**
     * The state checks make a pause on a stopped set, or a resume without an earlier pause, do
     * nothing.
     */
    public void pauseAnimation() {
        if (animatorSet.isRunning()) {
            animatorSet.pause();
        }
    }

    public void resumeAnimation() {
        if (animatorSet.isPaused()) {
            animatorSet.resume();
        }
    }
}
