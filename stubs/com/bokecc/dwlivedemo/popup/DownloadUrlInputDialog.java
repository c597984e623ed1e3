// Stand-in for the BokeCC demo's download-address dialog (the demo's screens are not rebuilt): its address field,
// the listener its confirm button hands the address to, its activity, and dismiss.
package com.bokecc.dwlivedemo.popup;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

public class DownloadUrlInputDialog extends Dialog {
    public interface ConfirmListener {
        void onConfirm(String url);
    }

    private final Activity activity;
    private final EditText urlInput;
    private final ConfirmListener listener;

    public DownloadUrlInputDialog(Activity activity, ConfirmListener listener) {
        super(activity);
        this.activity = activity;
        this.urlInput = new EditText(activity);
        this.listener = listener;
        setContentView(urlInput);
    }

    public Activity getActivity() {
        return activity;
    }

    public static EditText getUrlInput(DownloadUrlInputDialog dialog) {
        return dialog.urlInput;
    }

    public static ConfirmListener getListener(DownloadUrlInputDialog dialog) {
        return dialog.listener;
    }
}
