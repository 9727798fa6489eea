package com.rentano.jufengsiji.utils

interface TimeCallBack2 {
    /**
     * text is the picked date, already formatted by the picker's caller.
     */
    fun onSuccess(text: String)
}
