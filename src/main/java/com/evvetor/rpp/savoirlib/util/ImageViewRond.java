/*
 * Clips the drawing of an AppCompatImageView to a circle that onDraw rebuilds from the view's
 * current size.
 */
package com.evvetor.rpp.savoirlib.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that draws its image clipped to the largest circle centred in the view (avatars,
 * flags, logos).
 */
public class ImageViewRond extends AppCompatImageView {

    /**
     * Reused across draws, so no Path is allocated per frame; onDraw resets it first.
     */
    private final Path cercle = new Path();

    public ImageViewRond(Context context) {
        super(context);
    }

    public ImageViewRond(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageViewRond(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is half the shorter side. A 200 by 120 view gives a radius of 60 centred at
        // (100, 60), which cuts off both sides.
        float rayon = Math.min(getWidth(), getHeight()) / 2f;
        cercle.reset();
        cercle.addCircle(getWidth() / 2f, getHeight() / 2f, rayon, Path.Direction.CW);
        // Save and restore limit the clip to this draw, so it does not stay on the canvas for
        // later drawing.
        canvas.save();
        canvas.clipPath(cercle);
        super.onDraw(canvas);
        canvas.restore();
    }
}
