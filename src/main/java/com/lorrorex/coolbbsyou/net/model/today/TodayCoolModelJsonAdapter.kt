/*
 * Converts between TodayCoolModel and a JSON object with one "data" array, using the List<Data>
 * adapter for the array. fromJson reads the object key by key and records in mask0 whether "data"
 * appeared. If it did, the constructor is called directly; if not, a cached reflective constructor
 * that takes the mask is used. toJson always writes "data".
 */
package com.lorrorex.coolbbsyou.net.model.today

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TodayCoolModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TodayCoolModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val listOfDataAdapter: JsonAdapter<List<Data>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, Data::class.java), emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<TodayCoolModel>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("TodayCoolModel").append(')') }

  override fun fromJson(reader: JsonReader): TodayCoolModel {
    var data: List<Data>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null for data throws instead of falling back to a default.
            data = listOfDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                "data", reader)
            // Clears bit 0, the bit for data; a repeated key sets the same value again.
            mask0 = 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters: data
      TodayCoolModel(
        data = data!!
      )
    } else {
      // Reflection fallback so that missing parameters get their default values
      val localConstructor = this.constructorRef ?: TodayCoolModel::class.java.getDeclaredConstructor(
          List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
      // With data absent, mask0 is still -1, so bit 0 stays set and the constructor supplies data
      // itself; the null passed for data only fills its slot.
      localConstructor.newInstance(
          data,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: TodayCoolModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
