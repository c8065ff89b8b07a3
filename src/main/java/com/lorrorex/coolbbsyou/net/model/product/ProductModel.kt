/*
 * Top-level wrapper whose data defaults to Data() when absent, read and written through a
 * generated Moshi adapter.
 */
package com.lorrorex.coolbbsyou.net.model.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductModel(
    @Json(name = "data") val data: Data = Data()
)
