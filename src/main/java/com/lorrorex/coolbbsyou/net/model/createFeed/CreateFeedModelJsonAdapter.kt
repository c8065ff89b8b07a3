/*
 * Reads and writes CreateFeedModel as a JSON object with Moshi, sharing one String adapter for the
 * four text fields and using separate adapters for Data and the Int status. fromJson gathers
 * values into nullable locals, then fills any that are still null with the model's defaults.
 * toJson emits all six keys in a fixed order.
 */
package com.lorrorex.coolbbsyou.net.model.createFeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateFeedModelJsonAdapter(moshi: Moshi) : JsonAdapter<CreateFeedModel>() {
    /**
     * Positions here must match the numbered branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "status", "error",
        "message", "forwardUrl", "messageExtra")

    private val dataAdapter: JsonAdapter<Data> = moshi.adapter(Data::class.java, emptySet(),
        "data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "status")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "error")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("CreateFeedModel").append(')')
    }

    override fun fromJson(reader: JsonReader): CreateFeedModel {
        // Nullable locals let the code tell an absent key from a value that was read. An explicit
        // JSON null is rejected with an exception rather than defaulted. status starts at 0, the
        // same as its default, so it needs no null marker.
        var data_: Data? = null
        var status: Int = 0
        var error: String? = null
        var message: String? = null
        var forwardUrl: String? = null
        var messageExtra: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unmatched names give -1 and are skipped together with their value, and a repeated
            // key keeps its last value.
            when (reader.selectName(options)) {
                0 -> data_ = this.dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                    "data", reader)
                1 -> status = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                    "status", reader)
                2 -> error = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error",
                    "error", reader)
                3 -> message = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "message", "message", reader)
                4 -> forwardUrl = this.stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("forwardUrl", "forwardUrl", reader)
                5 -> messageExtra = this.stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("messageExtra", "messageExtra", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // For example {"status":1,"message":"ok"} yields status 1 and message "ok", with an empty
        // Data() and empty error, forwardUrl and messageExtra.
        reader.endObject()
        // Missing properties fall back to the model's defaults.
        return CreateFeedModel(
            data = data_ ?: Data(),
            status = status,
            error = error ?: "",
            message = message ?: "",
            forwardUrl = forwardUrl ?: "",
            messageExtra = messageExtra ?: ""
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreateFeedModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all six keys even when the strings are empty, handing the nested object to the
        // Data adapter.
        writer.beginObject()
        writer.name("data")
        this.dataAdapter.toJson(writer, value_.data)
        writer.name("status")
        this.intAdapter.toJson(writer, value_.status)
        writer.name("error")
        this.stringAdapter.toJson(writer, value_.error)
        writer.name("message")
        this.stringAdapter.toJson(writer, value_.message)
        writer.name("forwardUrl")
        this.stringAdapter.toJson(writer, value_.forwardUrl)
        writer.name("messageExtra")
        this.stringAdapter.toJson(writer, value_.messageExtra)
        writer.endObject()
    }
}
