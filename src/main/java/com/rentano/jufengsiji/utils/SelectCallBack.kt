/*
 * Receives the confirmed option from SelectData.getType.
 */
package com.rentano.jufengsiji.utils

interface SelectCallBack{
     fun onSuccess(name:String,price:String,id:String, options1: Int)
}
