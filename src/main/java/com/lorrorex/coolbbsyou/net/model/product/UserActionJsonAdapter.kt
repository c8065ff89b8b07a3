/*
 * Converts UserAction to and from JSON for Moshi. Reading matches each key against a fixed options
 * table, decodes its value with a shared int or string adapter, and clears that field's bit in a
 * mask. If every field appeared, the public constructor is used; otherwise a reflected defaults
 * constructor, cached across calls, fills in the rest. Writing emits all six keys in a fixed
 * order.
 */
package com.lorrorex.coolbbsyou.net.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserActionJsonAdapter(moshi: Moshi) : JsonAdapter<UserAction>() {
    /**
     * The order of these names fixes the indices that selectName returns, so the when branches and
     * mask bits below must follow the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("buy", "follow",
        "like", "rating", "rating_feed_url", "wish")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "buy")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java ,
        emptySet(), "ratingFeedUrl")

    /**
     * Volatile so other threads see the cached constructor; two concurrent first lookups may both
     * run, and the last write wins.
     */
    @Volatile
    private var constructorRef: Constructor<UserAction>? = null

    override fun toString(): String {
        return buildString(32) { append("GeneratedJsonAdapter(UserAction)") }
    }

    override fun fromJson(reader: JsonReader): UserAction? {
        return reader.run {
            beginObject()
            var buy: Int? = 0
            var follow: Int? = 0
            var like: Int? = 0
            var rating: Int? = 0
            var ratingFeedUrl: String? = null
            var wish: Int? = 0
            // A set bit means the field was not read: buy 1, follow 2, like 4, rating 8,
            // rating_feed_url 16, wish 32.
            var mask: Int = -1
            while (hasNext()) {
                when(selectName(options)) {
                    0 -> {
                        // An explicit JSON null throws instead of using the default; a repeated
                        // key overwrites the earlier value.
                        buy = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("buy",
                            "buy", this)
                        mask = mask and 1.inv()
                    }
                    1 -> {
                        follow = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("follow",
                            "follow", this)
                        mask = mask and 2.inv()
                    }
                    2 -> {
                        like = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("like",
                            "like", this)
                        mask = mask and 4.inv()
                    }
                    3 -> {
                        rating = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("rating",
                            "rating", this)
                        mask = mask and 8.inv()
                    }
                    4 -> {
                        ratingFeedUrl = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                            "ratingFeedUrl", "rating_feed_url", this)
                        mask = mask and 16.inv()
                    }
                    5 -> {
                        wish = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("wish",
                            "wish", this)
                        mask = mask and 32.inv()
                    }
                    -1 -> {
                        // Unknown keys are skipped together with their values.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            // All six fields were read, so no defaults are needed
            if (mask == -64) {
                UserAction(buy!!, follow!!, like!!, rating!!, ratingFeedUrl!!,
                    wish!!)
            } else {
                // Example: reading only buy and wish gives -1 with bits 1 and 32 cleared, which is
                // -34. That leaves follow, like, rating and rating_feed_url with their bits set,
                // so the constructor substitutes their defaults.
                val localConstructor: Constructor<UserAction> = this@UserActionJsonAdapter.constructorRef
                    ?: UserAction::class.java.getDeclaredConstructor(
                    Int::class.java, Int::class.java, Int::class.java, Int::class.java,
                    String::class.java, Int::class.java, Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this@UserActionJsonAdapter.constructorRef = it }
                // The trailing null fills the marker parameter that distinguishes this constructor
                // from the public one.
                localConstructor.newInstance(buy, follow, like, rating, ratingFeedUrl, wish, mask,
                    null)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: UserAction?) {
        if (null == value_) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }

        writer.run {
            beginObject()
            name("buy")
            intAdapter.toJson(this, value_.buy)
            name("follow")
            intAdapter.toJson(this, value_.follow)
            name("like")
            intAdapter.toJson(this, value_.like)
            name("rating")
            intAdapter.toJson(this, value_.rating)
            name("rating_feed_url")
            stringAdapter.toJson(this, value_.ratingFeedUrl)
            name("wish")
            intAdapter.toJson(this, value_.wish)
            endObject()
        }
    }


}
