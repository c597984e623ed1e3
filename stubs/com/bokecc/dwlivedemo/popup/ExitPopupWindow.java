// Stand-in for the BokeCC demo's exit popup (the demo's screens are not rebuilt): the confirm listener its buttons
// call, and dismiss.
package com.bokecc.dwlivedemo.popup;

import android.app.Dialog;
import android.content.Context;

public class ExitPopupWindow extends Dialog {
    public interface ConfirmListener {
        void onConfirm();
    }

    private ConfirmListener listener;

    public ExitPopupWindow(Context context, ConfirmListener listener) {
        super(context);
        this.listener = listener;
    }

    public static ConfirmListener getListener(ExitPopupWindow window) {
        return window.listener;
    }
}
