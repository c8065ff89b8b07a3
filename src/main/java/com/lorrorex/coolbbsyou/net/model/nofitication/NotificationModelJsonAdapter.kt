/*
 * Reads and writes NotificationModel, an object whose single data key holds a list of Data. Each
 * element is decoded through the adapter Moshi supplies for List<Data>. A one-bit mask records
 * whether the key appeared. A present key builds the model directly, while an absent key routes
 * through the reflective defaults constructor, so the property keeps its declared empty-list
 * default.
 */
package com.lorrorex.coolbbsyou.net.model.nofitication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NotificationModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val listOfDataAdapter: JsonAdapter<List<Data>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Data::class.java),
            emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<NotificationModel>? = null

    /**
     * 39 is the built text's length: 21 prefix characters, 17 for NotificationModel and 1
     * parenthesis.
     */
    override fun toString(): String = buildString(39) { 
        append("GeneratedJsonAdapter(").append("NotificationModel").append(')') }

    override fun fromJson(reader: JsonReader): NotificationModel {
        var data_: List<Data>? = null
        var mask: Int = 0xFFFFFFFF.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit "data": null throws instead of yielding the empty default.
                    data_ = listOfDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                            "data", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // Only bit 0 is meaningful, and 0xfffffffe means data was read. An empty object {} leaves
        // mask at 0xffffffff and takes the else branch.
        if (mask == 0xfffffffe.toInt()) {
            // All parameters were present, so the primary constructor can be used
            @Suppress("UNCHECKED_CAST") return NotificationModel(
                data_!!
            )
        } else {
            // Parameters are the list, the mask Int and the marker. The lookup is cached in
            // constructorRef, so later calls skip it.
            val localConstructor: Constructor<NotificationModel> =
                    this.constructorRef ?: NotificationModel::class.java.getDeclaredConstructor(List::class.java,
                    Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it}
            return localConstructor.newInstance(
                data_,
                mask,
                null
            )
        } }

    /**
     * Always writes the data key, even for an empty list, so output round-trips through the
     * direct-construction path.
     */
    override fun toJson(writer: JsonWriter, value_: NotificationModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
