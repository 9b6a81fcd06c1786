/*
 * Stand-in for the FancyButtons library's FancyButton: a Button whose background is a rounded
 * GradientDrawable, either filled or "ghost" (transparent with a border in the icon colour), with
 * tinted compound-drawable icons and a font from assets/fonts. Written for this app; only the
 * members the app calls. Layouts set text, icons and the initial fill colour (a plain colour in
 * android:background) through android:* attributes; with no fill colour from either the layout or
 * setBackgroundColor, a filled button keeps the background the layout gave it.
 */
package mehdi.sakout.fancybuttons;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.Button;

public class FancyButton extends Button {

    private final Drawable mLayoutBackground;
    private Integer mFillColor;
    private int mIconColor;
    private int mRadius;
    private boolean mGhost;
    private final int mBorderWidth;

    public FancyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLayoutBackground = getBackground();
        if (mLayoutBackground instanceof ColorDrawable) {
            mFillColor = ((ColorDrawable) mLayoutBackground).getColor();
        }
        mIconColor = getCurrentTextColor();
        mBorderWidth = Math.round(getResources().getDisplayMetrics().density);
    }

    /**
     * Uses assets/fonts/fontFile for the text; a missing font leaves the current one.
     */
    public void setCustomTextFont(String fontFile) {
        try {
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontFile));
        } catch (RuntimeException e) {
            // font not shipped: keep the current typeface
        }
    }

    public void setGhost(boolean ghost) {
        mGhost = ghost;
        updateBackground();
    }

    /**
     * The fill colour used while the button is not a ghost.
     */
    @Override
    public void setBackgroundColor(int color) {
        mFillColor = color;
        updateBackground();
    }

    /**
     * Tints the compound-drawable icons; a ghost button also draws its border in this colour.
     */
    public void setIconColor(int color) {
        mIconColor = color;
        tint(getCompoundDrawables());
        if (Build.VERSION.SDK_INT >= 17) {
            tint(getCompoundDrawablesRelative());
        }
        if (mGhost) {
            updateBackground();
        }
    }

    public void setRadius(int radius) {
        mRadius = radius;
        updateBackground();
    }

    private void tint(Drawable[] drawables) {
        for (Drawable drawable : drawables) {
            if (drawable != null) {
                drawable.mutate().setColorFilter(mIconColor, PorterDuff.Mode.SRC_IN);
            }
        }
    }

    @SuppressWarnings("deprecation")
    private void updateBackground() {
        if (!mGhost && mFillColor == null) {
            setBackgroundDrawable(mLayoutBackground);
            return;
        }
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(mRadius);
        if (mGhost) {
            shape.setColor(Color.TRANSPARENT);
            shape.setStroke(mBorderWidth, mIconColor);
        } else {
            shape.setColor(mFillColor);
        }
        setBackgroundDrawable(shape);
    }
}
