/*
 * Reads and writes UserAction as a JSON object with a single "like" key. fromJson walks the
 * object's names and records in a bit mask which defaulted parameters were seen. It then builds
 * the instance either directly or through the Kotlin default-argument constructor, which is cached
 * in constructorRef after its first use. toJson writes the one field back through the shared Int
 * adapter.
 */
package com.lorrorex.coolbbsyou.net.model.reply

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserActionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserAction>() {
    private val options: JsonReader.Options = JsonReader.Options.of("like")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "like")

    @Volatile
    private var constructorRef: Constructor<UserAction>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("UserAction").append(')')
    }

    override fun fromJson(reader: JsonReader): UserAction {
        var like: Int? = 0
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // like
                    like = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("like", "like",
                            reader)
                    // Clearing bit 0 marks like as supplied; a duplicate key just overwrites the
                    // earlier value.
                    mask0 = mask0 and (1).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe is -2, so only bit 0 is cleared and every defaulted parameter came from the
        // JSON.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return UserAction(
                like = like!!
            )
        }
        // This runs when like was absent: mask -1 tells the default-argument constructor to use
        // the default 0 instead of the passed value.
        val localConstructor = this.constructorRef ?:
                UserAction::class.java.getDeclaredConstructor(Int::class.java,
                Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
        return localConstructor.newInstance(
            like,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserAction?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("like")
        intAdapter.toJson(writer, value_.like)
        writer.endObject()
    }
}
