package com.lorrorex.coolbbsyou.net.model.index

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing key takes its default.
 */
@JsonClass(generateAdapter = true)
data class ExtraDataArr(
    @Json(name = "pageTitle") val pageTitle: String = ""
)
