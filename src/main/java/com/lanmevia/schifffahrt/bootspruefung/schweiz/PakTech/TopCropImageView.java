/*
 * An ImageView that scales its drawable uniformly until it covers the padded content area. Any
 * overflow is cut off at the right or bottom edge. init forces MATRIX scale type so the matrix set
 * here is used. recomputeImgMatrix runs from setFrame and again from onLayout, so the scale is
 * refreshed once the final size is known.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class TopCropImageView extends ImageView {

    /**
     * Every constructor calls init, so the MATRIX scale type holds however the view is created.
     */
    public TopCropImageView(Context context) {
        super(context);
        init();
    }

    public TopCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TopCropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TopCropImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        recomputeImgMatrix();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        // This runs before super.setFrame, so getWidth and getHeight still give the old size; the
        // call from onLayout recomputes with the new one.
        recomputeImgMatrix();
        return super.setFrame(l, t, r, b);
    }

    private void init() {
        // Without MATRIX scale type, ImageView would ignore the matrix set in recomputeImgMatrix.
        setScaleType(ScaleType.MATRIX);
    }

    // Scales the drawable to fill the view, anchored at the top-left corner.
    private void recomputeImgMatrix() {
        final Drawable d = getDrawable();
        // With no drawable there is nothing to scale, and the matrix is left unchanged.
        if (d == null) {
            return;
        }

        final Matrix matrix = getImageMatrix();
        float scaleFactor;
        // These are zero before the first layout, which gives a scale of 0 until a later pass.
        final int desiredWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        final int desiredHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        final int actualWidth = d.getIntrinsicWidth();
        final int actualHeight = d.getIntrinsicHeight();

        // Compares aspect ratios by cross-multiplying instead of dividing. Example: a view of
        // 100x200 with an image of 200x200 gives 40000 > 20000, so the scale is 200/200 = 1 and
        // 100 px are cropped at the right. A view of 200x100 with an image of 100x100 gives 10000
        // < 20000, so the scale is 200/100 = 2 and the bottom 100 px are cropped.
        if (actualWidth * desiredHeight > actualHeight * desiredWidth) {
            scaleFactor = (float) desiredHeight / (float) actualHeight;
        } else {
            scaleFactor = (float) desiredWidth / (float) actualWidth;
        }

        // setScale replaces any earlier values with no translation, which keeps the image's
        // top-left corner at the content origin.
        matrix.setScale(scaleFactor, scaleFactor);
        setImageMatrix(matrix);
    }
}
