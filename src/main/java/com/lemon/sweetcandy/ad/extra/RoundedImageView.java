package com.lemon.sweetcandy.ad.extra;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows an image with rounded corners over a blurred copy of itself.
 */
public class RoundedImageView extends ImageView {

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The blur scales the image down by blurRadius and back up with filtering, so each pixel of the
     * copy mixes about blurRadius pixels of the image.
     */
    public void setBlurredBitmap(Bitmap bitmap, float cornerRadius, int blurRadius) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // A 400x200 image with blurRadius 8 shrinks to 50x25. Math.max keeps each side at least 1
        // px when the image is smaller than blurRadius. The division is integer, so blurRadius 0
        // throws ArithmeticException.
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, width / blurRadius),
                Math.max(1, height / blurRadius), true);
        // Canvas needs a mutable bitmap, so the scaled-up copy is copied again as mutable
        // ARGB_8888.
        Bitmap result = Bitmap.createScaledBitmap(small, width, height, true).copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader paints the sharp original. The rect below is exactly its size, so CLAMP never
        // stretches an edge, and only the rounded corners show the blur.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(result).drawRoundRect(new RectF(0, 0, width, height), cornerRadius, cornerRadius, paint);
        setImageBitmap(result);
    }
}
