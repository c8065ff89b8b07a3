/*
 * Converts between JSON objects and LikeModel for Moshi. fromJson matches each key to an index in
 * options, reads its value through the shared Int or String adapter, and clears that index's bit
 * in mask0; unknown keys are skipped. If all five keys appeared, it calls the plain constructor.
 * Otherwise it calls, by reflection, the Kotlin constructor that takes a default mask, cached in
 * constructorRef, so the missing fields get their declared defaults. toJson always writes all five
 * fields in the same order.
 */
package com.lorrorex.coolbbsyou.net.model.like

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LikeModelJsonAdapter(moshi: Moshi) : JsonAdapter<LikeModel>() {

  private val options: JsonReader.Options = JsonReader.Options.of("data", "status", "error",
      "message", "messageStatus")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  @Volatile
  private var constructorRef: Constructor<LikeModel>? = null

  override fun toString(): String = "GeneratedJsonAdapter(LikeModel)"

  override fun fromJson(reader: JsonReader): LikeModel {
    var data: Int? = 0
    var status: Int? = 0
    var error: Int? = 0
    var message: String? = null
    var messageStatus: Int? = 0
    // Starts with all bits set; bit i is cleared when the key at options index i is read, so
    // reading only "data" and "message" leaves bits 1, 2 and 4 set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws here instead of falling back to the default.
          data = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          error = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "error", reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
              "message", reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          messageStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageStatus",
              "messageStatus", reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This holds only when bits 0 to 4 are all cleared, meaning every key appeared; a repeated key
    // overwrites its value and clears the same bit again.
    if (mask0 == 0x0000001f.inv()) {
      return LikeModel(
          data = data!!,
          status = status!!,
          error = error!!,
          message = message!!,
          messageStatus = messageStatus!!
      )
    } else {
      // The constructor is looked up once and stored in the volatile field; threads that race here
      // look up the same constructor.
      val localConstructor = this.constructorRef ?:
          LikeModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Set bits in mask0 make the constructor use the declared default for that parameter and
      // ignore the value passed, so a missing "data" yields -1; the final null fills the marker
      // parameter.
      return localConstructor.newInstance(data, status, error, message, messageStatus, mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: LikeModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    intAdapter.toJson(writer, value_.data)
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.name("error")
    intAdapter.toJson(writer, value_.error)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("messageStatus")
    intAdapter.toJson(writer, value_.messageStatus)
    writer.endObject()
  }
}
