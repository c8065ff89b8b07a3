/*
 * Assembles the network stack: baseUrl reads the server address from the config preferences,
 * create puts OkHttp with HeaderInterceptor and DatabaseCookieJar under Retrofit, and errorMessage
 * turns any thrown failure into text for the user. Every answer passes StatusConverterFactory
 * before the Moshi converter, so failure answers arrive as ApiException rather than as models. In
 * errorMessage the ApiException branch must stay before IOException, since ApiException extends
 * IOException and would otherwise be shown as a network error.
 */
package com.lorrorex.coolbbsyou.net

import com.lorrorex.coolbbsyou.constant.Constants
import com.lorrorex.coolbbsyou.data.dao.CookieDao
import com.lorrorex.coolbbsyou.util.SharedPreferencesUtils
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.io.IOException

/**
 * Builds the app's [ApiService]: the request headers, cookies kept in the database, JSON read by
 * the app's one [moshi].
 */
object ApiClient {

    /** Key of the server address in Constants.CONFIG_PREFS. */
    const val BASE_URL_KEY = "BASE_URL"

    const val DEFAULT_BASE_URL = "http://localhost:8080/"

    /**
     * The app's Moshi. Classes marked @JsonClass(generateAdapter = true) are read by their
     * committed *JsonAdapter, the others by reflection.
     */
    val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    /** The server address as set in Config_Prefs, ending in "/" as Retrofit requires. */
    fun baseUrl(): String {
        // A missing key yields the default and a stored blank value falls back to it too; a stored
        // address without a trailing slash gets one appended below, because Retrofit rejects a
        // base URL that does not end in a slash.
        val url = SharedPreferencesUtils.getString(BASE_URL_KEY, DEFAULT_BASE_URL, Constants.CONFIG_PREFS)
            ?.takeIf { it.isNotBlank() } ?: DEFAULT_BASE_URL
        return if (url.endsWith("/")) url else "$url/"
    }

    /** A client of the server at [baseUrl] whose cookies live in [cookieDao]. */
    fun create(cookieDao: CookieDao, baseUrl: String = baseUrl()): ApiService {
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor())
            .cookieJar(DatabaseCookieJar(cookieDao))
            .build()
        // Factory order matters: Retrofit asks StatusConverterFactory first and it hands each body
        // on to the Moshi factory after it; with Moshi first the status check would never run.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(StatusConverterFactory(moshi))
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(ApiService::class.java)
    }

    /** What to tell the user about a failed call. */
    fun errorMessage(t: Throwable): String = when (t) {
        is ApiException -> t.message ?: "请求失败"
        is HttpException -> {
            val body = try {
                t.response()?.errorBody()?.string()
            } catch (e: IOException) {
                null
            }
            // The error body is read once here; if it is not a JSON object with a message or error
            // text, the user sees the generic text with the HTTP code.
            body?.let { StatusConverterFactory(moshi).messageOf(it) }
                ?: "请求失败（${t.code()}）"
        }
        is IOException -> "网络错误：${t.message ?: t.javaClass.simpleName}"
        else -> t.message ?: t.javaClass.simpleName
    }
}
