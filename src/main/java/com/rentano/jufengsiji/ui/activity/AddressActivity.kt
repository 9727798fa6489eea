/*
 * Shows a map with the driver's current position and a driving route to it from either the loading
 * address or the receiving address, depending on the order status. initView copies the
 * coordinates, addresses and status from the launching intent into fields. onCreate uses those
 * fields to place both markers, centre the camera and start an asynchronous drive-route query.
 * onDriveRouteSearched then draws the first returned path as an orange line. The lifecycle
 * overrides pass each event on to mMapView.
 */
package com.rentano.jufengsiji.ui.activity

import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.CameraUpdateFactory
import com.amap.api.maps2d.model.BitmapDescriptorFactory
import com.amap.api.maps2d.model.LatLng
import com.amap.api.maps2d.model.MarkerOptions
import com.amap.api.maps2d.model.PolylineOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.BusRouteResult
import com.amap.api.services.route.DriveRouteResult
import com.amap.api.services.route.RideRouteResult
import com.amap.api.services.route.RouteSearch
import com.amap.api.services.route.WalkRouteResult
import com.rentano.jufengsiji.R
import com.rentano.jufengsiji.adapter.MyInfoWindowAdapter
import com.rentano.jufengsiji.base.BaseActivity
import kotlinx.android.synthetic.main.activity_address.*
import org.jetbrains.anko.sdk27.coroutines.onClick

//查看轨迹
class AddressActivity : BaseActivity(), RouteSearch.OnRouteSearchListener {
    /**
     * Stays null until onCreate takes it from mMapView; every later use force-unwraps it, so it
     * must not be touched before that assignment.
     */
    var aMap: AMap? = null
    /**
     * Below 2 selects the send point as the fixed end of the route and marker; 2 or above selects
     * the receive point. It defaults to 0 when the extra is absent.
     */
    var status = 0

    var send_lat: String = "" //发货纬度
    var send_lng: String = "" //发货经度

    var driver_lat: String = "" //司机纬度
    var driver_lng: String = "" //司机经度

    var receive_lat: String = "" //收货纬度
    var receive_lng: String = "" //收货经度

    var receive_addr = "" //收货地址
    var send_addr=""

    var driver_add = ""

    override fun initView() {
        tv_title.text = "查看轨迹"
        iv_left.onClick {
            finish()
        }
        // Each `!!` throws NullPointerException if its extra is missing, so the caller must put
        // all nine strings into the intent.
        send_lat = intent.getStringExtra("send_lat")!!
        send_lng = intent.getStringExtra("send_lng")!!
        driver_lat = intent.getStringExtra("driver_lat")!!
        driver_lng = intent.getStringExtra("driver_lng")!!
        receive_lat = intent.getStringExtra("receive_lat")!!
        receive_lng = intent.getStringExtra("receive_lng")!!
        receive_addr = intent.getStringExtra("receive_addr")!!
        send_addr=intent.getStringExtra("send_addr")!!
        driver_add = intent.getStringExtra("driver_add")!!
        status = intent.getIntExtra("status", 0)
    }

    override fun initData() {
    }

    override fun layoutId(): Int {
        return R.layout.activity_address
    }

    override fun start() {

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mMapView.onCreate(savedInstanceState) // 此方法须覆写，虚拟机需要在很多情况下保存地图绘制的当前状态。
        aMap = mMapView.map
        // Turns off the zoom buttons only; pinch zoom is controlled by a separate setting.
        aMap!!.uiSettings.isZoomControlsEnabled = false
        //隐藏缩放按钮

        if (driver_lat.isEmpty() || driver_lng.isEmpty()) {
            Toast.makeText(this, "车辆位置为空", Toast.LENGTH_SHORT).show()
        } else {
            // For example, status 1 starts the route at (send_lat, send_lng), while status 3
            // starts it at (receive_lat, receive_lng).
            val startPoint = if (status < 2) {
                LatLonPoint(send_lat.toDouble(), send_lng.toDouble())
            } else {
                LatLonPoint(receive_lat.toDouble(), receive_lng.toDouble())
            }
            // 起点终点坐标
            val endPoint = LatLonPoint(driver_lat.toDouble(), driver_lng.toDouble())
            // The search result is delivered later through the listener callbacks of this
            // activity, not returned by the call.
            val routeSearch = RouteSearch(this)
            routeSearch.setRouteSearchListener(this)
            // 车辆驾车路径规划起终keycode 参数
            val fromAndTo = RouteSearch.FromAndTo(startPoint, endPoint)
            // 第一个参数表示路径规划的起点和终点
            // 第二个参数表示驾车模式
            // 第三个参数表示途经点
            // 第四个参数表示避让区域
            // 第五个参数表示避让道路
            val query = RouteSearch.DriveRouteQuery(fromAndTo, 10, null, null, "")
            // 异步路径规划车辆驾车模式查询
            routeSearch.calculateDriveRouteAsyn(query)

            val location = LatLng(driver_lat.toDouble(), driver_lng.toDouble())
            // The driver marker's info window shows driver_add as its title. It is opened right
            // away instead of waiting for a tap.
            val addMarker = aMap!!.addMarker(MarkerOptions()
                    .position(location)
                    .title(driver_add)
                    .snippet("DefaultMarker")
                    // 将 Bitmap 设置为 MarkerOptions 对象的 icon 属性
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.mipmap.xqc))))
            aMap!!.setInfoWindowAdapter(MyInfoWindowAdapter(this))
            addMarker.showInfoWindow()
            // Centres the camera on the driver at zoom level 15, whatever the distance to the
            // other marker.
            aMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 15f))
            val mMarkerView = layoutInflater.inflate(R.layout.layout_marker, null)
            val tvAddressMarker = mMarkerView.findViewById<TextView>(R.id.tv_address_marker)
            val tvSF = mMarkerView.findViewById<TextView>(R.id.tv_s_f)
            val latLng: LatLng
            if (status < 2) {
                latLng = LatLng(send_lat.toDouble(), send_lng.toDouble())
                tvAddressMarker.text = send_addr
                tvSF.text="装"
            } else {
                latLng = LatLng(receive_lat.toDouble(), receive_lng.toDouble())
                tvSF.text="发"
                tvAddressMarker.text = receive_addr
            }
            val sendLocation = BitmapDescriptorFactory.fromView(mMarkerView)
            aMap!!.addMarker(MarkerOptions().position(latLng).title("").snippet("DefaultMarker").icon(sendLocation))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mMapView.onDestroy()//在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
    }

    override fun onResume() {
        super.onResume()
        // Balances onPause, so the map also resumes after a pause without a stop.
        mMapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mMapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mMapView.onSaveInstanceState(outState)
    }


    /**
     * Left empty because the interface requires it; only a drive query is ever issued here.
     */
    override fun onBusRouteSearched(result: BusRouteResult?, errorCode: Int) {

    }

    //路线规划完毕
    override fun onDriveRouteSearched(driveRouteResult: DriveRouteResult?, errorCode: Int) {

        // A failed search (any code but 1000) or one without a path draws nothing; otherwise
        // only the first returned path is drawn.
        if (errorCode != 1000 || driveRouteResult == null || driveRouteResult.paths.isNullOrEmpty()) return
        // Only the steps of the first path are used.
        val drivePath = driveRouteResult.paths[0].steps
        val distance = drivePath[0].distance
        // 获取 polyLine
        val latLons = ArrayList<LatLng>()
        // Each step's points are appended in step order to one list, so the line follows the whole
        // route. For example, steps with 3 and 4 points give 7 vertices.
        for (step in drivePath) {
            val polyline = step.polyline
            for (point in polyline) {
                latLons.add(LatLng(point.latitude, point.longitude))
            }
        }
        // 绘制路径
        aMap!!.addPolyline(PolylineOptions()
                .addAll(latLons) //polyLine 为驾车导航返回结果


                .width(10f) //线段宽度
                .color(Color.parseColor("#FFA500"))) //线段颜色
    }

    override fun onWalkRouteSearched(result: WalkRouteResult?, errorCode: Int) {

    }

    override fun onRideRouteSearched(result: RideRouteResult?, errorCode: Int) {

    }
}
