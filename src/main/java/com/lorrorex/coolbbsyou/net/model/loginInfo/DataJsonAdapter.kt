/*
 * Reads and writes the JSON object for Data with Moshi, mapping nine keys to the nine constructor
 * arguments. fromJson walks the object once. It sends each known key, by its index in options, to
 * a per-type delegate adapter, rejects explicit nulls, skips unknown keys and clears one bit of
 * mask0 for each key seen. When every key was seen it calls the plain constructor; otherwise it
 * calls Kotlin's synthetic default-argument constructor through reflection, looked up once and
 * cached in constructorRef. toJson writes all nine keys back in a fixed order.
 */
package com.lorrorex.coolbbsyou.net.model.loginInfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * 解析器必须有公共构造函数，接收Moshi实例的参数
 */
class DataJsonAdapter(moshi: Moshi) : JsonAdapter<Data>() {
    /**
     * The position of each name here is the index selectName returns, so it must stay in step with
     * the when branches below and with the bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("adminType", "notifyCount", "pushId", "subAdmin", "systemConfig", "token", "uid", "userAvatar","username")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "adminType")
    private val notifyCountAdapter: JsonAdapter<NotifyCount> = moshi.adapter(NotifyCount::class.java, emptySet(), "notifyCount")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "pushId")
    private val systemConfigAdapter: JsonAdapter<SystemConfig> = moshi.adapter(SystemConfig::class.java, emptySet(), "systemConfig")
    @Volatile
    private var constructorRef: Constructor<Data>? = null

    override fun fromJson(reader: JsonReader): Data {
        // adminType and subAdmin start at 0 instead of null because the reflective call passes
        // them into primitive int parameters, which cannot take null; the constructor ignores that
        // 0 when their mask bit is still set.
        var adminType: Int? = 0
        var notifyCount: NotifyCount? = null
        var pushId: String? = null
        var subAdmin: Int? = 0
        var systemConfig: SystemConfig? = null
        var token: String? = null
        var uid: String? = null
        var userAvatar: String? = null
        var username: String? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    //解析 adminType
                    adminType = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("adminType", "adminType", reader)
                    // Bit n belongs to option n: adminType clears bit 0 (0xfffffffe) and username
                    // clears bit 8 (0xfffffeff), so once all nine are cleared mask0 equals
                    // 0xfffffe00.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    //解析 notifyCount
                    notifyCount = notifyCountAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("notifyCount", "notifyCount", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    //解析 pushId
                    pushId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pushId", "pushId", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    //解析 subAdmin
                    subAdmin = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("subAdmin", "subAdmin", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    //解析 systemConfig
                    systemConfig = systemConfigAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("systemConfig", "systemConfig", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    //解析 token
                    token = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("token", "token", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    //解析 uid
                    uid = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("uid", "uid", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    //解析 userAvatar
                    userAvatar = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("userAvatar", "userAvatar", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    //解析 username
                    username = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("username", "username", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                -1 -> {
                    // An index of -1 means the name is not in options; both the name and its value
                    // are consumed so the reader stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All nine properties present: call the primary constructor directly
        if (mask0 == 0xfffffe00.toInt())
            // The !! assertions hold here because each cleared bit means the matching variable got
            // a non-null value from its adapter.
            return Data(adminType!!, notifyCount!!,pushId!!,subAdmin!!,systemConfig!!,
                token!!,uid!!,userAvatar!!,username!!)
        else {
            // Read the volatile field once into a local; two threads may both do the lookup, which
            // only repeats the same reflection work before one result is stored.
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // The synthetic constructor takes the nine property types, then an int bitmask of
                // arguments to default, then a marker parameter that keeps its signature apart
                // from the primary one. Example: with only token and uid present, mask0 is
                // 0xffffff9f, so the other seven take their defaults.
                localConstructor = Data::class.java.getDeclaredConstructor(
                    Int::class.java,
                    NotifyCount::class.java,
                        String::class.java,
                    Int::class.java,
                    SystemConfig::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
//            缺失的属性以null传入，由mask0决定合成构造函数使用哪些默认值
            return localConstructor.newInstance(
                adminType,
                notifyCount,
                pushId,
                subAdmin,
                systemConfig,
                token,
                uid,
                userAvatar,
                username,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Data?) {
        // This adapter is not null-safe; a nullable Data must go through nullSafe() instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written each time, in the same order as options, so the output always holds
        // all nine fields.
        writer.name("adminType")
        intAdapter.toJson(writer, value_.adminType)
        writer.name("notifyCount")
        notifyCountAdapter.toJson(writer, value_.notifyCount)
        writer.name("pushId")
        stringAdapter.toJson(writer,value_.pushId)
        writer.name("subAdmin")
        intAdapter.toJson(writer,value_.subAdmin)
        writer.name("systemConfig")
        systemConfigAdapter.toJson(writer,value_.systemConfig)
        writer.name("token")
        stringAdapter.toJson(writer,value_.token)
        writer.name("uid")
        stringAdapter.toJson(writer,value_.uid)
        writer.name("userAvatar")
        stringAdapter.toJson(writer,value_.userAvatar)
        writer.name("username")
        stringAdapter.toJson(writer,value_.username)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 26 is exactly the length of the fixed label appended below.
        val sb = StringBuilder(26)
        sb.append("GeneratedJsonAdapter(Data)")
        return sb.toString()
    }
}
