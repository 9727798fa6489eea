/*
 * Gives each screen one startup sequence in onCreate: it locks portrait, styles the status bar,
 * and sets the subclass layout. Next it builds a loading dialog and an empty-state view, then
 * calls initView, optionally subscribes to EventBus, and ends with initData and start. Subclasses
 * supply the layout id and the three hooks, and can use progressDialog and emptyView once setup is
 * done. useEventBus is read again in onDestroy, so it must return the same value for the whole
 * life of the activity.
 */
package com.rentano.jufengsiji.base

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.rentano.jufengsiji.R
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus

abstract class BaseActivity : AppCompatActivity() {

    protected open var emptyView: View? = null
    protected open var p: Int = 1
    protected open var progressDialog: Dialog? = null
    protected open var mCurrentCounter: Int = 0
    protected var lat = ""
    protected var lng = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Runs before setContentView, so an override of immersionbar replaces the whole status bar
        // setup before any content is attached.
        immersionbar()
        setContentView(layoutId())

        setDialog()
        // Inflated with no parent, so it stays detached until a subclass places it somewhere.
        emptyView = View.inflate(this, R.layout.empty_layout, null)
        initView()
        // Registration comes after initView and before initData, so subscriber methods can touch
        // views, and events posted during initData already reach this activity.
        if (useEventBus()) {
            EventBus.getDefault().register(this)
        }
        initData()
        start()
    }

    abstract fun layoutId(): Int

    /**
     * 在onCreate最后执行的初始化
     */
    abstract fun start()

    /**
     * 初始化数据
     */
    abstract fun initData()

    /**
     * 初始化控件，加载View
     */
    abstract fun initView()

    /**
     * 是否使用eventBus,默认为不使用(false)
     */
    open fun useEventBus(): Boolean {
        return false
    }

    /**
     * 初始化沉浸式
     * Init immersion bar.
     */
    open fun immersionbar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_white)     //状态栏颜色
                .statusBarDarkFont(true)   //状态栏字体是深色
                .flymeOSStatusBarFontColor(R.color.black)  //修改flyme OS状态栏字体颜色
                .keyboardEnable(false)
                .fitsSystemWindows(true)
                .init()
    }

    /**
     * Only builds the dialog and does not show it; hideLoading dismisses it.
     */
    private fun setDialog() {
        progressDialog = Dialog(this, R.style.progress_dialog)
        progressDialog?.setContentView(R.layout.dialog_commom)
        progressDialog?.setCancelable(true)
        val window = progressDialog?.window
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        // The cast requires dialog_commom to contain a TextView with id id_tv_loadingmsg.
        val msg = progressDialog?.findViewById<View>(R.id.id_tv_loadingmsg) as TextView
        msg.text = "加载中..."
    }

    fun hideLoading() {
        //...hide loading
        progressDialog?.dismiss()
    }

    /**
     * Works from this activity's own decor view and does nothing if that view has not been created
     * yet.
     */
    open fun hideKeyboard(mContext: Activity) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val view = window.peekDecorView()
        if (view != null) {
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (useEventBus()) {
            EventBus.getDefault().unregister(this)
        }
    }
}
