// Stand-in for the BokeCC demo's "delete download" popup (the demo's screens are not rebuilt): the confirm listener
// its buttons call and clear, and dismiss.
package com.bokecc.dwlivedemo.popup;

import android.app.Dialog;
import android.content.Context;

public class DownloadInfoDeletePopup extends Dialog {
    public interface ConfirmListener {
        void onConfirm();
    }

    private ConfirmListener listener;

    public DownloadInfoDeletePopup(Context context, ConfirmListener listener) {
        super(context);
        this.listener = listener;
    }

    public static ConfirmListener getListener(DownloadInfoDeletePopup popup) {
        return popup.listener;
    }

    public static void setListener(DownloadInfoDeletePopup popup, ConfirmListener listener) {
        popup.listener = listener;
    }
}
