package com.SelsaNor.Wala.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Image view clipped to a hexagon with flat left and right sides (clan avatars in the rank).
 */
public class HexagonImageView extends AppCompatImageView {
    private final Path hexagon = new Path();

    public HexagonImageView(Context context) {
        this(context, null);
    }

    public HexagonImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HexagonImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(cx, cy);
        hexagon.reset();
        for (int i = 0; i < 6; i++) {
            // Corners at 30, 90, 150 ... degrees: one corner at the top and one at the bottom.
            double angle = Math.toRadians(60 * i - 90);
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                hexagon.moveTo(x, y);
            } else {
                hexagon.lineTo(x, y);
            }
        }
        hexagon.close();
        canvas.save();
        canvas.clipPath(hexagon);
        super.onDraw(canvas);
        canvas.restore();
    }
}
