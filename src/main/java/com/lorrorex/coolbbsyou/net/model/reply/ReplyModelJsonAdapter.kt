/*
 * Converts ReplyModel to and from a JSON object whose only recognised key is "data", handing the
 * list itself to a Moshi adapter for List<Data>. When reading, a bit mask records whether "data"
 * appeared, so a missing key falls back to the constructor default.
 */
package com.lorrorex.coolbbsyou.net.model.reply

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReplyModelJsonAdapter(moshi: Moshi) : JsonAdapter<ReplyModel>() {
  /**
   * selectName returns 0 for "data" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")
  
  private val listOfDataAdapter: JsonAdapter<List<Data>> = moshi.adapter(Types.newParameterizedType(List::class.java, Data::class.java), emptySet(), "data")
  
  /**
   * Cached after the first reflective lookup of the defaults constructor.
   */
  @Volatile
  private var constructorRef: Constructor<ReplyModel>? = null
  
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ReplyModel").append(')')
  }
  
  override fun fromJson(reader: JsonReader): ReplyModel {
    // All bits set means every parameter is still missing.
    var mask0 = -1
    var data_: List<Data>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // data_ was annotated with @Json(name = "data") but didn't have a non-null value.
          data_ = listOfDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
          // Clearing bit 0 marks "data" as present: -1 and ~1 gives -2. A repeated "data" key just
          // overwrites data_.
          mask0 = mask0 and 0x1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0x1.inv()) {
      // All parameters present, call the primary constructor.
      return ReplyModel(
        data = data_ as List<Data>
      )
    }
    // Some parameters missing: use the defaults constructor with the presence mask.
    var localConstructor = constructorRef
    if (localConstructor == null) {
      localConstructor = ReplyModel::class.java.getDeclaredConstructor(
        List::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER,
      )
      
      constructorRef = localConstructor
    }
    // With mask0 still -1, bit 0 is set, which tells the defaults constructor to use the declared
    // empty list.
    return localConstructor.newInstance(
      data_, mask0, null
    )
  }
  
  override fun toJson(writer: JsonWriter, value_: ReplyModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
