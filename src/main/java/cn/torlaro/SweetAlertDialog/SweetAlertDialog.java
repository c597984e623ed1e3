/*
 * Subclass whose only changes are return types and a listener type: each override calls the
 * library method and returns this, so chained calls stay typed as this class. The int constants
 * are for the alertType argument of the second constructor.
 */
package cn.torlaro.SweetAlertDialog;

import android.content.Context;

/**
 * The app's SweetAlert dialog: hands every call on to the served sweet-alert library
 * (cn.pedant.SweetAlert, com.github.f0ris.sweetalert 1.6.2). The setters return this type so that
 * chained calls keep it, and the click listener takes this type. Java, so listener
 * implementations may write their parameter nullable or not.
 */
public class SweetAlertDialog extends cn.pedant.SweetAlert.SweetAlertDialog {

    public static final int NORMAL_TYPE = 0;
    public static final int ERROR_TYPE = 1;
    public static final int SUCCESS_TYPE = 2;
    public static final int WARNING_TYPE = 3;
    public static final int CUSTOM_IMAGE_TYPE = 4;
    public static final int PROGRESS_TYPE = 5;

    public SweetAlertDialog(Context context) {
        super(context);
    }

    public SweetAlertDialog(Context context, int alertType) {
        super(context, alertType);
    }

    @Override
    public SweetAlertDialog setTitleText(String text) {
        // The library's return value is not used. Returning this keeps a chain such as new
        // SweetAlertDialog(ctx, WARNING_TYPE).setTitleText(t).setConfirmClickListener(l) typed as
        // this class.
        super.setTitleText(text);
        return this;
    }

    @Override
    public SweetAlertDialog setContentText(String text) {
        super.setContentText(text);
        return this;
    }

    @Override
    public SweetAlertDialog setConfirmText(String text) {
        super.setConfirmText(text);
        return this;
    }

    @Override
    public SweetAlertDialog setCancelText(String text) {
        super.setCancelText(text);
        return this;
    }

    @Override
    public SweetAlertDialog showCancelButton(boolean isShow) {
        super.showCancelButton(isShow);
        return this;
    }

    @Override
    public SweetAlertDialog hideConfirmButton() {
        super.hideConfirmButton();
        return this;
    }

    @Override
    public SweetAlertDialog setConfirmClickListener(cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener listener) {
        // Takes the library listener type, so it accepts both a library listener and this class's
        // OnSweetClickListener, which is its subtype.
        super.setConfirmClickListener(listener);
        return this;
    }

    @Override
    public SweetAlertDialog setCancelClickListener(cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener listener) {
        super.setCancelClickListener(listener);
        return this;
    }

    /**
     * A click on a dialog button; the library's own call is handed on with this dialog.
     */
    public interface OnSweetClickListener extends cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener {

        /**
         * This is the only abstract method, so a Java or Kotlin lambda can implement the
         * interface.
         */
        void onClick(SweetAlertDialog sweetAlertDialog);

        @Override
        default void onClick(cn.pedant.SweetAlert.SweetAlertDialog sweetAlertDialog) {
            // The library calls this with its own dialog type. The cast holds for dialogs of this
            // class and throws ClassCastException if the listener is set on a plain library
            // dialog.
            onClick((SweetAlertDialog) sweetAlertDialog);
        }
    }
}
