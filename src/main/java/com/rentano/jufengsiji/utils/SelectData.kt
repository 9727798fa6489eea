/*
 * Shows pickers from the pickerview library and reports the user's confirmed choice through a
 * callback. getType builds a single-column options picker over ProvinceBean items, while the four
 * getTimeDate variants build date pickers that differ only in which columns they show, a few
 * colours, the callback type and which private formatter turns the chosen Date into the returned
 * string. Nothing is returned directly; each callback fires only when the user confirms.
 */
package com.rentano.jufengsiji.utils

import android.content.Context
import android.graphics.Color

import com.rentano.jufengsiji.bean.ProvinceBean
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView

import java.text.SimpleDateFormat
import java.util.Date

class SelectData(context: Context) {
    internal var context: Context
    init {
        this.context = context
    }

    /**
     * 单级条件选择
     */
     fun getType(type : String ,callBack: SelectCallBack,options1Items : List<ProvinceBean>,
                 option : Int){
        try {
            // On confirm only the first-column index is used: it selects the item whose name,
            // description and others (as a string) are passed back with the index itself.
            var pvOptions: OptionsPickerView<ProvinceBean>? = null;
            //条件选择器
            pvOptions = OptionsPickerBuilder(context) { options1, option2, options3, v ->
                //返回的分别是三个级别的选中位置
                callBack.onSuccess(
                    options1Items[options1].name, options1Items[options1].description,
                    options1Items[options1].others.toString(), options1)

            }
                .setTitleText(type)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setSubmitColor(Color.parseColor("#FFD103"))
                .setCancelColor(Color.parseColor("#999999"))
                .setTitleBgColor(Color.parseColor("#f7f8fa"))
                .setTitleColor(Color.parseColor("#333333"))
                .setTitleSize(15)
                .setSubCalSize(13)
                .setSelectOptions(option,1)
                .build()
            // The items are attached after build, and option preselects that item in the single
            // column; any exception here or above is swallowed, so the picker just does not
            // appear.
            pvOptions?.setPicker(options1Items)//一级选择器
            pvOptions?.show()
        } catch (e: Exception) {
        }
    }
    // 选择时间
    fun getTimeDate(callBack : (String) -> Unit ,title : String) {
        // Shows year and month only (the six flags are year, month, day, hour, minute, second) and
        // passes the choice, formatted by getTime3, to a Kotlin lambda.
        val pickerView: TimePickerView?=
            TimePickerBuilder(context, OnTimeSelectListener { date, v ->
                callBack(getTime3(date)) //点击确定
            })
                .setType(booleanArrayOf(true, true, false, false, false, false))
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定") //确认按钮文字
                .setSubmitColor(Color.parseColor("#FFD103"))
                .setCancelColor(Color.parseColor("#999999"))
                .setSubCalSize(13)
                .setTitleSize(15)//标题文字大小
                .setTitleText(title)//标题文字
                .isCyclic(true)//是否循环滚动
                .setTextColorCenter(Color.parseColor("#333333"))//设置选中项文字颜色
                .setLabel("年", "月", "日", "时", "分", "")//设置单位文字
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build()
        if (pickerView != null) {
            pickerView.show()
        }
    }

    // 选择时间
    fun getTimeDate2(callBack: TimeCallBack2, title : String) {
        // Like getTimeDate but adds the day column and reports through TimeCallBack2 in the
        // getTime2 format, with year, month and day joined by 年, 月 and 日.
        val pickerView: TimePickerView?=
            TimePickerBuilder(context, OnTimeSelectListener { date, v ->
                callBack.onSuccess(getTime2(date)) //点击确定
            })
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定") //确认按钮文字
                .setSubmitColor(Color.parseColor("#FFD103"))
                .setCancelColor(Color.parseColor("#999999"))
                .setSubCalSize(13)
                .setTitleSize(15)//标题文字大小
                .setTitleText(title)//标题文字
                .isCyclic(true)//是否循环滚动
                .setTextColorCenter(Color.parseColor("#333333"))//设置选中项文字颜色
                .setLabel("年", "月", "日", "时", "分", "")//设置单位文字
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build()
        if (pickerView != null) {
            pickerView.show()
        }
    }
    // 选择时间
    fun getTimeDate3(callBack: TimeCallBack2, title : String) {
        // Year and month like getTimeDate, but through TimeCallBack2 and with no submit or cancel
        // colour set, so those buttons keep the library defaults.
        val pickerView: TimePickerView?=
            TimePickerBuilder(context, OnTimeSelectListener { date, v ->
                callBack.onSuccess(getTime3(date)) //点击确定
            })
                .setType(booleanArrayOf(true, true, false, false, false, false))
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定") //确认按钮文字
                .setSubCalSize(13)
                .setTitleSize(15)//标题文字大小
                .setTitleText(title)//标题文字
                .isCyclic(true)//是否循环滚动
                .setTextColorCenter(Color.parseColor("#333333"))//设置选中项文字颜色
                .setLabel("年", "月", "日", "时", "分", "")//设置单位文字
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build()
        if (pickerView != null) {
            pickerView.show()
        }
    }

    // 选择时间
    fun getTimeDate4(callBack: TimeCallBack2, title : String) {
        // Year, month and day like getTimeDate2, but formatted by getTime as hyphen-separated
        // numbers.
        val pickerView: TimePickerView?=
            TimePickerBuilder(context, OnTimeSelectListener { date, v ->
                callBack.onSuccess(getTime(date)) //点击确定
            })
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定") //确认按钮文字
                .setSubmitColor(Color.parseColor("#FFD103"))
                .setCancelColor(Color.parseColor("#999999"))
                .setSubCalSize(13)
                .setTitleSize(15)//标题文字大小
                .setTitleText(title)//标题文字
                .isCyclic(true)//是否循环滚动
                .setTextColorCenter(Color.parseColor("#333333"))//设置选中项文字颜色
                .setLabel("年", "月", "日", "时", "分", "")//设置单位文字
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build()
        if (pickerView != null) {
            pickerView.show()
        }
    }
    /**
     * 日期转年月日
     */
    private fun getTime2(date: Date): String {//可根据需要自行截取数据显示
        // A new SimpleDateFormat is created per call and uses the default locale and time zone.
        val format = SimpleDateFormat("yyyy年MM月dd日")
        return format.format(date)
    }
    private fun getTime(date: Date): String {//可根据需要自行截取数据显示
        // With three y letters SimpleDateFormat still prints the full year, padded to at least
        // three digits, so the output is a four-digit year, then two-digit month and day,
        // hyphen-separated.
        val format = SimpleDateFormat("yyy-MM-dd")
        return format.format(date)
    }
    private fun getTime3(date: Date): String {//可根据需要自行截取数据显示
        // Same year rule as getTime, giving the year and a two-digit month joined by a hyphen.
        val format = SimpleDateFormat("yyy-MM")
        return format.format(date)
    }
}
