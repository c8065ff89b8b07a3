/*
 * Converts SpaceModel to and from a JSON object with one "data" key holding a nested Data object.
 * Parsing of the nested object is handed to the Data adapter from the Moshi instance. This adapter
 * only tracks whether the key was present and picks the constructor from that. The reflective
 * default-argument constructor is looked up once and kept in constructorRef.
 */
package com.lorrorex.coolbbsyou.net.model.space

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SpaceModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SpaceModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<Data> = moshi.adapter(Data::class.java,
            emptySet(), "data")

    /**
     * Volatile so that a constructor cached by one thread is seen by others; a race only repeats
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SpaceModel>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("SpaceModel").append(')')
    }

    override fun fromJson(reader: JsonReader): SpaceModel {
        var data_: Data? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // data_
                    data_ = dataAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("data_", "data", reader)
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
        // For example, {"data":{}} leaves mask0 at -2 and takes this path, while {} leaves it at
        // -1.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return SpaceModel(
                data = data_!!
            )
        }
        val localConstructor = this.constructorRef ?:
                SpaceModel::class.java.getDeclaredConstructor(Data::class.java,
                Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
        return localConstructor.newInstance(
            data_,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: SpaceModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        // Writes data even when it equals the default Data(), so the output always has the key.
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
