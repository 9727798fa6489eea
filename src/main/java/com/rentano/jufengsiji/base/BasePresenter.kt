/*
 * Keeps the view a presenter reports to between attachView and detachView. It also ties network
 * cleanup to the context given at construction: detaching drops the view and cancels OkGo requests
 * tagged with that context. checkViewAttached lets callers fail fast with a runtime exception when
 * no view is set.
 */
package com.rentano.jufengsiji.base

import android.content.Context
import com.lzy.okgo.OkGo

open class BasePresenter<V : IBaseView>(context: Context) : IPresenter<V> {
    var mRootView: V? = null
        private set
    val mContext: Context

    init {
        mContext = context
    }

    override fun attachView(mRootView: V) {
        this.mRootView = mRootView
    }

    override fun detachView() {
        mRootView = null
        OkGo.getInstance().cancelTag(mContext)
    }

    private val isViewAttached: Boolean
        get() = mRootView != null

    fun checkViewAttached() {
        if (!isViewAttached) throw MvpViewNotAttachedException()
    }

    private class MvpViewNotAttachedException internal constructor() : RuntimeException(
            "Please call IPresenter.attachView(IBaseView) before" + " requesting data to the IPresenter")
}
