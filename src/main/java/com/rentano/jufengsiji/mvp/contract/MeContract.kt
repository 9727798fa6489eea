/*
 * Pairs the profile view with its presenter; getData takes no arguments and hands the view a
 * MeBean through setData.
 */
package com.rentano.jufengsiji.mvp.contract

import com.rentano.jufengsiji.base.IBaseView
import com.rentano.jufengsiji.base.IPresenter
import com.rentano.jufengsiji.bean.MeBean

interface MeContract {

    interface View : IBaseView {
        fun setData(info: MeBean)
    }

    interface Presenter : IPresenter<View> {
        fun getData()
    }
}
