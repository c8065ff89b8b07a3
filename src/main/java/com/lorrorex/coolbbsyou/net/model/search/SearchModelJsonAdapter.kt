/*
 * Converts SearchModel to and from a JSON object whose "data" key holds an array of Data. fromJson
 * reads names through options and parses the array with the List<Data> adapter. It tracks in mask0
 * whether the key appeared, which decides between the plain constructor and the cached
 * default-argument constructor. toJson always writes the "data" key, even for an empty list.
 */
package com.lorrorex.coolbbsyou.net.model.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * The parameterized List<Data> type lets Moshi supply a list adapter that delegates each
     * element to the adapter for Data.
     */
    private val listOfDataAdapter: JsonAdapter<List<Data>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Data::class.java),
            emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<SearchModel>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("SearchModel").append(')')
    }

    override fun fromJson(reader: JsonReader): SearchModel {
        var data_: List<Data>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // data_
                    data_ = listOfDataAdapter.fromJson(reader) ?: throw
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
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return SearchModel(
                data = data_!!
            )
        }
        // The constructor arguments are (list, mask, marker); with mask -1 the null list argument
        // is ignored and listOf() is used instead.
        val localConstructor = this.constructorRef ?:
                SearchModel::class.java.getDeclaredConstructor(List::class.java,
                Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
        return localConstructor.newInstance(
            data_,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: SearchModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
