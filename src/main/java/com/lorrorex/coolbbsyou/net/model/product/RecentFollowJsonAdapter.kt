/*
 * Converts RecentFollow to and from JSON with Moshi. fromJson matches each key against a fixed
 * name table, reads the value with a shared String adapter or the UserInfo adapter, and records
 * which of the six properties were seen in a bit mask. If all six were seen it calls the primary
 * constructor. Otherwise it calls Kotlin's synthetic defaults constructor, found once by
 * reflection and then cached, so the missing properties get their declared defaults. toJson always
 * writes all six keys in one fixed order.
 */
package com.lorrorex.coolbbsyou.net.model.product

import com.lorrorex.coolbbsyou.net.model.UserInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RecentFollowJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecentFollow>() {
    /**
     * The index selectName returns is the position in this list, and the when branches and mask
     * bits in fromJson depend on it, so reordering names means changing both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("entityId" ,
        "entityType" ,
        "extraData" ,
        "uid" ,
        "userAvatar" ,
        "userInfo")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "entityId")

    private val userInfoAdapter: JsonAdapter<UserInfo> = moshi.adapter(UserInfo::class.java, emptySet(),
            "userInfo")

    @Volatile
    private var constructorRef: Constructor<RecentFollow>? = null

    override fun toString(): String {
        // The capacity of 34 is exactly the length of the literal.
        return buildString(34) { append("GeneratedJsonAdapter(RecentFollow)") }
    }

    override fun fromJson(reader: JsonReader): RecentFollow {
        var entityId: String? = null
        var entityType: String? = null
        var extraData: String? = null
        var uid: String? = null
        var userAvatar: String? = null
        var userInfo: UserInfo? = null
        // Starts with every bit set; each property read clears its bit (entityId bit 0 through
        // userInfo bit 5), so a set bit means that key was absent.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is read again and overwrites the earlier value, while clearing an
            // already-cleared bit changes nothing.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for any property is rejected with an exception rather than
                    // falling back to the default.
                    entityId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entityId",
                    "entityId", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    entityType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entityType",
                    "entityType", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    extraData = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extraData",
                    "extraData", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid",
                    reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    userAvatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userAvatar",
                    "userAvatar", reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    userInfo = userInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userInfo",
                    "userInfo", reader)
                    mask = mask and 32.inv()
                }
            }
        }
        reader.endObject()
        // Six cleared low bits give -1 and not 63, which is 0xffffffc0, meaning every key was
        // present.
        if (mask == 0xffffffc0.toInt()) {
            // All parameters of the primary constructor are non-null, call it directly.
            return RecentFollow(entityId!!, entityType!!, extraData!!,
                    uid!!, userAvatar!!, userInfo!!)
        }

        // Some fields were absent; the synthetic constructor fills in their defaults.
        @Suppress("UNCHECKED_CAST")
        val localConstructor = this.constructorRef ?:RecentFollow::class.java.getDeclaredConstructor(String::class.java,String::class.java,String::class.java,String::class.java,String::class.java,UserInfo::class.java,Int::class.javaPrimitiveType,Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Worked case: if only entityId and uid arrived, the mask is 0xfffffff6, and its
                // set bits 1, 2, 4 and 5 make the constructor use defaults for entityType,
                // extraData, userAvatar and userInfo.
                this.constructorRef = it
            }
        // The nulls passed for absent properties are ignored because their mask bits are set, and
        // the trailing null fills the marker parameter.
        return localConstructor.newInstance(entityId,
        entityType,
        extraData,
        uid,
        userAvatar,
        userInfo,
        mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: RecentFollow?) {
        if (value_ == null) {
            // A null RecentFollow cannot be written by this adapter, so callers wanting null
            // support must use nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Default empty strings are written out as-is, so a round trip turns a missing key into an
        // explicit empty value.
        writer.name("entityId")
        stringAdapter.toJson(writer, value_.entityId)
        writer.name("entityType")
        stringAdapter.toJson(writer, value_.entityType)
        writer.name("extraData")
        stringAdapter.toJson(writer, value_.extraData)
        writer.name("uid")
        stringAdapter.toJson(writer, value_.uid)
        writer.name("userAvatar")
        stringAdapter.toJson(writer, value_.userAvatar)
        writer.name("userInfo")
        userInfoAdapter.toJson(writer, value_.userInfo)
        writer.endObject()
    }
}
