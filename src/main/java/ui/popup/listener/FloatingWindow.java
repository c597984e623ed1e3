/*
 * Shows a small draggable view over an activity by adding an inflated layout straight to the
 * window's decor root view. show inflates the layout at 300 by 224, places it at the left edge a
 * third of the way down, attaches FloatingDragListener and keeps the inner RelativeLayout as the
 * target of addView and removeAllViews. hide detaches the view again, and onConfigurationChanged
 * places it again after rotation. The showing flag turns repeated show or hide calls into no-ops.
 */
package ui.popup.listener;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bokecc.dwlivedemo.R;
import com.bokecc.sdk.mobile.live.util.DevicesUtil;

import java.util.concurrent.atomic.AtomicBoolean;

public class FloatingWindow implements View.OnClickListener {
    public Activity activity;
    /**
     * Last raw touch point, written by FloatingDragListener between events.
     */
    public float lastRawX;
    public float lastRawY;
    public View floatingView;
    /**
     * Created hidden in show; clicking it calls hide through onClick.
     */
    public ImageView closeButton;
    public RelativeLayout container;
    public AtomicBoolean showing = new AtomicBoolean(false);

    public FloatingWindow(Activity ctx) {
        activity = ctx;
    }

    /**
     * container is null until the first show, so earlier calls here and in addView do nothing.
     */
    public void removeAllViews() {
        if (container != null) {
            container.removeAllViews();
        }
    }

    public void addView(View view) {
        if (container != null) {
            container.addView(view);
        }
    }

    public boolean isShowing() {
        return showing.get();
    }

    public void show(View view) {
        if (isShowing()) return;
        showing.set(true);

        floatingView = LayoutInflater.from(activity).inflate(R.layout.popup_window_floating, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                300, 224);

        floatingView.setTranslationX(0);
        // Integer division: a screen height of 1920 gives a y offset of 640.
        floatingView.setTranslationY(DevicesUtil.getDeviceScreenHeight(activity) / 3);
        ViewGroup decorView = (ViewGroup) ((Activity) (activity)).
                getWindow().getDecorView().getRootView();
        decorView.addView(floatingView, params);
        container = (RelativeLayout) floatingView.findViewById(R.id.floating_layout);
        floatingView.setOnTouchListener(new FloatingDragListener(this));

        closeButton = new ImageView(activity);
        closeButton.setImageResource(R.drawable.live_screen_close);
        closeButton.setOnClickListener(this);
        closeButton.setVisibility(View.GONE);
    }

    public void hide() {
        // Returns early when the window was never shown (container null) or is already hidden.
        if (container == null || !isShowing()) {
            return;
        }
        ViewGroup decorView = (ViewGroup) ((Activity) (activity)).
                getWindow().getDecorView().getRootView();
        // container and floatingView keep their references after removal; the next show inflates a
        // new view and replaces both.
        decorView.removeView(floatingView);
        showing.set(false);
    }

    @Override
    public void onClick(View view) {
        hide();
    }

    /**
     * Moves the view back to the left edge, a third of the way down, clamped so its far edge stays
     * on screen. Landscape measures against the screen width and portrait against the height; for
     * example, 1080 gives 360, capped at 1080 minus the view height.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (floatingView != null) {
                floatingView.setTranslationX(0);
                float posY = DevicesUtil.getDeviceScreenWidth(activity) / 3;
                if (posY < 0) {
                    posY = 0;
                }
                if (posY > DevicesUtil.getDeviceScreenWidth(activity)
                        - floatingView.getHeight()) {
                    posY = DevicesUtil.getDeviceScreenWidth(activity)
                            - floatingView.getHeight();
                }
                floatingView.setTranslationY(posY);
            }
        } else {
            if (floatingView != null) {
                floatingView.setTranslationX(0);
                float posY = DevicesUtil.getDeviceScreenHeight(activity) / 3;
                if (posY < 0) {
                    posY = 0;
                }
                if (posY > DevicesUtil.getDeviceScreenHeight(activity)
                        - floatingView.getHeight()) {
                    posY = DevicesUtil.getDeviceScreenHeight(activity)
                            - floatingView.getHeight();
                }
                floatingView.setTranslationY(posY);
            }
        }
    }
}
