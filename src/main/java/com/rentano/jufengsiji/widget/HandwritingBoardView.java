/*
 * Records finger strokes into an offscreen bitmap and paints that bitmap on each draw.
 * onTouchEvent creates the bitmap at the view's size on the first press, draws a dot on press and
 * a line from the previous point on move and release, then stores the point for the next segment.
 * redo drops the bitmap, so the next press starts blank, and getBitmap hands out the same bitmap
 * the strokes go into.
 */
package com.rentano.jufengsiji.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Signature panel: the finger's strokes are drawn into a bitmap, which stays null until the first
 * stroke and is dropped again by redo().
 */
public class HandwritingBoardView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    private Canvas canvas;
    private float lastX;
    private float lastY;

    public HandwritingBoardView(Context context) {
        this(context, null);
    }

    public HandwritingBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        // 4 dp converted to pixels: on a density of 2.0 the line is 8 px wide.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Clears the panel.
     */
    public void redo() {
        bitmap = null;
        canvas = null;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A view not yet laid out has no size to make a bitmap from, so the press is
                // refused and the rest of that gesture is not delivered.
                if (getWidth() <= 0 || getHeight() <= 0) {
                    return false;
                }
                if (bitmap == null) {
                    bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                    canvas = new Canvas(bitmap);
                }
                canvas.drawPoint(x, y, paint);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Without a canvas, as after redo in the middle of a gesture, there is no earlier
                // point to draw from, so the event is refused.
                if (canvas == null) {
                    return false;
                }
                canvas.drawLine(lastX, lastY, x, y, paint);
                break;
            default:
                return super.onTouchEvent(event);
        }
        // Saving the point after drawing makes each move draw only the segment since the previous
        // event.
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        if (bitmap != null) {
            c.drawBitmap(bitmap, 0, 0, null);
        }
    }
}
