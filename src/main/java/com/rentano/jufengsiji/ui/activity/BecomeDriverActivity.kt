/*
 * Lets a user apply as a transport driver, or view an application already made. initView reads the
 * intent extra type. The value 1 opens a blank form. Any other value runs getData, and the
 * server's status then either fills the form read only through setData or shows a rejection panel
 * with a resubmit button. Each of six image views picks a picture, shows it locally and uploads it
 * at once. uploadingImg stores the returned url in one of six fields, and save later sends those
 * fields with the text inputs. The button's label decides what a click does, so that text is part
 * of the screen's state.
 */
package com.rentano.jufengsiji.ui.activity

import android.view.View
import com.rentano.jufengsiji.R
import com.rentano.jufengsiji.base.BaseActivity
import com.rentano.jufengsiji.bean.BecomeDriverBean
import com.rentano.jufengsiji.bean.MeBean
import com.rentano.jufengsiji.http.BaseResponse
import com.rentano.jufengsiji.http.JsonCallback
import com.rentano.jufengsiji.utils.loadImage
import com.rentano.jufengsiji.utils.loadImageNoUrl
import com.rentano.jufengsiji.widget.pictureMoreSelector
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams
import kotlinx.android.synthetic.main.activity_become_driver.*
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.toast
import java.io.File

class BecomeDriverActivity: BaseActivity() {
    var type  = 0
    override fun layoutId() = R.layout.activity_become_driver

    override fun initView() {
        tv_title.text = "申请成为运输驾驶员"
        iv_left.onClick {
            finish()
        }
        // A missing extra reads as 0, so it takes the getData path like any value other than 1.
        type = intent.getIntExtra("type", 0)
        if (type == 1) {
            ll_tg.visibility = View.GONE
            ll_wtg.visibility = View.GONE
            ll_sq.visibility = View.VISIBLE
        } else {
            getData()
        }
        // Only the exact label 提交申请 submits. Any other label, such as 重新申请 after a rejection,
        // reveals the form and relabels the button, so it takes a second click to submit.
        btn_login.onClick {
            if (btn_login.text.toString() == "提交申请") {
                save()
            } else {
                ll_tg.visibility = View.GONE
                ll_wtg.visibility = View.GONE
                ll_sq.visibility = View.VISIBLE
                ll_clxx.visibility = View.VISIBLE
                btn_login.text = "提交申请"
            }
        }
        // Only the first selected path is shown and uploaded. The number passed to uploadingImg
        // chooses the url field: 1 card_z, 2 card_f, 3 license_z, 4 license_f, 5 license_driving,
        // 6 pic_car.
        iv_sfz_r.onClick {
            pictureMoreSelector(count = 3) {
                loadImageNoUrl(iv_sfz_r, it[0])
                uploadingImg(it[0], 1)
            }
        }
        iv_sfz_g.onClick {
            pictureMoreSelector(count = 3) {
                loadImageNoUrl(iv_sfz_g, it[0])
                uploadingImg(it[0], 2)
            }
        }
        iv_jsz_z.onClick {
            pictureMoreSelector(count = 3) {
                loadImageNoUrl(iv_jsz_z, it[0])
                uploadingImg(it[0], 3)
            }
        }
        iv_jsz_f.onClick {
            pictureMoreSelector(count = 3) {
                loadImageNoUrl(iv_jsz_f, it[0])
                uploadingImg(it[0], 4)
            }
        }
        iv_xsz.onClick {
            pictureMoreSelector(count = 3) {
                loadImageNoUrl(iv_xsz, it[0])
                uploadingImg(it[0], 5)
            }
        }
        iv_clz.onClick {
            pictureMoreSelector(count = 3) {
                loadImageNoUrl(iv_clz, it[0])
                uploadingImg(it[0], 6)
            }
        }
    }
    /**
     * These hold server urls of uploaded images and stay empty until the matching upload succeeds.
     * save sends whatever they hold when it runs, so a slot whose upload has not returned is sent
     * as an empty string.
     */
    var card_z:String = ""
    var card_f:String = ""
    var license_z:String = ""
    var license_f:String = ""
    var license_driving:String = ""
    var pic_car:String = ""

    /**
     * Posts the file as the multipart field file. The type parameter shadows the class field and
     * only selects which url to set. A value outside 1 to 6 changes nothing, and a null response
     * or null data leaves the field as it was. Picking again for the same slot overwrites the
     * earlier url once the new upload returns.
     */
    internal fun uploadingImg(path:String, type:Int) {
        val params = HttpParams()
        params.put("file",File(path))
        OkGo.post<BaseResponse<MeBean>>("https://api.freight.example/api/up_files/upload_image")
            .tag(this)
            .params(params)
            .execute(object : JsonCallback<BaseResponse<MeBean>>(this@BecomeDriverActivity, true) {
                override fun onSuccess(success: BaseResponse<MeBean>?) {
                    success?.data?.apply {
                        when(type) {
                            1->card_z = url
                            2->card_f = url
                            3->license_z = url
                            4->license_f = url
                            5->license_driving = url
                            6->pic_car = url
                        }
                    }
                }
            })
    }

    /**
     * Reads the text fields exactly as entered, with no check for blanks. It posts them together
     * with the six image urls under a fixed method value. The screen closes only when the response
     * carries a msg, which is toasted first. A null msg leaves the activity open.
     */
    private fun save() {//申请
        val name = et_name.text.toString() //姓名
        val mobile = et_mobile.text.toString() //手机号
        val nuclear_carrier= et_nuclear_carrier.text.toString() //核定载重
        val size_length= et_size_length.text.toString()
        val size_width= et_size_width.text.toString()
        val size_height= et_size_height.text.toString()
        val car_num= et_car_num.text.toString()
        val params = HttpParams()
        params.put("method", "c2d1c07997d05ccf5b3dae183843da88b4aea7dcb7843034")
        params.put("name", name)
        params.put("mobile", mobile)
        params.put("nuclear_carrier",nuclear_carrier)
        params.put("size_length",size_length)
        params.put("size_width",size_width)
        params.put("size_height",size_height)
        params.put("card_z",card_z)
        params.put("card_f",card_f)
        params.put("license_z",license_z)
        params.put("license_f",license_f)
        params.put("license_driving",license_driving)
        params.put("pic_car",pic_car)
        params.put("car_num",car_num)
        OkGo.post<BaseResponse<Void>>("https://api.freight.example/driver")
            .tag(this)
            .params(params)
            .execute(object : JsonCallback<BaseResponse<Void>>(this@BecomeDriverActivity, true) {
                override fun onSuccess(success: BaseResponse<Void>?) {
                    success?.msg?.apply {
                        toast(this)
                        finish()
                    }
                }
            })
    }

    /**
     * Uses the same endpoint as save, with a different method value. Status -1 shows the rejection
     * panel and reason and relabels the button for resubmission. Status 0 sets the in-review title
     * and icon, then fills the form. Status 1 only fills the form. Any other status, or null data,
     * leaves the views as initView set them.
     */
    private fun getData() { //status 状态(-1审核未通过 0审核中)
        val params = HttpParams()
        params.put("method","c2d1c07997d05ccf5b3dae183843da88b0b5ba7acd738b0b")
        OkGo.post<BaseResponse<BecomeDriverBean>>("https://api.freight.example/driver")
            .tag(this)
            .params(params)
            .execute(object : JsonCallback<BaseResponse<BecomeDriverBean>>(this@BecomeDriverActivity, true) {
                override fun onSuccess(success: BaseResponse<BecomeDriverBean>?) {
                    success?.data?.apply {
                        when (status) {
                            -1 -> {
                                ll_tg.visibility = View.VISIBLE
                                ll_wtg.visibility = View.VISIBLE
                                ll_sq.visibility = View.GONE
                                ll_clxx.visibility = View.GONE
                                tv_sqsh.text = "申请审核未通过"
                                iv_sqsh.setImageResource(R.mipmap.shenheweitongg)
                                btn_login.text = "重新申请"
                                tv_wtg.text = reason
                            }
                            0 -> {
                                tv_sqsh.text = "申请审核中"
                                iv_sqsh.setImageResource(R.mipmap.sqshz)
                                setData(this)
                            }
                            1 -> {
                                setData(this)
                            }

                        }
                    }
                }
            })
    }

    /**
     * Shows the stored application read only. Text inputs are disabled, the image views are marked
     * not clickable and the button is hidden, so this state gives no way back to submitting.
     * Images load from the bean's urls, not from local files, and the url fields used by save are
     * not filled from the bean.
     */
    fun setData(bean: BecomeDriverBean) {
        ll_tg.visibility = View.VISIBLE
        ll_wtg.visibility = View.GONE
        ll_sq.visibility = View.VISIBLE
        et_name.isEnabled = false  //姓名
        et_mobile.isEnabled = false  //手机号
        et_nuclear_carrier.isEnabled = false  //核定载重
        et_size_length.isEnabled = false
        et_size_width.isEnabled = false
        et_size_height.isEnabled = false
        et_car_num.isEnabled = false
        iv_sfz_r.isClickable = false
        iv_sfz_g.isClickable = false
        iv_jsz_z.isClickable = false
        iv_jsz_f.isClickable = false
        iv_xsz.isClickable = false
        iv_clz.isClickable = false
        btn_login.visibility = View.GONE
        et_name.setText(bean.name)  //姓名
        et_mobile.setText(bean.mobile)  //手机号
        et_nuclear_carrier.setText(bean.nuclear_carrier)  //核定载重
        et_size_length.setText(bean.size_length)
        et_size_width.setText(bean.size_width)
        et_size_height.setText(bean.size_height)
        et_size_height.setText(bean.size_height)
        et_car_num.setText(bean.car_num)
        loadImage(iv_sfz_r, bean.card_z)
        loadImage(iv_sfz_g, bean.card_f)
        loadImage(iv_jsz_z, bean.license_z)
        loadImage(iv_jsz_f, bean.license_f)
        loadImage(iv_xsz, bean.license_driving)
        loadImage(iv_clz, bean.pic_car)
    }

    /**
     * Both hooks are empty; all setup and loading happen in initView.
     */
    override fun start() {
    }

    override fun initData() {
    }
}
