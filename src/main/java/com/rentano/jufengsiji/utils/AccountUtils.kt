package com.rentano.jufengsiji.utils

/**
 * The session token and login flag, kept through PreferenceUtils.
 */
object AccountUtils {
    private const val KEY_TOKEN = "session_key"

    /**
     * An empty string when no token is stored.
     */
    fun getUserToken(): String = PreferenceUtils.getString(KEY_TOKEN) ?: ""

    fun setUserToken(token: String) {
        PreferenceUtils.putString(KEY_TOKEN, token)
    }

    fun isLogin(): Boolean = PreferenceUtils.authenticationStatus

    fun setLogin(login: Boolean) {
        PreferenceUtils.putBoolean(PreferenceUtils.KEY_LOGIN, login)
    }
}
