package com.SelsaNor.Wala.ui.view;

import android.animation.ValueAnimator;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

/**
 * Rotates about the Y axis around (centerX, centerY). A separate ValueAnimator runs over the same
 * angle range and duration to fire onChangeView once, when the angle passes 90 degrees.
 */
public class RotateHorizontal3DAnimation extends Animation {
    private float mFromDegrees;
    private float mToDegrees;
    private float mCenterX;
    private float mCenterY;
    private Camera mCamera;
    private boolean mReverse;
    private ValueAnimator valueAnimator;
    private boolean isChangeView = true;

    /**
     * Creates a new 3D rotation on the Y axis. The rotation is defined by its
     * start angle and its end angle. Both angles are in degrees. The rotation
     * is performed around a center point on the 2D space, defined by a pair
     * of X and Y coordinates, called centerX and centerY.
     *
     * @param fromDegrees the start angle of the 3D rotation
     * @param toDegrees  the end angle of the 3D rotation
     * @param centerX the X coordinate of the rotation center
     * @param centerY the Y coordinate of the rotation center
     * @param reverse stored but not used by the transformation
     */
    public RotateHorizontal3DAnimation(float fromDegrees, float toDegrees, float centerX, float centerY, boolean reverse) {
        mFromDegrees = fromDegrees;
        mToDegrees = toDegrees;
        mCenterX = centerX;
        mCenterY = centerY;
        mReverse = reverse;
        // Linear and independent of this Animation's own interpolator, so the callback follows
        // elapsed time, not the drawn angle.
        valueAnimator = ValueAnimator.ofFloat(fromDegrees, toDegrees);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // notify the listener once when the rotation crosses 90 degrees
                float value = (float) animation.getAnimatedValue();
                // For a start above 0 (e.g. 180 to 0) it fires when the value drops below 90. For
                // a start of 0 (e.g. 0 to 180) it fires when the value goes above 90. Any other
                // start never fires. With no listener set, the flag stays true.
                if (isChangeView && fromDegrees > 0) {
                    if (value < 90) {
                        if (listener != null) {
                            isChangeView = false;
                            listener.onChangeView();
                        }
                    }
                } else {
                    if (isChangeView && fromDegrees == 0) {
                        if (value > 90) {

                            if (listener != null) {
                                isChangeView = false;
                                listener.onChangeView();
                            }
                        }
                    }
                }
            }
        });
    }


    /* for 3d animation*/
    private ChangeViewListener listener;

    public void setListener(ChangeViewListener listener) {
        this.listener = listener;
    }

    public interface ChangeViewListener {
        void onChangeView();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // The Camera exists only after initialize, which must run before applyTransformation.
        mCamera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        final float fromDegrees = mFromDegrees;
        float degrees = fromDegrees + (mToDegrees - fromDegrees) * interpolatedTime;
        // In the half past 90 (the second half when rising, the first when falling) the angle is
        // shifted by 180 so the view is not drawn mirrored. For
        // example, 0 to 180 at time 0.75 gives 135, drawn as -45.
        if (mToDegrees >= fromDegrees ? interpolatedTime > 0.5f : interpolatedTime < 0.5f) {
            degrees -= 180f;
        }
        final float centerX = mCenterX;
        final float centerY = mCenterY;
        final Camera camera = mCamera;

        final Matrix matrix = t.getMatrix();

        Log.i("interpolatedTime", interpolatedTime + "");
        // save and restore keep rotations from building up across frames.
        camera.save();
        matrix.postRotate(0);
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();

        // Shifting to the origin and back makes the rotation pivot on (centerX, centerY).
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }

    @Override
    public void start() {
        super.start();
        startValue();
    }

    private void startValue() {
        // Reset so every start can fire the callback again. The duration is read here, so
        // setDuration must come before start.
        isChangeView = true;
        valueAnimator.setDuration(getDuration());
        valueAnimator.start();

    }
}
