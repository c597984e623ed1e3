/*
 * Click handler that dismisses the exit popup window without telling its listener.
 */
package ui.popup.listener;

import android.view.View;

import com.bokecc.dwlivedemo.popup.ExitPopupWindow;

public class ExitPopupCancelListener implements View.OnClickListener {

    public final ExitPopupWindow window;

    public ExitPopupCancelListener(ExitPopupWindow window) {
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        window.dismiss();
    }
}
