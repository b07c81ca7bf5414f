/*
 * Both gestures compose into one Matrix kept for the view's life: the scale listener
 * post-multiplies a scale about the pinch focus, and onTouchEvent post-multiplies a translation by
 * the finger's movement since the last event. Every touch event goes to the ScaleGestureDetector
 * first, so isInProgress is current when a move is judged as pan or pinch.
 */
package app.info.kpgroup;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView whose picture zooms with a pinch and pans with a drag, through its image matrix.
 */
public class TouchImageView extends ImageView {
    /**
     * Accumulates every zoom and pan; nothing here resets it.
     */
    Matrix matrix = new Matrix();
    PointF last = new PointF();
    ScaleGestureDetector scaleDetector;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Without the MATRIX scale type, setImageMatrix has no effect.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves during a pinch are left to the scale listener. Example: down at (10,10),
                // then a move to (30,50), translates by (20,40).
                if (!scaleDetector.isInProgress()) {
                    matrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
                    setImageMatrix(matrix);
                }
                // Updated even during a pinch, so the first move after it does not jump.
                last.set(event.getX(), event.getY());
                break;
        }
        // Returning true claims the gesture, so MOVE events keep arriving after DOWN.
        return true;
    }
}
