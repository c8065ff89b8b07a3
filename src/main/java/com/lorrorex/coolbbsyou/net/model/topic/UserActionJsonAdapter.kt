/*
 * Reads and writes UserAction as a JSON object with Moshi. fromJson matches each key against the
 * options index and decodes both values through one shared Int adapter. It records in a bitmask
 * which keys appeared. If both keys are present, the primary constructor is called. Otherwise a
 * reflective constructor receives the mask so that UserAction's own defaults fill the missing
 * fields, and that constructor is cached after its first lookup. toJson always writes both fields,
 * follow first.
 */
package com.lorrorex.coolbbsyou.net.model.topic

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserActionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserAction>() {
    /**
     * The index of each name here is the selectName result that fromJson matches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("follow",
        "rating")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
            emptySet(), "follow")

    @Volatile
    private var constructorRef: Constructor<UserAction>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("UserAction").append(')') }

    override fun fromJson(reader: JsonReader): UserAction {
        var follow: Int = 0
        var rating: Int = 0

        // A cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // An explicit JSON null throws rather than falling back to the default.
                    follow = this.intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("follow", "follow", reader)
                    mask0 = mask0 and (1).inv()
                }
                1 -> {
                    rating = this.intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("rating", "rating", reader)
                    mask0 = mask0 and (2).inv()
                }
                -1 -> {
                    // Unknown keys are skipped with their values, so extra fields do not fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFC is -1 with bits 0 and 1 cleared, meaning both keys were seen. If only follow
        // appeared, the mask is -2, so this check fails and rating takes its default of 0.
        if (mask0 == 0xFFFFFFFC.toInt()) {
            return UserAction(
                follow = follow,
                rating = rating
            )
        }
        // Missing properties: use the synthetic defaults constructor
        val localConstructor = constructorRef ?:
                UserAction::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        return localConstructor.newInstance(
            follow,
            rating,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserAction?) {
        if (value_ == null) {
            // Null values are rejected here.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("follow")
        this.intAdapter.toJson(writer, value_.follow)
        writer.name("rating")
        this.intAdapter.toJson(writer, value_.rating)
        writer.endObject()
    }
}
