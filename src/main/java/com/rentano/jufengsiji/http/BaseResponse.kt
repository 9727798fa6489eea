/*
 * Generic server reply holding status and msg text, with an optional data payload that defaults to
 * null.
 */
package com.rentano.jufengsiji.http

data class BaseResponse<T> (var status : String, var msg: String, var data :T ?= null)
