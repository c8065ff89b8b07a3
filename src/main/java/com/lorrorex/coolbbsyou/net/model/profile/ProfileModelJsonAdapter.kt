/*
 * Converts ProfileModel to and from JSON for Moshi, delegating the nested data value to the
 * adapter Moshi supplies for Data. Reading tracks in a one-bit mask whether data appeared. If it
 * did not, the model is built through a cached reflected constructor that applies the default.
 */
package com.lorrorex.coolbbsyou.net.model.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProfileModelJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<Data> = moshi.adapter(Data::class.java, 
        emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<ProfileModel>? = null

    override fun toString(): String {
        return buildString(34) { append("GeneratedJsonAdapter(ProfileModel)") }
    }

    override fun fromJson(reader: JsonReader): ProfileModel? {
        return reader.run { 
            beginObject() 
            var data_: Data? = null 
            // Only bit 1 matters: it is cleared when data is read, so -2 means present and -1
            // means absent.
            var mask0 = -1 
            while (hasNext()) {
                when(selectName(options)) { 
                    0 -> { 
                        // A null data value throws instead of using the default; unknown keys are
                        // skipped below.
                        data_ = dataAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("data_", "data", reader)
                        mask0 = mask0 and 1.inv() 
                    } 
                    -1 -> { 
                        skipName()
                        skipValue()
                    } 
                } 
            }
            endObject()
            if (mask0 == -2) {
                ProfileModel(data_!!)
            } else {
                // With mask -1, the defaults constructor ignores the null data_ and substitutes
                // Data(); the lookup is cached in constructorRef for later calls.
                val localConstructor: Constructor<ProfileModel> = constructorRef ?: ProfileModel::
                class.java .getDeclaredConstructor(com.lorrorex.coolbbsyou.net.model.profile.Data::class
                        .java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER) .also {
                        constructorRef = it }
                localConstructor.newInstance(data_, mask0, null)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: ProfileModel?) {
        if (null == value_) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.run { 
            beginObject() 
            name("data")
            dataAdapter.toJson(this, value_.data)
            endObject()
        }
    }


}
