/*
 * Implements the registration presenter on top of BasePresenter; register and getCode both have
 * empty bodies, so calling either sends no request and never reaches the view.
 */
package com.rentano.jufengsiji.mvp.presenter

import android.content.Context

import com.rentano.jufengsiji.base.BasePresenter
import com.rentano.jufengsiji.mvp.contract.RegisterContract

class RegisterPresenter(context: Context) : BasePresenter<RegisterContract.View>(context), RegisterContract.Presenter {
    override fun register(phone: String, verification: String, password: String, confirm_password: String, second_password: String, confirm_second_password: String, invite_code: String) {
    }

    override fun getCode(phone: String) {
    }
}
