/*
 * Holds a reply's integer code and message and converts them to a BaseResponse.
 */
package com.liangyuan.tanka.http

import com.rentano.jufengsiji.http.BaseResponse

import java.io.Serializable

/**
 * A reply without data: {"code": .., "msg": ".."}.
 */
class SimpleResponse : Serializable {
    var code: Int = 0
    var msg: String? = null

    /**
     * Code 0 is passed as "0", and a null msg as an empty string.
     */
    fun toBaseResponse(): BaseResponse<Void> = BaseResponse(code.toString(), msg ?: "")
}
