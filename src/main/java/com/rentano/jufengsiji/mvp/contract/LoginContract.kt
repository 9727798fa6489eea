/*
 * Pairs the login view with its presenter; getData's result reaches the view as one string through
 * setData.
 */
package com.rentano.jufengsiji.mvp.contract

import com.rentano.jufengsiji.base.IBaseView
import com.rentano.jufengsiji.base.IPresenter

interface LoginContract {

    interface View : IBaseView {
        fun setData(info: String)
    }

    interface Presenter : IPresenter<View> {
        fun getData(mobile: String, password: String)
    }
}
