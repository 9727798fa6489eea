/*
 * Collects a delivery receipt for one order: the order ids come from the launching intent, and the
 * user picks up to six pictures in a grid, chooses a payment type and fills in the fee and remark
 * fields. On submit, each picture is uploaded on its own to an image endpoint, and the returned
 * URLs build up in list. When list holds as many URLs as images has pictures, songDa() posts the
 * whole form. On success, a MessageEvent goes out on the default EventBus and the activity
 * finishes. The images, list and pay_type fields are shared by the grid handlers, the upload
 * callbacks and the form post.
 */
package com.rentano.jufengsiji.ui.activity

import android.app.AlertDialog

import cc.shinichi.library.ImagePreview
import cc.shinichi.library.bean.ImageInfo

import com.rentano.jufengsiji.R
import com.rentano.jufengsiji.adapter.AlbumAdapter
import com.rentano.jufengsiji.base.BaseActivity
import com.rentano.jufengsiji.bean.MeBean
import com.rentano.jufengsiji.http.BaseResponse
import com.rentano.jufengsiji.http.JsonCallback
import com.rentano.jufengsiji.utils.eventBus.MessageEvent
import com.rentano.jufengsiji.utils.loadImageNoUrl
import com.rentano.jufengsiji.widget.pictureMoreSelector
import com.luck.picture.lib.entity.LocalMedia
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response

import java.io.File

import kotlinx.android.synthetic.main.activity_upload_orderactivity.*
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.toast

class UploadOrderactivity : BaseActivity() {
    /**
     * Both ids fall back to 0 when the intent lacks the extra, and songDa() sends them unchanged.
     */
    var order_id = 0
    var order_user_id = 0
    var path: String = ""
    override fun initView() {
        order_id = intent.getIntExtra("order_id", 0)
        order_user_id = intent.getIntExtra("order_user_id", 0)

        tv_title.text = "上传回单"

        iv_left.onClick {
            finish()
        }
        iv_1.onClick {
            //相册选择图片
            pictureMoreSelector {
                // Only the first returned path is kept here and shown in iv_1.
                path = it[0]
                loadImageNoUrl(iv_1,it[0])
            }
        }

        // The two rows act as a radio pair: each tap sets pay_type to "1" or "2", checks its own
        // box and unchecks the other.
        ll_zxzf.onClick {
            pay_type = "1"
            cb_zxzf.isChecked = true
            cb_xjzf.isChecked = false
        }
        ll_xjzf.onClick {
            pay_type = "2"
            cb_xjzf.isChecked = true
            cb_zxzf.isChecked = false
        }

        // The checks run in order and stop at the first empty field with a toast, so the picture
        // check is reached only when all three text fields are filled.
        btn_login.onClick {
            if (et_money_warehousing.text.toString().isEmpty()){
                toast("请输入进仓费")
                return@onClick
            }
            if (et_money_other.text.toString().isEmpty()){
                toast("请输入附加费")
                return@onClick
            }
            if (et_remark.text.toString().isEmpty()){
                toast("请输入备注")
                return@onClick
            }
            if (images!!.isEmpty()){
                toast("请选择图片")
                return@onClick
            }
            // The dialog stays up across all uploads and is dismissed by the form callbacks or by
            // an upload error.
            progressDialog?.show()
            // Clearing list keeps a repeated submit from counting URLs left over from an earlier
            // attempt.
            list.clear()
            // each upload adds its URL to list; the last one triggers songDa()
            images?.forEach {
                uploadingImg(it.compressPath)
            }

        }
    }

    var adapter: AlbumAdapter? = null
    /**
     * Each entry carries only compressPath, set from the selector result, and that path is used
     * for both preview and upload.
     */
    internal var images: MutableList<LocalMedia>? = null
    var list: MutableList<String> = mutableListOf()
    var pay_type = "2"

    /**
     * The count of pictures doubles as the grid position of the cell after the last picture.
     */
    private val dataSize: Int
        get() = images?.size ?: 0

    override fun initData() {
        images = ArrayList()
        adapter = AlbumAdapter(this, images)
        mGridView.adapter = adapter
        mGridView.setOnItemClickListener { parent, view, position, id ->
            if (position == dataSize) {

                // The limit keeps the total at six: with 2 pictures, the selector allows 4 more.
                pictureMoreSelector(6 - images!!.size, isCrop = false) {
                    for (imagePath in it) {
                        val localMedia = LocalMedia()
                        localMedia.compressPath = imagePath
                        images?.add(localMedia)
                    }
                    adapter?.bindList(images)
                }
            } else { //点击打开图片
                // The preview list is built from local paths for both original and thumbnail, and
                // setIndex(position) opens it at the tapped picture.
                val list = ArrayList<ImageInfo>()
                for (i in images!!.indices) {
                    val imageInfo = ImageInfo()
                    imageInfo.originUrl = images!![i].compressPath
                    imageInfo.thumbnailUrl = images!![i].compressPath
                    list.add(imageInfo)
                }
                ImagePreview
                        .getInstance()
                        .setShowDownButton(false)
                        .setContext(this)
                        .setIndex(position)
                        .setImageInfoList(list)
                        .start()
            }
        }

        // A tap reported by the adapter asks for confirmation, then removes that picture and
        // redraws the grid.
        adapter?.setOnItemClickListener(object : AlbumAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                AlertDialog.Builder(this@UploadOrderactivity)
                        .setTitle("提醒")
                        .setMessage("您确认删除吗？")
                        .setPositiveButton("确定") { _, _ ->
                            images?.removeAt(position)
                            adapter?.notifyDataSetChanged()
                        }
                        .setNegativeButton("取消", null)
                        .show()

            }
        })
    }
    /**
     * The images[i] keys follow the order of list, which is the order in which upload responses
     * arrived, not the order of selection.
     */
    fun songDa(){
        val params = HttpParams().apply {
            put("method","367ce0394513741b0c1021a54e877468514b2e258e4d9e0580ed8ac6dffa292d")
            put("order_id",order_id)
            put("order_user_id",order_user_id)
            put("money_warehousing",et_money_warehousing.text.toString())
            put("money_other",et_money_other.text.toString())
            put("remark",et_remark.text.toString())
            list.forEachIndexed { i, it ->
                put("images[$i]",it)
            }
            put("pay_type",pay_type)
        }
        OkGo.post<BaseResponse<Void>>("https://logistics.example/driver")
                .tag(this@UploadOrderactivity)
                .params(params)
                .execute(object :JsonCallback<BaseResponse<Void>>(this@UploadOrderactivity){
                    // The toast, the event and finish() all run only when the response carries a
                    // non-null msg; otherwise only the dialog closes and the screen stays open.
                    override fun onSuccess(response: BaseResponse<Void>?) {
                        progressDialog?.dismiss()
                        response?.let {
                            it.msg?.let { msg ->
                                toast(msg)
                                val mEvent = MessageEvent()
                                mEvent.mesage = "订单刷新"
                                EventBus.getDefault().post(mEvent)
                                finish()
                            }
                        }

                    }

                    // The base callback runs first, then the dialog is dismissed, so the user can
                    // press submit again, which clears list and re-uploads every picture.
                    override fun onError(response: Response<BaseResponse<Void>>?) {
                        super.onError(response)
                        progressDialog?.dismiss()
                    }

                })
    }
    override fun start() {
    }

    /**
     * Sends one file as the multipart field "file"; each call is independent, so several uploads
     * can be in flight at once.
     */
    private fun uploadingImg(path:String) { //图片文件

        val params = HttpParams()
        //上传单个文件
        params.put("file", File(path))
        OkGo.post<BaseResponse<MeBean>>("https://logistics.example/api/up_files/upload_image")
                .tag(this@UploadOrderactivity)
                .params(params)
                .execute(object  : JsonCallback<BaseResponse<MeBean>>(this@UploadOrderactivity,true) {
                    override fun onSuccess(response: BaseResponse<MeBean>?) {
                        response?.let {
                            it.data?.let {
                                // Concurrent uploads append in the order their responses arrive.
                                list.add(it.url)
                                images?.let {
                                    // The form is sent only when every picture has returned a URL.
                                    // A failed upload adds nothing, so the count never matches and
                                    // songDa() is not called.
                                    if (list.size == it.size){
                                        songDa()
                                    }
                                }
                            }
                        }
                    }

                    override fun onError(response: Response<BaseResponse<MeBean>>?) {
                        super.onError(response)
                        // The form is not sent without every picture, so the submit ends here.
                        progressDialog?.dismiss()
                    }
                })

    }

    override fun layoutId(): Int = R.layout.activity_upload_orderactivity
}
