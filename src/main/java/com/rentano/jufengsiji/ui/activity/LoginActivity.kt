/*
 * Runs the sign-in screen. It checks the typed phone and password and passes them to
 * LoginPresenter, then saves the account and a password digest. setData receives a string back
 * from the presenter, stores it as the user token, marks the user as logged in and opens
 * MainActivity. The init block reads mPresenter, which creates and attaches the presenter while
 * the activity is constructed, before initView. onDestroy detaches it.
 */
package com.rentano.jufengsiji.ui.activity

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod

import cn.jpush.android.api.JPushInterface

import com.rentano.jufengsiji.App
import com.rentano.jufengsiji.R
import com.rentano.jufengsiji.base.BaseActivity
import com.rentano.jufengsiji.mvp.contract.LoginContract
import com.rentano.jufengsiji.mvp.presenter.LoginPresenter
import com.rentano.jufengsiji.utils.AccountUtils
import com.rentano.jufengsiji.utils.PreferenceUtils
import com.rentano.jufengsiji.utils.Utils

import java.security.MessageDigest

import kotlinx.android.synthetic.main.activity_login.*

import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast
import org.jetbrains.anko.sdk27.coroutines.onClick

class LoginActivity : BaseActivity(), LoginContract.View {
    private val mPresenter: LoginPresenter by lazy { LoginPresenter(this) }

    init {
        mPresenter.attachView(this)
    }

    var phone = ""
    var password = ""
    override fun initView() {
        tv_title.text = "登录"
        // Each time initView runs, it removes this device's JPush alias, passing 1 as the sequence
        // value.
        JPushInterface.deleteAlias(App.context, 1)
        iv_left.onClick { finish() }
        tv_login.onClick {  }
        tv_1.onClick { startActivity<WebActivity>("title" to "服务协议") }
        // Ticking the box shows the password in plain text. Unticking it masks the password again.
        cb_yanjin.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) et_password.transformationMethod = HideReturnsTransformationMethod.getInstance()
            else et_password.transformationMethod = PasswordTransformationMethod.getInstance()
            // Swapping the transformation method can move the caret, so the caret goes back to the
            // end of the text.
            et_password.setSelection(et_password.text.length)
        }
        tv_register.onClick { startActivity<RegisterActivity>() }
        tv_forget.onClick { startActivity<ForgetActivity>() }
        btn_login.onClick {
            phone = et_phone.text.toString().trim()
            password = et_password.text.toString().trim()
            // The checks run in order, so a bad phone number wins over a short password. Trimming
            // counts too: "  abc12 " becomes "abc12", which has 5 characters and gets the password
            // toast.
            when {
                !Utils.isMobile(phone) -> toast("请输入正确账号")
                password.length < 6 -> toast("密码错误")
                else -> {
                    mPresenter.getData(phone, password)
                    // The account and digest are saved as soon as the request is sent, before any
                    // reply arrives.
                    PreferenceUtils.putString("account", phone)
                    // Only a SHA-256 digest is kept, never the password itself.
                    PreferenceUtils.putString("password", MessageDigest.getInstance("SHA-256")
                            .digest(password.toByteArray()).joinToString("") { "%02x".format(it) })
                }
            }
        }
    }

    override fun start() {

    }

    override fun initData() {

    }

    override fun setData(data: String) {
        AccountUtils.setUserToken(data)
        AccountUtils.setLogin(true)
        hideKeyboard(this)
        // Finishing first keeps this screen out of the back stack behind MainActivity.
        finish()
        startActivity<MainActivity>()
    }

    override fun layoutId(): Int {
        return R.layout.activity_login
    }

    override fun onDestroy() {
        super.onDestroy()
        hideKeyboard(this)
        mPresenter.detachView()
    }
}
