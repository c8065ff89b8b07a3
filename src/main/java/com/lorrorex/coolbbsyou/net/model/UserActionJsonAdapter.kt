/*
 * Converts UserAction to and from a JSON object with Moshi. fromJson matches each key against
 * options by its position, reads the value through one shared Int adapter, and builds the model
 * once the object ends. toJson writes all five keys in a fixed order.
 */
package com.lorrorex.coolbbsyou.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserActionJsonAdapter(moshi: Moshi) : JsonAdapter<UserAction>() {
    /**
     * The index of each name here is the branch number in fromJson, so reordering or inserting a
     * name must be mirrored in those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("collect", "favorite", "follow",
        "followAuthor", "like")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "collect")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("UserAction").append(')')
    }

    override fun fromJson(reader: JsonReader): UserAction {
        // Locals start at 0, the model's own defaults, so a key absent from the input leaves 0,
        // while a key present with a null value throws instead.
        var collect: Int = 0
        var favorite: Int = 0
        var follow: Int = 0
        var followAuthor: Int = 0
        var like: Int = 0
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the name's index in options or -1, and a repeated key overwrites
            // the earlier value. For example {"like":3,"x":true} yields like 3, skips x and leaves
            // the other four counters at 0.
            when (reader.selectName(options)) {
                0 -> collect = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("collect",
                    "collect", reader)
                1 -> favorite = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "favorite", "favorite", reader)
                2 -> follow = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("follow",
                    "follow", reader)
                3 -> followAuthor = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "followAuthor", "followAuthor", reader)
                4 -> like = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("like",
                    "like", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserAction(
            collect = collect,
            favorite = favorite,
            follow = follow,
            followAuthor = followAuthor,
            like = like
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserAction?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes every field, zeros included, so the output always carries all five keys.
        writer.beginObject()
        writer.name("collect")
        this.intAdapter.toJson(writer, value_.collect)
        writer.name("favorite")
        this.intAdapter.toJson(writer, value_.favorite)
        writer.name("follow")
        this.intAdapter.toJson(writer, value_.follow)
        writer.name("followAuthor")
        this.intAdapter.toJson(writer, value_.followAuthor)
        writer.name("like")
        this.intAdapter.toJson(writer, value_.like)
        writer.endObject()
    }
}
