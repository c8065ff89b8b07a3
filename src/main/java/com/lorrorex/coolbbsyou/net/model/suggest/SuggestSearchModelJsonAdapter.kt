/*
 * Converts SuggestSearchModel to and from a JSON object whose only recognized key is "data",
 * decoded as a list of Data. fromJson records whether "data" appeared in a one-bit mask. If it
 * did, the constructor is called directly. If not, Kotlin's default-argument constructor is found
 * by reflection, cached in constructorRef, and given the mask so that data takes its empty-list
 * default. toJson always writes the "data" key.
 */
package com.lorrorex.coolbbsyou.net.model.suggest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SuggestSearchModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SuggestSearchModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * Built from a parameterized List<Data> type so that each element goes through Moshi's adapter
     * for Data.
     */
    private val listOfDataAdapter: JsonAdapter<List<Data>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Data::class.java), emptySet(),
            "data")

    @Volatile
    private var constructorRef: Constructor<SuggestSearchModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SuggestSearchModel)"

    override fun fromJson(reader: JsonReader): SuggestSearchModel {
        var data: List<Data>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data = listOfDataAdapter.fromJson(reader)
                    if (data == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                    mask0 = mask0 and 0x0000001.inv()
                }
            }
        }
        reader.endObject()
        // -0x00000002 is -1 with bit 0 cleared, meaning "data" was read; an object such as {}
        // leaves mask0 at -1 and takes the reflective path.
        if (mask0 == -0x00000002) {
            return SuggestSearchModel(
                data = data!!
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SuggestSearchModel> = this.constructorRef ?:
                    SuggestSearchModel::class.java.getDeclaredConstructor(List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            return localConstructor.newInstance(data, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SuggestSearchModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
