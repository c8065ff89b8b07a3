/*
 * Wraps Android SharedPreferences behind static calls that each name their prefs file, so callers
 * need no Context. Every read and write goes through prefs(), which looks the file up from the
 * stored application context on each call.
 */
package com.lorrorex.coolbbsyou.util

import android.content.Context
import android.content.SharedPreferences

/**
 * Key-value settings, one prefs file per purpose (see Constants: CONFIG_PREFS, USER_INFO_PREFS).
 * [init] must be called with a context once at start (MainViewModel does) before any read or
 * write.
 */
object SharedPreferencesUtils {

    /**
     * Reading this before init throws UninitializedPropertyAccessException, so any call made too
     * early fails.
     */
    private lateinit var appContext: Context

    fun init(context: Context) {
        // Stores the application context, so this object keeps no Activity alive. Calling init
        // again just replaces the stored context.
        appContext = context.applicationContext
    }

    private fun prefs(prefsName: String): SharedPreferences =
        appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE)

    /**
     * Returns defValue when the key is absent, and that default may be null.
     */
    fun getString(key: String, defValue: String?, prefsName: String): String? =
        prefs(prefsName).getString(key, defValue)

    fun getInt(key: String, defValue: Int, prefsName: String): Int =
        prefs(prefsName).getInt(key, defValue)

    fun putString(key: String, value: String, prefsName: String) {
        // apply() changes the in-memory values at once, writes to disk in the background and
        // reports no failure.
        prefs(prefsName).edit().putString(key, value).apply()
    }

    fun putInt(key: String, value: Int, prefsName: String) {
        prefs(prefsName).edit().putInt(key, value).apply()
    }

    /** Removes every key of the file [prefsName]. */
    fun clear(prefsName: String) {
        // Like the puts, the clear is applied without waiting for the disk write.
        prefs(prefsName).edit().clear().apply()
    }
}
