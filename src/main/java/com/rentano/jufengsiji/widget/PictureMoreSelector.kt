/*
 * Opens an image-only gallery picker from an activity or fragment and reports the picked images to
 * the caller as a list of file path strings. Both extension functions funnel into
 * openImageMoreGallery, which builds the title bar, bottom bar and list styles, attaches them to a
 * PictureSelector request with Glide loading and a compress engine, and registers a result
 * listener. That listener turns each LocalMedia into one path and passes the whole list to the
 * PictureResult callback. Cancelling the picker calls nothing back.
 */
package com.rentano.jufengsiji.widget

import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.rentano.jufengsiji.R
import com.rentano.jufengsiji.holder.GlideEngine
import com.rentano.jufengsiji.holder.ImageFileCompressEngine
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle


/**
 * Activity entry point: count is the maximum number of images; count 1 gives single selection.
 */
fun FragmentActivity.pictureMoreSelector(
        count: Int = 1,
        x: Int = 1,
        y: Int = 1,
        isCrop: Boolean = true,
        pictureResult: PictureResult
) {
    openImageMoreGallery(this, x, y, pictureResult, count, isCrop)
}

fun Fragment.pictureMoreSelector(
        count: Int = 1,
        x: Int = 1,
        y: Int = 1,
        isCrop: Boolean = true,
        pictureResult: PictureResult
) {
    // A fragment not attached to an activity has a null activity, so the picker is silently not
    // opened.
    val act = activity
    if (act != null) {
        openImageMoreGallery(act, x, y, pictureResult, count, isCrop)
    }
}

fun openImageMoreGallery(
        act: FragmentActivity,
        x: Int,
        y: Int,
        pictureResult: PictureResult,
        count: Int,
        isCrop: Boolean
) {

    // A finishing activity cannot host the picker, so it returns without ever invoking
    // pictureResult.
    if (act.isFinishing) return

    // The three style objects are filled first and only attached to selectorStyle at the end,
    // before the request is built.
    val selectorStyle = PictureSelectorStyle()
    //标题栏样式
    val titleBarStyle = TitleBarStyle()
    titleBarStyle.titleBackgroundColor = ContextCompat.getColor(act, R.color.ps_color_white)
    titleBarStyle.titleLeftBackResource = R.drawable.ps_ic_black_back
    titleBarStyle.titleTextColor = ContextCompat.getColor(act, R.color.ps_color_black)
    titleBarStyle.titleCancelTextColor = ContextCompat.getColor(act, R.color.ps_color_53575e)
    titleBarStyle.isDisplayTitleBarLine = true
    //底部导航条
    val bottomNavBarStyle = BottomNavBarStyle()

    bottomNavBarStyle.setBottomNarBarBackgroundColor(Color.parseColor("#EEEEEE"))
    bottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(act, R.color.ps_color_53575e))
    bottomNavBarStyle.setBottomPreviewNormalTextColor(ContextCompat.getColor(act, R.color.ps_color_9b))
    bottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(act, R.color.ps_color_fa632d))
    bottomNavBarStyle.isCompleteCountTips = false
    bottomNavBarStyle.bottomEditorTextColor = ContextCompat.getColor(act, R.color.ps_color_53575e)
    bottomNavBarStyle.bottomOriginalTextColor = ContextCompat.getColor(act, R.color.ps_color_53575e)

    //图片列表页样式
    val selectMainStyle = SelectMainStyle()
    selectMainStyle.statusBarColor = ContextCompat.getColor(act, R.color.ps_color_white)

    selectMainStyle.isDarkStatusBarBlack = true
    selectMainStyle.selectNormalTextColor = ContextCompat.getColor(act, R.color.ps_color_9b)
    selectMainStyle.selectTextColor = ContextCompat.getColor(act, R.color.ps_color_fa632d)

    selectMainStyle.selectBackground = R.drawable.ps_checkbox_selector
    // The selected-state label comes from a string resource rather than being built here.
    selectMainStyle.selectText = act.getString(R.string.ps_done_front_num)
    selectMainStyle.mainListBackgroundColor = ContextCompat.getColor(act, R.color.ps_color_white)

    selectorStyle.titleBarStyle = titleBarStyle
    selectorStyle.bottomBarStyle = bottomNavBarStyle
    selectorStyle.selectMainStyle = selectMainStyle
    // The chain limits the gallery to images, shows a camera entry and compresses selected files
    // through ImageFileCompressEngine.
    PictureSelector.create(act)
            .openGallery(SelectMimeType.ofImage())
            .setSelectorUIStyle(selectorStyle)
            .setImageEngine(GlideEngine.createGlideEngine())
            .isDisplayCamera(true)
            .apply {
                // count 1 picks single mode; any other value, including 0 or negatives, falls to
                // multiple mode with the same value as its limit.
                if (count == 1) {
                    setSelectionMode(SelectModeConfig.SINGLE)
                } else {
                    setSelectionMode(SelectModeConfig.MULTIPLE)
                }
            }
            .setMaxSelectNum(count)
            .isDirectReturnSingle(true)
            .setCompressEngine(ImageFileCompressEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // A null result skips the callback entirely; an empty list still invokes it with
                // an empty list.
                override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                    if (result != null) {
                        // One path per item, in priority order: compressed file, then cropped
                        // file, then a non-blank realPath, else path. For example, an item both
                        // compressed and cut yields compressPath.
                        pictureResult.invoke(result.map {
                            if (it.isCompressed) {
                                it.compressPath
                            } else {
                                if (it.isCut) {
                                    it.cutPath
                                } else {
                                    if (!it.realPath.isNullOrBlank()) {
                                        it.realPath
                                    } else {
                                        it.path
                                    }
                                }
                            }
                        })
                    }
                }

                // Empty on purpose in effect: the caller gets no callback when the user backs out.
                override fun onCancel() {}
            })


}

/**
 * Receives the chosen file paths in the order the picker returned them.
 */
typealias PictureResult = ((List<String>) -> Unit)
