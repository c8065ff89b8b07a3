/*
 * Wraps a single Data payload under the JSON key data, defaulting to Data().
 */
package com.lorrorex.coolbbsyou.net.model.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileModel(
    @Json(name = "data")
    val data: Data = Data()
)
