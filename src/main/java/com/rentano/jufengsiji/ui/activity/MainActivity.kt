/*
 * Hosts three tab fragments under a bottom navigation bar and, once location permission is
 * granted, reports the device position to the server every few seconds. initView wires the views,
 * fragments and push alias. start checks the notification switch and asks for location permission,
 * which leads to location(), whose listener passes each good fix to getData. Tab switches go
 * through setFragmentShow, which relies on the fragments array that initFrament fills and on
 * currentTabIndex to know which fragment to hide. The location client is held in mlocationClient
 * and released in onDestroy.
 */
package com.rentano.jufengsiji.ui.activity

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Build
import android.provider.Settings
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment

import cn.jpush.android.api.JPushInterface

import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.rentano.jufengsiji.R
import com.rentano.jufengsiji.http.OkGoUtils
import com.rentano.jufengsiji.base.BaseActivity
import com.rentano.jufengsiji.ui.fragment.HomeFragment
import com.rentano.jufengsiji.ui.fragment.MeFragment
import com.rentano.jufengsiji.ui.fragment.SettingFragment
import com.rentano.jufengsiji.utils.PreferenceUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lzy.okgo.model.HttpParams
import com.tbruyelle.rxpermissions2.RxPermissions

import kotlinx.android.synthetic.main.activity_main.*

import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.startActivity

/**
 * 主界面
 */
class MainActivity : BaseActivity() {

    companion object {
        var type="1"
    }
    /**
     * Only read by the me-tab branch: unless it is true, selecting that tab leaves the previous
     * tab's title in place.
     */
    var is_apply=false
    private var index = 0 //标记哪个fragment展示
    /**
     * The fragment currently visible, which setFragmentShow hides before showing the one at index.
     */
    private var currentTabIndex = 0//当前展示fragment
    private var mHomeFragment: HomeFragment? = null
    private var mBoxFragment: SettingFragment? = null
    private var mMeFragment: MeFragment? = null
    /**
     * Null until initFrament runs, and setFragmentShow dereferences it with !!, so no tab switch
     * may happen before that. Positions 0, 1 and 2 match the home, settings and me menu items.
     */
    private var fragments: Array<Fragment>? = null

    var mlocationClient: AMapLocationClient? = null
    var progressDialog2: ProgressDialog?=null
    override fun layoutId(): Int {
        return R.layout.activity_main
    }

    override fun initView() {
        tv_right.onClick {
            startActivity<SettingActivity>()
        }
        // The map SDK privacy consent flags are set here, before location() builds any
        // AMapLocationClient.
        AMapLocationClient.updatePrivacyShow(this@MainActivity, true, true)
        AMapLocationClient.updatePrivacyAgree(this@MainActivity, true)
        initnBottomNavigationView()
        initFrament()
        val supplier_id = PreferenceUtils.getString("supplier_id")
        // The alias is s followed by the supplier id, with sequence 1. A missing or blank id skips
        // the call, so no alias is set.
        if (supplier_id != null && !supplier_id.isBlank()) {
            JPushInterface.setAlias(this@MainActivity, 0x01, "s$supplier_id")
        }

    }

    override fun initData() {

    }

    private fun initFrament() {
        mHomeFragment = HomeFragment()
        mBoxFragment = SettingFragment()
        mMeFragment = MeFragment()

        fragments = arrayOf(
            mHomeFragment!!,
            mBoxFragment!!,
            mMeFragment!!)
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // Only the home fragment is added at start; the other two are added the first time their
        // tab is chosen.
        transaction.add(R.id.container, mHomeFragment!!)
            .show(mHomeFragment!!).commit()
        tv_title.setText("物流订单中心")
        iv_left.onClick {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tracking keeps on in the background while this activity lives, and ends with it.
        mlocationClient?.disableBackgroundLocation(true)
        mlocationClient?.stopLocation()
        mlocationClient?.onDestroy()
    }

    private fun initnBottomNavigationView() {
        //创建默认的ColorStateList，调用ColorStateList构造函数
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked)
        )
        // The first state set that matches wins, so unchecked items get color_9a and the checked
        // item gets color_main.
        val colors = intArrayOf(
            resources.getColor(R.color.color_9a), resources.getColor(R.color.color_main)
        )
        val csl = ColorStateList(states, colors)

        navigation.setItemIconTintList(null) //设置这个属性icon的原效果才会显示
        navigation.setItemTextColor(csl)
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)
    }

    override fun start() {


                checkPushSwitchStatus()
                // RxPermissions emits true only when both location permissions are granted. A
                // denial leaves tracking off and shows no message.
                RxPermissions(this).request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
                ).subscribe { granted ->
                    if (granted) { //已经全部获取权限
                        location()
                    }

                }



    }

     var mLocationListener: AMapLocationListener = AMapLocationListener { location ->
        if (location != null && location.errorCode == 0) {
            getData(location.longitude,location.latitude)
        }
    }
    fun location(){
        // Each call builds a new client and overwrites mlocationClient, the one onDestroy stops.
        mlocationClient = AMapLocationClient(this)
        val option = AMapLocationClientOption()
        // 设置定位回调监听
        mlocationClient?.setLocationListener(mLocationListener)

        option.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        // The interval is in milliseconds, so a fix, and with it an upload, comes about every 5
        // seconds.
        option.interval = 5000
        mlocationClient?.setLocationOption(option)
        mlocationClient?.startLocation()
        // Notification id 2001 backs background location with the notification built by
        // createNotification.
        mlocationClient?.enableBackgroundLocation(2001, createNotification())

    }

    /**
     * 创建后台定位使用的通知
     */
    fun createNotification(): Notification {


        val builder: Notification.Builder


        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        //Android O上对Notification进行了修改，如果设置的targetSDKVersion>=26建议使用此种方式创建通知栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from Android O. IMPORTANCE_LOW keeps the ongoing notification
            // silent, and creating an existing channel id again is allowed.
            val channel = NotificationChannel(
                CHANNEL_ID_SERVICE_RUNNING,
                "定位轨迹服务",
                NotificationManager.IMPORTANCE_LOW
            )

            notificationManager.createNotificationChannel(channel)

            builder =
                Notification.Builder(applicationContext, CHANNEL_ID_SERVICE_RUNNING)
        } else {
            builder =
                Notification.Builder(applicationContext)
        }

        val nfIntent = Intent(this, MainActivity::class.java)

        // With CLEAR_TOP and SINGLE_TOP, tapping the notification returns to the running
        // MainActivity instead of stacking a new one.
        nfIntent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP
                or Intent.FLAG_ACTIVITY_SINGLE_TOP)

        builder.setContentIntent(
            PendingIntent.getActivity(
                this, 0, nfIntent, 0
            )
        )
            .setSmallIcon(R.mipmap.login_log)
            .setContentTitle("定位中")
            .setContentText(resources.getString(R.string.app_name))


        return builder.build()
    }

    /**
     * 检查推送通知权限是否开启
     */
    private fun checkPushSwitchStatus() {
        val notification = NotificationManagerCompat.from(this)
        //获取接收消息开关
        val isEnabled = notification.areNotificationsEnabled()
        if (!isEnabled) {

            AlertDialog.Builder(this@MainActivity).setMessage("通知权限没有被开启，点击去开启")
                .setTitle("提醒").setPositiveButton("开启") { dialog, which ->
                    // 跳转到通知设置页面，失败时改为打开应用详情页
                    val intent = Intent()
                    // If the notification settings screen cannot be started, the catch reuses the
                    // same intent for the app details page. Extras from the first attempt stay on
                    // it.
                    try {
                        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS;
                        intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName);
                        intent.putExtra(Settings.EXTRA_CHANNEL_ID, applicationInfo.uid)
                        intent.putExtra("app_package", packageName)
                        intent.putExtra("app_uid", applicationInfo.uid)
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        intent.putExtra("package", packageName)
                        startActivity(intent)
                    }

                }.setNeutralButton("取消", null).create().show()
        }

    }

    private val mOnNavigationItemSelectedListener =
        BottomNavigationView.OnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.navigation_home -> {

                    index = 0
                    tv_title.setText("物流订单中心")
                    tv_right.visibility = View.GONE
                    setFragmentShow()
                    return@OnNavigationItemSelectedListener true
                }
                R.id.navigation_manghe -> {
                    tv_title.setText("设置")
                    tv_right.visibility = View.GONE
                    index = 1
                    setFragmentShow()
                    return@OnNavigationItemSelectedListener true
                }
                R.id.navigation_me -> {
                    if (is_apply) {
                        tv_title.setText("我的")
                    }
                    // The right-hand button, which opens SettingActivity, is visible only on the
                    // me tab.
                    tv_right.visibility=View.VISIBLE

                    index = 2
                    setFragmentShow()
                    return@OnNavigationItemSelectedListener true
                }

            }
            false
        }


    /**
     * Hides the shown fragment, adds the target on first use, then shows it. Example: going from
     * home to me hides fragments[0], adds and shows MeFragment, and sets currentTabIndex to 2.
     * Reselecting the current tab hides and then shows the same fragment.
     */
    fun setFragmentShow() {
        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        ft.hide(fragments!![currentTabIndex])
        if (!fragments!![index].isAdded) {
            ft.add(R.id.container, fragments!![index])
        }
        ft.show(fragments!![index])
        ft.commit()
        currentTabIndex = index
    }

    internal var touchTime: Long = 0L

    internal var waitTime = 2000L
    /**
     * Exiting needs two presses less than waitTime apart. Example: with touchTime 0, a press at
     * 10000 ms shows the toast and stores 10000. A second press at 11500 ms (gap 1500) exits,
     * while one at 12500 ms (gap 2500) only shows the toast again.
     */
    override fun onBackPressed() {
        val currentTime = System.currentTimeMillis()
        if (currentTime - touchTime >= waitTime) {
            Toast.makeText(this@MainActivity, "再按一次退出", Toast.LENGTH_SHORT).show()
            touchTime = currentTime
        } else {

            super.onBackPressed()
        }
    }

    /**
     * As a property, this is initialized when the activity is constructed, so it is set before
     * createNotification can use it, even though it is declared after that method.
     */
    private val CHANNEL_ID_SERVICE_RUNNING = "CHANNEL_ID_SERVICE_RUNNING"
    fun getData(longitude:Double,latitude: Double){

        // Each fix is sent as the method value plus lng and lat. The empty callback ignores the
        // response, so a failed upload is not retried and the next fix arrives about 5 seconds
        // later.
        val params = HttpParams()
        params.put("method","367ce0394513741bf5009ceb14396b482b5ebd906dba599b" )
        params.put("lng", longitude)
        params.put("lat", latitude )
        OkGoUtils<Any>().getData(this, params) {}

    }
}
