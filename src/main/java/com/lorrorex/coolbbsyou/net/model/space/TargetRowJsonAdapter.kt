/*
 * Converts TargetRow to and from a JSON object with ten keys, using Moshi string, int and double
 * adapters created once in the constructor. fromJson reads the keys in any order and matches each
 * against the options table. It rejects explicit nulls and records which keys appeared by clearing
 * bits in a mask. When every key is present it calls the constructor directly; otherwise it passes
 * the mask to Kotlin's default-argument constructor, which is found by reflection and cached in
 * constructorRef. toJson writes all ten keys back in a fixed order under the same JSON names.
 */
package com.lorrorex.coolbbsyou.net.model.space

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TargetRowJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TargetRow>() {
    /**
     * selectName returns the position of a name in this list, so the order must match the when
     * branches in fromJson; the two star keys use snake_case JSON names that differ from their
     * property names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("entityType",
            "id", "isFollow", "logo", "star_average_score", "star_total_count", "subTitle",
            "targetType", "title", "url")

    /**
     * One adapter is shared by all five string properties; the last argument is only the property
     * name Moshi uses in its error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "entityType")

    /**
     * Shared by id, isFollow and starTotalCount.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
            "starAverageScore")

    @Volatile
    private var constructorRef: Constructor<TargetRow>? = null

    override fun toString(): String = "GeneratedJsonAdapter(TargetRow)"

    override fun fromJson(reader: JsonReader): TargetRow {
        var entityType: String? = null
        // The primitive-backed fields start at 0 or 0.0 rather than null because they are passed
        // to newInstance even when their key is absent, and a primitive parameter cannot take
        // null; the set mask bit makes the constructor ignore these values.
        var id: Int? = 0
        var isFollow: Int? = 0
        var logo: String? = null
        var starAverageScore: Double? = 0.0
        var starTotalCount: Int? = 0
        var subTitle: String? = null
        var targetType: String? = null
        var title: String? = null
        var url: String? = null
        // Bit n stands for field n in options order; all bits start set, meaning absent, and each
        // key read clears its bit, so a repeated key only overwrites the earlier value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and the value of an unknown key are consumed so the reader is
                    // left at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    entityType = stringAdapter.fromJson(reader)
                    if (entityType == null) {
                        // An explicit JSON null throws instead of falling back to a default; only
                        // a missing key uses the default.
                        throw Util.unexpectedNull("entityType", "entityType", reader)
                    }
                    mask0 = mask0 and 0x0000001.inv()
                }
                1 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    mask0 = mask0 and 0x0000002.inv()
                }
                2 -> {
                    isFollow = intAdapter.fromJson(reader)
                    if (isFollow == null) {
                        throw Util.unexpectedNull("isFollow", "isFollow", reader)
                    }
                    mask0 = mask0 and 0x0000004.inv()
                }
                3 -> {
                    logo = stringAdapter.fromJson(reader)
                    if (logo == null) {
                        throw Util.unexpectedNull("logo", "logo", reader)
                    }
                    mask0 = mask0 and 0x0000008.inv()
                }
                4 -> {
                    starAverageScore = doubleAdapter.fromJson(reader)
                    if (starAverageScore == null) {
                        throw Util.unexpectedNull("starAverageScore", "star_average_score", reader)
                    }
                    mask0 = mask0 and 0x0000010.inv()
                }
                5 -> {
                    starTotalCount = intAdapter.fromJson(reader)
                    if (starTotalCount == null) {
                        throw Util.unexpectedNull("starTotalCount", "star_total_count", reader)
                    }
                    mask0 = mask0 and 0x0000020.inv()
                }
                6 -> {
                    subTitle = stringAdapter.fromJson(reader)
                    if (subTitle == null) {
                        throw Util.unexpectedNull("subTitle", "subTitle", reader)
                    }
                    mask0 = mask0 and 0x0000040.inv()
                }
                7 -> {
                    targetType = stringAdapter.fromJson(reader)
                    if (targetType == null) {
                        throw Util.unexpectedNull("targetType", "targetType", reader)
                    }
                    mask0 = mask0 and 0x0000080.inv()
                }
                8 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                    mask0 = mask0 and 0x0000100.inv()
                }
                9 -> {
                    url = stringAdapter.fromJson(reader)
                    if (url == null) {
                        throw Util.unexpectedNull("url", "url", reader)
                    }
                    mask0 = mask0 and 0x0000200.inv()
                }
            }
        }
        reader.endObject()
        // All ten fields present: call the primary constructor directly
        if (mask0 == -0x00000400) {
            return TargetRow(
                entityType = entityType!!,
                id = id!!,
                isFollow = isFollow!!,
                logo = logo!!,
                starAverageScore = starAverageScore!!,
                starTotalCount = starTotalCount!!,
                subTitle = subTitle!!,
                targetType = targetType!!,
                title = title!!,
                url = url!!
            )
        } else {
            // Example: if only "url" is missing, bits 0 to 8 are cleared and bit 9 (0x200) stays
            // set, so mask0 is -512 rather than -0x400 (-1 with the low ten bits cleared), and the
            // constructor uses url's default.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<TargetRow> = this.constructorRef ?:
                    TargetRow::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    String::class.java, Double::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // The arguments follow the parameter types looked up above: the ten values, then the
            // mask, then null for the marker parameter.
            return localConstructor.newInstance(entityType, id, isFollow, logo, starAverageScore,
                    starTotalCount, subTitle, targetType, title, url, mask0, null)
        }
    }

    /**
     * Writes all ten keys unconditionally, including any that took defaults on read; a null
     * top-level value throws, so callers must use nullSafe() to write null.
     */
    override fun toJson(writer: JsonWriter, value_: TargetRow?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("entityType")
        stringAdapter.toJson(writer, value_.entityType)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("isFollow")
        intAdapter.toJson(writer, value_.isFollow)
        writer.name("logo")
        stringAdapter.toJson(writer, value_.logo)
        writer.name("star_average_score")
        doubleAdapter.toJson(writer, value_.starAverageScore)
        writer.name("star_total_count")
        intAdapter.toJson(writer, value_.starTotalCount)
        writer.name("subTitle")
        stringAdapter.toJson(writer, value_.subTitle)
        writer.name("targetType")
        stringAdapter.toJson(writer, value_.targetType)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
