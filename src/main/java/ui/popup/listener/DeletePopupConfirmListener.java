/*
 * Click handler for the delete popup's confirm action. It calls the popup's listener if one is
 * set, then clears it before dismissing, so a later click finds no listener to fire.
 */
package ui.popup.listener;

import android.view.View;

import com.bokecc.dwlivedemo.popup.DownloadInfoDeletePopup;

public class DeletePopupConfirmListener implements View.OnClickListener {

    public final DownloadInfoDeletePopup popup;

    public DeletePopupConfirmListener(DownloadInfoDeletePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        if (DownloadInfoDeletePopup.getListener(popup) != null) {
            DownloadInfoDeletePopup.getListener(popup).onConfirm();
        }
        DownloadInfoDeletePopup.setListener(popup, null);
        popup.dismiss();
    }
}
