/*
 * Checks the URL typed into the download dialog: the trimmed text must start with "http" and end
 * with "ccr", so "https" prefixes also pass and any text ending in those letters qualifies. On
 * success the field is cleared, the dialog's listener receives the URL and the dialog closes.
 * Otherwise a short toast asks for a correct URL and the dialog stays open.
 */
package ui.popup.listener;

import android.view.View;
import android.widget.Toast;

import com.bokecc.dwlivedemo.popup.DownloadUrlInputDialog;

public class UrlInputConfirmListener implements View.OnClickListener {

    public final DownloadUrlInputDialog dialog;

    public UrlInputConfirmListener(DownloadUrlInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String url = DownloadUrlInputDialog.getUrlInput(dialog).getText().toString().trim();

        if (url.startsWith("http") && url.endsWith("ccr")) {
            DownloadUrlInputDialog.getUrlInput(dialog).setText("");
            if (DownloadUrlInputDialog.getListener(dialog) != null) {
                DownloadUrlInputDialog.getListener(dialog).onConfirm(url);
            }
            dialog.dismiss();
        } else {
            Toast.makeText(dialog.getActivity(), "请输入正确的url", Toast.LENGTH_SHORT).show();
        }
    }
}
