/*
 * Resets a password in two server calls: the code button checks the phone and calls getCode, and
 * the reset button checks all four inputs and calls reset. getCode's success starts the countdown
 * timer built in initData, which then drives the code button's label until it finishes. reset
 * sends the phone encrypted with AESUtils3, and the code and both passwords as typed.
 */
package com.rentano.jufengsiji.ui.activity

import android.os.CountDownTimer
import android.text.TextUtils
import android.widget.Toast
import com.rentano.jufengsiji.R
import com.rentano.jufengsiji.base.BaseActivity
import com.rentano.jufengsiji.http.BaseResponse
import com.rentano.jufengsiji.http.JsonCallback
import com.rentano.jufengsiji.utils.AESUtils3
import com.rentano.jufengsiji.utils.Utils
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import kotlinx.android.synthetic.main.activity_forget.*
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.toast

/**
 * Resets the password with a code sent to the phone. Inputs are checked as on the register screen;
 * the screen closes when the server returns a message.
 */
class ForgetActivity : BaseActivity() {
    /**
     * Assigned in initData, before any code request can start it.
     */
    lateinit var timer: CountDownTimer
    /**
     * Each of these fields is overwritten from its input on every tap, so it holds what was last
     * read, not the live text.
     */
    var phone: String = ""
    var verification: String = ""
    var password: String = ""
    var confirm_password: String = ""

    override fun start() {
    }

    override fun initView() {
        tv_title.text = "忘记密码"
        iv_left.onClick { finish() }
        // Only the phone is read here; a number failing Utils.isMobile stops before any request,
        // so the button's state is left unchanged.
        tv_verification.onClick {
            phone = et_phone.text.toString().trim()
            if (!Utils.isMobile(phone)) {
                Toast.makeText(this@ForgetActivity, "请输入正确手机号", Toast.LENGTH_SHORT).show()
                return@onClick
            }
            getCode(phone)
        }
        tv_register.onClick {
            // The checks run in this order and each stops at its first failure: empty code, empty
            // password, empty confirmation, length, mismatch, then the phone. With an empty code
            // and a bad phone, only the code toast shows.
            verification = et_verification.text.toString().trim()
            phone = et_phone.text.toString().trim()
            password = et_password.text.toString().trim()
            confirm_password = et_password2.text.toString().trim()
            if (TextUtils.isEmpty(verification)) {
                Toast.makeText(this@ForgetActivity, "验证码不能为空", Toast.LENGTH_SHORT).show()
                return@onClick
            }
            if (TextUtils.isEmpty(password)) {
                Toast.makeText(this@ForgetActivity, "请输入密码", Toast.LENGTH_SHORT).show()
                return@onClick
            }
            if (TextUtils.isEmpty(confirm_password)) {
                Toast.makeText(this@ForgetActivity, "请确认密码", Toast.LENGTH_SHORT).show()
                return@onClick
            }
            // Length is counted after trim, so " 12345 " is 5 characters and is refused.
            if (password.length < 6 || confirm_password.length < 6) {
                Toast.makeText(this@ForgetActivity, "密码长度不能少于6位", Toast.LENGTH_SHORT).show()
                return@onClick
            }
            if (password != confirm_password) {
                Toast.makeText(this@ForgetActivity, "两次密码输入不一致", Toast.LENGTH_SHORT).show()
                return@onClick
            }
            if (!Utils.isMobile(phone)) {
                Toast.makeText(this@ForgetActivity, "请输入正确的手机号", Toast.LENGTH_SHORT).show()
                return@onClick
            }
            reset(phone, verification, password, confirm_password)
        }
    }

    override fun initData() {
        // Countdown shown on the resend-code button
        timer = object : CountDownTimer(60 * 1000, 1000) {
            // Whole seconds by integer division: 59 400 ms left shows "59s", and the first tick,
            // at start, shows "60s".
            override fun onTick(millisUntilFinished: Long) {
                tv_verification.text = "${millisUntilFinished / 1000}s"
            }

            // Undoes what getCode's success did, so a new code can be asked for once the 60 s have
            // run out.
            override fun onFinish() {
                tv_verification.text = "重新发送"
                tv_verification.isClickable = true
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_forget
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any pending tick from writing to the views of a destroyed screen.
        timer.cancel()
    }

    fun reset(phone: String, verification: String, password: String, confirm_password: String) {
        val params = HttpParams()
        params.put("method", "b7e4a1c09d3f5e2a8c6b0d1f4e7a9c35")
        params.put("mobile", AESUtils3.encryptByte2Base64(phone))
        params.put("code", verification)
        params.put("password", password)
        params.put("password_re", confirm_password)
        OkGo.post<BaseResponse<Void>>("https://app.example/driver").tag(this)
            .params(params)
            .execute(object : JsonCallback<BaseResponse<Void>>(this) {
                override fun onSuccess(response: BaseResponse<Void>?) {
                    // A reply without msg leaves the screen open with no toast; any msg, whatever
                    // its text, is shown and then closes the screen.
                    response?.msg?.let {
                        toast(it)
                        finish()
                    }
                }
            })
    }

    fun getCode(phone: String) {
        val params = HttpParams()
        params.put("method", "4021e217d86441959901720872674b10")
        params.put("mobile", AESUtils3.encryptByte2Base64(phone))
        // type "2" goes with this code request, while the tests' register helper sends "1" for a
        // new account.
        params.put("type", "2")
        OkGo.post<BaseResponse<Void>>("https://app.example/api").tag(this)
            .params(params)
            .execute(object : JsonCallback<BaseResponse<Void>>(this) {
                override fun onError(response: Response<BaseResponse<Void>>?) {
                    // After the base handling, the button is made clickable again so the request
                    // can be retried.
                    super.onError(response)
                    tv_verification.isClickable = true
                }

                override fun onSuccess(response: BaseResponse<Void>?) {
                    response?.msg?.let {
                        toast(it)
                        // Disabling the button before the timer starts keeps a second tap from
                        // sending another request and restarting the countdown.
                        tv_verification.isClickable = false
                        timer.start()
                    }
                }
            })
    }
}
