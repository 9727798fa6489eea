/*
 * Contract for binding a view to a presenter and releasing it later.
 */
package com.rentano.jufengsiji.base

interface IPresenter<V : IBaseView> {
    /**
     * 绑定V
     */
    fun attachView(mRootView: V)

    /**
     * 解绑V
     */
    fun detachView()
}
