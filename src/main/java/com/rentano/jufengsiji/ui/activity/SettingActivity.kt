/*
 * Settings screen that connects each row to navigation, cache clearing, logout, a phone dialer or
 * an update check. All listeners are attached once in initView, while initData and start do
 * nothing. Logout clears the stored login state and then restarts the login screen in a fresh
 * task. The update check posts the installed version and hands any returned URL to the system to
 * open.
 */
package com.rentano.jufengsiji.ui.activity

import android.content.Intent
import android.net.Uri
import android.widget.Toast

import com.rentano.jufengsiji.App
import com.rentano.jufengsiji.R
import com.rentano.jufengsiji.base.BaseActivity
import com.rentano.jufengsiji.bean.MeBean
import com.rentano.jufengsiji.http.BaseResponse
import com.rentano.jufengsiji.http.JsonCallback
import com.rentano.jufengsiji.utils.AccountUtils
import com.rentano.jufengsiji.utils.DataCleanManager
import com.rentano.jufengsiji.utils.DialogCallBack
import com.rentano.jufengsiji.utils.Utils
import com.rentano.jufengsiji.widget.MyDialog
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams

import kotlinx.android.synthetic.main.activity_setting.*
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.startActivity

class SettingActivity : BaseActivity() {
    override fun initData() {
    }

    override fun start() {
    }

    override fun layoutId() = R.layout.activity_setting

    override fun initView() {
        tv_title.text = "设置"

        iv_left.onClick {
            finish()
        }
        tv_user.onClick {
            startActivity<UserInfoActivity>()
        }
        tv_zxzh.onClick {
            Toast.makeText(this@SettingActivity, "暂时不支持注销账户", Toast.LENGTH_SHORT).show()
        }
        tv_zcxy.onClick {
            // Only a title extra is passed, so these four rows differ solely by that string.
            startActivity<WebActivity>("title" to "使用条款")
        }
        tv_yszc.onClick {
            startActivity<WebActivity>("title" to "隐私协议")
        }
        tv_wgcf.onClick {
            startActivity<WebActivity>("title" to "违规处罚")
        }
        tv_gywm.onClick {
            startActivity<WebActivity>("title" to "关于我们")
        }
        // The same version value is sent later in getDataFromservice.
        val versionCode = Utils.getVersion(this)
        tv_versionName.text = "V$versionCode"

        ll_updata.onClick {
            getDataFromservice()
        }
        ll_cache.onClick {
            // Cache is cleared only on confirm; the overload taking text is left empty.
            MyDialog(this@SettingActivity).getDialogDate(object : DialogCallBack {
                override fun onConfirm() {
                    DataCleanManager.clearAllCache(this@SettingActivity)
                    Toast.makeText(this@SettingActivity, "清理成功", Toast.LENGTH_SHORT).show()
                    // The label is set directly rather than recomputed from DataCleanManager.
                    tv_cache.text = "0M"
                }

                override fun onConfirm(text: String) {
                }
            }, "提示", "是否清理缓存", "确定")
        }
        // The size is read only when the view is set up, not when the screen is shown again.
        tv_cache.text = DataCleanManager.getTotalCacheSize(this)

        tv_tuichu.onClick {
            MyDialog(this@SettingActivity).getDialogDate(object : DialogCallBack {
                override fun onConfirm() {
                    tuichu()
                }

                override fun onConfirm(text: String) {
                }
            }, "提示", "是否退出登录", "确定")
        }
        ll_service.onClick {
            val intent =
                Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"))
            startActivity(intent)
        }

    }

    fun tuichu() {
        // The flag and token are reset before the login screen launches, so the new task starts
        // logged out.
        AccountUtils.setLogin(false)
        AccountUtils.setUserToken("")
        val intent = Intent(App.context, LoginActivity::class.java)
        // CLEAR_TASK together with NEW_TASK removes every activity in the task, this one included,
        // so Back cannot return to settings.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }


    //版本更新
    fun getDataFromservice() {
        val versionCode = Utils.getVersion(this)
        val httpParams = HttpParams().apply {
            put("method", "27b1ec3316a6442f4f3772b51d0de3fb")
            put("version", versionCode)
        }
        // The request is tagged with this activity so OkGo can cancel it by that tag.
        OkGo.post<BaseResponse<MeBean>>("https://log.api.example/driver").tag(this)
            .params(httpParams)
            .execute(object : JsonCallback<BaseResponse<MeBean>>(this) {
                override fun onSuccess(success: BaseResponse<MeBean>?) {
                    // No version comparison happens here: any non-null data leads to opening its
                    // url, and a null response or data does nothing.
                    success?.data?.let {
                        val url = it.url
                        val uri = Uri.parse(url)
                        // ACTION_VIEW lets the system choose which app opens the link.
                        this@SettingActivity.startActivity(Intent(Intent.ACTION_VIEW, uri))
                    }
                }
            })
    }

}
