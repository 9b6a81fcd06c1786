/*
 * Stand-in for MPAndroidChart's PieChart: a View that draws the slices of its PieData as
 * proportional arcs in the data set's colours, with value labels, an optional hole with a
 * translucent ring, a centre text and a description. Written for this app; only the members the
 * app calls. There is no touch handling: the rotation, highlight and drag settings are only kept.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import java.util.List;
import java.util.Locale;

/**
 * Draws everything in onDraw from the stored settings, in this order: the slices, then the hole
 * and ring over them, then the centre text and the description. animateY only drives the phase
 * that scales the slice sweeps, and value labels wait until that phase reaches 1.
 */
public class PieChart extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private final Legend mLegend = new Legend();

    private PieData mData;
    private boolean mUsePercentValues;
    private String mDescription = "";
    private float mOffsetLeft, mOffsetTop, mOffsetRight, mOffsetBottom;
    private float mDragDecelerationFrictionCoef;
    private CharSequence mCenterText = "";
    private float mCenterTextSize = 12f;
    private int mCenterTextColor = Color.BLACK;
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private float mHoleRadius = 50f;
    private float mTransparentCircleRadius = 55f;
    private float mRotationAngle = 270f;
    private boolean mRotationEnabled = true;
    private boolean mHighlightPerTapEnabled = true;
    private float mPhase = 1f;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
        invalidate();
    }

    public void setDescription(String description) {
        mDescription = description;
        invalidate();
    }

    /**
     * Extra space around the pie, in dp.
     */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mOffsetLeft = left;
        mOffsetTop = top;
        mOffsetRight = right;
        mOffsetBottom = bottom;
        invalidate();
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        mDragDecelerationFrictionCoef = coef;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text;
        invalidate();
    }

    /**
     * Size in dp.
     */
    public void setCenterTextSize(float size) {
        mCenterTextSize = size;
        invalidate();
    }

    public void setCenterTextColor(int color) {
        mCenterTextColor = color;
        invalidate();
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
        invalidate();
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
        invalidate();
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
        invalidate();
    }

    /**
     * Alpha 0..255 of the ring drawn around the hole.
     */
    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
        invalidate();
    }

    /**
     * Hole radius in percent of the pie radius.
     */
    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
        invalidate();
    }

    /**
     * Radius of the translucent ring in percent of the pie radius.
     */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadius = percent;
        invalidate();
    }

    /**
     * Angle in degrees, clockwise from 3 o'clock, where the first slice starts.
     */
    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
        invalidate();
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    /**
     * This stub never draws the returned Legend, whatever its enabled state, unlike
     * MPAndroidChart, whose chart draws an enabled legend.
     */
    public Legend getLegend() {
        return mLegend;
    }

    public void setData(PieData data) {
        mData = data;
        invalidate();
    }

    /**
     * Grows the slices from nothing to their full sweep over durationMillis.
     */
    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhase = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft() + dp(mOffsetLeft);
        float top = getPaddingTop() + dp(mOffsetTop);
        float right = getWidth() - getPaddingRight() - dp(mOffsetRight);
        float bottom = getHeight() - getPaddingBottom() - dp(mOffsetBottom);
        float radius = Math.min(right - left, bottom - top) / 2f;
        if (radius <= 0) {
            return;
        }
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        // With no data this stub only skips the slices and still draws the hole, ring, centre text
        // and description, unlike MPAndroidChart, which then draws only its no-data text.
        if (mData != null && mData.getDataSet() != null) {
            drawSlices(canvas, mData.getDataSet(), cx, cy, radius);
        }
        if (mDrawHole) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mTransparentCircleColor);
            mPaint.setAlpha(mTransparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * mTransparentCircleRadius / 100f, mPaint);
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, radius * mHoleRadius / 100f, mPaint);
        }
        if (mCenterText != null && mCenterText.length() > 0) {
            drawText(canvas, mCenterText.toString(), cx, cy, mCenterTextColor, mCenterTextSize);
        }
        if (mDescription != null && mDescription.length() > 0) {
            mPaint.setColor(Color.BLACK);
            mPaint.setTextSize(dp(9f));
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription, getWidth() - getPaddingRight() - dp(5f),
                    getHeight() - getPaddingBottom() - dp(5f), mPaint);
        }
    }

    private void drawSlices(Canvas canvas, PieDataSet dataSet, float cx, float cy, float radius) {
        List<Entry> entries = dataSet.getEntries();
        float total = 0f;
        for (Entry entry : entries) {
            total += sliceValue(entry);
        }
        if (total <= 0f) {
            return;
        }
        float angle = mRotationAngle;
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < entries.size(); i++) {
            float sweep = sliceValue(entries.get(i)) / total * 360f * mPhase;
            mPaint.setColor(dataSet.getColor(i));
            canvas.drawArc(mOval, angle, sweep, true, mPaint);
            angle += sweep;
        }
        // Value labels sit halfway between the hole edge and the outer edge, once fully drawn.
        if (mPhase < 1f) {
            return;
        }
        float inner = mDrawHole ? radius * mHoleRadius / 100f : 0f;
        float labelRadius = (inner + radius) / 2f;
        angle = mRotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            float value = sliceValue(entries.get(i));
            float sweep = value / total * 360f;
            if (value > 0f) {
                double middle = Math.toRadians(angle + sweep / 2f);
                String label = mUsePercentValues
                        ? String.format(Locale.getDefault(), "%.1f %%", value / total * 100f)
                        : String.format(Locale.getDefault(), "%.1f", value);
                drawText(canvas, label, cx + labelRadius * (float) Math.cos(middle),
                        cy + labelRadius * (float) Math.sin(middle),
                        dataSet.getValueTextColor(), dataSet.getValueTextSize());
            }
            angle += sweep;
        }
    }

    /**
     * Negative, infinite or NaN values (e.g. from a division by zero) count as empty slices.
     */
    private static float sliceValue(Entry entry) {
        float value = entry.getVal();
        return value > 0f && !Float.isInfinite(value) ? value : 0f;
    }

    private void drawText(Canvas canvas, String text, float x, float y, int color, float sizeDp) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(color);
        mPaint.setTextSize(dp(sizeDp));
        mPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, x, y - (mPaint.descent() + mPaint.ascent()) / 2f, mPaint);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
