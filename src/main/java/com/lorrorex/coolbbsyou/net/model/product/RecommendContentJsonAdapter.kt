/*
 * Converts RecommendContent to and from JSON with Moshi, following the same pattern as
 * RecentFollowJsonAdapter. fromJson matches keys against a name table, reads every value with one
 * shared String adapter and clears one mask bit per property found. A complete object goes through
 * the primary constructor. A partial one goes through the cached synthetic defaults constructor,
 * which fills in empty strings. toJson writes all five keys unconditionally.
 */
package com.lorrorex.coolbbsyou.net.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RecommendContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecommendContent>() {
    /**
     * List positions 0 to 4 are the selectName results that the when branches and mask bits rely
     * on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("entityType" ,
        "entityTypeName" ,
        "logo" ,
        "title" ,
        "url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "entityType")

    /**
     * Shared across calls and threads; a concurrent first use may look up the same constructor
     * twice.
     */
    @Volatile
    private var constructorRef: Constructor<RecommendContent>? = null

    override fun toString(): String {
        return buildString(38) { append("GeneratedJsonAdapter(RecommendContent)") }
    }

    override fun fromJson(reader: JsonReader): RecommendContent {
        var entityType: String? = null
        var entityTypeName: String? = null
        var logo: String? = null
        var title: String? = null
        var url: String? = null
        // Bits 0 to 4 stand for entityType, entityTypeName, logo, title and url; a bit left set
        // means that key never appeared.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped, and a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is rejected here, not replaced by the default.
                    entityType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entityType",
                    "entityType", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    entityTypeName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entityTypeName",
                    "entityTypeName", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    logo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logo", "logo",
                    reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                    "title", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                    reader)
                    mask = mask and 16.inv()
                }
            }
        }
        reader.endObject()
        // Five cleared bits from -1 give 0xffffffe0, the all-present case.
        if (mask == 0xffffffe0.toInt()) {
            // All parameters of the primary constructor are non-null, call it directly.
            return RecommendContent(entityType!!, entityTypeName!!, logo!!,
                    title!!, url!!)
        }

        // Some fields were absent; the synthetic constructor fills in their defaults.
        @Suppress("UNCHECKED_CAST")
        val localConstructor = this.constructorRef
                ?:RecommendContent::class.java.getDeclaredConstructor(String::class.java,String::class.java,String::class.java,String::class.java,String::class.java,Int::class.javaPrimitiveType,Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Worked case: with only title and url present, the mask is 0xffffffe7, so
                // entityType, entityTypeName and logo fall back to empty strings.
                this.constructorRef = it
            }
        // The final null is the marker argument the synthetic constructor signature requires.
        return localConstructor.newInstance(entityType,
        entityTypeName,
        logo,
        title,
        url,
        mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: RecommendContent?) {
        if (value_ == null) {
            // Writing a null RecommendContent needs a nullSafe() wrapper around this adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are emitted in declaration order even when their values are empty.
        writer.beginObject()
        writer.name("entityType")
        stringAdapter.toJson(writer, value_.entityType)
        writer.name("entityTypeName")
        stringAdapter.toJson(writer, value_.entityTypeName)
        writer.name("logo")
        stringAdapter.toJson(writer, value_.logo)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
