/*
 * Click handler that calls the exit window's confirm listener when one is set; it neither
 * dismisses the window nor clears the listener.
 */
package ui.popup.listener;

import android.view.View;

import com.bokecc.dwlivedemo.popup.ExitPopupWindow;

public class ExitPopupConfirmListener implements View.OnClickListener {

    public final ExitPopupWindow window;

    public ExitPopupConfirmListener(ExitPopupWindow window) {
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        if (ExitPopupWindow.getListener(window) != null) {
            ExitPopupWindow.getListener(window).onConfirm();
        }
    }
}
