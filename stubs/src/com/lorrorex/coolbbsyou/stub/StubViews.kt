// Stands in for the community's API server: turns the stored data into the JSON objects the app's models read.
package com.lorrorex.coolbbsyou.stub

import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/** Builds answers for one request: [me] is the signed-in user, [base] the server's URL ("http://host:port/"). */
class StubViews(private val store: StubStore, private val me: User?, private val base: String) {

    fun pic(name: String) = if (name.isEmpty()) "" else "${base}pic/$name.png"

    fun session(user: User?) = mapOf(
        "isLogin" to (user != null),
        "isMember" to (user != null),
        "uid" to (user?.uid ?: 0),
        "username" to (user?.username ?: ""),
        "status" to if (user != null) 1 else 0,
    )

    fun userInfo(u: User) = linkedMapOf<String, Any>(
        "entityType" to "user",
        "entityId" to u.uid,
        "uid" to u.uid,
        "username" to u.username,
        "displayUsername" to u.username,
        "userAvatar" to pic(u.avatar),
        "userSmallAvatar" to pic(u.avatar),
        "userBigAvatar" to pic(u.avatar),
        "cover" to pic(u.cover),
        "level" to u.level,
        "regdate" to u.regdate,
        "logintime" to u.regdate,
        "status" to 1,
        "url" to "/u/${u.uid}",
        "verify_icon" to "",
        "verify_title" to "",
        "verify_status" to 0,
    )

    /** A user's profile or space: the user object plus counts and whether the signed-in user follows them. */
    fun space(u: User): Map<String, Any> = userInfo(u) + mapOf(
        "fans" to store.fans(u.uid),
        "follow" to u.following.size,
        "feed" to store.feedsOf(u.uid).size,
        "isFollow" to follows(u.uid),
        "ip_location" to u.location,
    )

    private fun follows(uid: Int) = if (me != null && uid in me.following) 1 else 0

    private fun author(uid: Int) = store.user(uid) ?: User(uid, "", "", "", "", 0, 0, "", mutableSetOf())

    fun feed(f: Feed): MutableMap<String, Any> {
        val u = author(f.uid)
        val top = store.topReplies(f.id)
        return linkedMapOf(
            "entityType" to "feed",
            "feedType" to "feed",
            "id" to f.id,
            "entityId" to f.id,
            "tid" to f.id.toLong(),
            "uid" to f.uid,
            "username" to u.username,
            "userAvatar" to pic(u.avatar),
            "message" to html(f.message),
            "pic" to pic(f.pics.firstOrNull() ?: ""),
            "picArr" to f.pics.map(::pic),
            "likenum" to f.likenum,
            "replynum" to store.replyCount(f.id),
            "commentnum" to store.replyCount(f.id),
            "dateline" to f.dateline,
            "create_time" to f.dateline,
            "lastupdate" to f.dateline,
            "infoHtml" to time(f.dateline),
            "device_title" to f.deviceTitle,
            "ip_location" to u.location,
            "url" to "/feed/${f.id}",
            "userAction" to mapOf("like" to if (me != null && me.uid in f.likedBy) 1 else 0,
                "follow" to follows(f.uid), "followAuthor" to follows(f.uid)),
            "userInfo" to userInfo(u),
            "replyRows" to top.take(2).map(::replyRow),
            "replyRowsCount" to top.size,
            "replyRowsMore" to maxOf(0, top.size - 2),
        )
    }

    /** The feed with its most liked replies as hotReplyRows. */
    fun detail(f: Feed): Map<String, Any> = feed(f).also { d ->
        d["hotReplyRows"] = store.topReplies(f.id).filter { it.likenum > 0 }
            .sortedByDescending { it.likenum }.take(2).map(::reply)
    }

    /** A reply with up to two of its sub-replies in replyRows. */
    fun reply(r: Reply): Map<String, Any> {
        val subs = store.subReplies(r.id)
        // The like flag below is always 0, and no route likes a reply. So the app never sees a
        // reply as liked here, even though its reply model reads userAction as it does for a feed.
        return replyRow(r) + mapOf(
            "replynum" to subs.size,
            "replyRows" to subs.take(2).map(::replyRow),
            "replyRowsCount" to subs.size,
            "replyRowsMore" to maxOf(0, subs.size - 2),
            "userAction" to mapOf("like" to 0),
        )
    }

    fun replyRow(r: Reply): Map<String, Any> {
        val u = author(r.uid)
        val feedUid = store.feed(r.fid)?.uid ?: 0
        return linkedMapOf(
            "entityType" to "feed_reply",
            "id" to r.id,
            "entityId" to r.id,
            "fid" to r.fid,
            "feedUid" to feedUid,
            "isFeedAuthor" to if (r.uid == feedUid) 1 else 0,
            "rid" to r.rid,
            "rrid" to r.rid,
            "ruid" to r.ruid,
            "rusername" to (if (r.rid != 0) author(r.ruid).username else ""),
            "uid" to r.uid,
            "username" to u.username,
            "userAvatar" to pic(u.avatar),
            "message" to html(r.message),
            "pic" to pic(r.pics.firstOrNull() ?: ""),
            "picArr" to r.pics.map(::pic),
            "likenum" to r.likenum,
            "replynum" to store.subReplies(r.id).size,
            "dateline" to r.dateline,
            "lastupdate" to r.dateline,
            "infoHtml" to time(r.dateline),
            "userInfo" to userInfo(u),
        )
    }

    fun todayItem(t: TodayItem): Map<String, Any>? =
        if (t.entityType == "feed") store.feed(t.feedId)?.let(::feed)
        else linkedMapOf(
            "entityType" to t.entityType,
            "id" to t.id,
            "entityId" to t.id,
            "title" to t.title,
            "message" to t.message,
            "username" to t.username,
            "pic" to pic(t.pics.firstOrNull() ?: ""),
            "picArr" to t.pics.map(::pic),
            "dateline" to t.dateline,
            "create_time" to t.dateline,
            "replynum" to 0,
            "likenum" to 0,
            "url" to "/today/${t.id}",
        )

    fun topic(t: Topic): Map<String, Any> {
        val feeds = store.topicFeeds(t)
        return linkedMapOf(
            "entityType" to "topic",
            "id" to t.id,
            "entityId" to t.id,
            "title" to t.title,
            "logo" to pic(t.logo),
            "cover" to pic(t.cover),
            "intro" to t.intro,
            "description" to t.intro,
            "url" to "/t/${enc(t.title)}",
            "hot_num" to feeds.size,
            "hot_num_txt" to feeds.size.toString(),
            "commentnum" to feeds.sumOf { store.replyCount(it.id) },
            "commentnum_txt" to feeds.sumOf { store.replyCount(it.id) }.toString(),
            "tabList" to t.tabs.map {
                mapOf("entityType" to "tab", "title" to it.title, "page_name" to it.pageName,
                    "url" to "/topic/feeds?tag=${enc(t.title)}&type=${enc(it.pageName)}")
            },
            "selectedTab" to (t.tabs.firstOrNull()?.pageName ?: ""),
            "userAction" to mapOf("follow" to 0, "rating" to 0),
        )
    }

    /** A search hit on a user; `entities` repeats it for a user card. */
    fun userHit(u: User): Map<String, Any> {
        val entity = mapOf("entityType" to "user", "entityId" to u.uid, "id" to u.uid, "uid" to u.uid,
            "username" to u.username, "userAvatar" to pic(u.avatar), "title" to u.username,
            "logo" to pic(u.avatar), "url" to "/u/${u.uid}")
        return entity + mapOf("userInfo" to userInfo(u), "entities" to listOf(entity))
    }

    /** A search hit on a topic; `entities` repeats it for a topic list. */
    fun topicHit(t: Topic): Map<String, Any> {
        val count = store.topicFeeds(t).size
        val entity = mapOf("entityType" to "topic", "entityId" to t.id, "id" to t.id, "title" to t.title,
            "logo" to pic(t.logo), "url" to "/t/${enc(t.title)}", "hot_num_txt" to count.toString(), "feednum" to count)
        return entity + mapOf("entities" to listOf(entity))
    }

    fun notice(n: Notice): Map<String, Any> {
        val from = author(n.fromuid)
        return linkedMapOf(
            "entityType" to "notification",
            "id" to n.id,
            "entityId" to n.id,
            "uid" to n.uid,
            "fromuid" to n.fromuid,
            "fromusername" to from.username,
            "fromUserAvatar" to pic(from.avatar),
            "fromUserInfo" to userInfo(from),
            "type" to n.type,
            "note" to n.note,
            "url" to n.url,
            "isnew" to n.isnew,
            "dateline" to n.dateline,
        )
    }

    fun loginInfo(u: User, token: String): Map<String, Any> {
        // Only unread feedlike, reply and follow notices are counted by kind. The atme,
        // atcommentme, message and cloudInstall counts are always sent as 0, whatever the data
        // holds.
        val unread = store.notices.filter { it.uid == u.uid && it.isnew == 1 }
        fun count(type: String) = unread.count { it.type == type }
        return linkedMapOf(
            "uid" to u.uid.toString(),
            "username" to u.username,
            "userAvatar" to pic(u.avatar),
            "token" to token,
            "adminType" to 0,
            "subAdmin" to 0,
            "pushId" to "",
            "systemConfig" to mapOf("system_config" to ""),
            "notifyCount" to mapOf(
                "notification" to unread.size, "badge" to unread.size, "feedlike" to count("feedlike"),
                "commentme" to count("reply"), "contacts_follow" to count("follow"), "atme" to 0,
                "atcommentme" to 0, "message" to 0, "cloudInstall" to 0,
                "dateline" to (System.currentTimeMillis() / 1000).toInt(),
            ),
        )
    }

    companion object {
        private val TIME = SimpleDateFormat("yyyy-MM-dd HH:mm").apply { timeZone = TimeZone.getTimeZone("Asia/Shanghai") }

        fun time(seconds: Int): String = synchronized(TIME) { TIME.format(Date(seconds * 1000L)) }

        fun enc(s: String): String = URLEncoder.encode(s, "UTF-8")

        /** Plain text as the HTML the app shows: escaped, #tags# as links, line breaks as <br />. */
        fun html(text: String): String = text
            .replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
            .replace(StubStore.TAG) { "<a href=\"/t/${enc(it.groupValues[1])}\">#${it.groupValues[1]}#</a>" }
            .replace("\n", "<br />")
    }
}
