/*
 * Converts LoginInfoModel to and from a JSON object with five keys, using one Moshi adapter per
 * value type. fromJson reads keys in any order and clears one bit of mask0 for each key it finds.
 * If every key arrived it calls the plain constructor; otherwise it uses the defaults constructor,
 * found once by reflection and kept in constructorRef. toJson writes all five keys in a fixed
 * order.
 */
package com.lorrorex.coolbbsyou.net.model.loginInfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoginInfoModelJsonAdapter(
	moshi: Moshi
) : JsonAdapter<LoginInfoModel>() {

	/**
	 * The position of a name in this list is both the value selectName returns and the mask bit
	 * cleared for that key, so the when branches and the bit constants must stay in step with it.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("data", "status",
			"error", "message", "messageStatus")

	private val dataAdapter: JsonAdapter<Data> = moshi.adapter(Data::class.java, emptySet(),
			"data")

	private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

	private val stringAdapter: JsonAdapter<String> =
			moshi.adapter(String::class.java, emptySet(), "message")

	@Volatile
	private var constructorRef: Constructor<LoginInfoModel>? = null

	override fun toString(): String = buildString(36) {
		append("GeneratedJsonAdapter(").append("LoginInfoModel").append(')')
	}

	override fun fromJson(reader: JsonReader): LoginInfoModel {
		var data_: Data? = null
		var status: Int? = 0
		var error: Int? = 0
		var message: String? = null
		var messageStatus: Int? = 0
		// Each cleared bit marks a property that was present in the JSON
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					// Keys not in options are skipped along with their values, so extra fields are
					// ignored.
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					// A JSON null for a known key fails here rather than being stored, so any key
					// that cleared its bit holds a non-null value.
					data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
							"data", reader)

					mask0 = mask0 and 0xfffffffe.toInt()

				}
				1 -> {
					status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
							"status", reader)

					mask0 = mask0 and 0xfffffffd.toInt()

				}
				2 -> {
					error = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error",
							"error", reader)

					mask0 = mask0 and 0xfffffffb.toInt()

				}
				3 -> {
					message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
							"message", reader)

					mask0 = mask0 and 0xfffffff7.toInt()

				}
				4 -> {
					messageStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
							"messageStatus", "messageStatus", reader)

					mask0 = mask0 and 0xffffffef.toInt()

				}
			}
		}
		reader.endObject()
		// 0xffffffe0 is -1 with the low five bits cleared, meaning every key was read. If only
		// data and status came, mask0 is 0xfffffffc and the else branch runs; bits 2 to 4 are
		// still set, which tells the constructor to use the declared defaults for error, message
		// and messageStatus.
		return if (mask0 == 0xffffffe0.toInt()) {
			LoginInfoModel(
					data = data_ as Data,
					status = status!!,
					error = error!!,
					message = message as String,
					messageStatus = messageStatus!!
			)
		} else {
			val localConstructor = this.constructorRef ?: LoginInfoModel::class.java.getDeclaredConstructor(Data::class.java,
					Int::class.java, Int::class.java, String::class.java, Int::class.javaPrimitiveType,
					Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
				this.constructorRef = it
			}
			localConstructor.newInstance(data_, status, error, message, messageStatus,mask0, null)
		}
	}

	override fun toJson(writer: JsonWriter, value_: LoginInfoModel?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("data")
		dataAdapter.toJson(writer, value_.data)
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
