/*
 * Pairs the registration view with its presenter, which submits a seven-field registration and
 * requests a code for a phone; the view takes a string result for each through register and
 * setCode, and also declares onErrer.
 */
package com.rentano.jufengsiji.mvp.contract

import com.rentano.jufengsiji.base.IBaseView
import com.rentano.jufengsiji.base.IPresenter

interface RegisterContract {

    interface View : IBaseView {
        fun register(info: String)
        fun setCode(info: String)
        fun onErrer()
    }

    interface Presenter : IPresenter<View> {
        fun register(phone: String,
                     verification: String,
                     password: String,
                     confirm_password: String,
                     second_password: String,
                     confirm_second_password: String,
                     invite_code: String)

        fun getCode(phone: String)
    }
}
