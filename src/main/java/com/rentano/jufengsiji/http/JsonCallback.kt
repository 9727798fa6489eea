/*
 * Base OkGo callback that adds the session key to each request, can show a loading dialog while
 * the call runs, and builds T from the type argument given in the subclass's declaration.
 * convertResponse runs first and reports server-side failures by throwing IllegalStateException
 * with the server's msg. onError then closes the dialog and shows a toast chosen by exception
 * type, while onSuccess closes it and passes the parsed body to the subclass. A code of -100 in a
 * BaseResponse body also clears the login and restarts the app at LoginActivity.
 */
package com.rentano.jufengsiji.http

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.widget.TextView
import android.widget.Toast
import com.alibaba.fastjson.JSON
import com.rentano.jufengsiji.App
import com.rentano.jufengsiji.R
import com.rentano.jufengsiji.ui.activity.LoginActivity
import com.rentano.jufengsiji.utils.AccountUtils
import com.google.gson.Gson
import com.liangyuan.tanka.http.SimpleResponse
import com.lzy.okgo.callback.AbsCallback
import com.lzy.okgo.exception.HttpException
import com.lzy.okgo.exception.StorageException
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import java.lang.reflect.ParameterizedType
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

abstract class JsonCallback<T>(private val context: Context, private val canShow: Boolean = false,
                               message: String = "加载中...") : AbsCallback<T>() {
    /**
     * Built for every callback even when canShow is false, but shown and dismissed only when
     * canShow is true.
     */
    private var dialog: Dialog

    init {
        dialog = Dialog(context, R.style.progress_dialog)
        dialog.setContentView(R.layout.dialog_commom)
        val win = dialog.window!!
        win.setBackgroundDrawableResource(android.R.color.transparent)
        val tvContent = dialog.findViewById<TextView>(R.id.id_tv_loadingmsg)
        tvContent.text = message
    }

    override fun onStart(request: Request<T, out Request<*, *>>?) {
        val params = HttpParams()
        // Added before super.onStart so the session key goes out with the request parameters.
        params.put("session_key",AccountUtils.getUserToken())
        request?.params?.put(params)
        super.onStart(request)
        // A failure while showing the dialog is only printed, so the request continues without it.
        try {
            if (!dialog.isShowing && canShow) {
                dialog.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onSuccess(response: Response<T>?) {
        try {
            if (dialog.isShowing && canShow) {
                dialog.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // A null response reaches the subclass as a null body.
        onSuccess(response?.body())
    }

    abstract fun onSuccess(success: T?)


    override fun onError(response: Response<T>?) {
        super.onError(response)
        try {
            if (dialog.isShowing && canShow) {
                dialog.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // ConnectException is a subclass of SocketException, so its branch must stay before the
        // socket branch to get the connection message rather than the timeout one.
        // IllegalStateException is the type convertResponse throws, so its message is the server's
        // msg text. Any other exception type, or no exception, shows no toast.
        val e = response?.exception
        e?.printStackTrace()
        try {
            if (e is UnknownHostException) {
                val toast = Toast.makeText(context, "网络连接失败,请连接网络", Toast.LENGTH_SHORT)
                toast.show()
            } else if (e is ConnectException) {
                val toast = Toast.makeText(context, "网络连接失败,请连接网络", Toast.LENGTH_SHORT)
                toast.show()
            } else if (e is SocketException || e is SocketTimeoutException) {
                val toast = Toast.makeText(context, "网络请求超时", Toast.LENGTH_SHORT)
                toast.show()
            } else if (e is HttpException) {
                val toast = Toast.makeText(context, "服务器异常", Toast.LENGTH_SHORT)
                toast.show()
            } else if (e is StorageException) {
                val toast = Toast.makeText(context, "sd卡不存在或者没有权限", Toast.LENGTH_SHORT)
                toast.show()
            } else if (e is IllegalStateException) {
                val msg = e.localizedMessage
                val toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT)
                toast.show()
            }
        } catch (e1: Exception) {

        }

    }

    override fun convertResponse(response: okhttp3.Response?): T {
        //以下代码是通过泛型解析实际参数,泛型必须传
        val type = javaClass.genericSuperclass

        // Example: an anonymous JsonCallback<BaseResponse<Foo>> gives BaseResponse<Foo> here. A
        // plain JsonCallback<Foo> is not parameterized, so responseType stays null and the check
        // below throws. A subclass declared without a type argument fails the cast itself.
        val typeArgument = (type as ParameterizedType).actualTypeArguments[0]
        var responseType: ParameterizedType? = null
        if (typeArgument is ParameterizedType) {
            responseType = typeArgument
        }
        if (responseType == null) {
            throw IllegalStateException("没有填写泛型参数")
        }

        val rawType = responseType.rawType
        // The first argument of the response type, such as Foo in BaseResponse<Foo>; it only
        // decides whether the Void path is taken.
        val dataType = responseType.actualTypeArguments[0]
        val body = response?.body()
        if (body == null) {
            throw IllegalStateException("响应失败")
        }
        // The body can be read only once, so it is read fully into a string before the response is
        // closed.
        val jsonString = body.string()
        response?.close()
        val gson = Gson()
        // Any type other than BaseResponse is parsed as a whole, with no code check.
        if (rawType != BaseResponse::class.java) {
            //以泛型作为实体类反解析
            return gson.fromJson<T>(jsonString, responseType)
        } else {
            // BaseResponse<Void> means no data is expected: the body is read as SimpleResponse and
            // converted only when code is 1.
            if (dataType == Void::class.java) {
                try {
                    val simpleResponse = Convert.fromJson(jsonString, SimpleResponse::class.java)
                    val jsonObject = JSON.parseObject(jsonString)
                    val code = jsonObject.getInteger("code")
                    if (code != null && code == 1) {
                        return simpleResponse.toBaseResponse() as T
                    } else {
                        throw IllegalStateException(simpleResponse.msg)
                    }
                } catch (e: Exception) {
                    // Every failure here, including the non-1 code just thrown, is rethrown as
                    // IllegalStateException with the same message, so onError shows it.
                    throw IllegalStateException(e.message)
                }

            } else {
                val jsonObject = JSON.parseObject(jsonString)
                val code = jsonObject.getInteger("code")
                val msg = JSON.parseObject(jsonString).getString("msg")

                // Code -100: the login is cleared and the app returns to LoginActivity.
                if (code != null && code == -100) {
                    try {
                        if (dialog.isShowing && canShow) {
                            dialog.dismiss()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }


                    AccountUtils.setLogin(false)
                    val intent = Intent(App.context, LoginActivity::class.java)
                    // NEW_TASK permits starting from a non-activity context, and CLEAR_TASK
                    // removes the existing activities so only the login screen remains.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    App.context.startActivity(intent)
                    // Throwing after the redirect ends the request in onError, which toasts the
                    // server msg.
                    throw IllegalStateException(JSON.parseObject(jsonString).getString("msg"))
                }
                // A missing code is handled like any code other than 1, and the msg becomes the
                // exception.
                if (code != null && code == 1) {
                    //直接将数据获取，并解析
                    return gson.fromJson<T>(jsonString, responseType)
                } else {
                    //以msg作为本地异常
                    throw IllegalStateException(JSON.parseObject(jsonString).getString("msg"))
                }

            }
        }
    }

}
