/*
 * Converts NotifyCount to and from a JSON object of ten integer counters, all handled by one
 * shared int adapter. fromJson reads keys in any order, skips unknown ones, and clears a bit of
 * mask0 for each known key. The final mask decides whether the plain constructor or the
 * reflectively found defaults constructor builds the result. The defaults constructor is looked up
 * once and cached in constructorRef. toJson writes every field back, writing contactsFollow under
 * the key contacts_follow.
 */
package com.lorrorex.coolbbsyou.net.model.loginInfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NotifyCountJsonAdapter(
	moshi: Moshi
) : JsonAdapter<NotifyCount>() {

	/**
	 * The position in this list is both the selectName result and the mask bit; contacts_follow is
	 * position 5, which is bit 0x20.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("atcommentme", "atme", "badge",
			"cloudInstall", "commentme", "contacts_follow", "dateline", "feedlike", "message",
			"notification")

	/**
	 * One adapter is shared by all ten keys, because every value is read and written as an Int.
	 */
	private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
			"atcommentme")

	@Volatile
	private var constructorRef: Constructor<NotifyCount>? = null

	override fun toString(): String = buildString(33) {
		append("GeneratedJsonAdapter(").append("NotifyCount").append(')')
	}

	override fun fromJson(reader: JsonReader): NotifyCount {
		var atcommentme: Int? = 0
		var atme: Int? = 0
		var badge: Int? = 0
		var cloudInstall: Int? = 0
		var commentme: Int? = 0
		var contactsFollow: Int? = 0
		var dateline: Int? = 0
		var feedlike: Int? = 0
		var message: Int? = 0
		var notification: Int? = 0
		// Each cleared bit marks a property that was present in the JSON
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					// Unknown keys and their values are dropped.
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					atcommentme = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("atcommentme",
							"atcommentme", reader)

					mask0 = mask0 and 0xfffffffe.toInt()

				}
				1 -> {
					atme = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("atme", "atme",
							reader)

					mask0 = mask0 and 0xfffffffd.toInt()

				}
				2 -> {
					badge = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("badge",
							"badge", reader)

					mask0 = mask0 and 0xfffffffb.toInt()

				}
				3 -> {
					cloudInstall = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cloudInstall",
							"cloudInstall", reader)

					mask0 = mask0 and 0xfffffff7.toInt()

				}
				4 -> {
					commentme = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentme",
							"commentme", reader)

					mask0 = mask0 and 0xffffffef.toInt()

				}
				5 -> {
					// The Kotlin name and the JSON key differ here, so both are passed for the
					// null error.
					contactsFollow = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contactsFollow",
							"contacts_follow", reader)

					mask0 = mask0 and 0xffffffdf.toInt()

				}
				6 -> {
					dateline = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateline",
							"dateline", reader)

					mask0 = mask0 and 0xffffffbf.toInt()

				}
				7 -> {
					feedlike = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feedlike",
							"feedlike", reader)

					mask0 = mask0 and 0xffffff7f.toInt()

				}
				8 -> {
					message = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
							"message", reader)

					mask0 = mask0 and 0xfffffeff.toInt()

				}
				9 -> {
					notification = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("notification",
							"notification", reader)

					mask0 = mask0 and 0xfffffdff.toInt()

				}
			}
		}
		reader.endObject()
		// 0xfffffc00 is -1 with bits 0 to 9 cleared, meaning all ten keys were present. A payload
		// with only badge and message clears bits 2 and 8, giving 0xfffffefb, so the defaults
		// constructor fills the other eight counters from their declared defaults.
		return if (mask0 == 0xfffffc00.toInt()) {
			NotifyCount(
					atcommentme = atcommentme!!,
					atme = atme!!,
					badge = badge!!,
					cloudInstall = cloudInstall!!,
					commentme = commentme!!,
					contactsFollow = contactsFollow!!,
					dateline = dateline!!,
					feedlike = feedlike!!,
					message = message!!,
					notification = notification!!
			)
		} else {
			// The lookup takes ten int parameters, then the int mask, then the marker type; the
			// null passed last fills the marker slot.
			val localConstructor = this.constructorRef ?: NotifyCount::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
					Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
					Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
					Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
					Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
				this.constructorRef = it
			}
			localConstructor.newInstance(atcommentme, atme, badge, cloudInstall, commentme, contactsFollow,
					dateline, feedlike, message, notification, mask0, null)
		}
	}

	override fun toJson(writer: JsonWriter, value_: NotifyCount?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		// All ten keys are always written, including ones that took defaults when read.
		writer.beginObject()
		writer.name("atcommentme")
		intAdapter.toJson(writer, value_.atcommentme)
		writer.name("atme")
		intAdapter.toJson(writer, value_.atme)
		writer.name("badge")
		intAdapter.toJson(writer, value_.badge)
		writer.name("cloudInstall")
		intAdapter.toJson(writer, value_.cloudInstall)
		writer.name("commentme")
		intAdapter.toJson(writer, value_.commentme)
		writer.name("contacts_follow")
		intAdapter.toJson(writer, value_.contactsFollow)
		writer.name("dateline")
		intAdapter.toJson(writer, value_.dateline)
		writer.name("feedlike")
		intAdapter.toJson(writer, value_.feedlike)
		writer.name("message")
		intAdapter.toJson(writer, value_.message)
		writer.name("notification")
		intAdapter.toJson(writer, value_.notification)
		writer.endObject()
	}
}
