/*
 * Converts a JSON notification object into a Data value and back through Moshi. Reading walks the
 * object once. Each key is matched against the options table, decoded with the shared Int, String,
 * FromUserInfo or NotifyCount adapter, and that key's bit is cleared in a mask. If all 17 keys
 * were seen, Data is built directly. Otherwise the mask goes to Kotlin's defaults constructor,
 * found by reflection and cached in constructorRef, so absent keys take Data's defaults. Writing
 * emits all 17 keys under the same spellings as the options table.
 */
package com.lorrorex.coolbbsyou.net.model.nofitication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Data>() {
    /**
     * Position in this list is both the selectName index handled in fromJson and the mask bit
     * cleared for that key, so reordering or inserting names means renumbering the when branches
     * and the bit constants together. The JSON spellings from_type and list_group differ from the
     * property names they fill.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dateline", "entityId",
        "entityType", "from_type", "fromUserAvatar", "fromUserInfo", "fromuid", "fromusername",
        "id", "isnew", "list_group", "note", "notifyCount", "slug", "type", "uid", "url")

    /**
     * One Int adapter instance serves every Int property, just as stringAdapter serves every
     * String property.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "dateline")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "entityType")

    private val fromUserInfoAdapter: JsonAdapter<FromUserInfo> =
            moshi.adapter(FromUserInfo::class.java, emptySet(), "fromUserInfo")

    private val notifyCountAdapter: JsonAdapter<NotifyCount> =
            moshi.adapter(NotifyCount::class.java, emptySet(), "notifyCount")

    @Volatile
    private var constructorRef: Constructor<Data>? = null

    /**
     * Capacity 26 equals the built text's length: 21 characters of prefix, 4 for Data and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Data").append(')') }

    override fun fromJson(reader: JsonReader): Data {
        // Int locals start at 0 and object locals at null; these are only placeholders, which the
        // defaults constructor ignores for any parameter whose mask bit is still set.
        var dateline: Int? = 0
        var entityId: Int? = 0
        var entityType: String? = null
        var fromType: Int? = 0
        var fromUserAvatar: String? = null
        var fromUserInfo: FromUserInfo? = null
        var fromuid: Int? = 0
        var fromusername: String? = null
        var id: Int? = 0
        var isnew: Int? = 0
        var listGroup: Int? = 0
        var note: String? = null
        var notifyCount: NotifyCount? = null
        var slug: String? = null
        var type: String? = null
        var uid: Int? = 0
        var url: String? = null
        // Bit i stays set until the key at options index i has been read; all 32 bits start set.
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
                    // A key that is present with an explicit JSON null throws rather than falling
                    // back to a default, because every property here is non-null.
                    dateline = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateline",
                            "dateline", reader)
                    // Clears bit 0; each following branch clears the next bit, up to bit 16 for
                    // url.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    entityId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entityId",
                            "entityId", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    entityType = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("entityType", "entityType", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    fromType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fromType",
                            "from_type", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    fromUserAvatar = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("fromUserAvatar", "fromUserAvatar", reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    fromUserInfo = fromUserInfoAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("fromUserInfo", "fromUserInfo", reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    fromuid = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fromuid",
                            "fromuid", reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    fromusername = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("fromusername", "fromusername", reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    isnew = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isnew",
                            "isnew", reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    listGroup = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("listGroup",
                            "list_group", reader)
                    mask = mask and 0xfffffbff.toInt()
                }
                11 -> {
                    note = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("note",
                            "note", reader)
                    mask = mask and 0xfffff7ff.toInt()
                }
                12 -> {
                    notifyCount = notifyCountAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("notifyCount", "notifyCount", reader)
                    mask = mask and 0xffffefff.toInt()
                }
                13 -> {
                    slug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slug",
                            "slug", reader)
                    mask = mask and 0xffffdfff.toInt()
                }
                14 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                            "type", reader)
                    mask = mask and 0xffffbfff.toInt()
                }
                15 -> {
                    uid = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid",
                            reader)
                    mask = mask and 0xffff7fff.toInt()
                }
                16 -> {
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                            reader)
                    mask = mask and 0xfffeffff.toInt()
                }
            }
        }
        // Consumes the closing brace so the reader is positioned after this object for any
        // enclosing adapter.
        reader.endObject()
        // 0xfffe0000 has exactly the low 17 bits clear, so it matches only when every key was
        // read. For example, a body lacking only dateline and id leaves bits 0 and 8 set, giving
        // 0xfffe0101, and takes the else branch.
        if (mask == 0xfffe0000.toInt()) {
            // All parameters were present, so the primary constructor can be used
            @Suppress("UNCHECKED_CAST") return Data(
                dateline!!,
                entityId!!,
                entityType!!,
                fromType!!,
                fromUserAvatar!!,
                fromUserInfo!!,
                fromuid!!,
                fromusername!!,
                id!!,
                isnew!!,
                listGroup!!,
                note!!,
                notifyCount!!,
                slug!!,
                type!!,
                uid!!,
                url!!
            )
        } else {
            // The parameter types mirror Data's 17 constructor parameters in order, then an Int
            // for the mask and the marker type. Any change to Data's constructor must be matched
            // here, or getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor: Constructor<Data> = this.constructorRef ?: Data::class.java.getDeclaredConstructor(
                Integer.TYPE,
                Integer.TYPE,
                String::class.java,
                Integer.TYPE,
                String::class.java,
                FromUserInfo::class.java,
                Integer.TYPE,
                String::class.java,
                Integer.TYPE,
                Integer.TYPE,
                Integer.TYPE,
                String::class.java,
                NotifyCount::class.java,
                String::class.java,
                String::class.java,
                Integer.TYPE,
                String::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it}
            // Missing Int values reach the constructor as boxed 0 placeholders and missing objects
            // as null; the set mask bits tell it to substitute defaults for those. The trailing
            // null fills the marker parameter.
            return localConstructor.newInstance(
                dateline,
                entityId,
                entityType,
                fromType,
                fromUserAvatar,
                fromUserInfo,
                fromuid,
                fromusername,
                id,
                isnew,
                listGroup,
                note,
                notifyCount,
                slug,
                type,
                uid,
                url,
                mask,
                null
            )
        } }

    /**
     * Emits all 17 keys on every call, omitting none, under the same JSON names the reader
     * accepts. Output from here therefore reads back through fromJson on the primary-constructor
     * path.
     */
    override fun toJson(writer: JsonWriter, value_: Data?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dateline")
        intAdapter.toJson(writer, value_.dateline)
        writer.name("entityId")
        intAdapter.toJson(writer, value_.entityId)
        writer.name("entityType")
        stringAdapter.toJson(writer, value_.entityType)
        writer.name("from_type")
        intAdapter.toJson(writer, value_.fromType)
        writer.name("fromUserAvatar")
        stringAdapter.toJson(writer, value_.fromUserAvatar)
        writer.name("fromUserInfo")
        fromUserInfoAdapter.toJson(writer, value_.fromUserInfo)
        writer.name("fromuid")
        intAdapter.toJson(writer, value_.fromuid)
        writer.name("fromusername")
        stringAdapter.toJson(writer, value_.fromusername)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("isnew")
        intAdapter.toJson(writer, value_.isnew)
        writer.name("list_group")
        intAdapter.toJson(writer, value_.listGroup)
        writer.name("note")
        stringAdapter.toJson(writer, value_.note)
        writer.name("notifyCount")
        notifyCountAdapter.toJson(writer, value_.notifyCount)
        writer.name("slug")
        stringAdapter.toJson(writer, value_.slug)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("uid")
        intAdapter.toJson(writer, value_.uid)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
