/*
 * Acts as the launch screen: it goes fullscreen, reads a stored first-run flag, and keeps the logo
 * on screen for three seconds. On first run, it then shows a consent dialog whose two bracketed
 * titles are clickable links. Agreeing stores the flag and calls init, and cancelling closes the
 * screen. On later runs, the animation's end goes straight to init. init sets up push messaging
 * and the image loader, then opens the main screen for a logged-in account or the login screen
 * otherwise, and finishes the splash.
 */
package com.rentano.jufengsiji.ui.activity

import android.Manifest
import android.app.Dialog
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.TextView
import cn.jpush.android.api.JPushInterface
import com.rentano.jufengsiji.R
import com.rentano.jufengsiji.base.BaseActivity
import com.rentano.jufengsiji.utils.AccountUtils
import com.rentano.jufengsiji.utils.PreferenceUtils
import com.gyf.immersionbar.ImmersionBar
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.android.synthetic.main.activity_splash.*
import org.jetbrains.anko.startActivity

class SplashActivity : BaseActivity() {
    /**
     * Replaced in initView by the stored "isFirst" preference; true means the consent dialog has
     * not yet been accepted.
     */
    private var isFirst = true
    override fun layoutId(): Int {
        return R.layout.activity_splash
    }

    override fun initData() {
        // Alpha runs from 1 to 1, so the image never fades; the animation serves only as a 3000 ms
        // timer.
        val alphaAnimation = AlphaAnimation(1f, 1f)
        alphaAnimation.duration = 3000
        iv_image.startAnimation(alphaAnimation)
        // The listener is attached right after startAnimation, but the end callback fires only
        // when the duration has passed, so it is still received.
        alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            // This callback is the single point where the splash moves on: either to the consent
            // dialog or to init.
            override fun onAnimationEnd(animation: Animation) {
                if (isFirst) {
                    showDialog()
                } else {
                    init()
                }
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })

    }

    private fun showDialog() {
        val dialog = Dialog(this, R.style.dialogNoBg)
        var contentView = LayoutInflater.from(this).inflate(R.layout.dialog_item, null)
        dialog.setContentView(contentView)
        val tv_agree = contentView.findViewById<TextView>(R.id.tv_agree)
        val content = contentView.findViewById<TextView>(R.id.content)
        val tv_cancel = contentView.findViewById<TextView>(R.id.tv_cancel)
        val spannableBuilder = SpannableStringBuilder()
        val resString = "欢迎登录安行司机端!\n安行司机端终身保障您的个人隐私，我们依据最新的监管要求更新了《用户协议》和《隐私政策》，特向您说明如下:\n" +
                "\n" +
                "1根据您的使用习惯推荐更好的内容;\n" +
                "\n" +
                "2为了更好体验部分功能，您可以自行选择开启所需的权限."
        spannableBuilder.append(resString)
        // The first "《" opens 《用户协议》, which is six characters, so start + 6 ends the span just
        // after the closing bracket.
        val start = resString.indexOf("《", 0)
        val end = start + 6
        spannableBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity<WebActivity>("title" to "服务协议")
            }


            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.umeng_blue)
                ds.isUnderlineText = false
            }
        }, start, end, 0)
        // The last "《" opens 《隐私政策》, also six characters long, so the same +6 covers the whole
        // title.
        val start1 = resString.lastIndexOf("《")
        val end1 = start1 + 6
        spannableBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity<Web2Activity>("title" to "隐私政策", "url" to "https://app.example/mobile/index/privacyPolicy")
            }


            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.umeng_blue)
                ds.isUnderlineText = false
            }
        }, start1, end1, 0)

        // ClickableSpan only receives taps when the TextView uses a link movement method.
        content.movementMethod = LinkMovementMethod.getInstance();//必须设置
        content.setText(spannableBuilder, TextView.BufferType.SPANNABLE)
        // Cancelling leaves the flag unset, so the dialog appears again on the next launch.
        tv_cancel.setOnClickListener {
            dialog.dismiss()
            finish()
        }
        tv_agree.setOnClickListener {
            dialog.dismiss()
            // The flag is stored before init, so later launches skip the dialog.
            PreferenceUtils.putBoolean("isFirst", false)
            init()
        }
        dialog.show()
    }

    override fun initView() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // The flag is read before the 3000 ms animation ends, and the end callback is where it is
        // used.
        isFirst = PreferenceUtils.getBoolean("isFirst", true)
    }

    override fun immersionbar() {
        ImmersionBar.with(this).init()

    }

    override fun start() {

    }

    private fun getPersimmions() {
        RxPermissions(this).requestEachCombined(
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
            .subscribe { permission ->
                if (permission.granted) {
                    if (AccountUtils.isLogin()) {
                        startActivity<MainActivity>()
                    } else {
                        startActivity<LoginActivity>()
                    }
                    finish()
                } else {
                    if (permission.shouldShowRequestPermissionRationale) {
                        finish()
                    } else {
                        if (AccountUtils.isLogin()) {
                            startActivity<MainActivity>()
                        } else {
                            startActivity<LoginActivity>()
                        }
                        finish()
                    }
                }
            }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun init() {
        // Debug mode is switched on before the push service is initialised.
        JPushInterface.setDebugMode(true)
        JPushInterface.init(this)
        val config = ImageLoaderConfiguration.createDefault(this)
        ImageLoader.getInstance().init(config);
        // Both branches finish the splash, so back navigation never returns to it.
        if (AccountUtils.isLogin()) {
            startActivity<MainActivity>()
        } else {
            startActivity<LoginActivity>()
        }
        finish()
    }
}
