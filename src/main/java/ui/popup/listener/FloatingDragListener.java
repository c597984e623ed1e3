/*
 * Drags the floating view with the finger. A press records the raw screen point and fires the
 * view's click. Each move shifts the view by the change since the last recorded point, clamped to
 * the screen. The last point is stored on the shared FloatingWindow, so only one drag is tracked
 * at a time.
 */
package ui.popup.listener;

import android.view.MotionEvent;
import android.view.View;

import com.bokecc.sdk.mobile.live.util.DevicesUtil;

public class FloatingDragListener implements View.OnTouchListener {

    public final FloatingWindow floatingWindow;

    public FloatingDragListener(FloatingWindow floatingWindow) {
        this.floatingWindow = floatingWindow;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int mAction = event.getAction();
        switch (mAction) {
            case MotionEvent.ACTION_DOWN:
                floatingWindow.lastRawX = event.getRawX();
                floatingWindow.lastRawY = event.getRawY();
                // to perform onClick event.
                floatingWindow.floatingView.performClick();
                break;
            case MotionEvent.ACTION_MOVE:
                // Deltas are cut to whole pixels: a move from raw x 100.0 to 103.7 shifts by 3,
                // while the stored point still advances to 103.7.
                int moveX = (int) (event.getRawX() - floatingWindow.lastRawX);
                int moveY = (int) (event.getRawY() - floatingWindow.lastRawY);

                // getX already includes the current translation, so the target is the present
                // position plus the delta.
                float posX = floatingWindow.floatingView.getX() + moveX;
                float posY = floatingWindow.floatingView.getY() + moveY;

                if (posX < 0) {
                    posX = 0;
                }
                // The upper bounds keep the whole view on screen; with a screen width of 1080 and
                // a view width of 300, posX is capped at 780.
                if (posX > DevicesUtil.getDeviceScreenWidth(floatingWindow.activity)
                        - floatingWindow.floatingView.getWidth()) {
                    posX = DevicesUtil.getDeviceScreenWidth(floatingWindow.activity)
                            - floatingWindow.floatingView.getWidth();
                }
                if (posY < 0) {
                    posY = 0;
                }
                if (posY > DevicesUtil.getDeviceScreenHeight(floatingWindow.activity)
                        - floatingWindow.floatingView.getHeight()) {
                    posY = DevicesUtil.getDeviceScreenHeight(floatingWindow.activity)
                            - floatingWindow.floatingView.getHeight();
                }

                floatingWindow.floatingView.setTranslationX(posX);
                floatingWindow.floatingView.setTranslationY(posY);

                floatingWindow.lastRawX = event.getRawX();
                floatingWindow.lastRawY = event.getRawY();
                break;
            default:
                break;
        }
        // Returning true consumes every event, so this view receives the whole gesture.
        return true;
    }
}
