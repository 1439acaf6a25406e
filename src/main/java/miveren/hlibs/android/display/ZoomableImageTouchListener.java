/*
 * Turns touches on a ZoomableImageView into pans of its image matrix, after handing every event to
 * the view's scale detector for pinch zoom. The listener keeps no state of its own; it reads and
 * writes the view's matrix, mode, lastPoint, startPoint and size fields. ACTION_DOWN and
 * ACTION_POINTER_DOWN set the mode, ACTION_MOVE applies a clamped translation, and the up events
 * reset the mode. A release within 3 pixels of the press counts as a click. Every call writes the
 * matrix back to the view and redraws it.
 */
package miveren.hlibs.android.display;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

public final class ZoomableImageTouchListener implements View.OnTouchListener {
  public final ZoomableImageView view;

  public ZoomableImageTouchListener(ZoomableImageView view) {
    this.view = view;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    // The detector sees the event first, so any pinch scaling is already in the matrix when the
    // translation is read below.
    view.scaleDetector.onTouchEvent(event);
    view.matrix.getValues(view.matrixValues);

    float x = view.matrixValues[Matrix.MTRANS_X];
    float y = view.matrixValues[Matrix.MTRANS_Y];
    PointF curr = new PointF(event.getX(), event.getY());

    // mode: 0 = none, 1 = drag, 2 = zoom
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        view.lastPoint.set(event.getX(), event.getY());
        view.startPoint.set(view.lastPoint);
        view.mode = 1;
        break;

      case MotionEvent.ACTION_MOVE:
        // A one-finger drag pans only when zoomed past minScale; after a second finger goes down,
        // the move pans at any scale.
        if (view.mode == 2 ||
            view.mode == 1 && view.currentScale > view.minScale) {
          float deltaX = curr.x - view.lastPoint.x;
          float deltaY = curr.y - view.lastPoint.y;
          float scaleWidth = Math.round(view.originalWidth * view.currentScale);
          float scaleHeight = Math.round(view.originalHeight * view.currentScale);

          // Keep the image inside the view bounds
          if (scaleWidth < view.viewWidth) {
            deltaX = 0;
            if (y + deltaY > 0) {
              deltaY = -y;
            } else if (y + deltaY < -view.maxOffsetY) {
              deltaY = -(y + view.maxOffsetY);
            }
          } else if (scaleHeight < view.viewHeight) {
            deltaY = 0;
            if (x + deltaX > 0) {
              deltaX = -x;
            } else if (x + deltaX < -view.maxOffsetX) {
              deltaX = -(x + view.maxOffsetX);
            }
          } else {
            if (x + deltaX > 0) {
              deltaX = -x;
            } else if (x + deltaX < -view.maxOffsetX) {
              deltaX = -(x + view.maxOffsetX);
            }
            if (y + deltaY > 0) {
              deltaY = -y;
            } else if (y + deltaY < -view.maxOffsetY) {
              deltaY = -(y + view.maxOffsetY);
            }
          }

          view.matrix.postTranslate(deltaX, deltaY);
          // lastPoint moves only when a pan is applied, so while panning is off later deltas are
          // still measured from the press point.
          view.lastPoint.set(curr.x, curr.y);
        }
        break;

      case MotionEvent.ACTION_UP:
        view.mode = 0;
        int xDiff = (int) Math.abs(curr.x - view.startPoint.x);
        int yDiff = (int) Math.abs(curr.y - view.startPoint.y);
        // The casts truncate, so a drift of 2.9 pixels counts as 2 and still clicks.
        if (xDiff < 3 && yDiff < 3) {
          view.performClick();
        }
        break;

      case MotionEvent.ACTION_POINTER_UP:
        // Lifting any extra finger drops to mode 0, so moves are ignored until the next
        // ACTION_DOWN.
        view.mode = 0;
        break;

      case MotionEvent.ACTION_POINTER_DOWN:
        // getX() and getY() without an index give the first pointer's position, not the finger
        // that just went down.
        view.lastPoint.set(event.getX(), event.getY());
        view.startPoint.set(view.lastPoint);
        view.mode = 2;
        break;
    }

    view.setImageMatrix(view.matrix);
    view.invalidate();
    // Returning true consumes every event, so later events in the gesture keep reaching this
    // listener.
    return true;
  }
}
