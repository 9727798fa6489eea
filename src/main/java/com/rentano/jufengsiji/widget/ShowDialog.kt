/*
 * Shows two confirmation dialogs that share one pattern: inflate a layout, put it in a dialog that
 * cannot be dismissed by back press or outside touch, hide the close icon, and wire the two
 * buttons. The register dialog reports the choice as 0 or 1, while the logout dialog calls back
 * only on confirmation.
 */
package com.rentano.jufengsiji.widget

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.rentano.jufengsiji.R
import org.jetbrains.anko.sdk27.coroutines.onClick

fun AppCompatActivity.showRegisterSucceed(callBack: (Int) -> Unit) {

    val viewDialog = LayoutInflater.from(this).inflate(R.layout.dialog_item_register, null)
    var dialog = Dialog(this, R.style.dialogNoBg)
    val ivCloseDialog = viewDialog.findViewById<ImageView>(R.id.iv_cancel)
    var btnOk = viewDialog.findViewById<Button>(R.id.btn_ok)
    var btnNo = viewDialog.findViewById<Button>(R.id.btn_no)
    dialog.setContentView(viewDialog)
    // With both cancel paths off, only the buttons can close the dialog.
    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)
    // The icon is hidden, so its dismiss handler is unreachable while it stays gone.
    ivCloseDialog.visibility = View.GONE
    ivCloseDialog.onClick { dialog.dismiss() }
    // No reports 0 before dismissing; Ok below dismisses first, then reports 1.
    btnNo.onClick {
        callBack.invoke(0)
        dialog.dismiss()
    }
    btnOk.onClick {
        dialog.dismiss()
        callBack.invoke(1)
    }
    dialog.show()

}


fun AppCompatActivity.showLogout(callBack: () -> Unit) {

    val viewDialog = LayoutInflater.from(this).inflate(R.layout.dialog_item_logout, null)
    var dialog = Dialog(this, R.style.dialogNoBg)
    val ivCloseDialog = viewDialog.findViewById<ImageView>(R.id.iv_cancel)
    var btnOk = viewDialog.findViewById<Button>(R.id.btn_ok)
    var btnNo = viewDialog.findViewById<Button>(R.id.btn_no)
    dialog.setContentView(viewDialog)
    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)
    ivCloseDialog.visibility = View.GONE
    ivCloseDialog.onClick { dialog.dismiss() }
    // Declining just closes the dialog without calling callBack.
    btnNo.onClick {
        dialog.dismiss()
    }
    btnOk.onClick {
        dialog.dismiss()
        callBack.invoke()
    }
    dialog.show()

}
