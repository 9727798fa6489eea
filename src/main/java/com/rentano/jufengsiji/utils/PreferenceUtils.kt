package com.rentano.jufengsiji.utils

import android.content.Context
import android.content.SharedPreferences

import com.rentano.jufengsiji.App

/**
 * Values kept in the app's SharedPreferences. The preferences are looked up on each call, so they
 * always belong to the current App.context.
 */
object PreferenceUtils {
    private const val NAME = "jufengsiji"
    const val KEY_LOGIN = "isLogin"

    private val preferences: SharedPreferences
        get() = App.context.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    /**
     * The stored login state; reading it loads the preferences file.
     */
    val authenticationStatus: Boolean
        get() = getBoolean(KEY_LOGIN, false)

    fun getBoolean(key: String, defValue: Boolean): Boolean = preferences.getBoolean(key, defValue)

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    /**
     * Null when nothing was stored under the key.
     */
    fun getString(key: String): String? = preferences.getString(key, null)

    fun putString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }
}
