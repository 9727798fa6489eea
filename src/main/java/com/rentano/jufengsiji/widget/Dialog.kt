/*
 * Builds three kinds of popups from inflated layouts: a centred confirm/cancel alert, a bottom
 * sheet showing an amount with one action button, and a bottom popup of three linked lists for
 * picking province, city and district. The AppCompatActivity and Fragment extensions only forward
 * to the builders that take an Activity. The three lists share state through each item's isCheck
 * flag. Picking in the first list fills the second and clears the third, and picking in the second
 * fills the third. The result callback gets the indices found by scanning those flags.
 */
package com.rentano.jufengsiji.widget

import android.app.Activity
import android.app.AlertDialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rentano.jufengsiji.R
import com.rentano.jufengsiji.adapter.Address2Adapter
import com.rentano.jufengsiji.adapter.Address3Adapter
import com.rentano.jufengsiji.adapter.AddressAdapter
import com.rentano.jufengsiji.bean.AddressBean
import com.rentano.jufengsiji.utils.AppUtils
import com.example.zhouwei.library.CustomPopWindow
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * 通用弹框
 */
fun showMyDialog(context: Activity, value: () -> Unit, title: String, message: String, right: String = "确定") {
    val view = LayoutInflater.from(context).inflate(R.layout.my_dialog, null)
    val tvYes = view.findViewById<TextView>(R.id.tv_yes)
    val tvNo = view.findViewById<TextView>(R.id.tv_no)
    val tvTitle = view.findViewById<TextView>(R.id.tv_title)
    val tvMessage = view.findViewById<TextView>(R.id.tv_message)
    tvTitle.text = title
    tvMessage.text = message
    tvYes.text = right
    val builder = AlertDialog.Builder(context).create()
    // A transparent window background lets the inflated layout's own background show instead of
    // the default dialog frame.
    builder.window?.setBackgroundDrawableResource(android.R.color.transparent)
    builder.setView(view)
    // Confirm dismisses first and then runs the callback, while cancel only dismisses and never
    // calls value.
    tvYes.onClick {
        builder.dismiss()
        value.invoke()
    }
    tvNo.onClick {
        builder?.dismiss()
    }
    builder?.show()
}


fun AppCompatActivity.showDialog(title: String, message: String, right: String = "确定", value: () -> Unit) {
    showMyDialog(this, value, title, message, right)
}


fun Fragment.showDialog(title: String, message: String, right: String = "确定", value: () -> Unit) {
    // When the fragment has no activity, nothing is shown and value is never called.
    activity?.let { showMyDialog(it, value, title, message, right) }
}

/**
 * 首页弹框
 */
fun Fragment.showHomeDialog(money: String, value: () -> Unit) {
    activity?.let { showHoneDialog(it, money, value) }
}

fun AppCompatActivity.showHomeDialog(money: String, value: () -> Unit) {
    showHoneDialog(this, money, value)
}

fun showHoneDialog(act: Activity, money: String, value: () -> Unit) {
    val view = LayoutInflater.from(act).inflate(R.layout.dialog_item_home, null)
    val ivClose = view.findViewById<ImageView>(R.id.iv_close)
    val tvPrice = view.findViewById<TextView>(R.id.tv_price)
    val button = view.findViewById<Button>(R.id.btn)
    // The amount is shown as given after the currency sign, so "99" becomes "¥99" with no number
    // formatting.
    tvPrice.text = "¥$money"
    val dialog = BottomSheetDialog(act, R.style.dialogNoBg)
    dialog.setContentView(view)
    // Back press and touches outside close the sheet without calling value; only the button runs
    // it.
    dialog.setCancelable(true)
    dialog.setCanceledOnTouchOutside(true)
    ivClose.onClick {
        dialog.dismiss()
    }
    button.onClick {
        dialog.dismiss()
        value.invoke()
    }
    dialog.show()
}

/**
 * 省市区，三级联动弹框
 */
fun AppCompatActivity.showAddressDialog(parent: View, bean: List<AddressBean>, value: (List<Int>) -> Unit) {

    val view = LayoutInflater.from(this).inflate(R.layout.dialog_item_address, null)
    val ivClose = view.findViewById<ImageView>(R.id.iv_close)
    val adapter by lazy { AddressAdapter() }
    val adapter2 by lazy { Address2Adapter() }
    val adapter3 by lazy { Address3Adapter() }
    val rv1 = view.findViewById<RecyclerView>(R.id.rv_1)
    val rv2 = view.findViewById<RecyclerView>(R.id.rv_2)
    val rv3 = view.findViewById<RecyclerView>(R.id.rv_3)
    // Declared before the listeners so their lambdas can capture it, and it stays null until the
    // popup is created below.
    var popup: CustomPopWindow? = null
    rv1.layoutManager = LinearLayoutManager(this)
    rv1.adapter = adapter
    // Single selection: every province flag is cleared, the tapped one is set, and a full refresh
    // redraws the old and new highlight.
    adapter.setOnItemClickListener { _, _, i ->
        for (b in adapter.data) {
            b.isCheck = false
        }
        adapter.data[i].isCheck = true
        adapter.notifyDataSetChanged()
        adapter2.setNewData(adapter.data[i].child)
        // The districts shown belong to a city of the province before.
        adapter3.setNewData(null)
    }
    rv2.layoutManager = LinearLayoutManager(this)
    rv2.adapter = adapter2
    adapter2.setOnItemClickListener { _, _, i ->
        if (adapter2.data[i].child.isEmpty()) {
            val list = ArrayList<Int>()
            for ((index, value) in adapter.data.withIndex()) {
                if (value.isCheck) {
                    list.add(index)
                    break
                }
            }

            // The tapped city itself: this branch never marks it checked.
            list.add(i)
            // -1 stands in the district slot when the city has no districts.
            list.add(-1)
            value(list)
            popup?.dissmiss()
        } else {
            for (b in adapter2.data) {
                b.isCheck = false
            }
            adapter2.data[i].isCheck = true
            adapter2.notifyDataSetChanged()
            adapter3.setNewData(adapter2.data[i].child)
        }
    }
    rv3.layoutManager = LinearLayoutManager(this)
    rv3.adapter = adapter3
    adapter3.setOnItemClickListener { _, _, i ->
        val list = ArrayList<Int>()
        for ((index, value) in adapter.data.withIndex()) {
            if (value.isCheck) {
                list.add(index)
                break
            }
        }

        for ((index, value) in adapter2.data.withIndex()) {
            if (value.isCheck) {
                list.add(index)
                break
            }
        }
        list.add(i)
        value(list)
        popup?.dissmiss()
    }
    // Only the top-level flags are reset here, so no province starts highlighted even if these
    // beans were marked in an earlier opening.
    for (b in bean) {
        b.isCheck = false
    }
    adapter.setNewData(bean)
    // The height divides before multiplying in integer arithmetic, so a 1920-pixel screen gives
    // 1920 / 3 * 2 = 1280.
    popup = CustomPopWindow.PopupWindowBuilder(this)
        .setView(view)//显示的布局，还可以通过设置一个View
        .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
        .setBgDarkAlpha(0.5f).size(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.getHeightPixels(this) / 3 * 2).create()
    ivClose.onClick {
        popup?.dissmiss()
    }
    // The popup is shown at the bottom of the window that holds parent, with no offset.
    popup?.showAtLocation(parent, Gravity.BOTTOM, 0, 0)
}
