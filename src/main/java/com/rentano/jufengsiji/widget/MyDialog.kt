/*
 * Builds and shows this app's popups from one Activity: a two-button alert, a bottom-sheet menu, a
 * share card popup, two text-entry dialogs, an update prompt and a payment-method picker. Each
 * show method inflates its own layout, finds its views, wires taps through Anko's onClick and then
 * shows the dialog. Between calls only the Activity and the listener field persist, so the methods
 * can be called in any order. Results go back through DialogCallBack's onConfirm overloads or, for
 * the payment picker, a lambda; the dialog is dismissed before any result is passed back.
 */
package com.rentano.jufengsiji.widget

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import com.rentano.jufengsiji.App
import com.rentano.jufengsiji.R
import com.rentano.jufengsiji.utils.DialogCallBack
import com.rentano.jufengsiji.utils.ScreenshotUtil
import com.rentano.jufengsiji.utils.ShareUtils
import com.bumptech.glide.Glide
import com.example.zhouwei.library.CustomPopWindow
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.functions.Consumer

import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * Every dialog inflates its layout from context and is attached to it.
 */
class MyDialog constructor(internal var context: Activity) {

    /**
     * Single-method callback taking an Int position; an instance is held in mOnItemClickListener.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    private var mOnItemClickListener: OnItemClickListener? = null


    private fun getPersimmions(userId: String, type: Int) {
        val rxPermissions = RxPermissions(context as FragmentActivity)
        // requestEachCombined folds both permissions into one Permission result, so granted is
        // true only when storage and camera are both granted.
        val permission = rxPermissions.requestEachCombined(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA
        ).subscribe(Consumer {
            // shouldShowRequestPermissionRationale is true when a permission was denied but may
            // still be asked for again; the last branch covers the remaining denials.
            if (it.granted) {
            } else if (it.shouldShowRequestPermissionRationale) {
            } else {
            }
        })
    }


    //显示弹窗
    fun getDialogDate(callBack: DialogCallBack, title: String, message: String, right: String) {
        // Inflated with no parent, so the root's layout params are not applied; the AlertDialog
        // provides the frame.
        var view = LayoutInflater.from(context).inflate(R.layout.my_dialog, null)


        val tvYes = view.findViewById<TextView>(R.id.tv_yes)
        val tvNo = view.findViewById<TextView>(R.id.tv_no)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val tvMessage = view.findViewById<TextView>(R.id.tv_message)
        tvTitle.text = title
        tvMessage.text = message
        tvYes.text = right


        // create() builds the dialog without showing it, so its window can be styled and its view
        // set before show().
        var dialog = AlertDialog.Builder(context).create()

        var window = dialog.window
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);//设置的关键语句
        }
        dialog.setView(view)

        // The right button calls the no-argument onConfirm and the left one calls the String
        // overload with "1"; a callback tells the two taps apart by which overload runs.
        tvYes.onClick {
            dialog.dismiss()
            callBack.onConfirm()
        }
        tvNo.onClick {
            dialog?.dismiss()
            callBack.onConfirm("1")
        }
        dialog?.show()

    }

    /**
     * Each of the three rows only closes the sheet; this method reports no result to its caller.
     */
    fun moreDialog() {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_item_more, null)

        val tvCancle = dialogView.findViewById<TextView>(R.id.tv_cancle)
        val tvDetail = dialogView.findViewById<TextView>(R.id.tv_detail)
        val tvCancelOrder = dialogView.findViewById<TextView>(R.id.tv_cancle_order)

        // Closes on back press or a touch outside the sheet.
        val dialog = BottomSheetDialog(context, R.style.dialogNoBg)
        dialog.setContentView(dialogView)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        tvDetail.onClick {
            dialog.dismiss()
        }
        tvCancelOrder.onClick {
            dialog.dismiss()
        }
        tvCancle.onClick {
            dialog.dismiss()
        }
        dialog.show()

    }


    /**
     * 显示分享二维码
     */
    fun showShareCode(
            code: String?,
            view: View,
            title: String,
            zuozhe: String,
            shouchang: String,
            tag: String,
            codeUrl: String
    ) {
        // Declared before the click lambdas so they can capture it; it is assigned at creation,
        // before the popup is shown and any tap can reach a handler.
        var popup: CustomPopWindow
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_item_shear, null)

        val tvWechat = dialogView.findViewById<TextView>(R.id.tv_wechat)
        val tvXiazai = dialogView.findViewById<TextView>(R.id.tv_xiazai)
        val tvPyq = dialogView.findViewById<TextView>(R.id.tv_pyq)
        val tvFName = dialogView.findViewById<TextView>(R.id.tv_f_name)
        val tvZzf = dialogView.findViewById<TextView>(R.id.tv_zzf)
        val tvScz = dialogView.findViewById<TextView>(R.id.tv_scz)
        val tvBh = dialogView.findViewById<TextView>(R.id.tv_bh)

        val ivGuanbi = dialogView.findViewById<ImageView>(R.id.iv_guanbi)
        val ivF = dialogView.findViewById<ImageView>(R.id.iv_f)
        val ivCode = dialogView.findViewById<ImageView>(R.id.iv_code)
        val llSave = dialogView.findViewById<LinearLayout>(R.id.ll_save)

        tvFName.text = title
        // The author and favourites values are shown after fixed label prefixes, while title and
        // tag are shown as given.
        tvZzf.text = "作者：$zuozhe"
        tvScz.text = "收藏：$shouchang"
        tvBh.text = tag


        // The cover loads only when code is non-null; the QR image loads either way.
        if (code != null) {
            // Glide is given the application context here, so these loads are not bound to the
            // Activity's lifecycle.
            Glide.with(App.context)
                    .load(code)
                    .into(ivF)
        }
        Glide.with(App.context)
                .load(codeUrl)
                .into(ivCode)

        // The popup spans the full screen width and is only as tall as its content.
        popup = CustomPopWindow.PopupWindowBuilder(context)
                .setView(dialogView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.4f) //控制亮度
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
        // Saves an image of the llSave area through ScreenshotUtil and then shows a short toast.
        tvXiazai.onClick {
            popup.dissmiss()
            ScreenshotUtil.saveScreenshotFromView(llSave, context)
            val toast =
                    Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT)
            toast.show()
        }

        // The llSave area is saved to a file whose path goes to wxShareAL2; the moments handler
        // below differs only by passing true instead of false.
        tvWechat.onClick {
            var sdCardDir = ScreenshotUtil.saveScreenshotFromView(llSave, context)
            ShareUtils.wxShareAL2(context, false, sdCardDir)
            popup.dissmiss()

        }
        tvPyq.onClick {
            var sdCardDir = ScreenshotUtil.saveScreenshotFromView(llSave, context)
            ShareUtils.wxShareAL2(context, true, sdCardDir)
            popup.dissmiss()
        }

        ivGuanbi.onClick {
            popup.dissmiss()
        }


        // Shown at the bottom of the window that holds view, with no offset.
        popup.showAtLocation(view, Gravity.BOTTOM, 0, 0)


    }


    /**
     * Text-entry dialog: the entered text is trimmed; if nothing is left, a hint toast shows and
     * the dialog stays open, otherwise it closes and onConfirm receives the text.
     */
    fun showAddGoodsActivity(callBack: DialogCallBack) {
        var view = LayoutInflater.from(context).inflate(R.layout.dialog_item_edit_name, null)
        val dialog = Dialog(context, R.style.dialogNoBg)
        val ivCancel = view.findViewById<ImageView>(R.id.iv_cancel)
        val btnOk = view.findViewById<Button>(R.id.btn_ok)
        val etCount = view.findViewById<EditText>(R.id.et_count)

        dialog.setContentView(view)
        ivCancel.onClick {
            dialog.dismiss()
        }
        btnOk.onClick {
            // Example: "  abc " becomes "abc" and is passed on, while "   " becomes empty and
            // triggers the toast.
            var editStr = etCount.text.toString().trim()
            if (editStr.isEmpty()) {
                val toast = Toast.makeText(context, "请输入昵称", Toast.LENGTH_SHORT)
                toast.show()
                return@onClick
            }
            dialog.dismiss()
            callBack.onConfirm(editStr)
        }
        dialog.show()
    }

    /**
     * Same flow as showAddGoodsActivity with its own layout and prompt text.
     */
    fun showEditCount(callBack: DialogCallBack) {
        var view = LayoutInflater.from(context).inflate(R.layout.dialog_item_edit_count, null)
        val dialog = Dialog(context, R.style.dialogNoBg)
        val ivCancel = view.findViewById<ImageView>(R.id.iv_cancel)
        val btnOk = view.findViewById<Button>(R.id.btn_ok)
        val etCount = view.findViewById<EditText>(R.id.et_count)

        dialog.setContentView(view)
        ivCancel.onClick {
            dialog.dismiss()
        }
        btnOk.onClick {
            var editStr = etCount.text.toString().trim()
            if (editStr.isEmpty()) {
                val toast = Toast.makeText(context, "请输入二级密码", Toast.LENGTH_SHORT)
                toast.show()
                return@onClick
            }
            dialog.dismiss()
            callBack.onConfirm(editStr)
        }
        dialog.show()
    }

    fun showUpdata(callBack: DialogCallBack) {
        var view = LayoutInflater.from(context).inflate(R.layout.dialog_item_undata, null)
        val dialog = Dialog(context, R.style.dialogNoBg)
        val ivCancel = view.findViewById<ImageView>(R.id.iv_cancel)
        val btnOk = view.findViewById<Button>(R.id.btn_ok)
        val btnNo = view.findViewById<Button>(R.id.btn_no)
        dialog.setContentView(view)
        // Back press and outside touches cannot close this prompt, and the close icon is hidden
        // below, so it ends only through one of the two buttons.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        ivCancel.visibility = View.GONE
        ivCancel.onClick {
            dialog.dismiss()
        }
        // The no button only closes the prompt; onConfirm runs only from the OK button.
        btnNo.onClick {
            dialog.dismiss()
        }
        btnOk.onClick {
            dialog.dismiss()
            callBack.onConfirm()
        }
        dialog.show()
    }

    /**
     * 显示选择支付弹窗
     */

    fun showSelectPayDialog(value: (value: String) -> Unit) {
        // Bottom-sheet picker: tapping a row selects that payment type, and confirm hands its code
        // to the value lambda.
        var view = LayoutInflater.from(context).inflate(R.layout.dialog_item_select_pay, null)
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)
        val btnConfirm = view.findViewById<Button>(R.id.button)
        //支付
        val llYhk = view.findViewById<LinearLayout>(R.id.ll_yhk)
        val llAlipay = view.findViewById<LinearLayout>(R.id.ll_alipay)
        val llWechat = view.findViewById<LinearLayout>(R.id.ll_Wechat)

        //选择-勾
        val cbWechat = view.findViewById<CheckBox>(R.id.cb_Wechat)
        val cbAlipay = view.findViewById<CheckBox>(R.id.cb_alipay)
        val cbYhk = view.findViewById<CheckBox>(R.id.cb_yhk)

        //存储支付  支付方式   1微信支付 2支付宝支付 3银行卡
        var payType=""

        val dialog = BottomSheetDialog(context, R.style.dialogNoBg)
        dialog?.setContentView(view)
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)

        // Each row handler checks its own box and clears the other two, so at most one box is
        // checked and payType matches it.
        llWechat.onClick {
            cbWechat.isChecked = true
            cbAlipay.isChecked = false
            cbYhk.isChecked = false
            payType = "1"
        }

        llAlipay.onClick {
            cbWechat.isChecked = false
            cbAlipay.isChecked = true
            cbYhk.isChecked = false
            payType = "2"
        }

        llYhk.onClick {
            cbWechat.isChecked = false
            cbAlipay.isChecked = false
            cbYhk.isChecked = true
            payType = "3"
        }


        ivClose.onClick {
            dialog?.dismiss()
        }
        btnConfirm.onClick {
            // With no row tapped, a toast asks for a choice and the sheet stays open.
            if (payType.isEmpty()){
                val toast = Toast.makeText(context, "请选择支付方式", Toast.LENGTH_SHORT)
                toast.show()
                return@onClick
            }
            dialog?.dismiss()
            // Example: tapping Alipay and then WeChat leaves payType at "1", so the lambda
            // receives "1".
            value(payType)
        }
        dialog?.show()

    }

    /**
     * Replaces any listener set earlier.
     */
    fun setOnItemClickListener(mOnItemClickListener: OnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener
    }

    fun OnItemClickListener() {}
}
