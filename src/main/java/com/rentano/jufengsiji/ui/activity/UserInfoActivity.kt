/*
 * Shows and edits the driver's profile. start loads the avatar, name and mobile number from the
 * server into the views. Tapping the avatar picks an image, previews it and uploads it, and the
 * button posts the profile back. headImg links these steps: start sets it to the stored avatar, a
 * finished upload replaces it with the returned url, and save sends whatever it holds. Tapping the
 * address text copies it to the clipboard and shows a short toast.
 */
package com.rentano.jufengsiji.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.rentano.jufengsiji.R
import com.rentano.jufengsiji.base.BaseActivity
import com.rentano.jufengsiji.bean.MeBean
import com.rentano.jufengsiji.http.BaseResponse
import com.rentano.jufengsiji.http.JsonCallback
import com.rentano.jufengsiji.utils.loadHeadImage
import com.rentano.jufengsiji.utils.loadImageNoUrl
import com.rentano.jufengsiji.widget.pictureMoreSelector
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams
import de.hdodenhof.circleimageview.CircleImageView
import org.jetbrains.anko.sdk27.coroutines.onClick
import java.io.File

class UserInfoActivity : BaseActivity() {

    /**
     * Stays empty until start's request or an upload succeeds; save sends its current value as the
     * avatar.
     */
    var headImg = ""

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "个人信息"
        findViewById<ImageView>(R.id.iv_left).onClick {
            finish()
        }
        findViewById<CircleImageView>(R.id.head).onClick {//修改头像
            pictureMoreSelector { result ->
                loadImageNoUrl(findViewById<CircleImageView>(R.id.head), result[0])
                // The preview shows the local file at once, but headImg changes only when this
                // upload's callback runs, so saving before then sends the previous avatar.
                uploadingImg(result[0])
            }
        }
        findViewById<Button>(R.id.btn_login).onClick {
            save()
        }
        findViewById<TextView>(R.id.tv_phone).onClick {

        }
        findViewById<EditText>(R.id.et_con_name).onClick {

        }
        findViewById<TextView>(R.id.tv_dz).onClick {
            //获取剪贴板管理器：
            val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
// 创建普通字符型ClipData
            val mClipData = ClipData.newPlainText("Label", findViewById<TextView>(R.id.tv_dz).text.toString())
// 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData)
            val toast = Toast.makeText(this@UserInfoActivity,"复制成功", Toast.LENGTH_SHORT)
            toast.show()
        }
    }

    override fun initData() {
    }

    override fun layoutId(): Int {
        return R.layout.activity_user_info
    }

    override fun start() {
        val params = HttpParams()
        params.put("method", "d0182708cb12c0e7dac33a6038cf1e07")
        OkGo.post<BaseResponse<MeBean>>("https://api.freight.example/driver")
            .tag(this)
            .params(params)
            .execute(object : JsonCallback<BaseResponse<MeBean>>(this, true) {
                override fun onSuccess(response: BaseResponse<MeBean>?) {
                    response?.data?.let {
                        headImg = it.avatar
                        loadHeadImage(findViewById<CircleImageView>(R.id.head),headImg)
                        findViewById<EditText>(R.id.et_con_name).setText(it.name)
                        findViewById<TextView>(R.id.tv_phone).setText(it.mobile)
                    }
                }
            })
    }

    /**
     * 上传头像
     */
    internal fun uploadingImg(path: String) {
        val params = HttpParams()
        // Passing a File makes OkGo send the image content itself as a file part rather than just
        // its path.
        params.put("file", File(path))
        OkGo.post<BaseResponse<MeBean>>("https://api.freight.example/api/up_files/upload_image")
            .tag(this)
            .params(params)
            .execute(object : JsonCallback<BaseResponse<MeBean>>(this,true){
                override fun onSuccess(response: BaseResponse<MeBean>?) {
                    response?.data?.let {
                        headImg = it.url
                    }
                }
            })
    }

    private fun save(){
        val params = HttpParams()
        params.put("method", "d0182708cb12c0e7773dd1993531553df2e7a05eab6917d6")
        // The avatar comes from headImg, while name and mobile are read from the views at the
        // moment the button is tapped.
        params.put("avatar",headImg)
        params.put("name",findViewById<EditText>(R.id.et_con_name).text.toString())
        params.put("mobile",findViewById<TextView>(R.id.tv_phone).text.toString())
        OkGo.post<BaseResponse<Void>>("https://api.freight.example/driver")
            .tag(this)
            .params(params)
            .execute(object : JsonCallback<BaseResponse<Void>>(this,true){
                override fun onSuccess(response: BaseResponse<Void>?) {
                    // The screen closes only when the response carries a message, which is also
                    // shown as a toast; a null msg leaves the user on this screen.
                    response?.msg?.let {
                        Toast.makeText(this@UserInfoActivity,it,Toast.LENGTH_SHORT).show()
                        finish()
                    }
                }
            })
    }
}
