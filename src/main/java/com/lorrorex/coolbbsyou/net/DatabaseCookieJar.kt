/*
 * Bridges OkHttp's cookie hooks to CookieDao: saveFromResponse writes or deletes one row per
 * cookie after each answer, and loadForRequest reads the host's rows back before each request,
 * parsing each stored text into a Cookie.
 */
package com.lorrorex.coolbbsyou.net

import com.lorrorex.coolbbsyou.data.dao.CookieDao
import com.lorrorex.coolbbsyou.data.entity.cookie.CookieEntity
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * Keeps the cookies the server sets in the cookie table, under the host that set them, and sends
 * them back to that host only. Stored in the database, a session outlives the process.
 * OkHttp calls this off the main thread, as Room requires.
 */
class DatabaseCookieJar(private val cookieDao: CookieDao) : CookieJar {

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        val now = System.currentTimeMillis()
        for (cookie in cookies) {
            if (cookie.expiresAt <= now) {
                // An expired cookie is how a server deletes one.
                cookieDao.delete(CookieEntity(cookie.name, url.host, ""))
            } else {
                // toString writes the cookie in Set-Cookie form, which Cookie.parse in
                // loadForRequest reads back.
                cookieDao.upsert(CookieEntity(cookie.name, url.host, cookie.toString()))
            }
        }
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val now = System.currentTimeMillis()
        // Rows that no longer parse are dropped, as are cookies now expired or not matching the
        // request's path or scheme.
        return cookieDao.find(url.host)
            .mapNotNull { Cookie.parse(url, it.content) }
            .filter { it.expiresAt > now && it.matches(url) }
    }
}
