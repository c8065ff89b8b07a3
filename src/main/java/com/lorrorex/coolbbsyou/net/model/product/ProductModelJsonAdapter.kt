/*
 * Maps ProductModel to and from a JSON object with the single key "data", handing the nested value
 * to Moshi's Data adapter. Reading records in bit 0 of a mask whether "data" appeared. If it did,
 * the primary constructor is used. If not, a cached reflective constructor applies the default
 * Data(). Unknown keys are skipped.
 */
package com.lorrorex.coolbbsyou.net.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<Data> = moshi.adapter(Data::class.java, emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<ProductModel>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ProductModel").append(')')
  }

  override fun fromJson(reader: JsonReader): ProductModel {
    var data: Data? = null
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for "data" throws rather than using the default Data().
          data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
          mask = mask and 0x00000001.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // "data" was present, so the primary constructor can be used directly
    return if (mask == 0xfffffffe.toInt()) {
      ProductModel(
          data = data as Data
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ProductModel> = this.constructorRef ?:
          ProductModel::class.java.getDeclaredConstructor(Data::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // This is reached only when bit 0 is still set, so the constructor ignores the null data and
      // builds Data(); the final null fills the marker.
      localConstructor.newInstance(
          data,
          mask,
          null
      )
    }
  }

  /**
   * Only non-null values are accepted; nullable use needs nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: ProductModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
