/*
 * Shares a loading dialog, EventBus handling and lazy loading among fragments. lazyLoad runs only
 * once the view exists and the fragment is visible, whichever of the two happens last triggers it,
 * and it runs once until onDestroyView clears the flags. OkGo requests tagged with the fragment
 * are cancelled when its view is destroyed. The EventBus subscription spans from the first
 * onViewCreated to onDestroy.
 */
package com.rentano.jufengsiji.base

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.rentano.jufengsiji.R
import com.lzy.okgo.OkGo
import org.greenrobot.eventbus.EventBus

abstract class BaseFragment : Fragment() {
    protected open var p = 1
    protected open var progressDialog: Dialog? = null
    protected var visibleHint = false
    private var hasLoadData = false//是否加载过了
    private var isViewPrepare = false // 标识fragment视图已经初始化完毕
    protected open var mCurrentCounter = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The dialog is rebuilt on each view creation and needs an attached activity, since
        // requireActivity throws otherwise.
        setDialog()
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // visibleHint only mirrors the last value passed in; the lazy-load check reads the
        // framework's userVisibleHint instead.
        visibleHint = isVisibleToUser
        // Only a true hint can trigger loading; becoming hidden does not reset hasLoadData.
        if (isVisibleToUser) {
            lazyLoadDataIfPrepared()
        }
    }

    private fun setDialog() {
        progressDialog = Dialog(requireActivity(), R.style.progress_dialog)
        progressDialog?.setContentView(R.layout.dialog_commom)
        progressDialog?.setCancelable(true)
        val window = progressDialog?.window
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        val msg = progressDialog?.findViewById<View>(R.id.id_tv_loadingmsg) as TextView
        msg.text = "加载中..."
    }


    abstract fun getLayoutId(): Int

    /**
     * 初始化控件，加载View
     */
    abstract fun initView()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isViewPrepare = true
        initView()
        // The subscription lasts until onDestroy, so a view created again keeps the first one.
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Covers a hint that arrived before the view existed. For example, a true hint comes first
        // while isViewPrepare is false, so nothing loads; this call then finds both flags set and
        // loads.
        lazyLoadDataIfPrepared()
    }

    /**
     * Runs lazyLoad at most once per view. onDestroyView resets both flags, so a recreated view
     * loads again.
     */
    private fun lazyLoadDataIfPrepared() {
        // userVisibleHint defaults to true in the framework, so a fragment whose hint is never set
        // loads right after onViewCreated.
        if (userVisibleHint && isViewPrepare && !hasLoadData) {
            lazyLoad()
            hasLoadData = true
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Replies to this fragment's requests would reach views that are gone.
        OkGo.getInstance().cancelTag(this)
        isViewPrepare = false
        hasLoadData = false
    }

    /**
     * 是否使用eventBus,默认为不使用(false)
     */
    open fun useEventBus(): Boolean {
        return false
    }

    /**
     * Inflates a new detached view on every call, so each caller gets its own instance.
     */
    open fun getEmptyView(): View {
        return View.inflate(requireActivity(), R.layout.empty_layout, null)
    }

    /**
     * 用于加载页面的数据的懒加载
     */
    abstract fun lazyLoad()

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the single registration made in onViewCreated, which the isRegistered guard keeps
        // from being repeated.
        if (useEventBus()) {
            EventBus.getDefault().unregister(this)
        }
    }

    fun hideKeyboard(mContext: Activity) {
        val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val focus = mContext.currentFocus
        // Skips when nothing has focus, since there is no window token to hide the keyboard from.
        if (imm.isActive && focus?.windowToken != null) {
            imm.hideSoftInputFromWindow(focus.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }
}
