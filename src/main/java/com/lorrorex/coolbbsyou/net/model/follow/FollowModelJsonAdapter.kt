/*
 * Reads and writes FollowModel as a JSON object with one integer key, "data", using Moshi's
 * primitive int adapter. fromJson tracks in mask0 whether the key appeared, then picks either the
 * plain constructor or a cached reflective defaults constructor. toJson writes the key every time.
 */
package com.lorrorex.coolbbsyou.net.model.follow

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FollowModelJsonAdapter(moshi: Moshi) : JsonAdapter<FollowModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "data")

  @Volatile
  private var constructorRef: Constructor<FollowModel>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("FollowModel").append(')')
  }

  override fun fromJson(reader: JsonReader): FollowModel {
    // Starts at 0 rather than null so that, when "data" is missing, the boxed value can still fill
    // the primitive int parameter of the defaults constructor, which uses the declared default
    // because the mask bit is set.
    var data: Int? = 0
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
              reader)

          mask0 = mask0 and (0x1.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {}, mask0 stays -1 and bit 0 is still set, so the else branch yields data 0; for
    // {"data":5}, the direct call yields 5.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters set, no default values required.
      return FollowModel(
          data = data!!
      )
    } else {
      val localConstructor: Constructor<FollowModel> = this.constructorRef ?:
          FollowModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
          it }
      return localConstructor.newInstance(
          data,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: FollowModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    intAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
