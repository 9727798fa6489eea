/*
 * Server base addresses and the endpoint paths built from them, plus an app id and a count
 * constant of 10.
 */
package com.rentano.jufengsiji.http

object UriConstant {
    const val WX_ID = "YOUR_WX_APP_ID"
    const val  BASE_URL = "https://log.app-host.example/driver"
    const val  BASE_URL2 = "https://log.app-host.example/api"

    const val  msg = "$BASE_URL/supplier/index/msg"
    const val  color = "$BASE_URL/supplier/goods/color"
    const val COUNT_SIZE = 10
    /**
     * Only this path is built on the second base address.
     */
    const val uploadingImg = "$BASE_URL2/up_files/upload_image" //图片上传
}
