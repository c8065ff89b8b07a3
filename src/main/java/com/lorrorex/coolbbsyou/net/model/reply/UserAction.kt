/*
 * Holds the JSON "like" count, which is zero when the key is absent.
 */
package com.lorrorex.coolbbsyou.net.model.reply

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserAction(
    @Json(name = "like") val like: Int = 0,
) {
}
