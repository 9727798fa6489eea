/*
 * Lets a driver pick a departure and a destination region from a region tree fetched from the
 * server, then posts that route. start() loads the tree into addressBean. Tapping either address
 * field opens a picker over the tree, and its callback stores an index path in startList or
 * endList and shows the region names. The add button turns both paths into region ids and posts
 * them, then on a returned message reports RESULT_OK and closes.
 */
package com.rentano.jufengsiji.ui.activity

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.rentano.jufengsiji.R
import com.rentano.jufengsiji.base.BaseActivity
import com.rentano.jufengsiji.bean.AddressBean
import com.rentano.jufengsiji.http.BaseResponse
import com.rentano.jufengsiji.http.JsonCallback
import com.rentano.jufengsiji.widget.showAddressDialog
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.json.JSONArray

class AddAddressActivity : BaseActivity() {
    /**
     * Region tree from the server, null until a fetch returns data; the picker dialogs do nothing
     * while it is null.
     */
    var addressBean: List<AddressBean>? = null
    /**
     * Departure index path into addressBean: [0] top level, [1] child, [2] grandchild or -1; empty
     * until the dialog callback sets it.
     */
    var startList: List<Int> = ArrayList()
    /**
     * Destination index path, laid out the same way as startList.
     */
    var endList: List<Int> = ArrayList()
    override fun initData() {

    }

    /**
     * Fetches the region tree as soon as the screen starts.
     */
    override fun start() {
        getAddress()
    }

    /**
     * A null response or null data leaves addressBean unchanged, so an earlier tree stays usable.
     */
    private fun getAddress() {
        var params = HttpParams().apply {
            put("method", "731d6ab2d0e38c8284a9585f4520c775")
        }
        // Tagging the request with the activity ties it to this screen.
        OkGo.post<BaseResponse<List<AddressBean>>>("https://api.example/driver").tag(this).params(params).execute(object : JsonCallback<BaseResponse<List<AddressBean>>>(this, true) {
            override fun onSuccess(success: BaseResponse<List<AddressBean>>?) {
                success?.let {
                    it.data?.let {
                        addressBean = it
                    }
                }
            }

        })
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "新增听单路线"
        findViewById<ImageView>(R.id.iv_left).onClick {
            finish()
        }
        findViewById<Button>(R.id.btn_add).onClick {
            // Both paths are filled only by the dialogs, which open once the regions have loaded.
            if (startList.isEmpty()) {
                Toast.makeText(this@AddAddressActivity, "请选择出发地", Toast.LENGTH_SHORT).show()
                return@onClick
            }
            if (endList.isEmpty()) {
                Toast.makeText(this@AddAddressActivity, "请选择目的地", Toast.LENGTH_SHORT).show()
                return@onClick
            }
            var jsonArr = JSONArray()
            // For example, startList [2, 0, -1] adds addressBean[2].id and the id of its first
            // child, and nothing more.
            jsonArr.put(addressBean!![startList[0]].id)
            jsonArr.put((addressBean!![startList[0]].child[startList[1]]).id)
            if (startList[2] != -1) {
                jsonArr.put(addressBean!![startList[0]].child[startList[1]].child[startList[2]].id)
            }
            var jsonArr2 = JSONArray()
            jsonArr2.put(addressBean!![endList[0]].id)
            jsonArr2.put((addressBean!![endList[0]].child[endList[1]]).id)
            if (endList[2] != -1) {
                jsonArr2.put(addressBean!![endList[0]].child[endList[1]].child[endList[2]].id)
            }

            // A third-level index of -1 means no third level was selected
            var params = HttpParams().apply {
                put("method", "731d6ab2d0e38c82ebc0f1e7b36aca84")
                // For example, startList [1, 3, 0] sends from_region[0] = addressBean[1].id,
                // from_region[1] = its child[3].id and from_region[2] = that child's child[0].id.
                put("from_region[0]", addressBean!![startList[0]].id)
                put("from_region[1]", (addressBean!![startList[0]].child[startList[1]]).id)
                if (startList[2] != -1) {
                    put("from_region[2]", addressBean!![startList[0]].child[startList[1]].child[startList[2]].id)
                }

                put("to_region[0]", addressBean!![endList[0]].id)
                put("to_region[1]", (addressBean!![endList[0]].child[endList[1]]).id)
                if (endList[2] != -1) {
                    put("to_region[2]", addressBean!![endList[0]].child[endList[1]].child[endList[2]].id)
                }
            }
            OkGo.post<BaseResponse<Void>>("https://api.example/driver").tag(addressBean).params(params).execute(object : JsonCallback<BaseResponse<Void>>(this@AddAddressActivity, true) {
                override fun onSuccess(success: BaseResponse<Void>?) {
                    // The screen closes only when the response has a non-null msg; a response
                    // without one leaves it open.
                    success?.msg?.let {
                        Toast.makeText(this@AddAddressActivity, it, Toast.LENGTH_SHORT).show()
                        // RESULT_OK tells the calling screen that a route was added.
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            })
        }

        findViewById<TextView>(R.id.tv_state_address).onClick {

            addressBean?.let {
                // The picker is anchored to ll_p, and its callback receives the chosen index path.
                showAddressDialog(findViewById<LinearLayout>(R.id.ll_p), it) { list ->
                    startList = list
                    // Shows names joined by "-", such as "A-B-C", or only "A-B" when the third
                    // index is -1.
                    findViewById<TextView>(R.id.tv_state_address).text = addressBean!![startList[0]].name + "-" +
                            addressBean!![startList[0]].child[startList[1]].name + if (startList[2] != -1) ("-" + addressBean!![startList[0]].child[startList[1]].child[startList[2]].name) else ""
                }
            }
        }
        findViewById<TextView>(R.id.tv_end_address).onClick {
            addressBean?.let {
                // Picking again replaces the earlier destination path and label.
                showAddressDialog(findViewById<LinearLayout>(R.id.ll_p), it) { list ->
                    endList = list
                    findViewById<TextView>(R.id.tv_end_address).text = addressBean!![endList[0]].name + "-" +
                            addressBean!![endList[0]].child[endList[1]].name + if (endList[2] != -1) ("-" + addressBean!![endList[0]].child[endList[1]].child[endList[2]].name) else ""
                }
            }
        }
    }

    /**
     * Supplies the layout this screen inflates.
     */
    override fun layoutId(): Int {
        return R.layout.activity_add_address
    }
}
