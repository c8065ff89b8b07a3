// Stands in for the community's API server: the in-memory data, loaded from stubs/data.json.
package com.lorrorex.coolbbsyou.stub

import com.squareup.moshi.Moshi
import java.io.File
import java.security.SecureRandom

class User(
    val uid: Int,
    val username: String,
    val password: String,
    val avatar: String,
    val cover: String,
    val level: Int,
    val regdate: Int,
    val location: String,
    val following: MutableSet<Int>,
)

class Feed(
    val id: Int,
    val uid: Int,
    val message: String,
    val pics: List<String>,
    var likenum: Int,
    val likedBy: MutableSet<Int>,
    val dateline: Int,
    val deviceTitle: String,
)

/** [rid] is 0 for a reply to the feed, else the reply this one sits under; [ruid] is the user it answers. */
class Reply(
    val id: Int,
    val fid: Int,
    val rid: Int,
    val ruid: Int,
    val uid: Int,
    val message: String,
    val pics: List<String>,
    val likenum: Int,
    val dateline: Int,
)

class Tab(val title: String, val pageName: String)

class Topic(val id: Int, val title: String, val logo: String, val cover: String, val intro: String, val tabs: List<Tab>)

class Notice(
    val id: Int,
    val uid: Int,
    val fromuid: Int,
    val type: String,
    val note: String,
    val url: String,
    val isnew: Int,
    val dateline: Int,
)

/** An entry of today's list: a feed ([feedId]) or an "imageTextGridCard" of its own. */
class TodayItem(
    val entityType: String,
    val feedId: Int,
    val id: Int,
    val title: String,
    val message: String,
    val username: String,
    val pics: List<String>,
    val dateline: Int,
)

class StubStore(
    val users: List<User>,
    val feeds: MutableList<Feed>,
    val replies: List<Reply>,
    val topics: List<Topic>,
    val notices: List<Notice>,
    val today: List<TodayItem>,
) {
    /** Session token → uid. */
    val sessions = HashMap<String, Int>()
    val requestHashes = HashSet<String>()
    private val random = SecureRandom()

    fun user(uid: Int?) = users.firstOrNull { it.uid == uid }
    fun feed(id: Int?) = feeds.firstOrNull { it.id == id }
    fun reply(id: Int?) = replies.firstOrNull { it.id == id }
    fun topic(title: String?) = topics.firstOrNull { it.title.equals(title?.trim(), ignoreCase = true) }

    fun newestFirst(list: List<Feed>) = list.sortedWith(compareByDescending<Feed> { it.dateline }.thenByDescending { it.id })
    fun feedsOf(uid: Int) = newestFirst(feeds.filter { it.uid == uid })
    fun topReplies(fid: Int) = replies.filter { it.fid == fid && it.rid == 0 }.sortedBy { it.dateline }
    fun subReplies(rid: Int) = replies.filter { it.rid == rid }.sortedBy { it.dateline }
    fun replyCount(fid: Int) = replies.count { it.fid == fid }
    fun fans(uid: Int) = users.count { uid in it.following }

    fun tags(message: String) = TAG.findAll(message).map { it.groupValues[1] }.toList()
    fun topicFeeds(topic: Topic) = feeds.filter { f -> tags(f.message).any { it.equals(topic.title, ignoreCase = true) } }

    fun newToken(): String = ByteArray(16).also(random::nextBytes).joinToString("") { "%02x".format(it) }

    fun addFeed(uid: Int, message: String): Feed {
        val feed = Feed(
            id = (feeds.maxOfOrNull { it.id } ?: 2000) + 1,
            uid = uid,
            message = message,
            pics = listOf(),
            likenum = 0,
            likedBy = mutableSetOf(),
            dateline = (System.currentTimeMillis() / 1000).toInt(),
            deviceTitle = "",
        )
        feeds.add(feed)
        return feed
    }

    companion object {
        val TAG = Regex("#([^#\\s]+)#")

        @Suppress("UNCHECKED_CAST")
        fun load(file: File): StubStore {
            val root = Moshi.Builder().build().adapter(Any::class.java).fromJson(file.readText()) as Map<String, Any?>
            fun list(key: String) = (root[key] as? List<Map<String, Any?>>).orEmpty()
            val replies = list("replies")
            return StubStore(
                users = list("users").map {
                    User(it.int("uid"), it.str("username"), it.str("password"), it.str("avatar"), it.str("cover"),
                        it.int("level"), it.int("regdate"), it.str("location"), it.ints("following").toMutableSet())
                },
                feeds = list("feeds").map {
                    Feed(it.int("id"), it.int("uid"), it.str("message"), it.strs("pics"), it.int("likenum"),
                        it.ints("likedBy").toMutableSet(), it.int("dateline"), it.str("device_title"))
                }.toMutableList(),
                replies = replies.map { r ->
                    val rid = r.int("rid")
                    val ruid = r.int("ruid").takeIf { it != 0 }
                        ?: replies.firstOrNull { it.int("id") == rid }?.int("uid") ?: 0
                    Reply(r.int("id"), r.int("fid"), rid, ruid, r.int("uid"), r.str("message"), r.strs("pics"),
                        r.int("likenum"), r.int("dateline"))
                },
                topics = list("topics").map { t ->
                    Topic(t.int("id"), t.str("title"), t.str("logo"), t.str("cover"), t.str("intro"),
                        (t["tabs"] as? List<Map<String, Any?>>).orEmpty().map { Tab(it.str("title"), it.str("pageName")) })
                },
                notices = list("notifications").map {
                    Notice(it.int("id"), it.int("uid"), it.int("fromuid"), it.str("type"), it.str("note"),
                        it.str("url"), it.int("isnew"), it.int("dateline"))
                },
                today = list("today").map {
                    TodayItem(it.str("entityType"), it.int("feedId"), it.int("id"), it.str("title"), it.str("message"),
                        it.str("username"), it.strs("pics"), it.int("dateline"))
                },
            )
        }

        private fun Map<String, Any?>.int(key: String) = (this[key] as? Number)?.toInt() ?: 0
        private fun Map<String, Any?>.str(key: String) = this[key] as? String ?: ""
        private fun Map<String, Any?>.ints(key: String) = (this[key] as? List<*>).orEmpty().map { (it as Number).toInt() }
        private fun Map<String, Any?>.strs(key: String) = (this[key] as? List<*>).orEmpty().map { it as String }
    }
}
