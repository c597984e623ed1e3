/*
 * Click handler for the delete popup's cancel action; it only dismisses the popup and leaves its
 * confirm listener in place, uncalled.
 */
package ui.popup.listener;

import android.view.View;

import com.bokecc.dwlivedemo.popup.DownloadInfoDeletePopup;

public class DeletePopupCancelListener implements View.OnClickListener {

    public final DownloadInfoDeletePopup popup;

    public DeletePopupCancelListener(DownloadInfoDeletePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
