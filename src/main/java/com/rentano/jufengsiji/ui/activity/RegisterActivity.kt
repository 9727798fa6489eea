/*
 * Runs the registration screen. It collects a phone number, an SMS code and a password entered
 * twice, checks them on the device, then posts them to the server with OkGo. The code button
 * checks the phone number and calls getCode. If the server replies with a message, getCode
 * disables the button and starts the 60-second timer built in initData; the timer's onFinish
 * enables the button again. Because timer is lateinit, initData must run before getCode succeeds
 * or onDestroy runs. Otherwise reading timer throws UninitializedPropertyAccessException.
 */
package com.rentano.jufengsiji.ui.activity

import android.os.CountDownTimer
import android.text.TextUtils
import android.widget.Toast
import com.rentano.jufengsiji.R
import com.rentano.jufengsiji.base.BaseActivity
import com.rentano.jufengsiji.http.BaseResponse
import com.rentano.jufengsiji.utils.AESUtils3
import com.rentano.jufengsiji.utils.Utils
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import kotlinx.android.synthetic.main.activity_register.*
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

class RegisterActivity :BaseActivity(){
    /**
     * Assigned only in initData. Read by getCode's success callback and by onDestroy.
     */
    lateinit var timer: CountDownTimer
    /**
     * These four fields hold the last trimmed inputs and are overwritten on each button tap.
     */
    var phone :String= ""
    var verification:String=""
    var password: String=""
    var confirm_password: String=""
    override fun start() {
    }

    override fun initView() {
        tv_title.text="注册"
        iv_left.onClick { finish() }
        tv_1.onClick {
            startActivity<WebActivity>("title" to "服务协议")
        }
        tv_2.onClick {
            startActivity<Web2Activity>("title" to "隐私政策","url" to "https://app.example/mobile/index/privacyPolicy")
        }
        tv_code.onClick {
            // The number is trimmed before it is checked. An invalid number shows a toast and no
            // request is sent.
            phone = et_phone.text.toString().trim()
            if (!Utils.isMobile(phone)) {
                        Toast.makeText(this@RegisterActivity, "请输入正确手机号", Toast.LENGTH_SHORT).show()

                return@onClick
            }
           getCode(phone)
        }
        tv_login.onClick {
            finish()
        }
        // The checks run in order: agreement checkbox, empty code, empty password, empty
        // confirmation, length, match, phone. The first check that fails shows its toast and
        // stops, so "12345" typed twice is rejected for length before the match check runs.
        btn_login.onClick {
            if (!checkbox.isChecked){
                Toast.makeText(this@RegisterActivity,"请阅读并同意用服务协议", Toast.LENGTH_SHORT).show()
                return@onClick
            }
             verification = et_verification.text.toString().trim()
             phone = et_phone.text.toString().trim()
             password = et_password.text.toString().trim()
            confirm_password = et_password2.text.toString().trim()
            if (TextUtils.isEmpty(verification)) {
                Toast.makeText(this@RegisterActivity, "验证码不能为空", Toast.LENGTH_SHORT).show()
                return@onClick
            }
            if (TextUtils.isEmpty(password)) {
                Toast.makeText(this@RegisterActivity, "请输入密码", Toast.LENGTH_SHORT).show()
                return@onClick
            }
            if (TextUtils.isEmpty(confirm_password)) {
                Toast.makeText(this@RegisterActivity, "请确认密码", Toast.LENGTH_SHORT).show()
                return@onClick
            }
            // Length is counted after trimming, so " abc123 " counts as 6 characters and passes.
            if (password.length<6||confirm_password.length<6){
                Toast.makeText(this@RegisterActivity, "密码长度不能少于6位", Toast.LENGTH_SHORT).show()
                return@onClick
            }
            if(password != confirm_password){
                Toast.makeText(this@RegisterActivity, "两次密码输入不一致", Toast.LENGTH_SHORT).show()
                return@onClick
            }
            if (!Utils.isMobile(phone)) {
                Toast.makeText(this@RegisterActivity, "请输入正确的手机号", Toast.LENGTH_SHORT).show()

                return@onClick
            }

            // Both password values are sent, as password and password_re.
            register(phone,verification,password,confirm_password   )
        }
    }

    override fun initData() {
        // Countdown shown on the resend-code button
        timer = object : CountDownTimer(60 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // millisUntilFinished is milliseconds left, truncated to whole seconds, e.g. 42500
                // shows "42s".
                tv_code.text="${millisUntilFinished/1000}s"
            }

            override fun onFinish() {
                tv_code.text = "重新发送"
                // Enables the button again after getCode's success callback disabled it for the
                // countdown.
                tv_code.isClickable = true

            }

        }
    }

    override fun layoutId(): Int {
       return R.layout.activity_register
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops onTick from writing to the view after the activity is destroyed.
        timer.cancel()
    }
    fun register(phone:String,verification:String,password: String,confirm_password: String){
        val params = HttpParams()
        params.put("method", "236ed9af63646b17885ae754c10c4b1e")
        // Only mobile goes through AESUtils3.encryptByte2Base64. The code and both passwords are
        // sent as typed.
        params.put("mobile", AESUtils3.encryptByte2Base64(phone))
        params.put("code", verification)
        params.put("password",password)
        params.put("password_re",confirm_password)
        OkGo.post<BaseResponse<Void>>("https://app.example/driver").tag(this)
            .params(params)
            .execute(object : com.rentano.jufengsiji.http.JsonCallback<BaseResponse<Void>>(this) {

                override fun onSuccess(response: BaseResponse<Void>?) {
                    // The screen closes only when the response and its msg are both non-null. A
                    // null msg leaves the screen open with no toast.
                    response?.let {
                        it.msg?.let { toast(it)
                        finish()
                        } }
                }
            })
    }
    fun getCode(phone:String){
        val params = HttpParams()
        params.put("method", "4021e217d86441959901720872674b10")
        params.put("mobile", AESUtils3.encryptByte2Base64(phone))
        params.put("type","1")
        OkGo.post<BaseResponse<Void>>("https://app.example/api").tag(this)
            .params(params)
            .execute(object : com.rentano.jufengsiji.http.JsonCallback<BaseResponse<Void>>(this) {
                override fun onError(response: Response<BaseResponse<Void>>?) {
                    // The parent callback handles the error first, then the code button is made
                    // clickable again.
                    super.onError(response)
                    tv_code.isClickable = true
                }
                override fun onSuccess(response: BaseResponse<Void>?) {
                    response?.let {
                        // The button is disabled and the countdown starts only when msg is
                        // non-null. A success response without a message starts no countdown.
                        it.msg?.let { toast(it)
                            tv_code.isClickable=false
                        timer.start()
                        } }
                }
            })
    }

}
