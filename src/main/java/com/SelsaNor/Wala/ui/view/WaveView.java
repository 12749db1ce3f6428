/*
 * Draws a filled wave across the lower half of the view. onDraw builds a path from the bottom-left
 * corner, along one full sine period spanning the width, down to the bottom-right corner, and
 * fills it. Nothing is drawn until setShowWave(true). The wave's phase comes from waveShiftRatio,
 * and setting that to an unchanged value causes no redraw.
 */
package com.SelsaNor.Wala.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Water filling the lower half of the view with a sine wave on top; {@link WaveHelper} moves the
 * wave sideways through the waveShiftRatio property (0..1 is one wave length).
 */
public class WaveView extends View {
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wavePath = new Path();
    private boolean showWave;
    private float waveShiftRatio;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        wavePaint.setColor(Color.parseColor("#8029B6F6"));
    }

    public void setShowWave(boolean showWave) {
        this.showWave = showWave;
        invalidate();
    }

    public void setWaveShiftRatio(float waveShiftRatio) {
        if (this.waveShiftRatio != waveShiftRatio) {
            this.waveShiftRatio = waveShiftRatio;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (!showWave || width == 0 || height == 0) {
            return;
        }
        // The surface rests at mid-height and swings by 5% of the height, so in a 200 px tall view
        // it stays between y 90 and 110.
        float waterLevel = height / 2f;
        float amplitude = height * 0.05f;
        // A ratio of 0.25 moves the phase by a quarter period: at x 0, sin(-π/2) is -1, so the
        // surface is at its highest point there.
        double shift = waveShiftRatio * 2 * Math.PI;
        wavePath.reset();
        wavePath.moveTo(0, height);
        for (int x = 0; x <= width; x += 4) {
            float y = (float) (waterLevel + amplitude * Math.sin(2 * Math.PI * x / width - shift));
            wavePath.lineTo(x, y);
        }
        wavePath.lineTo(width, height);
        wavePath.close();
        canvas.drawPath(wavePath, wavePaint);
    }
}
