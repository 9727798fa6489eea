package com.rentano.jufengsiji.utils

interface DialogCallBack {
    /**
     * The confirm button.
     */
    fun onConfirm()

    /**
     * A dialog's text result; MyDialog.getDialogDate's cancel button passes "1".
     */
    fun onConfirm(text: String)
}
